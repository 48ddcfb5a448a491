package com.cyberix.mconnect.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyberix.mconnect.HostDevice;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.list.bean.MyServiceRequestBean;
import com.cyberix.mconnect.list.bean.RequestTypeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Creating service requests, their history and complaints on them. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRequestTest {
    private static final SimpleDateFormat DAY = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);

    private HostDevice device;

    @After
    public void stopBackend() {
        if (device != null) device.backend.stop();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String quoted(int id) {
        return "\"" + text(id) + "\"";
    }

    private static void menu(HostDevice device, int title) throws InterruptedException {
        device.scrollTo(text(title));
        device.tap(quoted(title));
        device.waitSeconds(1);
    }

    private static Map<String, Object> lastCase(HostDevice device, String custId) {
        List<Map<String, Object>> cases = device.backend.customer(custId).list("cases");
        return cases.get(cases.size() - 1);
    }

    private static List<String> requestTypes(HostDevice device) {
        Spinner spinner = device.current().findViewById(R.id.spnSRRequest);
        List<String> types = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) types.add(((RequestTypeBean) spinner.getItemAtPosition(i)).getRequestType());
        return types;
    }

    /** The history rows shown, as "SR number|close date|origin". */
    private static List<String> rows(HostDevice device) {
        ListView list = device.current().findViewById(R.id.lstSRList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            MyServiceRequestBean row = (MyServiceRequestBean) list.getAdapter().getItem(i);
            rows.add(row.getRequestNumber() + "|" + row.getCloseDate() + "|" + row.getOriginName());
        }
        return rows;
    }

    private static void raise(HostDevice device, String lan, String type, String comment) {
        device.pick("spnLanAccount", lan);
        device.pick("spnSRRequest", type);
        device.type("edtTxtComment", comment);
        device.tap("btnSubmitSR");
    }

    @Test
    public void raisedRequestShowsInTheHistory() throws Exception {
        device = HostDevice.loginAs("100001", "123456");
        menu(device, R.string.header_create_sr);
        raise(device, "PL:501234567890", "Others", "Please call me after 5 pm");

        assertTrue(device.waitFor(quoted(R.string.message_sr_successfully_raised), 5));
        Map<String, Object> raised = lastCase(device, "100001");
        assertEquals("OTHERS", raised.get("request_id"));
        assertEquals("Please call me after 5 pm", raised.get("comments"));
        device.tap("md_buttonDefaultPositive");
        menu(device, R.string.header_my_sr);
        device.pick("spnLanAccount", "PL:501234567890");
        device.waitSeconds(1);

        Calendar due = Calendar.getInstance();
        due.add(Calendar.DATE, 2);
        assertTrue(rows(device).contains(raised.get("sr_no") + "|" + DAY.format(due.getTime()) + "|" + text(R.string.mobapp)));
    }

    @Test
    public void complaintOnARequest() throws Exception {
        device = HostDevice.loginAs("100001", "123456");
        menu(device, R.string.header_my_sr);
        device.pick("spnLanAccount", "PL:501234567890");
        device.tap("txtClose");
        device.waitSeconds(1);
        assertEquals(1, rows(device).size());

        device.tap("txtComplaint");
        assertEquals("SR500102", ((TextView) device.find("txtSrId")).getText().toString());
        device.type("edtTxtComment", "Still waiting for the schedule");
        device.tap("btnConfirm");
        device.waitSeconds(2);

        assertTrue(device.toasts().contains(text(R.string.message_complaint_reg_succesfuly)));
        Map<String, Object> complaint = lastCase(device, "100001");
        assertEquals(Arrays.asList("COMPLAINT", "SR500102", "501234567890", "Still waiting for the schedule"),
                Arrays.asList(complaint.get("request_id"), complaint.get("ref"), complaint.get("lan"), complaint.get("comments")));

        device.tap("txtComplaint");
        device.type("edtTxtComment", "Still waiting");
        device.tap("btnConfirm");
        device.waitSeconds(2);
        assertTrue(device.toasts().contains(text(R.string.error_req_already_raised)));
    }

    @Test
    public void requestTypesCommentsAndRequestsThatCannotBeRaised() throws Exception {
        device = HostDevice.loginAs("100001", "123456");
        menu(device, R.string.header_create_sr);
        device.tap("btnSubmitSR");
        assertTrue(device.toasts().contains(text(R.string.message_select_request_type)));

        device.pick("spnLanAccount", text(R.string.flexicredit) + ":503300112233");
        assertEquals(Arrays.asList("Select Request", "Foreclosure", "Complaint", "Others"), requestTypes(device));
        device.pick("spnLanAccount", "PL:501234567890");
        assertEquals(Arrays.asList("Select Request", "Two Wheeler NOC", "Foreclosure", "Complaint", "Others"), requestTypes(device));

        int cases = device.backend.customer("100001").list("cases").size();
        raise(device, "PL:501234567890", "Two Wheeler NOC", "");
        assertTrue(device.toasts().contains(text(R.string.message_cant_raise_req_)));
        raise(device, "PL:501234567890", "Complaint", "");
        assertTrue(device.toasts().contains(text(R.string.message_enter_comment)));
        raise(device, "PL:501234567890", "Complaint", "Charged 50% extra");
        assertTrue(device.toasts().contains(text(R.string.message_comments_valid)));
        device.waitSeconds(1);
        assertEquals(cases, device.backend.customer("100001").list("cases").size());

        raise(device, "PL:501234567890", "Foreclosure", "");
        assertTrue(device.waitFor(quoted(R.string.message_sr_fore_closure_successfully_raised), 5));
        device.tap("md_buttonDefaultPositive");
        menu(device, R.string.header_create_sr);
        raise(device, "PL:501234567890", "Foreclosure", "");
        device.waitSeconds(2);
        assertTrue(device.toasts().contains(text(R.string.error_req_already_raised_fore_closure)));
        assertEquals(cases + 1, device.backend.customer("100001").list("cases").size());
    }

    @Test
    public void twoWheelerAndLasLoansGetTheirOwnRequestTypes() throws Exception {
        device = HostDevice.loginAs("100002", "654321");
        menu(device, R.string.header_create_sr);

        device.pick("spnLanAccount", "TW:501220212345");
        assertEquals(Arrays.asList("Select Request", "No Due Letter", "Foreclosure", "Complaint", "Others"), requestTypes(device));
        device.pick("spnLanAccount", "LAS:504400556677");
        assertEquals(Arrays.asList("Select Request", "Complaint", "Others"), requestTypes(device));
    }

    @Test
    public void historyFiltersByLanStatusAndOriginWithExpectedClosure() throws Exception {
        device = HostDevice.loginAs("100001", "123456");
        menu(device, R.string.header_my_sr);
        assertEquals(text(R.string.sr_history_list_empty), ((TextView) device.find("emptyElement")).getText().toString());

        Calendar due = Calendar.getInstance();
        due.setTime(DAY.parse("02-Dec-2026"));
        Date today = DAY.parse(DAY.format(new Date()));
        while (today.after(due.getTime())) due.add(Calendar.DATE, 4);
        String open = "SR500102|" + DAY.format(due.getTime()) + "|" + text(R.string.br), closed = "SR500101|04-Nov-2026|" + text(R.string.mobapp);
        device.pick("spnLanAccount", "PL:501234567890");
        assertEquals(Arrays.asList(closed, open), rows(device));
        device.tap("txtActive");
        assertEquals(Arrays.asList(closed), rows(device));
        device.tap("txtActive");
        device.tap("txtClose");
        assertEquals(Arrays.asList(open), rows(device));
        device.tap("txtClose");

        device.pick("spnLanAccount", text(R.string.flexicredit) + "503300112233");
        assertEquals(0, rows(device).size());
        device.pick("spnLanAccount", "Cust ID 100001");
        assertEquals(Arrays.asList("SR500104|06-Oct-2026|" + text(R.string.phone)), rows(device));
    }
}
