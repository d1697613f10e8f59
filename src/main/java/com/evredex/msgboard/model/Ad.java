package com.evredex.msgboard.model;

/**
 * An ad as the ad service returns it: the page it opens, its image and whether it is shown.
 */
public class Ad {
	public String adUrl;
	public String adImgUrl;
	public boolean isVasible;
}
