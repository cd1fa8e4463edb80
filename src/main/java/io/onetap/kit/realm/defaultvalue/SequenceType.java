/*
 * Contract for a stored counter that AutoProvider reads, creates at zero and advances.
 */
package io.onetap.kit.realm.defaultvalue;

public interface SequenceType {
    long getValue();
    void setValue(long value);
}
