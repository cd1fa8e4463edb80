/*
 * Accepts any non-null source, but without a format only a String passes through.
 */
package io.onetap.kit.json.deserialiser;

public class StringDeserialiser extends AbstractDeserialiser<Object, String> {
    public StringDeserialiser() {
        super(Object.class, String.class);
    }
}
