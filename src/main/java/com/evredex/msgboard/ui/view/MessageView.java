/*
 * One chat row in the message list. The message text and its formatted time go in a bubble. The
 * bubble sits on the right with the "me" background when the message's device ID matches this
 * device's ID, and on the left with the "other" background otherwise. Text size and padding scale
 * with screen width. URLs, emails and similar text become tappable links.
 */
package com.evredex.msgboard.ui.view;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredex.msgboard.R;
import com.evredex.msgboard.common.DeviceHelper;
import com.evredex.msgboard.common.TimeHelper;
import com.evredex.msgboard.model.MyMessage;
import com.evredex.msgboard.ui.uiassist.Screen;

public class MessageView extends LinearLayout {
	public static int MODE_OTHER = 0;
	public static int MODE_ME = 1;
	Activity activity = null;
	TextView txtMsg = null;
	
	public MessageView(Activity activity) {
		super(activity);
		this.activity = activity;
		setLayout();
	}

	private void setLayout(){
		int screenWidth = Screen.getScreenWidth(activity);
		int margin = (int)(screenWidth * 0.037037037f);
		
		// Uses list-row layout params, since this view is returned from an adapter's getView as a
		// row.
		AbsListView.LayoutParams llpwarp = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.FILL_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT);
		setLayoutParams(llpwarp);
		setOrientation(LinearLayout.HORIZONTAL);
		setPadding(margin, 0, margin, 0);
		
		txtMsg = new TextView(activity);
		LinearLayout.LayoutParams llptxtMsg = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		txtMsg.setLayoutParams(llptxtMsg);
		txtMsg.setTextColor(getResources().getColor(R.color.textblack));
		txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(screenWidth*0.046296295f));
		txtMsg.setAutoLinkMask(Linkify.ALL);
		// Needed for the auto-linked spans to respond to taps.
		txtMsg.setMovementMethod(LinkMovementMethod.getInstance());	
		addView(txtMsg);
	}
	
	private void setMode(int mode){
		// Any mode other than MODE_OTHER is shown as the user's own message.
		if (mode==MODE_OTHER){
			setGravity(Gravity.LEFT);
			txtMsg.setBackgroundResource(R.drawable.message_bg_other);
		}else{
			setGravity(Gravity.RIGHT);
			txtMsg.setBackgroundResource(R.drawable.message_bg_me);
		}
	}
	
	public void setData(MyMessage msg){
		// A null message leaves the earlier text in place, so a recycled row would keep showing
		// its old content.
		if (msg!=null){
			String deviceID=DeviceHelper.getDeviceID(activity);
			// msg.deviceID must not be null, because equals is called on it.
			if (msg.deviceID.equals(deviceID)){
				setMode(MODE_ME);
			}else{
				setMode(MODE_OTHER);
			}
			TimeHelper th=new TimeHelper();
			// The message text goes on the first line and its formatted time on the second.
			String content = msg.content+"\n"+th.dateToString(msg.time);
			txtMsg.setText(content);
		}
	}
}
