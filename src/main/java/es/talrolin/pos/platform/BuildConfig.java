package es.talrolin.pos.platform;

public final class BuildConfig {
  public static final String APPLICATION_ID = "es.talrolin.pos.orders";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "orders";
  public static final int VERSION_CODE = 27882;
  public static final String VERSION_NAME = "4.5.27882";
  public static final String APP_FLAVOR = "orders";
  public static final boolean DEBUG = false;
}
