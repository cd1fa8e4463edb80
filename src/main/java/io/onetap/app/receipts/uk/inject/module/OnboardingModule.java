/*
 * Binds the onboarding screen's sign-in helpers into an activity-scoped graph. The activity is
 * passed in at construction and handed back by provideOnboardingActivity, which is how both
 * authenticator methods receive it as a parameter. Each authenticator wraps the activity and the
 * registration presenter, and the Google one also takes preferences.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.Provides;

import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.auth.DefaultFacebookAuthenticator;
import io.onetap.app.receipts.uk.auth.DefaultGoogleAuthenticator;
import io.onetap.app.receipts.uk.auth.FacebookAuthenticator;
import io.onetap.app.receipts.uk.auth.GoogleAuthenticator;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.presenter.OnboardingRegistrationPresenter;
import io.onetap.app.receipts.uk.pref.Preferences;

@dagger.Module
@Scopes.ActivityScoped
public class OnboardingModule {
    /**
     * Holds the instance passed to the constructor, so the graph serves this exact object.
     */
    public OnboardingActivity activity;

    public OnboardingModule(OnboardingActivity activity) {
        this.activity = activity;
    }


    @Provides
    public FacebookAuthenticator provideFacebookAuthenticator(OnboardingActivity onboardingActivity,
                                                              OnboardingRegistrationPresenter presenter){
        return new DefaultFacebookAuthenticator(onboardingActivity, presenter);
    }

    @Provides
    public GoogleAuthenticator provideGoogleAuthenticator(OnboardingActivity onboardingActivity,
                                                          OnboardingRegistrationPresenter presenter,
                                                          Preferences preferences){
        return new DefaultGoogleAuthenticator(onboardingActivity, presenter, preferences);
    }

    /**
     * Returns the stored instance rather than creating one, so every consumer gets the activity
     * passed to the constructor.
     */
    @Provides
    public OnboardingActivity provideOnboardingActivity(){
        return activity;
    }
}
