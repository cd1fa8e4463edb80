/*
 * Value object for one state of a country: a state value and a display name, compared and hashed
 * by both fields and printed as a small JSON object.
 */
package io.onetap.kit.data.model;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

import java.util.Objects;

/**
 * This is a model class which represents the states in a countries at the signup flow.
 */
public class State {
    private final String state;
    private final String name;

    public State(String state, String name) {
        this.state = state;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        State state1 = (State) o;
        // Equal only when both state and name match, nulls counting as equal; e.g. ("A", "x")
        // differs from ("A", "y").
        return !(!Objects.equals(state, state1.state) ||
                !Objects.equals(name, state1.name));
    }

    @Override
    public String toString() {
        JsonObject obj = new JsonObject();

        try {
            obj.put("state", state);
            // The name goes under the key "state_name", not "name".
            obj.put("state_name", name);
        } catch (JsonException e) {
            e.printStackTrace();
        }

        return obj.toString();
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares.
        return Objects.hash(state, name);
    }
}
