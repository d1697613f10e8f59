/*
 * One tab button, with an icon stacked above a label, centred on a background colour that shows
 * whether the tab is selected. Sizes come from screen width, so four items span a full row.
 */
package com.evredex.msgboard.ui.view;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredex.msgboard.R;
import com.evredex.msgboard.ui.uiassist.Screen;

public class TabItem extends LinearLayout {

	Activity activity = null;

	ImageView img = null;
	TextView txt = null;

	/**
	 * Holds the last value given to setCheck. It starts false, which matches the light background
	 * set in setLayout.
	 */
	boolean isCheck = false;

	public TabItem(Activity context, int imgID, String str) {
		super(context);
		this.activity = context;

		setLayout(imgID, str);
	}

	public void setLayout(int imgID, String str) {

		int screenWidth = Screen.getScreenWidth(activity);
		// A quarter of the screen width, 270 px on a 1080 px screen, so four tabs fill the bar.
		int width = (int) (0.25f * screenWidth);
		int height = (int) (0.16666667f * screenWidth);

		LayoutParams llpthis = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llpthis.height = height;
		llpthis.width = width;
		this.setLayoutParams(llpthis);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setBackgroundColor(getResources().getColor(R.color.greenlight));
		this.setGravity(Gravity.CENTER);

		img = new ImageView(activity);
		// The icon is a square one twelfth of the screen width, about 90 px at 1080 px, with a
		// small gap below it before the label.
		int imgHeight = (int) (0.083333336f * screenWidth);
		int imgWidth = (int) (0.083333336f * screenWidth);
		int imgMarginBottom = (int) (0.012037037f * screenWidth);
		LayoutParams llpimg = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llpimg.height = imgHeight;
		llpimg.width = imgWidth;
		llpimg.setMargins(0, 0, 0, imgMarginBottom);
		img.setLayoutParams(llpimg);
		img.setImageResource(imgID);
		addView(img);

		txt = new TextView(activity);
		LayoutParams llptxt = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		txt.setLayoutParams(llptxt);
		txt.setText(str);
		txt.setTextColor(getResources().getColor(R.color.textwhite));
		txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		addView(txt);
	}

	/**
	 * A checked tab gets the dark green background, and an unchecked one returns to the light
	 * green it was created with.
	 */
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
		if (isCheck) {
			setBackgroundColor(getResources().getColor(R.color.greendark));
		} else {
			setBackgroundColor(getResources().getColor(R.color.greenlight));
		}
	}
}
