/*
 * Holds user-facing status messages and builds a length-range tip from a minimum and a maximum.
 */
package com.evredex.msgboard.common;

public class GlobelSystem {

	public static String RETURN_NO_VAR = "您当前已是最新版";
	public static String RETURN_SUCCESS = "操作成功";
	public static String RETURN_FAIL = "操作失败";

	public static String RETURN_INPUT_TIP_NOT_SAFE = "不能包含--等非法字符";
	public static String RETURN_INTERNET_ERROR = "网络异常";

	/**
	 * For min 2 and max 10 the tip reads 应在2-10字符.
	 */
	public static String getStringLengthTip(int min, int max) {
		return "应在" + min + "-" + max + "字符";
	}
}
