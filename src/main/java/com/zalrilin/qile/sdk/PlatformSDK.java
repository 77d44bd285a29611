/*
 * Connects the game to the Mi game SDK for initialization, login and payment. init builds the
 * MiAppInfo from the ids PlatformApplication loaded and reads the amount-to-product-code table
 * from assets. login and recharge run SDK callbacks or a worker thread, then hand each outcome to
 * handler as a numbered message. Message 0 saves the login, and 10 starts the SDK payment from the
 * order the server returned. Payment result 0 becomes message 5, which reports success.
 */
package com.zalrilin.qile.sdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;
import com.zalrilin.qile.activity.BaseKot;
import com.zalrilin.qile.dialog.BackgroundDialog;
import com.zalrilin.qile.dialog.LoadingDialog;
import com.zalrilin.qile.http.HttpManager;
import com.zalrilin.qile.sdk.imp.AbsPlatformSDK;
import com.zalrilin.qile.util.IOUtil;
import com.zalrilin.qile.util.IsEmtry;
import com.zalrilin.qile.util.LogUtil;
import com.zalrilin.qile.util.MakeText;
import com.zalrilin.qile.util.ThreadPoolUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformSDK extends AbsPlatformSDK {
    private static String TAG = "PlatformSDK";

    /** 计费点代码 */
    public static String payPoint;

    /**
     * Price-to-product-code table loaded from paypoint.json; it stays null if the asset cannot be
     * read or parsed, and message 10 then refuses to pay when app_pay_way is "paypoint".
     */
    private static Map<String, String> pointMap;

    /** 小米应用信息 */
    public static MiAppInfo appInfo;

    /** 获取cp订单的URL地址 */
    public static final String payLink = PlatformApplication.app_server_ip + "/service/pay/xiaomi";

    /**
     * An IOException only prints its trace, so a missing asset leaves pointMap unchanged instead
     * of failing init.
     */
    private void readPayPoint() {
        InputStream is;
        try {
            is = BaseKot.baseKot.getResources().getAssets().open("paypoint.json");
            String result = new IOUtil().readInputStream(is);
            if (!IsEmtry.isEmtry(result)) {
                parseJSON(result);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 解析 金额 -> 计费点代码 的对应表
    private void parseJSON(String result) {
        try {
            JSONObject json = new JSONObject(result);
            Iterator<String> keys = json.keys();
            // pointMap is created only after the JSON parses, so malformed text leaves it null;
            // every value is read as a string, e.g. {"6":"p1"} maps "6" to "p1".
            pointMap = new HashMap<String, String>();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = json.getString(key);
                pointMap.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreat() {
        super.onCreat();
        MakeText.toast(BaseKot.baseKot, "正在初始化，请稍后");
        BackgroundDialog.showBackgroundDialog(BaseKot.baseKot);
        // 3秒后关闭背景
        Handler handler = new Handler();
        // The Handler posts to the looper of the calling thread, so the background dialog shown
        // above is dismissed 3000 ms later on that same thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BackgroundDialog.stopBackgroundDialog();
            }
        }, 3000);
    }

    @Override
    public void init() {
        super.init();
        // The id and key come from the statics PlatformApplication sets in its onCreate, so they
        // must be loaded before init runs.
        appInfo = new MiAppInfo();
        appInfo.setAppId(PlatformApplication.app_id);
        appInfo.setAppKey(PlatformApplication.app_key);
        appInfo.setOrientation(ScreenOrientation.horizontal);// 横屏
        MiCommplatform.Init(BaseKot.baseKot, appInfo);// appInfo为设置相关参数的对象
        // The pay point table is read after SDK Init, so payments made before init finishes see a
        // null pointMap.
        readPayPoint();
    }

    @Override
    public void login(boolean autoLogin) {
        super.login(autoLogin);
        MiCommplatform.getInstance().miLogin(BaseKot.baseKot, new OnLoginProcessListener() {

            @Override
            public void finishLoginProcess(int code, MiAccountInfo info) {
                switch (code) {
                    case 0: {
                        // 登录成功
                        LogUtil.i(TAG, "登录成功");
                        // The numeric uid becomes a string by concatenation; the timestamp is
                        // empty because this login supplies none.
                        sdkOpenid = info.getUid() + "";
                        sdkToken = info.getSessionId();
                        sdkTimeStamp = "";

                        handler.sendEmptyMessage(0);
                        break;
                    }
                    // Each listed SDK result code gets its own message number (1 to 4).
                    // handleMessage does nothing for these, so only a successful login has an
                    // effect.
                    case -102:
                        handler.sendEmptyMessage(1);
                        break;
                    case -12:
                        handler.sendEmptyMessage(2);
                        break;
                    case -18006:
                        handler.sendEmptyMessage(3);
                        break;
                    default:
                        // 登录失败
                        handler.sendEmptyMessage(4);
                        break;
                }
            }
        });
    }

    @Override
    public void recharge(String gameParams) {
        super.recharge(gameParams);
        LoadingDialog.showLoadingDialog(BaseKot.baseKot);
        ThreadPoolUtil.threadCachedPool().execute(new Runnable() {

            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    // The order request carries server, channel, price and openid. The openid is
                    // empty or stale unless login succeeded first.
                    jsonObject.put("serverid", m_serverId);
                    jsonObject.put("channel", m_channel);
                    jsonObject.put("amount", m_storePrice);
                    jsonObject.put("openid", sdkOpenid);

                    String params = jsonObject.toString();
                    // A blocking HTTP POST, which is why it runs on the cached pool instead of the
                    // UI thread.
                    String result = new HttpManager(BaseKot.baseKot).httpPost(payLink, params, "json");
                    LogUtil.i(TAG, "获取cp订单结果result = " + result);
                    LoadingDialog.stopLoadingDialog();
                    if (IsEmtry.isEmtry(result)) {
                        handler.sendEmptyMessage(11);
                    } else {
                        // 从返回的JSON数据中进行解析，得到cpOrderId参数
                        JSONObject jsonResult = new JSONObject(result);
                        // getInt and getString throw when "ret" or "cpOrderId" is absent, and that
                        // lands in the catch below as message 11.
                        int ret = jsonResult.getInt("ret");
                        m_order = jsonResult.getString("cpOrderId");

                        // Both a zero ret and a non-empty order id are needed; for example ret 0
                        // with an empty cpOrderId still gives message 11.
                        if (ret == 0 && !IsEmtry.isEmtry(m_order)) {
                            handler.sendEmptyMessage(10);
                        } else {
                            handler.sendEmptyMessage(11);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(11);
                }
            }
        });
    }

    /**
     * Built without a Looper argument, so it binds to the thread that constructs PlatformSDK;
     * worker-thread and SDK callbacks reach toasts and payment through it.
     */
    public Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    saveLoginInfo(sdkOpenid, sdkToken, sdkTimeStamp);
                    break;
                case 5:
                    paySuccess();
                    break;
                case 10:
                    // Server and channel are packed into the merchant field, e.g. server "12" and
                    // channel "a" give "12-a".
                    m_extra = m_serverId + "-" + m_channel;
                    MiBuyInfo miBuyInfo = new MiBuyInfo();
                    // 按计费点支付
                    if ("paypoint".equals(PlatformApplication.app_pay_way)) {
                        // The lookup key is the price string exactly as given, so "6" and "6.0"
                        // are different keys.
                        if (pointMap != null && pointMap.containsKey(m_storePrice)) {
                            payPoint = pointMap.get(m_storePrice);
                            LogUtil.i(TAG, "当前计费点代码payPoint = " + payPoint);
                            miBuyInfo.setCpOrderId(m_order);// 订单号
                            miBuyInfo.setProductCode(payPoint);// 商品代码
                            miBuyInfo.setCount(1);// 购买商品数量
                            miBuyInfo.setCpUserInfo(m_extra);// 商家自定义信息

                        } else {
                            MakeText.toast(BaseKot.baseKot, "请检查游戏计费点代码设置");
                            // This break leaves the whole switch, so no payment starts without a
                            // matching code.
                            break;
                        }
                    } else {
                        miBuyInfo.setCpOrderId(m_order);// 订单号
                        miBuyInfo.setCpUserInfo(m_extra);// 商家自定义信息
                        // In amount mode m_storePrice must be an integer string, e.g. "30" becomes
                        // 30.
                        miBuyInfo.setAmount(Integer.parseInt(m_storePrice));// 支付金额
                    }

                    Bundle mBundle = new Bundle();
                    mBundle.putString("balance", m_own_gem);
                    mBundle.putString("vip", m_roleVip);
                    mBundle.putString("lv", m_roleLevel);
                    mBundle.putString("partyName", m_army_group_name);
                    mBundle.putString("roleName", m_roleName);
                    mBundle.putString("roleId", m_roleId);
                    mBundle.putString("serverName", m_serverId);
                    miBuyInfo.setExtraInfo(mBundle);// 设置用户扩展信息

                    // 直接调用小米支付
                    MiCommplatform.getInstance().miUniPay(BaseKot.baseKot, miBuyInfo, new OnPayProcessListener() {

                        @Override
                        public void finishPayProcess(int code) {
                            // Result 0 becomes message 5, which calls paySuccess; the other codes
                            // map to messages 6 to 9, which fall to the default branch.
                            switch (code) {
                                case 0:
                                    // 购买成功
                                    handler.sendEmptyMessage(5);
                                    break;
                                case -18004:
                                    handler.sendEmptyMessage(6);
                                    break;
                                case -18003:
                                    handler.sendEmptyMessage(7);
                                    break;
                                case -18006:
                                    handler.sendEmptyMessage(8);
                                    break;
                                default:
                                    handler.sendEmptyMessage(9);
                                    break;
                            }
                        }
                    });
                    break;
                case 11:
                    MakeText.toast(BaseKot.baseKot, "获取cp订单失败");
                    break;
                default:
                    break;
            }
        };
    };
}
