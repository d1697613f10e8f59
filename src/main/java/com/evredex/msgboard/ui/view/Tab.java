/*
 * A row of four TabItem buttons, each about a quarter of the screen wide. It records which tab is
 * highlighted: setFocus unchecks every child and then checks the chosen one.
 */
package com.evredex.msgboard.ui.view;

import android.app.Activity;
import android.widget.LinearLayout;

import com.evredex.msgboard.R;
import com.evredex.msgboard.ui.uiassist.Screen;

public class Tab extends LinearLayout {
	Activity activity = null;

	public TabItem tabBoard1 = null;
	public TabItem tabBoard2 = null;
	public TabItem tabSearch = null;
	public TabItem tabMore = null;

	/**
	 * Bar height in pixels, set by setLayout for use elsewhere. It equals each TabItem's height.
	 */
	public int height=0;
	/**
	 * Stays at -1 until setFocus is first called.
	 */
	private int focusItemPosition = -1;

	public Tab(Activity context) {
		super(context);
		this.activity = context;
		setLayout();
	}

	public void setLayout() {
		int height = (int) (0.16666667f * Screen.getScreenWidth(activity));
		this.height=height;
		LayoutParams llpthis = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llpthis.height=height;
		setLayoutParams(llpthis);
		setOrientation(LinearLayout.HORIZONTAL);

		tabBoard1 = new TabItem(activity, R.drawable.tab_baidu,"云交流");
		addView(tabBoard1);

		tabBoard2 = new TabItem(activity, R.drawable.tab_360,"网盘群");
		addView(tabBoard2);

		tabSearch = new TabItem(activity, R.drawable.tab_search, "问盘");
		addView(tabSearch);

		tabMore = new TabItem(activity, R.drawable.tab_more, "更多");
		addView(tabMore);
	}

	private void cleanFocus() {
		// Casts every child to TabItem, so only TabItem views may be added to this bar.
		for (int i = 0; i < this.getChildCount(); i++) {
			((TabItem) this.getChildAt(i)).setCheck(false);
		}
	}

	/**
	 * The index is the child position: 0 and 1 are the two boards, 2 is search and 3 is more. An
	 * index outside 0–3 gives a null child, and the call throws.
	 */
	public void setFocus(int index) {
		focusItemPosition = index;
		cleanFocus();
		((TabItem) this.getChildAt(index)).setCheck(true);
	}

	public int getFocusItemPosition() {
		return focusItemPosition;
	}
}
