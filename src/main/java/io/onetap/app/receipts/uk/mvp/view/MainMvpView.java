/*
 * Contract for the main host screen, covering bottom navigation, tab selection, the camera, the
 * add-receipt dialog, coachmarks, a reports tutorial and status bar tinting. Besides pushing UI
 * changes, a presenter can query the host for an activity Context, shortcut request-code extras
 * and the last status bar tint.
 */
package io.onetap.app.receipts.uk.mvp.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.norderen.android.rbcamera.OneTapCamera;

import java.util.List;

public interface MainMvpView extends MvpView {

    void hideBottomNavigation();
    /**
     * Overload with a callback for when hiding finishes; the annotation allows null.
     */
    void hideBottomNavigation(@Nullable Runnable onAnimationEnd);
    void showBottomNavigation();

    void scrollToTopOfProcessingTab();
    void showPullToRefreshHint();

    void showAlerterNotification(String title, String text);
    void selectTab(int position);
    void selectExpensesTab();
    void selectReportsTab();
    void selectSettingsTab();
    void showAddReceiptDialog(boolean promptHided);
    void closeAddReceiptDialog();
    void showCamera();
    void hideCamera();
    void showCameraError(String error);
    void requestContactPermissions();
    void finish();
    /**
     * receiptView is nullable, so a receipt can be opened for editing without a source view.
     */
    void showEditReceipt(String receiptId, @Nullable View receiptView);
    void showProcessingCoachmark();
    void showError(String message);
    void openCamera(boolean torch, OneTapCamera.Params params);
    void tintStatusBar(int tintColor);
    void prepareReportsTutorial(long duration);
    void doReportsTutorialStep(int step);
    void clearReportsTutorialOverlays();
    void fadeToBlack(long duration, long delay, float percentVisible);
    void showProcessingSampleCoachmark();
    Context getActivityContext();
    void openMultipleDialog(int customRequestCode, List<String> names);
    int getShortcutRequestCodeExtra(String extra, int defaultValue);
    boolean hasShortcutRequestCodeExtra(String extra);
    int getLastValidStatusBarTintColor();
    void setCameraIcon(int cameraIconId);
}
