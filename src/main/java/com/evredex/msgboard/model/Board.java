/*
 * Holds a board's numeric ID and its text, readable either through the public fields or through
 * the getters and setters.
 */
package com.evredex.msgboard.model;

public class Board {
	public int boardID;
	public String Text;
	public int getBoardID() {
		return boardID;
	}
	public void setBoardID(int boardID) {
		this.boardID = boardID;
	}
	public String getText() {
		return Text;
	}
	public void setText(String text) {
		Text = text;
	}
}
