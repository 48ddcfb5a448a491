package com.cyberix.mconnect.jobscheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.cyberix.mconnect.HostDevice;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The background jobs a login schedules: the inbox's short-code SMS and the position, posted to saveanalytics. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    @Test
    public void afterLoginTheJobsPostTheShortCodeSmsAndThePosition() throws Exception {
        HostDevice device = HostDevice.loginAs("100001", "123456");
        device.sms("AD-LENDR", "EMI of Rs 10250 received");
        device.sms("9876543210", "See you at five");

        device.runJobs();
        device.waitSeconds(1);
        List<Map<String, Object>> posted = device.backend.list("analytics");
        assertTrue("no SMS access and no fix post nothing", posted.isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        device.location(19.1136, 72.8697);
        device.waitSeconds(2);
        device.runJobs();
        device.waitSeconds(1);

        assertEquals(2, posted.size());
        Map<String, Object> sms = posted.get(0), position = posted.get(1);
        assertEquals("ANALYTICS_SMS", sms.get("analytics_type"));
        assertEquals("100001", sms.get("cust_id"));
        assertEquals("android", sms.get("cust_source"));
        String messages = (String) sms.get("analytic");
        assertTrue(messages, messages.contains("\"number\":\"AD-LENDR\"") && messages.contains("EMI of Rs 10250 received"));
        assertFalse("a phone number is not a short code", messages.contains("9876543210"));
        assertEquals("ANALYTICS_LOCATION", position.get("analytics_type"));
        assertEquals("19.1136,72.8697", position.get("analytic"));
        assertEquals("100001", position.get("cust_id"));
    }
}
