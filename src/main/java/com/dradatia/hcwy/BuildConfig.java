package com.dradatia.hcwy;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dradatia.hcwy";
  public static final String BUILD_TYPE = "release";
  public static final String OAK = "YOUR_OAK_KEY";
  public static final int VERSION_CODE = 106;
  public static final String VERSION_NAME = "1.0.0";
  public static final String UTSVersion = "33424630443239";  
}
