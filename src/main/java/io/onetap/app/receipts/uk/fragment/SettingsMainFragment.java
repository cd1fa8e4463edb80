/*
 * Hosts the settings screen and is the view half of a presenter pairing. It inflates its layout
 * and binds its views, then places a child settings fragment under the tag "settings_fragment".
 * Once its view exists, it gets the presenter from the host activity's component and binds to it.
 * The presenter then calls back to show the user, avatar, errors, progress and the
 * storage-permission dialogs. Many of those calls are forwarded to the child fragment, which is
 * looked up by that tag. Tapping the name, avatar or edit button opens the profile screen with a
 * shared-element transition, and destroying the view unbinds the presenter and clears the view
 * bindings.
 */
package io.onetap.app.receipts.uk.fragment;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.activity.ProfileActivity;
import io.onetap.app.receipts.uk.mvp.presenter.SettingsPresenter;
import io.onetap.app.receipts.uk.mvp.view.SettingsMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.DefaultPermissionsManager;
import io.onetap.app.receipts.uk.util.SettingsUtils;
import io.onetap.app.receipts.uk.util.Truss;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SettingsMainFragment extends Fragment implements SettingsMvpView {

    @Inject public SettingsPresenter presenter;
    @Inject public Navigator navigator;

    /**
     * Tells an Allow tap apart from any other way of closing the rationale dialog. It is reset to
     * false each time the dialog is shown, set to true only by onRationaleAllowClick, and read by
     * onRationaleDismissed.
     */
    public boolean rationaleAllowed;

    /**
     * Created once in onCreateView and reused by every showProgress/hideProgress pair.
     */
    public ProgressDialog progressDialog;

    @BindView(R.id.settings_coordinator) public View containerView;
    @BindView(R.id.user) public TextView userView;
    @BindView(R.id.avatar) public ImageView avatarView;
    /**
     * Text colour for the email line built in setUser.
     */
    @BindColor(R.color.color_primary_main_dark) public int greenDark;

    /**
     * Set by ButterKnife.bind in onCreateView. Calling unbind() on it clears the bound fields and
     * click listeners, and calling it a second time throws.
     */
    public Unbinder unbinder;

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState); // before the child's setup uses the presenter
        ((MainActivity) getActivity()).getComponent().inject(this);
        // Bound only after injection, because from here on the presenter may call any view method
        // below.
        presenter.bindView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings_main, container, false);
        // Binds the fields before anything in this method or the presenter reads them.
        unbinder = ButterKnife.bind(this, root);

        // The tag given here is the one that setSaveReceiptsAsPhotos, showExportDialog and the
        // hide methods use to find the child. commit() schedules the transaction rather than
        // running it at once.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.settings_container, SettingsFragment.newInstance(), "settings_fragment")
                .commit();

        progressDialog = new ProgressDialog(getContext());

        return root;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // presenter is still null if the view is destroyed before onViewCreated runs.
        if (presenter != null) {
            presenter.unbindView();
        }
        // Must run only once per bind, since the binding's unbind throws when its bindings are
        // already cleared.
        unbinder.unbind();
    }

    /**
     * One handler serves all three views, so each of them opens the profile screen the same way.
     */
    @OnClick({
            R.id.btn_edit,
            R.id.user,
            R.id.avatar })
    public void onEditClick() {
        Intent intent = new Intent(getContext(), ProfileActivity.class);

        // Each pair maps a view to a transition name. The status and navigation bar backgrounds
        // are added only when the activity's window has them, and the avatar is always added last,
        // so the list holds one to three entries.
        List<Pair<View, String>> pairs = new ArrayList<>();
        View statusBar = getActivity().findViewById(android.R.id.statusBarBackground);
        if (statusBar != null) {
            pairs.add(Pair.create(statusBar, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));
        }

        View navigationBar = getActivity().findViewById(android.R.id.navigationBarBackground);
        if (navigationBar != null) {
            pairs.add(Pair.create(navigationBar, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME));
        }

        pairs.add(Pair.create(avatarView, avatarView.getTransitionName()));

        // Converts the list to the array form that makeSceneTransitionAnimation takes; the size of
        // the array matches the list.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), pairs.toArray(new Pair[pairs.size()]));
        startActivity(intent, options.toBundle());

        // Tracked after the activity has been started.
        presenter.trackUserProfileTapped();
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes on only the request code and the grant results; the permission names are not
        // forwarded.
        presenter.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override public void setAvatar(String url) {
        // Returns without loading when the fragment is detached, since there is no context to load
        // into.
        if (getContext() == null) return;
        Picasso.get().load(url).into(avatarView);
    }

    @Override public void setSaveReceiptsAsPhotos(boolean shouldSave) {
        // If the child is not found under its tag, the value is dropped and nothing is shown.
        SettingsFragment settingsFragment = (SettingsFragment) getChildFragmentManager().findFragmentByTag("settings_fragment");
        if (settingsFragment != null) {
            settingsFragment.setSaveReceiptsAsPhotos(shouldSave);
        }
    }

    @Override public void setUser(String userName, String emailAddress, boolean emailAddressVerified) {
        Truss truss = new Truss();

        if (emailAddressVerified) {
            truss.pushSpan(new UnderlineSpan());
        }

        truss.append(userName);
        truss.append("\n");

        if (emailAddressVerified) {
            truss.popSpan();
        }

        truss.pushSpan(new RelativeSizeSpan(0.8f));
        truss.pushSpan(new ForegroundColorSpan(greenDark));
        truss.append(emailAddress);

        userView.setText(truss.build());
    }

    @Override public void showError(String message, String actionName, Runnable callback) {
        // The action posts the callback to the main looper, so it runs as a later main-thread
        // message rather than inside the click dispatch.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The snackbar is indefinite, so it stays until its action is tapped or it is dismissed.
        // Every error shown this way is also tracked as an "Info" notification.
        Snackbar.make(containerView, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(actionName, view -> handler.post(callback))
                .show();

        presenter.trackNotification("Info", message);
    }

    @Override public void showExportDialog(String subject, String filePath) {
        SettingsFragment settingsFragment = (SettingsFragment) getChildFragmentManager().findFragmentByTag("settings_fragment");
        // Forwards to the child fragment found under "settings_fragment".
        settingsFragment.displayExportDialog(subject, filePath);
    }

    @Override public void showProgress(String message) {
        // The same dialog is reused, so only its message changes between calls.
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override @RequiresApi(api = Build.VERSION_CODES.M)
    public void showWriteExternalStoragePermissionDialog() {
        // WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE is the request code the presenter receives back through onRequestPermissionsResult.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, DefaultPermissionsManager.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
   }

    @Override public void showWriteExternalStorageRationaleDialog() {
        // Reset before showing so that an earlier Allow does not suppress this dialog's dismissal
        // callback.
        rationaleAllowed = false;
        // The dismiss listener fires after either button, after back, or after a tap outside the
        // dialog. Together with the flag, this means the presenter hears either the allow call or
        // the dismissed call for each showing, never both.
        new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AlertDialog))
                .setTitle(R.string.write_external_rationale_title)
                .setMessage(R.string.write_external_rationale_message)
                .setPositiveButton(R.string.allow, this::onRationaleAllowClick)
                .setNegativeButton(R.string.cancel, SettingsMainFragment::onRationaleCancelClick)
                .setOnDismissListener(this::onRationaleDismissed)
                .show();
    }

    @Override public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override public void hideAddIncome() {
        SettingsFragment settingsFragment = (SettingsFragment) getChildFragmentManager().findFragmentByTag("settings_fragment");
        settingsFragment.hideAddIncome();
    }

    @Override public void hideReferAFriend() {
        SettingsFragment settingsFragment = (SettingsFragment) getChildFragmentManager().findFragmentByTag("settings_fragment");
        settingsFragment.hideReferAFriend();
    }

    @Override public void hideShareWithAccountant() {
        SettingsFragment settingsFragment = (SettingsFragment) getChildFragmentManager().findFragmentByTag("settings_fragment");
        settingsFragment.hideShareWithAccountant();
    }

    @Override public void hideIncomeTax() {
        SettingsFragment settingsFragment = (SettingsFragment) getChildFragmentManager().findFragmentByTag("settings_fragment");
        settingsFragment.hideIncomeTax();
    }

    @Override public void openPermissionSettings() {
        // Delegates to SettingsUtils with the host activity.
        SettingsUtils.goToAppSettings(getActivity());
    }

    private void onRationaleAllowClick(DialogInterface dialog, int which) {
        // The button handler runs before the dialog is dismissed, so the flag is already true when
        // onRationaleDismissed checks it.
        rationaleAllowed = true;
        presenter.onWriteExternalRationaleAllowClick();
    }

    private void onRationaleDismissed(DialogInterface dialog) {
        if (!rationaleAllowed) presenter.onWriteExternalRationaleAllowDismissed();
    }

    public static SettingsMainFragment newInstance() {
        return new SettingsMainFragment();
    }

    /**
     * Left empty: a cancel needs no action of its own, because the dismiss listener reports it to
     * the presenter.
     */
    private static void onRationaleCancelClick(DialogInterface dialog, int which) {

    }

}
