/*
 * Shows a local HTML page inside the child-screen frame. The page is picked by the integer "type"
 * intent extra: 1 to 4 each set a title and load one asset file into a JavaScript-enabled WebView.
 * Any other value, including the default of -1, loads nothing, and the header keeps the app name.
 */
package com.evredex.msgboard.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredex.msgboard.ui.uiassist.Screen;

public class TextViewActivity extends ChildActivity {
	/**
	 * This field hides ChildActivity's own activity field of the same name, and both end up
	 * pointing at this instance.
	 */
	Activity activity = null;
	int type = -1;
	TextView txt = null;
	WebView webView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		type = getIntent().getIntExtra("type", -1);
		// getContent must run before loadData because it creates webView. Both run after
		// super.onCreate, which creates the scroll area and header they use.
		super.setContent(getContent());
		loadData();
	}

	private void loadData() {
		// Base URL for files bundled in the app's assets folder.
		String url = "file:///android_asset";
		if (type == 1) {
			super.setTitle("关于我们");
			webView.loadUrl(url+"/about.htm");
		}
		if (type == 2) {
			super.setTitle("用户协议");
			webView.loadUrl(url+"/userpro.html");
		}
		if (type == 3) {
			super.setTitle("技术支持");
			webView.loadUrl(url+"/tcube.htm");
		}
		if (type == 4) {
			super.setTitle("联系我们");
			webView.loadUrl(url+"/contect.htm");
		}
	}

	@SuppressLint("SetJavaScriptEnabled") 
	private LinearLayout getContent() {
		int padding = (int) (Screen.getScreenWidth(activity) * 0.018518519f);
		LinearLayout llContent = new LinearLayout(activity);
		LinearLayout.LayoutParams llpcontent = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llContent.setLayoutParams(llpcontent);
		
		llContent.setOrientation(LinearLayout.VERTICAL);
		llContent.setGravity(Gravity.CENTER_VERTICAL);

		// The WebView is the only child of the returned layout, which setContent places inside the
		// scroll area.
		webView=new WebView(this); 
		//得到设置属性 
		WebSettings webSettings = webView.getSettings(); 
		//设置WebView属性，能够执行Javascript脚本 
		webSettings.setJavaScriptEnabled(true); 

		llContent.addView(webView);//添加布局中
		return llContent;
	}
}
