/*
 * Keeps a scrollable hexagonal grid of bubble cells, each holding an index into ten preloaded
 * images, where 0 is an intact bubble and other values popped ones. changeSize derives column and
 * row counts from a view size, draw paints each cell at its pixel offset, chpok maps a touch to a
 * cell and pops it, and move scrolls by shifting the cell array by whole cells while keeping a
 * sub-cell pixel offset. posx, posy and oddeven together hold the scroll state, oddeven recording
 * which rows carry the half-cell shift.
 */
package com.evraren;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

public class SixGrid {

	/**
	 * Column count, the first index of field; gSize_Y is the row count.
	 */
	public int gSize_X = 1;     // game size
    public int gSize_Y = 1;     // game size
	/**
	 * Pixel offset of the grid origin, kept by move at or below zero and within one cell step.
	 */
	private int posx = 0;
	private int posy = 0;

	public static final int IMAX = 10;
    Drawable[] ilist = null;
    
    private int rad;
    private int gap = 2;
    
    /**
     * Indexed field[column][row]; 0 is intact, chpok writes 1..8.
     */
    private int[][] field;
    /**
     * Row-parity flip, 0 or 1, consumed by isOdd.
     */
    private int oddeven = 0;

	
    public SixGrid(Context ctx) {
    	field = new int[gSize_X][gSize_Y];
        oddeven = 0;
        posx = 0;
        posy = 0;
    	
        Resources r = ctx.getResources();
    	ilist = new Drawable[IMAX];
        ilist[0] = r.getDrawable(R.drawable.chpok0);
        ilist[1] = r.getDrawable(R.drawable.chpok1);
        ilist[2] = r.getDrawable(R.drawable.chpok2);
        ilist[3] = r.getDrawable(R.drawable.chpok3);
        ilist[4] = r.getDrawable(R.drawable.chpok4);
        ilist[5] = r.getDrawable(R.drawable.chpok5);
        ilist[6] = r.getDrawable(R.drawable.chpok6);
        ilist[7] = r.getDrawable(R.drawable.chpok7);
        ilist[8] = r.getDrawable(R.drawable.chpok8);
        ilist[9] = r.getDrawable(R.drawable.chpok9);
        	 
        mPoint = new Point(0,0);
        
        // All ten images are drawn at the size of the first one.
        mWidth = ilist[0].getIntrinsicWidth();
        mHeight = ilist[0].getIntrinsicHeight();

        rad = mWidth/2;

        // hexagonal packing: rows are sqrt(3) * (gap + radius) apart, every other row shifted by half a cell
        transX = mWidth + gap*2;
        transY = (int) (Math.sqrt(3.0)*(gap+rad));
        transEvenX = -(gap+rad);
    }
    
    public void changeSize(int height, int width) {
    	// With mWidth 40 (transX 44) a width of 480 gives 524/44 = 11 columns plus 2; with transY
    	// 38 a height of 800 gives 838/38 = 22 rows plus 1.
    	int sx = (int) ((mWidth+width+gap*2.0)/(mWidth+gap*2.0))+2;
    	int sy = (int) ((transY+height+0.0)/transY)+1;
        setSize(sx,sy);
        
        oddeven = 0;
    }


    private int[][] newField(int x, int y) {
    	int[][] nf = new int[x][y];
    	
    	for (int i = 0; i < x; i++)
    		for (int j = 0; j < y; j++)
    			nf[i][j] = 0;

    	return nf;
    }
    
    private boolean isOdd(int n) {
    	// True when oddeven+n is even; those rows are drawn unshifted, the others shifted left by
    	// gap+rad.
    	return (((oddeven + n) & 1) == 0);
    }
    
    private void setSize(int sx, int sy) {
    	int[][] nf = newField(sx, sy);

    	// Cells in the overlap of old and new sizes keep their state; added cells start at 0.
    	if (field != null) {
    		int minx = Math.min(sx, gSize_X);
    		int miny = Math.min(sy, gSize_Y);
    		for (int i = 0; i < minx; i++)
    			for (int j = 0; j < miny; j++)
    				nf[i][j] = field[i][j];
    	}
    	gSize_X = sx;
    	gSize_Y = sy;

    	field = nf;
    }
    
    public void draw(Canvas canvas) {
    	int h = canvas.getHeight();
    	int w = canvas.getWidth();
    	for (int numy = 0; numy < gSize_Y; numy++) {
        	mPoint.y = posy + transY*numy;
        	int sl = 0;
        	
        	if (!isOdd(numy))
        		sl = transEvenX;
        			
        	for (int numx = 0; numx < gSize_X; numx++) {
        		mPoint.x = posx + sl + transX*numx;
        		// The cell value selects its image directly, so values must stay within 0..IMAX-1.
        		Drawable image = ilist[field[numx][numy]];
        		image.setBounds(mPoint.x, mPoint.y, mPoint.x+mWidth, mPoint.y+mHeight);
        		image.draw(canvas);
        		
        	}
    	}    	    	
    }
    
    public boolean chpok(int xi, int yi) {
    	boolean res = false;
    	int x = xi - posx;
    	int y = yi - posy;
    	// Both column candidates are computed because the row decides the shift: iox for unshifted
    	// rows, iex for rows moved left by transEvenX; cx is that cell's centre rad+gap in from
    	// its left edge, and cy is taken at mid-row.
    	int iox = x / transX;
    	int iex = (x - transEvenX)/transX;
    	int j = y / transY;
    	int cy = transY*j + transY/2;
    	int i = iex;
    	int cx = transX*i + rad + gap + transEvenX;
    	if (isOdd(j)) {
    		i = iox;
    		cx = transX*i + rad + gap;
    	}
    		
    	// only an intact bubble hit inside its circle pops
    	if (field[i][j] == 0) {
    		if ((cx-x)*(cx-x) + (cy-y)*(cy-y) < rad*rad) {
    			res = true; 	
    			// Math.random()*(IMAX-2) lies in [0,8), so popped cells get 1..8 and never the
    			// last image.
    			field[i][j] = (int)(Math.random()*(IMAX-2))+1;
    			
    			ChpokSound.playChpok();
    			int score = 1;
    			// The +1 label flies from the touch point to the canvas's top-left corner over 20
    			// steps.
    			ChpokManager.addMoveObject(new ScoreObject(score, new Point(xi, yi), new Point(0,0), 20));
    			
    			ChpokManager.addScore(1, score);
    		}
    	}
    	
    	return res;
    }
	

    private int transX;
    private int transY;
    private int transEvenX;

    
    
    protected Point mPoint;
    protected int mWidth;
    protected int mHeight;

	/**
	 * dx and dy are the scroll distance. Whole cells shift the field, and the
	 * remainder keeps posx in (-transX, 0] and posy in (-transY, 0]. With posx -10 and dx 60:
	 * 50/44 gives idx 1 and posx 6, then -38 and idx 2.
	 */
	public void move(int dx, int dy) {
		// The cast truncates toward zero, so negative sums need no correction: posx -10 and dx -40
		// give idx -1 and posx -6; the posx > 0 branch handles only positive remainders.
		int idx = (int)((posx+dx+0.0)/transX);
		int idy = (int)((posy+dy+0.0)/transY);
    	posx = posx + dx - transX*idx;
    	if (posx > 0) {
    		posx -= transX;
    		idx++;
    	}
       	posy = posy + dy - transY*idy;
    	if (posy > 0) {
    		posy -= transY;
    		idy++;
    	}
    	
        moveGridX(idx);
        moveGridY(idy);
		
	}

	private void moveGridX(int ddx) {
		int[][] nf = newField(gSize_X, gSize_Y);
		int i, j;
		// A positive ddx moves contents to higher columns and the vacated low columns stay 0 from
		// newField; a shift of gSize_X or more leaves every cell 0.
		if (ddx >=0 ) {
			for (i = ddx; i < gSize_X; i++)
				for (j = 0; j < gSize_Y; j++)
					nf[i][j] = field[i-ddx][j];
		} else {
			for (i = 0; i < gSize_X+ddx; i++)
				for (j = 0; j < gSize_Y; j++)
					nf[i][j] = field[i-ddx][j];
		}
		field = nf;
	}    

	private void moveGridY(int ddy) {
		int[][] nf = newField(gSize_X, gSize_Y);
		int i, j;
		if (ddy >=0 ) {
			for (i = ddy; i < gSize_Y; i++)
				for (j = 0; j < gSize_X; j++)
					nf[j][i] = field[j][i-ddy];
			// + binds tighter than &, so this is (oddeven+ddy)&1: an odd row shift flips the
			// parity so the shifted-row pattern moves with the cells.
			oddeven = (oddeven + ddy & 1);
		} else {
			for (i = 0; i < gSize_Y + ddy; i++)
				for (j = 0; j < gSize_X; j++)
					nf[j][i] = field[j][i-ddy];
			oddeven = (oddeven - ddy & 1);
		}			
		field = nf;
	}

}
