package io.onetap.kit.realm.handler;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.result.ReceiptResultProvider;
import io.realm.Realm;

import java.util.HashSet;
import java.util.Set;

/**
 * Sends the receipt edits and keeps backupData so the cached receipt can be restored if the
 * request fails.
 */
public class UpdateReceipt extends AuthenticatedApiRequestHandler<JsonObject> {
    @Override
    public void perform(Realm realm, String token) throws Throwable {
        // The receipt id goes in the path, and the full params object is sent as the body.
        call = api.service.updateReceipt(token, params.getLong("id"), params).enqueue(this);
    }

    /**
     * Check if the user changed the expense amounts, the category or the date.
     *
     * @return True if any of them changed, false otherwise.
     */
    public boolean shouldRefreshApplicationData() {
        // A key missing from backupData counts as 0.0 for amounts or "" for text, so a newly sent
        // zero amount is not a change. Text compares ignore case. Any JSON error means no refresh.
        try {
            // Did they adjust either of the expense inputs?
            boolean expenseSumChanged = (params.has("expense_total") && params.getDouble("expense_total") != (backupData.has("expense_total") ? backupData.getDouble("expense_total") : 0.0)) ||
                    (params.has("expense_claimable") && params.getDouble("expense_claimable") != (backupData.has("expense_claimable") ? backupData.getDouble("expense_claimable") : 0.0));

            // Did they change the category?
            boolean categorySelectionChanged = params.has("category_slug") && !params.getString("category_slug").equalsIgnoreCase(backupData.has("category_slug") ? backupData.getString("category_slug") : "");

            // Did they alter the receipt date?
            boolean receiptDateChanged = params.has("date") && !params.getString("date").equalsIgnoreCase(backupData.has("date") ? backupData.getString("date") : "");

            // Did the user alter anything?
            return expenseSumChanged || categorySelectionChanged || receiptDateChanged;
        } catch (JsonException ignored) {
            return false;
        }
    }

    /**
     * Check if we need to refresh the tag summary.
     *
     * @return True if the tags or the expense amounts were sent, false otherwise.
     */
    public boolean shouldRefreshTagSummary() {
        // tag_ids is a JSON string of ids, while the backup "tags" is a JSON string of objects
        // with an "id". Both become sets, so order and duplicates are ignored. For example,
        // [3,1,1] against [{id:1},{id:3}] is unchanged.
        try {
            // Did they add, modify or delete any tags?
            if(params.has("tag_ids")) {
                // Get the current tags
                JsonArray newTaggedIds = new JsonArray(params.getString("tag_ids"));
                Set<Long> newTagIds = new HashSet<>();
                for(int i = 0; i < newTaggedIds.length(); i++) {
                    newTagIds.add(newTaggedIds.getLong(i));
                }

                // Get the backup tags
                JsonArray existingTaggedIds = new JsonArray(backupData.has("tags") ? backupData.getString("tags") : "");
                Set<Long> existingTagIds = new HashSet<>();
                for(int i = 0; i < existingTaggedIds.length(); i++) {
                    existingTagIds.add(existingTaggedIds.getJsonObject(i).getLong("id"));
                }

                // Did they change the tag data?
                boolean tagsModified = !(newTagIds.equals(existingTagIds));

                // Were any of the expense amounts sent?
                boolean possibleTagChange = (params.has("expense_total") || params.has("expense_claimable"));

                // Sending either expense amount triggers a refresh even when its value did not
                // change.
                return tagsModified || possibleTagChange;
            }
        } catch (JsonException ignored) {
        }

        // Without tag_ids this is always false, even if the amounts changed.
        return false;
    }

    /**
     * The receipt is stored before calculatePeriodOrder so the order uses the updated values. Both
     * refresh checks compare params with backupData, not with the response.
     */
    @Override
    public TaskResult<Receipt> handleSuccess(JsonObject object, Realm realm) throws Throwable {
        // Store the updated receipt in the cache
        RReceipt receipt = getSerialiser(realm).serialise(object, RReceipt.class);

        // Refresh general dashboard data?
        if (shouldRefreshApplicationData()) {
            // Reload the receipt application data
            manager.getKit().getReceiptApplication(userId);
        }

        // Calculate the order of the receipt within its period.
        RReceipt.calculatePeriodOrder(receipt, realm);

        // Update the tag summary data
        if (shouldRefreshTagSummary() && !object.optString("period_key").isEmpty()) {
            // This local userId comes from the response and hides the handler's userId field.
            long userId = object.getLong("user_id");
            String periodKey = object.getString("period_key");
            manager.getKit().getTagSummaries(userId, periodKey);
        }

        return new TaskResult<>(receipt, ReceiptResultProvider.class);
    }

    /**
     * Rewrites the cached receipt from backupData, so the cache returns to the values held before
     * the edit.
     */
    @Override
    public void onApiError(ApiError apiError, Realm realm) throws Exception {
        // Restore the cached receipt from the backup data
        getSerialiser(realm).serialise(backupData, RReceipt.class);
    }

    public UpdateReceipt(RTask task, RealmManager manager) {
        super(task, manager);
    }
}
