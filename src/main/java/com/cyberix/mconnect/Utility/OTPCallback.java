/*
 * Single-method listener; otpReceived takes no arguments and returns nothing.
 */
package com.cyberix.mconnect.Utility;

public interface OTPCallback {

    void otpReceived();
}
