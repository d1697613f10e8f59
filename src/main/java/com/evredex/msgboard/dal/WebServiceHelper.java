/*
 * Sends .NET-style SOAP 1.2 requests to a page on one of two servers and returns the reply's first
 * property as text. The server choice is a static field shared by every instance. The first
 * constructor call seeds it from the SERVICE_URL preference. Any failed call flips it to the other
 * server and saves that choice, so later requests from any helper go there.
 */
package com.evredex.msgboard.dal;

import android.content.Context;
import android.util.Log;

import com.evredex.msgboard.common.GlobelSystem;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WebServiceHelper {
	Context context = null;
	private String nameSpace = "http://service.example/";
	private String pageName = "";

	private final String webserviceUrl1 = "http://service-a.example/api";
	private final String webserviceUrl2 = "http://service-b.example/api";

	/**
	 * Static, so all helpers share one server choice; the constructor sets it only while it is
	 * still null.
	 */
	private static String webserviceUrl = null;

	public WebServiceHelper(String pageName, Context context) {
		this.context = context;
		if (this.webserviceUrl == null) {
			SPHelper sh = new SPHelper(context);
			// A missing preference reads as -1 and, like any value other than 2, selects the first
			// server.
			int urlNum = sh.getValueInt("SERVICE_URL");
			if (urlNum == 1) {
				this.webserviceUrl = webserviceUrl1;
			} else if (urlNum == 2) {
				this.webserviceUrl = webserviceUrl2;
			} else {
				this.webserviceUrl = webserviceUrl1;
			}

		}
		Log.d("svc", this.webserviceUrl);
		this.pageName = pageName;
	}

	private Object GetWebServiceData(String iNameSpace, String iWebserviceURL,
			String iSoapAction, String iMethodName,
			PropertyInfo[] iPropertyInfo) {
		Object obj = null;
		try {
			SoapObject rpc = new SoapObject(iNameSpace, iMethodName);
			if (iPropertyInfo != null) {
				for (int i = 0; i < iPropertyInfo.length; i++) {
					rpc.addProperty(iPropertyInfo[i]);
				}
			}
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER12);
			envelope.bodyOut = rpc;
			envelope.dotNet = true;
			envelope.setOutputSoapObject(rpc);
			// Timeout is 20000 ms. Any exception from the call, including a timeout, lands in the
			// catch and leaves obj null.
			HttpTransportSE ht = new HttpTransportSE(iWebserviceURL, 20000);
			ht.debug = true;
			ht.call(iSoapAction, envelope);
			obj = envelope.bodyIn;// 开始访问网络
		} catch (Exception ex) {
			// switch to the other server and remember the choice
			Log.d("svc", "网络异常");
			// The failed request is not retried: it still returns null, and only later calls use
			// the switched server.
			SPHelper sh = new SPHelper(context);
			if (webserviceUrl.equals(webserviceUrl1)) {
				webserviceUrl = webserviceUrl2;
				sh.setValue("SERVICE_URL", 2);
			} else {
				webserviceUrl = webserviceUrl1;
				sh.setValue("SERVICE_URL", 1);
			}
			Log.d("svc", "网络异常-new" + webserviceUrl);
		}
		return obj;
	}

	private SoapObject getSoapObject(String methodName,
			PropertyInfo[] propertyInfos) {
		Object object = this.GetWebServiceData(nameSpace, webserviceUrl + "/"
				+ pageName, nameSpace + methodName, methodName, propertyInfos);
		try {
			// If bodyIn is a SoapFault or null-unsafe type, the cast throws ClassCastException,
			// which is caught so the result becomes null.
			object = (SoapObject) object;
		} catch (Exception ex) {
			object = null;
		}

		return (SoapObject) object;
	}

	public SoapObject getSoapObject(String methodName, String[] names,
			Object[] objs) {
		PropertyInfo[] pis = getPropertyInfos(names, objs);
		return getSoapObject(methodName, pis);
	}

	public String executeNonQuery(String methodName,
			PropertyInfo[] propertyInfos) {
		SoapObject so = getSoapObject(methodName, propertyInfos);
		if (so != null && so.getPropertyCount() > 0) {
			return so.getProperty(0).toString();
		}
		return null;
	}

	/**
	 * Unlike the PropertyInfo overload, this returns the network-error text instead of null when
	 * there is no reply.
	 */
	public String executeNonQuery(String methodName, String[] names,
			Object[] objs) {
		PropertyInfo[] pis = getPropertyInfos(names, objs);
		SoapObject so = getSoapObject(methodName, pis);
		if (so != null && so.getPropertyCount() > 0) {
			return so.getProperty(0).toString();
		}
		return GlobelSystem.RETURN_INTERNET_ERROR;
	}

	public String getJsonStr(String methodName, String[] names, Object[] objs) {
		PropertyInfo[] pis = getPropertyInfos(names, objs);
		SoapObject so = getSoapObject(methodName, pis);
		if (so != null && so.getPropertyCount() > 0) {
			return so.getProperty(0).toString();
		}
		return null;
	}

	/**
	 * The array is sized by objs, so names must be at least as long or the loop throws
	 * ArrayIndexOutOfBoundsException. Either array being null gives null, which sends the request
	 * with no parameters.
	 */
	public PropertyInfo[] getPropertyInfos(String[] names, Object[] objs) {
		if (names == null || objs == null)
			return null;
		int count = objs.length;

		PropertyInfo[] propertyInfos = new PropertyInfo[count];
		for (int i = 0; i < count; i++) {
			propertyInfos[i] = new PropertyInfo();
			propertyInfos[i].setName(names[i]);
			propertyInfos[i].setValue(objs[i]);
		}
		return propertyInfos;
	}
}
