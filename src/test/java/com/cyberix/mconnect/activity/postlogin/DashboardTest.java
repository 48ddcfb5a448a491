/*
 * Logs a customer in through HostDevice and drives the Dashboard's home menu, left drawer, header
 * and footer, checking the results against the back end's log and customer data. Shared helpers
 * log out and back in, read group titles from the ExpandableListView adapters, and count log lines
 * by prefix. The test that swaps a customer's accounts keeps a copy of the list and restores it in
 * finally, since later logins read that same list from the customer record.
 */
package com.cyberix.mconnect.activity.postlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.cyberix.mconnect.HostDevice;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.SharedPrefsManager;
import com.cyberix.mconnect.activity.prelogin.Login;
import com.cyberix.mconnect.fragments.AccountInfo;
import com.cyberix.mconnect.fragments.BranchLocator;
import com.cyberix.mconnect.fragments.CreateServiceRequest;
import com.cyberix.mconnect.fragments.Feedback;
import com.cyberix.mconnect.fragments.FlexiDashboard;
import com.cyberix.mconnect.fragments.FormsAndDocuments;
import com.cyberix.mconnect.fragments.MyDocuments;
import com.cyberix.mconnect.fragments.MyLeads;
import com.cyberix.mconnect.fragments.MyProfile;
import com.cyberix.mconnect.fragments.MyServiceRequestHistory;
import com.cyberix.mconnect.fragments.Offers;
import com.cyberix.mconnect.fragments.Payments;
import com.cyberix.mconnect.fragments.WebCustomView;
import com.cyberix.mconnect.fragments.WebGeneralView;
import com.cyberix.mconnect.list.bean.NavigationDrawerHeader;
import com.cyberix.mconnect.service.ServiceRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import backend.Customer;

/** The Dashboard, its menus, logout, session timeout, offline login and language, against the replacement back end. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void logoutFromTheMenuEndsTheSession() throws Exception {
        HostDevice device = HostDevice.loginAs("100001", "123456");

        logout(device);

        // Both sides must end: the app's login flag and the back end's logout line for this
        // customer.
        assertFalse(ServiceRequest.isUserLogin());
        assertTrue(device.backend.log().contains("logout 100001"));
    }

    @Test
    public void languageAndFingerprintChoicesOutliveAForcedLogout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permission, detected hardware and one enrolled fingerprint are set before login, so the
        // drawer offers the fingerprint entry that is tapped next.
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        HostDevice device = HostDevice.loginAs("100001", "123456");
        device.tap("txtDrawer");
        device.waitSeconds(1);
        device.tapEntry("DISABLE FINGERPRINT LOGIN");
        device.tap("md_buttonDefaultPositive");
        // The opt-out is kept as a preference key whose presence is checked again after the forced
        // logout.
        assertTrue(SharedPrefsManager.checkString("no_fingerprint"));

        // Expiring the session before the language change makes its calls fail and forces the
        // logout that the stored choices must survive.
        device.backend.expireSessions("100001");
        device.tap("imgChangeLang");
        device.tap("\"हिन्दी\"");
        device.tap("md_buttonDefaultPositive");

        assertTrue(device.waitForScreen(Login.class, 20));
        device.waitSeconds(1); // both expired calls log out, each starting Login; the PIN goes to the last
        // Both the new Login's locale and the saved preference must be Hindi, and the Hindi button
        // text shows that the resources were reloaded.
        assertEquals("hi", device.current().getResources().getConfiguration().locale.getLanguage());
        assertEquals("hi", SharedPrefsManager.getString("select_language", ""));
        assertTrue(SharedPrefsManager.checkString("no_fingerprint"));
        assertEquals("लॉगिन", device.shownText("btnlogin"));
        device.type("edtTxtPin", "123456");
        device.tap("btnlogin");
        device.waitForDashboard();
        // After the PIN login the home menu carries the Hindi title, and tapping it still opens
        // AccountInfo in the content frame.
        assertTrue(titles(device, R.id.lstMenuItem).contains("मेरे खाते"));
        device.tapEntry("मेरे खाते");
        assertTrue(((FragmentActivity) device.current()).getSupportFragmentManager().findFragmentById(R.id.fragContent) instanceof AccountInfo);
    }

    @Test
    public void sessionEndsWhenTheAppWasAwayFiveMinutes() throws Exception {
        HostDevice device = HostDevice.loginAs("100001", "123456");

        // The two absences bracket the limit: 4 keeps the Dashboard, 6 sends it back to Login with
        // the session-expired toast.
        device.away(4);
        assertTrue(device.current() instanceof Dashboard);
        device.away(6);

        assertTrue(device.waitForScreen(Login.class, 20));
        assertTrue(device.toasts().contains(device.current().getString(R.string.message_session_expired)));
    }

    @Test
    public void offlineLoginChecksTheLocalHashAndShowsTheCachedAccounts() throws Exception {
        HostDevice device = HostDevice.loginAs("100001", "123456");
        logout(device);
        // The device-login count is taken online after logout, so any login request made while
        // offline breaks the equality at the end.
        int logins = count(device, "POST /mconnect/devicelogin");
        device.network(false);

        // Each offline attempt raises a dialog that must be confirmed; the wrong PIN leaves Login
        // showing.
        device.type("edtTxtPin", "111111");
        device.tap("btnlogin");
        device.tap("md_buttonDefaultPositive");
        assertTrue(device.current() instanceof Login);
        device.type("edtTxtPin", "123456");
        device.tap("btnlogin");
        device.tap("md_buttonDefaultPositive");
        device.waitForDashboard();

        ViewPager accounts = device.current().findViewById(R.id.autoPager);
        // Offline, the pager still holds the four accounts kept from the earlier online login of
        // customer 100001.
        assertEquals(4, accounts.getAdapter().getCount());
        assertEquals(logins, count(device, "POST /mconnect/devicelogin"));
    }

    @Test
    public void headerMenuAndFooterEntriesOpenTheirScreens() throws Exception {
        HostDevice device = HostDevice.loginAs("100001", "123456");
        // Each pair is a tap target and the fragment class it must create; targets starting with
        // txt are tapped as views, the rest as menu entries by title.
        Object[][] entries = {{"MY DASHBOARD", FlexiDashboard.class}, {"MY PROFILE", MyProfile.class},
                {"MY ACCOUNTS", AccountInfo.class}, {"MY DOCUMENTS", MyDocuments.class}, {"OFFERS", Offers.class},
                {"MY LEADS", MyLeads.class}, {"PAYMENTS", Payments.class}, {"CREATE SR", CreateServiceRequest.class},
                {"MY SR", MyServiceRequestHistory.class}, {"FEEDBACK", Feedback.class}, {"FAQ", WebGeneralView.class},
                {"txtBranchLocator", BranchLocator.class}, {"txtViewCustomerCare", WebCustomView.class},
                {"txtFormsAndDocs", FormsAndDocuments.class}, {"txtUserDetail", MyProfile.class}};
        List<Class<?>> opened = new ArrayList<>();
        ((FragmentActivity) device.current()).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle state) {
                        opened.add(f.getClass());
                    }
                }, false);
        for (Object[] entry : entries) {
            String target = (String) entry[0];
            // Only fragments created after this tap are searched, so an earlier entry cannot
            // satisfy a later one.
            int before = opened.size();
            if (target.startsWith("txt")) device.tap(target);
            else device.tapEntry(target);
            assertTrue(target, opened.subList(before, opened.size()).contains(entry[1]));
            while (((FragmentActivity) device.current()).getSupportFragmentManager().getBackStackEntryCount() > 1) device.back();
        }
        // The language entry opens a chooser rather than a fragment, so it is checked by the
        // English option appearing.
        device.tapEntry("SELECT LANGUAGE");
        assertNotNull(device.find("\"English\""));
        device.back();
        device.tap("txtBot");
        assertTrue(device.current() instanceof BotChatActivity);
    }

    @Test
    public void menusFollowTheAccountsStatusProductAndLan() throws Exception {
        HostDevice device = HostDevice.loginAs("100001", "123456");
        assertTrue(titles(device, R.id.lstMenuItem).contains("MY ACCOUNTS"));
        assertFalse(titles(device, R.id.lstViewLeftDrawer).contains("SECURITIES"));
        // Pages forward at most four times until a Closed account is on screen.
        for (int i = 0; i < 4 && device.find("\"Closed\"") == null; i++) device.tap("txtNext");
        assertNotNull(device.find("\"Closed\""));

        Customer asha = device.backend.customer("100001");
        // A copy of the original account maps, so the in-place edits below can be undone in
        // finally even when an assertion fails.
        List<Map<String, Object>> own = new ArrayList<>(asha.list("accounts"));
        try {
            // accounts clears the list on each call, so only the last LAS account of customer
            // 100002 remains; with that account the drawer gains SECURITIES and the next button is
            // hidden.
            for (Map<String, Object> a : device.backend.customer("100002").list("accounts")) if ("LAS".equals(a.get("product_used_for"))) accounts(asha, a);
            relogin(device);
            assertTrue(titles(device, R.id.lstViewLeftDrawer).contains("SECURITIES"));
            assertEquals(View.GONE, device.current().findViewById(R.id.txtNext).getVisibility());

            // With only customer 100003's first account, MY ACCOUNTS must vanish from both menus
            // and the pager must be hidden.
            accounts(asha, device.backend.customer("100003").list("accounts").get(0));
            relogin(device);
            assertFalse(titles(device, R.id.lstMenuItem).contains("MY ACCOUNTS"));
            assertFalse(titles(device, R.id.lstViewLeftDrawer).contains("MY ACCOUNTS"));
            assertEquals(View.GONE, device.current().findViewById(R.id.autoPager).getVisibility());
        } finally {
            asha.list("accounts").clear();
            asha.list("accounts").addAll(own);
        }
    }

    /**
     * Edits the customer's list in place rather than replacing it, so the back end serves the
     * changed accounts at the next login.
     */
    private static void accounts(Customer customer, Map<String, Object> only) {
        customer.list("accounts").clear();
        customer.list("accounts").add(only);
    }

    /**
     * A full logout and PIN login, so the Dashboard builds its menus again from the changed
     * accounts.
     */
    private static void relogin(HostDevice device) throws Exception {
        logout(device);
        device.type("edtTxtPin", "123456");
        device.tap("btnlogin");
        device.waitForDashboard();
    }

    /**
     * Reads group titles from the adapter rather than from views, so groups not laid out on screen
     * still count; each group must be a NavigationDrawerHeader.
     */
    private static List<String> titles(HostDevice device, int list) {
        ExpandableListAdapter adapter = ((ExpandableListView) device.current().findViewById(list)).getExpandableListAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) titles.add(((NavigationDrawerHeader) adapter.getGroup(i)).getTitle());
        return titles;
    }

    /**
     * Counts by prefix, so a line matches whatever follows the method and path.
     */
    private static int count(HostDevice device, String line) {
        int n = 0;
        for (String l : device.backend.log()) if (l.startsWith(line)) n++;
        return n;
    }

    /** Logout from the home menu, confirmed; back on Login. */
    static void logout(HostDevice device) throws Exception {
        // Confirms the logout dialog and fails unless Login appears within the wait.
        device.tapEntry("LOGOUT");
        device.tap("md_buttonDefaultPositive");
        assertTrue(device.waitForScreen(Login.class, 20));
    }
}
