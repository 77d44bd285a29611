/*
 * On launch, makes a new PlatformSDK and runs its onCreat and then its init, keeping the activity
 * and the SDK in static fields that other code reads.
 */
package com.zalrilin.qile.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zalrilin.qile.sdk.PlatformSDK;
import com.zalrilin.qile.sdk.imp.AbsPlatformSDK;

/**
 * The launcher activity: starts the channel SDK and keeps it where the game can reach it.
 */
public class BaseKot extends Activity {
    /**
     * AbsPlatformSDK's saveLoginInfo and paySuccess use this as their Context, so it must be set
     * before they run.
     */
    public static BaseKot baseKot;
    public static AbsPlatformSDK platformSDK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseKot = this;
        platformSDK = new PlatformSDK();
        platformSDK.onCreat();
        platformSDK.init();
    }
}
