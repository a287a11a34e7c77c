/*
 * Holds the string keys used as HTTP header names for the app version, login credentials, password
 * changes and monitor id, as public constants.
 */
package br.com.galnevio.bedside.utils.model;

public class HTTPHeaderConstants {

    public static final String KEY_APP_VERSION = "app-version";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_NEW_PASSWORD = "new-password";
    public static final String KEY_DEFAULT_PASSWORD = "default-password";
    public static final String KEY_MONITOR_ID = "monitor-id";

}
