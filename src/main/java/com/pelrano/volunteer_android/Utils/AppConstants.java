package com.pelrano.volunteer_android.Utils;

public interface AppConstants {
    enum NotificationType {
        SUCCESS, ERROR, WARNING, INFO
    }


    enum AttendanceType {
        CHECKIN, CHECKOUT
    }

    String DB_NAME = "App_Db";
    String PREF_NAME = "App_Prefs";

    String FAQ_URL = "https://nvg.gov.sa/About/Faq";
    String TWITTER_ACCOUNT = "https://twitter.com/saudinvg?lang=en";
    String COMPLAINS_URL = "https://hrsd.gov.sa/ar/urv";
    String CONTACT_US_NUMBER = "19911";

    String CERT_PIN = "sha256/0fd3d53c4148019e93c8c3d2efb9dd1dbd11269b";
    String CERT_PATTERN = "nvg.gov.sa";


    /**
     * The server, read once from the JVM system property volunteer.mainUrl (runs and tests point it
     * at the server replacement); the other addresses are built from it.
     */
    String MAIN_URL = System.getProperty("volunteer.mainUrl", "https://admin.nvg.gov.sa/");
    /**
     * Both API bases end with a slash so relative paths append directly; BASE_URL_AFTER_LOGIN is
     * this base plus services/app/.
     */
    String BASE_URL = MAIN_URL + "api/";
    String BASE_URL_AFTER_LOGIN = BASE_URL + "services/app/";
    String QR_BASE_URL = MAIN_URL + "app/";


    String INTERNAL_MAIN_URL = "https://nvg.gov.sa/";

    /**
     * Splash delay, used alongside the transition time below.
     */
    int SPLASH_TIME_OUT = 1800;
    int SHARED_ELEMENT_TRANISITION_TIME = 800;

    String TYPEFACE_PATH = "fonts/NeoSansArabic.ttf";
}
