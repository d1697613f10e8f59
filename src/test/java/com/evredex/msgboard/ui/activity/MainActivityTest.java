/*
 * Drives MainActivity through WebServiceStub and checks the four tabs and which tab is
 * highlighted. It checks that board messages show with this device's own on the right and others
 * on the left, that typed text is sent, that search covers both boards and that the More page has
 * its links. Opening board N should leave push tag groupN set and the other board's tag removed.
 * The highlighted tab is read from the background colour of each TabItem.
 */
package com.evredex.msgboard.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.evredex.msgboard.R;
import com.evredex.msgboard.ServiceTestBase;
import com.evredex.msgboard.dal.MessageWebDAL;
import com.evredex.msgboard.model.MyMessage;
import com.evredex.msgboard.ui.view.MessageView;
import com.evredex.msgboard.ui.view.MyButton;
import com.evredex.msgboard.ui.view.PageBoard;
import com.evredex.msgboard.ui.view.PageMore;
import com.evredex.msgboard.ui.view.PageSearch;
import com.evredex.msgboard.ui.view.SettingItem;
import com.evredex.msgboard.ui.view.TabItem;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends ServiceTestBase {
	/**
	 * Matches the newline and yyyy-MM-dd HH:mm:ss stamp after each message's text, as in
	 * "mine\n2024-05-06 07:08:09"; the doubled backslash gives the regex \d.
	 */
	private static final String TIME = "\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d";

	@Test
	public void opensOnBoardOneWithItsMessages() {
		post(1, "mine", ME);
		post(1, "theirs", OTHER);
		post(2, "elsewhere", OTHER);
		MainActivity main = Robolectric.setupActivity(MainActivity.class);

		assertEquals(Arrays.asList("云交流", "网盘群", "问盘", "更多"), texts(main.tb));
		assertFocused(main, main.tb.tabBoard1);
		// The first child of llcontent is the page now showing.
		ListView list = find(main.llcontent.getChildAt(0), ListView.class).get(0);
		waitFor(() -> list.getAdapter().getCount() == 2);
		MessageView mine = (MessageView) list.getAdapter().getView(0, null, list);
		TextView mineText = (TextView) mine.getChildAt(0);
		assertTrue(mineText.getText().toString().matches("mine" + TIME));
		// The mask drops the vertical gravity bits, so a view that is, for example, also centred
		// vertically still compares equal to RIGHT.
		assertEquals(Gravity.RIGHT, mine.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		// getCreatedFromResId gives the resource the background drawable was loaded from.
		assertEquals(R.drawable.message_bg_me, shadowOf(mineText.getBackground()).getCreatedFromResId());
		MessageView theirs = (MessageView) list.getAdapter().getView(1, null, list);
		assertTrue(((TextView) theirs.getChildAt(0)).getText().toString().matches("theirs" + TIME));
		assertEquals(Gravity.LEFT, theirs.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		assertEquals(R.drawable.message_bg_other,
				shadowOf(theirs.getChildAt(0).getBackground()).getCreatedFromResId());
		// Board 1 is open, so only its tag group1 should be set.
		assertTrue(PushManager.getTags().contains("group1"));
		assertFalse(PushManager.getTags().contains("group2"));
	}

	@Test
	public void tabsSwitchThePageAndTheFocus() {
		post(1, "one", OTHER);
		post(2, "two", OTHER);
		MainActivity main = Robolectric.setupActivity(MainActivity.class);

		main.tb.tabBoard2.performClick();
		assertFocused(main, main.tb.tabBoard2);
		ListView list = find(main.llcontent.getChildAt(0), ListView.class).get(0);
		// Both the rows and the group2 tag arrive after the click returns, so both are waited on
		// in one condition.
		waitFor(() -> list.getAdapter().getCount() == 1 && PushManager.getTags().contains("group2"));
		assertEquals("two", ((MyMessage) list.getAdapter().getItem(0)).content);
		// Switching boards must also remove the tag of the board that was left.
		assertFalse(PushManager.getTags().contains("group1"));

		main.tb.tabSearch.performClick();
		assertFocused(main, main.tb.tabSearch);
		assertTrue(main.llcontent.getChildAt(0) instanceof PageSearch);
		// The search page's first MyButton is its search button, labelled 搜索.
		assertEquals("搜索", find(main.llcontent, MyButton.class).get(0).getText().toString());

		main.tb.tabMore.performClick();
		assertFocused(main, main.tb.tabMore);
		assertTrue(main.llcontent.getChildAt(0) instanceof PageMore);

		main.tb.tabBoard1.performClick();
		assertFocused(main, main.tb.tabBoard1);
		assertTrue(main.llcontent.getChildAt(0) instanceof PageBoard);
	}

	@Test
	public void sendPostsTheTypedMessageAndAppendsIt() throws Exception {
		post(1, "earlier", OTHER);
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ListView list = find(main.llcontent, ListView.class).get(0);
		EditText box = find(main.llcontent, EditText.class).get(0);
		MyButton send = find(main.llcontent, MyButton.class).get(0);
		waitFor(() -> list.getAdapter().getCount() == 1);

		// With the box empty, send must post nothing; stored.size() being 2 at the end proves that
		// none was posted.
		send.performClick();
		settle();
		box.setText("hello");
		send.performClick();
		// The box is cleared as soon as send is clicked, while the save is still running.
		assertEquals("", box.getText().toString());
		// Until the main thread takes the saved message, the list and its adapter agree. waitFor
		// would run the main thread, so this waits for the save without it, for as long.
		long end = System.currentTimeMillis() + 10000;
		// Polls the service through a fresh DAL instead of waiting on the list, so the main thread
		// takes no queued update yet.
		while (new MessageWebDAL(app).getMessagesByBoardIDTop(1).size() < 2 && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		Thread.sleep(300);
		// ListView updates its own count only when the adapter notifies it, so a mismatch means
		// the adapter's data changed without the main thread.
		assertEquals(list.getCount(), list.getAdapter().getCount());
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("hello", ((MyMessage) list.getAdapter().getItem(1)).content);

		List<MyMessage> stored = new MessageWebDAL(app).getMessagesByBoardIDTop(1);
		assertEquals(2, stored.size());
		// The service returns a board's messages in posting order, so index 1 is the message just
		// sent.
		MyMessage saved = stored.get(1);
		assertEquals("hello", saved.content);
		assertEquals(1, saved.boardID);
		// The activity fills deviceID from the telephony device ID, which ServiceTestBase sets to
		// ME.
		assertEquals(ME, saved.deviceID);
		assertNotNull(saved.time);
	}

	@Test
	public void searchListsMatchesOfBothBoards() throws Exception {
		// apple appears in one message on each board, and banana never matches it.
		post(1, "apple pie", ME);
		post(2, "apple tart", OTHER);
		post(1, "banana", OTHER);
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.tb.tabSearch.performClick();
		ListView list = find(main.llcontent, ListView.class).get(0);
		EditText box = find(main.llcontent, EditText.class).get(0);
		MyButton search = find(main.llcontent, MyButton.class).get(0);

		search.performClick();
		settle();
		// An empty search should show no results.
		assertEquals(0, list.getAdapter().getCount());
		box.setText("apple");
		search.performClick();
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("apple pie", ((MyMessage) list.getAdapter().getItem(0)).content);
		assertEquals("apple tart", ((MyMessage) list.getAdapter().getItem(1)).content);
		// The search text stays in the box after the search.
		assertEquals("apple", box.getText().toString());
	}

	@Test
	public void morePageShowsVersionAndOpensTextPages() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.tb.tabMore.performClick();

		// texts collects every TextView under llcontent, so the version line can be anywhere on
		// the page.
		assertTrue(texts(main.llcontent).contains("留言板 V1.0"));
		List<SettingItem> rows = find(main.llcontent, SettingItem.class);
		assertEquals(2, rows.size());
		for (int i = 0; i < 2; i++) {
			rows.get(i).performClick();
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(TextViewActivity.class.getName(), started.getComponent().getClassName());
			// Row i starts TextViewActivity with type 2 - i: the first row sends 2 and the second
			// sends 1.
			assertEquals(2 - i, started.getIntExtra("type", -1));
		}
	}

	/**
	 * Only the focused tab should show greendark; every other TabItem under tb must show
	 * greenlight.
	 */
	private void assertFocused(MainActivity main, TabItem focused) {
		for (TabItem item : find(main.tb, TabItem.class)) {
			int colour = item == focused ? R.color.greendark : R.color.greenlight;
			assertEquals(main.getResources().getColor(colour), ((ColorDrawable) item.getBackground()).getColor());
		}
	}

	/**
	 * Because find tests with isInstance, TextView subclasses such as buttons are included, in
	 * drawing order.
	 */
	private static List<String> texts(android.view.View root) {
		List<String> texts = new ArrayList<String>();
		for (TextView view : find(root, TextView.class)) {
			texts.add(view.getText().toString());
		}
		return texts;
	}
}
