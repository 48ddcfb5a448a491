// Stand-in for the sydavik payment SDK (not served here): no payment can be taken, so the
// activity hands a failure status (unpaid), with its SHA-256 checksum, to the "callback" extra.
// Only test code sets paid, to see the success status.
package com.sydavik.sdk;

import android.app.Activity;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PaymentOptions extends Activity {
    private static final String FAILED = "0001";
    public static boolean paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LibraryPaymentStatusProtocol callback = (LibraryPaymentStatusProtocol) getIntent().getParcelableExtra("callback");
        String fields = System.currentTimeMillis() + "|NA|" + (paid ? "0|Transaction successful" : FAILED + "|Transaction failed");
        callback.paymentStatus(fields + "|" + sha256Hex(fields), this);
    }

    private static String sha256Hex(String data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
