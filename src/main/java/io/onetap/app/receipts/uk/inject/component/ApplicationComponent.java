/*
 * The root singleton Dagger component, built from ApplicationModule and CacheModule. It injects
 * the application, the session provider, the tile service and the messaging service directly. It
 * is also the factory for every screen's subcomponent: each plus method takes the modules that
 * child needs and returns a new child, which can also use the singleton bindings declared here. A
 * component created by one call keeps its own scoped instances, separate from those of another
 * call.
 */
package io.onetap.app.receipts.uk.inject.component;

import dagger.Component;

import io.onetap.app.receipts.uk.ReceiptsApplication;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.inject.module.ApplicationModule;
import io.onetap.app.receipts.uk.inject.module.BillingModule;
import io.onetap.app.receipts.uk.inject.module.CacheModule;
import io.onetap.app.receipts.uk.inject.module.DeepLinkModule;
import io.onetap.app.receipts.uk.inject.module.EditModule;
import io.onetap.app.receipts.uk.inject.module.FormattingModule;
import io.onetap.app.receipts.uk.inject.module.MainModule;
import io.onetap.app.receipts.uk.inject.module.OnboardingModule;
import io.onetap.app.receipts.uk.messaging.ReceiptsFirebaseMessagingService;
import io.onetap.app.receipts.uk.provider.SessionProvider;
import io.onetap.app.receipts.uk.widget.AddReceiptTileService;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, CacheModule.class})
public interface ApplicationComponent {

  void inject(ReceiptsApplication receiptsApplication);

  void inject(SessionProvider sessionProvider);

  void inject(AddReceiptTileService addReceiptTileService);

  void inject(ReceiptsFirebaseMessagingService receiptsFirebaseMessagingService);

  // Three factories share the name plus, and Java tells them apart by their parameter lists. A new
  // overload therefore cannot take the same list of module types as an existing one.
  MainComponent plus(
      MainModule mainModule,
      EditModule editModule,
      ActivityModule activityModule,
      DeepLinkModule deepLinkModule,
      FormattingModule formattingModule,
      BillingModule billingModule
  );

  OnboardingComponent plus(
      OnboardingModule onboardingModule,
      ActivityModule activityModule,
      DeepLinkModule deepLinkModule
  );

  PrimeSubscriptionComponent plus(ActivityModule activityModule, BillingModule billingModule);

  ReferComponent plusRefer(ActivityModule activityModule);

  LegalComponent plusLegal(ActivityModule activityModule);

  CategoryComponent plusCategory(ActivityModule activityModule);

  ProfileComponent plusProfile(ActivityModule activityModule);

  IncomeTaxComponent plusIncomeTax(ActivityModule activityModule);

  PdfViewerComponent plusPdfViewer(ActivityModule activityModule);

  ProfessionComponent plusProfession(ActivityModule activityModule);

  ManageTagsComponent plusManageTags(ActivityModule activityModule);

  ShareAccountComponent plusShareAccount(ActivityModule activityModule);

  // Takes no arguments, so any modules of that subcomponent must be ones Dagger can instantiate by
  // itself.
  SuggestedTagSubcomponent plusSuggestedTags();

  RecoverPasswordComponent plusRecoverPassword(ActivityModule activityModule);

  ActivateEmailInComponent plusActivateEmailIn(ActivityModule activityModule);

  SettingsEmailInComponent plusSettingsEmailIn(ActivityModule activityModule);

  InvitationOnboardingComponent plusCustomOnboarding(ActivityModule activityModule);

  // EditModule and FormattingModule are also parameters of the MainComponent factory above. Both
  // graphs can therefore inject EditFragment and SplitReceiptDialogFragment.
  EditSubcomponent plus(
      ActivityModule activityModule,
      EditModule editModule,
      FormattingModule formattingModule
  );

  AddTagsComponent plusAddTags(ActivityModule activityModule);

  ReceiptPreviewComponent plusReceiptPreview(
      ActivityModule activityModule,
      FormattingModule formattingModule
  );

  // Takes the same pair of modules as the receipt preview factory, giving the category details
  // screen its own formatting bindings.
  CategoryDetailsComponent plusCategoryDetails(
      ActivityModule activityModule,
      FormattingModule formattingModule
  );
}
