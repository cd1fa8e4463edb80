/*
 * Accepts only Double values; a Long or Float source fails canDeserialise.
 */
package io.onetap.kit.json.deserialiser;

public class NumberDeserialiser extends AbstractDeserialiser<Double, Double> {

    public NumberDeserialiser() {
        super(Double.class, Double.class);
    }
}
