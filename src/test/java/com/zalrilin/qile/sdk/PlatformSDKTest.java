/*
 * Tests the launch path through PlatformSDK: the start toast, and the background dialog that
 * closes after three seconds. It also checks the app id and key passed to MiCommplatform's Init,
 * and that login saves the signed-in uid and session to the game's preferences unless the app id
 * is empty.
 */
package com.zalrilin.qile.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.zalrilin.qile.activity.BaseKot;
import com.zalrilin.qile.sdk.imp.AbsPlatformSDK;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PlatformSDKTest extends AppTest {
    @Test
    public void startScreenToastsAndClosesItsBackgroundAfter3s() {
        launch();
        assertEquals("正在初始化，请稍后", ShadowToast.getTextOfLatestToast());
        Dialog background = ShadowDialog.getLatestDialog();
        assertTrue(background.isShowing());
        // Idling 2900 ms and then 100 ms more pins the close between 2.9 and 3 seconds after
        // launch.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(background.isShowing());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(background.isShowing());
    }

    @Test
    public void initHandsTheManifestIdAndKey() {
        launch();
        assertEquals("Init appId=2882303761517 appKey=5761751745517 orientation=horizontal", sdkLog("Init"));
    }

    @Test
    public void loginSavesTheUidAndSession() {
        AbsPlatformSDK sdk = launch();
        sdk.login(false);
        // Runs anything that login posted to the main thread before the preferences are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences saved = loginPrefs();
        assertNotNull(saved.getString("openid", null));
        // The saved openid and token must equal the uid and session that MiCommplatform logged.
        assertEquals("miLogin 0 uid=" + saved.getString("openid", null) + " session=" + saved.getString("token", null),
                sdkLog("miLogin"));
        assertEquals("", saved.getString("timeStamp", null));
    }

    @Test
    public void emptyAppIdSavesNoLogin() {
        // Set after the application has started, so launch passes an empty id to Init and miLogin
        // answers -102.
        PlatformApplication.app_id = "";
        launch().login(false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("miLogin -102", sdkLog("miLogin"));
        assertFalse(loginPrefs().contains("openid"));
    }

    private static SharedPreferences loginPrefs() {
        return BaseKot.baseKot.getSharedPreferences(AbsPlatformSDK.LOGIN_PREFS, Context.MODE_PRIVATE);
    }
}
