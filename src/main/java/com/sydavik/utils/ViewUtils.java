/*
 * Static helpers that resolve colour and dimen resources by name at run time, through
 * getIdentifier in the caller's package, and set a TextView's weight. A misspelt name therefore
 * fails quietly at run time instead of at compile time.
 */
package com.sydavik.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Looks up colours and text sizes by resource name; a missing resource gives 0 (transparent) or
 * DEFAULT_TEXT_SIZE_SP.
 */
final class ViewUtils {

    private static final float DEFAULT_TEXT_SIZE_SP = 14f;

    /**
     * No instances; every member is static.
     */
    private ViewUtils() {
    }

    static int getColor(String name, Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier(name, "color", activity.getPackageName());
        // getIdentifier returns 0 for an unknown name; that case is caught here before getColor
        // could throw on it.
        return id == 0 ? 0 : res.getColor(id);
    }

    /**
     * Size in sp, for TextView.setTextSize(COMPLEX_UNIT_SP, ...).
     */
    static float getSize(String name, Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", context.getPackageName());
        // getDimension gives pixels, and dividing by scaledDensity turns them back into sp: 24 px
        // at scaledDensity 1.5 gives 16.
        return id == 0 ? DEFAULT_TEXT_SIZE_SP : res.getDimension(id) / res.getDisplayMetrics().scaledDensity;
    }

    static void styleTextView(TextView textView, boolean bold, Activity activity) {
        textView.setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
    }
}
