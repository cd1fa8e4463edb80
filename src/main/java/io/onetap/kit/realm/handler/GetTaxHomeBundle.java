/*
 * Refreshes the parts of the user's tax application that the tax home bundle carries: the tax
 * summary, subscription info, feature flags and two counters. Each nested object is parsed from
 * its own key. It is then either copied field by field into the existing stored object or, when
 * none exists, set on the tax application as is. The method returns through VoidResultProvider
 * rather than returning the parsed data.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RFeatures;
import io.onetap.kit.realm.model.RSubscriptionInfo;
import io.onetap.kit.realm.model.RTaxApplication;
import io.onetap.kit.realm.model.RTaxSummary;
import io.onetap.kit.realm.result.VoidResultProvider;
import io.realm.Realm;

public class GetTaxHomeBundle extends AuthenticatedApiRequestHandler<JsonObject> {
    public GetTaxHomeBundle(RTask task, RealmManager realmManager) {
        super(task, realmManager);
    }

    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        call = api.service.getTaxHomeBundle(authToken).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonObject result, Realm realm) throws Throwable {
        // The cast result is used without a null check, so the user must already have a tax
        // application stored.
        RTaxApplication taxApplication = (RTaxApplication) getUser(realm).getTaxApplication();
        RTaxSummary taxSummary = getSerialiser(realm).serialise(result.getJsonObject("tax_summary"), RTaxSummary.class);

        // Only the due date and the periods are copied into an existing summary; other fields of
        // the parsed summary are not applied.
        if (taxApplication.getTax_summary() != null) {
            taxApplication.getTax_summary().setSelf_assessment_due(taxSummary.getSelf_assessment_due());

            if (taxApplication.getTax_summary().getPeriods() != null) {
                // Clearing and refilling keeps the same stored list object while replacing its
                // contents with the parsed periods.
                taxApplication.getTax_summary().getPeriods().clear();
                taxApplication.getTax_summary().getPeriods().addAll(taxSummary.getPeriods());
            } else
                taxApplication.getTax_summary().setPeriods(taxSummary.getPeriods());
        } else
            taxApplication.setTax_summary(taxSummary);

        RSubscriptionInfo subcriptionInfo = getSerialiser(realm).serialise(result.getJsonObject("subscription_info"), RSubscriptionInfo.class);

        // Three fields are copied into existing subscription info: the name, the prime flag and
        // the expiration date.
        if (taxApplication.getSubscription_info() != null) {
            taxApplication.getSubscription_info().setSubscription_name(subcriptionInfo.getSubscriptionName());
            taxApplication.getSubscription_info().setIs_prime(subcriptionInfo.getIs_prime());
            taxApplication.getSubscription_info().setExpiration_date(subcriptionInfo.getExpiration_date());
        } else
            taxApplication.setSubscription_info(subcriptionInfo);

        RFeatures features = getSerialiser(realm).serialise(result.getJsonObject("features"), RFeatures.class);

        // Five feature values are copied across when features already exist: scanning, expenses,
        // storage, VAT and the self assessment form.
        if (taxApplication.getFeatures() != null) {
            taxApplication.getFeatures().setScanning(features.getScanning());
            taxApplication.getFeatures().setExpenses(features.getExpenses());
            taxApplication.getFeatures().setStorage(features.getStorage());
            taxApplication.getFeatures().setVat(features.getVat());
            taxApplication.getFeatures().setSelf_assessment_form(features.getSelf_assessment_form());
        } else
            taxApplication.setFeatures(features);

        // The two counters are read from the top level of the response, outside the three nested
        // objects.
        taxApplication.setIn_processing_items_count(result.getInt("in_processing_items_count"));

        taxApplication.setNew_monthly_prime_subscribers(result.getLong("new_monthly_prime_subscribers"));

        return new TaskResult(this.result, VoidResultProvider.class);
    }
}
