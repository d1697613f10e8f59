/*
 * Calls getAdByAdID on the ad_service.asmx page through WebServiceHelper and parses the reply text
 * into an Ad with fastjson. It yields null when no reply arrives.
 */
package com.evredex.msgboard.dal;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.evredex.msgboard.model.Ad;

public class AdWebDAL {
	WebServiceHelper wsh=null;
	public AdWebDAL(Context context) {
		wsh=new WebServiceHelper("ad_service.asmx",context);
	}
//ad_service.asmx
	public Ad getAdByAdID(int adID)
	{
		String[] names = { "adID" };
		Object[] objs = { adID };
		String jsonStr=wsh.getJsonStr("getAdByAdID", names, objs);
		if(jsonStr!=null)
		{
			return JSON.parseObject(jsonStr, Ad.class);
			
		}
		return null;
	}
}
