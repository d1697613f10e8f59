/*
 * Checks AdView against the ads that WebServiceStub serves from ads.json. The board's ad should
 * become visible with a background image, its open button should start a VIEW intent for the ad's
 * URL and its close button should hide it. An ad the service marks as not visible should stay
 * hidden once loaded.
 */
package com.evredex.msgboard.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evredex.msgboard.ServiceTestBase;
import com.evredex.msgboard.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdViewTest extends ServiceTestBase {

	@Test
	public void boardAdShowsOpensItsUrlAndCloses() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		AdView ad = find(main.getWindow().getDecorView(), AdView.class).get(0);
		// The ad is fetched after setup returns, so its visibility is waited for.
		waitFor(() -> ad.getVisibility() == View.VISIBLE);
		assertNotNull(ad.getBackground());

		ad.imgOpen.performClick();
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://ads.example/board1", opened.getDataString());

		ad.imgClose.performClick();
		assertEquals(View.GONE, ad.getVisibility());
	}

	@Test
	public void adThatIsNotVisibleStaysHidden() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Built directly with ad ID 4, apart from the board page.
		AdView ad = new AdView(main, 4);
		waitFor(() -> ad.ad != null);
		// Once the ad field is set, settle gives any pending show time to happen before visibility
		// is checked.
		settle();
		assertEquals(View.GONE, ad.getVisibility());
	}
}
