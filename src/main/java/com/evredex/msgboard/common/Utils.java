package com.evredex.msgboard.common;

import java.util.ArrayList;
import java.util.List;

public class Utils {
	/**
	 * Splits a comma-separated tag string into its trimmed, non-empty tags.
	 */
	public static List<String> getTagsList(String tagsStr) {
		List<String> tags = new ArrayList<String>();
		for (String tag : tagsStr.split(",")) {
			if (tag.trim().length() > 0) {
				tags.add(tag.trim());
			}
		}
		return tags;
	}
}
