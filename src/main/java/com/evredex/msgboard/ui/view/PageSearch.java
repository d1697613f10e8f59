/*
 * The search page uses the same layout of ad, list and input box as the board page, but its button
 * runs a search instead of posting. Each query that is not empty runs on a worker thread through
 * MessageBLL. The result replaces lmsg, and searchHandler then gives it to the adapter on the
 * view's thread and scrolls to the last match, so every search shows a new list.
 */
package com.evredex.msgboard.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evredex.msgboard.bll.MessageBLL;
import com.evredex.msgboard.model.MyMessage;
import com.evredex.msgboard.ui.adpter.MessageAdpter;
import com.evredex.msgboard.ui.uiassist.Screen;

import java.util.List;

public class PageSearch extends LinearLayout {

	Activity activity = null;

	ListView lsMsg = null;

	MessageAdpter msgAdpter = null;

	InputBox ib = null;
	
	MessageBLL msgb = null;

	/**
	 * The latest search result. The worker thread writes it, and searchHandler reads it after the
	 * message arrives.
	 */
	private List<MyMessage> lmsg = null;

	private final int LOAD_OLD_DATA = 1;
	private final int ADD_ITEM = 2;

	
	@SuppressLint("HandlerLeak")
	private Handler searchHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOAD_OLD_DATA:
				msgAdpter.setMessageList(lmsg);
				lsMsg.setSelection(lsMsg.getCount()-1);
				break;
			case ADD_ITEM:
				msgAdpter.setMessageList(lmsg);
				break;
			default:
				break;
			}
		}
	};
	

	public PageSearch(Activity activity) {
		super(activity);
		this.activity = activity;
		setLayout();
		msgb = new MessageBLL(activity);
		setEvent();
		setData();
	}

	private void setData() {
		// The list stays empty until the first search, because lmsg starts as null.
		msgAdpter = new MessageAdpter(activity, lmsg);
		lsMsg.setAdapter(msgAdpter);
	}

	private void setEvent() {
		ib.btnSend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final String content = ib.getMsgText();
				// Empty queries are ignored. Unlike on the board page, the query stays in the box
				// after sending.
				if (!content.equals("")) {
					new Thread(new Runnable() {
						@Override
						public void run() {
							lmsg = msgb.getMessagesBySearch(content);
							Message msg = new Message();
							msg.what = LOAD_OLD_DATA;
							searchHandler.sendMessage(msg);
						}
					}).start();
				}
			}
		});
	}

	public void setLayout() {
		int margin = (int) (0.018518519f * Screen.getScreenWidth(activity));

		LayoutParams llpcontent = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		this.setLayoutParams(llpcontent);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.CENTER_VERTICAL);

		//广告
		AdView adv=new AdView(activity,3);
		addView(adv);
				
		lsMsg = new ListView(activity);
		LayoutParams llplsMsg = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		llplsMsg.height = 0;
		llplsMsg.weight = 1;
		lsMsg.setLayoutParams(llplsMsg);
        lsMsg.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        lsMsg.setDivider(null);
		lsMsg.setDividerHeight(margin);
		addView(lsMsg);

		ib = new InputBox(activity);
		// Puts the search caption on the input box's button in place of its default text.
		ib.btnSend.setText("搜索");
		addView(ib);

	}
}
