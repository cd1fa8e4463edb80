/*
 * Mutable record of one list change: its kind, position, count and target.
 */
package io.onetap.kit.realm.diffs;

public class RealmChange {
    public enum Type {INSERT, DELETE, CHANGE, MOVE}

    public Type type;
    public int position;
    public int count;
    public int to;
}
