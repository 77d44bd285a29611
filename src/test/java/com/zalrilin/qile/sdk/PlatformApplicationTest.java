/*
 * Checks the settings PlatformApplication takes from the test manifest, and that an empty or
 * missing pay way falls back to money.
 */
package com.zalrilin.qile.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PlatformApplicationTest extends AppTest {
    @Test
    public void readsTheManifestSettingsWithExactDigits() {
        assertEquals("2882303761517", PlatformApplication.app_id);
        assertEquals("5761751745517", PlatformApplication.app_key);
        assertEquals("paypoint", PlatformApplication.app_pay_way);
        assertEquals("http://127.0.0.1:18527", PlatformApplication.app_server_ip);
    }

    @Test
    public void emptyOrMissingPayWayFallsBackToMoney() {
        Application app = RuntimeEnvironment.getApplication();
        // Edits, in place, the meta-data Bundle that the package manager hands out; calling
        // onCreate again makes the application read it afresh.
        Bundle metaData = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        metaData.putString("app_pay_way", "");
        app.onCreate();
        assertEquals("money", PlatformApplication.app_pay_way);
        // Removing the key covers the absent case, after the empty-string case above.
        metaData.remove("app_pay_way");
        app.onCreate();
        assertEquals("money", PlatformApplication.app_pay_way);
    }
}
