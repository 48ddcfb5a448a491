/*
 * Computes bubble content sizes in pixels: widths as fractions of the system display width, and a
 * height derived from the application's dp1 unit.
 */
package com.cyberix.mconnect.Bot.view.viewUtils;

import android.content.res.Resources;

import com.cyberix.mconnect.service.ApplicationClass;

public class BubbleViewUtil {

	public static int getBubbleContentWidth() {
		// The cast truncates, so a 1080 px display gives 1080 × 0.59 = 637.2, which becomes 637;
		// the bot variant gives 1080 × 0.65 = 702.
		return (int) (Resources.getSystem().getDisplayMetrics().widthPixels * .59);
	}

	public static int getBotBubbleContentWidth() {
		return (int) (Resources.getSystem().getDisplayMetrics().widthPixels * .65);
	}	
	
	public static int getBubbleContentHeight() {
		return (int) (ApplicationClass.getStaticInstance()
				.getDimensionUtil().dp1 * 81);
	}
}
