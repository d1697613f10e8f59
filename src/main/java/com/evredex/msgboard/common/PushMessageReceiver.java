package com.evredex.msgboard.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evredex.msgboard.ui.activity.MainActivity;

/**
 * Receives the push service's message broadcast, whose "message_string" is a message ID, and
 * hands the ID to the open MainActivity; with none open the push is dropped.
 */
public class PushMessageReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		MainActivity main = MainActivity.getMainActivity();
		if (main != null) {
			main.addMessage(Integer.parseInt(intent.getStringExtra("message_string")));
		}
	}
}
