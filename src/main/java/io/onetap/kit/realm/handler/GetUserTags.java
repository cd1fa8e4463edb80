/*
 * Synchronises the user's stored tags with the tag list returned by the server. handleSuccess adds
 * each returned tag the user lacks, then deletes from the store every user tag that no longer
 * appears in the response. The returned tag ids, not uuids, form the list result, which is keyed
 * on id.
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

public class GetUserTags extends AuthenticatedApiRequestHandler<JsonArray> {

    public GetUserTags(RTask task, RealmManager realmManager) {
        super(task, realmManager);
    }

    /**
     * Tags match only when both id and name are equal. By this check, a renamed tag with the same
     * id counts as a different tag: the new one is added and the old one is then deleted.
     */
    private boolean tagInList(RTag tag, List<RTag> tags) {
        for (RTag thisTag : tags) {
            if (tag.getId().equals(thisTag.getId()) && tag.getName().equals(thisTag.getName()))
                return true;
        }

        return false;
    }

    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        call = api.service.getUserTags(authToken).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray result, Realm realm) throws Throwable {
        RealmList<RTag> tags = (RealmList<RTag>) getSerialiser(realm).serialise(result, RTag.class);
        JsonArray uuids = new JsonArray();

        RUser user = realm.where(RUser.class).equalTo("id", userId).findFirst();
        if (user == null) {
            throw new OneTapKitException("User with id %s not found", userId);
        }
        RealmList<RTag> userTags = user.get_tags();

        for (RTag tag : tags) {
            // The id is collected because the list result below is keyed on "id".
            uuids.put(tag.getId());

            if (!tagInList(tag, userTags))
                userTags.add(tag);
        }

        ListResult listResult = new ListResult("id", RTag.class, uuids, 0);

        // An empty response deletes every stored user tag and returns early with an empty list
        // result.
        if (tags.size() == 0) {
            userTags.deleteAllFromRealm();
            return new TaskResult(listResult, ListResultProvider.class);
        }

        // walk backwards, as deleting a tag also removes it from the list
        for (int i = userTags.size() - 1; i >= 0; i--) {
            RTag tag = userTags.get(i);

            // Each user tag is checked against the response, including the ones just added. Added
            // tags always match, so only tags missing from the response are deleted.
            if (!tagInList(tag, tags))
                tag.deleteFromRealm();
        }

        return new TaskResult(listResult, ListResultProvider.class);
    }
}
