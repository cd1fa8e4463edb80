/*
 * Shows whether the user has finished setting up email-in forwarding on the settings screen. When
 * the base check isUserValid passes, binding subscribes to the user stream, and each user update
 * feeds updateEmailInState. That method inflates either the complete or the incomplete layout into
 * the view's container and sets the matching title and texts. emailInState remembers the state
 * last rendered, so user updates that leave the flag unchanged do not inflate again. The click
 * handlers either open an email chooser for the forwarding address or start the activation screen.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.SettingsEmailInMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.presentation.model.PUser;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.app.receipts.uk.util.Truss;

import javax.inject.Inject;

@Scopes.ActivityScoped
public class SettingsEmailInPresenter extends OneTapKitPresenter<SettingsEmailInMvpView> {

    /**
     * Boxed so that null can mean nothing has been rendered yet, which forces the first update to
     * render whatever the flag is.
     */
    public Boolean emailInState;
    public IUserInteractor userInteractor;

    @Inject public SettingsEmailInPresenter(
            Navigator navigator,
            ResourcesProvider resourcesProvider,
            IUserInteractor userInteractor,
            IDataInteractor dataInteractor) {
        super(navigator, resourcesProvider, dataInteractor);
        this.userInteractor = userInteractor;
    }

    @Override public void bindView(@NonNull SettingsEmailInMvpView view) {
        super.bindView(view);
        // Without a valid user no subscription is made, and the container stays as the layout left
        // it.
        if (!isUserValid()) {
            return;
        }

        subscriptions.add(
                userInteractor
                        .observeUser()
                        .subscribe(this::onUserChanged));
    }

    private void onUserChanged(PUser user) throws Exception {
        boolean hasCompletedEmailInFlow = user.hasCompletedEmailInFlow();
        updateEmailInState(hasCompletedEmailInFlow);
    }

    /**
     * Example trace: with the state null and true passed in, the complete view is rendered; a
     * second true then returns early; a later false renders the incomplete view. The first-call
     * branch stores the value before rendering, and the final assignment stores it again.
     */
    public final void updateEmailInState(boolean hasCompletedEmailInFlow) {
        if (this.emailInState == null) {
            this.emailInState = hasCompletedEmailInFlow;
        } else {
            if (emailInState == hasCompletedEmailInFlow) {
                return;
            }
        }

        if (hasCompletedEmailInFlow) {
            view.setEmailInTitle(resourcesProvider.getString(R.string.your_email_in_is_active));

            // Inflates with attachToRoot false, so the container only supplies layout parameters
            // and the view itself decides how to place the result.
            view.setEmailInStateContainerView(
                    LayoutInflater
                            .from(view.getActivityContext())
                            .inflate(R.layout.settings_email_in_complete_view,
                                    (ViewGroup) view.getEmailInStateContainer(), false));

            // The address is read from the interactor's current user at this moment, not from the
            // user that triggered the update.
            String emailInEmail = userInteractor.getUser().getEmailInEmail();

            // A pushed span applies to the text appended after it, so here the whole address is
            // underlined.
            Truss boldText = new Truss()
                    .pushSpan(new UnderlineSpan())
                    .append(emailInEmail);

            // Only the address is bolded, because the bold span is pushed after the label and the
            // space.
            Truss helperText = new Truss()
                    .append(resourcesProvider.getString(R.string.forward_your_online_invoices_to))
                    .append(" ").pushSpan(new StyleSpan(Typeface.BOLD))
                    .append(emailInEmail);

            view.setEmailInEmailTexts(
                    boldText.build(),
                    helperText.build());

        } else {
            view.setEmailInTitle(
                    resourcesProvider.getString(R.string.your_email_is_a_treasure_chest_of_tax_deductions));

            view.setEmailInStateContainerView(
                    LayoutInflater
                            .from(view.getActivityContext())
                            .inflate(R.layout.settings_email_in_incomplete_view,
                                    (ViewGroup) view.getEmailInStateContainer(), false));
        }

        this.emailInState = hasCompletedEmailInFlow;
    }

    public void onOpenEmailClick() {
        // Uses the interactor's current user, so a user must be present when this handler is
        // clicked.
        final String emailInAddress = userInteractor.getUser().getEmailInEmail();

        navigator.startEmailChooser(
                emailInAddress,
                resourcesProvider.getString(R.string.send_email_with));
    }

    public void onActivateEmailInClick() {
        navigator.startActivateEmailInActivity();
    }
}
