/*
 * Turns deep-link URIs and Branch link parameters into Action objects, and can park either one in
 * Preferences for later. In createAction, the action is chosen by the URI's host, or for the
 * Branch link host by its path with slashes removed. Branch parameters are parsed by the data
 * interactor, then either sent back through the URI handling or wrapped in a BranchAction.
 * Unusable input is logged and yields VoidAction.INSTANCE, never null.
 */
package io.onetap.app.receipts.uk.deeplinks;

import android.net.Uri;

import com.norderen.android.rbcamera.camera.modes.CameraMode;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.app.receipts.uk.util.TextUtils;
import io.onetap.kit.data.model.branchlinks.BranchLink;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class DefaultLinkProcessor implements LinkProcessor {

  public IDataInteractor dataInteractor;
  public IUserInteractor userInteractor;

  public Preferences preferences;
  public ResourcesProvider resourcesProvider;
  public Navigator navigator;
  public Tracker tracker;

  public DefaultLinkProcessor(IUserInteractor userInteractor,
                              IDataInteractor dataInteractor,
                              Preferences preferences,
                              ResourcesProvider resourcesProvider,
                              Navigator navigator,
                              Tracker tracker) {
    this.dataInteractor = dataInteractor;
    this.userInteractor = userInteractor;
    this.preferences = preferences;
    this.resourcesProvider = resourcesProvider;
    this.navigator = navigator;
    this.tracker = tracker;
  }

  @Override
  public void defer(String deeplink) {
    // Links whose host is 'open' carry no action and are not kept
    String host = Uri.parse(deeplink).getHost();

    // A URI with no host is not stored either, since process would reject it.
    if (host != null && !host.equals("open")) {
      preferences.setDeeplinkActionUri(deeplink);
    }
  }

  @Override
  public void defer(JSONObject branchParams) {
    // An empty object is not stored, so any params stored earlier stay in place.
    if (branchParams.length() > 0) {
      preferences.setBranchParamsJson(branchParams.toString());
    }
  }

  @Override
  public Action getDeferredActionToProcess() {
    String deeplink = preferences.getDeeplinkActionUri();
    String branchParamsJson = preferences.getBranchParamsJson();
    // Both stored values are cleared before processing, so each deferred link is handled at most
    // once. When both exist, the URI wins and the Branch params are dropped.
    preferences.setDeeplinkActionUri(null);
    preferences.setBranchParamsJson(null);

    if (!TextUtils.isEmpty(deeplink)) {
      return process(deeplink);
    }

    if (!TextUtils.isEmpty(branchParamsJson)) {
      try {
        // Stored JSON that fails to parse is logged and falls through to VoidAction.
        return process(new JSONObject(branchParamsJson));
      } catch (JSONException e) {
        Timber.w(e);
      }
    }

    // This implementation never returns null, although the interface allows it.
    return VoidAction.INSTANCE;
  }

  @Override
  public Action process(String deeplink) {
    Uri uri = Uri.parse(deeplink);
    String action = uri.getHost();

    if (action == null || action.equals("open")) {
      Timber.w("Tried to process %s but action was %s", deeplink, action);
      return VoidAction.INSTANCE;
    }

    if (action.equals(resourcesProvider.getString(R.string.branch_get_1tap_link))) {
      // For the Branch link host, the action is the path with every slash removed: a path of
      // /showReceipt gives showReceipt, and /a/b gives ab.
      action = uri.getPath().replace("/", "");
    }

    return createAction(action, uri);
  }

  /**
   * action must not be null, because switching on a null String throws NullPointerException;
   * process rules that out before calling.
   */
  public final Action createAction(String action, Uri uri) {
    switch (action) {
      case "activateEmailIn":
        return new ActivateEmailInAction(userInteractor, navigator);
      case "viewProcessing":
        return new ViewMainTabAction(navigator, 2);
      case "viewRecents":
        return new ViewMainTabAction(navigator, 0);
      case "showReceipt": {
        String receiptIdString = uri.getQueryParameter("receiptId");
        if (receiptIdString != null) {
          // A receiptId that is not a number is logged and yields VoidAction.
          long receiptId;
          try {
            // Long.parseLong accepts a leading sign, so a value such as -5 passes and becomes the
            // receipt id.
            receiptId = Long.parseLong(receiptIdString);
          } catch (NumberFormatException e) {
            Timber.w(e);
            return VoidAction.INSTANCE;
          }
          return new ShowReceiptAction(navigator, receiptId);
        }
      }
      // Without a receipt id this falls through to the camera
      case "openCamera": {
        String mode = uri.getQueryParameter("mode");
        // An absent mode gives single shot. Any other value besides multi and twosided, matched
        // case-sensitively (so Multi too), falls through to the next case and gives multiple shot.
        if (mode == null) {
          return new StartCameraAction(navigator, CameraMode.SINGLE_SHOT);
        } else if (mode.equals("multi")) {
          return new StartCameraAction(navigator, CameraMode.MULTIPLE_SHOT);
        } else if (mode.equals("twosided")) {
          return new StartCameraAction(navigator, CameraMode.TWO_SIDE);
        }
      }
      // Reached directly, or by fall-through from openCamera (and so from showReceipt without an
      // id) when mode is unrecognised.
      case "openCameraMulti":
        return new StartCameraAction(navigator, CameraMode.MULTIPLE_SHOT);
      case "openCameraTwosided":
        return new StartCameraAction(navigator, CameraMode.TWO_SIDE);
      case "setPassword":
        return new RecoverPasswordAction(navigator);
      case "prime": {
        // getQueryParameter gives null when the parameter is absent, and that null is passed on as
        // the source.
        String source = uri.getQueryParameter("package");
        return new ShowPrimeScreenAction(navigator, tracker, source);
      }
      case "manualReceiptEntry":
        return new ManualEntryAction();
      case "refer":
        return new ReferAFriendAction(navigator, tracker);
      case "openSettings":
        return new OpenSettingsAction();
      case "openHMRC":
        return new ShowReportsAction();
      case "showSelfAssessmentForm":
        return new ShowSelfAssessmentAction(navigator, 0);
      case "setProfession":
        return new SetProfessionAction(navigator);
      case "showProfile":
        return new ProfileAction(navigator);
      case "shareAccountant":
        // As with package for prime, an absent code is passed on as null.
        String accountantCode = uri.getQueryParameter("code");
        return new StartShareWithAccountantAction(navigator, accountantCode);
      case "support":
        return new SupportAction(navigator, resourcesProvider);
      default:
        // Unknown actions leave the switch and reach the VoidAction return below.
        Timber.w("Could not process deep link action %s, uri %s", action, uri);
    }
    return VoidAction.INSTANCE;
  }

  @Override
  public Action process(JSONObject branchParams) {
    // A null result from the parser skips the switch and is logged below like an unknown type.
    BranchLink branchLink = dataInteractor.parseBranchParams(branchParams);

    if (branchLink != null) {
      switch (branchLink.getType()) {
        case 0:
          // Type 0 carries a URL that is fed back through process(String); an empty or null URL
          // breaks out to the log.
          if (!TextUtils.isEmpty(branchLink.getUrl())) {
            return process(branchLink.getUrl());
          }
          break;
        case 1:
        case 2:
        case 3:
          // Types 1 to 3 are not resolved to navigation here; the link is wrapped so it stays
          // reachable through getBranchLink, since BranchAction.run does nothing.
          return new BranchAction(branchLink);
      }
    }

    Timber.w("Could not process Branch link with params %s", branchParams);
    return VoidAction.INSTANCE;
  }
}
