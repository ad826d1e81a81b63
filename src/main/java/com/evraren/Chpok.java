/*
 * Game activity that hosts the bubble surface view and tracks play time. onCreate loads the saved
 * result table, zeroes its current-session bubbles, score and time, and hands it to the view.
 * onResume stamps the start time, onPause adds the milliseconds since then to both current and
 * global time, and onStop saves the table back to preferences.
 */
package com.evraren;

import android.os.Bundle;

import com.mobclix.android.sdk.MobclixAdView;

import java.util.Calendar;

public class Chpok extends MyActivity {
		
	protected ChpokView mChpok;
    protected Calendar startGame = null;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                
        setContentView(R.layout.main);
        
        mChpok = findViewById(R.id.chpok);
        ((MobclixAdView) findViewById(R.id.advertising_banner_view)).addMobclixAdViewListener(this);
        
        ResultTable rt = loadResultTable();
    	rt.setCurrentTime(0);
    	rt.setCurrentScore(0);
    	rt.setCurrentBubbles(0);
    	mChpok.setResultTable(rt);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        
        Calendar curr = Calendar.getInstance();
        // Elapsed milliseconds since the last onResume, cast to int; resumed at 10000 ms and
        // paused at 12500 ms gives 2500.
        int dt = (int)(curr.getTimeInMillis() - startGame.getTimeInMillis());
        ResultTable rt = mChpok.getResultTable();
        rt.setCurrentTime(rt.getCurrentTime() + dt);
        rt.setGlobalTime(rt.getGlobalTime() + dt);
        mChpok.setResultTable(rt);
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	startGame = Calendar.getInstance();
    }
    
    protected void onStop() {
    	super.onStop();

    	ResultTable rt = mChpok.getResultTable();
    	saveResultTable(rt);
}
}
