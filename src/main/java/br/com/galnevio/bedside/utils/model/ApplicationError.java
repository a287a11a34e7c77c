/*
 * Holds one error report: message, stack trace as text, thread name, user, time, app version and
 * Android version. Its seven properties share their names with the non-key columns of app_error in
 * AppDatabase_Impl.
 */
package br.com.galnevio.bedside.utils.model;

/**
 * An uncaught app error as it is reported to the server. Every field is null until set.
 */
public class ApplicationError {

    /**
     * No equals or toString is defined, so two reports compare by identity.
     */
    private String errorMessage;
    /**
     * The stack trace is kept as a single string, not as a Throwable.
     */
    private String stackTrace;
    private String threadName;
    private String username;
    /**
     * A boxed Long, so a report without a time keeps null rather than 0.
     */
    private Long errorTimestamp;
    private String appVersion;
    private String androidVersion;

    public String getErrorMessage() {
        return errorMessage;
    }
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
    public String getStackTrace() {
        return stackTrace;
    }
    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }
    public String getThreadName() {
        return threadName;
    }
    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }
    public String getUsername() {
        return username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public Long getErrorTimestamp() {
        return errorTimestamp;
    }
    public void setErrorTimestamp(Long errorTimestamp) {
        this.errorTimestamp = errorTimestamp;
    }
    public String getAppVersion() {
        return appVersion;
    }
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
    public String getAndroidVersion() {
        return androidVersion;
    }
    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

}
