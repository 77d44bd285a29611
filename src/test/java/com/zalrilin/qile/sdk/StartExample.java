/*
 * Runs the whole start once and prints a report instead of asserting anything. It starts the order
 * server, launches the app and waits out the start screen. It then logs in and recharges, using
 * the JSON from the recharge system property or else a price of 6. Last it prints the settings,
 * the last toast, the saved login, and the SDK and HTTP log lines.
 */
package com.zalrilin.qile.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zalrilin.qile.activity.BaseKot;
import com.zalrilin.qile.sdk.imp.AbsPlatformSDK;

import java.time.Duration;

import gameserver.OrderServer;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start: launches the app, then plays the game's part (login, then one recharge) and
 * prints what came back. Run it by {@code mvn -B test -Dtest=StartExample [-Drecharge='{...}']}.
 */
public class StartExample extends AppTest {
    @Test
    public void start() throws Exception {
        HttpServer server = OrderServer.start(PlatformApplication.app_server_ip);
        AbsPlatformSDK sdk = launch();
        System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        // Three seconds of main-thread time let the start screen's background close before login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        sdk.login(false);
        sdk.recharge(System.getProperty("recharge", String.format(ORDER, "6")));
        // The launch toast is the first, so a second toast means the recharge ended in a message
        // instead of a pay call.
        waitFor(() -> sdkLog("miUniPay") != null || ShadowToast.shownToastCount() > 1);
        server.stop(0);

        System.out.println("== settings: app_id=" + PlatformApplication.app_id + " app_key=" + PlatformApplication.app_key
                + " app_pay_way=" + PlatformApplication.app_pay_way + " app_server_ip=" + PlatformApplication.app_server_ip);
        if (ShadowToast.shownToastCount() > 1) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("== saved login: " + BaseKot.baseKot
                .getSharedPreferences(AbsPlatformSDK.LOGIN_PREFS, Context.MODE_PRIVATE).getAll());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.matches("MiCommplatform|PlatformSDK|AbsPlatformSDK|HttpManager")) {
                System.out.println("== log " + item.tag + ": " + item.msg);
            }
        }
    }
}
