/*
 * Follows Help from a real menu into HelpScreen and checks that its WebView loads help.html from
 * the assets. The shadow WebView only records the URL, so the test also opens that asset and looks
 * for it in the packaged resource archive.
 */
package com.evraren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class HelpScreenTest {

    @Test
    public void helpLoadsThePackagedPage() throws Exception {
        StartScreen start = Robolectric.buildActivity(StartScreen.class).setup().get();
        start.findViewById(R.id.HelpButton).performClick();
        HelpScreen help = Robolectric.buildActivity(HelpScreen.class, shadowOf(start).getNextStartedActivity()).setup().get();
        WebView page = (WebView) help.findViewById(R.id.help);
        assertEquals("file:///android_asset/help.html", shadowOf(page).getLastLoadedUrl());
        InputStream in = help.getAssets().open("help.html");
        in.close();
        // Read relative to the working directory, so the build must have packaged
        // target/resources.ap_ first.
        try (ZipFile packaged = new ZipFile("target/resources.ap_")) {
            assertNotNull(packaged.getEntry("assets/help.html"));
        }
    }
}
