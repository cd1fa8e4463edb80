/*
 * Drives the main screen. bindView subscribes to the shared Bus so error, visibility and warning
 * events reach the view, and the public handlers answer taps through the navigator, tracker,
 * preferences and interactors. Asynchronous results that touch the view check isViewAttached
 * first; calls made with no view bound only track, update preferences or navigate. Camera results
 * go from onCameraFilesSelectedSuccess into one createReceipt upload per file, and
 * onReceiptCreated remembers the sample uploads. The reports tutorial runs in order:
 * tryReportsTutorial dims the screen, onViewFadedToBlack starts step 0, isAtFinalStep marks the
 * end, and onReportsTutorialEnded saves the seen flag and fades back.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.norderen.android.rbcamera.OneTapCamera;
import com.norderen.android.rbcamera.ResultFile;
import com.norderen.android.rbcamera.ResultFileSource;
import com.norderen.android.rbcamera.camera.modes.CameraMode;

import io.onetap.app.receipts.uk.ActivityRequestCodes;
import io.onetap.app.receipts.uk.BuildConfig;
import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.adapter.cards.CardData;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.deeplinks.Action;
import io.onetap.app.receipts.uk.deeplinks.LinkProcessor;
import io.onetap.app.receipts.uk.deeplinks.ManualEntryAction;
import io.onetap.app.receipts.uk.deeplinks.OpenSettingsAction;
import io.onetap.app.receipts.uk.deeplinks.ShowReportsAction;
import io.onetap.app.receipts.uk.events.Bus;
import io.onetap.app.receipts.uk.events.EventTypes;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.MainMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.util.ReceiptUtils;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.app.receipts.uk.util.RetryFileWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Presenter of the main screen: camera and add-receipt entry points, uploads of the files the
 * camera returns, bus events for the bottom bar and camera button, deferred deep links, card taps,
 * opening receipts and the reports tutorial.
 */
@Scopes.ActivityScoped
public class MainPresenter extends OneTapKitPresenter<MainMvpView>
        implements OnReceiptItemClickListener, CardPresenter.CardClickListener {

    /**
     * Compared with >= in isAtFinalStep, so steps 3 and 4 count as final and step 2 does not.
     */
    public static final int REPORTS_TUTORIAL_LAST_STEP = 3;

    public Preferences preferences;
    public Tracker tracker;
    public Bus bus;
    public PermissionsManager permissionsManager;
    public IUserInteractor userInteractor;
    public IReceiptInteractor receiptInteractor;
    public LinkProcessor linkProcessor;

    /**
     * Receipt of the last extraction-warning notification; a tap on the notification opens it.
     */
    public long alerterReceiptId = -1;

    /**
     * navigator, resourcesProvider and dataInteractor go to the parent presenter, and the other
     * methods reach them through inherited fields; the rest are kept here.
     */
    @Inject
    public MainPresenter(Navigator navigator, ResourcesProvider resourcesProvider, Preferences preferences,
                         Tracker tracker, Bus bus, PermissionsManager permissionsManager,
                         IDataInteractor dataInteractor, IUserInteractor userInteractor,
                         IReceiptInteractor receiptInteractor, LinkProcessor linkProcessor) {
        super(navigator, resourcesProvider, dataInteractor);
        this.preferences = preferences;
        this.tracker = tracker;
        this.bus = bus;
        this.permissionsManager = permissionsManager;
        this.userInteractor = userInteractor;
        this.receiptInteractor = receiptInteractor;
        this.linkProcessor = linkProcessor;
    }

    @Override
    public void bindView(@NonNull MainMvpView view) {
        super.bindView(view);
        // Every subscription goes into the inherited subscriptions after super.bindView. Three of
        // the events drive showFabAndBottomNavigation: visible and focus pass through as given,
        // and TagsNotificationVisible is negated, so the camera button and bottom bar hide while
        // the tags notice is up.
        subscriptions.add(bus.observe(EventTypes.ShowError.class).subscribe(this::onShowError));
        subscriptions.add(bus.observe(EventTypes.ToggleFabAndBottomNavigation.class)
                .subscribe(event -> showFabAndBottomNavigation(event.visible)));
        subscriptions.add(bus.observe(EventTypes.FloatingActionButtonFocus.class)
                .subscribe(event -> showFabAndBottomNavigation(event.focus)));
        subscriptions.add(bus.observe(EventTypes.TagsNotificationVisible.class)
                .subscribe(event -> showFabAndBottomNavigation(!event.visible)));
        subscriptions.add(bus.observe(EventTypes.AlerterNotificationShow.class).subscribe(this::onAlerterNotification));
    }

    private void onShowError(EventTypes.ShowError event) {
        if (!isViewAttached()) return;
        // The three-argument showError, with an action button, is used only when the event carries
        // a runnable; events that arrive with no view bound are dropped.
        if (event.runnable != null) {
            view.showError(event.message, event.buttonText, event.runnable);
        } else {
            view.showError(event.message);
        }
    }

    private void showFabAndBottomNavigation(boolean visible) {
        if (!isViewAttached()) return;
        // The camera button and the bottom bar always show or hide together; with no view nothing
        // changes.
        if (visible) {
            view.showCamera();
            view.showBottomNavigation();
        } else {
            view.hideCamera();
            view.hideBottomNavigation();
        }
    }

    private void onAlerterNotification(EventTypes.AlerterNotificationShow event) {
        // The id is stored before the view check, so it is kept even when the notice cannot be
        // shown. The title is the whoops string and the body is the event's warning text.
        alerterReceiptId = event.receiptId;
        if (isViewAttached()) view.showAlerterNotification(resourcesProvider.getString(R.string.whoops), event.warningText);
    }

    public void onAlerterNotificationClicked() {
        // -1 is the field's starting value and means no notice has arrived; any other id goes to
        // the lookup by server id.
        if (alerterReceiptId != -1) startEditReceiptActivity(alerterReceiptId);
    }

    public void trackReportsTabOpened() {
        tracker.trackReportsTabOpened();
    }

    public void trackSettingsTabOpened() {
        tracker.trackSettingsOpened();
    }

    public void trackNotification(String topic, String message) {
        tracker.trackNotification(topic, message);
    }

    /**
     * Saving receipts as photos needs storage access; when it was taken away, the setting is
     * turned off.
     */
    public void checkForExternalStoragePermission() {
        if (preferences.shouldSaveReceiptsAsPhotos()
                && !permissionsManager.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // This only ever turns the setting off, never on.
            preferences.setSaveReceiptsAsPhotos(false);
        }
    }

    /**
     * Sent once per app version.
     */
    public void trackUserSeenHomeScreen() {
        // The flag is saved before tracking and is keyed by VERSION_CODE, so each new version
        // sends the event once. Without a user the event goes with null properties.
        if (!preferences.hasSentSeenHomeScreenEvent(BuildConfig.VERSION_CODE)) {
            preferences.setSentSeenHomeScreenEvent(BuildConfig.VERSION_CODE);
            tracker.trackSeenHomeScreen(userInteractor.hasUser()
                    ? userInteractor.getUser().toUserProperties(false) : null);
        }
    }

    public void setCameraIcon() {
        if (isViewAttached()) view.setCameraIcon(R.drawable.ic_camera);
    }

    /**
     * Runs the deep link that onboarding stored while no one was signed in.
     */
    public void tryHandlingDeeplinkAction() {
        // Null when nothing was stored, and then no branch runs.
        Action action = linkProcessor.getDeferredActionToProcess();
        // The actions for this screen's own tabs and dialog do nothing by themselves: run them here.
        if (action instanceof OpenSettingsAction) {
            if (isViewAttached()) view.selectSettingsTab();
        } else if (action instanceof ShowReportsAction) {
            if (isViewAttached()) view.selectReportsTab();
        } else if (action instanceof ManualEntryAction) {
            // Goes through onManualClick so the add dialog closes and the current scan count
            // reaches the editor.
            onManualClick();
        } else if (action != null) {
            action.run();
        }
    }

    public void refreshPrimeSubscriptions() {
        if (!isUserValid()) return;
        // Without a valid user nothing is fetched. The fetched value is ignored and only errors
        // reach errorHandler.
        subscriptions.add(dataInteractor.fetchSubscriptionPackages()
                .subscribe(result -> { }, errorHandler::handle));
    }

    public void onAddReceiptButtonClick() {
        tracker.trackPlusButtonTapped();
        if (isViewAttached()) view.showAddReceiptDialog(true);
    }

    /**
     * closeDialog is true when the add-receipt dialog (or an intent) picked the mode; the animation
     * runs only for the camera button itself.
     */
    public void onCameraButtonClick(CameraMode mode, boolean enableAnimation, boolean closeDialog) {
        if (!isViewAttached()) return;
        if (closeDialog) view.closeAddReceiptDialog();
        tracker.trackOpenCamera();
        // the camera stops at the scans the launch bundle leaves (-1: unlimited)
        subscriptions.add(dataInteractor.getScansLeft().take(1).subscribe(scansLeft -> {
            // Runs once, for the first scan count only, because of take(1).
            OneTapCamera.Params params = cameraParams(mode);
            // Example: a scansLeft of 5 caps the camera at 5 images; any negative value keeps the
            // cap that cameraParams set.
            if (scansLeft >= 0) params.maxImagesToTakeWithCurrentPlan = scansLeft;
            // Checked again because the view may have gone while getScansLeft was pending.
            if (isViewAttached()) view.openCamera(enableAnimation, params);
        }, errorHandler::handle));
    }

    public final OneTapCamera.Params cameraParams(CameraMode mode) {
        // Settings shared by every launch: compression quality 60, no deletion sound, and bar
        // colours from resources. Mode and backup are set on fields after the builder calls.
        OneTapCamera.Params params = new OneTapCamera.Params()
                .compressImagesWithQuality(60)
                .playDeletionSound(false)
                .colorActionBar(resourcesProvider.getColor(R.color.color_primary_main))
                .colorSystemBar(resourcesProvider.getColor(R.color.color_primary_main_dark));
        params.launchInCameraMode = mode;
        // Follows the same preference that checkForExternalStoragePermission turns off once
        // storage access is gone.
        params.backupToDevicePicturesDir = preferences.shouldSaveReceiptsAsPhotos();
        return params;
    }

    /**
     * The dim of the reports tutorial has come up: its first step starts. At the fade back the
     * tutorial has been seen.
     */
    public void onViewFadedToBlack() {
        if (!isViewAttached()) return;
        // The status bar takes the view's last valid tint before the first step is shown.
        view.tintStatusBar(view.getLastValidStatusBarTintColor());
        if (!preferences.hasSeenReportsTutorial()) view.doReportsTutorialStep(0);
    }

    /**
     * Uploads every returned file; sample receipts are remembered so they are deleted later. The
     * processing tab is then shown, where the uploads appear.
     */
    public void onCameraFilesSelectedSuccess(ArrayList<ResultFile> files, ArrayList<ResultFile> sampleFiles,
                                             ResultFileSource source) {
        // Without a valid user nothing is uploaded or tracked and no tab changes.
        if (!isUserValid()) return;
        List<ResultFile> all = new ArrayList<>();
        // Either list may be null. Files come first and samples after.
        if (files != null) all.addAll(files);
        if (sampleFiles != null) all.addAll(sampleFiles);
        for (ResultFile file : all) {
            // A file counts as a sample when sampleFiles contains it, even if it also sits in
            // files; the final local gives each upload its own flag.
            final boolean sample = sampleFiles != null && sampleFiles.contains(file);
            // Each file gets its own upload and subscription with the location the camera
            // recorded, and take(1) keeps only the first created receipt.
            subscriptions.add(receiptInteractor.createReceipt(new RetryFileWrapper(file),
                    file.latitude, file.longitude)
                    .take(1)
                    .subscribe(receipt -> onReceiptCreated(receipt, sample), errorHandler::handle));
        }
        if (source == ResultFileSource.GALLERY) preferences.setUploadedReceiptFromGallery(true);
        // Both counts are the combined total: 2 files and 1 sample give 3 and 3.
        tracker.trackAddReceipt(String.valueOf(source), all.size(), all.size());
        // With nothing to upload, the view stays where it is.
        if (isViewAttached() && !all.isEmpty()) {
            view.selectExpensesTab();
            view.selectTab(2);
            view.scrollToTopOfProcessingTab();
            // At most one coachmark is shown per call. The sample one wins when samples came and
            // it is still unseen. Each flag is set before showing, so each coachmark appears once.
            if (sampleFiles != null && !sampleFiles.isEmpty() && !preferences.hasSeenSampleCoachmark()) {
                preferences.setSeenSampleCoachmark();
                view.showProcessingSampleCoachmark();
            } else if (!preferences.hasSeenProcessingCoachmark()) {
                preferences.setSeenProcessingCoachmark();
                view.showProcessingCoachmark();
            }
        }
    }

    private void onReceiptCreated(PReceipt receipt, boolean sample) {
        if (sample) {
            // The stored set is copied before the uuid is added, so the set returned by
            // preferences is never changed in place; a repeated uuid collapses into one entry.
            Set<String> toDelete = new HashSet<>(preferences.getReceiptsToDelete());
            toDelete.add(receipt.getUuid());
            preferences.setReceiptsToDelete(toDelete);
        }
    }

    public void onCameraFilesSelectedFailure(String message) {
        if (isViewAttached()) view.showCameraError(message);
    }

    public void onTappedGetUnlimitedScans() {
        tracker.trackTappedOnGetPrime("Camera");
        navigator.startPrimeSubscriptionActivity();
    }

    public void onEmailClick() {
        if (isViewAttached()) view.closeAddReceiptDialog();
        // Users who finished the e-mail-in flow go to its settings; others go to its activation.
        if (userInteractor.hasCompletedEmailInFlow()) {
            navigator.startSettingsEmailInActivity();
        } else {
            navigator.startActivateEmailInActivity();
        }
    }

    public void onManualClick() {
        if (isViewAttached()) view.closeAddReceiptDialog();
        // Only the first scan count is used. The editor opens even with no view bound; only
        // closing the dialog needs one.
        subscriptions.add(dataInteractor.getScansLeft().take(1)
                .subscribe(scansLeft -> navigator.startEditReceiptActivity(true, scansLeft, false), errorHandler::handle));
    }

    public void onIncomeClick() {
        if (isViewAttached()) view.closeAddReceiptDialog();
        // Same target as the GET_1TAP_TAX card.
        navigator.navigateToAppOrGooglePlay(resourcesProvider.getString(R.string.tax_app_id));
    }

    @Override
    public void onItemClick(PReceipt receipt, View sharedImage, String source) {
        // Sample and real receipts are tracked under different events. Both then open the same
        // editor by uuid, passing the tapped image for the shared transition.
        if (ReceiptUtils.isSampleReceipt(receipt)) {
            tracker.trackSampleReceiptOpened(receipt.getUuid());
        } else {
            tracker.trackReceiptOpened(receipt.getUuid());
        }
        if (isViewAttached()) view.showEditReceipt(receipt.getUuid(), sharedImage);
    }

    public void startEditReceiptActivity(String uuid) {
        navigator.startEditReceiptActivity(uuid);
    }

    /**
     * options carries the shared-element transition into the editor.
     */
    public void startEditReceiptActivity(String uuid, Bundle options) {
        navigator.startEditReceiptActivityWithSharedElementTransition(uuid, options);
    }

    /**
     * Looks the receipt up by its server id, then opens it.
     */
    public void startEditReceiptActivity(long id) {
        // Only the first result of the lookup is used. With no view bound at that point, nothing
        // opens.
        subscriptions.add(receiptInteractor.getReceipt(id).take(1)
                .subscribe(receipt -> {
                    if (isViewAttached()) view.showEditReceipt(receipt.getUuid(), null);
                }, errorHandler::handle));
    }

    @Override
    public void onCardClickLeftLink(int type, String leftLink) {
        // Every left-link tap is tracked first, with the card type as text. Types without a case
        // are only tracked.
        tracker.trackCardTapped(String.valueOf(type), "Home");
        switch (type) {
            case CardData.Type.RATE_ON_GPLAY:
                // Stores the rated version and tells other listeners through the bus before
                // leaving for the store.
                preferences.setAppRated(BuildConfig.VERSION_CODE);
                bus.post(new EventTypes.AppRated());
                navigator.navigateToGooglePlayForRating(BuildConfig.APPLICATION_ID);
                break;
            case CardData.Type.ACCOUNTANT_STAR_CLIENT:
            case CardData.Type.GET_MORE_FROM_ACCOUNTANT:
                navigator.startShareAccountActivity(ActivityRequestCodes.SHARE_ACCOUNT_FROM_CARD);
                break;
            case CardData.Type.GET_MONEY_WHEN_YOU_SHARE_1TAP:
                navigator.startReferActivity();
                break;
            case CardData.Type.GET_1TAP_TAX:
                navigator.navigateToAppOrGooglePlay(resourcesProvider.getString(R.string.tax_app_id));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCardClickRightLink(int type, String rightLink) {
        // Right-link taps are only tracked.
        tracker.trackCardTapped(String.valueOf(type), "Home");
    }

    public void dismissPullToRefreshHint() {
        preferences.setHasPulledToRefresh();
    }

    public void tryReportsTutorial(int delay) {
        // Starts only until onReportsTutorialEnded saves the seen flag. The dim begins after the
        // given delay, and onViewFadedToBlack then runs step 0.
        if (!preferences.hasSeenReportsTutorial() && isViewAttached()) {
            view.prepareReportsTutorial(delay);
            view.fadeToBlack(250, delay, 0.75f);
        }
    }

    public boolean isAtFinalStep(int step) {
        return step >= REPORTS_TUTORIAL_LAST_STEP;
    }

    public void onReportsTutorialEnded() {
        // Saved before the view check, so the tutorial is not started again even with no view
        // bound. The second fadeToBlack, with no delay, is the fade back.
        preferences.setSeenReportsTutorial();
        if (isViewAttached()) {
            view.clearReportsTutorialOverlays();
            view.fadeToBlack(250, 0, 0);
        }
    }

    public void requestContactsPermission() {
        if (isViewAttached()) view.requestContactPermissions();
    }

    /**
     * TEXT_INVITE_REQUEST_CODE lists phone numbers, EMAIL_INVITE_REQUEST_CODE e-mail addresses.
     */
    public void showMultipleDialog(List<String> names, int requestCode) {
        if (isViewAttached()) {
            // Any request code other than EMAIL_INVITE_REQUEST_CODE gets the phone-number title.
            view.openMultipleDialog(requestCode == ReferPresenter.EMAIL_INVITE_REQUEST_CODE ? R.string.choose_email : R.string.choose_phone_number, names);
        }
    }
}
