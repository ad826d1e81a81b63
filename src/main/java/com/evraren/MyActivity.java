/*
 * Base activity shared by the game screens. It keeps a ResultTable in private shared preferences
 * under fixed keys, with load and save mirroring each other, builds the about dialog from string
 * resources, opens the help and result screens, and stores a user name returned by a child
 * activity. It also listens to the ad banner, showing it when an ad loads and hiding it when
 * loading fails.
 */
package com.evraren;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;

public class MyActivity extends Activity implements MobclixAdViewListener {
    protected static final String PREFS_NAME = "chpok";
    protected static final int SUB_ACTIVITY_REQUEST_CODE = 100; 
    protected static final int ABOUT_DIALOG_ID = 1; 
    protected static final int HELP_DIALOG_ID = 2; 
    
    /**
     * Only ABOUT_DIALOG_ID builds a dialog; any other id, HELP_DIALOG_ID included, returns null.
     * The OK listener does nothing, so the button just dismisses the dialog.
     */
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog=null;
    	DialogInterface.OnClickListener doNothing =  new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int whichButton) {
    		}
		};
    	
    	switch(id) {
    		case ABOUT_DIALOG_ID:
    			dialog = new AlertDialog.Builder(this)
					.setMessage(Html.fromHtml(getAboutText()))
					.setNeutralButton(R.string.ok, doNothing)
					.setIcon(R.drawable.icon).create();
    			break;
    		}
    		return dialog;

    	}

    protected String getAboutText() {
		Resources r = getResources();
		String about = r.getString(R.string.about);
		String appName = r.getString(R.string.app_name);
		String copyright = r.getString(R.string.about_copyright);
		String version = r.getString(R.string.versionName);
		String email = "<a href=\"mailto:contact@games.example\">contact@games.example</a>";

		return "<h2>" + appName + " " + version + "</h2>" +
						"<p>" + about +
						"<p>" + copyright +
						"<p>" + email;
    }
    
	protected void showHelp() {
		
		Intent i = new Intent(this, HelpScreen.class);
		startActivity(i);
		
	}
	
	 /**
	  * Reloads the table from preferences rather than using in-memory state, so the result screen
	  * shows what was last saved; each field goes into the extras under the same key used for
	  * storage.
	  */
	 protected void showResult() {
		    
		 Intent i = new Intent(this, ResultScreen.class);
			
		 Bundle b = new Bundle();
		 ResultTable rt = loadResultTable();
		 b.putString(ResultTable.RT_USER_NAME, rt.getUserName());
		 b.putInt(ResultTable.RT_GLOBAL_BUBBLES, rt.getGlobalBubbles());
		 b.putInt(ResultTable.RT_GLOBAL_SCORE, rt.getGlobalScore());
		 b.putInt(ResultTable.RT_GLOBAL_TIME, rt.getGlobalTime());
		 b.putInt(ResultTable.RT_CURRENT_BUBBLES, rt.getCurrentBubbles());
		 b.putInt(ResultTable.RT_CURRENT_SCORE, rt.getCurrentScore());
		 b.putInt(ResultTable.RT_CURRENT_TIME, rt.getCurrentTime());
		 i.putExtras(b);
		 
		 startActivity(i);
	    	
	  }
	
	/**
	 * Handles only a non-cancelled result for SUB_ACTIVITY_REQUEST_CODE: it reads the user name
	 * from the extras and writes it into the stored table, keeping the other fields as loaded.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // See which child activity is calling us back.
	    super.onActivityResult(requestCode, resultCode, data);
	    
	    switch (requestCode) {
	        case SUB_ACTIVITY_REQUEST_CODE:
	            if (resultCode != RESULT_CANCELED) {
	            	Bundle b = data.getExtras();

	            	ResultTable rt = loadResultTable();
	    	    	rt.setUserName(b.getString(ResultTable.RT_USER_NAME));
	    	    	saveResultTable(rt);
	    	    	
	            }
	            break;
	        default:
	        	
	    }
	}
	
	/**
	 * Missing keys default to 0 and the user name to the placeholder UNNAME, so a first run yields
	 * an all-zero table.
	 */
	protected ResultTable loadResultTable() {
	    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        int globalBubbles = settings.getInt(ResultTable.RT_GLOBAL_BUBBLES, 0);
        int globalScore = settings.getInt(ResultTable.RT_GLOBAL_SCORE, 0);
        int globalTime = settings.getInt(ResultTable.RT_GLOBAL_TIME, 0);
        int currentBubbles = settings.getInt(ResultTable.RT_CURRENT_BUBBLES, 0);
        int currentScore = settings.getInt(ResultTable.RT_CURRENT_SCORE, 0);
        int currentTime = settings.getInt(ResultTable.RT_CURRENT_TIME, 0);
        String userName = settings.getString(ResultTable.RT_USER_NAME, "UNNAME");
        
        return new ResultTable(globalBubbles, globalScore, globalTime, currentBubbles, currentScore, currentTime, userName);
	}
	
	/**
	 * commit writes the values to storage synchronously before returning.
	 */
	protected void saveResultTable(ResultTable rt) {
	    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    
	    editor.putInt(ResultTable.RT_GLOBAL_BUBBLES, rt.getGlobalBubbles());
	    editor.putInt(ResultTable.RT_GLOBAL_SCORE, rt.getGlobalScore());
	    editor.putInt(ResultTable.RT_GLOBAL_TIME, rt.getGlobalTime());
	    editor.putInt(ResultTable.RT_CURRENT_BUBBLES, rt.getCurrentBubbles());
	    editor.putInt(ResultTable.RT_CURRENT_SCORE, rt.getCurrentScore());
	    editor.putInt(ResultTable.RT_CURRENT_TIME, rt.getCurrentTime());
	    editor.putString(ResultTable.RT_USER_NAME, rt.getUserName());

	    // Don't forget to commit your edits!!!
	    editor.commit();
	}

	  /**
	   * A successful ad load makes the banner visible; a failure hides it with GONE, which also
	   * frees its layout space.
	   */
	  public void onSuccessfulLoad(MobclixAdView view) {
			Log.v("MobclixDemo", "The ad request was successful!");
			view.setVisibility(View.VISIBLE);
		  }
		  
		  public void onFailedLoad(MobclixAdView view, int errorCode) {
			Log.v("MobclixAdvertisingView", "The ad request failed with error code: " + errorCode);
			view.setVisibility(View.GONE);
		  }

	    public boolean onOpenAllocationLoad( MobclixAdView adview, int code ){
	        return false;
	    }

	    public void onAdClick(MobclixAdView adView) {
	    	
	    }
	    
	    public void onCustomAdTouchThrough(MobclixAdView m, String s) {
	    	Log.v("MobclixAdvertisingView", "The custom ad responded with '" + s + "' when touched!");
	    	
	    }
	    
	    public String keywords() {
		    return "game, chpok, meditation, relaxation, booble";
	    }
	    public String query() {
		    return "game, relax, meditation";
	    }

	    
    }
