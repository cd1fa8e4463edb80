/*
 * Fetches the category catalogue and syncs it into the user's receipt and tax applications, then
 * returns a slug-keyed ListResult. perform enqueues the request. handleSuccess serialises the
 * categories and makes each existing application's category list match them. It then collects the
 * slugs in server order for ListResultProvider.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.data.model.receipts.ReceiptApplication;
import io.onetap.kit.data.model.tax.TaxApplication;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RCategory;
import io.onetap.kit.realm.model.RUser;
import io.onetap.kit.realm.result.ListResult;
import io.onetap.kit.realm.result.ListResultProvider;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class GetCategories extends AuthenticatedApiRequestHandler<JsonArray> {

    /**
     * Makes target hold exactly the categories in source, using contains (equals) for membership.
     * Missing ones are appended at the end and extras are removed, without reordering. For
     * example, source [a,b] and target [b,c] first becomes [b,c,a], then [b,a].
     */
    private void modifyCategoryList(List<RCategory> source, List<RCategory> target) {
        //add categories which don't exist in application listing
        for (RCategory category : source) {
            if (!target.contains(category)) {
                target.add(category);
            }
        }
        //remove application categories which don't exist in source
        List<RCategory> toRemove = new ArrayList<>();
        for (RCategory category : target) {
            if (!source.contains(category)) {
                toRemove.add(category);
            }
        }
        // The extras are gathered first and removed afterwards, so target is not modified while it
        // is being iterated.
        target.removeAll(toRemove);
    }

    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        call = api.service.getCategories(authToken).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray jsonArray, Realm realm) throws Throwable {
        //convert categories from Json to POJO
        List<RCategory> categories = getSerialiser(realm).serialise(jsonArray, RCategory.class);
        //update receipt / tax application lists
        RUser user = getUser(realm);
        ReceiptApplication receiptApplication = user.getReceiptApplication();
        TaxApplication taxApplication = user.getTaxApplication();
        // Each application is synced only if the user has one. A user with neither still gets the
        // slug result.
        if (receiptApplication != null) {
            modifyCategoryList(
                categories,
                receiptApplication.getCategories()
            );
        }
        if (taxApplication != null) {
            modifyCategoryList(
                categories,
                taxApplication.getCategories()
            );
        }
        //convert categories list to json array of slugs
        JsonArray categorySlugs = new JsonArray();
        // Slugs follow the serialised list's order, so the result lists categories as the server
        // sent them.
        for (RCategory category : categories) {
            categorySlugs.put(category.getSlug());
        }
        //convert to list result
        ListResult<RCategory> results = new ListResult<>(
            "slug",
            RCategory.class,
            categorySlugs,
            0
        );
        //return result
        return new TaskResult(
            results,
            ListResultProvider.class
        );
    }


    public GetCategories(RTask task, RealmManager manager) {
        super(task, manager);
    }
}
