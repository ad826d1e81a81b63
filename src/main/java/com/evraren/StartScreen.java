/*
 * Runs the game's menu: onCreate shows the start layout, sets up ChpokSound and binds five
 * buttons. Start opens Chpok for a result, Result and Help call inherited helpers, About shows a
 * dialog and Exit finishes. The sound setup lives as long as this activity, across the game it
 * opens, and is released only in onDestroy.
 */
package com.evraren;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The menu the launcher opens. It loads the sounds for the game and releases them when it ends.
 */
public class StartScreen extends MyActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        // Done before any button can open the game, so the sounds exist when Chpok plays them.
        ChpokSound.init(this);

        findViewById(R.id.StartButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivityForResult(new Intent(StartScreen.this, Chpok.class), SUB_ACTIVITY_REQUEST_CODE);
            }
        });
        findViewById(R.id.ResultButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { showResult(); }
        });
        findViewById(R.id.AboutButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { showDialog(ABOUT_DIALOG_ID); }
        });
        findViewById(R.id.HelpButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { showHelp(); }
        });
        findViewById(R.id.ExitButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { finish(); }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChpokSound.release();
    }
}
