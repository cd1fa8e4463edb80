/*
 * Activity-scoped Dagger subcomponent for the main screen, created by ApplicationComponent.plus
 * from six modules. One instance injects the main activity together with the fragments, dialogs,
 * custom views and adapter view holders it lists. All of them therefore get the same
 * activity-scoped objects from a single graph. Dagger does not construct these targets, so each
 * must pass itself to the matching inject method before its injected fields are read.
 */
package io.onetap.app.receipts.uk.inject.component;

import dagger.Subcomponent;

import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.adapter.AllReceiptsAdapter;
import io.onetap.app.receipts.uk.adapter.CardHolder;
import io.onetap.app.receipts.uk.adapter.CategoryReceiptsAdapter;
import io.onetap.app.receipts.uk.adapter.ProcessingReceiptsAdapter;
import io.onetap.app.receipts.uk.adapter.RecentReceiptsAdapter;
import io.onetap.app.receipts.uk.adapter.report.ReportsCategoryAdapter;
import io.onetap.app.receipts.uk.edit.EditFragment;
import io.onetap.app.receipts.uk.fragment.AddReceiptDialogFragment;
import io.onetap.app.receipts.uk.fragment.ExpensesFragment;
import io.onetap.app.receipts.uk.fragment.ExportDialogFragment;
import io.onetap.app.receipts.uk.fragment.ReportsDownloadDialogFragment;
import io.onetap.app.receipts.uk.fragment.ReportsFragment;
import io.onetap.app.receipts.uk.fragment.SettingsFragment;
import io.onetap.app.receipts.uk.fragment.SettingsMainFragment;
import io.onetap.app.receipts.uk.fragment.SplitReceiptDialogFragment;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.inject.module.BillingModule;
import io.onetap.app.receipts.uk.inject.module.DeepLinkModule;
import io.onetap.app.receipts.uk.inject.module.EditModule;
import io.onetap.app.receipts.uk.inject.module.FormattingModule;
import io.onetap.app.receipts.uk.inject.module.MainModule;
import io.onetap.app.receipts.uk.view.EmailInView;
import io.onetap.app.receipts.uk.view.PrimePromoView;
import io.onetap.app.receipts.uk.view.ReceiptImageView;
import io.onetap.app.receipts.uk.view.ReceiptInfoView;
import io.onetap.app.receipts.uk.view.ReferAFriendDialogView;
import io.onetap.app.receipts.uk.view.ReportsSummaryView;
import io.onetap.app.receipts.uk.view.SummaryView;

/**
 * Each of these six modules is a parameter of ApplicationComponent's factory for this
 * subcomponent. A module with no no-argument constructor has to be supplied there.
 */
@Subcomponent(modules = {
    MainModule.class,
    EditModule.class,
    ActivityModule.class,
    DeepLinkModule.class,
    FormattingModule.class,
    BillingModule.class
})
@Scopes.ActivityScoped
public interface MainComponent {

  void inject(MainActivity mainActivity);

  void inject(ExpensesFragment expensesFragment);

  void inject(ReportsFragment reportsFragment);

  void inject(SummaryView summaryView);

  void inject(ReportsSummaryView reportsSummaryView);

  // EditFragment and the split dialog are also members of EditSubcomponent. Both graphs include
  // EditModule and FormattingModule, which supply their bindings.
  void inject(EditFragment editFragment);

  void inject(SplitReceiptDialogFragment fragment);

  // View holders need their own inject methods because Dagger injects only the exact declared
  // type. Injecting an adapter does not reach the holders it creates.
  void inject(RecentReceiptsAdapter.RecentReceiptHolder recentReceiptHolder);

  void inject(AllReceiptsAdapter.ReceiptHolder receiptHolder);

  void inject(ProcessingReceiptsAdapter.ProcessingReceiptHolder processingReceiptHolder);

  void inject(AllReceiptsAdapter.FooterHolder footerHolder);

  void inject(CategoryReceiptsAdapter.CategoryReceiptHolder categoryReceiptHolder);

  void inject(ReportsCategoryAdapter.ReportCategoryHolder reportCategoryHolder);

  void inject(ReceiptImageView receiptImageView);

  void inject(ExportDialogFragment exportDialogFragment);

  void inject(AddReceiptDialogFragment addReceiptDialogFragment);

  // CardHolder is injected by its own type here, unlike the other holders, which are declared as
  // nested adapter classes.
  void inject(CardHolder cardHolder);

  void inject(ReceiptInfoView receiptInfoView);

  void inject(PrimePromoView primePromoView);

  void inject(EmailInView emailInView);

  void inject(SettingsFragment settingsFragment);

  void inject(SettingsMainFragment settingsMainFragment);

  void inject(ReferAFriendDialogView referAFriendDialogView);

  void inject(ReportsDownloadDialogFragment reportsDownloadDialogFragment);
}
