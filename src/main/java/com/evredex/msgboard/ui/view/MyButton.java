/*
 * A TextView made to look like a button, with wrap-content size, the light green background and
 * white, centred text taken from the app's colour resources.
 */
package com.evredex.msgboard.ui.view;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredex.msgboard.R;

public class MyButton extends TextView {
	
	public MyButton(Activity context,String str) {
		super(context);
		setLayout(context, str);
	}
	
	/**
	 * These LinearLayout params only take effect when the button is placed inside a LinearLayout.
	 */
	public void setLayout(Activity context,String str)
	{
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		setLayoutParams(llp);
		setBackgroundColor(getResources().getColor(R.color.greenlight));
		setTextColor(getResources().getColor(R.color.textwhite));
		setText(str);
		setGravity(Gravity.CENTER);
	}
	
	public void setMyText(String str)
	{
		setText(str);
	}
}
