/*
 * Builds the settings screen from R.xml.preferences and sends each preference click or switch
 * change to an injected SettingsPresenter. Public methods let other code hide preferences, set the
 * photo switch or show the export dialog. Injection and setupScreen happen in onCreatePreferences
 * when the activity's component already exists, and otherwise in onActivityCreated while presenter
 * is still null. setupScreen subscribes the unlimited-scans preference to two presenter streams;
 * those subscriptions are kept in fields and disposed in onDestroy.
 */
package io.onetap.app.receipts.uk.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.mvp.presenter.SettingsPresenter;
import io.onetap.app.receipts.uk.view.UnlimitedScansPreference;
import io.onetap.kit.util.Pair;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SettingsFragment extends PreferenceFragmentCompat {

  @Inject public SettingsPresenter presenter;
  public Disposable scansLeftDisposable;
  public Disposable primeDisposable;

  /**
   * pair.first becomes the scans-left text and pair.second the auto-scans text, and both are cast
   * to CharSequence. The throws clause lets this serve as an RxJava consumer.
   */
  public static void updateScansLeft(UnlimitedScansPreference unlimitedScansPreference,
      Pair pair) throws Exception {
    unlimitedScansPreference.setScansLeftText((CharSequence) pair.first);
    unlimitedScansPreference.setAutoScansViewText((CharSequence) pair.second);
  }

  public static void updateUnlimitedScansVisibility(UnlimitedScansPreference unlimitedScansPreference,
      Boolean prime) throws Exception {
    // Users who are not prime see the unlimited-scans view, and prime users have it hidden.
    if (!prime) {
      unlimitedScansPreference.setUnlimitedScansViewVisibility(true);
    } else {
      unlimitedScansPreference.setUnlimitedScansViewVisibility(false);
    }
  }

  public final void bindUnlimitedScans() {
    UnlimitedScansPreference unlimitedScansPreference =
        ((UnlimitedScansPreference) findPreference("key_unlimited_scans"));

    // The disposable is stored so that onDestroy can end the updates.
    scansLeftDisposable = presenter.getScansLeftLabel()
        .subscribe(pair -> updateScansLeft(unlimitedScansPreference, pair));

    primeDisposable = presenter.isPrime()
        .distinctUntilChanged()
        .subscribe(prime -> updateUnlimitedScansVisibility(unlimitedScansPreference, prime));

    // On API 24 and up the overload with flags is used; older versions only have the
    // single-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      unlimitedScansPreference.setUsersWentPrimeViewText(
          Html.fromHtml(presenter.getUsersWentPrimeLabel(), Html.FROM_HTML_MODE_LEGACY));
    } else {
      unlimitedScansPreference.setUsersWentPrimeViewText(
          Html.fromHtml(presenter.getUsersWentPrimeLabel()));
    }

    unlimitedScansPreference.setOnButtonUnlimitedScansClick(this::onUnlimitedScansButtonClick);
  }

  public void displayExportDialog(String title, String body) {
    ExportDialogFragment dialog = ExportDialogFragment.setup(title, body);
    dialog.show(getChildFragmentManager(), dialog.getTag());
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // A non-null presenter means onCreatePreferences has already injected and subscribed; skipping
    // here avoids a second subscription that would overwrite the stored disposables.
    if (presenter == null) {
      ((MainActivity) getActivity()).getComponent()
          .inject(this);

      setupScreen();
    }

    // Runs on every onActivityCreated, whichever path did the injection.
    presenter.refreshHomeData();
  }

  @Override public void onCreatePreferences(Bundle bundle, String rootKey) {
    // The resource must be loaded before any findPreference call below, or those calls find
    // nothing.
    addPreferencesFromResource(R.xml.preferences);

    // The component can still be null at this point; if so, onActivityCreated injects later.
    if (getActivity() != null && ((MainActivity) getActivity()).getComponent() != null) {
      ((MainActivity) getActivity()).getComponent()
          .inject(this);

      setupScreen();
    }

    // Each key below must exist in the preference XML, because the listener is set without a null
    // check.
    Preference savePhotos = findPreference("key_save_receipts_as_photos");
    savePhotos.setOnPreferenceChangeListener(this::onSaveReceiptsAsPhotosChange);

    Preference shareWithAccountant = findPreference("key_share_with_accountant");
    shareWithAccountant.setOnPreferenceClickListener(this::onShareWithAccountantClick);

    Preference export = findPreference("key_data_export");
    export.setOnPreferenceClickListener(this::onExportClick);

    Preference incomeTax = findPreference("key_income_tax");
    incomeTax.setOnPreferenceClickListener(this::onIncomeTaxClick);

    Preference logout = findPreference("key_logout");
    logout.setOnPreferenceClickListener(this::onLogoutClick);

    Preference legal = findPreference("key_legal");
    legal.setOnPreferenceClickListener(this::onLegalClick);

    Preference support = findPreference("key_support");
    support.setOnPreferenceClickListener(this::onSupportClick);

    Preference rate = findPreference("key_rate");
    rate.setOnPreferenceClickListener(this::onRateClick);

    Preference referAFriend = findPreference("key_refer_a_friend");
    referAFriend.setOnPreferenceClickListener(this::onReferAFriendClick);

    Preference emailIn = findPreference("key_email_in");
    emailIn.setOnPreferenceClickListener(this::onEmailInClick);

    Preference tags = findPreference("key_tags");
    tags.setOnPreferenceClickListener(this::onTagsClick);

    Preference addIncome = findPreference("key_add_income");
    addIncome.setOnPreferenceClickListener(this::onAddIncomeClick);
  }

  @Override public void onDestroy() {
    super.onDestroy();

    // Either field stays null if bindUnlimitedScans never ran.
    if (scansLeftDisposable != null) {
      scansLeftDisposable.dispose();
    }

    if (primeDisposable != null) {
      primeDisposable.dispose();
    }
  }

  public void hideAddIncome() {
    hidePreference("key_add_income");
  }

  public void hideIncomeTax() {
    hidePreference("key_income_tax");
  }

  public void hideReferAFriend() {
    hidePreference("key_refer_a_friend");
  }

  public void hideShareWithAccountant() {
    hidePreference("key_share_with_accountant");
  }

  /**
   * A key that is not found is ignored; a found preference is only hidden, not removed.
   */
  public final void hidePreference(String key) {
    Preference preference = findPreference(key);

    if (preference != null) {
      preference.setVisible(false);
    }
  }

  public void setSaveReceiptsAsPhotos(boolean checked) {
    SwitchPreference switchPreference =
        (SwitchPreference) findPreference("key_save_receipts_as_photos");
    switchPreference.setChecked(checked);
  }

  public final void setupScreen() {
    presenter.setupSettingsScreen();
    bindUnlimitedScans();
  }

  private boolean onAddIncomeClick(Preference preference) {
    presenter.onAddIncomeClick();
    // Returning true marks the click as handled.
    return true;
  }

  private boolean onEmailInClick(Preference preference) {
    presenter.onSettingsEmailInClick();
    return true;
  }

  private boolean onExportClick(Preference preference) {
    presenter.onExportClick();
    return true;
  }

  private boolean onIncomeTaxClick(Preference preference) {
    presenter.onIncomeTaxClick();
    return true;
  }

  private boolean onLegalClick(Preference preference) {
    presenter.onLegalClick();
    return true;
  }

  private boolean onLogoutClick(Preference preference) {
    presenter.onLogoutClick();
    return true;
  }

  private boolean onRateClick(Preference preference) {
    presenter.onRateClick();
    return true;
  }

  private boolean onReferAFriendClick(Preference preference) {
    presenter.onReferAFriendClick();
    return true;
  }

  private boolean onSaveReceiptsAsPhotosChange(Preference preference, Object on) {
    // The new value is read as text, so only "true" in any letter case gives true. Returning true
    // lets the switch keep the new state.
    presenter.onSaveReceiptsAsPhotosClick(Boolean.parseBoolean(on.toString()));
    return true;
  }

  private boolean onShareWithAccountantClick(Preference preference) {
    presenter.onShareWithAccountantClick();
    return true;
  }

  private boolean onSupportClick(Preference preference) {
    presenter.onSupportClick();
    return true;
  }

  private void onUnlimitedScansButtonClick(View view) {
    presenter.onUnLimitedScansClick();
  }

  private boolean onTagsClick(Preference preference) {
    presenter.onTagsClick();
    return true;
  }

  public static SettingsFragment newInstance() {
    return new SettingsFragment();
  }
}
