/*
 * Thin wrapper over android.util.Base64. encode returns chars without line breaks, and decode uses
 * DEFAULT, which also accepts wrapped input.
 */
package com.cyberix.mconnect.encryption;

import android.util.Base64;

/**
 * Standard Base64 without line breaks.
 */
public class Base64Coder {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    public static char[] encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP).toCharArray();
    }
}
