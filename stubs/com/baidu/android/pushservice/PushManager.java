/*
 * Plain stand-in for the Baidu push SDK's PushManager (the push service itself is not rebuilt):
 * it only keeps the device's current tag set, which decides the group pushes it would get.
 */
package com.baidu.android.pushservice;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PushManager {
	private static final Set<String> tags = new LinkedHashSet<String>();

	public static synchronized void setTags(Context context, List<String> tagList) {
		tags.addAll(tagList);
	}

	public static synchronized void delTags(Context context, List<String> tagList) {
		tags.removeAll(tagList);
	}

	/** The tags set now, for looking at the stand-in's state. */
	public static synchronized Set<String> getTags() {
		return new LinkedHashSet<String>(tags);
	}
}
