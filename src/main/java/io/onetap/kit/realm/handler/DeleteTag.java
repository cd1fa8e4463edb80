/*
 * Deletes one tag. perform reads the tag id from params and sends the delete request.
 * handleSuccess removes the matching local tag and then posts refreshes of the user's tags, the
 * receipts home data and the tag summaries for each tax period. It throws if the tag is not stored
 * locally.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.OneTapKitException;
import io.onetap.kit.data.model.receipts.Period;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RTag;
import io.onetap.kit.realm.result.VoidResultProvider;
import io.realm.Realm;

import java.util.List;

public class DeleteTag extends AuthenticatedApiRequestHandler<Void> {

    /**
     * Set in perform and read again in handleSuccess, which relies on perform having run first for
     * this handler.
     */
    private Long tagId;

    public DeleteTag(RTask model, RealmManager manager) {
        super(model, manager);
    }

    @Override
    public void perform(Realm realm, String authHeader) throws Throwable {
        tagId = params.getLong("id");
        call = api.service.deleteTag(authHeader, tagId).enqueue(this);
    }

    @Override
    public TaskResult<Void> handleSuccess(Void model, Realm realm) throws Throwable {
        RTag tag = realm.where(RTag.class).equalTo("id", tagId).findFirst();
        if (tag == null) {
            throw new OneTapKitException("Tag with id %s now found", tagId);
        }
        tag.deleteFromRealm();

        // The refreshes are posted to run after the local deletion, so the fetched data no longer
        // includes the removed tag.
        post(() -> {
            //Refresh tags
            manager.getKit().getUserTags(userId);

            //Refresh Receipt Home to display tag summaries
            manager.getKit().refreshReceiptsHomeData(userId);

            //Refresh details summary to display tag summaries in details page
            if (manager.getKit().getCurrentUser().getReceiptApplication() == null
                    || manager.getKit().getCurrentUser().getReceiptApplication().getTaxSummary() == null) {
                // Without a receipt application or tax summary there are no periods, so only the
                // tag and home refreshes are made.
                return;
            }
            List<Period> periods = manager.getKit().getCurrentUser().getReceiptApplication().getTaxSummary().getPeriods();
            // One tag-summary request is made per period key, for example three periods lead to
            // three requests.
            for (Period option : periods) {
                manager.getKit().getTagSummaries(userId, option.getKey());
            }
        });
        return new TaskResult<>((Void) null, VoidResultProvider.class);
    }
}
