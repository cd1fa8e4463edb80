/*
 * Deserialises Boolean values to Boolean using only the inherited checks and formatting.
 */
package io.onetap.kit.json.deserialiser;

public class BooleanDeserialiser extends AbstractDeserialiser<Boolean, Boolean> {
    public BooleanDeserialiser() {
        super(Boolean.class, Boolean.class);
    }
}
