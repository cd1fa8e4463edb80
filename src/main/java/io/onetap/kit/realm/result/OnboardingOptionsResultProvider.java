/*
 * Saves onboarding options as a JSON array whose elements are the toString text of each option,
 * and rebuilds them by parsing that text back into JSON. provideResult expects that text to be a
 * JSON object whose business_types entries are themselves JSON strings, while its states entries
 * may be objects or strings. Each option becomes an OnboardingOption built from its country name,
 * country, currency, tax period start date, business types, states and locale. String keys are
 * read with optString rather than the failing getters.
 */
package io.onetap.kit.realm.result;

import androidx.annotation.Nullable;

import io.onetap.kit.data.model.BusinessType;
import io.onetap.kit.data.model.OnboardingOption;
import io.onetap.kit.data.model.State;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class OnboardingOptionsResultProvider extends RealmResultProvider<List<OnboardingOption>> {
    @Override public String convertResult(List<OnboardingOption> value) {
        JsonArray jsonArray = new JsonArray();
        for (OnboardingOption option : value) {
            jsonArray.put(option.toString());
        }
        return jsonArray.toString();
    }

    @Nullable @Override public List<OnboardingOption> provideResult(String value) throws JsonException {
        JsonArray optionsArray = new JsonArray(value);
        List<OnboardingOption> finalList = new ArrayList<>();
        for (int i = 0; i < optionsArray.length(); i++) {
            // Elements were written as strings, so each one is cast and parsed as a JSON object.
            JsonObject option = new JsonObject((String) optionsArray.get(i));
            JsonArray jsonArray = new JsonArray();
            // business_types entries arrive as JSON text; they are parsed into objects and the
            // array is replaced, so the loop below reads an array of objects.
            for (int j = 0; j < option.optJsonArray("business_types").length(); j++) {
                jsonArray.put(new JsonObject((String) option.optJsonArray("business_types").get(j)));
            }
            option.put("business_types", jsonArray);

            List<BusinessType> businessTypes = new ArrayList<>();
            JsonArray businessTypesArray = option.optJsonArray("business_types");
            for (int j = 0; j < businessTypesArray.length(); j++) {
                // Converting each entry to text and parsing it again yields a fresh JsonObject for
                // reading.
                JsonObject bt = new JsonObject(businessTypesArray.get(j).toString());
                businessTypes.add(
                    new BusinessType(bt.optString("slug"),
                        bt.optString("name"),
                        bt.optString("description"),
                        bt.optString("image_url")));
            }

            List<State> states = new ArrayList<>();
            JsonArray statesArray = option.optJsonArray("states");
            for (int j = 0; j < statesArray.length(); j++) {
                // Going through toString lets this parse work whether an entry is an object or a
                // JSON string.
                JsonObject st = new JsonObject(statesArray.get(j).toString());
                states.add(new State(st.optString("state"), st.optString("state_name")));
            }

            OnboardingOption onboardingOption =
                new OnboardingOption(option.optString("country_name"),
                    option.optString("country"),
                    option.optString("currency"),
                    option.optString("tax_period_start_date"),
                    businessTypes,
                    states,
                    option.optString("locale"));

            finalList.add(onboardingOption);
        }
        return finalList;
    }
}
