/*
 * Defines integer-coded status enums with reverse lookup, input-validation regexes, and the string
 * keys under which values are saved in shared preferences. SharedPrefUtil reads and writes its
 * entries under these key constants. It also uses these constants to cache fetched info.
 */
package com.pelrano.volunteer_android.Utils;

import java.util.HashMap;
import java.util.Map;

public interface SharedPrefKeyConstants {

    public enum EnrollmentStatus {
        COMPLETED(3), CANCELLED(4), WITHDRAW(5), PENDING(6), APPROVED(7), REJECTED(8),
        PENDING_RATING(9), INVITED(11);
        /**
         * Maps each numeric code to its constant. It is filled once by the static block below,
         * which can use it because enum constants are created before later static fields.
         */
        static private Map map = new HashMap<>();

        static {
            for (EnrollmentStatus enrollmentStatus : EnrollmentStatus.values()) {
                map.put(enrollmentStatus.value, enrollmentStatus);
            }
        }

        private int value;

        EnrollmentStatus(int value) {
            this.value = value;
        }

        /**
         * Turns a numeric code back into a constant. For example, 7 gives APPROVED, while 10 or 0
         * give null because no constant carries them. This overloads the generated
         * valueOf(String), so callers must check for null.
         */
        public static EnrollmentStatus valueOf(int enrollmentStatus) {
            return (EnrollmentStatus) map.get(enrollmentStatus);
        }

        public int getValue() {
            return value;
        }
    }

    public enum NotificationStatus {
        UNREAD(0), READ(1);
        static private Map map = new HashMap<>();

        static {
            for (NotificationStatus status : NotificationStatus.values()) {
                map.put(status.value, status);
            }
        }

        private int value;

        NotificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns UNREAD for 0 and READ for 1. Any other number gives null.
         */
        public static NotificationStatus valueOf(int i) {
            return (NotificationStatus) map.get(i);
        }
    }


    public enum ProfileType {
        ACCOUNT, PERSONAL, EDUCATION, HEALTH, SOCIAL
    }

    /**
     * Regexes
     */
    String PASSWORD_REGEX = "(?=^.{8,20}$)(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#$%^&*()_+}{\":;'?/>.<,])(?!.*\\s).*$";
    /**
     * Matches exactly ten digits that begin with 05, for example 0512345678.
     */
    String MOBILE_NUMBER_REGEX = "^[0][5][0-9]{8}$";
    /**
     * Matches exactly ten digits whose first digit is 1 or 2.
     */
    String NATIONAL_ID_REGEX = "^[1-2][0-9]{9}$";
    /*
       App keys
    */
    String KEY_IS_LOGIN = "IsLoggedIn";
    String KEY_BASE_API_URL = "baseApiUrl";
    String KEY_API_TOKEN = "token";
    /**
     * Holds the token lifetime in seconds, while the next key holds an absolute expiry date in
     * milliseconds. SharedPrefUtil stores the two separately, each defaulting to 0.
     */
    String KEY_API_TOKEN_EXPIRE_IN_SECONDS = "tokenExpireInSeconds";
    String KEY_API_TOKEN_EXPIRY_DATE_IN_MILLISECONDS = "tokenExpiryDateInMilliseconds";
    String KEY_FIRST_RUN = "firstRun";
    String KEY_API_FIRST_RUN = "apiFirstRun";
    String KEY_USER_NAME = "userName";
    String KEY_USER_ID = "userId";
    String KEY_NATIONAL_ID = "nationalId";
    String KEY_BRANCH_CODE = "branchCode";
    String KEY_SHOULD_CHANGE_PASSWORD = "shouldChangePassword";

    String KEY_INVOICE_LANG_ID = "invoiceLangId";
    String KEY_INVOICE_LANG_CODE = "invoiceLangCode";
    String KEY_FLAG_SHOW_INTRO = "showIntro";

    String KEY_LANG_ID = "langId";
    String KEY_LANG_CODE = "langCode";

    String KEY_LAYOUT_DIRECTION = "layoutDirection";

    String KEY_DEVICE_ID = "deviceId";
    String KEY_SYNCED = "synced";


    /**
     * Caching the info
     */
    String INFO_KEY_OPPORTUNITY_SHIFTS = "INFO_KEY_OPPORTUNITY_SHIFTS";
    String INFO_KEY_ACCOUNT_INFO_DETAIL = "INFO_KEY_ACCOUNT_INFO_DETAIL";
    String INFO_KEY_REGISTER_INFO_DETAIL = "INFO_KEY_REGISTER_INFO_DETAIL";
    String Opportunity_info_key = "Opportunity_info_key";
    String Opportunity_detail_info_key = "Opportunity_detail_info_key";

    String INFO_LEADER_TEAMS = "INFO_LEADER_TEAMS";
}
