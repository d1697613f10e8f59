/*
 * List adapter that turns a list of MyMessage into MessageView rows. A null list counts as empty
 * for the count and item lookups. setMessageList and addMessage both change the data and then
 * notify the list so it redraws.
 */
package com.evredex.msgboard.ui.adpter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evredex.msgboard.model.MyMessage;
import com.evredex.msgboard.ui.view.MessageView;

import java.util.List;

public class MessageAdpter extends BaseAdapter {
	Activity activity = null;
	List<MyMessage> lmsg = null;
	
	public MessageAdpter(Activity activity, List<MyMessage> lmsg) {
		this.activity = activity;
		this.lmsg = lmsg;
	}

	@Override
	public int getCount() {
		// A null list reports 0 rows, so the list shows nothing instead of failing.
		return (lmsg != null) ? lmsg.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return (lmsg != null) ? lmsg.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the ID, so IDs are not stable when messages are inserted ahead
		// of existing ones.
		return position;
	}

	public void setMessageList(List<MyMessage> lmsg) {
		this.lmsg = lmsg;
		this.notifyDataSetChanged();
	}
	
	/**
	 * Requires a non-null list that supports add. The message is appended at the end.
	 */
	public void addMessage(MyMessage msg){
		lmsg.add(msg);
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageView msgv = null;
		if (convertView == null) {
			msgv = new MessageView(activity);
		} else {
			// A recycled row carries itself as its tag (set below), so getTag returns the same
			// MessageView.
			msgv = (MessageView) convertView.getTag();
		}

		if (lmsg != null) {
			msgv.setData(lmsg.get(position));
		}

		// Tagging every returned row keeps the getTag cast above valid when the row comes back as
		// convertView.
		msgv.setTag(msgv);
		return msgv;
	}

}
