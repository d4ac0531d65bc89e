/*
 * Holds backend status codes, deep-link host names and the service URLs for the build flavor. The
 * static block picks one Urls set by comparing BuildConfig.FLAVOR with the AppFlavors names. It
 * can then replace the service URLs with those derived from the elnelio.server system property.
 * Finally it copies the chosen values into the public final fields. FLAVOR must match one of the
 * five names: otherwise URLS stays null and the first getter call throws, which fails class
 * initialization.
 */
package com.elnelio.android.network;

import com.elnelio.android.BuildConfig;
import com.elnelio.android.network.utils.Urls;
import com.elnelio.android.utils.AppFlavors;

/**
 * The constants used in REST API calls
 */
public final class NetworkConstants {

    /**
     * join-meeting is also the path segment used in each flavor's second URL and in the
     * server-derived meeting link below.
     */
    public static final String DEEP_LINK_HOST_JOIN_MEETING = "join-meeting";
    public static final String DEEP_LINK_HOST_SET_PASSWORD = "set-password";
    // Various responses received from backend code
    public static final int SUCCESS = -200;
    /**
     * The fourteen codes are all distinct, so they can share one switch. Every code except
     * NOT_FOUND is negative.
     */
    public static final int FAIL = -400;
    public static final int UNAUTHORIZED = -700;
    public static final int SERVER_DOWN = -800;
    /**
     * NOT_FOUND alone keeps the HTTP status value 404.
     */
    public static final int NOT_FOUND = 404;
    public static final int BAD_REQUEST = -1000;
    public static final int FORBIDDEN = -1200;
    public static final int GATEWAY_TIME_OUT = -1100;
    public static final int CAPTIVE_PORTAL_BLOCKING_NETWORK = -900;
    // Responses received from custom backend logic
    public static final int FAILURE_CODE = -201;
    public static final int JSON_PARSE_ERROR = -102;
    public static final int UNHANDLED_EVENT = -100;
    public static final int NOT_CONNECTED_TO_INTERNET = -101;
    public static final int WAIT_FOR_FEEDBACK = -103;
    /**
     * WHITE_BOARD is read while the class initializes. Changing it later does not change
     * BASE_URL_WHITEBOARD.
     */
    public static String WHITE_BOARD = "whiteboard/";

    // Urls Data Model class
    private static Urls URLS = null;

    static {
        // Choose the URLs matching the product flavor
        if (AppFlavors.prod.name().equals(BuildConfig.FLAVOR)) {
            // Each Urls takes nine strings in the same order as the server-derived call below. The
            // three desktop download paths are the sixth to eighth arguments.
            URLS = new Urls("https://app-prod.example/",
                    "https://app-prod.example/join-meeting/",
                    "https://app-prod.example/api/",
                    "https://gateway-prod.example/prod/",
                    "https://app-prod.example/" + WHITE_BOARD,
                    "https://app-prod.example/windows/client.exe",
                    "https://app-prod.example/linux/client",
                    "https://app-prod.example/mac/client.dmg",
                    "https://app-prod.example/");
        } else if (AppFlavors.qaPhase1.name().equals(BuildConfig.FLAVOR)) {
            // All five flavor branches build a full Urls with the same argument layout. Only the
            // hosts and the gateway path differ.
            URLS = new Urls("https://app-qa1.example/",
                    "https://app-qa1.example/join-meeting/",
                    "https://app-qa1.example/api/",
                    "https://gateway-qa1.example/staging/",
                    "https://app-qa1.example/" + WHITE_BOARD,
                    "https://app-qa2.example/windows/client.exe",
                    "https://app-qa2.example/linux/client",
                    "https://app-qa2.example/mac/client.dmg",
                    "https://app-qa2.example/");
        } else if (AppFlavors.qaPhase2.name().equals(BuildConfig.FLAVOR)) {
            URLS = new Urls("https://app-qa2.example/",
                    "https://app-qa2.example/join-meeting/",
                    "https://app-qa2.example/api/",
                    "https://gateway-qa2.example/dev/",
                    "https://app-qa2.example/" + WHITE_BOARD,
					"https://app-qa2.example/windows/client.exe",
                    "https://app-qa2.example/linux/client",
                    "https://app-qa2.example/mac/client.dmg",
                    "https://app-qa2.example/");
        } else if (AppFlavors.qaPhase3.name().equals(BuildConfig.FLAVOR)) { //Phase3
            URLS = new Urls("https://app-qa3.example/",
                    "https://app-qa3.example/join-meeting/",
                    "https://app-qa3.example/api/",
                    "https://gateway-qa3.example/staging/",
                    "https://app-qa3.example/" + WHITE_BOARD,
                    "https://app-qa3.example/windows/client.exe",
                    "https://app-qa3.example/linux/client",
                    "https://app-qa3.example/mac/client.dmg",
                    "https://app-qa3.example/");
        }else if (AppFlavors.dev.name().equals(BuildConfig.FLAVOR))
        {
            URLS = new Urls("https://app-dev.example/",
                    "https://app-dev.example/join-meeting/",
                    "https://server-dev.example/api/",
                    "https://gateway-dev.example/dev-stage/",
                    "https://app-dev.example/" + WHITE_BOARD,
                    "https://app-dev.example/windows/client.exe",
                    "https://app-dev.example/linux/client",
                    "https://app-dev.example/mac/client.dmg",
                    "https://app-qa2.example/");
        }
        // The system property elnelio.server (e.g. "http://127.0.0.1:8080/", ending in "/" like
        // the domains above) points every service at the local stand-in server (README,
        // "Stand-ins"); the desktop download paths stay.
        String server = System.getProperty("elnelio.server");
        if (server != null) {
            URLS = new Urls(server, server + "join-meeting/", server + "api/", server + "gateway/", server + WHITE_BOARD,
                    URLS.getWindowsDesktopAppPath(), URLS.getLinuxDesktopAppPath(), URLS.getMacDesktopAppPath(), server);
        }

        // Every field below is read from the single chosen Urls, so all of them point at one
        // environment.
        BASE_URL_DOMAIN = URLS.getDomainName();
        BASE_URL_MEETING = URLS.getMeetingUrl();    // Meeting URL

        BASE_URL_TO_GENERATE_TRURING_MEETING_URL = URLS.getDeeplinkingUrl();

        BASE_URL_TRURING = URLS.getRestApisBaseUrl();
        BASE_URL_WHITEBOARD = URLS.getWhiteBoardBaseUrl();

        WIN_DESKTOP_APP_PATH = URLS.getWindowsDesktopAppPath();
        LINUX_DESKTOP_APP_PATH = URLS.getLinuxDesktopAppPath();
        MAC_DESKTOP_APP_PATH = URLS.getMacDesktopAppPath();

        // The domain ends in "/", so appending privacy-policy or terms-of-service gives a plain
        // path on that domain.
        PRIVACY_POLICY = URLS.getDomainName() + "privacy-policy";
        TERMS_OF_USE = URLS.getDomainName() + "terms-of-service";
        CHAT_URL = URLS.getChatUrl();
    }

    /**
     * These are declared after the static block. Java allows the block to assign them, and they
     * stay fixed once the class has initialized.
     */
    public static final String BASE_URL_DOMAIN;
    public static final String BASE_URL_MEETING;
    public static final String BASE_URL_TO_GENERATE_TRURING_MEETING_URL;
    public static final String BASE_URL_TRURING;
    public static final String BASE_URL_WHITEBOARD;

    public static final String WIN_DESKTOP_APP_PATH;
    public static final String LINUX_DESKTOP_APP_PATH;
    public static final String MAC_DESKTOP_APP_PATH;

    public static final String PRIVACY_POLICY;
    public static final String TERMS_OF_USE;
    public static final String CHAT_URL;
}
