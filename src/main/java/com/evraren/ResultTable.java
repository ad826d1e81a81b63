/*
 * Holds a player's running totals in two tiers, global and current, plus a user name, and defines
 * the string keys under which such values are passed as Bundle extras; ResultScreen reads the
 * bubble and time entries by those keys. addScore and addBubbles apply the same amount to both
 * tiers at once, while times change only through their setters.
 */
package com.evraren;

public class ResultTable {
	
	/**
	 * Bundle keys; the sender and ResultScreen must use the same constants for each value.
	 */
	public static final String RT_GLOBAL_SCORE = "RT_GS";
	public static final String RT_GLOBAL_BUBBLES = "RT_GB";
	public static final String RT_GLOBAL_TIME = "RT_GT";
	public static final String RT_CURRENT_SCORE = "RT_CS";
	public static final String RT_CURRENT_BUBBLES = "RT_CB";
	public static final String RT_CURRENT_TIME = "RT_CT";

	public static final String RT_USER_NAME = "RT_UN";
	
	private int globalScore;
	private int globalBubbles;
	private int globalTime;
	private int currentScore;
	private int currentBubbles;
	private int currentTime;
	private String userName;
	
	/**
	 * Arguments put bubbles before score in each tier (gb, gs, gt, then cb, cs, ct), unlike the
	 * field order, so callers must match this sequence.
	 */
	public ResultTable(int gb, int gs, int gt, int cb, int cs, int ct, String uname) {
		setGlobalScore(gs);
		setGlobalBubbles(gb);
		setGlobalTime(gt);
		setCurrentScore(cs);
		setCurrentBubbles(cb);
		setCurrentTime(ct);
		setUserName(uname);
	}

	public int getGlobalScore() {
		return globalScore;
	}

	public void setGlobalScore(int globalScore) {
		this.globalScore = globalScore;
	}

	public int getGlobalBubbles() {
		return globalBubbles;
	}

	public void setGlobalBubbles(int globalBubbles) {
		this.globalBubbles = globalBubbles;
	}

	public int getGlobalTime() {
		return globalTime;
	}

	public void setGlobalTime(int globalTime) {
		this.globalTime = globalTime;
	}

	public int getCurrentScore() {
		return currentScore;
	}

	public void setCurrentScore(int currentScore) {
		this.currentScore = currentScore;
	}

	public int getCurrentBubbles() {
		return currentBubbles;
	}

	public void setCurrentBubbles(int currentBubbles) {
		this.currentBubbles = currentBubbles;
	}

	public int getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(int currentTime) {
		this.currentTime = currentTime;
	}
	
	/**
	 * Adding 3 to a global 10 and current 2 gives 13 and 5; a negative amount subtracts from both
	 * tiers.
	 */
	public void addScore(int score)
	{
		setGlobalScore(getGlobalScore()+score);
		setCurrentScore(getCurrentScore()+score);
	}
	
	public void addBubbles(int bubbles)
	{
		setGlobalBubbles(getGlobalBubbles()+bubbles);
		setCurrentBubbles(getCurrentBubbles()+bubbles);
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
