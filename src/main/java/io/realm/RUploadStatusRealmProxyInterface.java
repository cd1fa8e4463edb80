/*
 * Declares accessors for an upload status record: a string uuid, a long change timestamp, a string
 * status, an int progress and a byte array.
 */
package io.realm;

public interface RUploadStatusRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public long realmGet$statusChangeTimestamp();
    public void realmSet$statusChangeTimestamp(long value);
    public String realmGet$internal_status();
    public void realmSet$internal_status(String value);
    public int realmGet$progress();
    public void realmSet$progress(int value);
    public byte[] realmGet$errorBites();
    public void realmSet$errorBites(byte[] value);
}
