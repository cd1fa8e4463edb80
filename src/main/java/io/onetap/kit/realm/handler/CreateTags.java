/*
 * Creates tags on the server and records them locally. perform sends the task params as the
 * request body. The inherited perform(Realm) supplies the authorization header and turns failures
 * into posted errors. handleSuccess turns the returned array into tag objects, appends each one to
 * the user's tag list and returns a list result keyed on the ids of the new tags.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.OneTapKitException;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RTag;
import io.onetap.kit.realm.model.RUser;
import io.onetap.kit.realm.result.ListResult;
import io.onetap.kit.realm.result.ListResultProvider;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

public class CreateTags extends AuthenticatedApiRequestHandler<JsonArray> {

    public CreateTags(RTask model, RealmManager manager) {
        super(model, manager);
    }

    @Override
    public void perform(Realm realm, String authHeader) throws Throwable {
        call = api.service.createTags(authHeader, params).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray object, Realm realm) throws Throwable {
        List<RTag> responseTags = getSerialiser(realm).serialise(object, RTag.class);
        JsonArray tagIds = new JsonArray();

        // Without the user there is no list to attach the tags to, so the whole success handling
        // fails with an exception.
        RUser rUser = realm.where(RUser.class).equalTo("id", userId).findFirst();
        if (rUser == null) {
            throw new OneTapKitException("User with id %s not found", userId);
        }
        RealmList<RTag> allUserTags = rUser.get_tags();
        for (RTag tag : responseTags) {
            allUserTags.add(tag);
            tagIds.put(tag.getId());
        }
        // The ids are collected in response order: a response holding tags with ids 3 and 7 yields
        // a result over [3,7].
        ListResult<RTag> listResult = new ListResult<>("id", RTag.class, tagIds, 0);
        return new TaskResult(listResult, ListResultProvider.class);
    }
}
