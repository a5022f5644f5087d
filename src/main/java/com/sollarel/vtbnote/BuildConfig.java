package com.sollarel.vtbnote;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sollarel.vtbnote";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String APP_NAME = "Margin笔记";
  public static final String COMPANY = "示例工作室";
  public static final Boolean ENVIRONMENT = true;
}
