/*
 * Handles String values with the base pass-through or formatter behaviour.
 */
package io.onetap.kit.json.serialiser;

public class StringSerialiser extends AbstractSerialiser<String>{
    public StringSerialiser() {
        super(String.class);
    }
}
