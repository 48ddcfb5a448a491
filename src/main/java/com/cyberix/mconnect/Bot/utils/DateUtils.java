/*
 * Shared formatter for UTC timestamps with milliseconds and a literal trailing Z character.
 */
package com.cyberix.mconnect.Bot.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    public static final SimpleDateFormat isoFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);

    static {
        isoFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
}
