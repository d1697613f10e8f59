/*
 * Turns a tag string into a list with Utils.getTagsList, then registers or removes those tags with
 * the Baidu push service. Both calls go through the activity's application context.
 */
package com.evredex.msgboard.common;

import android.app.Activity;

import com.baidu.android.pushservice.PushManager;

import java.util.List;

public class BaiduPushHelper {
	Activity activity=null;
	
	public BaiduPushHelper(Activity activity)
	{
		this.activity=activity;
	}
	public void setTag(String tagsStr)
	{
		List<String> tags = Utils.getTagsList(tagsStr);
		PushManager.setTags(activity.getApplicationContext(), tags);
	}
	public void delTag(String tagsStr)
	{
		List<String> tags = Utils.getTagsList(tagsStr);
		PushManager.delTags(activity.getApplicationContext(), tags);
	}
}
