package io.onetap.kit.realm.handler;

import io.onetap.kit.data.model.receipts.Period;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RTag;
import io.onetap.kit.realm.result.TagResultProvider;
import io.realm.Realm;

/**
 * Renames a tag, then refreshes every cached view that shows tag names.
 */
public class UpdateTag extends AuthenticatedApiRequestHandler<JsonObject> {
    @Override
    public void perform(Realm realm, String token) throws Throwable {
        // Build the request body
        JsonObject queryParams = new JsonObject();
        // The request body key is "name", while the caller passes "tag_name".
        queryParams.put("name", params.get("tag_name"));

        call = api.service.updateTag(token, params.getString("id"), queryParams).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonObject object, Realm realm) throws Throwable {
        // Update the name of the cached tag
        Long id = Integer.valueOf(object.getInt("id")).longValue();
        RTag tag = realm.where(RTag.class).equalTo("id", id).findFirst();
        tag.setName(object.getString("name"));

        // Update the user data following the database transaction
        post(() -> {
            // Update the tag list
            manager.getKit().getUserTags(userId);

            // Update the receipt items to see the updated tag name
            manager.getKit().refreshReceiptsHomeData(userId);

            // Refresh the tag summaries of every period
            if (manager.getKit().getCurrentUser().getReceiptApplication() == null
                    || manager.getKit().getCurrentUser().getReceiptApplication().getTaxSummary() == null) {
                return;
            }
            for (Period period : manager.getKit().getCurrentUser().getReceiptApplication().getTaxSummary().getPeriods()) {
                manager.getKit().getTagSummaries(userId, period.getKey());
            }
        });

        return new TaskResult<>(tag, TagResultProvider.class);
    }

    public UpdateTag(RTask task, RealmManager manager) {
        super(task, manager);
    }
}
