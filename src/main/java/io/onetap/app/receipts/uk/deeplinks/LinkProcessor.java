/*
 * Contract for storing deep links or Branch parameters for later and turning them into runnable
 * Action objects.
 */
package io.onetap.app.receipts.uk.deeplinks;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface LinkProcessor {

  void defer(String deeplink);

  void defer(JSONObject branchParams);

  @Nullable
  Action getDeferredActionToProcess();

  Action process(String deeplink);

  Action process(JSONObject branchParams);
}
