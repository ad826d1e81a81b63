/*
 * Base for animated objects that ChpokManager advances and draws each frame through recalc and
 * draw; they stay in its list until isLive turns false.
 */
package com.evraren;

import android.graphics.Canvas;
import android.graphics.Point;

public abstract class MoveObject {
	private Point startPoint, endPoint, currPoint;
	private boolean live;
	
	public MoveObject(Point begPt, Point endPt) {
		setStartPoint(begPt);
		setEndPoint(endPt);
		setCurrPoint(begPt);
		live = true;
	}
	
	public abstract void recalc();
	public abstract void draw(Canvas c);
	public boolean isLive() {return live;};
	public void setLive(boolean lv) {live = lv;};
	/**
	 * Each setter stores a copy, so later changes to the caller's Point do not move the object.
	 */
	public void setStartPoint(Point pt) {startPoint = new Point(pt);};
	public Point getStartPoint() {return startPoint;};
	public void setEndPoint(Point pt) {endPoint = new Point(pt);};
	public Point getEndPoint() {return endPoint;};
	public void setCurrPoint(Point pt) {currPoint = new Point(pt);};
	public Point getCurrPoint() {return currPoint;};
}
