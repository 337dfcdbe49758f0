package com.prinevia.zdetection;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131099681;
    public static int notification_background_color = 2131099730;
    public static int purple_200 = 2131099740;
    public static int purple_500 = 2131099741;
    public static int purple_700 = 2131099742;
    public static int teal_200 = 2131099755;
    public static int teal_700 = 2131099756;
    public static int white = 2131099761;
    public static int zips_divider_grey = 2131099762;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131755047;
    public static int contentFilteringBrandLogoDivBackgroundColor = 2131755076;
    public static int contentFilteringHtmlDetailCellCategoryTitle = 2131755077;
    public static int contentFilteringHtmlDetailCellDetailsDescription = 2131755078;
    public static int contentFilteringHtmlDetailCellDetailsTitle = 2131755079;
    public static int contentFilteringHtmlDetailCellResolutionDescription = 2131755080;
    public static int contentFilteringHtmlDetailCellResolutionTitle = 2131755081;
    public static int contentFilteringHtmlDetailCellSiteTitle = 2131755082;
    public static int contentFilteringHtmlDetailCellTargetedBrandTitle = 2131755083;
    public static int contentFilteringHtmlImgBranding = 2131755084;
    public static int contentFilteringHtmlImgBranding2 = 2131755085;
    public static int contentFilteringHtmlImgShieldCritical = 2131755086;
    public static int contentFilteringHtmlImgShieldWarning = 2131755087;
    public static int contentFilteringHtmlStatusCardCriticalTitle = 2131755088;
    public static int contentFilteringHtmlStatusCardWarningTitle = 2131755089;
    public static int contentFilteringHtmlTrustedContinueAnywayButtonTitle = 2131755090;
    public static int contentFilteringHtmlTrustedGoBackButtonTitle = 2131755091;
    public static int contentFilteringHtmlTrustedSiteSectionTitle = 2131755092;
    public static int knox_mtd_disable_beam_interface = 2131757062;
    public static int knox_mtd_disable_bluetooth_interface = 2131757063;
    public static int knox_mtd_disable_cellular_interface = 2131757064;
    public static int knox_mtd_disable_nfc_interface = 2131757065;
    public static int knox_mtd_disable_wifi_interface = 2131757066;
    public static int knox_mtd_restrict_bluetooth_sharing = 2131757067;
    public static int knox_mtd_restrict_clipboard = 2131757068;
    public static int knox_mtd_restrict_screen_capture = 2131757069;
    public static int knox_mtd_restrict_sdcard_transfer = 2131757070;
    public static int knox_mtd_wipe_device_data = 2131757071;
    public static int loginHtmlButton = 2131757082;
    public static int loginHtmlDetails = 2131757083;
    public static int loginHtmlTitle = 2131757084;
    public static int notificationOpenAppToActivateBody = 2131757153;
    public static int notificationOpenAppToActivateIdentifier = 2131757154;
    public static int notificationOpenAppToActivateTitle = 2131757155;
    public static int notificationThreatDetectedBody = 2131757156;
    public static int notificationThreatDetectedTitle = 2131757157;
    public static int ok = 2131757158;
    public static int phishing_whitelist = 2131757164;
    public static int show_threats = 2131757170;
  }
}
