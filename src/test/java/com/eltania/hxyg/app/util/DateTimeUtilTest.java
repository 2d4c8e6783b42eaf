package com.eltania.hxyg.app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.TimeZone;

public class DateTimeUtilTest {

	@Test
	public void announceTimeReadsAsLocalDateAndTime() {
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
		try {
			// 服务器给的揭晓时间，经 Double 后须仍是普通写法
			String plain = TextUtil.fomat(Double.parseDouble("1481270400.123"));
			assertEquals("1481270400.123", plain);
			assertEquals("2016-12-09 16:00:00.123", DateTimeUtil.getEndTime(plain));
			assertEquals("2016-12-09 16:00:00", DateTimeUtil.getUnixLongDate("1481270400.123"));
		} finally {
			TimeZone.setDefault(zone);
		}
	}
}
