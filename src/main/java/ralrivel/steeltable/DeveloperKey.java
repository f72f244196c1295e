package ralrivel.steeltable;

/**
 * Built-in ad ids, used when the remote ids cannot be read.
 */
public class DeveloperKey {
    public static final String ADS_BANNER = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_UNIT_ID"; //start with ca-app-pub-
    public static final String ADS_SCREEN = "ca-app-pub-XXXXXXXXXXXXXXXX/SCREEN_UNIT_ID"; //start with ca-app-pub-
    public static final String ADS_EXIT = "ca-app-pub-XXXXXXXXXXXXXXXX/EXIT_UNIT_ID"; //start with ca-app-pub-
    /**
     * The app id uses "~" where unit ids use "/".
     */
    public static final String Mobile_ADS = "ca-app-pub-XXXXXXXXXXXXXXXX~APP_ID"; //Start with ca-app-pub~

    public static final boolean APP_UPLOAD = true;
}
