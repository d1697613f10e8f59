/*
 * Checks TextViewActivity, whose int extra type from 1 to 4 chooses a title, shown in the header
 * view hv, and a page from the app's assets, loaded into its WebView. Without a type it keeps its
 * default title and loads nothing. The first child of the header finishes the activity.
 */
package com.evredex.msgboard.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class TextViewActivityTest {

	private static TextViewActivity open(Intent intent) {
		// setup runs the activity through create, start and resume before it is returned.
		return Robolectric.buildActivity(TextViewActivity.class, intent).setup().get();
	}

	private static String title(TextViewActivity page) {
		// The title is hv's second child, and its first child is the back button used below.
		return ((TextView) page.hv.getChildAt(1)).getText().toString();
	}

	@Test
	public void eachTypeLoadsItsAssetPageUnderItsTitle() throws Exception {
		// Each title is paired with its asset file and indexed by type - 1, so type 3 expects 技术支持
		// and tcube.htm.
		String[][] pages = { { "关于我们", "about.htm" }, { "用户协议", "userpro.html" },
				{ "技术支持", "tcube.htm" }, { "联系我们", "contect.htm" } };
		for (int type = 1; type <= 4; type++) {
			String[] page = pages[type - 1];
			TextViewActivity activity = open(new Intent(RuntimeEnvironment.getApplication(),
					TextViewActivity.class).putExtra("type", type));
			assertEquals(page[0], title(activity));
			// Robolectric's WebView shadow records the URL passed to the latest load call.
			assertEquals("file:///android_asset/" + page[1], shadowOf(activity.webView).getLastLoadedUrl());
			try (InputStream in = activity.getAssets().open(page[1])) {
				// The asset, read as UTF-8, must itself contain the title, which ties each file to
				// its own page.
				assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(page[0]));
			}
		}
	}

	@Test
	public void withoutATypeNothingLoads() {
		TextViewActivity activity = open(new Intent());
		assertEquals("留言板", title(activity));
		// A null URL means no load was called at all.
		assertNull(shadowOf(activity.webView).getLastLoadedUrl());
	}

	@Test
	public void backButtonClosesThePage() {
		TextViewActivity activity = open(new Intent().putExtra("type", 1));
		activity.hv.getChildAt(0).performClick();
		assertTrue(activity.isFinishing());
	}
}
