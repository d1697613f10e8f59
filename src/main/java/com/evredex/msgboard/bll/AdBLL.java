/*
 * Fetches an ad by its ID by handing the call to an AdWebDAL built from the given activity.
 */
package com.evredex.msgboard.bll;

import android.app.Activity;

import com.evredex.msgboard.dal.AdWebDAL;
import com.evredex.msgboard.model.Ad;

public class AdBLL {
	Activity activity=null;
	AdWebDAL awd=null;
	public AdBLL(Activity activity)
	{
		this.activity=activity;
		awd=new AdWebDAL(activity);
	}
	public Ad getAdByAdID(int adID)
	{
		return awd.getAdByAdID(adID);
	}
}
