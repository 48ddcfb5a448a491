package com.cyberix.mconnect.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.cyberix.mconnect.HostDevice;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.activity.GenericFAQWebViewactivity;
import com.cyberix.mconnect.activity.prelogin.LoginViaRegistration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web pages of the first-start screen: customer care in the footer, and the FAQ with its links. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void customerCareFromTheFooterLoadsTheCarePage() throws Exception {
        HostDevice device = firstStart();

        device.tap("txtViewCustomerCare");

        WebView page = device.current().findViewById(R.id.webViewDocumentContent);
        assertEquals("https://support.example/contact.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(device.show().contains("https://support.example/contact.html | Customer care | link tel:"));
    }

    @Test
    public void faqLinksDialMailOrLoadInPlace() throws Exception {
        HostDevice device = firstStart();
        device.tap("txtfaqnew");
        assertTrue(device.current() instanceof GenericFAQWebViewactivity);
        WebView page = device.current().findViewById(R.id.genericwebviewcontent);
        assertEquals("https://help.example/faq-generic-mob.html", shadowOf(page).getLastLoadedUrl());

        device.link("tel:18001036000");
        device.link("mailto:care@lender.example");
        String shown = device.show();
        assertTrue(shown, shown.contains("act=android.intent.action.DIAL") && shown.contains("act=android.intent.action.SENDTO"));
        assertEquals("https://help.example/faq-generic-mob.html", shadowOf(page).getLastLoadedUrl());

        device.link("https://online.lender.example/faq.html");
        assertEquals("https://online.lender.example/faq.html", shadowOf(page).getLastLoadedUrl());
    }

    private static HostDevice firstStart() throws Exception {
        HostDevice device = HostDevice.launch();
        assertTrue(device.waitForScreen(LoginViaRegistration.class, 15));
        return device;
    }
}
