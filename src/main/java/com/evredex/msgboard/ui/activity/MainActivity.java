/*
 * Home screen. A tab bar sits above a content area that always holds exactly one page view. Each
 * tab click sets the tab focus, clears the content area and adds a newly built page: board 1,
 * board 2, search or more. A static reference to the live activity lets other code reach it
 * through getMainActivity, for example to push a new message ID into the board page currently
 * shown.
 */
package com.evredex.msgboard.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.evredex.msgboard.R;
import com.evredex.msgboard.model.Board;
import com.evredex.msgboard.ui.uiassist.Screen;
import com.evredex.msgboard.ui.view.PageBoard;
import com.evredex.msgboard.ui.view.PageMore;
import com.evredex.msgboard.ui.view.PageSearch;
import com.evredex.msgboard.ui.view.Tab;

public class MainActivity extends Activity {
	/**
	 * Points at the current instance from onCreate until onDestroy, and is null outside that span.
	 */
	static MainActivity activity = null;
	LinearLayout llcontent = null;
	public Tab tb = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before getLayout, because getLayout builds its views with this static field as
		// their context.
		activity = this;
		// The order matters: setEvent needs tb and loadData needs llcontent, and both are created
		// by getLayout.
		setContentView(getLayout());
		setEvent();
		loadData();
	}

	public static MainActivity getMainActivity() {
		return activity;
	}

	protected void loadData() {
		// Sets up the same initial state that a click on the first board tab produces.
		tb.setFocus(0);
		llcontent.removeAllViews();
		Board board = new Board();
		board.boardID = 1;
		PageBoard pb = new PageBoard(activity,board);
		llcontent.addView(pb);
	}

	@Override
	protected void onDestroy() {
		activity = null;
		super.onDestroy();
	}

	protected LinearLayout getLayout() {
		int screenWidth = Screen.getScreenWidth(this);

		LinearLayout llwarp = new LinearLayout(activity);
		LinearLayout.LayoutParams llpwarp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		llwarp.setLayoutParams(llpwarp);
		llwarp.setBackgroundColor(getResources().getColor(
				R.color.backgrondcolor));
		llwarp.setOrientation(LinearLayout.VERTICAL);

		tb = new Tab(activity);
		tb.setFocus(0);
		llwarp.addView(tb);

		llcontent = new LinearLayout(activity);
		LinearLayout.LayoutParams llpsvcontent = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		llcontent.setLayoutParams(llpsvcontent);
		llwarp.addView(llcontent);

		return llwarp;
	}

	public void setEvent() {
		// Each tab rebuilds its page from scratch, so the state of the old page is thrown away.
		// Focus indexes 0 to 3 follow the tab order that addMessage depends on.
		tb.tabBoard1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tb.setFocus(0);
				llcontent.removeAllViews();
				Board board = new Board();
				board.boardID = 1;
				PageBoard pb = new PageBoard(activity,board);
				llcontent.addView(pb);
			}
		});

		tb.tabBoard2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tb.setFocus(1);
				llcontent.removeAllViews();
				Board board = new Board();
				board.boardID = 2;
				PageBoard pb = new PageBoard(activity,board);
				llcontent.addView(pb);
			}
		});

		tb.tabSearch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tb.setFocus(2);
				llcontent.removeAllViews();
				PageSearch pb = new PageSearch(activity);
				llcontent.addView(pb);
			}
		});

		tb.tabMore.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tb.setFocus(3);
				llcontent.removeAllViews();
				PageMore pb = new PageMore(activity);
				llcontent.addView(pb);
			}
		});
	}
	
	/**
	 * Casts the single child of llcontent to PageBoard for focus positions 0 and 1, the two board
	 * pages; at any other position the ID is ignored.
	 */
	public void addMessage(int messageID){
		// Both branches rely on child 0 being a PageBoard, which holds only while tab 0 or tab 1
		// has focus.
		if (tb.getFocusItemPosition()==0){
			PageBoard pb1 = ((PageBoard)llcontent.getChildAt(0));
			pb1.addMessage(messageID);
		}else if(tb.getFocusItemPosition()==1){
			PageBoard pb2 = ((PageBoard)llcontent.getChildAt(0));
			pb2.addMessage(messageID);
		}
	}
}
