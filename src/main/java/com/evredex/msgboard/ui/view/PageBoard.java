/*
 * Shows one board's messages in a list between an ad view and an input box, and lets the user post
 * to that board. Loading and sending run on worker threads, and their results come back through
 * boardHandler, the only place the adapter is given a list. The constructor must call setLayout
 * before setEvent and setData, because both use the list view and input box that setLayout
 * creates. New messages come from the send button or from addMessage(int).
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
import com.evredex.msgboard.common.BaiduPushHelper;
import com.evredex.msgboard.common.DeviceHelper;
import com.evredex.msgboard.common.TimeHelper;
import com.evredex.msgboard.model.Board;
import com.evredex.msgboard.model.MyMessage;
import com.evredex.msgboard.ui.adpter.MessageAdpter;
import com.evredex.msgboard.ui.uiassist.Screen;

import java.util.ArrayList;
import java.util.List;

public class PageBoard extends LinearLayout {

	Activity activity = null;

	ListView lsMsg = null;

	MessageAdpter msgAdpter = null;

	InputBox ib = null;
	
	MessageBLL msgb = null;

	private Board board = null;

	/**
	 * The board's messages. The first load replaces this list on a worker thread, and ADD_ITEM
	 * then appends to it on the handler's thread. It is null until the load finishes.
	 */
	private List<MyMessage> lmsg = null;

	/**
	 * Message codes for boardHandler: LOAD_OLD_DATA shows the freshly loaded list, and ADD_ITEM
	 * appends the MyMessage carried in obj.
	 */
	private final int LOAD_OLD_DATA = 1;
	private final int ADD_ITEM = 2;


	@SuppressLint("HandlerLeak")
	private Handler boardHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOAD_OLD_DATA:
				msgAdpter.setMessageList(lmsg);
				// Board 1 subscribes this device to push tag group1 and drops group2, and board 2
				// does the reverse. Any other board ID leaves the tags unchanged.
				if(board.boardID==1){
					BaiduPushHelper bph=new BaiduPushHelper(activity);
					bph.delTag("group2");
					bph.setTag("group1");
				}else if(board.boardID==2){
					BaiduPushHelper bph=new BaiduPushHelper(activity);
					bph.delTag("group1");
					bph.setTag("group2");
				}
				// Jumps to the last, newest message once the first load is shown.
				lsMsg.setSelection(lsMsg.getCount()-1);
				break;
			case ADD_ITEM:
				// The append runs here, on the main thread, so the adapter's list never changes
				// off it.
				if(lmsg==null){
					lmsg=new ArrayList<MyMessage>();
				}
				lmsg.add((MyMessage)msg.obj);
				msgAdpter.setMessageList(lmsg);
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Wraps the item in an ADD_ITEM message so that worker threads, such as the send path, can
	 * call this method.
	 */
	public void addMessage(MyMessage msgitem){
		Message msg=new Message();
		msg.what=ADD_ITEM;
		msg.obj=msgitem;
		boardHandler.sendMessage(msg);
	}
	
	/**
	 * Called with a message ID. Messages from this device are skipped because the send path
	 * already appended them locally. Messages for other boards are skipped too, and so is an ID
	 * that the service does not answer.
	 */
	public void addMessage(final int messageID){
		new Thread(new Runnable(){
			@Override
			public void run() {
				MyMessage msgitem=msgb.getMessageByMessageID(messageID);
				if(msgitem!=null && !msgitem.deviceID.equals(DeviceHelper.getDeviceID(activity)) &&board.boardID==msgitem.boardID){
					addMessage(msgitem);
				}
			}
		}).start();
	}

	public PageBoard(Activity activity, Board board) {
		super(activity);
		this.activity = activity;
		this.board = board;
		setLayout();
		// msgb must exist before setData starts its loader thread and before the first send.
		msgb = new MessageBLL(activity);
		setEvent();
		setData();
	}

	private void setData() {
		// The adapter starts with a null list because lmsg loads asynchronously; LOAD_OLD_DATA
		// later supplies the real list.
		msgAdpter = new MessageAdpter(activity, lmsg);
		lsMsg.setAdapter(msgAdpter);
		new Thread(new Runnable() {

			@Override
			public void run() {
				lmsg = msgb.getMessagesByBoardIDTop(board.boardID);
				Message msg = new Message();
				msg.what = LOAD_OLD_DATA;
				boardHandler.sendMessage(msg);
			}
		}).start();
	}

	private void setEvent() {
		ib.btnSend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final String content = ib.getMsgText();
				// Empty input is ignored. Clearing the box before the post means a second tap
				// reads an empty string and sends nothing.
				if (!content.equals("")) {
					ib.cleanText();
					new Thread(new Runnable() {

						@Override
						public void run() {
							MyMessage msgitem = new MyMessage();
							msgitem.content = content;
							msgitem.boardID = board.boardID;
							msgitem.ip = "000.000.000.000";
							msgitem.time = new TimeHelper().nowDate();
							// Stamping this device's ID lets addMessage(int) skip the same message
							// when it comes back by ID.
							msgitem.deviceID=DeviceHelper.getDeviceID(activity);
							// The message is stored through the business layer first, then shown
							// locally through the handler.
							msgb.addMessage(msgitem);
							addMessage(msgitem);
						}
					}).start();
				}
			}
		});
	}

	public void setLayout() {
		// The spacing unit is a fixed fraction of screen width, about 20 px on a 1080 px screen.
		// Here it sets the gap between rows.
		int margin = (int) (0.018518519f * Screen.getScreenWidth(activity));

		LayoutParams llpcontent = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		this.setLayoutParams(llpcontent);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.CENTER_VERTICAL);

		//广告
		AdView adv=new AdView(activity,board.boardID);
		addView(adv);
		
		lsMsg = new ListView(activity);
		LayoutParams llplsMsg = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// Zero height with weight 1 gives the list all the height left after the ad view and the
		// input box.
		llplsMsg.height = 0;
		llplsMsg.weight = 1;
		lsMsg.setLayoutParams(llplsMsg);
        // Normal transcript mode scrolls to new items only when the list is already showing its
        // end.
        lsMsg.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        // With the divider drawable removed, the divider height leaves a blank gap of one margin
        // between rows.
        lsMsg.setDivider(null);
		lsMsg.setDividerHeight(margin);
		addView(lsMsg);

		ib = new InputBox(activity);
		addView(ib);

	}
}
