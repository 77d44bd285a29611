package com.zalrilin.qile.sdk;

import com.zalrilin.qile.CrashApplication;
import com.zalrilin.qile.util.IsEmtry;

/**
 * 平台自己的 onCreate 初始化以下全局变量
 * app_id、app_key、app_pay_way
 */
public class PlatformApplication extends CrashApplication {
    private static final String TAG = "PlatformApplication";
    /**
     * 计费类型
     * An empty or missing app_pay_way falls back to "money", so PlatformSDK pays by amount instead
     * of by product code.
     */
    public static String app_pay_way;

    public static String app_id;
    public static String app_key;

    @Override
    public void onCreate() {
        super.onCreate();

        app_id = getParam("app_id");
        app_key = getParam("app_key");
        app_pay_way = getParam("app_pay_way");

        if (IsEmtry.isEmtry(app_pay_way)) {
            app_pay_way = "money";
        }
    }
}
