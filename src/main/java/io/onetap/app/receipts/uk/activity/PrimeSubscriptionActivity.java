/*
 * Shows the subscription packages as tabs over a ViewPager, with monthly, yearly and
 * single-purchase buttons, and acts as the view for PrimeSubscriptionPresenter. The presenter
 * drives the screen. It adds tabs one at a time, then calls finishTabsSetup to style each tab and
 * pick the first one shown, and it fills in the button text and visibility. Taps and tab
 * selections go straight back to the presenter. Purchases run through BillingManager, which holds
 * one billing subscription at a time and disposes it on destroy. Errors are shown as a toast, as a
 * load-error text or as a dialog that closes the screen.
 */
package io.onetap.app.receipts.uk.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.tabs.TabLayout;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.adapter.PrimePackagePagerAdapter;
import io.onetap.app.receipts.uk.billing.BillingManager;
import io.onetap.app.receipts.uk.fragment.GenericDialogFragment;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.component.PrimeSubscriptionComponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.inject.module.BillingModule;
import io.onetap.app.receipts.uk.mvp.presenter.PrimeSubscriptionPresenter;
import io.onetap.app.receipts.uk.mvp.view.PrimeSubscriptionMvpView;
import io.onetap.app.receipts.uk.util.ViewUtils;
import io.onetap.app.receipts.uk.view.PrimePackageButton;
import io.onetap.app.receipts.uk.view.PrimePackageSingleButton;
import io.onetap.app.receipts.uk.view.PrimeTabView;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("Convert2MethodRef")
public class PrimeSubscriptionActivity extends BaseActivity<PrimeSubscriptionComponent>
        implements PrimeSubscriptionMvpView, TabLayout.OnTabSelectedListener {
    @BindView(R.id.tabs) public TabLayout tabs;
    @BindView(R.id.tabs_pager) public ViewPager tabsPager;
    @BindView(R.id.horizontal_loading_bar) public ProgressBar horizontalLoadingBar;
    @BindView(R.id.button_monthly) public PrimePackageButton primeMonthlyBtn;
    @BindView(R.id.button_yearly) public PrimePackageButton primeYearlyBtn;
    @BindView(R.id.button_single) public PrimePackageSingleButton primeSingleBtn;
    @BindView(R.id.error_fetching_data) public TextView dataFetchErrorText;

    @Inject public BillingManager billingManager;
    @Inject public PrimeSubscriptionPresenter presenter;

    /**
     * Created on the first addPrimeTab and dropped by clearPrimeTabs; null means no adapter is
     * attached.
     */
    public PrimePackagePagerAdapter pagerAdapter;
    public PrimeSubscriptionComponent component;

    /**
     * Intent extra naming the package whose tab should open first; setupIntent writes it and
     * finishTabsSetup reads it.
     */
    public static final String PRIME_PACKAGE_NAME = "prime_package_name";
    /**
     * Subscription to the latest billing flow; null until the first purchase, replaced on each
     * purchase and disposed in onDestroy.
     */
    public Disposable purchaseDisposable = null;

    @Override
    public void addPrimeTab(String tabName) {
        // The first tab after creation, or after clearPrimeTabs, builds a fresh adapter and links
        // the tab strip to the pager, so the strip mirrors the adapter's pages.
        if (pagerAdapter == null) {
            pagerAdapter = new PrimePackagePagerAdapter(getApplication());
            tabsPager.setAdapter(pagerAdapter);
            tabs.addOnTabSelectedListener(this);
            tabs.setupWithViewPager(tabsPager);
        }
        pagerAdapter.addItem(tabName);
    }

    @Override
    public void clearPrimeTabs() {
        if (pagerAdapter != null) {
            // Detaching the adapter empties the pager, and nulling the field makes the next
            // addPrimeTab build a new one.
            tabsPager.setAdapter(null);
            pagerAdapter = null;
        }
    }

    @Override
    public void hideLoading() {
        horizontalLoadingBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void finishTabsSetup(List<String> tabLocalTitles, List<String> allPackageNames) {
        final Intent intent = getIntent();
        int tabIndexToSelect = -1;
        // Null when the screen was opened without setupIntent; then no tab matches and the
        // fallback below applies.
        String packageNameSelection = intent.getStringExtra(PRIME_PACKAGE_NAME);
        for (int i = 0; i < tabLocalTitles.size(); i++) {
            // getTabAt(i) is used without a null check, so at least as many tabs must exist as
            // there are titles; allPackageNames must be at least as long as tabLocalTitles because
            // both are read with the same index.
            TabLayout.Tab newTab = tabs.getTabAt(i).setCustomView(R.layout.prime_tab_view);
            ((PrimeTabView) newTab.getCustomView()).setTitle(tabLocalTitles.get(i));
            ((PrimeTabView) newTab.getCustomView()).setSubtitle(allPackageNames.get(i));
            // If several package names match, the last matching index wins.
            if (packageNameSelection != null && packageNameSelection.equals(allPackageNames.get(i))) {
                tabIndexToSelect = i;
            }
        }

        // With no match the index stays -1 and the middle tab is used: 3 tabs give 3 / 2 = 1, the
        // second tab, and 4 tabs give index 2.
        if (tabIndexToSelect < 0 || tabIndexToSelect >= tabs.getTabCount()) {
            tabIndexToSelect = tabs.getTabCount() / 2;
        }
        TabLayout.Tab tabAt = tabs.getTabAt(tabIndexToSelect);
        // With no tabs the fallback index is 0 and getTabAt returns null, so nothing is selected.
        if (tabAt != null) {
            tabAt.select();
        }
    }

    @Override
    public void initiatePurchase(SkuDetails skuDetails) {
        // Disposing the previous flow first means only the latest purchase's result reaches the
        // presenter.
        if (purchaseDisposable != null) {
            purchaseDisposable.dispose();
        }
        // A purchase goes to the presenter; an error goes with the SKU.
        purchaseDisposable = billingManager.billingFlow(this, skuDetails)
                .subscribe((purchase) -> {
                    presenter.handlePurchase(purchase);
                }, (error) -> {
                    reportBillingError(skuDetails, error);
                });
    }

    /**
     * Declared to throw so it can be called from the RxJava error consumer; it passes the SKU id
     * so the presenter knows which product failed.
     */
    private void reportBillingError(SkuDetails skuDetails, Throwable error) throws Exception {
        presenter.handleBillingError(error, skuDetails.getSku());
    }

    @Override
    public void injectDependencies(ApplicationComponent applicationComponent) {
        // Builds this screen's subcomponent from the activity and billing modules, fills the
        // @Inject fields and keeps the component for getComponent.
        component = applicationComponent.plus(new ActivityModule(this), new BillingModule());
        component.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setTabletOrientation(this);
        setContentView(R.layout.activity_subscription);
        ButterKnife.bind(this);
        // Keeps two pages on each side of the current one alive, so swiping between nearby
        // packages does not rebuild them.
        tabsPager.setOffscreenPageLimit(2);
        // Views are bound before the presenter attaches, so any callback the presenter makes
        // during bindView finds the fields set.
        presenter.bindView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (purchaseDisposable != null) {
            // cancel any in progress billing flow
            purchaseDisposable.dispose();
        }
        // Detaches the view so the presenter stops calling into this destroyed activity.
        presenter.unbindView();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setMonthlyButtonContent(String name, String price) {
        primeMonthlyBtn.setName(name);
        primeMonthlyBtn.setPrice(price);
    }

    @Override
    public void setMonthlyButtonDiscountLabel(@Nullable String discountLabel) {
        primeMonthlyBtn.setDiscount(discountLabel);
    }

    @Override
    public void setMonthlyButtonDiscountVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the view's space, so hiding a label or a button does
        // not shift the layout; the other visibility setters do the same.
        primeMonthlyBtn.setDiscountVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setMonthlyButtonVisible(boolean visible) {
        primeMonthlyBtn.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setSingleButtonContent(String name, String price, String strikethroughPrice) {
        primeSingleBtn.setName(name);
        primeSingleBtn.setPrice(price);
        primeSingleBtn.setStrikethroughPrice(strikethroughPrice);
    }

    @Override
    public void setSingleButtonVisible(boolean visible) {
        primeSingleBtn.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setYearlyButtonContent(String name, String price) {
            primeYearlyBtn.setName(name);
            primeYearlyBtn.setPrice(price);
    }

    @Override
    public void setYearlyButtonDiscountLabel(@Nullable String discountLabel) {
            primeYearlyBtn.setDiscount(discountLabel);
    }

    @Override
    public void setYearlyButtonDiscountVisible(boolean visible) {
            primeYearlyBtn.setDiscountVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setYearlyButtonVisible(boolean visible) {
            primeYearlyBtn.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showError(String message, String actionButton, Runnable action) {
        // The action button and its callback are dropped; only the message goes to the
        // one-argument showError.
        showError(message);
    }

    @Override
    public void showErrorDialog(String title, String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        // Dismissing the dialog closes the whole screen through finishOnDialogDismiss.
        builder.setNegativeButton(R.string.dismiss, this::finishOnDialogDismiss);
        GenericDialogFragment genericDialogFragment = new GenericDialogFragment();
        // The built dialog is wrapped in GenericDialogFragment and shown under the tag
        // "payment_dialog".
        genericDialogFragment.setDialog(builder.create());
        showDialog(genericDialogFragment, "payment_dialog");
    }

    @Override
    public void showLoading() {
        horizontalLoadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingError() {
        dataFetchErrorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showShortToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void finishOnDialogDismiss(DialogInterface dialogInterface, int which) {
        finish();
    }

    /**
     * Opens this screen with a package name that finishTabsSetup will preselect; a null or unknown
     * name falls back to the middle tab.
     */
    public static Intent setupIntent(Context context, String packageName) {
        return new Intent(context, PrimeSubscriptionActivity.class)
                .putExtra(PRIME_PACKAGE_NAME, packageName);
    }

    @OnClick(R.id.button_monthly)
    public void onMonthlyButtonClick() {
        // Button taps only forward to the presenter; the screen changes no state of its own here.
        presenter.onMonthlyClicked();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) { }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Passes the tab's position, the same index finishTabsSetup used to title the tabs.
        presenter.onTabSelected(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) { }

    @OnClick(R.id.button_yearly)
    public void onYearlyButtonClick() {
        presenter.onYearlyClicked();
    }

    @OnClick(R.id.button_single)
    public void onSingleButtonClick() {
        presenter.onSingleClicked();
    }

    @Override
    public PrimeSubscriptionComponent getComponent() {
        return component;
    }
}
