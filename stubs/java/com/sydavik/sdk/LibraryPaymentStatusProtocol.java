// Stand-in for the sydavik payment SDK (not served here): receives the payment status
// "txnId|field|code|statusText|checksum" from PaymentOptions.
package com.sydavik.sdk;

import android.app.Activity;

public interface LibraryPaymentStatusProtocol {
    void paymentStatus(String status, Activity context);
}
