/*
 * Holds the login and order fields that a channel SDK subclass fills and reads, with empty hooks
 * for it to override. At launch onCreat and init are called in that order, then login and recharge
 * are called on request. recharge copies the role and price values from the game's JSON.
 * saveLoginInfo stores the signed-in user where the game reads it, and paySuccess reports a
 * payment. Both of these use BaseKot.baseKot as their Context, so the launcher activity must be
 * created first.
 */
package com.zalrilin.qile.sdk.imp;

import android.content.Context;

import com.zalrilin.qile.activity.BaseKot;
import com.zalrilin.qile.util.LogUtil;
import com.zalrilin.qile.util.MakeText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What every channel SDK shares: the login and order values, and what is done with them.
 */
public abstract class AbsPlatformSDK {
    private static final String TAG = "AbsPlatformSDK";
    /** The SharedPreferences file where the game reads the saved login. */
    public static final String LOGIN_PREFS = "login_info";

    public String sdkOpenid;
    public String sdkToken;
    public String sdkTimeStamp;

    public String m_serverId;
    public String m_channel;
    public String m_storePrice;
    /**
     * recharge sets neither m_order nor m_extra; paySuccess logs m_order as it stands, which is
     * null until something assigns it.
     */
    public String m_order;
    public String m_extra;
    public String m_own_gem;
    public String m_roleVip;
    public String m_roleLevel;
    public String m_army_group_name;
    public String m_roleName;
    public String m_roleId;

    public void onCreat() {
    }

    public void init() {
    }

    public void login(boolean autoLogin) {
    }

    /** Takes the game's role and order values from its JSON object. */
    public void recharge(String gameParams) {
        try {
            JSONObject json = new JSONObject(gameParams);
            // optString gives "" for a missing key, so with {"serverId":"12"} every field except
            // m_serverId becomes "".
            m_serverId = json.optString("serverId");
            m_channel = json.optString("channel");
            m_storePrice = json.optString("storePrice");
            m_own_gem = json.optString("own_gem");
            m_roleVip = json.optString("roleVip");
            m_roleLevel = json.optString("roleLevel");
            m_army_group_name = json.optString("army_group_name");
            m_roleName = json.optString("roleName");
            m_roleId = json.optString("roleId");
        } catch (JSONException e) {
            // On malformed JSON only a log line is written, and the fields keep the values of the
            // previous order.
            LogUtil.i(TAG, "recharge参数错误 " + gameParams + ": " + e.getMessage());
        }
    }

    public void saveLoginInfo(String openid, String token, String timeStamp) {
        LogUtil.i(TAG, "saveLoginInfo openid=" + openid + " token=" + token + " timeStamp=" + timeStamp);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so a read right after this already sees the new values.
        BaseKot.baseKot.getSharedPreferences(LOGIN_PREFS, Context.MODE_PRIVATE).edit()
                .putString("openid", openid)
                .putString("token", token)
                .putString("timeStamp", timeStamp)
                .apply();
    }

    public void paySuccess() {
        LogUtil.i(TAG, "支付成功 order=" + m_order);
        MakeText.toast(BaseKot.baseKot, "支付成功");
    }
}
