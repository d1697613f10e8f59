/*
 * Single-line message entry row with a text field and a send button, sized from screen width.
 * btnSend is public so the owner can attach the send action, then read the text with getMsgText
 * and clear it with cleanText.
 */
package com.evredex.msgboard.ui.view;

import android.app.Activity;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evredex.msgboard.R;
import com.evredex.msgboard.ui.uiassist.Screen;

public class InputBox extends LinearLayout {
	Activity activity = null;
	EditText txtEdit = null;
	public MyButton btnSend = null;

	public InputBox(Activity activity) {
		super(activity);
		this.activity = activity;
		setLayout();
		setEvent();
	}

	private void setEvent() {
		
	}

	private void setLayout() {
		int screenWidth = Screen.getScreenWidth(activity);

		// On a 1080 px screen the row is about 152 px tall and the margin about 40 px.
		int height = (int) (screenWidth * 0.14074074f);
		int margin = (int) (screenWidth * 0.037037037f);

		LinearLayout.LayoutParams llpwarp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llpwarp.height = height;
		setLayoutParams(llpwarp);
		setBackgroundResource(R.drawable.inputbox_bg);
		setGravity(Gravity.CENTER_VERTICAL);
		setOrientation(LinearLayout.HORIZONTAL);
		setPadding(margin, 0, margin, 0);

		txtEdit = new EditText(activity);
		// About 760 px text plus 40 px margin, plus a 200 px button, plus 40 px padding on each
		// side, adds up to 1080 px, so the row fills the width.
		int txtWidth = (int) (screenWidth * 0.703703700f);
		int txtHeight = (int) (screenWidth * 0.09074074f);
		int txtPadding = (int) (screenWidth * 0.02037037f);
		LinearLayout.LayoutParams llpEdit = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		llpEdit.width = txtWidth;
		llpEdit.height = txtHeight;
		llpEdit.setMargins(0, 0, margin, 0);
		txtEdit.setLayoutParams(llpEdit);
		txtEdit.setBackgroundResource(R.drawable.inputbox_txtedit_bg);
		txtEdit.setTextColor(getResources().getColor(R.color.textgreen));
		txtEdit.setHint("");
		// The text size is in pixels, about 50 px on a 1080 px screen, so it scales with the
		// screen rather than the user's font setting.
		txtEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (screenWidth * 0.046296295f));
		txtEdit.setPadding(txtPadding, 0, txtPadding, 0);
		// Plain single-line text class, so the keyboard shows no newline key.
		txtEdit.setInputType(InputType.TYPE_CLASS_TEXT);
		addView(txtEdit);

		btnSend = new MyButton(activity, "发送");
		LinearLayout.LayoutParams llpbtnSend = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int btnSendWidth = (int) (screenWidth * 0.185185180f);
		llpbtnSend.width = btnSendWidth;
		llpbtnSend.height = txtHeight;
		btnSend.setLayoutParams(llpbtnSend);
		addView(btnSend);

	}
	
	public String getMsgText(){
		// Returns an empty string when nothing was typed.
		return txtEdit.getText().toString();
	}
	
	public void cleanText(){
		txtEdit.setText("");
	}
}
