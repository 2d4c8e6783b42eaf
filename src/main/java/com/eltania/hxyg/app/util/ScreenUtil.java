/*
 * Reads the screen width and converts dp to pixels from the context's display metrics. Example: 30
 * dp at density 1.5 gives Math.round(45.0) = 45 px.
 */
package com.eltania.hxyg.app.util;

import android.content.Context;

public class ScreenUtil {

	// 屏幕宽度（像素）
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	// dp 转像素
	public static int getPixel(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
