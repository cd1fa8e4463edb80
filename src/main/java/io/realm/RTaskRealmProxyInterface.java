/*
 * Declares fourteen fields of a task as getter and setter pairs. The fields are seven Strings, one
 * byte array, one Date, one boxed Integer and four primitive ints or longs. Because of the
 * primitive types, retryCount, typeStore, stateChangeTimestamp and userId can never be null, while
 * stateCode can.
 */
package io.realm;

import java.util.Date;

/**
 * Accessor pair per RTask column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RTaskRealmProxyInterface {
    /**
     * The raw byte array is stored as given, and its contents are not interpreted at this level.
     */
    public byte[] realmGet$apiErrorBites();
    public void realmSet$apiErrorBites(byte[] value);
    public String realmGet$backup();
    public void realmSet$backup(String value);
    public Date realmGet$doNotRunBefore();
    public void realmSet$doNotRunBefore(Date value);
    public String realmGet$handlerClassName();
    public void realmSet$handlerClassName(String value);
    public String realmGet$paramsJson();
    public void realmSet$paramsJson(String value);
    public String realmGet$resultProviderClass();
    public void realmSet$resultProviderClass(String value);
    public String realmGet$resultSource();
    public void realmSet$resultSource(String value);
    public int realmGet$retryCount();
    public void realmSet$retryCount(int value);
    public int realmGet$typeStore();
    public void realmSet$typeStore(int value);
    public String realmGet$sessionAccessToken();
    public void realmSet$sessionAccessToken(String value);
    public long realmGet$stateChangeTimestamp();
    public void realmSet$stateChangeTimestamp(long value);
    /**
     * stateCode is a boxed Integer, unlike the primitive int and long pairs around it, so null is
     * a possible value.
     */
    public Integer realmGet$stateCode();
    public void realmSet$stateCode(Integer value);
    public long realmGet$userId();
    public void realmSet$userId(long value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
}
