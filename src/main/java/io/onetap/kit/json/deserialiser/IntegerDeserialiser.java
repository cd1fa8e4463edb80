/*
 * Accepts only Long values, so an Integer source fails canDeserialise.
 */
package io.onetap.kit.json.deserialiser;

public class IntegerDeserialiser extends AbstractDeserialiser<Long, Long> {
    public IntegerDeserialiser() {
        super(Long.class, Long.class);
    }
}
