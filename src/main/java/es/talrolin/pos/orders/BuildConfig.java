package es.talrolin.pos.orders;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "es.talrolin.pos.orders";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.1.14500";
  public static final int VERSION_CODE = 14500;
}
