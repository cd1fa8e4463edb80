/*
 * Activity-scoped subcomponent for onboarding, built from OnboardingModule, ActivityModule and
 * DeepLinkModule in the same order as the application component's factory. One instance injects
 * the onboarding activity, each onboarding step view listed here and the business type adapter. As
 * a result they all receive the same activity-scoped objects. A step view that is added later
 * needs its own inject method here before Dagger can fill its fields.
 */
package io.onetap.app.receipts.uk.inject.component;

import dagger.Subcomponent;

import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.adapter.BusinessTypeAdapter;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.inject.module.DeepLinkModule;
import io.onetap.app.receipts.uk.inject.module.OnboardingModule;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingAccountSelectionView;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingAddReceiptView;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingBasicsView;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingBusinessTypeView;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingProfessionView;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingRegistrationView;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingWelcomeView;

@Subcomponent(modules = {OnboardingModule.class, ActivityModule.class, DeepLinkModule.class})
@Scopes.ActivityScoped
public interface OnboardingComponent {

  void inject(OnboardingActivity onboardingActivity);

  void inject(OnboardingAccountSelectionView onboardingAccountSelectionView);

  void inject(OnboardingAddReceiptView onboardingAddReceiptView);

  void inject(OnboardingBasicsView onboardingBasicsView);

  void inject(OnboardingProfessionView onboardingProfessionView);

  void inject(OnboardingRegistrationView onboardingRegistrationView);

  void inject(OnboardingWelcomeView onboardingWelcomeView);

  // The adapter itself is the injection target here, whereas the main screen's adapters inject
  // their view holders one by one.
  void inject(BusinessTypeAdapter businessTypeAdapter);

  void inject(OnboardingBusinessTypeView onboardingBusinessTypeView);
}
