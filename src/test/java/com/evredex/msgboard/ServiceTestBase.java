package com.evredex.msgboard;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.evredex.msgboard.dal.MessageWebDAL;
import com.evredex.msgboard.model.MyMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubservice.WebServiceStub;

/**
 * Runs each test against a fresh stand-in web service, reached through the JVM's proxy setting,
 * with this device's ID set to ME.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServiceTestBase {
	protected static final String ME = "device-me";
	protected static final String OTHER = "device-other";
	protected WebServiceStub service;
	protected Application app;

	@Before
	public void startService() throws Exception {
		service = new WebServiceStub(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(service.getPort()));
		app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(ME);
	}

	@After
	public void stopService() {
		service.stop();
	}

	/** Stores a message on the service through the app's own DAL. */
	protected void post(int boardID, String content, String deviceID) {
		MyMessage msg = new MyMessage();
		msg.boardID = boardID;
		msg.content = content;
		msg.deviceID = deviceID;
		msg.ip = "000.000.000.000";
		msg.time = new Date();
		new MessageWebDAL(app).addMessage(msg);
	}

	/** Runs the main looper until the condition holds, or fails after ten seconds. */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("condition not met in time");
	}

	/** Gives work that should have no effect time to show one, then runs the main looper. */
	protected static void settle() throws InterruptedException {
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Every view of the type in the tree, in drawing order. */
	protected static <T extends View> List<T> find(View root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(find(((ViewGroup) root).getChildAt(i), type));
			}
		}
		return found;
	}
}
