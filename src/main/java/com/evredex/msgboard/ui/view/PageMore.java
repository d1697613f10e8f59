/*
 * Builds the "more" page: a centred app logo, a version line and a column of setting rows, of
 * which only the protocol and about rows are added to the layout. setLayout creates all five rows
 * before setEvent attaches a click listener to each one, so the order in the constructor matters.
 * Each working row opens TextViewActivity with its own integer under the "type" extra.
 */
package com.evredex.msgboard.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredex.msgboard.R;
import com.evredex.msgboard.ui.activity.TextViewActivity;
import com.evredex.msgboard.ui.uiassist.Screen;

public class PageMore extends LinearLayout {

	Activity activity = null;

	SettingItem btnUpdate = null;
	SettingItem btnProtocol = null;
	SettingItem btnAbout = null;
	SettingItem btnSupport = null;
	SettingItem btnContact = null;

	public PageMore(Activity activity) {
		super(activity);
		this.activity = activity;
		setLayout();
		setEvent();
	}

	private void setLayout() {
		int screenWidth = Screen.getScreenWidth(activity);
		// The base spacing unit is about 20 px on a 1080 px wide screen.
		int margin = (int) (0.018518519f * screenWidth);

		LayoutParams llpcontent = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		setLayoutParams(llpcontent);
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		// Side padding is twice the top and bottom padding, about 40 px against 20 px on a 1080 px
		// screen.
		setPadding(margin * 2, margin, margin * 2, margin);

		// The logo is a square whose side is a fixed fraction of screen width, about 300 px on a
		// 1080 px screen.
		int logoHeight = (int) (0.2777778f * screenWidth);
		ImageView imgLogo = new ImageView(activity);
		LinearLayout.LayoutParams llpLogo = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llpLogo.height = logoHeight;
		llpLogo.width = logoHeight;
		// The logo gets two margin units above it and one below, which separates it from the
		// version text.
		llpLogo.setMargins(0, margin * 2, 0, margin);
		imgLogo.setLayoutParams(llpLogo);
		imgLogo.setImageResource(R.drawable.ic_launcher);
		addView(imgLogo);

		TextView txtText = new TextView(activity);
		LayoutParams llpTxtText = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llpTxtText.setMargins(0, 0, 0, margin * 2);
		txtText.setLayoutParams(llpTxtText);
		// The text is the app name, then " V", then the installed versionName, as built by
		// getMyVer.
		txtText.setText(getMyVer(activity));
		txtText.setTextColor(getResources().getColor(R.color.textgreen));
		txtText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		txtText.setGravity(Gravity.CENTER_VERTICAL);
		addView(txtText);

		// the update, support and contact items are created but not shown
		btnUpdate = new SettingItem(activity, R.drawable.pagemore_update,
				"检查更新");
		btnProtocol = new SettingItem(activity,
				R.drawable.pagemore_protocol, "用户协议");
		addView(btnProtocol);
		btnAbout = new SettingItem(activity, R.drawable.pagemore_about,
				"关于我们");
		addView(btnAbout);
		btnSupport = new SettingItem(activity, R.drawable.pagemore_suppot,
				"技术支持");
		btnContact = new SettingItem(activity, R.drawable.pagemore_suppot,
				"联系我们");
	}

	/**
	 * The five listeners are set here, after setLayout has created every row.
	 */
	private void setEvent() {
		btnUpdate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		btnProtocol.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// The "type" extra is 2 for the protocol row, 1 for about, 3 for support and 4 for
				// contact.
				intent.putExtra("type", 2);
				intent.setClass(activity, TextViewActivity.class);
				activity.startActivity(intent);
			}
		});

		btnAbout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("type", 1);
				intent.setClass(activity, TextViewActivity.class);
				activity.startActivity(intent);
			}
		});

		btnSupport.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("type", 3);
				intent.setClass(activity, TextViewActivity.class);
				activity.startActivity(intent);
			}
		});

		btnContact.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("type", 4);
				intent.setClass(activity, TextViewActivity.class);
				activity.startActivity(intent);
			}
		});
	}

	/**
	 * Builds the label from the app name resource plus " V". If the package lookup throws, the
	 * catch leaves the text without a version number.
	 */
	public String getMyVer(Context context) {
		Resources resources = context.getResources();
		String version = resources.getString(R.string.app_name)+" V";
		try {
			PackageManager manager = context.getPackageManager();
			// Flags of 0 ask for the basic package info, which includes versionName.
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			version += info.versionName;
		} catch (Exception e) {
		}
		return version;
	}

}
