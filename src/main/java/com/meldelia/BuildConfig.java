package com.meldelia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.TheBathAuthority.thebathauthority";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "theBathAuthority";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "3.12.0";
}
