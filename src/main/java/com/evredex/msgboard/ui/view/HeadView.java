/*
 * Header bar built in code: a back icon, a centered title and a phone icon, all sized from screen
 * width. MODE_INDEX hides the back icon, and any other mode leaves it shown. The back icon
 * finishes the hosting activity. The phone icon is created invisible, with a listener that starts
 * a call to a fixed number.
 */
package com.evredex.msgboard.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredex.msgboard.R;
import com.evredex.msgboard.ui.uiassist.Screen;

public class HeadView extends LinearLayout {
	public static int MODE_INDEX = 0;
	public static int MODE_CHILD = 1;
	Activity activity = null;
	Context context = null;
	ImageView imgHeadBack = null;
	ImageView imgHeadSellerPhone = null;
	TextView txtHeadTitle = null;
	/**
	 * Header height in pixels, set in setLayout and public so callers can read it.
	 */
	public int height = 0;
	String userPhone=null;

	public HeadView(Activity activity,int mode,String title) {
		super(activity);
		this.activity = activity;
		this.context = activity;
		setLayout(mode,title);
		loadEvent();
	}
	
	public void loadEvent(){
		imgHeadBack.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Closes whichever activity built this header.
				activity.finish();
			}
		});
		
		imgHeadSellerPhone.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				call("12345678900");
			}
		});

	}

	public void setLayout(int mode,String title) {
		int screenWidth = Screen.getScreenWidth(activity);

		LinearLayout.LayoutParams llpHead = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// About 0.148 of the width, which is 160 px on a 1080 px screen. That equals the back
		// icon's 100 px plus 30 px margins above and below.
		height = (int) (screenWidth * 0.14814815f);
		llpHead.height = height;
		setLayoutParams(llpHead);
		setBackgroundColor(getResources().getColor(R.color.greenlight));
		setOrientation(LinearLayout.HORIZONTAL);

		imgHeadBack = new ImageView(context);
		LinearLayout.LayoutParams llpHeadBack = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llpHeadBack.height = (int) (screenWidth * 0.09259259f);
		// Square icon, about 100 px on a 1080 px screen, with about 30 px margins.
		llpHeadBack.width = llpHeadBack.height;
		int backMargin = (int) (screenWidth * 0.027777778f);
		llpHeadBack.setMargins(backMargin,backMargin,backMargin,backMargin);
		imgHeadBack.setLayoutParams(llpHeadBack);
		imgHeadBack.setImageResource(R.drawable.ic_head_back);
		addView(imgHeadBack);
		
		if (mode==MODE_INDEX){
			imgHeadBack.setVisibility(View.INVISIBLE);
		}

		txtHeadTitle = new TextView(context);
		LinearLayout.LayoutParams llpHeadTitle = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llpHeadTitle.height = (int) (screenWidth * 0.09259259f);
		// Width works out as back 160 + title 700 + 60 margins + phone 160 = 1080, so the three
		// children span the full width.
		llpHeadTitle.width = (int) (screenWidth * 0.6481481f);
		llpHeadTitle.setMargins(backMargin,backMargin,backMargin,backMargin);
		txtHeadTitle.setLayoutParams(llpHeadTitle);
		txtHeadTitle.setTextColor(getResources().getColor(R.color.textwhite));
		txtHeadTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		txtHeadTitle.setGravity(Gravity.CENTER);
		txtHeadTitle.setText(title);
		addView(txtHeadTitle);

		imgHeadSellerPhone = new ImageView(context);
		// Reuses the back icon's LayoutParams object, so both icons share size and margins, and
		// changing one changes both.
		imgHeadSellerPhone.setLayoutParams(llpHeadBack);
		imgHeadSellerPhone.setImageResource(R.drawable.ic_head_sellerphone);
		// INVISIBLE still reserves the icon's space, which keeps the title centered.
		imgHeadSellerPhone.setVisibility(View.INVISIBLE);
		addView(imgHeadSellerPhone);
	}

	public void setTitle(String title) {
		txtHeadTitle.setText(title);
	}
	
	/**
	 * 拨打电话
	 * @param phoneNum
	 */
	public void call(String phoneNum){
		Intent intent=new Intent();
		intent.setAction(Intent.ACTION_CALL);
		intent.setData(Uri.parse("tel:"+phoneNum));
		context.startActivity(intent);
	}
}
