/*
 * Runs the recharge flow end to end against a local order server. An order id is fetched over
 * HTTP, and then miUniPay is called, with the amount in money mode or with the price's product
 * code in paypoint mode. A price missing from the paypoint codes, a refused order or an
 * unreachable server each end in a toast and no pay call. A pay code of 0 ends in the success
 * toast.
 */
package com.zalrilin.qile.sdk;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.zalrilin.qile.activity.BaseKot;
import com.zalrilin.qile.sdk.imp.AbsPlatformSDK;

import java.lang.reflect.Field;

import gameserver.OrderServer;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RechargeTest extends AppTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            // Frees the port so the next test can start its own server on it.
            server.stop(0);
        }
    }

    /** Logs in and recharges price; waits for the toast that ends it, or else for miUniPay. */
    private void recharge(boolean login, String price, String toast) throws Exception {
        AbsPlatformSDK sdk = launch();
        if (login) {
            sdk.login(false);
        }
        sdk.recharge(String.format(ORDER, price));
        // With toast null the wait ends once miUniPay is logged; otherwise it ends when the latest
        // toast shows that text.
        waitFor(() -> toast == null ? sdkLog("miUniPay") != null : toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void moneyModePaysTheOrderByAmount() throws Exception {
        PlatformApplication.app_pay_way = "money";
        server = OrderServer.start(PlatformApplication.app_server_ip);
        recharge(true, "30", null);
        String order = BaseKot.platformSDK.m_order;
        assertTrue(order.startsWith("cp"));
        String buy = sdkLog("miUniPay");
        // Money mode gives no product code, count 0 and amount 30; cpUserInfo begins with serverId
        // and channel joined by a dash, here 12-mi.
        assertTrue(buy, buy.startsWith("miUniPay cpOrderId=" + order + " productCode=null count=0 amount=30 cpUserInfo=12-mi"));
        assertTrue(buy, buy.contains("roleId=9"));
    }

    @Test
    public void paypointModePaysTheProductCodeOfThePrice() throws Exception {
        server = OrderServer.start(PlatformApplication.app_server_ip);
        recharge(true, "6", null);
        assertTrue(sdkLog("miUniPay").startsWith("miUniPay cpOrderId=" + BaseKot.platformSDK.m_order
                + " productCode=com.zalrilin.qile.gem60 count=1 amount=0 cpUserInfo=12-mi"));
    }

    @Test
    public void priceMissingFromPaypointIsToldToCheckTheCodes() throws Exception {
        server = OrderServer.start(PlatformApplication.app_server_ip);
        recharge(true, "7", "请检查游戏计费点代码设置");
        assertNull(sdkLog("miUniPay"));
    }

    @Test
    public void refusedOrUnreachableOrderIsToldAsFailure() throws Exception {
        server = OrderServer.start(PlatformApplication.app_server_ip);
        recharge(false, "6", "获取cp订单失败"); // no openid: the server refuses the order
        server.stop(0);
        server = null;
        // This launch shows the start toast again, so the toast from the first failure cannot end
        // this wait.
        recharge(true, "6", "获取cp订单失败");
        assertNull(sdkLog("miUniPay"));
    }

    @Test
    public void paidAnswerIsToldAsSuccess() throws Exception {
        server = OrderServer.start(PlatformApplication.app_server_ip);
        launch();
        Field payCode = MiCommplatform.class.getDeclaredField("payCode");
        payCode.setAccessible(true);
        // Set after launch because Init makes a new MiCommplatform instance; a code of 0 makes the
        // next miUniPay report a paid order.
        payCode.setInt(MiCommplatform.getInstance(), 0);
        BaseKot.platformSDK.login(false);
        BaseKot.platformSDK.recharge(String.format(ORDER, "6"));
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
