/*
 * Builds the Device singleton on a Robolectric application and checks the fixed prefix of its user
 * agent.
 */
package com.cyberix.mconnect.Utility;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build's resource chain: app name from res/values, version from the manifest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceTest {

    @Test
    public void userAgentCarriesAppNameAndVersionFromTheBuiltResources() {
        Device device = Device.initialiseInstance(RuntimeEnvironment.getApplication());
        // The user agent itself is the failure message, so a mismatch shows the whole string; only
        // the part up to the platform tag is fixed.
        assertTrue(device.getUserAgent(), device.getUserAgent().startsWith("mConnect/1.0(1) ANDROID/"));
    }
}
