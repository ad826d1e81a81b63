/*
 * Activity that shows the bundled help page in a WebView, loading the asset whose file name comes
 * from the help_file string resource.
 */
package com.evraren;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class HelpScreen extends Activity {

	  private static final String HELP_FILE = "help.html";
	  private static final String HELP_DIR = "file:///android_asset/";

	 
	  /** Called when the activity is first created. */
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.help);

	    String helpUrl = HELP_DIR + getString(R.string.help_file);
		  
	    WebView wv = findViewById(R.id.help);
	    wv.loadUrl(helpUrl);
	  }
}
