/*
 * Shows end-of-game statistics from the launching Intent's extras, read under ResultTable's keys,
 * for both global and current totals. Each time becomes an h:mm:ss string and a bubbles-per-second
 * speed, and the OK button closes the screen.
 */
package com.evraren;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class ResultScreen extends Activity {
	private EditText editUName;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		Bundle gotBundle = getIntent().getExtras();
		
		int gb = gotBundle.getInt(ResultTable.RT_GLOBAL_BUBBLES);
		TextView viewGB = findViewById(R.id.GlobalBubbles);
		viewGB.setText(""+gb);
		int gt = gotBundle.getInt(ResultTable.RT_GLOBAL_TIME);
		TextView viewGT = findViewById(R.id.GlobalTime);
		
		// Times are treated as milliseconds: 3725000 gives 3725 s, 62 min and 1 h, then the
		// remainders make "1:02:05".
		int gsec = gt/1000;
		int gmin = gsec/60;
		int ghor = gmin/60;
		gmin = gmin%60;
		gsec = gsec%60;
		
		viewGT.setText(""+ghor+":"+pad(gmin)+":"+pad(gsec));
		
		TextView viewGSpeed = findViewById(R.id.GlobalSpeed);
		double gspeed = 0.0;
		// Under one second the speed stays 0.0, which also avoids a zero divisor; otherwise it is
		// truncated, not rounded, to two decimals: 50 bubbles in 15000 gives 3.333… then 3.33.
		if (gt >= 1000)
			gspeed = ((int) ((gb/(gt/1000.0))*100))/100.0;
		viewGSpeed.setText(""+gspeed);

		int cb = gotBundle.getInt(ResultTable.RT_CURRENT_BUBBLES);
		TextView viewCB = findViewById(R.id.CurrentBubbles);
		viewCB.setText(""+cb);
		int ct = gotBundle.getInt(ResultTable.RT_CURRENT_TIME);
		TextView viewCT = findViewById(R.id.CurrentTime);
		
		int csec = ct/1000;
		int cmin = csec/60;
		int chor = cmin/60;
		cmin = cmin%60;
		csec = csec%60;
		
		viewCT.setText(""+chor+":"+pad(cmin)+":"+pad(csec));

		TextView viewCSpeed = findViewById(R.id.CurrentSpeed);
		double cspeed = 0.0;
		if (ct >= 1000)
			cspeed = ((int) ((cb/(ct/1000.0))*100))/100.0;
		viewCSpeed.setText(""+cspeed);
		
		Button buttonOk = findViewById(R.id.OkButton);
		buttonOk.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { finish(); } });
	}
	
    /**
     * Zero-pads minutes and seconds to two digits, so 5 becomes "05".
     */
    private static String pad(int c) {
    	if (c >= 10)
    		return String.valueOf(c);
    	else
    		return "0"+String.valueOf(c);
    }

}
