/*
 * Gives the presentation layer the kit's current user and session. It reads the user synchronously
 * as a PUser built by the mapper, derives locale and currency from it, and converts the kit's
 * RxJava 1 streams for the user, the session token, tags and account calls into RxJava 2
 * observables. Only getUser, hasUser, hasCompletedOnboarding, getLocale, observeUser,
 * observeCrossAppToken and getCrossAppToken check for a missing user or session. Other methods
 * that read the user throw when no one is signed in.
 */
package io.onetap.app.receipts.uk.presentation.interactor;

import android.net.Uri;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.onetap.app.receipts.uk.presentation.model.PTag;
import io.onetap.app.receipts.uk.presentation.model.PUser;
import io.onetap.app.receipts.uk.util.RxUtils;
import io.onetap.app.receipts.uk.util.TextUtils;
import io.onetap.kit.OneTapKit;
import io.onetap.kit.data.model.Session;
import io.onetap.kit.data.model.User;
import io.onetap.kit.data.model.receipts.Tag;
import io.onetap.kit.data.store.StoreList;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class UserInteractor implements IUserInteractor {

    public OneTapKit kit;
    public ModelMapper mapper;

    public UserInteractor(final OneTapKit kit, final ModelMapper mapper) {
        this.kit = kit;
        this.mapper = mapper;
    }

    @Override public Observable<PUser> updateUser(final PUser user) {
        // Changes go to an editable copy of the current user, which updateMe then sends, so a
        // signed-in user is required. An avatar URL that TextUtils counts as empty is stored as
        // null.
        final User editedUser = kit.getCurrentUser().edit();
        editedUser.setAvatarUrl(!TextUtils.isEmpty(user.getAvatarUrl()) ? Uri.parse(user.getAvatarUrl()) : null);
        editedUser.setCountry(user.getCountryCode());
        editedUser.setCurrency(user.getCurrencyCode());
        editedUser.setFirstName(user.getFirstName());
        editedUser.setLastName(user.getLastName());
        editedUser.setPhoneNumber(user.getPhoneNumber());
        editedUser.setTradingName(user.getTradingName());
        // The two address lines come from the pair returned by getFullAddress(): first, then
        // second.
        editedUser.getAddress().setLine_1(user.getFullAddress().first);
        editedUser.getAddress().setLine_2(user.getFullAddress().second);
        editedUser.getAddress().setSuburb(user.getAddress().getSuburb());
        editedUser.getAddress().setCity(user.getAddressCity());
        editedUser.getAddress().setCounty(user.getAddressCounty());
        editedUser.getAddress().setPostcode(user.getAddressPostcode());
        // The state is set only when present, so a null state keeps the old value.
        if (user.getAddress().getState() != null) {
            editedUser.getAddress().setState(user.getAddress().getState().getName());
        }
        editedUser.setProfession(user.getProfession());
        editedUser.setTaxPeriodStartDate(user.getTaxYearStartPeriod());
        editedUser.setBusinessType(user.getBusinessType());
        editedUser.setHasCompletedOnboardingFlow(user.hasCompletedOnboardingFlow());
        editedUser.setVatRegistered(user.isVatRegistered());
        return RxJavaInterop.toV2Observable(
                this.kit.updateMe(editedUser))
                .map(mapper::fromOtkUser);
    }

    @Override
    public PUser getUser() {
        // A new PUser is mapped on every call, so methods that call this several times, such as
        // getLocale, repeat the mapping.
        final User otkUser = this.kit.getCurrentUser();
        if (otkUser != null) {
            return mapper.fromOtkUser(otkUser);
        } else {
            return null;
        }
    }

    @Override
    public Locale getLocale() {
        // Order of choice: the user's locale string, then the device language with the user's
        // upper-cased country code, then the device default. For example, device language en and
        // country code gb give Locale(en, GB).
        if (this.getUser() == null) {
            return Locale.getDefault();
        }
        if (!TextUtils.isEmpty(this.getUser().getLocale())) {
            return TextUtils.buildLocale(this.getUser().getLocale());
        } else if (!TextUtils.isEmpty(this.getUser().getCountryCode())) {
            return new Locale(Locale.getDefault().getLanguage(), this.getUser().getCountryCode().toUpperCase());
        } else {
            return Locale.getDefault();
        }
    }

    @Override public Currency getCurrency() {
        // Throws when there is no user, and Currency.getInstance throws IllegalArgumentException
        // for a code it does not know.
        return Currency.getInstance(this.getUser().getCurrencyCode().toUpperCase());
    }

    @Override public long getUserId() {
        return this.getUser().getId();
    }

    @Override public boolean hasUser() {
        return this.kit.getCurrentUser() != null;
    }

    @Override public boolean hasCompletedOnboarding() {
        return this.hasUser() && this.getUser().hasCompletedOnboardingFlow();
    }

    @Override public boolean isUserFrom(final Locale... locales) {
        // Returns true at the first locale whose country equals the user's country code. The
        // comparison is case-sensitive, so a stored gb does not match Locale.UK's GB, and an empty
        // locale list gives false.
        boolean userCountryFound = false;
        for (final Locale countryLocale : locales) {
            userCountryFound = this.getUser().getCountryCode().equals(countryLocale.getCountry());
            if (userCountryFound) {
                break;
            }
        }
        return userCountryFound;
    }

    @Override public Observable<PUser> activateEmailInEmail() {
        return RxJavaInterop.toV2Observable(kit.getEmailInEmail(this.getUserId()))
                .map(mapper::fromOtkUser);
    }

    @Override
    public Observable<String> observeCrossAppToken() {
        // No session gives an empty stream, and both null sessions and null tokens are dropped, so
        // only non-null tokens are emitted.
        if (this.kit.getCurrentSession() == null) {
            return Observable.empty();
        }
        return RxJavaInterop.toV2Observable(this.kit.getCurrentSession()
                .observe()
                .filter(RxUtils::nonNull)
                .map(Session::getCrossAppToken)
                .filter(RxUtils::nonNull));
    }

    @Override
    public String getCrossAppToken() {
        return this.kit.getCurrentSession() != null ?
            this.kit.getCurrentSession().getCrossAppToken() : null;
    }

    @Override
    public String getEmailInEmail() {
        return this.kit.getCurrentUser().getEmailInEmail();
    }

    @Override public boolean hasCompletedEmailInFlow() {
        return this.kit.getCurrentUser().hasCompletedEmailInFlow();
    }

    @Override
    public Observable<PUser> observeUser() {
        // Without a signed-in user this returns an empty stream, and null user emissions are
        // filtered out.
        if (this.kit.getCurrentUser() == null) {
            return Observable.empty();
        }
        return RxJavaInterop.toV2Observable(this.kit.getCurrentUser()
                .observe()
                .filter(RxUtils::nonNull))
                .map(mapper::fromOtkUser);
    }

    @Override public Observable<PUser> refreshUser(final boolean isFetchingReceipts) {
        // The user id is read when this method is called, so it throws at once when there is no
        // user. The fetch waits 500 ms when receipts are being fetched and 0 ms otherwise, and
        // RxJava's delay emits on the computation scheduler by default.
        return Observable.just(this.getUserId())
                .delay((isFetchingReceipts ? 500 : 0), TimeUnit.MILLISECONDS)
                .flatMap(this::fetchMe)
                .map(mapper::fromOtkUser);
    }

    @Override public Observable<?> resetUserPassword(final String email) {
        // forgottenPassword emits Void, which can only be null and is not allowed as an RxJava 2
        // item, so each value becomes RxUtils.NOTIFICATION first.
        return RxJavaInterop.toV2Observable(this.kit.forgottenPassword(email)
                .map(UserInteractor::voidToNotification));
    }

    @Override
    public Observable<List<PTag>> observeUserTags() {
        // Needs a signed-in user; each tag list the kit emits is mapped whole into PTag objects.
        return RxJavaInterop.toV2Observable(
                this.kit.getCurrentUser().getTags())
                .map(this::toPTags);
    }

    private List<PTag> toPTags(final StoreList<? extends Tag> otkTags) {
        final List<PTag> tags = new ArrayList<>();
        for (final Tag tag : otkTags) {
            tags.add(this.mapper.fromOtkTag(tag));
        }
        return tags;
    }

    private ObservableSource<? extends User> fetchMe(long userId) {
        return RxJavaInterop.toV2Observable(this.kit.getMe(userId));
    }

    public static Object voidToNotification(Void aVoid) {
        return RxUtils.NOTIFICATION;
    }
}
