/*
 * Drives app start-up through HostDevice. With nothing stored, the launcher lands on the
 * first-start screen, whose offers pager must hold one page per offer the back end serves. With a
 * user saved beforehand, it lands on the login screen instead.
 */
package com.cyberix.mconnect.activity.prelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.cyberix.mconnect.HostDevice;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.database.helper.HelperImplementation;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Start-up from the launcher, against the replacement back end. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void newInstallReachesTheFirstStartScreenWithTheOffers() throws Exception {
        HostDevice device = HostDevice.launch();

        assertTrue(device.waitForScreen(LoginViaRegistration.class, 10));
        ViewPager offers = device.current().findViewById(R.id.autoPager);
        // The wait lets the offers request finish before the adapter's pages are counted.
        device.waitSeconds(1);
        List<?> served = device.backend.list("generic_offers");
        assertEquals(served.size(), offers.getAdapter().getCount());
    }

    @Test
    public void storedUserReachesLogin() throws Exception {
        // A throwaway activity only supplies the context the helper needs to store a user before
        // the app launches.
        Activity any = Robolectric.buildActivity(Activity.class).setup().get();
        HelperImplementation helper = new HelperImplementation();
        helper.onCreate(any);
        helper.saveUser(any, "100001", "Asha Rao", "hash|123456", true, true, "2026-01-01", "123456");

        HostDevice device = HostDevice.launch();

        assertTrue(device.waitForScreen(Login.class, 10));
    }
}
