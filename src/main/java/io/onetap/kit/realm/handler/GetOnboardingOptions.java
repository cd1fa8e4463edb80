/*
 * Fetches the onboarding choices and builds plain model objects from them, returning them under
 * OnboardingOptionsResultProvider. perform enqueues the authenticated request. handleSuccess walks
 * the JSON array: for each option it builds nested BusinessType and State lists, reads the
 * option's own fields and adds one OnboardingOption. Nothing is written to Realm.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.data.model.BusinessType;
import io.onetap.kit.data.model.OnboardingOption;
import io.onetap.kit.data.model.State;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.result.OnboardingOptionsResultProvider;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class GetOnboardingOptions extends AuthenticatedApiRequestHandler<JsonArray> {

    public GetOnboardingOptions(RTask task, RealmManager manager) {
        super(task, manager);
    }

    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        call = api.service.getOnboardingOptions(
            authToken
        ).enqueue(this);
    }

    /**
     * Each top-level element is cast to JsonObject and yields exactly one OnboardingOption. For
     * example, two options, where the first has three business types and two states, give a list
     * of two. The first of those holds three BusinessType and two State objects.
     */
    @Override
    public TaskResult handleSuccess(JsonArray response, Realm realm) throws Throwable {
        //get onboarding options length
        int onboardingOptionsLength = response.length();
        //create onboarding options list
        List<OnboardingOption> onboardingOptions = new ArrayList<>();
        //create onboarding option for each json entry
        for (int i = 0; i < onboardingOptionsLength; i++) {
            //create json object
            JsonObject jsonOnboardingOption = (JsonObject) response.get(i);
            //create businessType list
            List<BusinessType> businessTypes = new ArrayList<>();
            //create json business type array
            JsonArray jsonBusinessTypes = jsonOnboardingOption.optJsonArray("business_types");
            //iterate business types
            for (int j = 0, businessTypesLength = jsonBusinessTypes.length(); j < businessTypesLength; j++) {
                //parse business type into JSONObject
                JsonObject jsonBusinessType = new JsonObject(jsonBusinessTypes.get(j).toString());
                //get business type properties
                String slug = jsonBusinessType.optString("slug");
                // These fields are read from a new JsonObject parsed from the element's string
                // form. They go to BusinessType in the order slug, name, description, image URL.
                String name = jsonBusinessType.optString("name");
                String description = jsonBusinessType.optString("description");
                String imageUrl = jsonBusinessType.optString("image_url");
                //add to list
                businessTypes.add(
                    new BusinessType(
                        slug,
                        name,
                        description,
                        imageUrl
                    )
                );
            }
            //create state list
            List<State> states = new ArrayList<>();
            //create json state array
            JsonArray jsonStates = jsonOnboardingOption.optJsonArray("states");
            //iterate states
            for (int k = 0, statesLength = jsonStates.length(); k < statesLength; k++) {
                //parse state into JSONObject
                JsonObject jsonState = new JsonObject(jsonStates.get(k).toString());
                //get state properties
                String state = jsonState.optString("state");
                // Each state entry yields a code ("state") and a display name ("state_name"), in
                // that constructor order.
                String stateName = jsonState.optString("state_name");
                //add to list
                states.add(
                    new State(
                        state,
                        stateName
                    )
                );
            }
            //get properties
            String countryName = jsonOnboardingOption.optString("country_name");
            // The option's own fields are read after its nested lists are built. The constructor
            // takes the country fields, currency and tax period start first, then the two lists,
            // with locale last.
            String country = jsonOnboardingOption.optString("country");
            String currency = jsonOnboardingOption.optString("currency");
            String taxPeriodStartDate = jsonOnboardingOption.optString("tax_period_start_date");
            String locale = jsonOnboardingOption.optString("locale");
            //create onboarding option
            onboardingOptions.add(
                new OnboardingOption(
                    countryName,
                    country,
                    currency,
                    taxPeriodStartDate,
                    businessTypes,
                    states,
                    locale
                )
            );
        }
        //return result
        return new TaskResult<>(
            onboardingOptions,
            OnboardingOptionsResultProvider.class
        );
    }
}
