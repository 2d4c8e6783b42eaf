/*
 * Turns a Double into plain decimal text. BigDecimal.valueOf uses the double's shortest string
 * form, and a null argument throws on unboxing.
 */
package com.eltania.hxyg.app.util;

import java.math.BigDecimal;

public class TextUtil {

	// 数字转为普通写法的文字，不用科学计数法：1.481270400123E9 -> "1481270400.123"
	public static String fomat(Double d) {
		return BigDecimal.valueOf(d).toPlainString();
	}
}
