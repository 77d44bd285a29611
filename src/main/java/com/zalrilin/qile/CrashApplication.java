/*
 * Reads the order server's address from the manifest's meta-data as the process starts, and keeps
 * it in a static field that code elsewhere reads without a Context.
 */
package com.zalrilin.qile;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The app's base Application: reads the manifest's {@code <meta-data>} settings.
 */
public class CrashApplication extends Application {
    /** The game's order server, such as "http://host:port"; PlatformSDK builds payLink on it. */
    public static String app_server_ip;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process, before any activity starts, so app_server_ip is ready by the time
        // BaseKot runs; it stays null when the manifest has no such entry.
        app_server_ip = getParam("app_server_ip");
    }

    /** The manifest's {@code <meta-data>} value of that name as a String, or null when absent. */
    public String getParam(String name) {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data at all, and that case
            // also ends in null.
            Object value = info.metaData == null ? null : info.metaData.get(name);
            // toString turns a non-String meta-data value, such as a number or a boolean, into
            // text.
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
