/*
 * Loads the JsonObject that a reference string names, or throws JsonException.
 */
package io.onetap.kit.json;

public interface ReferenceLoader {
    JsonObject load(String ref) throws JsonException;
}
