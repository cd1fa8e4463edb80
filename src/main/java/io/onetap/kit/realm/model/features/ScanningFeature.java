/*
 * Read-only contract exposing scans left, scan limit and showCounterFrom as longs.
 */
package io.onetap.kit.realm.model.features;

public interface ScanningFeature {
    long getScansLeft();
    long getScansLimit();
    long showCounterFrom();
}
