/*
 * Stand-in for the Xiaomi game-center SDK (a sign-in and billing service that no registry serves):
 * only the members that PlatformSDK calls. Sign-in makes up a uid and session; billing answers unpaid.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.Random;
import java.util.UUID;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static MiCommplatform instance;

    private final MiAppInfo appInfo;
    /** -18003: the player did not pay. */
    private int payCode = -18003;

    private MiCommplatform(MiAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public static void Init(Context context, MiAppInfo appInfo) {
        instance = new MiCommplatform(appInfo);
        Log.i(TAG, "Init " + appInfo);
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    /** Code 0 with a new uid and session, or -102 when Init had no app id or key. */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (isEmpty(appInfo.appId) || isEmpty(appInfo.appKey)) {
            Log.i(TAG, "miLogin -102");
            listener.finishLoginProcess(-102, null);
            return;
        }
        // Unlike the real SDK, this shows no account screen: a random uid and session come back at
        // once.
        MiAccountInfo info = new MiAccountInfo(new Random().nextInt(Integer.MAX_VALUE) + 1L,
                UUID.randomUUID().toString());
        Log.i(TAG, "miLogin 0 uid=" + info.getUid() + " session=" + info.getSessionId());
        listener.finishLoginProcess(0, info);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        // This shows no pay screen either: payCode comes back at once.
        Log.i(TAG, "miUniPay " + buyInfo + " -> " + payCode);
        listener.finishPayProcess(payCode);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
