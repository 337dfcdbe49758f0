package es.talrolin.pos.platform;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int cdv_background_color = 2131099692;
    public static int cdv_splashscreen_background = 2131099693;
    public static int cdv_splashscreen_icon_background = 2131099694;
    public static int ic_launcher_background = 2131099716;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_cdv_splashscreen = 2131230839;
    public static int ic_status_notification = 2131230840;
    public static int preparation_ready = 2131230884;
    public static int splash_logo = 2131230885;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131558400;
    public static int ic_launcher_background = 2131558401;
    public static int ic_launcher_foreground = 2131558402;
    public static int ic_launcher_monochrome = 2131558403;
    public static int ic_launcher_round = 2131558404;
  }

  public static final class string {
    private string() {}

    public static int activity_name = 2131755035;
    public static int app_description = 2131755046;
    public static int app_name = 2131755047;
    public static int default_notification_channel_id = 2131755094;
    public static int default_notification_channel_name = 2131755095;
    public static int default_web_client_id = 2131755097;
    public static int firebase_database_url = 2131755101;
    public static int gcm_defaultSenderId = 2131755102;
    public static int google_api_key = 2131755103;
    public static int google_app_id = 2131755104;
    public static int google_crash_reporting_api_key = 2131755105;
    public static int google_storage_bucket = 2131755106;
    public static int launcher_name = 2131757072;
    public static int project_id = 2131757165;
  }

  public static final class xml {
    private xml() {}

    public static int cdv_core_file_provider_paths = 2131951616;
    public static int config = 2131951617;
  }

  public static final class style {
    private style() {}

    public static int Theme_App_SplashScreen = 2131820799;
    public static int Theme_Cordova_App_DayNight = 2131820822;
  }
}
