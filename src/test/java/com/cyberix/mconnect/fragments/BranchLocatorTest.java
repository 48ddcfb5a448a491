/*
 * Opens the branch locator from the first-start screen's footer or from the logged-in drawer, and
 * checks its results against the back end's branch data. It covers a product, state and city
 * search, the near-by search from a set location, the checks made before searching, and the
 * lat,long text each branch carries. Helpers pick the three spinners and tap find, read every row
 * the list adapter holds, and reach into the BranchLocator fragment for the branches it keeps.
 */
package com.cyberix.mconnect.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyberix.mconnect.HostDevice;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.activity.prelogin.LoginViaRegistration;
import com.cyberix.mconnect.fragments.viewobject.Branch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The branch locator: by product, state and city, and near by, against the replacement back end. */
@RunWith(RobolectricTestRunner.class)
public class BranchLocatorTest {

    @Test
    public void findsTheBranchesOfAStateAndCityInTheList() throws Exception {
        HostDevice device = openBeforeLogin();
        find(device, "Personal Loan", "Maharashtra", "Mumbai");
        device.tap("txtLocationList");

        List<String> expected = new ArrayList<>();
        for (Map<String, Object> b : device.backend.list("branches")) {
            // Expected rows are built from the back end's own branches in its order, filtered on
            // product and city, each as address - pin.
            if (b.get("product").equals("Personal Loan") && b.get("city").equals("Mumbai")) expected.add(b.get("address") + " - " + b.get("pin"));
        }
        // Asserting two branches first keeps the comparison from passing on an empty list.
        assertEquals(2, expected.size());
        assertEquals(expected, rows(device));
        // The result label joins the showing-result text with the state and city as State > City.
        assertEquals(string(R.string.showing_result) + " Maharashtra > Mumbai", text(device, R.id.txtBranchLocMessage));
    }

    @Test
    public void nearByAfterLoginListsTheNearestBranchFirst() throws Exception {
        HostDevice device = HostDevice.loginAs("100001", "123456");
        // The drawer's row is tapped through tapInDrawer because the footer carries the same
        // title.
        device.tap("txtDrawer");
        tapInDrawer(device, "BRANCH LOCATOR");
        assertTrue(device.waitFor("btnFindNearBy", 10));
        // The location is set before near-by is tapped, and the permission prompt is then granted.
        device.location(19.1726, 72.9425);
        device.tap("btnFindNearBy");
        device.allow();
        assertTrue(device.waitFor(string(R.string.near_by_loc), 10));
        device.tap("txtLocationList");

        // Three branches ordered by distance from the set location, nearest first.
        assertEquals(Arrays.asList("Eastern Express Highway, Thane West - 400601", "Unit 5, Andheri Kurla Road, Andheri East - 400059",
                "Senapati Bapat Marg, Lower Parel - 400013"), rows(device));
    }

    @Test
    public void findNeedsAStateAndACity() throws Exception {
        HostDevice device = openBeforeLogin();
        // Toasts are counted from here so that earlier ones are left out.
        int shown = device.toasts().size();
        device.pick("spnCompany", "Personal Loan");
        device.tap("btnFindLocation");
        // With only a product picked, find opens no dialog.
        assertNull(device.dialog());

        // Reopens the search before the second attempt; product and state without a city again
        // toast the message, so two identical toasts follow the count.
        device.tap("txtSearchLocation");
        assertTrue(device.waitFor("btnFindNearBy", 10));
        device.pick("spnCompany", "Personal Loan");
        device.pick("spnState", "Karnataka");
        device.tap("btnFindLocation");
        List<String> toasts = device.toasts();
        String check = string(R.string.message_select_proper_loc);
        assertEquals(Arrays.asList(check, check), toasts.subList(shown, toasts.size()));
        // No search ran, so the result label stays empty.
        assertEquals("", text(device, R.id.txtBranchLocMessage));
    }

    /** The map reads a branch's place from AddressLong as "lat,long", "null,null" when it has none. */
    @Test
    public void branchesCarryTheirPlaceAsLatLong() throws Exception {
        HostDevice device = openBeforeLogin();
        find(device, "Home Loan", "Maharashtra", "Thane");
        // The first Thane home-loan branch's place splits at the comma into latitude and
        // longitude, each compared within 1e-9.
        String[] latLong = shownBranches(device).get(0).getAddressLong().split(",");
        assertEquals(19.2183, Double.parseDouble(latLong[0]), 1e-9);
        assertEquals(72.9781, Double.parseDouble(latLong[1]), 1e-9);

        device.tap("txtSearchLocation");
        assertTrue(device.waitFor("btnFindNearBy", 10));
        find(device, "Home Loan", "Tamil Nadu", "Chennai");
        // A branch without a place carries the literal text null,null.
        assertEquals("null,null", shownBranches(device).get(0).getAddressLong());
    }

    @Test
    public void nearByWithoutBranchesOrWithoutAFix() throws Exception {
        HostDevice device = openBeforeLogin();
        // A fix with no branch near it ends in the no-near-by message; dismissing that leaves the
        // locator open.
        device.location(28.6139, 77.2090);
        device.tap("btnFindNearBy");
        device.allow();
        assertTrue(device.waitFor(string(R.string.mesg_no_nearby), 10));
        device.tap(string(R.string.ok));
        assertNotNull(device.find("btnFindNearBy"));

        // A latitude and longitude of zero are reported as no fix by a toast, and no result label
        // is set.
        device.location(0, 0);
        device.tap("btnFindNearBy");
        assertTrue(device.toasts().contains("LAT LONG NOT FOUND"));
        assertEquals("", text(device, R.id.txtBranchLocMessage));
    }

    /** Taps the drawer's row with this title (the footer holds the same words). */
    private static void tapInDrawer(HostDevice device, String title) {
        ExpandableListView drawer = device.current().findViewById(R.id.lstViewLeftDrawer);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            View row = drawer.getChildAt(i);
            ArrayList<View> found = new ArrayList<>();
            // Matches the text anywhere inside a row, searching only the expandable list's rows
            // and not the footer.
            row.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                // The adapter position and its id are what the list's item click expects.
                int position = drawer.getPositionForView(row);
                drawer.performItemClick(row, position, drawer.getItemIdAtPosition(position));
                device.pump();
                return;
            }
        }
        throw new AssertionError("no " + title + " in the drawer");
    }

    /** From the first-start screen's footer; returns once the branch dialog shows. */
    private static HostDevice openBeforeLogin() throws Exception {
        HostDevice device = HostDevice.launch();
        assertTrue(device.waitForScreen(LoginViaRegistration.class, 10));
        device.tap("txtBranchLocator");
        assertTrue(device.waitFor("btnFindNearBy", 10));
        return device;
    }

    private static void find(HostDevice device, String product, String state, String city) {
        device.pick("spnCompany", product);
        device.pick("spnState", state);
        device.pick("spnCity", city);
        device.tap("btnFindLocation");
    }

    private static List<String> rows(HostDevice device) {
        ListView list = device.current().findViewById(R.id.lstViewLocation);
        List<String> rows = new ArrayList<>();
        // Walks the adapter rather than the children, so rows beyond the screen are read too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txtAddress)).getText().toString());
        }
        return rows;
    }

    private static List<Branch> shownBranches(HostDevice device) {
        BranchLocator locator = (BranchLocator) ((FragmentActivity) device.current()).getSupportFragmentManager().findFragmentById(R.id.fragContent);
        // Reads the fragment's own view object, which holds the branches of the chosen city.
        return locator.branchLocatorVO.getCity().getBranch();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String text(HostDevice device, int id) {
        return ((TextView) device.current().findViewById(id)).getText().toString();
    }
}
