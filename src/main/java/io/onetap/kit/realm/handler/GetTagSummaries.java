/*
 * Replaces the stored tag summaries of one tax period with those returned by the server. perform
 * keeps the period key in a field, which handleSuccess uses to find the period. The period's
 * existing summaries are deleted from the store before the new ones are linked, and the new
 * summaries' uuids are returned as a list result.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.OneTapKitException;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RPeriod;
import io.onetap.kit.realm.model.RTagSummary;
import io.onetap.kit.realm.result.ListResult;
import io.onetap.kit.realm.result.ListResultProvider;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

public class GetTagSummaries extends AuthenticatedApiRequestHandler<JsonArray> {
    public GetTagSummaries(RTask task, RealmManager realmManager) {
        super(task, realmManager);
    }

    /**
     * Set in perform and read in handleSuccess.
     */
    private String taxPeriodKey;

    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        taxPeriodKey = params.getString("taxPeriodKey");
        call = api.service.getTagSummaries(authToken, taxPeriodKey).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray result, Realm realm) throws Throwable {
        List<RTagSummary> summaries = (List<RTagSummary>) getSerialiser(realm).serialise(result, RTagSummary.class);
        JsonArray uuids = new JsonArray();

        RPeriod period = realm.where(RPeriod.class).equalTo("key", taxPeriodKey).findFirst();

        // A missing period throws before the existing summaries are touched.
        if (period == null) {
            throw new OneTapKitException("Period with key %s now found", taxPeriodKey);
        }

        RealmList<RTagSummary> periodSummaries = period.getTag_summaries();
        // deleteAllFromRealm removes the old summary objects from the store and empties the list,
        // so the loop below starts from an empty list. An empty response leaves the period with no
        // summaries.
        periodSummaries.deleteAllFromRealm();

        for (RTagSummary summary : summaries) {
            periodSummaries.add(summary);
            uuids.put(summary.getUuid());
        }

        ListResult listResult = new ListResult("uuid", RTagSummary.class, uuids, 0);

        return new TaskResult(listResult, ListResultProvider.class);
    }
}
