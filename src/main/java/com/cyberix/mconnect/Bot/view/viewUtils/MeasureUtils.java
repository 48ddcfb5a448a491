/*
 * Measures views for layout: views that are GONE are forced to 0×0, and all other views get the
 * specs passed in, or UNSPECIFIED specs when none are given.
 */
package com.cyberix.mconnect.Bot.view.viewUtils;

import android.view.View;

public class MeasureUtils {

    public static void measure(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(view, spec, spec);
    }

    public static void measure(View view, int widthMeasureSpec, int heightMeasureSpec) {
        // A view that is neither VISIBLE nor INVISIBLE is GONE, and measuring it EXACTLY at 0
        // keeps it from taking space; INVISIBLE views still take space, so they are measured
        // normally.
        if (view.getVisibility() != View.VISIBLE && view.getVisibility() != View.INVISIBLE) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
            view.measure(spec, spec);
        } else {
            view.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
