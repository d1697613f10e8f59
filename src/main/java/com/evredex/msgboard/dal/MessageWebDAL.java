/*
 * Wraps the message_service.asmx page. Each method packs its argument into a single named SOAP
 * parameter, calls WebServiceHelper, and parses the reply text as JSON with fastjson. Reads return
 * null when the call fails or the reply is empty. addMessage instead serializes the message to
 * JSON and returns the server's text, or the network-error message.
 */
package com.evredex.msgboard.dal;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.evredex.msgboard.model.MyMessage;

import java.util.List;

public class MessageWebDAL {
	WebServiceHelper wsh=null;
	public MessageWebDAL(Context context) {
		wsh=new WebServiceHelper("message_service.asmx",context);
	}
//message_service.asmx
	public MyMessage getMessageByMessageID(int messageID)
	{
		String[] names = { "messageID" };
		Object[] objs = { messageID };
		String jsonStr=wsh.getJsonStr("getMessageByMessageID", names, objs);
		if(jsonStr!=null)
		{
			return JSON.parseObject(jsonStr, MyMessage.class);			
		}
		return null;
	}
	public List<MyMessage> getMessagesByBoardIDTop(int boardID)
	{
		String[] names = { "boardID" };
		Object[] objs = { boardID };
		String jsonStr=wsh.getJsonStr("getMessagesByBoardIDTop", names, objs);
		if(jsonStr!=null)
		{
			// The anonymous TypeReference keeps the generic element type, so fastjson builds
			// MyMessage objects rather than plain JSON maps.
			return JSON.parseObject(jsonStr, new TypeReference<List<MyMessage>>() {});		
		}
		return null;
	}
	public List<MyMessage> getMessagesBySearch(String contentlike)
	{
		String[] names = { "contentlike" };
		Object[] objs = { contentlike };
		String jsonStr=wsh.getJsonStr("getMessagesBySearch", names, objs);
		if(jsonStr!=null)
		{
			return JSON.parseObject(jsonStr, new TypeReference<List<MyMessage>>() {});		
		}
		return null;
	}
	public String addMessage(MyMessage msg)
	{
		String jsonStr=JSON.toJSONString(msg);
		String[] names = { "jsonStr" };
		Object[] objs = { jsonStr };
		return wsh.executeNonQuery("addMessage", names, objs);
	}
}
