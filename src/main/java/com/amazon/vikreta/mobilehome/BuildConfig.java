package com.amazon.vikreta.mobilehome;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.amazon.sellerflexmobile";

  public static final String BUILD_TYPE = "prod";

  public static final int VERSION_CODE = 28;

  public static final String VERSION_NAME = "13.1";

  public static final String DMS_DEVICE_TYPE = "DMS_DEVICE_TYPE_PLACEHOLDER";

  public static final String INTERNAL_APP_NAME = "VikretaMobile";

  public static final String PLATFORM = "Android";
}
