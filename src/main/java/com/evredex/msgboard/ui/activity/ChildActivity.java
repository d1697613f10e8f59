/*
 * Base screen for secondary pages. It builds a vertical layout in code: a header bar in child
 * mode, titled with the app name, sitting above a padded scroll area. Subclasses call
 * super.onCreate first, then fill the page through setTitle and setContent.
 */
package com.evredex.msgboard.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.evredex.msgboard.R;
import com.evredex.msgboard.ui.uiassist.Screen;
import com.evredex.msgboard.ui.view.HeadView;

public class ChildActivity extends Activity {
	Activity activity = null;
	HeadView hv = null;
	ScrollView svcontent=null;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	activity = this;
	
	setContentView(getLayout());
	
}

private LinearLayout getLayout(){
	int screenWidth = Screen.getScreenWidth(this);
	// The margin is about 1/27 of the screen width, roughly 40 px on a 1080 px wide screen.
	int contentMargin = (int)(screenWidth*0.037037037f);
	
	LinearLayout llwarp = new LinearLayout(this);
	LinearLayout.LayoutParams llpwarp = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT,
			LinearLayout.LayoutParams.FILL_PARENT
			);
	llwarp.setLayoutParams(llpwarp);
	llwarp.setBackgroundColor(getResources().getColor(R.color.backgrondcolorwhite));
	llwarp.setOrientation(LinearLayout.VERTICAL);
	
	// MODE_CHILD keeps the header's back button visible, and tapping it finishes this activity.
	hv = new HeadView(this,HeadView.MODE_CHILD,getResources().getString(R.string.app_name));
	llwarp.addView(hv);
	
	svcontent = new ScrollView(this);
	LinearLayout.LayoutParams llpsvcontent = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT
			);
	svcontent.setLayoutParams(llpsvcontent);
	svcontent.setPadding(contentMargin, contentMargin, contentMargin, contentMargin);
	llwarp.addView(svcontent);
	return llwarp;
}

/**
 * Only valid after onCreate, because hv is created in getLayout.
 */
protected void setTitle(String title){
	hv.setTitle(title);
}

/**
 * A ScrollView accepts only one direct child, so a second call to this method throws
 * IllegalStateException.
 */
protected void setContent(LinearLayout llContent){
	svcontent.addView(llContent);
}
}
