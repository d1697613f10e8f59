/*
 * A settings row that lays out an icon, a label and a trailing arrow from left to right on the
 * settings background colour. Every size and margin is a fixed fraction of screen width, so the
 * row scales with the device.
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

public class SettingItem extends LinearLayout {

	Activity activity = null;

	TextView txtOrderID = null;

	public SettingItem(Activity context, int imgID, String txt) {
		super(context);
		this.activity = context;
		setLayout(imgID, txt);
	}

	public void setLayout(int imgID, String txt) {

		int screenWidth = Screen.getScreenWidth(activity);
		// Row height is about 153 px on a 1080 px screen. The icon, label and arrow all reuse it,
		// so each child spans the full row.
		int height = (int) (0.14166667f * screenWidth);
		int margin = (int) (0.018518519f * screenWidth);

		LayoutParams llpthis = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llpthis.height = height;
		// Margins above and below the row keep stacked rows apart.
		llpthis.setMargins(0, margin, 0, margin);
		setLayoutParams(llpthis);
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.LEFT);
		setBackgroundColor(getResources().getColor(R.color.settingitem_bg));

		ImageView imgIcon = new ImageView(activity);
		LayoutParams llpImgIcon = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llpImgIcon.height = height;
		llpImgIcon.width = height;
		// The icon is inset two margin units from the left edge and one unit from the label.
		llpImgIcon.setMargins(margin * 2, 0, margin, 0);
		imgIcon.setLayoutParams(llpImgIcon);
		imgIcon.setImageResource(imgID);
		addView(imgIcon);

		TextView txtText = new TextView(activity);
		// The label has a fixed width of about 60% of the screen, which pushes the arrow toward
		// the right edge. Its text is vertically centred within the row height.
		int tipWidth = (int) (0.6037037f * screenWidth);
		int tipHeight = height;
		LayoutParams llpTxtText = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llpTxtText.height = tipHeight;
		llpTxtText.width = tipWidth;
		llpTxtText.setMargins(margin, 0, margin, 0);
		txtText.setLayoutParams(llpTxtText);
		txtText.setText(txt);
		txtText.setTextColor(getResources().getColor(R.color.textgreen));
		txtText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		txtText.setGravity(Gravity.CENTER_VERTICAL);
		addView(txtText);

		ImageView imgArrow = new ImageView(activity);
		// The arrow is narrow, about 35 px at 1080 px, and has two margin units on its right to
		// match the icon's left inset.
		int imgArrowWidth = (int) (0.032407407f * screenWidth);
		LayoutParams llpImgArrow = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llpImgArrow.height = height;
		llpImgArrow.width = imgArrowWidth;
		llpImgArrow.setMargins(margin, 0, margin * 2, 0);
		imgArrow.setLayoutParams(llpImgArrow);
		imgArrow.setImageResource(R.drawable.pageuser_arrow);
		addView(imgArrow);
	}

}
