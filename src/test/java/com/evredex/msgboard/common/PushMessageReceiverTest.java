/*
 * Checks how a push broadcast reaches the open board through PushMessageReceiver and MainActivity.
 * Each test posts messages to WebServiceStub, opens the activity, sends the broadcast with a
 * message ID and reads the rows of a ListView's adapter. A push should add a row only when its
 * message is stored, is from another device and belongs to the board on screen. A push while
 * another page is open, or after the activity is destroyed, must add nothing and must raise
 * nothing.
 */
package com.evredex.msgboard.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.evredex.msgboard.ServiceTestBase;
import com.evredex.msgboard.model.MyMessage;
import com.evredex.msgboard.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushMessageReceiverTest extends ServiceTestBase {

	/** Sends the broadcast as the push service does. */
	private void push(int messageID) {
		// The receiver reads message_string with Integer.parseInt, so the ID is sent as its
		// decimal text.
		app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.MESSAGE")
				.setPackage(app.getPackageName()).putExtra("message_string", String.valueOf(messageID)));
		// Idling the main looper delivers the broadcast before push returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pushFromAnotherDeviceOnTheOpenBoardIsAppended() throws Exception {
		// The service numbers messages in posting order from 1: mine is 1, theirs 2 and other
		// board 3, so board 1 opens with two rows.
		post(1, "mine", ME);
		post(1, "theirs", OTHER);
		post(2, "other board", OTHER);
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ListView list = find(main.getWindow().getDecorView(), ListView.class).get(0);
		waitFor(() -> list.getAdapter().getCount() == 2);
		// On a device an exception that ends a worker thread ends the app.
		Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		// Exceptions that end worker threads are collected here, so the check at the end can see
		// them.
		List<Throwable> crashes = new CopyOnWriteArrayList<Throwable>();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));

		// Message 1 is this device's own, 3 is on board 2 and 99 does not exist, so none of these
		// three pushes may add a row.
		push(1);
		push(3);
		push(99);
		// Stored as message 4 before its push arrives, as a real post would be.
		post(1, "pushed", OTHER);
		push(4);
		waitFor(() -> list.getAdapter().getCount() == 3);
		// After the third row appears, settle gives a late append from the earlier pushes time to
		// show up as a fourth row.
		settle();
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("pushed", ((MyMessage) list.getAdapter().getItem(2)).content);
		// The previous handler is put back before the crash check.
		Thread.setDefaultUncaughtExceptionHandler(previous);
		assertEquals(Collections.emptyList(), crashes);
	}

	@Test
	public void pushOffTheBoardPagesIsIgnored() throws Exception {
		post(1, "theirs", OTHER);
		// buildActivity keeps the controller, so the activity can be destroyed further down.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.get().tb.tabSearch.performClick();
		push(1);
		settle();
		ListView list = find(controller.get().getWindow().getDecorView(), ListView.class).get(0);
		// With the search tab open, the first ListView in the window is the search list, and the
		// board-1 push must not land in it.
		assertEquals(0, list.getAdapter().getCount());

		controller.destroy();
		// After destroy this push has no activity to reach, and the test only requires that it
		// throws nothing.
		push(1);
	}
}
