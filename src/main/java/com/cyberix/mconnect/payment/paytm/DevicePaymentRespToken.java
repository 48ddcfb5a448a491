/*
 * A type with no fields, so parsing JSON into it keeps none of the content.
 */
package com.cyberix.mconnect.payment.paytm;

public class DevicePaymentRespToken {
}
