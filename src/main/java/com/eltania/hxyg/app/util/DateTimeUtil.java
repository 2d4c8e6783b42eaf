/*
 * Formats unix-second strings as local date-time text, with or without milliseconds, through one
 * shared parser.
 */
package com.eltania.hxyg.app.util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

	// unix 秒（可带小数）转为本地日期时间，保留毫秒
	public static String getEndTime(String seconds) {
		return format(seconds, "yyyy-MM-dd HH:mm:ss.SSS");
	}

	// unix 秒（可带小数）转为本地日期时间
	public static String getUnixLongDate(String seconds) {
		return format(seconds, "yyyy-MM-dd HH:mm:ss");
	}

	private static String format(String seconds, String pattern) {
		// BigDecimal keeps the fraction exactly: "1481270400.123" moves to 1481270400123 ms.
		// longValue drops any digits past the third, and non-numeric text throws
		// NumberFormatException.
		long millis = new BigDecimal(seconds.trim()).movePointRight(3).longValue();
		// A new SimpleDateFormat is built per call, since that class is not thread-safe; the
		// result follows the device's default time zone.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
	}
}
