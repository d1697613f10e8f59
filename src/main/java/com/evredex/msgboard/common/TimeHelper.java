/*
 * Converts between Date values and "yyyy-MM-dd HH:mm:ss" text in the default locale. The
 * web-service variant first rewrites the SOAP timestamp form. Formatting treats any date at or
 * before 1900-01-01 as unknown, and the range method builds on that.
 */
package com.evredex.msgboard.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeHelper {

	/**
	 * Returns null when the input is null or fails to parse, because parse errors are swallowed.
	 */
	public Date stringToDate(String strDate) {
		Date dDate = null;
		if (strDate != null) {
			SimpleDateFormat sDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			// 设置显示的日期格式
			try {
				dDate = sDateFormat.parse(strDate);
			} catch (Exception e) {
			}
		}
		return dDate;
	}

	/**
	 * The time is not shifted by the dropped offset, and a null argument throws
	 * NullPointerException at the replace call.
	 */
	public Date stringToDateForWebService(String strDate) {
		// drop the 'T' separator and any "+hh:mm" offset
		strDate = strDate.replace("T", " ");
		int endIndex = strDate.indexOf("+");
		if (endIndex != -1) {
			strDate = strDate.substring(0, endIndex);
		}
		return stringToDate(strDate);
	}
	/**
	 * Returns an empty string for dates at or before the cutoff; a null Date throws.
	 */
	public String dateToString(Date dDate) {
		String strDate = "";
		Date temp = stringToDate("1900-01-01 00:00:00");
		if(dDate.after(temp))// dates up to 1900-01-01 count as empty
		{
			SimpleDateFormat sDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			strDate=null;
			try {
				strDate = sDateFormat.format(dDate);
			} catch (Exception e) {
			}
		}
		return strDate;
	}
	public String dateToStringOnlyTime(Date dDate) {
		String strDate = "";
		Date temp = stringToDate("1900-01-01 00:00:00");
		if(dDate.after(temp))// dates up to 1900-01-01 count as empty
		{
			SimpleDateFormat sDateFormat = new SimpleDateFormat(
					"HH:mm:ss", Locale.getDefault());
			strDate=null;
			try {
				strDate = sDateFormat.format(dDate);
			} catch (Exception e) {
			}
		}
		return strDate;
	}
	/**
	 * Joins the full date-time of the first date with only the clock time of the second. If either
	 * formats as empty, because it is at or before 1900-01-01, the result is 时间未知.
	 */
	public String dateToStringBetween(Date dDate1,Date dDate2)
	{
		String str1=dateToString(dDate1);
		String str2=dateToStringOnlyTime(dDate2);
		if(str1.equals("") || str2.equals(""))
		{
			return "时间未知";
		}
		else
		{
			return str1+"—"+str2;
		}
	}
	public Date nowDate()
	{
		return new Date(System.currentTimeMillis());
	}

}
