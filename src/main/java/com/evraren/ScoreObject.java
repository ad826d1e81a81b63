/*
 * A floating "+score" label that moves in a straight line from a start point to an end point over
 * a fixed number of steps, then marks itself no longer live.
 */
package com.evraren;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

public class ScoreObject extends MoveObject {
	private int score;
	private int currStep;
	private int numStep;
	private Paint scorePaint;
	
	
	public ScoreObject(int score, Point start, Point end, int steps) {
		super(start, end);
		this.score = score;
		currStep = 0;
		numStep = steps;
		
		scorePaint = new Paint();
		scorePaint.setTextSize(24);
		scorePaint.setStrokeWidth(1);
		scorePaint.setStyle(Paint.Style.FILL);
		scorePaint.setTextAlign(Paint.Align.CENTER);
	}
	
	@Override
	public void recalc() {
		// After numStep advances the next call ends the object, so it takes numStep+1 recalc
		// calls; with start (100,50), end (0,0) and 20 steps, step 10 places it at (50,25).
		if (currStep == numStep)
			setLive(false);
		else {
			currStep++;
			// linear interpolation between start and end point
			Point newPos = new Point(
					(int)(getStartPoint().x + (getEndPoint().x - getStartPoint().x + 0.0)*currStep/numStep),
					(int)(getStartPoint().y + (getEndPoint().y - getStartPoint().y + 0.0)*currStep/numStep)
					);
			setCurrPoint(newPos);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawText("+"+score, getCurrPoint().x, getCurrPoint().y, scorePaint);
	}	

}
