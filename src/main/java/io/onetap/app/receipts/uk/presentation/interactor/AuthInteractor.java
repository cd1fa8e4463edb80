/*
 * Wraps the kit's RxJava 1 login, signup, logout and push-registration calls as RxJava 2
 * observables, maps each returned kit user to a presentation PUser through ModelMapper, and
 * signals an authentication change on a shared BehaviorSubject after each successful login or
 * signup. Observers from registerAuthenticationChanges receive those signals one second late on
 * the Android main thread. clear completes the current subject and swaps in a new one, so earlier
 * observers stop receiving signals and must register again.
 */
package io.onetap.app.receipts.uk.presentation.interactor;

import androidx.annotation.Nullable;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.onetap.app.receipts.uk.presentation.model.PUser;
import io.onetap.app.receipts.uk.util.RxUtils;
import io.onetap.app.receipts.uk.util.TextUtils;
import io.onetap.kit.OneTapKit;
import io.onetap.kit.api.model.credential.CrossAppTokenCredential;
import io.onetap.kit.api.model.credential.EmailCredential;
import io.onetap.kit.api.model.credential.FacebookCredential;
import io.onetap.kit.api.model.credential.GoogleCredential;
import io.onetap.kit.api.model.credential.InvitationCredential;
import io.onetap.kit.api.model.credential.WebCredential;
import io.onetap.kit.data.model.User;
import io.onetap.kit.data.model.branchlinks.ReferralBranchLink;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

public class AuthInteractor implements IAuthInteractor {

    public OneTapKit oneTapKit;
    public ModelMapper modelMapper;

    /**
     * BehaviorSubject replays its latest item to each new subscriber, so a screen that registers
     * after a login still receives the signal; clear reassigns this field.
     */
    public BehaviorSubject<Object> authChanges = BehaviorSubject.create();

    public AuthInteractor(OneTapKit oneTapKit, ModelMapper modelMapper) {
        this.oneTapKit = oneTapKit;
        this.modelMapper = modelMapper;

        // Seeds the subject when a session already exists at construction, so the first registered
        // observer reacts without waiting for a login.
        if (oneTapKit.getCurrentUser() != null) {

            // a user is already logged in, so notify the subscribers right away
            authChanges.onNext(RxUtils.NOTIFICATION);
        }
    }

    @Override
    public void clear() {

        // Completing before replacing terminates every existing observer; the fresh subject holds
        // no value, and the constructor seed is not repeated even if a user is still logged in.
        authChanges.onComplete();
        authChanges = BehaviorSubject.create();
    }

    @Override
    public Observable<PUser> loginWithCrossAppToken(String crossAppToken) {

        CrossAppTokenCredential credential = new CrossAppTokenCredential(crossAppToken);

        // doOnNext sits after map, so the signal fires only once a user has been mapped; an error
        // from the kit or the mapper skips the notification and reaches the subscriber.
        return RxJavaInterop.toV2Observable(oneTapKit.login(credential))
                .map(modelMapper::fromOtkUser)
                .doOnNext(this::notifyAfterCrossAppLogin);
    }

    @Override
    public Observable<PUser> loginWithEmail(String email, String password) {

        EmailCredential credential = new EmailCredential(email, password);

        return RxJavaInterop.toV2Observable(oneTapKit.login(credential))
                .map(modelMapper::fromOtkUser)
                .doOnNext(this::notifyAfterEmailLogin);
    }

    @Override
    public Observable<PUser> loginWithFacebook(String accessToken, @Nullable ReferralBranchLink referralBranchLink) {

        FacebookCredential credential = new FacebookCredential(accessToken);

        // The referral link is nullable here and passed to the kit as given; only Facebook, Google
        // and email signup forward one.
        return RxJavaInterop.toV2Observable(oneTapKit.login(credential, referralBranchLink))
                .map(this::mapFacebookUser)
                .doOnNext(this::notifyAfterFacebookLogin);
    }

    @Override
    public Observable<PUser> loginWithGoogle(String authCode, @Nullable ReferralBranchLink referralBranchLink) {

        GoogleCredential credential = new GoogleCredential(authCode);

        return RxJavaInterop.toV2Observable(oneTapKit.login(credential, referralBranchLink))
                .map(this::mapGoogleUser)
                .doOnNext(this::notifyAfterGoogleLogin);
    }

    @Override
    public Observable<PUser> loginWithInvitation(String code, String email) {

        InvitationCredential credential = new InvitationCredential(code, email);

        return RxJavaInterop.toV2Observable(oneTapKit.login(credential))
                .map(modelMapper::fromOtkUser)
                .doOnNext(this::notifyAfterInvitationLogin);
    }

    @Override
    public Observable<PUser> loginWithLoginToken(String loginToken) {

        WebCredential credential = new WebCredential(loginToken);

        return RxJavaInterop.toV2Observable(oneTapKit.login(credential))
                .map(modelMapper::fromOtkUser)
                .doOnNext(this::notifyAfterLoginTokenLogin);
    }

    @Override
    public Observable<Object> registerAuthenticationChanges() {

        // The subject is read when this method is called, so an observable taken before clear
        // stays bound to the completed subject. Each signal is delayed one second and then
        // delivered on the main thread.
        return authChanges.delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<?> logout(long userId) {

        // Turns the kit's Void result into the shared notification value; logout does not push
        // anything to authChanges.
        return RxJavaInterop.toV2Observable(oneTapKit.logout(userId).map(AuthInteractor::toNotification));
    }

    @Override
    public Observable<Boolean> registerPushNotifications(long userId, String firebaseToken, String firebaseInstanceToken) {

        // With an empty instance token the kit is never called and subscribers receive only
        // completion, with no true value.
        if (TextUtils.isEmpty(firebaseInstanceToken)) {
            return Observable.empty();
        }

        return RxJavaInterop.toV2Observable(oneTapKit.registerPushNotificationToken(userId, firebaseToken, firebaseInstanceToken)
                .map(AuthInteractor::toTrue));
    }

    @Override
    public Observable<PUser> signupWithEmail(String email, @Nullable ReferralBranchLink referralBranchLink) {

        // Signup builds the email credential without a password, unlike loginWithEmail.
        EmailCredential credential = new EmailCredential(email);

        return RxJavaInterop.toV2Observable(oneTapKit.signup(credential, referralBranchLink))
                .map(this::mapSignupUser)
                .doOnNext(this::notifyAfterSignup);
    }

    //<editor-fold desc="Notify authentication changes">

    private void notifyAfterCrossAppLogin(PUser user) throws Exception {

        authChanges.onNext(RxUtils.NOTIFICATION);
    }

    private void notifyAfterEmailLogin(PUser user) throws Exception {

        authChanges.onNext(RxUtils.NOTIFICATION);
    }

    private void notifyAfterFacebookLogin(PUser user) throws Exception {

        authChanges.onNext(RxUtils.NOTIFICATION);
    }

    private void notifyAfterGoogleLogin(PUser user) throws Exception {

        authChanges.onNext(RxUtils.NOTIFICATION);
    }

    private void notifyAfterInvitationLogin(PUser user) throws Exception {

        authChanges.onNext(RxUtils.NOTIFICATION);
    }

    private void notifyAfterLoginTokenLogin(PUser user) throws Exception {

        authChanges.onNext(RxUtils.NOTIFICATION);
    }

    private void notifyAfterSignup(PUser user) throws Exception {

        authChanges.onNext(RxUtils.NOTIFICATION);
    }

    //</editor-fold>

    //<editor-fold desc="Map functions">

    private PUser mapFacebookUser(User user) throws Exception {

        return modelMapper.fromOtkUser(user);
    }

    private PUser mapGoogleUser(User user) throws Exception {

        return modelMapper.fromOtkUser(user);
    }

    private PUser mapSignupUser(User user) throws Exception {

        return modelMapper.fromOtkUser(user);
    }

    /**
     * Ignores its argument, since a Void response carries nothing, and returns the shared
     * notification value for logout.
     */
    public static Object toNotification(Void response) {

        return RxUtils.NOTIFICATION;
    }

    /**
     * Ignores the Void argument; a successful push registration always maps to true.
     */
    public static Boolean toTrue(Void response) {

        return true;
    }

    //</editor-fold>
}
