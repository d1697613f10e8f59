package com.evredex.msgboard.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class InternetHelper {
	/**
	 * Downloads the image at the URL and decodes it; null when either fails.
	 */
	public Bitmap getBitMapFromInternet(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				InputStream is = conn.getInputStream();
				return BitmapFactory.decodeStream(is);
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
