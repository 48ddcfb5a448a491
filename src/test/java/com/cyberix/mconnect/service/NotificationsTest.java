package com.cyberix.mconnect.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyberix.mconnect.HostDevice;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.activity.postlogin.Dashboard;
import com.cyberix.mconnect.activity.prelogin.Login;
import com.cyberix.mconnect.fragments.AccountInfo;
import com.cyberix.mconnect.fragments.Offers;
import com.cyberix.mconnect.fragments.WebGeneralView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Firebase pushes: the notification posted, and opening it routes, after login, to the screen its type names. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void anOfferPushOpensTheOffersAfterLogin() throws Exception {
        ServiceRequest.setIsUserLogin(false); // a new process, whatever an earlier test left
        HostDevice device = HostDevice.toLogin("100001");

        device.push(message("OFFERS", "100001", ""));
        device.push(message("OFFERS", "100001", "https://online.lender.example/mconnect/offerimage/2.png"));
        String shown = device.show();
        assertTrue(shown, shown.contains("notification: mConnect | A message from mConnect\n")
                && shown.contains("notification: mConnect | A message from mConnect [picture]"));
        device.openNotification();
        assertTrue(device.waitForScreen(Login.class, 10));
        device.type("edtTxtPin", "123456");
        device.tap("btnlogin");

        assertEquals(Offers.class, shownFragment(device).getClass());
    }

    @Test
    public void theTypeNamesTheScreenTheIdGoesAlongAndALinkOpensTheBrowser() throws Exception {
        HostDevice device = HostDevice.loginAs("100001", "123456");

        open(device, message("my accounts", "501234567890", null));
        Fragment accounts = shownFragment(device);
        assertEquals(AccountInfo.class, accounts.getClass());
        assertEquals("501234567890", accounts.getArguments().getString("pos"));

        open(device, message("FAQ", "", null));
        assertEquals("https://online.lender.example/faq.html", ((WebGeneralView) shownFragment(device)).getmURL());

        Map<String, String> link = message("link", "", null);
        link.put("link", "https://www.lender.example/home-loan.aspx");
        open(device, link);
        device.waitSeconds(6);
        assertTrue(device.show().contains("act=android.intent.action.VIEW dat=https://www.lender.example/..."));

        NotificationManager tray = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Map<String, String> noLink = message("OFFERS", "", null);
        noLink.remove("link");
        device.push(noLink);
        assertEquals("a message without all its fields posts nothing", 0, tray.getActiveNotifications().length);
    }

    private static Map<String, String> message(String type, String id, String imageUrl) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("searchType", "");
        m.put("id", id);
        m.put("message", "A message from mConnect");
        m.put("appName", "mConnect");
        m.put("type", type);
        m.put("link", "");
        if (imageUrl != null) m.put("imageUrl", imageUrl);
        return m;
    }

    private static void open(HostDevice device, Map<String, String> message) throws Exception {
        device.push(message);
        device.openNotification();
    }

    /** The Dashboard's screen once it is no longer its home content. */
    private static Fragment shownFragment(HostDevice device) throws Exception {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; ) {
            device.waitSeconds(0.2);
            Fragment shown = device.current() instanceof Dashboard
                    ? ((FragmentActivity) device.current()).getSupportFragmentManager().findFragmentById(R.id.fragContent) : null;
            if (shown != null && !(shown instanceof com.cyberix.mconnect.fragments.DashboardContent)) return shown;
        }
        throw new AssertionError("no screen opened\n" + device.show());
    }
}
