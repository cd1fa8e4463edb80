/*
 * Contract reporting a single enabled flag for refer-a-friend.
 */
package io.onetap.kit.realm.model.features;

public interface ReferAFriendFeature {
    boolean isEnabled();
}
