/*
 * Logs sample customers in through HostDevice and walks the account screens: the dashboard's
 * grouped rows and eye icons, an account card's loan details, a Flexi Credit sanction's limits,
 * the LAS securities, summary and sanction views, and the LAN spinner of My accounts. Small
 * helpers tap home-menu rows, drawer rows and row icons, and read spinner texts, each pumping or
 * waiting so the next screen is up before assertions read its views. One test changes the back
 * end's accounts before login and counts security-detail requests in the back end's log.
 */
package com.cyberix.mconnect.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberix.mconnect.HostDevice;
import com.cyberix.mconnect.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/** My dashboard, my accounts, loan details, LAS summary and securities, against the replacement back end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AccountsTest {

    /** Taps a row of the Dashboard's home menu. */
    private static void menu(HostDevice device, String title) {
        // Only laid-out rows are children of the list, so a title scrolled off screen is not
        // found, and the error then prints the screen's dump.
        ExpandableListView menu = device.current().findViewById(R.id.lstMenuItem);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.txtContent)).getText().toString())) {
                // Child index i is offset by the first visible position to give the adapter
                // position the click expects; the id passed is 0.
                menu.performItemClick(row, menu.getFirstVisiblePosition() + i, 0);
                device.pump();
                return;
            }
        }
        throw new AssertionError("no menu row " + title + "\n" + device.show());
    }

    /** Opens the drawer and taps one of its rows. */
    private static void drawer(HostDevice device, String title) throws InterruptedException {
        // The one-second wait lets the drawer open before its row is tapped.
        device.tap("txtDrawer");
        device.waitSeconds(1);
        device.tap(title);
    }

    /** Taps the eye icon in the row of My dashboard that shows the LAN or sanction. */
    private static void view(HostDevice device, String lan) {
        // Climbs from the matched text up the view tree to the first ancestor that holds the eye
        // icon, which is taken as the row.
        View row = device.find("\"" + lan + "\"");
        while (row.findViewById(R.id.txtActionView) == null) row = (View) row.getParent();
        row.findViewById(R.id.txtActionView).performClick();
        device.pump();
    }

    /** The texts a spinner offers, as shown. */
    private static List<String> items(HostDevice device, String id) {
        Spinner spinner = (Spinner) device.find(id);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            // Each item view is built fresh from the adapter with no recycled view, so items
            // beyond the screen are read too.
            items.add(((TextView) spinner.getAdapter().getView(i, null, spinner).findViewById(R.id.txtLanAccnt)).getText().toString());
        }
        return items;
    }

    @Test
    public void myDashboardGroupsTheAccountsAndTheEyeOpensThatAccount() throws Exception {
        HostDevice device = HostDevice.loginAs("100001", "123456");
        menu(device, "MY DASHBOARD");
        assertTrue(device.waitFor("\"SAN7001\"", 5));

        // The h1000dp qualifier gives a screen tall enough for all seven rows to be laid out as
        // children here.
        ListView list = device.current().findViewById(R.id.listfcDashboard);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Group header rows show txtLantype and account rows show txtLan, so whichever is
            // visible is the text recorded.
            TextView shown = row.findViewById(R.id.txtLantype).isShown() ? row.findViewById(R.id.txtLantype) : row.findViewById(R.id.txtLan);
            rows.add(shown.getText().toString());
        }
        // Three group headers, each followed by its accounts: two under the first company, one
        // under the second, and the Flexi sanction last.
        assertEquals(List.of("First company account summary", "501234567890", "501199887766", "Second company account summary",
                "601122334455", "Flexi Credit account summary", "SAN7001"), rows);

        view(device, "601122334455");
        assertTrue(device.waitFor("\"HL:601122334455\"", 5));
        assertEquals("Home Loan", device.shownText("txtProduct").trim());
        // Back must return to the dashboard list rather than leave it.
        device.back();
        assertTrue(device.waitFor("listfcDashboard", 2));
    }

    @Test
    public void accountCardOpensTheDetailsOfItsLan() throws Exception {
        HostDevice device = HostDevice.loginAs("100001", "123456");
        // Tapping the account card reaches the same loan details directly, without going through
        // the dashboard.
        device.tap("\"601122334455\"");
        assertTrue(device.waitFor("\"HL:601122334455\"", 5));

        assertEquals("2,500,000", device.shownText("txtLoanAmt").trim());
        assertEquals("180", device.shownText("txtLoanTenure").trim());
        assertEquals("Active", device.shownText("txtLoanStatus").trim());
        assertEquals("01-Aug-2025", device.shownText("txtEmiStartData").trim());
        assertEquals("01-Jan-2027", device.shownText("txtNextEMIDue").trim());
        assertEquals("1", device.shownText("txtChequeReturnNum").trim());
        assertEquals("24,500", device.shownText("txtOverDueAmt").trim());
        assertEquals("2,335,400", device.shownText("txtTotalOutstanding").trim());
    }

    @Test
    public void flexiSanctionShowsItsLimits() throws Exception {
        HostDevice device = HostDevice.loginAs("100001", "123456");
        menu(device, "MY DASHBOARD");
        assertTrue(device.waitFor("\"SAN7001\"", 5));
        view(device, "SAN7001");
        assertTrue(device.waitFor("txtSanctionID", 5));
        device.waitSeconds(1);

        assertEquals("SAN7001", device.shownText("txtSanctionID").trim());
        assertEquals("200,000", device.shownText("txtTotalsnctndAmt").trim());
        assertEquals("50,000", device.shownText("txtUtilizedLimit").trim());
        assertEquals("150,000", device.shownText("txtUnUtilizedLimit").trim());
        assertEquals("20-06-2026", device.shownText("txtLimitStartDate").trim());
        assertEquals("20-06-2029", device.shownText("txtLimitEndDate").trim());
        // This Flexi sanction's details show no securities button.
        assertTrue(device.find("btnsecurityDetailsSubmit") == null);
    }

    @Test
    public void lasSecuritiesSummaryAndSanction() throws Exception {
        // Customer 100002 holds the LAS loan; securities, LAS summary, sanction and My accounts
        // are visited in one session.
        HostDevice device = HostDevice.loginAs("100002", "654321");
        drawer(device, "SECURITIES");
        assertTrue(device.waitFor("\"Sample Power Corp\"", 5));
        assertEquals("Example Industries Ltd", device.shownText("txtnamesec").trim());
        assertEquals("370100.00", device.shownText("txtsecamt").trim());
        assertTrue(device.find("\"PF880202\"") != null);
        assertTrue(device.find("\"PF880203\"") != null);

        drawer(device, "MY DASHBOARD");
        device.tap("Account Summary - LAS View Summary");
        assertTrue(device.waitFor("txttotalsanctionamt", 5));
        assertEquals("500000.00", device.shownText("txttotalsanctionamt").trim());
        assertEquals("320000.00", device.shownText("txttotalloans").trim());
        assertEquals("3900.00", device.shownText("txttotaloverdue").trim());
        assertEquals("504400556677", device.shownText("txtlanID").trim());
        assertEquals("01-Apr-2026", device.shownText("txtstartdate").trim());
        assertEquals("31-Mar-2027", device.shownText("txtloanend").trim());

        device.tap("SAN8002");
        assertTrue(device.waitFor("\"Sunita Kumar\"", 5));
        assertEquals("504400556677", device.shownText("txtlanno").trim());
        assertEquals("180,000", device.shownText("txtUnUtilizedLimit").trim());
        assertEquals("Ravi Kumar", device.shownText("txtborrowername").trim());
        assertTrue(device.find("\"Anil Kumar\"") != null);
        assertEquals("XXXXXXXX7788", device.shownText("txtbankacc").trim());
        // The sanction's securities button leads back to the securities list.
        device.tap("btnsecurityDetailsSubmit");
        assertTrue(device.waitFor("\"Sample Power Corp\"", 5));

        drawer(device, "MY ACCOUNTS");
        assertTrue(device.waitFor("spnLanAccount", 5));
        device.pick("spnLanAccount", "LAS:504400556677");
        assertEquals("500000.00", device.shownText("txtLoanAmtlas").trim());
        assertEquals("11.0", device.shownText("txtinterestratelas").trim());
        assertEquals("02-Apr-2026", device.shownText("txtfirstdisbursallas").trim());
        // The LAS details show no next-EMI field.
        assertTrue(device.find("txtNextEMIDue") == null);
    }

    @Test
    public void aChosenLasLoanAsksOnlyForItsOwnSecurities() throws Exception {
        // Copies every LAS account under a second LAN before login, so the customer has two LAS
        // loans; looping over a copy avoids changing the list being iterated.
        List<Map<String, Object>> accounts = Backend.start().customer("100002").list("accounts");
        for (Map<String, Object> a : new ArrayList<>(accounts)) {
            if ("LAS".equals(a.get("product_used_for"))) {
                Map<String, Object> second = new HashMap<>(a);
                second.put("lan", "504400556688");
                accounts.add(second);
            }
        }
        HostDevice device = HostDevice.loginAs("100002", "654321");
        drawer(device, "SECURITIES");
        assertTrue(device.waitFor("\"Sample Power Corp\"", 5));
        device.waitSeconds(1);
        // Counts are taken relative to the calls already made by opening the securities screen.
        long before = securityCalls(device);
        device.pick("spnLanAccount", "LAS:504400556677");
        device.waitSeconds(1);
        long chosen = securityCalls(device) - before;
        // Example: if one loan costs 1 call and the all-loans choice costs 2, the log grows by 3
        // in total, and (3 - 1) / 2 gives back 1.
        device.pick("spnLanAccount", "All LAS accounts");
        device.waitSeconds(1);
        // all LAS loans are asked for each, the chosen loan for itself alone
        assertEquals((securityCalls(device) - before - chosen) / 2, chosen);
    }

    private static long securityCalls(HostDevice device) {
        // The trailing space counts the path only where a space follows it in the log line, so
        // longer paths sharing this prefix are not counted.
        return device.backend.log().stream().filter(l -> l.contains("/securityDetails ")).count();
    }

    @Test
    public void closedLansStayHiddenUntilTickedAndShowNoNextDue() throws Exception {
        HostDevice device = HostDevice.loginAs("100001", "123456");
        menu(device, "MY ACCOUNTS");
        assertTrue(device.waitFor("\"PL:501234567890\"", 5));
        // The spinner mixes company headers with LANs after a Select Account prompt; the closed PL
        // loan is absent while the checkbox is unticked.
        assertEquals(List.of("Select Account", "First company", "PL:501234567890", "FlexiCredit:503300112233",
                "Second company", "HL:601122334455"), items(device, "spnLanAccount"));

        device.pick("spnLanAccount", "FlexiCredit:503300112233");
        assertEquals("07-Aug-2026", device.shownText("txtEmiStartData").trim());
        assertEquals("20-Jun-2029", device.shownText("txtEmiEndDate").trim());
        // The Flexi account shows no cheque-return field.
        assertTrue(device.find("txtChequeReturnNum") == null);

        // Ticking the checkbox adds closed LANs to the spinner.
        device.tap("flexiCreditCheckbox");
        assertTrue(items(device, "spnLanAccount").contains("PL:501199887766"));
        device.pick("spnLanAccount", "PL:501199887766");
        assertEquals("Closed", device.shownText("txtLoanStatus").trim());
        assertEquals("05-Mar-2024", device.shownText("txtLastEMIPaid").trim());
        // A closed loan leaves the next-due field empty.
        assertEquals("", device.shownText("txtNextEMIDue").trim());
    }
}
