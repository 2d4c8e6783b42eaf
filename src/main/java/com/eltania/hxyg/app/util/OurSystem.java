/*
 * Sends debug messages to logcat under the OurSystem tag; String.valueOf turns a null message into
 * "null" before it reaches Log.d.
 */
package com.eltania.hxyg.app.util;

import android.util.Log;

//调试输出
public class OurSystem {

	public static void out(String msg) {
		Log.d("OurSystem", String.valueOf(msg));
	}
}
