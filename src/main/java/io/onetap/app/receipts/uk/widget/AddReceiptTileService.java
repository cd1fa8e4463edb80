/*
 * Quick Settings tile that opens receipt capture. Injection in onCreate must come before any other
 * callback, since each one reads oneTapKit, bus or tracker. onCreate also subscribes to login
 * events on the bus so the tile's active or inactive state follows sign-in, and onDestroy disposes
 * that subscription. A tap resyncs the state and then opens either the single-shot camera or
 * onboarding, unlocking the device first if needed.
 */
package io.onetap.app.receipts.uk.widget;

import android.annotation.TargetApi;
import android.os.Build.VERSION_CODES;
import android.content.Intent;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.norderen.android.rbcamera.camera.modes.CameraMode;

import io.onetap.app.receipts.uk.ReceiptsApplication;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.events.Bus;
import io.onetap.app.receipts.uk.events.EventTypes;
import io.onetap.kit.OneTapKit;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * A Quick Settings Tile for capturing receipts.
 */
@TargetApi(VERSION_CODES.N)
public class AddReceiptTileService extends TileService {

  @Inject
  public OneTapKit oneTapKit;
  @Inject
  public Bus bus;
  @Inject
  public Tracker tracker;

  public Disposable subscription;

  @Override
  public void onClick() {
    super.onClick();

    // Resyncs the state from the current user on every tap, so a missed login event is corrected
    // here.
    updateTileState(oneTapKit.getCurrentUser() != null);
    if (isLocked()) {
      // On a locked device the capture is deferred until the user unlocks.
      unlockAndRun(this::startReceiptCapture);
    } else {
      startReceiptCapture();
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();

    ((ReceiptsApplication) getApplication()).component.inject(AddReceiptTileService.this);

    // Stream errors are logged through Timber rather than thrown to the subscriber.
    subscription = bus.observe(EventTypes.QuickSettingsTileUserLoggedIn.class)
        .subscribe(this::onUserLoggedInChanged, Timber::e);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Null when onCreate did not reach the subscription step.
    if (subscription != null) {
      subscription.dispose();
    }
  }

  @Override
  public void onTileAdded() {
    super.onTileAdded();

    tracker.trackQuickSettingsTileAdded();
    updateTileState(oneTapKit.getCurrentUser() != null);
  }

  @Override
  public void onTileRemoved() {
    super.onTileRemoved();

    tracker.trackQuickSettingsTileRemoved();
  }

  private void onUserLoggedInChanged(
      final EventTypes.QuickSettingsTileUserLoggedIn userLoggedIn) throws Exception {

    updateTileState(userLoggedIn.loggedIn);
  }

  public final void updateTileState(final boolean isActive) {
    final Tile thisTile = getQsTile();
    // getQsTile can be null while the service is not bound to a tile; nothing is updated then.
    if (thisTile == null) {
      return;
    }

    final int oldState = thisTile.getState();
    if (isActive) {
      thisTile.setState(Tile.STATE_ACTIVE);
    } else {
      thisTile.setState(Tile.STATE_INACTIVE);
    }

    // updateTile is called only on a real change, e.g. active to inactive, not active to active.
    if (oldState != thisTile.getState()) {
      thisTile.updateTile();
    }
  }

  /**
   * Starts the capture of a receipt. This involves either starting the main screen with the Camera open (for logged in
   * users) or starting the onboarding flow.
   */
  public final void startReceiptCapture() {
    if (oneTapKit.getCurrentUser() != null) {
      // NEW_TASK is needed because the activity is started from a service, not an activity
      // context.
      startActivityAndCollapse(MainActivity.setupIntentWithCameraMode(AddReceiptTileService.this, CameraMode.SINGLE_SHOT)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    } else {
      startActivityAndCollapse(OnboardingActivity.setupIntent(AddReceiptTileService.this, false)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
  }

}
