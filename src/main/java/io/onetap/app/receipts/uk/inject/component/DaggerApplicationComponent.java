/*
 * Builds the app's object graph by hand, in Dagger's component form. The root component holds
 * application-wide services that are created lazily and then cached. Its plus methods hand out one
 * subcomponent per screen. Each subcomponent is an inner class, so it reads the root's provider
 * fields directly. It adds its own cached providers, built from the modules it was given, such as
 * a Navigator and presenters tied to one activity. Its inject methods push those objects into
 * activities, fragments, views, view holders and services through the MembersInjector helpers. The
 * root can only be made through Builder with an ApplicationModule. Every initialize method must
 * assign a provider before any later factory that takes it as an argument.
 */
package io.onetap.app.receipts.uk.inject.component;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.norderen.android.rbcamera.OneTapCamera;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.branch.referral.Branch;
import io.onetap.app.receipts.uk.ReceiptsApplication;
import io.onetap.app.receipts.uk.activity.ActivateEmailInActivity;
import io.onetap.app.receipts.uk.activity.ActivateEmailInActivity_MembersInjector;
import io.onetap.app.receipts.uk.activity.CategoryActivity;
import io.onetap.app.receipts.uk.activity.CategoryActivity_MembersInjector;
import io.onetap.app.receipts.uk.activity.CategoryDetailsActivity;
import io.onetap.app.receipts.uk.activity.EditReceiptActivity;
import io.onetap.app.receipts.uk.activity.IncomeTaxActivity;
import io.onetap.app.receipts.uk.activity.InvitationActivity;
import io.onetap.app.receipts.uk.activity.InvitationActivity_MembersInjector;
import io.onetap.app.receipts.uk.activity.InvitationOnboardingActivity;
import io.onetap.app.receipts.uk.activity.InvitationOnboardingActivity_MembersInjector;
import io.onetap.app.receipts.uk.activity.LegalActivity;
import io.onetap.app.receipts.uk.activity.LegalActivity_MembersInjector;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.activity.MainActivity_MembersInjector;
import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.activity.OnboardingActivity_MembersInjector;
import io.onetap.app.receipts.uk.activity.PdfViewerActivity;
import io.onetap.app.receipts.uk.activity.PdfViewerActivity_MembersInjector;
import io.onetap.app.receipts.uk.activity.PrimeSubscriptionActivity;
import io.onetap.app.receipts.uk.activity.PrimeSubscriptionActivity_MembersInjector;
import io.onetap.app.receipts.uk.activity.ProfessionActivity;
import io.onetap.app.receipts.uk.activity.ProfessionActivity_MembersInjector;
import io.onetap.app.receipts.uk.activity.ProfileActivity;
import io.onetap.app.receipts.uk.activity.ProfileActivity_MembersInjector;
import io.onetap.app.receipts.uk.activity.ReceiptPreviewActivity;
import io.onetap.app.receipts.uk.activity.ReceiptPreviewActivity_MembersInjector;
import io.onetap.app.receipts.uk.activity.RecoverPasswordActivity;
import io.onetap.app.receipts.uk.activity.RecoverPasswordActivity_MembersInjector;
import io.onetap.app.receipts.uk.activity.ReferActivity;
import io.onetap.app.receipts.uk.activity.ReferActivity_MembersInjector;
import io.onetap.app.receipts.uk.activity.SettingsEmailInActivity;
import io.onetap.app.receipts.uk.activity.SettingsEmailInActivity_MembersInjector;
import io.onetap.app.receipts.uk.activity.ShareAccountActivity;
import io.onetap.app.receipts.uk.activity.ShareAccountActivity_MembersInjector;
import io.onetap.app.receipts.uk.adapter.AllReceiptsAdapter;
import io.onetap.app.receipts.uk.adapter.AllReceiptsAdapter_FooterHolder_MembersInjector;
import io.onetap.app.receipts.uk.adapter.AllReceiptsAdapter_ReceiptHolder_MembersInjector;
import io.onetap.app.receipts.uk.adapter.BusinessTypeAdapter;
import io.onetap.app.receipts.uk.adapter.BusinessTypeAdapter_MembersInjector;
import io.onetap.app.receipts.uk.adapter.CardHolder;
import io.onetap.app.receipts.uk.adapter.CardHolder_MembersInjector;
import io.onetap.app.receipts.uk.adapter.CategoryReceiptsAdapter;
import io.onetap.app.receipts.uk.adapter.ProcessingReceiptsAdapter;
import io.onetap.app.receipts.uk.adapter.ProcessingReceiptsAdapter_ProcessingReceiptHolder_MembersInjector;
import io.onetap.app.receipts.uk.adapter.RecentReceiptsAdapter;
import io.onetap.app.receipts.uk.adapter.RecentReceiptsAdapter_RecentReceiptHolder_MembersInjector;
import io.onetap.app.receipts.uk.adapter.report.ReportsCategoryAdapter;
import io.onetap.app.receipts.uk.adapter.report.ReportsCategoryAdapter_ReportCategoryHolder_MembersInjector;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.auth.FacebookAuthenticator;
import io.onetap.app.receipts.uk.auth.GoogleAuthenticator;
import io.onetap.app.receipts.uk.billing.BillingManager;
import io.onetap.app.receipts.uk.contacts.ContactsManager;
import io.onetap.app.receipts.uk.edit.EditCache;
import io.onetap.app.receipts.uk.edit.EditFragment;
import io.onetap.app.receipts.uk.edit.EditFragment_MembersInjector;
import io.onetap.app.receipts.uk.edit.EditPresenter;
import io.onetap.app.receipts.uk.edit.EditPresenter_Factory;
import io.onetap.app.receipts.uk.events.Bus;
import io.onetap.app.receipts.uk.fragment.AddReceiptDialogFragment;
import io.onetap.app.receipts.uk.fragment.AddReceiptDialogFragment_MembersInjector;
import io.onetap.app.receipts.uk.fragment.AddressDialogFragment;
import io.onetap.app.receipts.uk.fragment.AddressDialogFragment_MembersInjector;
import io.onetap.app.receipts.uk.fragment.CategoryDetailsFragment;
import io.onetap.app.receipts.uk.fragment.CategoryDetailsFragment_MembersInjector;
import io.onetap.app.receipts.uk.fragment.EditTagDialogFragment;
import io.onetap.app.receipts.uk.fragment.EditTagDialogFragment_MembersInjector;
import io.onetap.app.receipts.uk.fragment.ExpensesFragment;
import io.onetap.app.receipts.uk.fragment.ExpensesFragment_MembersInjector;
import io.onetap.app.receipts.uk.fragment.ExportDialogFragment;
import io.onetap.app.receipts.uk.fragment.ExportDialogFragment_MembersInjector;
import io.onetap.app.receipts.uk.fragment.ProfileFragment;
import io.onetap.app.receipts.uk.fragment.ProfileFragment_MembersInjector;
import io.onetap.app.receipts.uk.fragment.ReportsDownloadDialogFragment;
import io.onetap.app.receipts.uk.fragment.ReportsDownloadDialogFragment_MembersInjector;
import io.onetap.app.receipts.uk.fragment.ReportsFragment;
import io.onetap.app.receipts.uk.fragment.ReportsFragment_MembersInjector;
import io.onetap.app.receipts.uk.fragment.SettingsFragment;
import io.onetap.app.receipts.uk.fragment.SettingsFragment_MembersInjector;
import io.onetap.app.receipts.uk.fragment.SettingsMainFragment;
import io.onetap.app.receipts.uk.fragment.SettingsMainFragment_MembersInjector;
import io.onetap.app.receipts.uk.fragment.SplitReceiptDialogFragment;
import io.onetap.app.receipts.uk.fragment.SplitReceiptDialogFragment_MembersInjector;
import io.onetap.app.receipts.uk.fragment.VatDialogFragment;
import io.onetap.app.receipts.uk.fragment.VatDialogFragment_MembersInjector;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.inject.module.ActivityModule_ProvideContactsManagerFactory;
import io.onetap.app.receipts.uk.inject.module.ActivityModule_ProvidesContextFactory;
import io.onetap.app.receipts.uk.inject.module.ActivityModule_ProvidesNavigatorFactory;
import io.onetap.app.receipts.uk.inject.module.ActivityModule_ProvidesPermissionsManagerFactory;
import io.onetap.app.receipts.uk.inject.module.ApplicationModule;
import io.onetap.app.receipts.uk.inject.module.ApplicationModule_ProvideAuthInteractorFactory;
import io.onetap.app.receipts.uk.inject.module.ApplicationModule_ProvideBranchFactory;
import io.onetap.app.receipts.uk.inject.module.ApplicationModule_ProvideBusFactory;
import io.onetap.app.receipts.uk.inject.module.ApplicationModule_ProvideClipboardFactory;
import io.onetap.app.receipts.uk.inject.module.ApplicationModule_ProvideDataInteractorFactory;
import io.onetap.app.receipts.uk.inject.module.ApplicationModule_ProvideModelMapperFactory;
import io.onetap.app.receipts.uk.inject.module.ApplicationModule_ProvideOneTapKitFactory;
import io.onetap.app.receipts.uk.inject.module.ApplicationModule_ProvidePicassoFactory;
import io.onetap.app.receipts.uk.inject.module.ApplicationModule_ProvidePreferencesFactory;
import io.onetap.app.receipts.uk.inject.module.ApplicationModule_ProvideReceiptInteractorFactory;
import io.onetap.app.receipts.uk.inject.module.ApplicationModule_ProvideSessionProviderFactory;
import io.onetap.app.receipts.uk.inject.module.ApplicationModule_ProvideStringsFactory;
import io.onetap.app.receipts.uk.inject.module.ApplicationModule_ProvideTimeUtilsFactory;
import io.onetap.app.receipts.uk.inject.module.ApplicationModule_ProvideTrackerFactory;
import io.onetap.app.receipts.uk.inject.module.ApplicationModule_ProvideUserInteractorFactory;
import io.onetap.app.receipts.uk.inject.module.BillingModule;
import io.onetap.app.receipts.uk.inject.module.BillingModule_ProvidesBillingManagerFactory;
import io.onetap.app.receipts.uk.inject.module.CacheModule;
import io.onetap.app.receipts.uk.inject.module.CacheModule_ProvidesEditCacheFactory;
import io.onetap.app.receipts.uk.inject.module.DeepLinkModule;
import io.onetap.app.receipts.uk.inject.module.DeepLinkModule_ProvideLinkProcessorFactory;
import io.onetap.app.receipts.uk.inject.module.EditModule;
import io.onetap.app.receipts.uk.inject.module.EditModule_ProvideGalleryParamsFactory;
import io.onetap.app.receipts.uk.inject.module.FormattingModule;
import io.onetap.app.receipts.uk.inject.module.FormattingModule_ProvideAmountFormatterFactory;
import io.onetap.app.receipts.uk.inject.module.FormattingModule_ProvideAmountValidatorFactory;
import io.onetap.app.receipts.uk.inject.module.FormattingModule_ProvideDateFormatterFactory;
import io.onetap.app.receipts.uk.inject.module.MainModule;
import io.onetap.app.receipts.uk.inject.module.MainModule_ProvideAllReceiptsPresenterFactory;
import io.onetap.app.receipts.uk.inject.module.MainModule_ProvideCardPresenterFactory;
import io.onetap.app.receipts.uk.inject.module.MainModule_ProvideProcessingReceiptsPresenterFactory;
import io.onetap.app.receipts.uk.inject.module.MainModule_ProvideRecentReceiptsPresenterFactory;
import io.onetap.app.receipts.uk.inject.module.OnboardingModule;
import io.onetap.app.receipts.uk.inject.module.OnboardingModule_ProvideFacebookAuthenticatorFactory;
import io.onetap.app.receipts.uk.inject.module.OnboardingModule_ProvideGoogleAuthenticatorFactory;
import io.onetap.app.receipts.uk.inject.module.OnboardingModule_ProvideOnboardingActivityFactory;
import io.onetap.app.receipts.uk.messaging.ReceiptsFirebaseMessagingService;
import io.onetap.app.receipts.uk.messaging.ReceiptsFirebaseMessagingService_MembersInjector;
import io.onetap.app.receipts.uk.mvp.presenter.ActivateEmailInPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.ActivateEmailInPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.AllReceiptPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.CardPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.CategoryDetailsPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.CategoryDetailsPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.CategoryPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.CategoryPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.DeeplinkResolver;
import io.onetap.app.receipts.uk.mvp.presenter.ExpensesPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.ExpensesPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.ExportPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.ExportPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.InvitationOnboardingPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.InvitationOnboardingPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.InvitationPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.InvitationPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.LegalPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.LegalPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.MainPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.MainPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.OnBoardingBasicsPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.OnBoardingBasicsPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.OnboardingBusinessTypePresenter;
import io.onetap.app.receipts.uk.mvp.presenter.OnboardingBusinessTypePresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.OnboardingPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.OnboardingPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.OnboardingRegistrationPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.OnboardingRegistrationPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.PdfViewerPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.PdfViewerPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.PrimeSubscriptionPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.PrimeSubscriptionPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.ProcessingReceiptPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.ProfessionPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.ProfessionPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.ProfilePresenter;
import io.onetap.app.receipts.uk.mvp.presenter.ProfilePresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.ReceiptPreviewPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.ReceiptPreviewPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.RecentReceiptPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.RecoverPasswordPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.RecoverPasswordPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.ReferPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.ReferPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.ReportPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.ReportPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.SettingsEmailInPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.SettingsEmailInPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.SettingsPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.SettingsPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.ShareAccountPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.ShareAccountPresenter_Factory;
import io.onetap.app.receipts.uk.mvp.presenter.SplitReceiptPresenter;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IAuthInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.ModelMapper;
import io.onetap.app.receipts.uk.provider.SessionProvider;
import io.onetap.app.receipts.uk.tags.add.AddTagsActivity;
import io.onetap.app.receipts.uk.tags.add.AddTagsActivity_MembersInjector;
import io.onetap.app.receipts.uk.tags.add.AddTagsPresenter;
import io.onetap.app.receipts.uk.tags.add.AddTagsPresenter_Factory;
import io.onetap.app.receipts.uk.tags.add.TagsSuggestionsAdapter;
import io.onetap.app.receipts.uk.tags.add.TagsSuggestionsAdapter_MembersInjector;
import io.onetap.app.receipts.uk.tags.add.TagsSuggestionsAdapter_TagSuggestionViewHolder_MembersInjector;
import io.onetap.app.receipts.uk.tags.manage.ManageTagsActivity;
import io.onetap.app.receipts.uk.tags.manage.ManageTagsActivity_MembersInjector;
import io.onetap.app.receipts.uk.tags.manage.ManageTagsAdapter;
import io.onetap.app.receipts.uk.tags.manage.ManageTagsAdapter_ManageableTagViewHolder_MembersInjector;
import io.onetap.app.receipts.uk.tags.manage.ManageTagsPresenter;
import io.onetap.app.receipts.uk.tags.manage.ManageTagsPresenter_Factory;
import io.onetap.app.receipts.uk.tags.manage.TagsIntroductionView;
import io.onetap.app.receipts.uk.tags.manage.TagsIntroductionView_MembersInjector;
import io.onetap.app.receipts.uk.tags.suggested.SuggestedTagNamesPresenter;
import io.onetap.app.receipts.uk.tags.suggested.SuggestedTagNamesPresenter_Factory;
import io.onetap.app.receipts.uk.tags.suggested.SuggestedTagNamesView;
import io.onetap.app.receipts.uk.tags.suggested.SuggestedTagNamesView_MembersInjector;
import io.onetap.app.receipts.uk.util.AmountFormatter;
import io.onetap.app.receipts.uk.util.AmountValidator;
import io.onetap.app.receipts.uk.util.DateFormatter;
import io.onetap.app.receipts.uk.util.DefaultClipboard;
import io.onetap.app.receipts.uk.util.FabAndBottomStateHandler_Factory;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.app.receipts.uk.util.TimeUtils;
import io.onetap.app.receipts.uk.view.EmailInView;
import io.onetap.app.receipts.uk.view.EmailInView_MembersInjector;
import io.onetap.app.receipts.uk.view.PrimePromoView;
import io.onetap.app.receipts.uk.view.PrimePromoView_MembersInjector;
import io.onetap.app.receipts.uk.view.ReceiptImageView;
import io.onetap.app.receipts.uk.view.ReceiptInfoView;
import io.onetap.app.receipts.uk.view.ReferAFriendDialogView;
import io.onetap.app.receipts.uk.view.ReferAFriendDialogView_MembersInjector;
import io.onetap.app.receipts.uk.view.ReportsSummaryView;
import io.onetap.app.receipts.uk.view.ReportsSummaryView_MembersInjector;
import io.onetap.app.receipts.uk.view.SettingsEmailInCompleteView;
import io.onetap.app.receipts.uk.view.SettingsEmailInCompleteView_MembersInjector;
import io.onetap.app.receipts.uk.view.SettingsEmailInIncompleteView;
import io.onetap.app.receipts.uk.view.SettingsEmailInIncompleteView_MembersInjector;
import io.onetap.app.receipts.uk.view.SummaryView;
import io.onetap.app.receipts.uk.view.SummaryView_MembersInjector;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingAccountSelectionView;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingAccountSelectionView_MembersInjector;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingAddReceiptView;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingAddReceiptView_MembersInjector;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingBasicsView;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingBasicsView_MembersInjector;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingBusinessTypeView;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingBusinessTypeView_MembersInjector;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingProfessionView;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingProfessionView_MembersInjector;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingRegistrationView;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingRegistrationView_MembersInjector;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingWelcomeView;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingWelcomeView_MembersInjector;
import io.onetap.app.receipts.uk.widget.AddReceiptTileService;
import io.onetap.app.receipts.uk.widget.AddReceiptTileService_MembersInjector;
import io.onetap.kit.OneTapKit;

import javax.inject.Provider;

/**
 * Every provider field here is wrapped in DoubleCheck. Each service is therefore made on its first
 * get() and the same object comes back for as long as this component lives. Subcomponents made
 * from this component read these same fields, so they share those objects rather than building
 * their own.
 */
public final class DaggerApplicationComponent implements ApplicationComponent{
    /**
     * Event bus shared by the messaging service, the tile service, the tag and main presenters and
     * the FAB and bottom state handler factory.
     */
    private Provider<Bus> busProvider;

    /**
     * Kit object used by the user, data, auth and receipt interactor factories, the billing
     * manager factories and both injected services. It is built once, on the first get().
     */
    private Provider<OneTapKit> oneTapKitProvider;

    /**
     * Preferences provider. It must be assigned before trackerProvider, because the tracker
     * factory captures this provider object when it is created.
     */
    private Provider<Preferences> preferencesProvider;

    /**
     * Tracker built from the application module together with preferences. A first get() here also
     * forces preferences to be created if nothing has asked for them yet.
     */
    private Provider<Tracker> trackerProvider;

    /**
     * Resource access that is passed to the model mapper, the data interactor, the gallery params
     * factory and the presenter factories in every subcomponent.
     */
    private Provider<ResourcesProvider> resourcesProvider;

    /**
     * Model mapper built from resources. It is shared by the user, data, auth and receipt
     * interactors, so all four map models through one instance.
     */
    private Provider<ModelMapper> modelMapperProvider;

    /**
     * User interactor built from the kit and the model mapper. The formatting module's amount and
     * date formatter factories also read it.
     */
    private Provider<IUserInteractor> userInteractorProvider;

    /**
     * Data interactor built from the kit, the model mapper and resources. It is the interactor
     * most often handed to presenter factories in this file.
     */
    private Provider<IDataInteractor> dataInteractorProvider;

    /**
     * Session provider. In this file only the OnboardingPresenter factory takes it.
     */
    private Provider<SessionProvider> sessionProvider;

    /**
     * Image loader shared by the onboarding activity, the business type adapter, both
     * EditPresenter instances, the receipt preview activity and the profile activity.
     */
    private Provider<Picasso> picassoProvider;

    /**
     * Auth interactor built from the kit and the model mapper. The registration, basics, business
     * type and settings presenters use it.
     */
    private Provider<IAuthInteractor> authInteractorProvider;

    /**
     * Receipt interactor built from the kit and the model mapper. It feeds the edit, tag, category
     * details, preview, expenses, main and processing-row presenters.
     */
    private Provider<IReceiptInteractor> receiptInteractorProvider;

    /**
     * Branch object. In this file only the onboarding registration view receives it.
     */
    private Provider<Branch> branchProvider;

    /**
     * Clipboard used by the refer-a-friend dialog view and the refer activity.
     */
    private Provider<DefaultClipboard> clipboardProvider;

    /**
     * Time utilities used by the processing and recent receipt row presenters and by the profile
     * presenter.
     */
    private Provider<TimeUtils> timeUtilsProvider;

    /**
     * Edit cache from CacheModule rather than ApplicationModule. Both EditPresenter instances read
     * it, the one in MainComponentImpl and the one in EditSubcomponentImpl, so they share whatever
     * that cache holds.
     */
    private Provider<EditCache> editCacheProvider;

    /**
     * Private, so the only way in is Builder.build(). initialize runs right away, so every root
     * provider field is set before any plus or inject method can be called. No service object is
     * built yet, because DoubleCheck defers that to the first get().
     */
    private DaggerApplicationComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns an empty Builder. applicationModule must be set on it before build() or build()
     * throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns the root providers in dependency order. Each factory keeps the Provider objects
     * passed to it, so a provider used as an argument must already be assigned. For example,
     * moving the tracker line above the preferences line would give the tracker factory a null
     * preferences provider, and the failure would only show on the first get(). Only wrappers are
     * made here; module methods run later.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The bus depends on nothing else, so its position only matters relative to the
        // subcomponents that read it later.
        this.busProvider = DoubleCheck.provider(ApplicationModule_ProvideBusFactory.create(builder.applicationModule));
        this.oneTapKitProvider = DoubleCheck.provider(ApplicationModule_ProvideOneTapKitFactory.create(builder.applicationModule));
        this.preferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesFactory.create(builder.applicationModule));
        // Placed after preferencesProvider because the tracker factory takes preferencesProvider
        // as an argument.
        this.trackerProvider = DoubleCheck.provider(ApplicationModule_ProvideTrackerFactory.create(builder.applicationModule,
            preferencesProvider));
        // Resources come before modelMapperProvider and dataInteractorProvider, which both take
        // this provider.
        resourcesProvider = DoubleCheck.provider(ApplicationModule_ProvideStringsFactory.create(builder.applicationModule));
        // The model mapper must exist before the four interactor factories below capture it.
        modelMapperProvider = DoubleCheck.provider(ApplicationModule_ProvideModelMapperFactory.create(builder.applicationModule,
            resourcesProvider));
        // The user interactor needs both oneTapKitProvider and modelMapperProvider, and both are
        // assigned above.
        userInteractorProvider = DoubleCheck.provider(ApplicationModule_ProvideUserInteractorFactory.create(builder.applicationModule,
            oneTapKitProvider, modelMapperProvider));
        // The data interactor also takes resourcesProvider, which makes it the one interactor with
        // three inputs besides the module.
        dataInteractorProvider = DoubleCheck.provider(ApplicationModule_ProvideDataInteractorFactory.create(builder.applicationModule,
            oneTapKitProvider, modelMapperProvider, resourcesProvider));
        // The session provider depends only on the module, so it could sit anywhere in this
        // method.
        sessionProvider = DoubleCheck.provider(ApplicationModule_ProvideSessionProviderFactory.create(builder.applicationModule));
        picassoProvider = DoubleCheck.provider(ApplicationModule_ProvidePicassoFactory.create(builder.applicationModule));
        // The auth interactor uses the same kit and mapper as the other interactors, so all of
        // them share one mapper instance.
        authInteractorProvider = DoubleCheck.provider(ApplicationModule_ProvideAuthInteractorFactory.create(builder.applicationModule,
            oneTapKitProvider, modelMapperProvider));
        // The receipt interactor is wired the same way as the auth interactor and is cached
        // separately.
        receiptInteractorProvider = DoubleCheck.provider(ApplicationModule_ProvideReceiptInteractorFactory.create(builder.applicationModule,
            oneTapKitProvider, modelMapperProvider));
        branchProvider = DoubleCheck.provider(ApplicationModule_ProvideBranchFactory.create(builder.applicationModule));
        clipboardProvider = DoubleCheck.provider(ApplicationModule_ProvideClipboardFactory.create(builder.applicationModule));
        timeUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvideTimeUtilsFactory.create(builder.applicationModule));
        // Reads builder.cacheModule, which build() guarantees is non-null by making a default
        // CacheModule when none was set.
        editCacheProvider = DoubleCheck.provider(CacheModule_ProvidesEditCacheFactory.create(builder.cacheModule));
    }

    /**
     * Each call makes a new onboarding component. Its constructor throws NullPointerException for
     * any null module and builds fresh per-component providers, so two calls never share an
     * onboarding or registration presenter.
     */
    @Override
    public OnboardingComponent plus(
        OnboardingModule onboardingModule, ActivityModule activityModule,
        DeepLinkModule deepLinkModule) {
        return new OnboardingComponentImpl(onboardingModule, activityModule, deepLinkModule);
    }

    /**
     * Returns a new component for the password recovery screen. It has its own Navigator and a
     * cached RecoverPasswordPresenter.
     */
    @Override
    public RecoverPasswordComponent plusRecoverPassword(ActivityModule module) {
        return new RecoverPasswordComponentImpl(module);
    }

    /**
     * Returns a new legal screen component. Its activity receives both the presenter and the
     * Navigator that presenter was built with.
     */
    @Override
    public LegalComponent plusLegal(ActivityModule module) {
        return new LegalComponentImpl(module);
    }

    /**
     * Returns a new profession component. Its ProfessionPresenter is a separate instance from the
     * one inside any OnboardingComponentImpl.
     */
    @Override
    public ProfessionComponent plusProfession(ActivityModule module) {
        return new ProfessionComponentImpl(module);
    }

    /**
     * Returns a receipt preview component. It needs a FormattingModule as well, because its
     * presenter and split dialog use amount formatting.
     */
    @Override
    public ReceiptPreviewComponent plusReceiptPreview(ActivityModule module, FormattingModule formattingModule) {
        return new ReceiptPreviewComponentImpl(module, formattingModule);
    }
    /**
     * Returns a new profile component. One ProfilePresenter in it serves the activity, the
     * fragment and the VAT and address dialogs.
     */
    @Override
    public ProfileComponent plusProfile(ActivityModule module) {
        return new ProfileComponentImpl(module);
    }

    /**
     * Builds the main screen component from six modules, all checked for null in its constructor.
     * Each call gets its own set of main-screen presenters.
     */
    @Override
    public MainComponent plus(
        MainModule mainModule, EditModule editModule,
        ActivityModule activityModule, DeepLinkModule deepLinkModule,
        FormattingModule formattingModule,
        BillingModule billingModule) {
        return new MainComponentImpl(
            mainModule, editModule,
            activityModule, deepLinkModule, formattingModule,
            billingModule);
    }

    /**
     * Returns a category details component. It has its own amount formatter, built from the given
     * FormattingModule and the root user interactor.
     */
    @Override
    public CategoryDetailsComponent plusCategoryDetails(
        ActivityModule activityModule,
        FormattingModule formattingModule) {
        return new CategoryDetailsComponentImpl(activityModule, formattingModule);
    }

    /**
     * Returns a component covering both the invitation and share account activities. Each activity
     * gets its own presenter type.
     */
    @Override
    public ShareAccountComponent plusShareAccount(ActivityModule module) {
        return new ShareAccountComponentImpl(module);
    }

    /**
     * Builds the edit component. Its EditPresenter is a different instance from
     * MainComponentImpl's, but both are wired to the root editCacheProvider.
     */
    @Override
    public EditSubcomponent plus(
        ActivityModule activityModule,
        EditModule editModule,
        FormattingModule formattingModule) {
        return new EditSubcomponentImpl(activityModule, editModule, formattingModule);
    }

    @Override
    public void inject(ReceiptsApplication application) {

    }

    @Override
    public void inject(SessionProvider sessionProvider) {

    }

    /**
     * Delegates to the private helper that fills the service's four fields.
     */
    @Override
    public void inject(ReceiptsFirebaseMessagingService receiptsFirebaseMessagingService) {
        injectReceiptsFirebaseMessagingService(receiptsFirebaseMessagingService);
    }

    /**
     * Delegates to the private helper that fills the tile service's kit, bus and tracker fields.
     */
    @Override
    public void inject(AddReceiptTileService addReceiptTileService) {
        injectAddReceiptTileService(addReceiptTileService);
    }

    @CanIgnoreReturnValue
    private ReceiptsFirebaseMessagingService injectReceiptsFirebaseMessagingService(ReceiptsFirebaseMessagingService instance) {
        ReceiptsFirebaseMessagingService_MembersInjector.injectBus(instance,busProvider.get());
        ReceiptsFirebaseMessagingService_MembersInjector.injectOneTapKit(instance,oneTapKitProvider.get());
        ReceiptsFirebaseMessagingService_MembersInjector.injectPreferences(instance,preferencesProvider.get());
        ReceiptsFirebaseMessagingService_MembersInjector.injectTracker(instance,trackerProvider.get());
        return instance;
    }

    /**
     * Fills the tile service from the same root providers the messaging service uses, so both
     * services see one kit, one bus and one tracker.
     */
    @CanIgnoreReturnValue
    private AddReceiptTileService injectAddReceiptTileService(AddReceiptTileService instance) {
        AddReceiptTileService_MembersInjector.injectKit(instance,oneTapKitProvider.get());
        AddReceiptTileService_MembersInjector.injectBus(instance,busProvider.get());
        AddReceiptTileService_MembersInjector.injectTracker(instance,trackerProvider.get());
        return instance;
    }

    /**
     * Returns a new subscription component. Its BillingManager is built from this call's
     * BillingModule and the activity context.
     */
    @Override
    public PrimeSubscriptionComponent plus(
        ActivityModule activityModule, BillingModule billingModule) {
        return new PrimeSubscriptionComponentImpl(activityModule, billingModule);
    }

    /**
     * Returns a new refer component. Its ReferPresenter is separate from the one a
     * MainComponentImpl holds.
     */
    @Override
    public ReferComponent plusRefer(ActivityModule module) {
        return new ReferComponentImpl(module);
    }

    @Override
    public IncomeTaxComponent plusIncomeTax(ActivityModule module) {
        return new IncomeTaxComponentImpl(module);
    }

    /**
     * Returns a new category component with its own Navigator and CategoryPresenter.
     */
    @Override
    public CategoryComponent plusCategory(ActivityModule module) {
        return new CategoryComponentImpl(module);
    }

    /**
     * Returns a new InvitationOnboardingComponentImpl for the given activity module.
     */
    @Override
    public InvitationOnboardingComponent plusCustomOnboarding(ActivityModule module) {
        return new InvitationOnboardingComponentImpl(module);
    }

    /**
     * Returns a new component for activating email-in. It needs permissions and contacts managers
     * from the activity module.
     */
    @Override
    public ActivateEmailInComponent plusActivateEmailIn(ActivityModule module) {
        return new ActivateEmailInComponentImpl(module);
    }

    /**
     * Returns a new email-in settings component. One presenter in it is shared by its activity and
     * both status views.
     */
    @Override
    public SettingsEmailInComponent plusSettingsEmailIn(ActivityModule module) {
        return new SettingsEmailInComponentImpl(module);
    }

    /**
     * Takes no module, because the suggested tag presenter depends only on root providers. Each
     * call still yields a new presenter instance.
     */
    @Override
    public SuggestedTagSubcomponent plusSuggestedTags() {
        return new SuggestedTagSubcomponentImpl();
    }

    /**
     * Returns a new add-tags component. Its activity, adapter and view holders share one
     * AddTagsPresenter.
     */
    @Override
    public AddTagsComponent plusAddTags(ActivityModule module) {
        return new AddTagsComponentImpl(module);
    }

    /**
     * Returns a new manage-tags component. Its activity, view holders, dialog and intro view share
     * one ManageTagsPresenter.
     */
    @Override
    public ManageTagsComponent plusManageTags(ActivityModule module) {
        return new ManageTagsComponentImpl(module);
    }

    /**
     * Returns a new PDF viewer component with its own Navigator and presenter.
     */
    @Override
    public PdfViewerComponent plusPdfViewer(ActivityModule module) {
        return new PdfViewerComponentImpl(module);
    }

    /**
     * Collects modules before the component exists. applicationModule is required; cacheModule is
     * optional and defaults in build().
     */
    public static final class Builder {
        /**
         * Stays null until applicationModule(...) is called. build() treats null as an error.
         */
        private ApplicationModule applicationModule;

        /**
         * Stays null unless set. build() replaces null with a new CacheModule.
         */
        private CacheModule cacheModule;

        public Builder() {}

        /**
         * Rejects null right away with NullPointerException rather than at build time. A second
         * call replaces the module set earlier.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Same null rejection as the application module setter. Leaving it unset is allowed
         * because build() supplies a default.
         */
        public Builder cacheModule(CacheModule cacheModule) {
            this.cacheModule = Preconditions.checkNotNull(cacheModule);
            return this;
        }

        /**
         * Validates the modules and then constructs the component. Each call returns a new
         * component, so building twice gives two independent sets of singletons.
         */
        public ApplicationComponent build() {
            // Missing application module: throws IllegalStateException whose message starts with
            // ApplicationModule's canonical class name, before anything is built.
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            // Missing cache module: a default CacheModule is created here and stored back on the
            // builder, so a later build() reuses it.
            if (cacheModule == null) {
                this.cacheModule = new CacheModule();
            }
            // Hands the builder itself to the constructor, which reads both module fields inside
            // initialize.
            return new DaggerApplicationComponent(this);
        }
    }

    /**
     * Onboarding graph. One OnboardingPresenter is shared by the activity, the welcome view and
     * the add-receipt view. One registration presenter is shared by the registration view, the
     * account selection view and both social authenticators. The onboarding activity is fetched
     * from the module on each use rather than cached here.
     */
    private final class OnboardingComponentImpl implements OnboardingComponent {
        /**
         * Activity module used only in initialize, to build the Navigator and permissions manager.
         */
        private final ActivityModule activityModule;

        /**
         * Module that supplies the onboarding activity and both social authenticators. It is
         * called directly at each injection.
         */
        private final OnboardingModule onboardingModule;

        /**
         * Deep link module that the link processor factory is created from.
         */
        private final DeepLinkModule deepLinkModule;

        /**
         * Per-component Navigator. It is built from this component's ActivityModule, so it is tied
         * to that activity rather than shared app-wide.
         */
        private Provider<Navigator> navigatorProvider;

        private Provider<OnboardingPresenter> onboardingPresenterProvider;

        private Provider<PermissionsManager> permissionsManagerProvider;

        /**
         * Kept as a bare factory, not wrapped in DoubleCheck. Every get() on it creates a new link
         * processor instead of returning a cached one.
         */
        private DeepLinkModule_ProvideLinkProcessorFactory linkProcessorFactory;

        private Provider<OnboardingRegistrationPresenter> onboardingRegistrationPresenterProvider;

        private Provider<ProfessionPresenter> professionPresenterProvider;

        private Provider<OnBoardingBasicsPresenter> onBoardingBasicsPresenterProvider;

        private Provider<OnboardingBusinessTypePresenter> onboardingBusinessTypePresenterProvider;

        /**
         * Checks all three modules for null before storing any; the first null one throws
         * NullPointerException. initialize runs last, once the module fields are set.
         */
        private OnboardingComponentImpl(OnboardingModule onboardingModule, ActivityModule activityModule, DeepLinkModule deepLinkModule) {
            Preconditions.checkNotNull(onboardingModule);
            Preconditions.checkNotNull(activityModule);
            Preconditions.checkNotNull(deepLinkModule);
            this.activityModule = activityModule;
            this.onboardingModule = onboardingModule;
            this.deepLinkModule = deepLinkModule;
            initialize();
        }

        /**
         * Order matters. The Navigator comes first because every presenter takes it. Permissions
         * and the link processor must be assigned before the registration presenter that captures
         * them. Permissions must also precede the profession and basics presenters.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            // Built once per component on the first get(), then shared by every presenter in this
            // component.
            this.navigatorProvider =
                DoubleCheck.provider(ActivityModule_ProvidesNavigatorFactory.create(activityModule));
            // This is the one presenter in this component that takes sessionProvider. It gets
            // navigation, resources, preferences, tracking and the user and data interactors as
            // well.
            this.onboardingPresenterProvider = DoubleCheck.provider(OnboardingPresenter_Factory.create(
                navigatorProvider,
                resourcesProvider,
                preferencesProvider,
                trackerProvider,
                userInteractorProvider,
                dataInteractorProvider,
                sessionProvider));
            // Must be set before the registration, profession and basics presenter factories
            // below, because all three capture it.
            this.permissionsManagerProvider = DoubleCheck.provider(ActivityModule_ProvidesPermissionsManagerFactory.create(activityModule));
            // Gathers user, data, preferences, resources, navigation and tracking into the link
            // processor. The result is left uncached.
            this.linkProcessorFactory = DeepLinkModule_ProvideLinkProcessorFactory.create(deepLinkModule,
                userInteractorProvider,dataInteractorProvider,preferencesProvider,
                resourcesProvider,navigatorProvider,trackerProvider);
            // Takes eleven inputs, including the bus, all four interactors and the uncached link
            // processor factory, so it needs every provider above to be assigned already.
            this.onboardingRegistrationPresenterProvider = DoubleCheck.provider(
                OnboardingRegistrationPresenter_Factory.create(navigatorProvider, resourcesProvider,  preferencesProvider,
                    permissionsManagerProvider, trackerProvider,busProvider,
                    userInteractorProvider,authInteractorProvider,dataInteractorProvider,
                    receiptInteractorProvider,linkProcessorFactory));
            // The profession presenter for onboarding. It is independent of the one
            // ProfessionComponentImpl builds.
            this.professionPresenterProvider = DoubleCheck.provider(
                ProfessionPresenter_Factory.create(navigatorProvider, resourcesProvider, preferencesProvider,
                    trackerProvider, permissionsManagerProvider, userInteractorProvider, dataInteractorProvider));
            // The basics presenter additionally uses the auth interactor and the permissions
            // manager.
            this.onBoardingBasicsPresenterProvider = DoubleCheck.provider(
                OnBoardingBasicsPresenter_Factory.create(navigatorProvider,resourcesProvider,
                    dataInteractorProvider,userInteractorProvider,authInteractorProvider,trackerProvider,
                    permissionsManagerProvider));
            // The business type presenter is shared by the business type view and the business
            // type adapter.
            this.onboardingBusinessTypePresenterProvider = DoubleCheck.provider(
                OnboardingBusinessTypePresenter_Factory.create(navigatorProvider, resourcesProvider,
                    userInteractorProvider, dataInteractorProvider, authInteractorProvider, trackerProvider));
        }

        /**
         * Delegates to the helper that sets the presenter, preferences and image loader.
         */
        @Override
        public void inject(OnboardingActivity onboardingActivity) {
            injectOnboardingActivity(onboardingActivity);
        }

        @Override
        public void inject(OnboardingWelcomeView onboardingWelcomeView) {
            injectOnboardingWelcomeView(onboardingWelcomeView);
        }

        /**
         * Delegates to the helper that also builds both social authenticators.
         */
        @Override
        public void inject(OnboardingRegistrationView onboardingRegistrationView) {
            injectOnboardingRegistrationView(onboardingRegistrationView);
        }

        @Override
        public void inject(OnboardingProfessionView onboardingProfessionView) {
            injectOnboardingProfessionView(onboardingProfessionView);
        }

        @Override
        public void inject(OnboardingAddReceiptView onboardingAddReceiptView) {
            injectOnboardingAddReceiptView(onboardingAddReceiptView);
        }

        @Override
        public void inject(OnboardingBasicsView onboardingBasicsView) {
            injectOnboardingBasicsView(onboardingBasicsView);
        }

        @Override
        public void inject(OnboardingBusinessTypeView onboardingBusinessTypeView) {
            injectOnboardingBusinessTypeView(onboardingBusinessTypeView);
        }

        @Override
        public void inject(OnboardingAccountSelectionView onboardingAccountSelectionView) {
            injectOnboardingAccountSelectionView(onboardingAccountSelectionView);
        }

        /**
         * Delegates, so the adapter gets the same business type presenter as the view.
         */
        @Override
        public void inject(BusinessTypeAdapter businessTypeAdapter) {
            injectBusinessTypeAdapter(businessTypeAdapter);
        }

        /**
         * Calls the module method directly, so each call makes a new Google authenticator. It is
         * bound to the onboarding activity, the component's cached registration presenter and the
         * root preferences. Each registration view gets its own authenticator, but all of them
         * talk to the same presenter.
         */
        private GoogleAuthenticator createGoogleAuthenticator() {
            return OnboardingModule_ProvideGoogleAuthenticatorFactory.proxyProvideGoogleAuthenticator(onboardingModule,
                OnboardingModule_ProvideOnboardingActivityFactory.proxyProvideOnboardingActivity(onboardingModule),
                onboardingRegistrationPresenterProvider.get(),
                preferencesProvider.get());
        }

        /**
         * Same pattern as the Google authenticator, but without preferences. Each call returns a
         * new Facebook authenticator bound to the shared registration presenter.
         */
        private FacebookAuthenticator createFacebookAuthenticator() {
            return OnboardingModule_ProvideFacebookAuthenticatorFactory.proxyProvideFacebookAuthenticator(onboardingModule,
                OnboardingModule_ProvideOnboardingActivityFactory.proxyProvideOnboardingActivity(onboardingModule),
                onboardingRegistrationPresenterProvider.get());
        }

        /**
         * The presenter here is the same cached object that the welcome and add-receipt views
         * receive, so all three share onboarding state.
         */
        @CanIgnoreReturnValue
        private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
            OnboardingActivity_MembersInjector.injectPresenter(instance, onboardingPresenterProvider.get());
            OnboardingActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
            OnboardingActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
            return instance;
        }

        /**
         * Receives the same OnboardingPresenter instance as the activity.
         */
        @CanIgnoreReturnValue
        private OnboardingWelcomeView injectOnboardingWelcomeView(OnboardingWelcomeView instance) {
            OnboardingWelcomeView_MembersInjector.injectPresenter(instance, onboardingPresenterProvider.get());
            return instance;
        }

        /**
         * Sets five fields. The two create calls both call
         * onboardingRegistrationPresenterProvider.get() again, and that returns the same cached
         * presenter injected on the first line, so the view and its authenticators share one
         * presenter.
         */
        @CanIgnoreReturnValue
        private OnboardingRegistrationView injectOnboardingRegistrationView(OnboardingRegistrationView instance) {
            OnboardingRegistrationView_MembersInjector.injectRegistrationPresenter(instance, onboardingRegistrationPresenterProvider.get());
            OnboardingRegistrationView_MembersInjector.injectGoogleAuthenticator(instance, createGoogleAuthenticator());
            OnboardingRegistrationView_MembersInjector.injectFacebookAuthenticator(instance,createFacebookAuthenticator());
            // The activity comes straight from the onboarding module on each injection; this
            // component keeps no reference to it.
            OnboardingRegistrationView_MembersInjector.injectActivity(instance,OnboardingModule_ProvideOnboardingActivityFactory.proxyProvideOnboardingActivity(onboardingModule));
            OnboardingRegistrationView_MembersInjector.injectBranch(instance, branchProvider.get());
            return instance;
        }

        /**
         * Sets the activity first and then the profession presenter, which is cached in this
         * component.
         */
        @CanIgnoreReturnValue
        private OnboardingProfessionView injectOnboardingProfessionView(OnboardingProfessionView instance) {
            OnboardingProfessionView_MembersInjector.injectActivity(instance,
                OnboardingModule_ProvideOnboardingActivityFactory.proxyProvideOnboardingActivity(onboardingModule));
            OnboardingProfessionView_MembersInjector.injectProfessionPresenter(instance, professionPresenterProvider.get());
            return instance;
        }

        /**
         * Shares the OnboardingPresenter with the activity and the welcome view.
         */
        @CanIgnoreReturnValue
        private OnboardingAddReceiptView injectOnboardingAddReceiptView(OnboardingAddReceiptView instance) {
            OnboardingAddReceiptView_MembersInjector.injectPresenter(instance, onboardingPresenterProvider.get());
            return instance;
        }

        /**
         * The basics view gets the cached basics presenter plus the module-supplied activity.
         */
        @CanIgnoreReturnValue
        private OnboardingBasicsView injectOnboardingBasicsView(OnboardingBasicsView instance) {
            OnboardingBasicsView_MembersInjector.injectPresenter(instance, onBoardingBasicsPresenterProvider.get());
            OnboardingBasicsView_MembersInjector.injectActivity(instance,OnboardingModule_ProvideOnboardingActivityFactory.proxyProvideOnboardingActivity(onboardingModule));
            return instance;
        }

        /**
         * The business type view and BusinessTypeAdapter receive the same cached presenter.
         */
        @CanIgnoreReturnValue
        private OnboardingBusinessTypeView injectOnboardingBusinessTypeView(OnboardingBusinessTypeView instance) {
            OnboardingBusinessTypeView_MembersInjector.injectPresenter(instance, onboardingBusinessTypePresenterProvider.get());
            OnboardingBusinessTypeView_MembersInjector.injectActivity(instance,OnboardingModule_ProvideOnboardingActivityFactory.proxyProvideOnboardingActivity(onboardingModule));
            return instance;
        }

        /**
         * The account selection view receives the registration presenter, the same instance the
         * registration view and both authenticators use.
         */
        @CanIgnoreReturnValue
        private OnboardingAccountSelectionView injectOnboardingAccountSelectionView(OnboardingAccountSelectionView instance) {
            OnboardingAccountSelectionView_MembersInjector.injectPresenter(instance, onboardingRegistrationPresenterProvider.get());
            OnboardingAccountSelectionView_MembersInjector.injectActivity(instance,OnboardingModule_ProvideOnboardingActivityFactory.proxyProvideOnboardingActivity(onboardingModule));
            return instance;
        }

        /**
         * The adapter gets the shared business type presenter and the root image loader.
         */
        @CanIgnoreReturnValue
        private BusinessTypeAdapter injectBusinessTypeAdapter(BusinessTypeAdapter instance) {
            BusinessTypeAdapter_MembersInjector.injectPresenter(instance, onboardingBusinessTypePresenterProvider.get());
            BusinessTypeAdapter_MembersInjector.injectPicasso(instance, picassoProvider.get());
            return instance;
        }
    }

    /**
     * Graph for the password recovery screen: a Navigator bound to its activity and one cached
     * presenter.
     */
    private final class RecoverPasswordComponentImpl implements RecoverPasswordComponent {
        private final ActivityModule activityModule;

        private Provider<Navigator> navigatorProvider;

        private Provider<RecoverPasswordPresenter> recoverPasswordPresenterProvider;

        /**
         * Throws NullPointerException for a null module, then builds the providers.
         */
        private RecoverPasswordComponentImpl(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            initialize();
        }

        /**
         * The Navigator is assigned before the presenter factory that captures it.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.navigatorProvider =
                DoubleCheck.provider(ActivityModule_ProvidesNavigatorFactory.create(activityModule));
            this.recoverPasswordPresenterProvider =
                DoubleCheck.provider(RecoverPasswordPresenter_Factory.create(navigatorProvider,resourcesProvider,dataInteractorProvider,userInteractorProvider));
        }

        @Override
        public void inject(RecoverPasswordActivity recoverPasswordActivity) {
            injectRecoverPasswordActivity(recoverPasswordActivity);
        }

        /**
         * Every RecoverPasswordActivity injected through one component receives the same
         * presenter.
         */
        @CanIgnoreReturnValue
        private RecoverPasswordActivity injectRecoverPasswordActivity(RecoverPasswordActivity instance) {
            RecoverPasswordActivity_MembersInjector.injectPresenter(instance, recoverPasswordPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Legal screen graph. The Navigator is cached, so the activity and the presenter hold the same
     * Navigator object.
     */
    private final class LegalComponentImpl implements LegalComponent {
        private final ActivityModule activityModule;

        private Provider<Navigator> navigatorProvider;

        private Provider<LegalPresenter> legalPresenterProvider;

        private LegalComponentImpl(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            initialize();
        }

        /**
         * The Navigator comes first because LegalPresenter_Factory takes navigatorProvider.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.navigatorProvider =
                DoubleCheck.provider(ActivityModule_ProvidesNavigatorFactory.create(activityModule));
            this.legalPresenterProvider =
                DoubleCheck.provider(LegalPresenter_Factory.create(navigatorProvider,resourcesProvider,dataInteractorProvider,trackerProvider));
        }

        @Override
        public void inject(LegalActivity legalActivity) {
            injectLegalActivity(legalActivity);
        }

        /**
         * Injects the presenter first and then the Navigator. Both come from this component's
         * caches, so repeated injections give the same objects.
         */
        @CanIgnoreReturnValue
        private LegalActivity injectLegalActivity(LegalActivity instance) {
            LegalActivity_MembersInjector.injectPresenter(instance, legalPresenterProvider.get());
            LegalActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
            return instance;
        }
    }


    /**
     * Profession screen graph, separate from the onboarding one.
     */
    private final class ProfessionComponentImpl implements ProfessionComponent {
        private final ActivityModule activityModule;

        private Provider<Navigator> navigatorProvider;

        private Provider<ProfessionPresenter> professionPresenterProvider;
        private Provider<PermissionsManager> permissionsManagerProvider;

        private ProfessionComponentImpl(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            initialize();
        }

        /**
         * The permissions manager is assigned before the presenter that captures it. The order in
         * which the fields are declared has no effect; the order of assignment does.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.navigatorProvider =
                DoubleCheck.provider(ActivityModule_ProvidesNavigatorFactory.create(activityModule));
            this.permissionsManagerProvider = DoubleCheck.provider(ActivityModule_ProvidesPermissionsManagerFactory.create(activityModule));
            this.professionPresenterProvider = DoubleCheck.provider(ProfessionPresenter_Factory.create(
                navigatorProvider, resourcesProvider, preferencesProvider, trackerProvider,
                permissionsManagerProvider, userInteractorProvider, dataInteractorProvider));
        }

        @Override
        public void inject(ProfessionActivity professionActivity) {
            injectProfessionActivity(professionActivity);
        }

        /**
         * Sets only the presenter. The Navigator and permissions manager reach the activity only
         * through it.
         */
        @CanIgnoreReturnValue
        private ProfessionActivity injectProfessionActivity(ProfessionActivity instance) {
            ProfessionActivity_MembersInjector.injectPresenter(instance, professionPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Email-in activation graph. It needs navigation, permissions, contacts and tracking for its
     * presenter.
     */
    private final class ActivateEmailInComponentImpl implements ActivateEmailInComponent {
        private final ActivityModule activityModule;

        private Provider<Navigator> navigatorProvider;

        private Provider<ActivateEmailInPresenter> activateEmailInPresenterProvider;

        private Provider<PermissionsManager> permissionsManagerProvider;
        private Provider<ContactsManager> contactsManagerProvider;

        private ActivateEmailInComponentImpl(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            initialize();
        }

        /**
         * Navigator, permissions manager and contacts manager are all assigned before the
         * presenter factory that takes all three.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.navigatorProvider =
                DoubleCheck.provider(ActivityModule_ProvidesNavigatorFactory.create(activityModule));
            this.permissionsManagerProvider = DoubleCheck.provider(ActivityModule_ProvidesPermissionsManagerFactory.create(activityModule));
            this.contactsManagerProvider = DoubleCheck.provider(ActivityModule_ProvideContactsManagerFactory.create(activityModule));
            this.activateEmailInPresenterProvider = DoubleCheck.provider(ActivateEmailInPresenter_Factory.create(navigatorProvider,
                resourcesProvider,permissionsManagerProvider, contactsManagerProvider, trackerProvider,
                userInteractorProvider, dataInteractorProvider));
        }

        @Override
        public void inject(ActivateEmailInActivity activateEmailInActivity) {
            injectActivateEmailInActivity(activateEmailInActivity);
        }

        /**
         * Only the presenter is injected. The other managers stay behind it.
         */
        @CanIgnoreReturnValue
        private ActivateEmailInActivity injectActivateEmailInActivity(ActivateEmailInActivity instance) {
            ActivateEmailInActivity_MembersInjector.injectPresenter(instance, activateEmailInPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Email-in settings graph. One cached presenter serves the activity and both the complete and
     * incomplete views.
     */
    private final class SettingsEmailInComponentImpl implements SettingsEmailInComponent {
        private final ActivityModule activityModule;

        private Provider<Navigator> navigatorProvider;

        private Provider<SettingsEmailInPresenter> settingsEmailInPresenterProvider;

        private SettingsEmailInComponentImpl(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            initialize();
        }

        /**
         * The Navigator comes before the presenter, which also takes resources and the user and
         * data interactors.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.navigatorProvider =
                DoubleCheck.provider(ActivityModule_ProvidesNavigatorFactory.create(activityModule));
            this.settingsEmailInPresenterProvider = DoubleCheck.provider(SettingsEmailInPresenter_Factory.create(navigatorProvider,
                resourcesProvider, userInteractorProvider, dataInteractorProvider));
        }

        @Override
        public void inject(SettingsEmailInActivity settingsEmailInActivity) {
            injectSettingsEmailInActivity(settingsEmailInActivity);
        }

        @Override
        public void inject(SettingsEmailInCompleteView settingsEmailInCompleteView) {
            injectSettingsEmailInCompleteView(settingsEmailInCompleteView);
        }

        @Override
        public void inject(SettingsEmailInIncompleteView settingsEmailInIncompleteView) {
            injectSettingsEmailInIncompleteView(settingsEmailInIncompleteView);
        }

        /**
         * The activity receives the component's single presenter.
         */
        @CanIgnoreReturnValue
        private SettingsEmailInActivity injectSettingsEmailInActivity(SettingsEmailInActivity instance) {
            SettingsEmailInActivity_MembersInjector.injectPresenter(instance, settingsEmailInPresenterProvider.get());
            return instance;
        }

        /**
         * The complete view receives the same presenter as the activity and the incomplete view.
         */
        @CanIgnoreReturnValue
        private SettingsEmailInCompleteView injectSettingsEmailInCompleteView(SettingsEmailInCompleteView instance) {
            SettingsEmailInCompleteView_MembersInjector.injectPresenter(instance, settingsEmailInPresenterProvider.get());
            return instance;
        }

        /**
         * The incomplete view also receives that shared presenter.
         */
        @CanIgnoreReturnValue
        private SettingsEmailInIncompleteView injectSettingsEmailInIncompleteView(SettingsEmailInIncompleteView instance) {
            SettingsEmailInIncompleteView_MembersInjector.injectPresenter(instance, settingsEmailInPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Invitation onboarding graph with its own Navigator and presenter.
     */
    private final class InvitationOnboardingComponentImpl implements InvitationOnboardingComponent {
        private final ActivityModule activityModule;

        private Provider<Navigator> navigatorProvider;

        private Provider<InvitationOnboardingPresenter> invitationOnboardingPresenterProvider;

        private InvitationOnboardingComponentImpl(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            initialize();
        }

        /**
         * The presenter needs only navigation, resources and the data interactor.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.navigatorProvider =
                DoubleCheck.provider(ActivityModule_ProvidesNavigatorFactory.create(activityModule));
            this.invitationOnboardingPresenterProvider = DoubleCheck.provider(InvitationOnboardingPresenter_Factory.create(navigatorProvider,
                resourcesProvider, dataInteractorProvider));
        }

        @Override
        public void inject(InvitationOnboardingActivity invitationOnboardingActivity) {
            injectInvitationOnboardingActivity(invitationOnboardingActivity);
        }

        /**
         * Every injected InvitationOnboardingActivity on this component gets the same presenter.
         */
        @CanIgnoreReturnValue
        private InvitationOnboardingActivity injectInvitationOnboardingActivity(InvitationOnboardingActivity instance) {
            InvitationOnboardingActivity_MembersInjector.injectPresenter(instance, invitationOnboardingPresenterProvider.get());
            return instance;
        }
    }

    private final class IncomeTaxComponentImpl implements IncomeTaxComponent {
        private final ActivityModule activityModule;

        private IncomeTaxComponentImpl(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
        }

        @Override
        public void inject(IncomeTaxActivity incomeTaxActivity) {

        }
    }

    /**
     * PDF viewer graph: Navigator plus one cached presenter that also gets tracking and the data
     * interactor.
     */
    private final class PdfViewerComponentImpl implements PdfViewerComponent {
        private final ActivityModule activityModule;

        private Provider<Navigator> navigatorProvider;

        private Provider<PdfViewerPresenter> pdfViewerPresenterProvider;

        private PdfViewerComponentImpl(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            initialize();
        }

        /**
         * The Navigator is assigned before the presenter factory captures it.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.navigatorProvider =
                DoubleCheck.provider(ActivityModule_ProvidesNavigatorFactory.create(activityModule));
            this.pdfViewerPresenterProvider = DoubleCheck.provider(PdfViewerPresenter_Factory.create(navigatorProvider, resourcesProvider,
                trackerProvider, dataInteractorProvider));
        }

        @Override
        public void inject(PdfViewerActivity pdfViewerActivity) {
            injectPdfViewerActivity(pdfViewerActivity);
        }

        /**
         * Only the presenter is injected into the activity.
         */
        @CanIgnoreReturnValue
        private PdfViewerActivity injectPdfViewerActivity(PdfViewerActivity instance) {
            PdfViewerActivity_MembersInjector.injectPresenter(instance, pdfViewerPresenterProvider.get());
            return instance;
        }
    }


    /**
     * Tag management graph. One ManageTagsPresenter is shared by the activity, every
     * ManageableTagViewHolder, the edit tag dialog and the intro view, so all of them act on the
     * same presenter state.
     */
    private final class ManageTagsComponentImpl implements  ManageTagsComponent {
        private final ActivityModule activityModule;

        private Provider<Navigator> navigatorProvider;

        private Provider<ManageTagsPresenter> manageTagsPresenterProvider;

        private ManageTagsComponentImpl(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            initialize();
        }

        /**
         * The Navigator is assigned first. The presenter also draws on preferences, tracking, the
         * bus and the data and user interactors.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.navigatorProvider =
                DoubleCheck.provider(ActivityModule_ProvidesNavigatorFactory.create(activityModule));
            this.manageTagsPresenterProvider = DoubleCheck.provider(ManageTagsPresenter_Factory.create(navigatorProvider,
                resourcesProvider, preferencesProvider, trackerProvider, busProvider, dataInteractorProvider, userInteractorProvider));
        }

        @Override
        public void inject(ManageTagsActivity manageTagsActivity) {
            injectManageTagsActivity(manageTagsActivity);
        }

        @Override
        public void inject(ManageTagsAdapter.ManageableTagViewHolder manageableTagViewHolder) {
            injectManageableTagViewHolder(manageableTagViewHolder);
        }

        @Override
        public void inject(EditTagDialogFragment editTagDialogFragment) {
            injectEditTagDialogFragment(editTagDialogFragment);
        }

        @Override
        public void inject(TagsIntroductionView tagsIntroductionView) {
            injectTagsIntroductionView(tagsIntroductionView);
        }

        /**
         * The activity gets the shared presenter.
         */
        @CanIgnoreReturnValue
        private ManageTagsActivity injectManageTagsActivity(ManageTagsActivity instance) {
            ManageTagsActivity_MembersInjector.injectPresenter(instance, manageTagsPresenterProvider.get());
            return instance;
        }

        /**
         * Each view holder passed in gets the same presenter, not a new one per row.
         */
        @CanIgnoreReturnValue
        private ManageTagsAdapter.ManageableTagViewHolder injectManageableTagViewHolder(ManageTagsAdapter.ManageableTagViewHolder instance) {
            ManageTagsAdapter_ManageableTagViewHolder_MembersInjector.injectPresenter(instance, manageTagsPresenterProvider.get());
            return instance;
        }

        /**
         * The edit tag dialog shares the presenter with the activity and the rows.
         */
        @CanIgnoreReturnValue
        private EditTagDialogFragment injectEditTagDialogFragment(EditTagDialogFragment instance) {
            EditTagDialogFragment_MembersInjector.injectPresenter(instance, manageTagsPresenterProvider.get());
            return instance;
        }

        /**
         * The intro view is injected with that same presenter.
         */
        @CanIgnoreReturnValue
        private TagsIntroductionView injectTagsIntroductionView(TagsIntroductionView instance) {
            TagsIntroductionView_MembersInjector.injectPresenter(instance, manageTagsPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Tag adding graph. One AddTagsPresenter is shared by the activity, the suggestions adapter
     * and each suggestion view holder.
     */
    private final class AddTagsComponentImpl implements AddTagsComponent {
        private final ActivityModule activityModule;

        private Provider<Navigator> navigatorProvider;

        private Provider<AddTagsPresenter> addTagsPresenterProvider;

        private AddTagsComponentImpl(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            initialize();
        }

        /**
         * The Navigator is assigned before the presenter, whose factory takes eight providers,
         * including the receipt interactor and the bus.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.navigatorProvider =
                DoubleCheck.provider(ActivityModule_ProvidesNavigatorFactory.create(activityModule));
            this.addTagsPresenterProvider = DoubleCheck.provider(AddTagsPresenter_Factory.create(navigatorProvider,
                resourcesProvider, preferencesProvider, trackerProvider, dataInteractorProvider,
                    receiptInteractorProvider, busProvider, userInteractorProvider));
        }

        @Override
        public void inject(AddTagsActivity addTagsActivity) {
            injectAddTagsActivity(addTagsActivity);
        }

        @Override
        public void inject(TagsSuggestionsAdapter.TagSuggestionViewHolder viewHolder) {
            injectTagSuggestionViewHolder(viewHolder);
        }

        @Override
        public void inject(TagsSuggestionsAdapter adapter) {
            injectTagsSuggestionsAdapter(adapter);
        }

        /**
         * The activity receives the shared presenter.
         */
        @CanIgnoreReturnValue
        private AddTagsActivity injectAddTagsActivity(AddTagsActivity instance) {
            AddTagsActivity_MembersInjector.injectPresenter(instance, addTagsPresenterProvider.get());
            return instance;
        }

        /**
         * The adapter gets the shared presenter and the root resources object.
         */
        @CanIgnoreReturnValue
        private TagsSuggestionsAdapter injectTagsSuggestionsAdapter(TagsSuggestionsAdapter instance) {
            TagsSuggestionsAdapter_MembersInjector.injectPresenter(instance, addTagsPresenterProvider.get());
            TagsSuggestionsAdapter_MembersInjector.injectResourcesProvider(instance, resourcesProvider.get());
            return instance;
        }

        /**
         * Each suggestion holder gets the same presenter and resources as the adapter.
         */
        @CanIgnoreReturnValue
        private TagsSuggestionsAdapter.TagSuggestionViewHolder injectTagSuggestionViewHolder(TagsSuggestionsAdapter.TagSuggestionViewHolder instance) {
            TagsSuggestionsAdapter_TagSuggestionViewHolder_MembersInjector.injectPresenter(instance, addTagsPresenterProvider.get());
            TagsSuggestionsAdapter_TagSuggestionViewHolder_MembersInjector.injectResourcesProvider(instance, resourcesProvider.get());
            return instance;
        }
    }

    /**
     * Suggested tag names graph. It has no module, so it stores no module fields and reads root
     * providers only.
     */
    private final class SuggestedTagSubcomponentImpl implements SuggestedTagSubcomponent {
        private Provider<SuggestedTagNamesPresenter> suggestedTagNamesPresenterProvider;

        /**
         * Builds the single presenter provider right away; nothing is constructed until the first
         * get().
         */
        private SuggestedTagSubcomponentImpl() {
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // The presenter depends only on the receipt interactor and resources.
            this.suggestedTagNamesPresenterProvider = DoubleCheck.provider(SuggestedTagNamesPresenter_Factory.create(receiptInteractorProvider, resourcesProvider));
        }

        @Override
        public void inject(SuggestedTagNamesView suggestedTagNamesView) {
            injectSuggestedTagNamesView(suggestedTagNamesView);
        }

        /**
         * Every SuggestedTagNamesView injected through this component shares one presenter.
         */
        @CanIgnoreReturnValue
        private SuggestedTagNamesView injectSuggestedTagNamesView(SuggestedTagNamesView instance) {
            SuggestedTagNamesView_MembersInjector.injectPresenter(instance, suggestedTagNamesPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Subscription graph. The BillingManager is cached, so the activity and its presenter hold the
     * same billing object.
     */
    private final class PrimeSubscriptionComponentImpl implements PrimeSubscriptionComponent {
        private final ActivityModule activityModule;

        private Provider<Navigator> navigatorProvider;

        private Provider<Context> contextProvider;

        private Provider<BillingManager> billingManagerProvider;

        private Provider<PrimeSubscriptionPresenter> primeSubscriptionPresenterProvider;

        /**
         * Billing module that, together with the activity context and the kit, yields the
         * BillingManager.
         */
        private final BillingModule billingModule;

        /**
         * Checks both modules for null, stores them and then initializes; both fields must be set
         * before initialize reads them.
         */
        private PrimeSubscriptionComponentImpl(ActivityModule activityModule, BillingModule billingModule) {
            Preconditions.checkNotNull(activityModule);
            Preconditions.checkNotNull(billingModule);
            this.activityModule = activityModule;
            this.billingModule = billingModule;
            initialize();
        }

        /**
         * Order: the context must come before the billing manager factory, and the billing manager
         * before the presenter factory. Each later factory captures the provider assigned above
         * it.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.navigatorProvider =
                DoubleCheck.provider(ActivityModule_ProvidesNavigatorFactory.create(activityModule));
            // The context comes from the activity module and is cached per component.
            this.contextProvider =
                DoubleCheck.provider(ActivityModule_ProvidesContextFactory.create(activityModule));
            // The billing manager is built from the billing module, the cached context and the
            // root kit.
            this.billingManagerProvider =
                DoubleCheck.provider(BillingModule_ProvidesBillingManagerFactory.create(billingModule, contextProvider, oneTapKitProvider));
            // The presenter takes the cached billing manager plus navigation, resources, tracking
            // and the data and user interactors.
            this.primeSubscriptionPresenterProvider =
                DoubleCheck.provider(PrimeSubscriptionPresenter_Factory.create(navigatorProvider, resourcesProvider, billingManagerProvider,
                    trackerProvider, dataInteractorProvider, userInteractorProvider));
        }

        @Override
        public void inject(PrimeSubscriptionActivity primeSubscriptionActivity) {
            injectPrimeSubscriptionActivity(primeSubscriptionActivity);
        }

        /**
         * Both fields receive the same BillingManager, because the presenter's factory and this
         * line read the same DoubleCheck provider.
         */
        @CanIgnoreReturnValue
        private PrimeSubscriptionActivity injectPrimeSubscriptionActivity(PrimeSubscriptionActivity instance) {
            PrimeSubscriptionActivity_MembersInjector.injectPresenter(instance, primeSubscriptionPresenterProvider.get());
            PrimeSubscriptionActivity_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
            return instance;
        }
    }

    /**
     * Edit screen graph with its own formatters, Navigator and EditPresenter. The edit cache is
     * the root one, shared with MainComponentImpl's EditPresenter.
     */
    private final class EditSubcomponentImpl implements EditSubcomponent {
        private final ActivityModule activityModule;

        private Provider<Navigator> navigatorProvider;

        private Provider<PermissionsManager> permissionsManagerProvider;

        private final FormattingModule formattingModule;

        private Provider<EditPresenter> editPresenterProvider;

        private final EditModule editModule;

        private Provider<OneTapCamera.Params> galleryParamsProvider;

        private Provider<AmountFormatter> amountFormatterProvider;

        private Provider<DateFormatter> dateFormatterProvider;

        private Provider<AmountValidator> amountValidatorProvider;

        /**
         * The null checks run in a different order from the parameters. A null editModule is
         * reported only after activityModule and formattingModule pass.
         */
        private EditSubcomponentImpl(ActivityModule activityModule,
                                     EditModule editModule,

                                     FormattingModule formattingModule) {
            Preconditions.checkNotNull(activityModule);
            Preconditions.checkNotNull(formattingModule);
            Preconditions.checkNotNull(editModule);
            this.activityModule = activityModule;
            this.formattingModule = formattingModule;
            this.editModule = editModule;
            initialize();
        }

        /**
         * The amount formatter must come before the amount validator, which captures it. Both
         * formatters, the Navigator, the gallery params and the permissions manager must be set
         * before the EditPresenter factory. Moving the validator line above the formatter line
         * would give the validator factory a null provider.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            // The amount formatter is built from the formatting module and the root user
            // interactor.
            this.amountFormatterProvider =
                DoubleCheck.provider(FormattingModule_ProvideAmountFormatterFactory.create(formattingModule, userInteractorProvider));
            // The validator wraps the cached amount formatter, so both see the same formatter
            // instance.
            this.amountValidatorProvider =
                DoubleCheck.provider(FormattingModule_ProvideAmountValidatorFactory.create(formattingModule, amountFormatterProvider));
            // The date formatter also reads the user interactor.
            this.dateFormatterProvider =
                DoubleCheck.provider(FormattingModule_ProvideDateFormatterFactory.create(formattingModule, userInteractorProvider));
            this.navigatorProvider =
                DoubleCheck.provider(ActivityModule_ProvidesNavigatorFactory.create(activityModule));
            // Gallery params for the camera library are built from the edit module and resources.
            this.galleryParamsProvider =
                DoubleCheck.provider(EditModule_ProvideGalleryParamsFactory.create(editModule, resourcesProvider));
            this.permissionsManagerProvider = DoubleCheck.provider(ActivityModule_ProvidesPermissionsManagerFactory.create(activityModule));
            // The EditPresenter takes thirteen providers, including the root editCacheProvider and
            // the image loader, and is cached for this component.
            this.editPresenterProvider = DoubleCheck.provider(EditPresenter_Factory.create(dataInteractorProvider,
                receiptInteractorProvider,  userInteractorProvider,amountValidatorProvider,
                amountFormatterProvider, dateFormatterProvider, resourcesProvider,navigatorProvider,
                editCacheProvider,galleryParamsProvider, picassoProvider,trackerProvider,
                permissionsManagerProvider));
        }

        /**
         * Each dialog gets a freshly built SplitReceiptPresenter, not a cached one.
         */
        @CanIgnoreReturnValue
        private SplitReceiptDialogFragment injectSplitReceiptDialogFragment(SplitReceiptDialogFragment instance) {
            SplitReceiptDialogFragment_MembersInjector.injectPresenter(instance, createSplitReceiptPresenter());
            return instance;
        }

        /**
         * Constructed directly on every call, using the cached resources, amount formatter and
         * validator. Two split dialogs therefore get separate presenters that share one formatter
         * and one validator.
         */
        private SplitReceiptPresenter createSplitReceiptPresenter() {
            return new SplitReceiptPresenter(
                resourcesProvider.get(),
                amountFormatterProvider.get(),
                amountValidatorProvider.get());
        }

        /**
         * Delegates to the helper that sets the cached EditPresenter.
         */
        @Override
        public void inject(EditFragment editFragment) {
            injectEditFragment(editFragment);
        }

        @Override
        public void inject(EditReceiptActivity editActivity){

        }

        /**
         * Delegates to the helper, which builds a new split presenter.
         */
        @Override
        public void inject(SplitReceiptDialogFragment splitReceiptDialogFragment) {
            injectSplitReceiptDialogFragment(splitReceiptDialogFragment);
        }

        /**
         * Every EditFragment injected through this component gets the same EditPresenter.
         */
        @CanIgnoreReturnValue
        private EditFragment injectEditFragment(EditFragment instance) {
            EditFragment_MembersInjector.injectPresenter(instance, editPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Category details graph with its own Navigator, amount formatter and cached presenter.
     */
    private final class CategoryDetailsComponentImpl implements CategoryDetailsComponent {
        private final ActivityModule activityModule;

        private final FormattingModule formattingModule;

        private Provider<Navigator> navigatorProvider;

        private Provider<CategoryDetailsPresenter> categoryDetailsPresenterProvider;

        private Provider<AmountFormatter> amountFormatterProvider;

        /**
         * Rejects a null module of either kind, then initializes.
         */
        private CategoryDetailsComponentImpl(ActivityModule activityModule,
                                             FormattingModule formattingModule) {
            Preconditions.checkNotNull(activityModule);
            Preconditions.checkNotNull(formattingModule);
            this.activityModule = activityModule;
            this.formattingModule = formattingModule;
            initialize();
        }

        /**
         * The amount formatter is assigned before the presenter factory that takes it.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.navigatorProvider =
                DoubleCheck.provider(ActivityModule_ProvidesNavigatorFactory.create(activityModule));
            // Built from this component's FormattingModule and the root user interactor,
            // separately from the other components' formatters.
            this.amountFormatterProvider = DoubleCheck.provider(FormattingModule_ProvideAmountFormatterFactory.create(formattingModule,
                userInteractorProvider));
            this.categoryDetailsPresenterProvider = DoubleCheck.provider(CategoryDetailsPresenter_Factory.create(navigatorProvider,
                resourcesProvider, receiptInteractorProvider, dataInteractorProvider, amountFormatterProvider));
        }

        @Override
        public void inject(CategoryDetailsActivity categoryDetailsActivity) {

        }

        @Override
        public void inject(CategoryDetailsFragment categoryDetailsFragment) {
            injectCategoryDetailsFragment(categoryDetailsFragment);
        }

        @Override
        public void inject(CategoryReceiptsAdapter.CategoryReceiptHolder categoryReceiptHolder) {
        }

        /**
         * The fragment gets the cached CategoryDetailsPresenter.
         */
        @CanIgnoreReturnValue
        private CategoryDetailsFragment injectCategoryDetailsFragment(CategoryDetailsFragment instance) {
            CategoryDetailsFragment_MembersInjector.injectCategoryDetailsPresenter(instance, categoryDetailsPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Category list graph with its own Navigator and presenter.
     */
    private final class CategoryComponentImpl implements CategoryComponent {
        private final ActivityModule activityModule;

        private Provider<Navigator> navigatorProvider;

        private Provider<CategoryPresenter> categoryPresenterProvider;

        private CategoryComponentImpl(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            initialize();
        }

        /**
         * The Navigator comes first; the presenter also takes resources and the data interactor.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.navigatorProvider =
                DoubleCheck.provider(ActivityModule_ProvidesNavigatorFactory.create(activityModule));
            this.categoryPresenterProvider = DoubleCheck.provider(CategoryPresenter_Factory.create(navigatorProvider,
                resourcesProvider, dataInteractorProvider));
        }

        @Override
        public void inject(CategoryActivity categoryActivity) {
            injectCategoryActivity(categoryActivity);
        }

        /**
         * The activity receives the cached CategoryPresenter.
         */
        @CanIgnoreReturnValue
        private CategoryActivity injectCategoryActivity(CategoryActivity instance) {
            CategoryActivity_MembersInjector.injectPresenter(instance, categoryPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Covers two activities. The invitation activity gets InvitationPresenter and the share
     * account activity gets ShareAccountPresenter. Both are built on the same Navigator.
     */
    private final class ShareAccountComponentImpl implements ShareAccountComponent {
        private final ActivityModule activityModule;

        private Provider<Navigator> navigatorProvider;

        private Provider<InvitationPresenter> invitationPresenterProvider;

        private Provider<PermissionsManager> permissionsManagerProvider;

        private Provider<ShareAccountPresenter> shareAccountPresenterProvider;

        private ShareAccountComponentImpl(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            initialize();
        }

        /**
         * The invitation presenter needs only navigation, resources and data, so it can precede
         * the permissions manager. The share account presenter captures permissions and must come
         * after it.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.navigatorProvider =
                DoubleCheck.provider(ActivityModule_ProvidesNavigatorFactory.create(activityModule));
            this.invitationPresenterProvider = DoubleCheck.provider(InvitationPresenter_Factory.create(navigatorProvider,
                resourcesProvider, dataInteractorProvider));
            this.permissionsManagerProvider = DoubleCheck.provider(ActivityModule_ProvidesPermissionsManagerFactory.create(activityModule));
            this.shareAccountPresenterProvider = DoubleCheck.provider(
                ShareAccountPresenter_Factory.create(navigatorProvider, resourcesProvider, trackerProvider,
                    permissionsManagerProvider, userInteractorProvider, dataInteractorProvider));
        }

        @Override
        public void inject(InvitationActivity invitationActivity) {
            injectInvitationActivity(invitationActivity);
        }

        @Override
        public void inject(ShareAccountActivity shareAccountActivity) {
            injectShareAccountActivity(shareAccountActivity);
        }

        /**
         * The invitation activity gets its cached presenter.
         */
        @CanIgnoreReturnValue
        private InvitationActivity injectInvitationActivity(InvitationActivity instance) {
            InvitationActivity_MembersInjector.injectPresenter(instance, invitationPresenterProvider.get());
            return instance;
        }

        /**
         * The share account activity gets its cached presenter.
         */
        @CanIgnoreReturnValue
        private ShareAccountActivity injectShareAccountActivity(ShareAccountActivity instance) {
            ShareAccountActivity_MembersInjector.injectPresenter(instance, shareAccountPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Main screen graph. One Main, Expenses, Report, Settings, Refer, Export and Edit presenter is
     * cached and shared by the activity, its fragments, summary views and dialogs. The row
     * presenters (card, processing, recent and all receipts) and the split presenters are built
     * anew at each injection. Navigator, formatters, context, billing and permissions managers
     * come from the modules passed to plus.
     */
    private final class MainComponentImpl implements MainComponent {
        private final MainModule mainModule;

        private final EditModule editModule;

        private final ActivityModule activityModule;

        private final DeepLinkModule deepLinkModule;

        private final FormattingModule formattingModule;

        private final BillingModule billingModule;

        private Provider<Navigator> navigatorProvider;

        private Provider<MainPresenter> mainPresenterProvider;

        private Provider<ExpensesPresenter> expensesPresenterProvider;

        private Provider<ReferPresenter> referPresenterProvider;

        private Provider<ReportPresenter> reportPresenterProvider;

        private Provider<SettingsPresenter> settingsPresenterProvider;

        private Provider<ExportPresenter> exportPresenterProvider;

        private Provider<PermissionsManager> permissionsManagerProvider;

        /**
         * Uncached: each get() makes a new link processor. Only MainPresenter's factory receives
         * it.
         */
        private DeepLinkModule_ProvideLinkProcessorFactory linkProcessorFactory;

        private Provider<ContactsManager> contactsManagerProvider;

        private Provider<AmountFormatter> amountFormatterProvider;

        private Provider<DateFormatter> dateFormatterProvider;

        private Provider<AmountValidator> amountValidatorProvider;

        /**
         * Uncached: each get() builds a new handler from the bus and resources instead of
         * returning a shared one. It is passed to the expenses and report presenter factories.
         */
        private FabAndBottomStateHandler_Factory fabAndBottomStateHandlerFactory;

        private Provider<Context> contextProvider;

        private Provider<BillingManager> billingManagerProvider;

        /**
         * EditPresenter for fragments injected through this component. It is distinct from
         * EditSubcomponentImpl's but uses the same root edit cache.
         */
        private Provider<EditPresenter> editPresenterProvider;
        private Provider<OneTapCamera.Params> galleryParamsProvider;


        /**
         * All six modules are checked for null before any is stored. Missing modules are reported
         * in the order main, formatting, activity, edit, deep link, billing.
         */
        private MainComponentImpl(MainModule mainModule,
                                  EditModule editModule,
                                  ActivityModule activityModule,
                                  DeepLinkModule deepLinkModule,
                                  FormattingModule formattingModule,
                                  BillingModule billingModule) {
            Preconditions.checkNotNull(mainModule);
            Preconditions.checkNotNull(formattingModule);
            Preconditions.checkNotNull(activityModule);
            Preconditions.checkNotNull(editModule);
            Preconditions.checkNotNull(deepLinkModule);
            Preconditions.checkNotNull(billingModule);
            this.mainModule = mainModule;
            this.activityModule = activityModule;
            this.editModule = editModule;
            this.deepLinkModule = deepLinkModule;
            this.formattingModule = formattingModule;
            this.billingModule = billingModule;
            initialize();
        }

        /**
         * Providers are assigned so each exists before a factory captures it. The handler factory,
         * amount formatter, context and billing manager come before expenses. Permissions and the
         * link processor come before main, the date formatter before report, and contacts before
         * refer. The validator and gallery params come before edit.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            // The Navigator is first because nearly every later factory here takes it.
            this.navigatorProvider =
                DoubleCheck.provider(ActivityModule_ProvidesNavigatorFactory.create(activityModule));
            // Made before the expenses and report presenter factories that take it.
            this.fabAndBottomStateHandlerFactory = FabAndBottomStateHandler_Factory.create(busProvider, resourcesProvider);
            // The amount formatter is needed by expenses, report, the row presenters, the
            // validator and EditPresenter.
            this.amountFormatterProvider =
                DoubleCheck.provider(FormattingModule_ProvideAmountFormatterFactory.create(formattingModule, userInteractorProvider));
            // The activity context is cached here only to feed the billing manager factory.
            this.contextProvider =
                DoubleCheck.provider(ActivityModule_ProvidesContextFactory.create(activityModule));
            // Assigned before the expenses presenter, the only presenter in this component that
            // takes the billing manager.
            this.billingManagerProvider =
                DoubleCheck.provider(BillingModule_ProvidesBillingManagerFactory.create(billingModule, contextProvider, oneTapKitProvider));
            // The expenses presenter takes eleven providers. It is the presenter shared most
            // widely here: activity, fragment, summary, promo, email-in, refer dialog and several
            // row holders.
            this.expensesPresenterProvider = DoubleCheck.provider(
                ExpensesPresenter_Factory.create(navigatorProvider, resourcesProvider, preferencesProvider,
                    trackerProvider, fabAndBottomStateHandlerFactory, busProvider, receiptInteractorProvider,
                    userInteractorProvider, dataInteractorProvider, amountFormatterProvider, billingManagerProvider));
            // Assigned before the main, refer, settings and edit presenter factories, which all
            // capture it.
            this.permissionsManagerProvider = DoubleCheck.provider(ActivityModule_ProvidesPermissionsManagerFactory.create(activityModule));
            // Same inputs as the onboarding link processor, but built on this component's
            // Navigator.
            this.linkProcessorFactory = DeepLinkModule_ProvideLinkProcessorFactory.create(deepLinkModule,
                userInteractorProvider, dataInteractorProvider, preferencesProvider, resourcesProvider,
                navigatorProvider, trackerProvider);
            // MainPresenter also serves as input to the card, recent and all-receipt row
            // presenters, which call mainPresenterProvider.get() and therefore share it.
            this.mainPresenterProvider =
                DoubleCheck.provider(MainPresenter_Factory.create(navigatorProvider, resourcesProvider,
                    preferencesProvider, trackerProvider,busProvider, permissionsManagerProvider,
                    dataInteractorProvider, userInteractorProvider,receiptInteractorProvider, linkProcessorFactory));
            // The date formatter must come before the report and settings presenters and before
            // EditPresenter.
            this.dateFormatterProvider =
                DoubleCheck.provider(FormattingModule_ProvideDateFormatterFactory.create(formattingModule, userInteractorProvider));
            // The report presenter is shared by the reports fragment, the summary view, the
            // category holders and the download dialog.
            this.reportPresenterProvider = DoubleCheck.provider(ReportPresenter_Factory.create(navigatorProvider, resourcesProvider,
                busProvider, fabAndBottomStateHandlerFactory, preferencesProvider, userInteractorProvider,
                dataInteractorProvider, amountFormatterProvider, dateFormatterProvider));
            // The contacts manager is needed only by the refer presenter.
            this.contactsManagerProvider = DoubleCheck.provider(ActivityModule_ProvideContactsManagerFactory.create(activityModule));
            // The refer presenter is shared by MainActivity and ReferAFriendDialogView.
            this.referPresenterProvider = DoubleCheck.provider(ReferPresenter_Factory.create(
                navigatorProvider, resourcesProvider, permissionsManagerProvider, contactsManagerProvider,
                trackerProvider, userInteractorProvider, dataInteractorProvider));
            // The settings presenter is shared by SettingsMainFragment and SettingsFragment.
            this.settingsPresenterProvider = DoubleCheck.provider(SettingsPresenter_Factory.create(navigatorProvider,
                resourcesProvider, trackerProvider, preferencesProvider, permissionsManagerProvider,
                busProvider, authInteractorProvider, userInteractorProvider, dataInteractorProvider, dateFormatterProvider));
            // The validator needs amountFormatterProvider, assigned earlier. EditPresenter and the
            // split presenter use it.
            this.amountValidatorProvider = DoubleCheck.provider(FormattingModule_ProvideAmountValidatorFactory.create(formattingModule, amountFormatterProvider));
            // The export presenter is used only by ExportDialogFragment.
            this.exportPresenterProvider = DoubleCheck.provider(ExportPresenter_Factory.create(navigatorProvider, resourcesProvider, dataInteractorProvider, userInteractorProvider));
            // Gallery params must be set before the EditPresenter factory below.
            this.galleryParamsProvider = DoubleCheck.provider(EditModule_ProvideGalleryParamsFactory.create(editModule, resourcesProvider));
            // Wired the same way as EditSubcomponentImpl's presenter, but cached in this component
            // as a separate object.
            this.editPresenterProvider = DoubleCheck.provider(EditPresenter_Factory.create(dataInteractorProvider,
                receiptInteractorProvider,  userInteractorProvider, amountValidatorProvider,
                amountFormatterProvider, dateFormatterProvider, resourcesProvider,navigatorProvider,
                editCacheProvider,galleryParamsProvider, picassoProvider,trackerProvider, permissionsManagerProvider));
        }

        /**
         * Delegates to the helper that injects three presenters and a new deep link resolver.
         */
        @Override
        public void inject(MainActivity mainActivity) {
            injectMainActivity(mainActivity);
        }

        @Override
        public void inject(ExpensesFragment expensesFragment) {
            injectExpensesFragment(expensesFragment);
        }

        @Override
        public void inject(ReportsFragment reportsFragment) {
            injectReportsFragment(reportsFragment);
        }

        @Override
        public void inject(SettingsMainFragment settingsMainFragment) {
            injectSettingsMainFragment(settingsMainFragment);
        }

        @Override
        public void inject(SummaryView summaryView) {
            injectSummaryView(summaryView);
        }

        @Override
        public void inject(PrimePromoView primePromoView) {
            injectPrimePromoView(primePromoView);
        }

        @Override
        public void inject(EmailInView emailInView) {
            injectEmailInView(emailInView);
        }

        @Override
        public void inject(ReferAFriendDialogView referAFriendDialogView) {
            injectReferAFriendDialogView(referAFriendDialogView);
        }

        /**
         * Delegates; each holder gets a new row presenter and the shared expenses presenter.
         */
        @Override
        public void inject(RecentReceiptsAdapter.RecentReceiptHolder recentReceiptHolder) {
            injectRecentReceiptHolder(recentReceiptHolder);
        }

        @Override
        public void inject(ReportsCategoryAdapter.ReportCategoryHolder reportCategoryHolder) {
            injectReportCategoryHolder(reportCategoryHolder);
        }

        @Override
        public void inject(SettingsFragment settingsFragment) {
            injectSettingsFragment(settingsFragment);
        }

        @Override
        public void inject(ExportDialogFragment exportDialogFragment) {
            injectExportDialogFragment(exportDialogFragment);
        }

        /**
         * EditFragment injected here gets this component's EditPresenter, not the one from
         * EditSubcomponentImpl.
         */
        @Override
        public void inject(EditFragment editFragment) {
            injectEditFragmentFromMain(editFragment);
        }

        @Override
        public void inject(ReportsDownloadDialogFragment reportsDownloadDialogFragment) {
            injectReportsDownloadDialogFragment(reportsDownloadDialogFragment);
        }

        @Override
        public void inject(ReportsSummaryView reportsSummaryView){
            injectReportsSummaryView(reportsSummaryView);
        }

        /**
         * Delegates; each processing holder gets its own presenter from the main module.
         */
        @Override
        public void inject(ProcessingReceiptsAdapter.ProcessingReceiptHolder processingReceiptHolder) {
            injectProcessingReceiptHolder(processingReceiptHolder);
        }

        @Override
        public void inject(ReceiptImageView receiptImageView) {

        }

        @Override
        public void inject(AddReceiptDialogFragment addReceiptDialogFragment) {
            injectAddReceiptDialogFragment(addReceiptDialogFragment);
        }

        @Override
        public void inject(ReceiptInfoView receiptInfoView) {

        }

        @Override
        public void inject(AllReceiptsAdapter.ReceiptHolder receiptHolder) {
            injectReceiptHolder(receiptHolder);
        }

        @Override
        public void inject(CategoryReceiptsAdapter.CategoryReceiptHolder categoryReceiptHolder) {

        }

        /**
         * Delegates; each card holder gets a newly made CardPresenter.
         */
        @Override
        public void inject(CardHolder cardHolder) {
            injectCardHolder(cardHolder);
        }

        @Override
        public void inject(AllReceiptsAdapter.FooterHolder footerHolder) {
            injectFooterHolder(footerHolder);
        }

        /**
         * Delegates to the helper that builds a new split presenter from this component's
         * formatter and validator.
         */
        @Override
        public void inject(SplitReceiptDialogFragment splitReceiptDialogFragment) {
            injectSplitReceiptDialogFragmentFromMain(splitReceiptDialogFragment);
        }

        /**
         * Injects main, expenses and refer presenters, each cached, so a first get() may build it
         * and its dependencies. It then adds a deep link resolver built fresh for this activity.
         */
        @CanIgnoreReturnValue
        private MainActivity injectMainActivity(MainActivity instance) {
            MainActivity_MembersInjector.injectMainPresenter(instance, mainPresenterProvider.get());
            MainActivity_MembersInjector.injectExpensesPresenter(instance, expensesPresenterProvider.get());
            MainActivity_MembersInjector.injectReferPresenter(instance, referPresenterProvider.get());
            MainActivity_MembersInjector.injectDeeplinkResolver(instance, createDeeplinkResolver());
            return instance;
        }

        /**
         * Constructed directly on each call from cached navigation, tracking, resources, the user
         * interactor and the permissions manager. Repeated injections get different resolvers over
         * the same collaborators.
         */
        private DeeplinkResolver createDeeplinkResolver() {
            return new DeeplinkResolver(
                navigatorProvider.get(),
                trackerProvider.get(),
                resourcesProvider.get(),
                userInteractorProvider.get(),
                permissionsManagerProvider.get()
            );
        }

        /**
         * Calls the module method directly with the cached main presenter, Navigator, resources
         * and data interactor. This component does not cache the result.
         */
        private CardPresenter createCardPresenter() {

            return MainModule_ProvideCardPresenterFactory.proxyProvideCardPresenter(mainModule,
                mainPresenterProvider.get(),
                navigatorProvider.get(),
                resourcesProvider.get(),
                dataInteractorProvider.get());

        }

        /**
         * The card holder receives whatever createCardPresenter returns for this call.
         */
        @CanIgnoreReturnValue
        private CardHolder injectCardHolder(CardHolder instance) {
            CardHolder_MembersInjector.injectPresenter(instance,createCardPresenter());
            return instance;
        }

        /**
         * The fragment shares the expenses presenter with MainActivity and gets the cached date
         * formatter.
         */
        @CanIgnoreReturnValue
        private ExpensesFragment injectExpensesFragment(ExpensesFragment instance) {
            ExpensesFragment_MembersInjector.injectPresenter(instance, expensesPresenterProvider.get());
            ExpensesFragment_MembersInjector.injectDateFormatter(instance, dateFormatterProvider.get());
            return instance;
        }

        /**
         * The reports fragment gets the shared report presenter.
         */
        @CanIgnoreReturnValue
        private ReportsFragment injectReportsFragment(ReportsFragment instance) {
            ReportsFragment_MembersInjector.injectPresenter(instance, reportPresenterProvider.get());
            return instance;
        }

        /**
         * Receives the settings presenter and the same cached Navigator that presenter was built
         * with.
         */
        @CanIgnoreReturnValue
        private SettingsMainFragment injectSettingsMainFragment(SettingsMainFragment instance) {
            SettingsMainFragment_MembersInjector.injectPresenter(instance, settingsPresenterProvider.get());
            SettingsMainFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
            return instance;
        }

        /**
         * Shares the settings presenter with SettingsMainFragment.
         */
        @CanIgnoreReturnValue
        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            SettingsFragment_MembersInjector.injectPresenter(instance, settingsPresenterProvider.get());
            return instance;
        }

        /**
         * The export dialog gets the cached export presenter.
         */
        @CanIgnoreReturnValue
        private ExportDialogFragment injectExportDialogFragment(ExportDialogFragment instance) {
            ExportDialogFragment_MembersInjector.injectPresenter(instance, exportPresenterProvider.get());
            return instance;
        }

        /**
         * The summary view gets both the expenses and main presenters, the same objects
         * MainActivity holds.
         */
        @CanIgnoreReturnValue
        private SummaryView injectSummaryView(SummaryView instance) {
            SummaryView_MembersInjector.injectPresenter(instance, expensesPresenterProvider.get());
            SummaryView_MembersInjector.injectMainPresenter(instance, mainPresenterProvider.get());
            return instance;
        }

        /**
         * Shares the report presenter with the reports fragment.
         */
        @CanIgnoreReturnValue
        private ReportsSummaryView injectReportsSummaryView(ReportsSummaryView instance) {
            ReportsSummaryView_MembersInjector.injectPresenter(instance, reportPresenterProvider.get());
            return instance;
        }

        /**
         * The promo view is driven by the shared expenses presenter.
         */
        @CanIgnoreReturnValue
        private PrimePromoView injectPrimePromoView(PrimePromoView instance) {
            PrimePromoView_MembersInjector.injectPresenter(instance, expensesPresenterProvider.get());
            return instance;
        }

        /**
         * The email-in view also uses the shared expenses presenter.
         */
        @CanIgnoreReturnValue
        private EmailInView injectEmailInView(EmailInView instance) {
            EmailInView_MembersInjector.injectPresenter(instance, expensesPresenterProvider.get());
            return instance;
        }

        /**
         * Sets five fields: expenses, refer and main presenters shared with MainActivity, the root
         * clipboard and this component's date formatter.
         */
        @CanIgnoreReturnValue
        private ReferAFriendDialogView injectReferAFriendDialogView(ReferAFriendDialogView instance) {
            ReferAFriendDialogView_MembersInjector.injectPresenter(instance, expensesPresenterProvider.get());
            ReferAFriendDialogView_MembersInjector.injectReferPresenter(instance, referPresenterProvider.get());
            ReferAFriendDialogView_MembersInjector.injectMainPresenter(instance,mainPresenterProvider.get());
            ReferAFriendDialogView_MembersInjector.injectClipboard(instance, clipboardProvider.get());
            ReferAFriendDialogView_MembersInjector.injectDateFormatter(instance, dateFormatterProvider.get());
            return instance;
        }

        /**
         * Calls the main module each time with the Navigator, resources, receipt and data
         * interactors, tracking and time utilities. The result is not cached here.
         */
        private ProcessingReceiptPresenter createProcessingReceiptPresenter() {
            return MainModule_ProvideProcessingReceiptsPresenterFactory.proxyProvideProcessingReceiptsPresenter(
                mainModule,
                navigatorProvider.get(),
                resourcesProvider.get(),
                receiptInteractorProvider.get(),
                trackerProvider.get(),
                dataInteractorProvider.get(),
                timeUtilsProvider.get());
        }

        /**
         * Every processing holder passed in gets the presenter made by that call.
         */
        @CanIgnoreReturnValue
        private ProcessingReceiptsAdapter.ProcessingReceiptHolder injectProcessingReceiptHolder (ProcessingReceiptsAdapter.ProcessingReceiptHolder instance) {
            ProcessingReceiptsAdapter_ProcessingReceiptHolder_MembersInjector.injectPresenter(instance, createProcessingReceiptPresenter());
            return instance;
        }

        /**
         * Calls the module with the shared main presenter, the amount formatter and time
         * utilities. Each call passes the module a fresh request.
         */
        private RecentReceiptPresenter createRecentReceiptPresenter() {
            return MainModule_ProvideRecentReceiptsPresenterFactory.proxyProvideRecentReceiptsPresenter(
                mainModule,
                mainPresenterProvider.get(),
                navigatorProvider.get(),
                resourcesProvider.get(),
                dataInteractorProvider.get(),
                amountFormatterProvider.get(),
                timeUtilsProvider.get());
        }

        /**
         * The holder gets a row presenter from the call above and the shared expenses presenter.
         */
        @CanIgnoreReturnValue
        private RecentReceiptsAdapter.RecentReceiptHolder injectRecentReceiptHolder(RecentReceiptsAdapter.RecentReceiptHolder instance) {
            RecentReceiptsAdapter_RecentReceiptHolder_MembersInjector.injectPresenter(instance,createRecentReceiptPresenter());
            RecentReceiptsAdapter_RecentReceiptHolder_MembersInjector.injectExpensesPresenter(instance,expensesPresenterProvider.get());
            return instance;
        }

        /**
         * The category holder gets the shared report presenter and the cached amount formatter.
         */
        @CanIgnoreReturnValue
        private ReportsCategoryAdapter.ReportCategoryHolder injectReportCategoryHolder(ReportsCategoryAdapter.ReportCategoryHolder instance) {
            ReportsCategoryAdapter_ReportCategoryHolder_MembersInjector.injectPresenter(instance,reportPresenterProvider.get());
            ReportsCategoryAdapter_ReportCategoryHolder_MembersInjector.injectAmountFormatter(instance, amountFormatterProvider.get());
            return instance;
        }

        /**
         * Built with new on each call from cached resources, formatter and validator, so each
         * split dialog has its own presenter.
         */
        private SplitReceiptPresenter createSplitReceiptPresenter() {
            return new SplitReceiptPresenter(
                resourcesProvider.get(),
                amountFormatterProvider.get(),
                amountValidatorProvider.get());
        }

        /**
         * Calls the module each time with the shared main presenter, Navigator, resources, data
         * interactor and amount formatter.
         */
        private AllReceiptPresenter createAllReceiptPresenter() {
            return MainModule_ProvideAllReceiptsPresenterFactory.proxyProvideAllReceiptsPresenter(
                mainModule,
                mainPresenterProvider.get(),
                navigatorProvider.get(),
                resourcesProvider.get(),
                dataInteractorProvider.get(),
                amountFormatterProvider.get());
        }

        /**
         * The receipt holder gets a row presenter from that call plus the shared expenses
         * presenter.
         */
        @CanIgnoreReturnValue
        private AllReceiptsAdapter.ReceiptHolder injectReceiptHolder(AllReceiptsAdapter.ReceiptHolder instance) {
            AllReceiptsAdapter_ReceiptHolder_MembersInjector.injectPresenter(instance, createAllReceiptPresenter());
            AllReceiptsAdapter_ReceiptHolder_MembersInjector.injectExpensesPresenter(instance, expensesPresenterProvider.get());
            return instance;
        }

        /**
         * Each SplitReceiptDialogFragment injected here gets a new split presenter.
         */
        @CanIgnoreReturnValue
        private SplitReceiptDialogFragment injectSplitReceiptDialogFragmentFromMain(SplitReceiptDialogFragment instance) {
            SplitReceiptDialogFragment_MembersInjector.injectPresenter(instance, createSplitReceiptPresenter());
            return instance;
        }

        /**
         * The download dialog shares the report presenter.
         */
        @CanIgnoreReturnValue
        private ReportsDownloadDialogFragment injectReportsDownloadDialogFragment(ReportsDownloadDialogFragment instance) {
            ReportsDownloadDialogFragment_MembersInjector.injectPresenter(instance, reportPresenterProvider.get());
            return instance;
        }

        /**
         * The add receipt dialog gets only the main presenter.
         */
        @CanIgnoreReturnValue
        private AddReceiptDialogFragment injectAddReceiptDialogFragment(AddReceiptDialogFragment instance) {
            AddReceiptDialogFragment_MembersInjector.injectMainPresenter(instance, mainPresenterProvider.get());
            return instance;
        }

        /**
         * The footer holder needs nothing but the root preferences.
         */
        @CanIgnoreReturnValue
        private AllReceiptsAdapter.FooterHolder injectFooterHolder(AllReceiptsAdapter.FooterHolder instance) {
            AllReceiptsAdapter_FooterHolder_MembersInjector.injectPreferences(instance, preferencesProvider.get());
            return instance;
        }

        /**
         * Every EditFragment injected through this component shares one EditPresenter.
         */
        @CanIgnoreReturnValue
        private EditFragment injectEditFragmentFromMain(EditFragment instance) {
            EditFragment_MembersInjector.injectPresenter(instance, editPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Receipt preview graph. It caches a Navigator, permissions manager, amount formatter,
     * validator and presenter; split dialogs get new presenters.
     */
    private final class ReceiptPreviewComponentImpl implements ReceiptPreviewComponent {
        private final ActivityModule activityModule;

        private Provider<Navigator> navigatorProvider;

        private Provider<PermissionsManager> permissionsManagerProvider;

        private final FormattingModule formattingModule;

        private Provider<AmountFormatter> amountFormatterProvider;

        private Provider<ReceiptPreviewPresenter> receiptPreviewPresenterProvider;

        private Provider<AmountValidator> amountValidatorProvider;

        /**
         * Rejects a null module of either kind before initializing.
         */
        private ReceiptPreviewComponentImpl(ActivityModule activityModule,
                                            FormattingModule formattingModule) {
            Preconditions.checkNotNull(activityModule);
            Preconditions.checkNotNull(formattingModule);
            this.activityModule = activityModule;
            this.formattingModule = formattingModule;
            initialize();
        }

        /**
         * The amount formatter must come before both the presenter and the validator. The
         * validator can follow the presenter because the presenter factory does not take it.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.navigatorProvider =
                DoubleCheck.provider(ActivityModule_ProvidesNavigatorFactory.create(activityModule));
            this.permissionsManagerProvider = DoubleCheck.provider(ActivityModule_ProvidesPermissionsManagerFactory.create(activityModule));
            // The formatter is built from this component's FormattingModule and the root user
            // interactor.
            this.amountFormatterProvider = DoubleCheck.provider(FormattingModule_ProvideAmountFormatterFactory.create(formattingModule, userInteractorProvider));
            // The preview presenter takes eight providers, including the receipt interactor and
            // the permissions manager.
            this.receiptPreviewPresenterProvider = DoubleCheck.provider(ReceiptPreviewPresenter_Factory.create(
                navigatorProvider, resourcesProvider, receiptInteractorProvider, permissionsManagerProvider,
                trackerProvider, preferencesProvider, dataInteractorProvider, amountFormatterProvider));
            // Wraps the cached amount formatter. It is used only by the split presenter in this
            // component.
            this.amountValidatorProvider = DoubleCheck.provider(FormattingModule_ProvideAmountValidatorFactory.create(formattingModule, amountFormatterProvider));
        }

        @Override
        public void inject(ReceiptPreviewActivity receiptPreviewActivity) {
            injectReceiptPreviewActivity(receiptPreviewActivity);
        }

        /**
         * Injects the root image loader and then the cached preview presenter.
         */
        @CanIgnoreReturnValue
        private ReceiptPreviewActivity injectReceiptPreviewActivity(ReceiptPreviewActivity instance) {
            ReceiptPreviewActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
            ReceiptPreviewActivity_MembersInjector.injectPresenter(instance, receiptPreviewPresenterProvider.get());
            return instance;
        }

        /**
         * Constructed on each call, so every split dialog in this component has its own presenter.
         */
        private SplitReceiptPresenter createSplitReceiptPresenter() {
            return new SplitReceiptPresenter(
                resourcesProvider.get(),
                amountFormatterProvider.get(),
                amountValidatorProvider.get());
        }

        @Override
        public void inject(SplitReceiptDialogFragment splitReceiptDialogFragment) {
            injectSplitReceiptDialogFragment(splitReceiptDialogFragment);
        }

        /**
         * Each dialog receives the presenter built by that call.
         */
        @CanIgnoreReturnValue
        private SplitReceiptDialogFragment injectSplitReceiptDialogFragment(SplitReceiptDialogFragment instance) {
            SplitReceiptDialogFragment_MembersInjector.injectPresenter(instance, createSplitReceiptPresenter());
            return instance;
        }
    }

    /**
     * Profile graph. One ProfilePresenter is shared by the fragment, the VAT and address dialogs
     * and the activity.
     */
    private final class ProfileComponentImpl implements ProfileComponent {
        private final ActivityModule activityModule;

        private Provider<Navigator> navigatorProvider;

        private Provider<PermissionsManager> permissionsManagerProvider;

        private Provider<ProfilePresenter> profilePresenterProvider;

        private ProfileComponentImpl(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            initialize();
        }

        /**
         * The Navigator and permissions manager are assigned before the presenter, which also
         * takes time utilities.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.navigatorProvider =
                DoubleCheck.provider(ActivityModule_ProvidesNavigatorFactory.create(activityModule));
            this.permissionsManagerProvider = DoubleCheck.provider(ActivityModule_ProvidesPermissionsManagerFactory.create(activityModule));
            this.profilePresenterProvider = DoubleCheck.provider(ProfilePresenter_Factory.create(
                navigatorProvider, resourcesProvider, preferencesProvider, trackerProvider,
                permissionsManagerProvider, userInteractorProvider, dataInteractorProvider, timeUtilsProvider));
        }

        @Override
        public void inject(ProfileFragment profileFragment) {
            injectProfileFragment(profileFragment);
        }

        @Override
        public void inject(VatDialogFragment vatDialogFragment) {
            injectVatDialogFragment(vatDialogFragment);
        }

        @Override
        public void inject(AddressDialogFragment addressDialogFragment) {
            injectAddressDialogFragment(addressDialogFragment);
        }

        @Override
        public void inject(ProfileActivity profileActivity) {
            injectProfileActivity(profileActivity);
        }

        /**
         * The fragment gets the shared profile presenter.
         */
        @CanIgnoreReturnValue
        private ProfileFragment injectProfileFragment(ProfileFragment instance) {
            ProfileFragment_MembersInjector.injectPresenter(instance, profilePresenterProvider.get());
            return instance;
        }

        /**
         * The VAT dialog acts through the same presenter as the fragment.
         */
        @CanIgnoreReturnValue
        private VatDialogFragment injectVatDialogFragment(VatDialogFragment instance) {
            VatDialogFragment_MembersInjector.injectPresenter(instance, profilePresenterProvider.get());
            return instance;
        }

        /**
         * The address dialog acts through that same presenter.
         */
        @CanIgnoreReturnValue
        private AddressDialogFragment injectAddressDialogFragment(AddressDialogFragment instance) {
            AddressDialogFragment_MembersInjector.injectPresenter(instance, profilePresenterProvider.get());
            return instance;
        }

        /**
         * The activity gets the shared presenter and the root image loader.
         */
        @CanIgnoreReturnValue
        private ProfileActivity injectProfileActivity(ProfileActivity instance) {
            ProfileActivity_MembersInjector.injectPresenter(instance, profilePresenterProvider.get());
            ProfileActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
            return instance;
        }
    }

    /**
     * Refer screen graph, separate from the refer presenter in MainComponentImpl.
     */
    private final class ReferComponentImpl implements ReferComponent {
        private final ActivityModule activityModule;

        private Provider<Navigator> navigatorProvider;

        private Provider<PermissionsManager> permissionsManagerProvider;

        private Provider<ContactsManager> contactsManagerProvider;

        private Provider<ReferPresenter> referPresenterProvider;

        private ReferComponentImpl(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            initialize();
        }

        /**
         * Permissions and contacts managers are assigned before the presenter, which captures
         * both.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.navigatorProvider =
                DoubleCheck.provider(ActivityModule_ProvidesNavigatorFactory.create(activityModule));
            this.permissionsManagerProvider = DoubleCheck.provider(ActivityModule_ProvidesPermissionsManagerFactory.create(activityModule));
            this.contactsManagerProvider = DoubleCheck.provider(ActivityModule_ProvideContactsManagerFactory.create(activityModule));
            this.referPresenterProvider = DoubleCheck.provider(ReferPresenter_Factory.create(navigatorProvider,
                resourcesProvider, permissionsManagerProvider, contactsManagerProvider, trackerProvider,
                userInteractorProvider, dataInteractorProvider));
        }

        @Override
        public void inject(ReferActivity referActivity) {
            injectReferActivity(referActivity);
        }

        /**
         * The activity gets the cached refer presenter and the root clipboard.
         */
        @CanIgnoreReturnValue
        private ReferActivity injectReferActivity(ReferActivity instance) {
            ReferActivity_MembersInjector.injectPresenter(instance, referPresenterProvider.get());
            ReferActivity_MembersInjector.injectClipboard(instance, clipboardProvider.get());
            return instance;
        }
    }
}
