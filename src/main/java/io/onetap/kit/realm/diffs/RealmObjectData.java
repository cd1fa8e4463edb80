/*
 * Pairs an identifier with a content string. Equality and hashing use only the identifier, so
 * entries with different content still match, and isChanged then compares content to detect an
 * update.
 */
package io.onetap.kit.realm.diffs;

import androidx.annotation.Nullable;

public class RealmObjectData {
    public final String identifier;
    public final String content;

    public RealmObjectData(String identifier, String content) {
        this.identifier = identifier;
        this.content = content;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof RealmObjectData)) return false;
        return identifier.equals(((RealmObjectData) obj).identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    public boolean isChanged(RealmObjectData newData) {
        return !content.equals(newData.content);
    }
}
