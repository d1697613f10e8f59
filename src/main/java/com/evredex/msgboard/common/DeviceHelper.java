/*
 * Reads the phone's device ID from the telephony service.
 */
package com.evredex.msgboard.common;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceHelper {
	private static String deviceID = null;
	/**
	 * deviceID stays null within this class, so each call queries TelephonyManager again.
	 */
	public static String getDeviceID(Activity activity) {
		if(deviceID==null)
		{
			TelephonyManager tm = (TelephonyManager) activity
					.getSystemService(Context.TELEPHONY_SERVICE);
			return tm.getDeviceId();
		}
		return deviceID;
	}
}
