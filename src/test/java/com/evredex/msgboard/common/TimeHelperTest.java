/*
 * Checks that TimeHelper round-trips an ordinary timestamp, prints 1900-01-01 as an empty string,
 * and gives its unknown-time text for an earlier date.
 */
package com.evredex.msgboard.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeHelperTest {

	@Test
	public void datesUpTo1900CountAsEmpty() {
		TimeHelper th = new TimeHelper();
		assertEquals("2024-05-06 07:08:09", th.dateToString(th.stringToDate("2024-05-06 07:08:09")));
		assertEquals("", th.dateToString(th.stringToDate("1900-01-01 00:00:00")));
		assertEquals("时间未知", th.dateToStringBetween(th.stringToDate("1899-12-31 00:00:00"), th.nowDate()));
	}
}
