/*
 * Holds the helpers shared by the Robolectric tests. launch builds the launcher activity through
 * its full start. sdkLog reads the lines logged under the MiCommplatform tag. waitFor keeps
 * running main-thread work until a condition holds, because order requests answer from another
 * thread.
 */
package com.zalrilin.qile.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalrilin.qile.activity.BaseKot;
import com.zalrilin.qile.sdk.imp.AbsPlatformSDK;

import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android does: PlatformApplication, then the launcher activity BaseKot. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * A game recharge request in which only storePrice varies through %s; for example,
     * String.format(ORDER, "6") asks for a price of 6 on server 12, channel mi.
     */
    static final String ORDER = "{\"serverId\":\"12\",\"channel\":\"mi\",\"storePrice\":\"%s\",\"own_gem\":\"100\","
            + "\"roleVip\":\"3\",\"roleLevel\":\"40\",\"army_group_name\":\"guild\",\"roleName\":\"hero\",\"roleId\":\"9\"}";

    static AbsPlatformSDK launch() {
        Robolectric.buildActivity(BaseKot.class).setup();
        return BaseKot.platformSDK;
    }

    /** The last line that the SDK stand-in logged starting with prefix, or null. */
    static String sdkLog(String prefix) {
        String last = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MiCommplatform")) {
            if (item.msg.startsWith(prefix)) {
                last = item.msg;
            }
        }
        return last;
    }

    /** Runs the main looper until done holds: the order request answers on a pool thread. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds with a 25 ms sleep each, about 10 seconds in all, before the test
        // fails.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }
}
