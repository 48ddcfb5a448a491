package com.cyberix.mconnect.fragments.viewobject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.cyberix.mconnect.activity.postlogin.Dashboard;
import com.cyberix.mconnect.payment.PaymentCallBack;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The payment SDK's answer as PaymentCallBack hands it to the Payments screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentVOTest {

    @Test
    public void paymentCallBackTrustsOnlyAMatchingChecksum() throws Exception {
        Activity sdk = answer("T1|NA|0|Transaction successful", "T1|NA|0|Transaction successful");
        JSONObject status = new JSONObject(PaymentVO.mStatus);
        assertEquals("T1 true Transaction successful", status.getString("transaction_id") + " " + status.getBoolean("payment") + " " + status.getString("status"));
        assertTrue(PaymentVO.mPaymentSuccessScreen && !PaymentVO.mPaymentError && sdk.isFinishing());
        assertEquals(Dashboard.class.getName(), shadowOf(sdk).getNextStartedActivity().getComponent().getClassName());

        answer("T2|NA|0001|Transaction failed", "T2|NA|0001|Transaction failed");
        assertFalse(new JSONObject(PaymentVO.mStatus).getBoolean("payment"));
        assertTrue(PaymentVO.mPaymentSuccessScreen);

        sdk = answer("T3|NA|0|Transaction successful", "T3|NA|0001|Transaction failed");
        assertTrue(PaymentVO.mPaymentError && !PaymentVO.mPaymentSuccessScreen && PaymentVO.mStatus.contains("T3"));
        assertTrue(sdk.isFinishing());
    }

    /** The SDK's status "fields|sha256hex(signed)" given to a new PaymentCallBack from the SDK's screen. */
    private static Activity answer(String fields, String signed) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(signed.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        Activity sdk = Robolectric.buildActivity(Activity.class).setup().get();
        new PaymentCallBack().paymentStatus(fields + "|" + hex, sdk);
        return sdk;
    }
}
