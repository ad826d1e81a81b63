/*
 * SurfaceView that owns the game thread and forwards input to it. surfaceCreated builds a fresh
 * ChpokManager and starts it, surfaceChanged passes the new size on, and surfaceDestroyed stops
 * the thread and waits for it to end. Key presses go to the manager, a touch-down becomes a push
 * at that point, and a drag becomes a move once it passes a small threshold.
 */
package com.evraren;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class ChpokView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Minimum travel in pixels on either axis before a drag counts as a move.
	 */
	private static final int moveSensor = 20;
	  
	private SurfaceHolder mSurfaceHolder;
	private ChpokManager mGameManager;

	@SuppressWarnings("unused")
	private boolean isStarting;
	private Context context;
	
	/**
	 * Last touch point, reset on touch-down and on each accepted move, so move deltas are measured
	 * from there.
	 */
	private int mX, mY;

	
	public ChpokView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
    
		mSurfaceHolder = getHolder();
		mSurfaceHolder.addCallback(this);
    
		isStarting = false;
		mX = 0; mY = 0;
		setFocusable(true);
	}
  
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
		mGameManager.initPositions(height, width);
	}
  
	public void surfaceCreated(SurfaceHolder holder) {
		mGameManager = new ChpokManager(mSurfaceHolder, context);
       
		mGameManager.setRunning(true);
		mGameManager.start();
	}
  
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		mGameManager.setRunning(false);

		// join can be interrupted, so it is retried until the thread has ended and no longer
		// touches the surface.
		while (retry) {
			try {
				mGameManager.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		return mGameManager.doKeyDown(keyCode);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		return mGameManager.doKeyUp(keyCode);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: mGameManager.doPush((int)x, (int)y); mX = (int)x; mY = (int)y; break;
		// From (100,100), a drag to (115,130) exceeds 20 on y and sends doMove(15,30); a drag to
		// (110,110) is ignored and the anchor stays put.
		case MotionEvent.ACTION_MOVE: if (Math.abs(x - mX) > moveSensor || Math.abs(y - mY) > moveSensor) {mGameManager.doMove((int)(x - mX), (int)(y - mY)); mX = (int)x; mY = (int)y; }; break;
		case MotionEvent.ACTION_UP: break;
		}
		
		return true;
	}
	  
	public void setResultTable(ResultTable resultTable) {
		mGameManager.setResultTable(resultTable); 		
	}
	
	public ResultTable getResultTable() {
		return mGameManager.getResultTable(); 		
	}
}
