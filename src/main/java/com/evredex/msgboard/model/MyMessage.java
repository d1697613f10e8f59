package com.evredex.msgboard.model;

import java.util.Date;

/**
 * One board message as the message service stores it; the public fields are set directly and
 * travel as JSON.
 */
public class MyMessage {
	public String content;
	public int boardID;
	public String ip;
	public Date time;
	public String deviceID;
}
