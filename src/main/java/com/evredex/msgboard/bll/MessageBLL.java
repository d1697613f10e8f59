/*
 * Gives screens one entry point for message work. Each method passes its argument unchanged to a
 * MessageWebDAL created in the constructor and returns that layer's result as is, including its
 * null or error text.
 */
package com.evredex.msgboard.bll;

import android.app.Activity;

import com.evredex.msgboard.dal.MessageWebDAL;
import com.evredex.msgboard.model.MyMessage;

import java.util.List;

public class MessageBLL {
	Activity activity = null;
	MessageWebDAL msgwd=null;

	public MessageBLL(Activity activity) {
		this.activity = activity;
		msgwd=new MessageWebDAL(activity);
	}
	public MyMessage getMessageByMessageID(int messageID)
	{
		return msgwd.getMessageByMessageID(messageID);		
	}
	public List<MyMessage> getMessagesByBoardIDTop(int boardID)
	{
		return msgwd.getMessagesByBoardIDTop(boardID);
	}
	public List<MyMessage> getMessagesBySearch(String contentlike)
	{
		return msgwd.getMessagesBySearch(contentlike);
	}
	/**
	 * On a failed call this returns the network-error message rather than null, so callers always
	 * get text back.
	 */
	public String addMessage(MyMessage msg)
	{
		return msgwd.addMessage(msg);
	}
}
