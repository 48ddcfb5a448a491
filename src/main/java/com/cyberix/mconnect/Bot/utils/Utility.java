package com.cyberix.mconnect.Bot.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utility {
    /** Server dates look like "yyyy-MM-dd HH:mm:ss.S"; only the date part is read. */
    private static final String SERVER_DATE = "yyyy-MM-dd";

    /** Rounds an amount to whole units with US grouping, e.g. "150000.6" gives "150,001". */
    public static String roundOfConversion(String amount) {
        return NumberFormat.getNumberInstance(Locale.US).format(Math.round(Double.parseDouble(amount.replace(",", ""))));
    }

    /** Rounds an amount to two decimals as a plain number for Double.valueOf, e.g. "1,234.567" gives "1234.57". */
    public static String roundOfCalculationConversion(String amount) {
        return new BigDecimal(amount.replace(",", "").trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A server date in the given pattern, e.g. "2019-04-01 00:00:00.0" to "01-Apr-2019"; null stays null. */
    public static String oneDateStrToOther(String date, String toFormat) throws ParseException {
        return oneDateStrToOther(date, SERVER_DATE, toFormat);
    }

    public static String oneDateStrToOther(String date, String fromFormat, String toFormat) throws ParseException {
        if (date == null) {
            return null;
        }
        return parseDateToString(convertStringtoDate(date, fromFormat), toFormat);
    }

    public static Date convertStringtoDate(String date) throws ParseException {
        return convertStringtoDate(date, SERVER_DATE);
    }

    public static Date convertStringtoDate(String date, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.ENGLISH).parse(date);
    }

    public static String parseDateToString(Date date, String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(date);
    }
}
