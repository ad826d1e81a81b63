/*
 * Runs the game loop on its own thread, drawing to a SurfaceHolder. While running and not paused,
 * each pass advances every moving object, redraws the background, grid and objects, then sleeps
 * about 33 ms; once stopped it draws a final game-over frame. No frame is drawn until
 * initPositions has sized the field and background for the surface. The moving objects and the
 * result table are static, so every manager instance shares them and other classes reach them
 * through the static add and score methods.
 */
package com.evraren;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;

public class ChpokManager extends Thread {
	
	/**
	 * One kind of frame; draw() runs it inside a locked canvas.
	 */
	private interface DrawHelper {
		public void draw(Canvas c);
	}

	/**
	 * Size in pixels of the play field rectangle that initPositions centers on the surface.
	 */
	private static final int FIELD_HEIGHT = 250;
	private static final int FIELD_WIDTH = 300;
	private static final int LOSE_PAUSE = 2000; 
	
	private SurfaceHolder mSurfaceHolder;

	// Set from the UI thread and read by the loop, which must see each change.
	private volatile boolean mRunning;
	private volatile boolean mInitialized;
	private volatile boolean paused;
	
	@SuppressWarnings("unused")
	private Paint mPaint;
	private Paint mScorePaint;
	private Paint mPausePaint;
	
	/**
	 * Sleep between frames in ms; 33 ms gives roughly 30 frames per second.
	 */
	private int refreshSpeed = 33;
	
	private Rect mField;
    
	private SixGrid mSixGrid;
	
	/**
	 * Static, so setting it through any instance replaces the one table that addScore updates.
	 */
	private static ResultTable resTable;
	
	/**
	 * Map keyed by each object itself and used as a concurrent set, so the loop can remove dead
	 * objects while iterating as others add new ones.
	 */
	private static ConcurrentHashMap<MoveObject, MoveObject> listObject;
	
	private DrawHelper mDrawScreen, mDrawPause, mDrawGameover;
	
	private Bitmap mBackground;
	
	public ChpokManager(SurfaceHolder surfaceHolder, Context context) {
		mSurfaceHolder = surfaceHolder;
	    
		mRunning = false;
		mInitialized = false;

		mPaint=new Paint();
        mPaint.setColor(Color.BLUE);
        mPaint.setStrokeWidth(2);
        mPaint.setStyle(Paint.Style.STROKE);
        
        mScorePaint = new Paint();
        mScorePaint.setTextSize(20);
        mScorePaint.setStrokeWidth(1);
        mScorePaint.setStyle(Paint.Style.FILL);
        mScorePaint.setTextAlign(Paint.Align.CENTER);
        
        mPausePaint = new Paint();
        mPausePaint.setStyle(Paint.Style.FILL);
        mPausePaint.setColor(Color.argb(100, 50, 50, 80));
        
        mField = new Rect();
        
        mSixGrid = new SixGrid(context);
        listObject = new ConcurrentHashMap<MoveObject, MoveObject>();
        
        mDrawScreen = new DrawHelper() {
			public void draw(Canvas c) {
				refreshCanvas(c);
			}
        };
        
        mDrawPause = new DrawHelper() {
			public void draw(Canvas c) {
				c.drawRect(mField, mPausePaint);
			}
        };
        
        mDrawGameover = new DrawHelper() {
			public void draw(Canvas c) {
				refreshCanvas(c);
				
				String message = "";
				mScorePaint.setTextSize(30);
				c.drawText(message, mField.centerX(), mField.centerY(), mScorePaint);
			}
        };
	}
	
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}
	
	static public void setResultTable(ResultTable resultTable) {
		resTable = resultTable;
	}
	
	static public ResultTable getResultTable() {
		return resTable;
	}
	
	public boolean isPaused() {
		return paused;
	}
	
	public void setPaused(boolean paused) {
		this.paused = paused;
	}
	
	private void setDifficulty(String difficulty) {
	}
	
	/**
	 * Exceptions while drawing are swallowed; the finally block posts the canvas whenever one was
	 * locked, so the surface is not left locked.
	 */
	private void draw(DrawHelper helper) {
		Canvas c = null;
        try {
        	c = mSurfaceHolder.lockCanvas();
        	// Holding the holder's lock keeps frames drawn by the loop thread apart from the pause
        	// overlay drawn during key handling.
        	synchronized(mSurfaceHolder) {
        		if (mInitialized)
        			helper.draw(c);
        	}
        } catch (Exception ex) {}
        finally {
        	if (c != null) mSurfaceHolder.unlockCanvasAndPost(c);
        }
	}
	
	public void setRunning(boolean b) {
		mRunning = b;
	}
	
	@Override
	public void run() {
		// While paused or uninitialized, a pass skips the update, draw and sleep and checks the
		// flags again at once.
		while (mRunning) {
			if (!isPaused() && mInitialized) {
				updateObjects();
				
				draw(mDrawScreen);
				 
				try {
					sleep(refreshSpeed);
				} catch (InterruptedException er) {}
			}
		}
		 
		// Reached only after setRunning(false), so the last frame shown is the game-over screen.
		draw(mDrawGameover);
	}
	 
	/**
	 * Layer order matters: background and fill first, then the grid, then the live objects on top.
	 */
	private void refreshCanvas(Canvas canvas) {
		canvas.drawBitmap(mBackground, 0, 0, null);
		canvas.drawARGB(255,  143, 180, 209);
		mSixGrid.draw(canvas);
		redrawMoveObject(canvas);
	}
	  
	private void updateObjects() {
		recalcMoveObject();
	}
	
	/**
	 * Clears mInitialized first so frames are skipped while the field, background and grid are
	 * resized. A 480x320 surface (w=480, h=320) gives x=90, y=35 and a field from (90,35) to
	 * (390,285).
	 */
	public void initPositions(int h, int w) {
		mInitialized = false;

		int x = (w - FIELD_WIDTH) / 2;
		int y = (h - FIELD_HEIGHT) / 2;
		
		mField.set(x, y, x + FIELD_WIDTH, y + FIELD_HEIGHT);

		mBackground = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
		
		mSixGrid.changeSize(h, w);
	  
		mInitialized = true;
	}
	  
	/**
	 * Center toggles pause and draws the translucent overlay once on entering pause, because the
	 * loop stops redrawing while paused; unknown keys return false.
	 */
	public boolean doKeyDown(int keyCode) {
		boolean handled = true;

	    switch (keyCode) {
	    case KeyEvent.KEYCODE_DPAD_RIGHT:
	    case KeyEvent.KEYCODE_D:
	      break;
	    case KeyEvent.KEYCODE_DPAD_LEFT:
	    case KeyEvent.KEYCODE_A:
	      break;

	    case KeyEvent.KEYCODE_DPAD_CENTER:
	      setPaused(!isPaused());
	      
	      if (isPaused())
	    	  draw(mDrawPause);
	      
	      break;

	    default:
	    	handled = false;
	    	break;
	    }

		return handled;
	}
	
	/**
	 * Consumes releases of the four direction keys and leaves all other keys unhandled.
	 */
	public boolean doKeyUp(int keyCode) {
	    switch (keyCode) {
	    case KeyEvent.KEYCODE_DPAD_RIGHT:
	    case KeyEvent.KEYCODE_D:
	    case KeyEvent.KEYCODE_DPAD_LEFT:
	    case KeyEvent.KEYCODE_A:
	    	return true;
	    default:
	    	return false;
	    }
	}
	
	public void doPush(int x, int y) {
		if (mSixGrid.chpok(x, y)) {
		};
	}
	public void doMove(int dx, int dy) {
		mSixGrid.move(dx, dy);
	}
	
	public static void addMoveObject(MoveObject mo) {
		listObject.put(mo, mo);
	}
	
	/**
	 * Advances each object and drops those no longer live; a ConcurrentHashMap enumeration allows
	 * removal during iteration.
	 */
	public static void recalcMoveObject() {
		Enumeration<MoveObject> e = listObject.elements();
		while (e.hasMoreElements()) {
			MoveObject mo = e.nextElement();
			mo.recalc();
			if (!mo.isLive()) listObject.remove(mo);			
		}
	}
	
	public static void redrawMoveObject(Canvas c) {
		Enumeration<MoveObject> e = listObject.elements();
		while (e.hasMoreElements()) {
			MoveObject mo = e.nextElement();
			if (mo.isLive()) mo.draw(c);		
		}
	}

	/**
	 * Adds to the shared table's current bubbles and score, so setResultTable must have been
	 * called first.
	 */
	public static void addScore(int num, int sc) {
		resTable.addBubbles(num);
		resTable.addScore(sc);
	}
	
}
