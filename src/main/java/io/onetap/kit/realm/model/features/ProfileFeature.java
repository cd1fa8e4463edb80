/*
 * Read-only flags saying whether the state and the suburb are visible.
 */
package io.onetap.kit.realm.model.features;

public interface ProfileFeature {

    boolean isStateVisible();

    boolean isSuburbVisible();
}
