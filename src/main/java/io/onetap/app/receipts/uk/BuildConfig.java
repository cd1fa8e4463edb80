package io.onetap.app.receipts.uk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "io.onetap.app.receipts.uk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 631;
  public static final String VERSION_NAME = "2.5.6";
  public static final String ENDPOINT = "https://www.receipts.example/api/";
  public static final Boolean DEBUG_KIT = true;
}
