/*
 * Holds how many pixels one density-independent pixel takes on this display, rounded; for example,
 * density 2.625 gives 3.
 */
package com.cyberix.mconnect.Bot.view.viewUtils;

import android.content.Context;
import android.util.TypedValue;

public class DimensionUtil {
    public final int dp1;

    public DimensionUtil(Context context) {
        dp1 = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics()));
    }
}
