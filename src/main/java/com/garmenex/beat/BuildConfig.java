package com.garmenex.beat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garmenex.beat";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "beat";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "2.0";
}
