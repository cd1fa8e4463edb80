/*
 * Hosts the home screen and carries out the MainMvpView calls made by MainPresenter. It holds
 * three tab fragments (expenses, reports, settings) in one container, switches between them with
 * hide/show driven by the bottom bar, and on tablets adds a details pane. onCreate restores
 * activeFragmentTag, binds the views, adds the fragments synchronously, wires the bottom bar,
 * binds the presenter and only then acts on the intent extras. Tab switches go through
 * onBottomTabSelected, which shares activeFragmentTag and fragmentsReady with the back-stack
 * handling. Opening the camera animates the button and hands off to CameraRevealListener and
 * CircularRevealEndListener, while cameraOpening blocks back presses and further camera clicks.
 * Coach marks draw snapshots of views over a dimmed fade view.
 */
package io.onetap.app.receipts.uk.activity;

import android.Manifest.permission;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindColor;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.norderen.android.rbcamera.OneTapCamera;
import com.norderen.android.rbcamera.ResultFile;
import com.norderen.android.rbcamera.ResultFileSource;
import com.norderen.android.rbcamera.camera.modes.CameraMode;
import com.roughike.bottombar.BottomBar;
import com.swiftkey.cornedbeef.BubbleCoachMark;
import com.swiftkey.cornedbeef.CoachMark;
import com.tapadoo.alerter.Alerter;

import io.onetap.app.receipts.uk.ActivityRequestCodes;
import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.edit.EditFragment;
import io.onetap.app.receipts.uk.fragment.AddReceiptDialogFragment;
import io.onetap.app.receipts.uk.fragment.EmptyScreenFragment;
import io.onetap.app.receipts.uk.fragment.ExpensesFragment;
import io.onetap.app.receipts.uk.fragment.ReportsFragment;
import io.onetap.app.receipts.uk.fragment.SettingsMainFragment;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.component.MainComponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.inject.module.BillingModule;
import io.onetap.app.receipts.uk.inject.module.DeepLinkModule;
import io.onetap.app.receipts.uk.inject.module.EditModule;
import io.onetap.app.receipts.uk.inject.module.FormattingModule;
import io.onetap.app.receipts.uk.inject.module.MainModule;
import io.onetap.app.receipts.uk.mvp.presenter.DeeplinkResolver;
import io.onetap.app.receipts.uk.mvp.presenter.ExpensesPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.MainPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.ReferPresenter;
import io.onetap.app.receipts.uk.mvp.view.MainMvpView;
import io.onetap.app.receipts.uk.permissions.DefaultPermissionsManager;
import io.onetap.app.receipts.uk.util.CameraDefaults;
import io.onetap.app.receipts.uk.util.Truss;
import io.onetap.app.receipts.uk.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends BaseActivity<MainComponent> implements MainMvpView {

    /**
     * Key under which the tag-selection result carries the receipt uuid; onActivityResult reads it
     * for SELECT_RECEIPT_TAGS.
     */
    public static final String EXTRA_RECEIPT_UUID = "processing_receipt_id";
    public static final String CATEGORY_DETAILS_FRAGMENT_TAG = "category_details_fragment_tag";
    /**
     * Both EditFragment and EmptyScreenFragment go into the details container under this tag, so
     * each replace leaves exactly one fragment findable by it.
     */
    public static final String EDIT_RECEIPT_FRAGMENT_TAG = "edit_receipt_fragment_tag";
    /**
     * The three tab tags name the fragments and also the back stack entries pushed by
     * swapFragments; restoreTabFromBackStack maps those names back to tabs.
     */
    public static final String EXPENSES_FRAGMENT_TAG = "expenses_fragment";
    public static final String REPORTS_FRAGMENT_TAG = "reports_fragment";
    public static final String SETTINGS_FRAGMENT_TAG = "settings_fragment";

    static {
        // Runs once when the class loads, so it is in effect before any MainActivity inflates its
        // layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static final String TAG_ADD_RECEIPT_DIALOG = "add_receipt_dialog";
    @Inject public MainPresenter mainPresenter;
    @Inject public ExpensesPresenter expensesPresenter;
    @Inject public ReferPresenter referPresenter;
    @Inject public DeeplinkResolver deeplinkResolver;

    @BindView(R.id.bottom_navigation) public BottomBar bottomNavigationView;
    @BindView(R.id.main_details_container) @Nullable public FrameLayout detailsContainer;
    @BindView(R.id.fade) public View fadeToBlackView;

    @BindView(R.id.btn_camera) public FloatingActionButton btnCamera;
    @BindView(R.id.main_container) public CoordinatorLayout coordinator;
    @BindView(R.id.camera_circle) public View cameraCircle;
    /**
     * Passed to mainPresenter.tryReportsTutorial each time the reports tab is swapped in.
     */
    @BindInt(R.integer.hmrc_switcher_animation_duration_quick) public int delay;

    @BindColor(R.color.color_primary_main_dark) public int greenDark;
    @BindColor(R.color.white) public int white;

    /**
     * Holds the coach mark shown most recently, so that a tap on fadeToBlackView can dismiss it.
     * Each call to showCoachMark or doReportsTutorialStep overwrites it.
     */
    public CoachMark coachMark;
    /**
     * Overlays added through addTutorialOverlay, kept so that clearReportsTutorialOverlays can
     * remove them from the coordinator. Overlays from showCoachMark are not listed here;
     * dismissOverlay removes those.
     */
    public List<View> tutorialViews = new ArrayList<>();

    public MainComponent component;

    /**
     * Tag of the tab fragment currently shown. initFragments shows only the fragment with this
     * tag, onSaveInstanceState saves it, and onBottomTabSelected updates it after each selection.
     */
    public String activeFragmentTag;
    /**
     * False until the first onBottomTabSelected call finishes. While it is false, a tab selection
     * only records the tag and does not swap fragments or track anything; restoreTabFromBackStack
     * sets it back to false for that reason.
     */
    public boolean fragmentsReady;

    /**
     * Set while the bottom bar's slide animation runs, so that show and hide cannot start a second
     * translation on top of the first one.
     */
    public boolean bottomNavAnimating = false;

    private static final String EXTRA_ACTIVE_FRAGMENT_TAG = "active_fragment_extra";
    private static final String EXTRA_OPEN_GALLERY = "open_gallery";
    private static final String EXTRA_START_WITH_REPORTS_OPEN = "start_with_reports_open";
    private static final String EXTRA_START_WITH_SETTINGS_OPEN = "start_with_settings_open";
    private static final String EXTRA_STARTING_TAB = "starting_tab";
    private static final String EXTRA_CAMERA_MODE = "camera_mode";
    private static final String EXTRA_SHOWN_RECEIPT_ID = "shown_receipt_id";
    /**
     * True from the start of the animated camera opening until CircularRevealEndListener clears
     * it. onBackPressed and onCameraButtonClick do nothing while it is set.
     */
    public boolean cameraOpening = false;
    /**
     * A separate handler on the main looper. onPause clears only getMainHandler, so delayed work
     * posted here, such as the camera button reset, still runs after the camera activity pauses
     * this one.
     */
    public Handler animationHandler = new Handler(Looper.getMainLooper());
    /**
     * Colour resource that onActivityResult puts back on the status bar after a camera or gallery
     * result, because the reveal tinted the bar black.
     */
    public int lastStatusBarTintColor = R.color.color_primary_main_dark;
    /**
     * Scratch rectangle reused by createSnapshotOverlay; each call overwrites it.
     */
    public Rect drawingRect = new Rect();

    /**
     * Each setup* factory builds an explicit intent on the application context with a single
     * extra, which onCreate or handleIntentExtras reads.
     */
    public static Intent setupGalleryIntent(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
        intent.putExtra(EXTRA_OPEN_GALLERY, true);
        return intent;
    }

    /**
     * onCreate only checks whether this key is present, so passing false still opens the reports
     * tab.
     */
    public static Intent setupIntentAtReports(Context context, boolean startWithReportsOpen) {
        Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
        intent.putExtra(EXTRA_START_WITH_REPORTS_OPEN, startWithReportsOpen);
        return intent;
    }

    /**
     * As with reports, only the presence of the key matters; the boolean value is never read.
     */
    public static Intent setupIntentAtSettings(Context context, boolean startWithSettingsOpen) {
        Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
        intent.putExtra(EXTRA_START_WITH_SETTINGS_OPEN, startWithSettingsOpen);
        return intent;
    }

    /**
     * The value is a tab index inside ExpensesFragment. handleIntentExtras selects the expenses
     * bottom tab first and then passes this index to ExpensesFragment.selectTab.
     */
    public static Intent setupIntentAtTab(Context context, int tab) {
        Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
        intent.putExtra(EXTRA_STARTING_TAB, tab);
        return intent;
    }

    public static Intent setupIntentWithCameraMode(Context context, CameraMode mode) {
        Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
        intent.putExtra(EXTRA_CAMERA_MODE, mode);
        return intent;
    }

    /**
     * Read back with getLongExtra, defaulting to -1.
     */
    public static Intent setupIntentWithReceipt(Context context, long receiptId) {
        Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
        intent.putExtra(EXTRA_SHOWN_RECEIPT_ID, receiptId);
        return intent;
    }

    @Override public void injectDependencies(ApplicationComponent applicationComponent) {
        component = applicationComponent.plus(new MainModule(), new EditModule(), new ActivityModule(this),
                new DeepLinkModule(), new FormattingModule(), new BillingModule());
        component.inject(this);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        // Sets activeFragmentTag before anything else, because initFragments uses it to choose the
        // visible tab and the checks at the end of onCreate call equals on it.
        restoreActiveFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        ViewUtils.setTabletOrientation(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // initFragments commits synchronously, so the tab fragments already exist when the bottom
        // bar listeners are attached and when the intent extras look them up.
        initFragments();
        setupBottomNavigation();

        // The presenter must be bound before handleIntentExtras, because that method calls into
        // it.
        mainPresenter.bindView(this);

        // Intent extras are handled only on a fresh start. On recreation the same intent comes
        // back, and handling it again would reopen the receipt or the camera.
        if (savedInstanceState == null) handleIntentExtras();

        // Unlike the extras above, these are checked on every onCreate. They are skipped when the
        // requested tab is already the active one, for example after a restore.
        if (getIntent().hasExtra(EXTRA_START_WITH_REPORTS_OPEN) && !activeFragmentTag.equals(REPORTS_FRAGMENT_TAG)) {
            selectReportsTab();
            mainPresenter.trackReportsTabOpened();
        } else if (getIntent().hasExtra(EXTRA_START_WITH_SETTINGS_OPEN) && !activeFragmentTag.equals(SETTINGS_FRAGMENT_TAG)) {
            selectSettingsTab();
            mainPresenter.trackSettingsTabOpened();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        mainPresenter.unbindView();
    }

    /**
     * setIntent makes getIntent, and with it handleIntentExtras and the shortcut extra getters,
     * see the new intent's extras.
     */
    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntentExtras();
    }

    @Override public void onPause() {
        super.onPause();
        // Drops pending coach-mark posts and snackbar actions queued on getMainHandler. Posts on
        // animationHandler are not affected.
        getMainHandler().removeCallbacksAndMessages(null);
    }

    /**
     * Permission results go only to referPresenter, which owns the READ_CONTACTS request made by
     * requestContactPermissions.
     */
    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        referPresenter.onPermissionsResponse(requestCode, grantResults);
    }

    @Override public void onResume() {
        super.onResume();
        // Re-applies the task colour and reruns the presenter's storage permission check, camera
        // icon and pending deeplink handling on every resume.
        setTaskDescription(greenDark);

        mainPresenter.checkForExternalStoragePermission();
        mainPresenter.trackUserSeenHomeScreen();
        mainPresenter.setCameraIcon();
        mainPresenter.tryHandlingDeeplinkAction();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the active tab tag is saved. The fragment manager restores the fragments
        // themselves, and addOrShowFragment picks those up again.
        outState.putString(EXTRA_ACTIVE_FRAGMENT_TAG, activeFragmentTag);
    }

    @Override public void onStart() {
        super.onStart();
        mainPresenter.refreshPrimeSubscriptions();
    }

    /**
     * Animated path: hides the bottom bar, sets cameraOpening and moves the button along a cubic
     * curve to the centre of the coordinator. CameraRevealListener then continues the sequence.
     * The path without animation launches the camera directly and leaves cameraOpening untouched.
     */
    @Override public void openCamera(boolean enableAnimation, OneTapCamera.Params params) {
        if (enableAnimation) {
            hideBottomNavigation();
            // Set before the animation starts, so that back presses and camera taps are ignored
            // until CircularRevealEndListener clears it.
            cameraOpening = true;

            Path path = new Path();

            path.moveTo(btnCamera.getX(), btnCamera.getY());
            // Integer arithmetic. For a 1080x1920 coordinator and a 168 px button, the first
            // control point is (444, top), the second (456, 1128) and the end (456, 876). The end
            // point puts the button's top-left corner so that the button is centred.
            path.cubicTo((coordinator.getWidth() / 3) + btnCamera.getWidth() / 2, btnCamera.getTop(),
                    (coordinator.getWidth() / 2) - btnCamera.getWidth() / 2, coordinator.getHeight() / 2 + btnCamera.getHeight(),
                    coordinator.getWidth() / 2 - btnCamera.getWidth() / 2, (coordinator.getHeight() / 2) - btnCamera.getHeight() / 2);

            // Animates setX and setY together along the path, starting from the button's current
            // position.
            ObjectAnimator animator = ObjectAnimator.ofFloat(btnCamera, "x", "y", path);
            animator.addListener(new CameraRevealListener(this, params));

            animator.start();
        } else {
            launchCamera(params);
        }
    }

    /**
     * The removal is committed asynchronously, so the fragment can still be found by tag until the
     * transaction has run.
     */
    public boolean removeCategoryDetailsFragment() {
        // Look up the category details fragment; it is null when none is attached.
        Fragment categoryDetailsFragment = getSupportFragmentManager().findFragmentByTag(CATEGORY_DETAILS_FRAGMENT_TAG);

        // This will return true or false depending on if there was a category details fragment that was removed
        // If it wasn't shown then the method returns false and the back press in some unhandled in its parent activity
        boolean fragmentShown = categoryDetailsFragment != null;

        if (fragmentShown) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left_fast)
                    .remove(categoryDetailsFragment)
                    .commit();
        }

        // Only allow this code to trigger and set the receipts fragment empty screen when the edit receipt fragment has attached.
        final Fragment editFragment = getSupportFragmentManager().findFragmentByTag(EDIT_RECEIPT_FRAGMENT_TAG);

        // On layouts without a details pane, no fragment carries the edit tag, so only the removal
        // happens.
        if (editFragment != null && fragmentShown) {
            setEmptyScreen(EmptyScreenFragment.State.CATEGORY);
        }

        return fragmentShown;
    }

    /**
     * Both this method and selectTab do nothing when the expenses fragment is not attached.
     */
    @Override public void scrollToTopOfProcessingTab() {
        ExpensesFragment expenses = findFragment(EXPENSES_FRAGMENT_TAG);
        if (expenses != null) expenses.scrollToTopOfProcessingTab();
    }

    @Override public void selectTab(int tab) {
        ExpensesFragment expenses = findFragment(EXPENSES_FRAGMENT_TAG);
        if (expenses != null) expenses.selectTab(tab);
    }

    /**
     * Does nothing on layouts without the details container, including leaving the selected list
     * item as it is. Otherwise it replaces whatever edit screen is showing and clears the
     * selection by passing -1.
     */
    public void setEmptyScreen(EmptyScreenFragment.State state) {
        if (detailsContainer == null) return;

        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.main_details_container, EmptyScreenFragment.newInstance(state), EDIT_RECEIPT_FRAGMENT_TAG)
                .commit();

        expensesPresenter.setSelectedItemId(-1L);
    }

    /**
     * Any earlier dialog under the same tag is removed in the same transaction that shows the new
     * one, so at most one add-receipt dialog exists at a time.
     */
    @Override public void showAddReceiptDialog(boolean usePrime) {
        DialogFragment fragment = AddReceiptDialogFragment.setup(usePrime);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        final Fragment previousDialog = getSupportFragmentManager().findFragmentByTag(TAG_ADD_RECEIPT_DIALOG);
        if (previousDialog != null) transaction.remove(previousDialog);

        fragment.show(transaction, TAG_ADD_RECEIPT_DIALOG);
    }

    /**
     * While an Alerter is already on screen, a new notification is dropped, not queued.
     */
    @Override public void showAlerterNotification(String title, String text) {
        if (!Alerter.isShowing()) {
            Alerter.create(this)
                    .setTitle(title)
                    .setText(text)
                    .setBackgroundColorRes(R.color.color_primary_main_dark)
                    .setIcon(R.drawable.ic_info_circle)
                    .setOnClickListener(this::onAlerterClicked)
                    .show();
        }
    }

    @Override public void closeAddReceiptDialog() {
        DialogFragment fragment = findFragment(TAG_ADD_RECEIPT_DIALOG);
        // Dismissing while allowing state loss lets this work even after the activity has saved
        // its state.
        if (fragment != null) fragment.dismissAllowingStateLoss();
    }

    @Override public void fadeToBlack(long duration, long startDelay, float alpha) {
        // The fade view only catches touches while it is at least partly opaque. When it fades to
        // 0 it stops blocking taps on the content below.
        fadeToBlackView.setClickable(alpha > 0);
        fadeToBlackView.animate()
                .alpha(alpha)
                .setDuration(duration)
                .setStartDelay(startDelay)
                .withEndAction(this::onFadeEnded);
    }

    @Override public Context getActivityContext() {
        return this;
    }

    @Override public MainComponent getComponent() {
        return component;
    }

    @Override public int getLastValidStatusBarTintColor() {
        return lastStatusBarTintColor;
    }

    /**
     * Both shortcut getters read the current intent, which onNewIntent replaces.
     */
    @Override public int getShortcutRequestCodeExtra(String extraName, int defValue) {
        return getIntent().getIntExtra(extraName, defValue);
    }

    @Override public boolean hasShortcutRequestCodeExtra(String extraName) {
        return getIntent().hasExtra(extraName);
    }

    /**
     * Slides the bar down by its own height over 150 ms, but only from the fully shown position
     * and only while no other slide is running. On tablets, when the bar is already moved, or
     * while it is animating, onAnimEndTask is dropped and never runs.
     */
    @Override public void hideBottomNavigation(@Nullable final Runnable onAnimEndTask) {
        if (ViewUtils.isTablet(this)) return;

        if (bottomNavigationView.getTranslationY() == 0 && !bottomNavAnimating) {
            bottomNavAnimating = true;
            bottomNavigationView.animate()
                    .translationYBy(bottomNavigationView.getHeight())
                    .withEndAction(() -> onBottomNavHidden(onAnimEndTask))
                    .setDuration(150)
                    .start();
        }
    }

    @Override public void hideBottomNavigation() {
        hideBottomNavigation(null);
    }

    @Override public void hideCamera() {
        btnCamera.hide();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bottom bar is shown again for every result, since openCamera hid it before
        // launching.
        showBottomNavigation();

        // A cancelled result for SELECT_INDUSTRY closes this activity.
        if (requestCode == ActivityRequestCodes.SELECT_INDUSTRY) {
            if (resultCode == RESULT_CANCELED) finish();
        } else if (requestCode == ActivityRequestCodes.SHARE_ACCOUNT_FROM_CARD) {
            expensesPresenter.onShareAccountFromCard();
        } else if (requestCode == ActivityRequestCodes.START_CAMERA || requestCode == ActivityRequestCodes.START_GALLERY) {
            // Result from the OneTap camera: 2 means files were picked, 3 means it failed
            tintStatusBar(lastStatusBarTintColor);
            if (resultCode == 2) {
                final ArrayList<ResultFile> pickedFiles = data.getParcelableArrayListExtra("onetap_camera_selected_files");
                final ArrayList<ResultFile> pickedSampleFiles = data.getParcelableArrayListExtra("onetap_camera_selected_sample_files");
                final ResultFileSource source = (ResultFileSource) data.getSerializableExtra("onetap_camera_source");
                mainPresenter.onCameraFilesSelectedSuccess(pickedFiles, pickedSampleFiles, source);

                if (data.getBooleanExtra("onetap_camera_tapped_unlimited", false)) {
                    mainPresenter.onTappedGetUnlimitedScans();
                }
            } else if (resultCode == 3) {
                final String message = data.getStringExtra("onetap_camera_failure_message");
                mainPresenter.onCameraFilesSelectedFailure(message);
            }
        } else if (requestCode == ActivityRequestCodes.SELECT_RECEIPT_TAGS) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> tags = data.getStringArrayListExtra("tags");
                String uuid = data.getStringExtra(EXTRA_RECEIPT_UUID);
                expensesPresenter.addTagsToProcessingReceipt(uuid, tags);
            }
        } else if (requestCode == ReferPresenter.TEXT_INVITE_REQUEST_CODE
                || (requestCode == ReferPresenter.EMAIL_INVITE_REQUEST_CODE && resultCode == RESULT_OK)) {
            if (data != null) referPresenter.onContactSelected(requestCode, data.getData());
        }

        // Every result is also passed to the edit screen in the details pane, after this
        // activity's own handling.
        final Fragment editFragment = getSupportFragmentManager().findFragmentByTag(EDIT_RECEIPT_FRAGMENT_TAG);

        if (editFragment != null) {
            editFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onBackPressed() {
        // While the camera is opening, back presses are swallowed completely.
        if (!cameraOpening) {
            if (removeCategoryDetailsFragment()) {
                selectReportsTab();
            } else {
                // AppCompatActivity will go through the fragment manager backstack.
                super.onBackPressed();

                // After we do a backPress on the activity, we actually have different, yet manual needs.
                // We need to see which tab we have selected at the current time, and set that to our new
                // fragment,. if this breaks then we set the expenses tab.
                restoreTabFromBackStack();
            }
        }
    }

    @OnClick(R.id.btn_camera) public void onCameraButtonClick() {
        if (!cameraOpening) {
            // The camera-mode extra path in handleIntentExtras calls the same presenter method
            // with the two flags the other way round.
            mainPresenter.onCameraButtonClick(CameraDefaults.MODE, true, false);
        }
    }

    private void onFadeEnded() {
        mainPresenter.onViewFadedToBlack();
    }

    /**
     * titleRes decides how the chosen option is used: R.string.choose_email sends it as an email,
     * and any other title sends it as a phone number.
     */
    @Override public void openMultipleDialog(int titleRes, final List<String> options) {
        showMultipleOptionsDialog(options, titleRes, (orig, position) -> {
            onMultipleOptionSelected(titleRes, options, orig, position);
        });
    }

    @Override public void prepareReportsTutorial(long delay) {
        // Posted on the main handler, so a pause before the delay runs out drops the overlay.
        getMainHandler().postDelayed(this::showReportsPeriodsCoachMark, delay);
    }

    @RequiresApi(api = Build.VERSION_CODES.M) @Override public void requestContactPermissions() {
        requestPermissions(new String[]{permission.READ_CONTACTS}, DefaultPermissionsManager.READ_CONTACTS_PERMISSION_REQUEST_CODE);
    }

    @Override public void selectExpensesTab() {
        // Bottom bar positions 0, 1 and 2 are expenses, reports and settings. A tab change reaches
        // onBottomTabSelected through the listener set in setupBottomNavigation.
        bottomNavigationView.selectTabAtPosition(0);
    }

    @Override public void selectReportsTab() {
        bottomNavigationView.selectTabAtPosition(1);
    }

    @Override public void selectSettingsTab() {
        bottomNavigationView.selectTabAtPosition(2);
    }

    @Override public void setCameraIcon(int resource) {
        btnCamera.setImageResource(resource);
    }

    @Override public void showBottomNavigation() {
        if (ViewUtils.isTablet(this)) return;

        // The reverse of hideBottomNavigation. It only runs when the bar is moved down and not
        // animating, and it moves the bar up by its height.
        if (bottomNavigationView.getTranslationY() > 0 && !bottomNavAnimating) {
            bottomNavAnimating = true;
            bottomNavigationView.animate()
                    .translationYBy(-bottomNavigationView.getHeight())
                    .withEndAction(this::resetBottomNavAnimating)
                    .setDuration(150)
                    .start();
        }
    }

    @Override public void showCamera() {
        btnCamera.show();
    }

    @Override public void showCameraError(String error) {
        showError(error);
    }

    /**
     * Three cases. Tablets replace the details pane with the editor. Phones with a source view
     * start the edit activity with a shared-element transition keyed by the receipt uuid. Phones
     * without one start it with no transition.
     */
    @Override public void showEditReceipt(final String receiptUuid, @Nullable View circleImageView) {
        if (ViewUtils.isTablet(this)) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(R.id.main_details_container, EditFragment.newInstance(receiptUuid), EDIT_RECEIPT_FRAGMENT_TAG)
                    .commit();
        } else if (circleImageView != null) {
            final View statusBar = findViewById(android.R.id.statusBarBackground);
            final View navBar = findViewById(android.R.id.navigationBarBackground);

            ViewCompat.setTransitionName(circleImageView, receiptUuid);

            final List<Pair<View, String>> sharedElements = new ArrayList<>();
            sharedElements.add(Pair.create(circleImageView, ViewCompat.getTransitionName(circleImageView)));

            // The system bar backgrounds are added as shared elements only when those views exist
            // in this window.
            if (statusBar != null) sharedElements.add(Pair.create(statusBar, "android:status:background"));
            if (navBar != null) sharedElements.add(Pair.create(navBar, "android:navigation:background"));

            final ActivityOptionsCompat activityOptionsCompat;
            activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                    sharedElements.toArray(new Pair[sharedElements.size()]));
            mainPresenter.startEditReceiptActivity(receiptUuid, activityOptionsCompat.toBundle());
        } else {
            mainPresenter.startEditReceiptActivity(receiptUuid);
        }
    }

    @Override public void showError(String error) {
        final Snackbar snack = Snackbar.make(coordinator, error, Snackbar.LENGTH_SHORT);
        attachSnackbarDismissHandler(snack);
        snack.show();
        mainPresenter.trackNotification("Info", error);
    }

    /**
     * The action is posted to the main handler rather than run at once, so a pause before it runs
     * drops it.
     */
    @Override public void showError(String error, String actionLabel, Runnable runnable) {
        final Snackbar snack = Snackbar.make(coordinator, error, Snackbar.LENGTH_INDEFINITE)
                .setAction(actionLabel, view -> runOnMainHandler(runnable, view));
        attachSnackbarDismissHandler(snack);
        snack.show();
        mainPresenter.trackNotification("Info", error);
    }

    @Override public void showProcessingCoachmark() {
        // Both processing coach marks wait 500 ms on the main handler, so onPause cancels them if
        // it comes first.
        getMainHandler().postDelayed(this::showProcessingTabCoachMark, 500);
    }

    @Override public void showProcessingSampleCoachmark() {
        getMainHandler().postDelayed(this::showProcessingSampleTabCoachMark, 500);
    }

    @Override public void showPullToRefreshHint() {
        Snackbar snack = Snackbar.make(coordinator, R.string.hint_pull_to_refresh, Snackbar.LENGTH_LONG)
                .setAction(R.string.got_it, this::onPullToRefreshHintAction).addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    @Override public void onDismissed(Snackbar transientBottomBar, int event) {
                        super.onDismissed(transientBottomBar, event);

                        // Only a timeout or a swipe counts as dismissing the hint here; the Got it
                        // action reports it separately through onPullToRefreshHintAction. Other
                        // dismiss reasons leave the hint pending.
                        if (event == DISMISS_EVENT_TIMEOUT || event == DISMISS_EVENT_SWIPE) {
                            mainPresenter.dismissPullToRefreshHint();
                        }
                    }
                });

        attachSnackbarDismissHandler(snack);
        snack.show();
    }

    @Override public void tintStatusBar(int colorRes) {
        ViewUtils.tintStatusBar(this, colorRes);
    }

    /**
     * Removes every overlay recorded by addTutorialOverlay and stops the fade view from catching
     * taps. It does not change the fade view's alpha.
     */
    @Override public void clearReportsTutorialOverlays() {
        for (View overlay : tutorialViews) {
            coordinator.removeView(overlay);
        }

        tutorialViews.clear();

        fadeToBlackView.setOnClickListener(null);
        fadeToBlackView.setClickable(false);
    }

    /**
     * Shows reports tutorial step 0 to 3, each as a bubble on a different view of ReportsFragment.
     * Dismissing the bubble calls advanceReportsTutorial, which shows the next step until the
     * presenter reports the final one. Steps 1 to 3 replace the previous overlays with a snapshot
     * of their own anchor; step 0 keeps any overlay added by showReportsPeriodsCoachMark.
     */
    @Override public void doReportsTutorialStep(int reportsTutorialCount) {
        final ReportsFragment reportsFragment = findFragment(REPORTS_FRAGMENT_TAG);
        if (reportsFragment == null) return;

        hideCamera();

        View anchorToShow = reportsFragment.getPeriodsTabView();
        String messageToShow;
        boolean showCoachMarkBelowAnchor = false;

        switch (reportsTutorialCount) {
            case 0:
                messageToShow = getString(R.string.reports_tutorial_step_0);
                showCoachMarkBelowAnchor = true;
                break;
            case 1:
                clearReportsTutorialOverlays();
                anchorToShow = reportsFragment.getPeriodSummaryTextView();
                addTutorialOverlay(createSnapshotOverlay(reportsFragment.getPeriodSummaryTextView()));
                messageToShow = getResources().getString(R.string.reports_tutorial_step_1, reportsFragment.getPeriodTitle(),
                        new String(Character.toChars(0x1F4B0)));
                showCoachMarkBelowAnchor = true;
                break;
            case 2:
                clearReportsTutorialOverlays();
                anchorToShow = reportsFragment.getCategoriesTagsTabView();
                addTutorialOverlay(createSnapshotOverlay(reportsFragment.getCategoriesTagsTabView()));
                messageToShow = getResources().getString(R.string.reports_tutorial_step_2, new String(Character.toChars(0x1F4C1)));
                break;
            case 3:
                clearReportsTutorialOverlays();
                anchorToShow = reportsFragment.getDownloadView();
                addTutorialOverlay(createSnapshotOverlay(reportsFragment.getDownloadView()));
                messageToShow = getResources().getString(R.string.reports_tutorial_step_3, new String(Character.toChars(0x1F60E)));
                showCoachMarkBelowAnchor = true;
                break;
            default:
                // Any count outside 0 to 3 throws, so the presenter's final step must not be past
                // 3.
                throw new IndexOutOfBoundsException("Reports tutorial count out of bounds!");
        }

        final TextView coachMarkContent = (TextView) View.inflate(this, R.layout.coach_mark_content, null);
        coachMarkContent.setText(messageToShow);

        BubbleCoachMark.BubbleCoachMarkBuilder builder = new BubbleCoachMark.BubbleCoachMarkBuilder(this, anchorToShow, coachMarkContent);
        builder.setTimeout(0);
        builder.setShowBelowAnchor(showCoachMarkBelowAnchor);
        builder.setOnDismissListener(() -> advanceReportsTutorial(reportsTutorialCount));

        coachMark = builder.build();

        // A tap on the dim layer dismisses the bubble, which also moves the tutorial on through
        // the dismiss listener.
        fadeToBlackView.setOnClickListener(view -> dismissCoachMarkOnOverlayTap(view));
        coachMark.show();
    }

    /**
     * For example, dismissing step 1 asks isAtFinalStep(1). If that is false, step 2 is shown;
     * otherwise the presenter is told that the tutorial ended.
     */
    private void advanceReportsTutorial(final int oldPosition) {
        if (!mainPresenter.isAtFinalStep(oldPosition)) {
            doReportsTutorialStep(oldPosition + 1);
        } else {
            mainPresenter.onReportsTutorialEnded();
        }
    }

    private void dismissCoachMarkOnOverlayTap(final View view) {
        if (coachMark != null) coachMark.dismiss();
    }

    private void onBottomNavHidden(Runnable task) {
        bottomNavAnimating = false;
        if (task != null) task.run();
    }

    private void onMultipleOptionSelected(int titleRes, List<String> options, DialogInterface dialogInterface, int position) {
        if (titleRes == R.string.choose_email) {
            referPresenter.onEmailSelectedFromDialog(options.get(position));
        } else {
            referPresenter.onPhoneNumberSelectedFromDialog(options.get(position));
        }
    }

    /**
     * Adds only a snapshot of the periods tab as a tutorial overlay; the bubble itself comes from
     * doReportsTutorialStep.
     */
    private void showReportsPeriodsCoachMark() {
        final ReportsFragment reportsFragment = findFragment(REPORTS_FRAGMENT_TAG);

        if (reportsFragment != null) {
            addTutorialOverlay(createSnapshotOverlay(reportsFragment.getPeriodsTabView()));
        }
    }

    /**
     * This just sets up and sends all of the bottom nav to the correct places that we want them to go.
     */
    private void onBottomTabSelected(int menuItem) {
        // Looked up before activeFragmentTag changes, so it is the fragment being left. For
        // example, tapping expenses while on reports hides reports, shows expenses and pushes a
        // back stack entry named after the expenses tag.
        final Fragment activeFragment = findFragment(activeFragmentTag);
        // Stays RECEIPT unless a swap actually happened in the reports or settings branch. The
        // tablet code below uses it to reset the details pane.
        EmptyScreenFragment.State emptyState = EmptyScreenFragment.State.RECEIPT;

        switch (menuItem) {
            case R.id.action_expenses:
                ExpensesFragment expenses = findFragment(EXPENSES_FRAGMENT_TAG);

                if (expenses == null) {
                    expenses = ExpensesFragment.newInstance();
                }

                // The swap is skipped during the first selection and after restoreTabFromBackStack
                // (fragmentsReady false), and also when no active fragment is found. In those
                // cases only the tag is recorded.
                if (activeFragment != null && fragmentsReady) {
                    swapFragments(activeFragment, expenses, EXPENSES_FRAGMENT_TAG);
                    showCamera();
                }

                activeFragmentTag = EXPENSES_FRAGMENT_TAG;
                break;
            case R.id.action_reports:
                ReportsFragment reports = findFragment(REPORTS_FRAGMENT_TAG);

                if (reports == null) {
                    reports = ReportsFragment.newInstance();
                }

                if (activeFragment != null && fragmentsReady) {
                    swapFragments(activeFragment, reports, REPORTS_FRAGMENT_TAG);

                    showCamera();
                    mainPresenter.trackReportsTabOpened();
                    mainPresenter.tryReportsTutorial(delay);

                    emptyState = EmptyScreenFragment.State.CATEGORY;
                }

                activeFragmentTag = REPORTS_FRAGMENT_TAG;
                break;
            case R.id.action_settings:
                SettingsMainFragment settings = findFragment(SETTINGS_FRAGMENT_TAG);

                if (settings == null) {
                    settings = SettingsMainFragment.newInstance();
                }

                if (activeFragment != null && fragmentsReady) {
                    swapFragments(activeFragment, settings, SETTINGS_FRAGMENT_TAG);

                    hideCamera();
                    mainPresenter.trackSettingsTabOpened();

                    emptyState = EmptyScreenFragment.State.EMPTY;
                }

                activeFragmentTag = SETTINGS_FRAGMENT_TAG;
                break;
            default:
                break;
        }

        // On tablets every selection closes any category details and resets the details pane to
        // the empty state chosen above.
        fragmentsReady = true;
        if (ViewUtils.isTablet(this)) {
            removeCategoryDetailsFragment();
            setEmptyScreen(emptyState);
        }
    }

    /**
     * Re-tapping expenses or reports scrolls its list to the top; re-tapping settings does
     * nothing.
     */
    private void onBottomTabReselected(int menuItem) {
        switch (menuItem) {
            case R.id.action_expenses:
                ExpensesFragment expenses = findFragment(EXPENSES_FRAGMENT_TAG);

                if (expenses != null) {
                    expenses.scrollToTopOfList();
                }
                break;
            case R.id.action_reports:
                ReportsFragment reports = findFragment(REPORTS_FRAGMENT_TAG);

                if (reports != null) {
                    reports.scrollToTopOfList();
                }
                break;
        }
    }

    private void showProcessingTabCoachMark() {
        // The expenses tab is selected first, so the tab strip being photographed for the overlay
        // is the one on screen.
        selectExpensesTab();

        final ExpensesFragment expensesFragment = findFragment(EXPENSES_FRAGMENT_TAG);

        if (expensesFragment != null) {
            // The bubble points at the custom view of tab index 2, while the overlay is a snapshot
            // of the whole tab strip.
            final View processingTab = expensesFragment.getTabs().getTabAt(2).getCustomView();
            final View overlay = createSnapshotOverlay(expensesFragment.getTabs());
            final String coachMarkText = String.format(getString(R.string.coachmark_processing), new String(Character.toChars(0x1F50E)),
                    new String(Character.toChars(0x1F600)));
            showCoachMark(coachMarkText, overlay, processingTab);
        }
    }

    private void showProcessingSampleTabCoachMark() {
        selectExpensesTab();

        final ExpensesFragment expensesFragment = findFragment(EXPENSES_FRAGMENT_TAG);

        if (expensesFragment != null) {
            final TabLayout tabLayout = expensesFragment.getTabs();
            final View overlay = createSnapshotOverlay(tabLayout);
            // Builds the text with bold spans on the upper-cased processing and all labels, with
            // spaces appended around them.
            final CharSequence coachMarkText = new Truss().append(getString(R.string.coachmark_processing_sample_one)).append(" ")
                    .pushSpan(new StyleSpan(Typeface.BOLD))
                    .append(getString(R.string.processing).toUpperCase())
                    .popSpan()
                    .append(" ")
                    .append(getString(R.string.coachmark_processing_sample_two))
                    .pushSpan(new StyleSpan(Typeface.BOLD))
                    .append(" ")
                    .append(getString(R.string.all).toUpperCase())
                    .popSpan()
                    .append(" ")
                    .append(String.format(getString(R.string.coachmark_processsing_sample_three), new String(Character.toChars(0x1F60E))))
                    .build();

            showCoachMark(coachMarkText, overlay, tabLayout);
        }
    }

    /**
     * Selects the tab matching the top back stack entry, defaulting to expenses.
     */
    public final void restoreTabFromBackStack() {
        // With fragmentsReady false, the tab selection below only records activeFragmentTag in
        // onBottomTabSelected. It does not swap fragments, because the back stack pop has already
        // restored the hide/show state; onBottomTabSelected then sets the flag back to true.
        fragmentsReady = false;

        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // The name of the top entry is the tag passed to addToBackStack in swapFragments,
            // which is the tab that was shown before the popped swap.
            String tag = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();

            switch (tag) {
                case EXPENSES_FRAGMENT_TAG:
                    selectExpensesTab();
                    break;
                case REPORTS_FRAGMENT_TAG:
                    selectReportsTab();
                    break;
                case SETTINGS_FRAGMENT_TAG:
                    selectSettingsTab();
                    break;
                default:
                    selectExpensesTab();
                    break;
            }
        } else {
            // No back stack entries left, so fall back to the expenses tab.
            selectExpensesTab();
        }
    }

    public final void setupBottomNavigation() {
        // The tablet empty pane is added before the listeners are attached.
        if (ViewUtils.isTablet(this)) {
            // tablets should always have details screen and therefore empty fragment
            setEmptyScreen(EmptyScreenFragment.State.RECEIPT);
        }

        bottomNavigationView.setOnTabSelectListener(this::onBottomTabSelected);
        bottomNavigationView.setOnTabReselectListener(this::onBottomTabReselected);
    }

    public final void handleIntentExtras() {
        // Runs from onCreate on a fresh start, and from onNewIntent. The extras are not removed,
        // so they are acted on again at each of those calls.
        final Intent intent = getIntent();

        if (intent.hasExtra(EXTRA_SHOWN_RECEIPT_ID)) {
            // We should start the edit receipt activity if there is a receipt to show
            mainPresenter.startEditReceiptActivity(getIntent().getLongExtra(EXTRA_SHOWN_RECEIPT_ID, -1));
        }

        if (intent.hasExtra(EXTRA_CAMERA_MODE)) {
            mainPresenter.onCameraButtonClick((CameraMode) getIntent().getSerializableExtra(EXTRA_CAMERA_MODE), false, true);
        }

        // The expenses bottom tab is selected before the fragment lookup and the inner tab change,
        // so the requested tab shows inside the visible fragment.
        if (intent.hasExtra(EXTRA_STARTING_TAB)) {
            selectExpensesTab();
            ExpensesFragment expenses = findFragment(EXPENSES_FRAGMENT_TAG);

            if (expenses != null) {
                expenses.selectTab(getIntent().getIntExtra(EXTRA_STARTING_TAB, 0));
            }
        }
    }

    public final void restoreActiveFragment(Bundle state) {
        // Without saved state the app starts on expenses. With saved state the tag is whatever
        // onSaveInstanceState stored.
        if (state != null) {
            activeFragmentTag = state.getString(EXTRA_ACTIVE_FRAGMENT_TAG);
        } else {
            activeFragmentTag = EXPENSES_FRAGMENT_TAG;
        }
    }

    private void onAlerterClicked(View view) {
        mainPresenter.onAlerterNotificationClicked();
    }

    /**
     * When a fragment with this tag already exists, as after recreation, it is reused and the
     * passed instance is discarded. Only the fragment matching activeFragmentTag is shown; for
     * example, with the reports tag active, expenses and settings are added hidden.
     */
    public final void addOrShowFragment(FragmentTransaction transaction, Fragment fragment, String tag) {
        if (findFragment(tag) != null) {
            fragment = findFragment(tag);
        } else {
            transaction.add(R.id.main_fragment_container, fragment, tag);
        }

        if (tag.equals(activeFragmentTag)) {
            transaction.show(fragment);
        } else {
            transaction.hide(fragment);
        }
    }

    public final void initFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);

        addOrShowFragment(transaction, ExpensesFragment.newInstance(), EXPENSES_FRAGMENT_TAG);
        addOrShowFragment(transaction, ReportsFragment.newInstance(), REPORTS_FRAGMENT_TAG);
        addOrShowFragment(transaction, SettingsMainFragment.newInstance(), SETTINGS_FRAGMENT_TAG);

        // Committed now rather than queued, so that findFragment finds all three tab fragments as
        // soon as this method returns.
        transaction.commitNow();
    }

    /**
     * Each swap goes on the back stack under the target's tag. Popping it reverses the hide and
     * show, and restoreTabFromBackStack reads the tag of the entry underneath.
     */
    public final void swapFragments(Fragment activeFragment, Fragment targetFragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .hide(activeFragment)
                .show(targetFragment)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Dims the fade view to 0.75 over 250 ms, lays the snapshot overlay on top so the anchored
     * views stay bright, and shows the bubble. Dismissing the bubble undoes the dim and removes
     * the overlay through dismissOverlay. A tap on the dim layer dismisses it.
     */
    public final void showCoachMark(CharSequence coachMarkText, View overlay, View anchor) {
        fadeToBlackView.setClickable(true);
        fadeToBlackView.animate().alpha(0.75f).setDuration(250).setStartDelay(0);

        coordinator.addView(overlay);

        final TextView coachMarkContent = (TextView) View.inflate(this, R.layout.coach_mark_content, null);
        coachMarkContent.setText(coachMarkText);

        BubbleCoachMark.BubbleCoachMarkBuilder builder = new BubbleCoachMark.BubbleCoachMarkBuilder(this, anchor, coachMarkContent);
        builder.setTimeout(0);
        builder.setShowBelowAnchor(true);
        builder.setPadding(getResources().getDimensionPixelSize(R.dimen.coachmark_processing_padding));
        builder.setOnDismissListener(() -> dismissOverlay(overlay));

        coachMark = builder.build();
        fadeToBlackView.setOnClickListener(view -> dismissCoachMarkOnFadeClick(view));
        coachMark.show();
    }

    private void dismissOverlay(View overlay) {
        fadeToBlackView.setClickable(false);
        fadeToBlackView.animate().alpha(0).setDuration(250).setStartDelay(0);

        coordinator.removeView(overlay);
    }

    private void dismissCoachMarkOnFadeClick(final View view) {
        if (coachMark != null) coachMark.dismiss();
    }

    /**
     * Copies the anchor's current pixels into an ImageView at the anchor's position within the
     * coordinator, raised by the coachmark elevation so it draws above the dim layer. An anchor
     * with zero width or height gets an empty ImageView that is still positioned.
     */
    @NonNull
    public final View createSnapshotOverlay(@NonNull View anchor) {
        ImageView overlay = new ImageView(this);

        if (anchor.getWidth() > 0 && anchor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(anchor.getWidth(), anchor.getHeight(), Bitmap.Config.ARGB_8888);
            anchor.draw(new Canvas(bitmap));

            overlay.setImageBitmap(bitmap);
        }

        overlay.setAlpha(1.0f);
        overlay.setElevation(getResources().getDimensionPixelSize(R.dimen.coachmarks_elevation));
        overlay.bringToFront();

        anchor.getDrawingRect(drawingRect);
        // Converts the anchor's own drawing rectangle into coordinator coordinates. For example,
        // an anchor 420 px below the coordinator's top gives a translation of (0, 420).
        coordinator.offsetDescendantRectToMyCoords(anchor, drawingRect);
        overlay.setTranslationX(drawingRect.left);
        overlay.setTranslationY(drawingRect.top);

        return overlay;
    }

    public final <F extends Fragment> F findFragment(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // The cast is unchecked, so asking for the wrong fragment type fails with a
        // ClassCastException at the caller's assignment. A missing tag gives null.
        return fragment != null ? (F) fragment : null;
    }

    public final void launchCamera(OneTapCamera.Params params) {
        // Started with the START_CAMERA request code, so the outcome comes back through the camera
        // branch of onActivityResult.
        new OneTapCamera.Builder(this).openCamera(ActivityRequestCodes.START_CAMERA, params);
    }

    public final void attachSnackbarDismissHandler(Snackbar snack) {
        snack.addCallback(new Snackbar.Callback() {
            @Override public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);

                // After a swipe dismissal, the camera button's own layout params are set on it
                // again, which requests a new layout of the button.
                if (event == DISMISS_EVENT_SWIPE) {
                    final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) btnCamera.getLayoutParams();
                    btnCamera.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * Every overlay added here is recorded so that clearReportsTutorialOverlays can remove it
     * later.
     */
    public final void addTutorialOverlay(View overlay) {
        tutorialViews.add(overlay);
        coordinator.addView(overlay);
    }

    private void resetBottomNavAnimating() {
        bottomNavAnimating = false;
    }

    private void runOnMainHandler(Runnable runnable, View view) {
        // The clicked view is ignored; the runnable runs on a later pass of the main handler.
        getMainHandler().post(runnable);
    }

    private void onPullToRefreshHintAction(View view) {
        mainPresenter.dismissPullToRefreshHint();
    }

    /**
     * The three static helpers are the hooks that the reveal listeners use to reach the activity's
     * handler, camera launch and opening flag.
     */
    public static Handler getAnimationHandler(MainActivity mainActivity) {
        return mainActivity.animationHandler;
    }

    public static void launchCameraAfterReveal(MainActivity mainActivity, OneTapCamera.Params params) {
        mainActivity.launchCamera(params);
    }

    public static boolean setCameraOpening(MainActivity mainActivity, boolean cameraOpening) {
        // Returns the value just assigned.
        return mainActivity.cameraOpening = cameraOpening;
    }
}
