/*
 * Caches the default display's width and height in static fields, shared by every view that sizes
 * itself from screen width.
 */
package com.evredex.msgboard.ui.uiassist;

import android.app.Activity;
import android.view.Display;

public class Screen {
	public static int screenWidth=0;
	public static int screenHeight=0;
	
	public static int getScreenWidth(Activity activity){
		// Zero means not yet measured. The first call to either getter fills both values, and they
		// are never read again from the display, so later rotation is not reflected.
		if (screenWidth==0){
			Display mDisplay = activity.getWindowManager().getDefaultDisplay(); 
			screenWidth = mDisplay.getWidth();
			screenHeight = mDisplay.getHeight();
		}
		return screenWidth;
	}
	
	public static int getScreenHeight(Activity activity){
		if (screenHeight==0){
			Display mDisplay = activity.getWindowManager().getDefaultDisplay(); 
			screenWidth = mDisplay.getWidth();
			screenHeight = mDisplay.getHeight();
		}
		return screenHeight;
	}
}
