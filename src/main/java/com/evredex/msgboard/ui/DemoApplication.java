/*
 * Application subclass that only passes startup on to its base application class.
 */
package com.evredex.msgboard.ui;

import com.baidu.frontia.FrontiaApplication;

public class DemoApplication extends FrontiaApplication{
	@Override
	public void onCreate() {
		super.onCreate();
	}

}
