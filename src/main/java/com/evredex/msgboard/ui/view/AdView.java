/*
 * Banner ad row: a large image area with a close icon, hidden until its data arrives. The
 * constructor builds the layout, then setData starts a background thread that fetches the ad
 * record by ID. If that record is visible, the thread downloads the image and posts LOAD_DATA to
 * the handler. The handler runs on the looper of the thread that built the view. It sets the image
 * as the row's background, shows the row and opens the ad's URL when the image area is tapped. The
 * close icon hides the row again.
 */
package com.evredex.msgboard.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evredex.msgboard.R;
import com.evredex.msgboard.bll.AdBLL;
import com.evredex.msgboard.common.InternetHelper;
import com.evredex.msgboard.model.Ad;
import com.evredex.msgboard.ui.uiassist.Screen;

public class AdView extends LinearLayout {
	ImageView imgAd;
	Activity activity = null;
	ImageView imgOpen;
	ImageView imgClose = null;
	LinearLayout myself = null;
	Ad ad = null;
	Bitmap bmAdImg = null;
	
	private final int LOAD_DATA = 1;
	@SuppressLint("HandlerLeak")
	private Handler adHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOAD_DATA:
				// ad and bmAdImg are written by the worker thread and read here after the posted
				// message arrives.
				if (ad != null && bmAdImg!=null) {
					Drawable dwAdImg = new BitmapDrawable(bmAdImg);
					// The downloaded image fills the whole row's background. imgOpen itself has no
					// image and only serves as the tap target.
					myself.setBackgroundDrawable(dwAdImg);
					myself.setVisibility(VISIBLE);
					
					imgOpen.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							String url = ad.adUrl;
							// ACTION_VIEW on the parsed URL lets the system choose an app that can
							// open it, such as a browser for http links.
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(url));
							activity.startActivity(intent);
						}
					});
				}
				break;
			default:
			}
		}

	};

	public AdView(Activity activity,int adID) {
		super(activity);
		this.activity = activity;
		setLayout();
		// Must be set before the handler can run, because handleMessage uses myself.
		myself = this;
		setData(adID);
		setEvent();
	}

	private void setEvent() {
		imgClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				myself.setVisibility(View.GONE);
			}
		});
	}

	private void setLayout() {
		int screenWidth = Screen.getScreenWidth(activity);
		int margin = (int) (screenWidth * 0.037037037f);
		LinearLayout.LayoutParams llpwarp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		setLayoutParams(llpwarp);

		setOrientation(LinearLayout.HORIZONTAL);

		imgOpen = new ImageView(activity);
		LinearLayout.LayoutParams llpimgOpen = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The open area is 5/6 of the screen width and the close icon is 1/6 square, so on 1080 px
		// they are about 900 and 180 px and together fill the row.
		llpimgOpen.height = (int) (screenWidth * 0.16666667f);
		llpimgOpen.width = (int) (screenWidth * 0.8333333f);
		imgOpen.setLayoutParams(llpimgOpen);
		addView(imgOpen);

		imgClose = new ImageView(activity);
		LinearLayout.LayoutParams llpimgClose = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llpimgClose.height = (int) (screenWidth * 0.16666667f);
		llpimgClose.width = (int) (screenWidth * 0.16666667f);
		imgClose.setLayoutParams(llpimgClose);
		imgClose.setImageResource(R.drawable.ad_close);
		addView(imgClose);
		
		// Stays hidden unless a visible ad's image finishes loading.
		setVisibility(GONE);
	}

	public void setData(final int adID) {
		new Thread(new Runnable() {
			public void run() {
				AdBLL ab = new AdBLL(activity);
				ad = ab.getAdByAdID(adID);
				// When the ad is missing or not visible, no message is posted and the row stays
				// gone.
				if (ad != null && ad.isVasible) {
					InternetHelper ih = new InternetHelper();
					bmAdImg = ih.getBitMapFromInternet(ad.adImgUrl);
					Message msg = new Message();
					msg.what = LOAD_DATA;
					adHandler.sendMessage(msg);
				}
			}
		}).start();
	}
}
