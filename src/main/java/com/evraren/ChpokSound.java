/*
 * Static sound-and-vibration helper for a popped bubble. init, guarded by the init flag, loads the
 * clap samples into a SoundPool and gets the vibrator once. playChpok then vibrates and plays one
 * sample at random, and does nothing before init or after release, which frees the pool and clears
 * the flag so init can load again.
 */
package com.evraren;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

public class ChpokSound {

  private static final int MAX_SOUND_CLAP = 6; 
  private static SoundPool sounds = null;
  private static int[] sndClap;
  private static boolean init;
  private static Vibrator vibrator;
  private static long[] pattern = {70, 20, 20};
   

  public static void playChpok() {
	  if (init) {
	      // Math.random() is in [0,1), so n runs from 0 to 5; for example 0.9 gives 5.
	      int n = (int)(Math.random() * MAX_SOUND_CLAP);
	      vibrator.vibrate(60);
	      vibrator.vibrate(pattern, -1);
	      sounds.play(sndClap[n], 1, 1, 0, 0, 1);
	  }
  }

  public static void init(Context context) {
	  if (!init) {
		  sounds = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		  sndClap = new int[MAX_SOUND_CLAP + 1];
		  sndClap[0] = sounds.load(context, R.raw.clap0, 1);
		  sndClap[1] = sounds.load(context, R.raw.clap1, 1);
		  sndClap[2] = sounds.load(context, R.raw.clap2, 1);
		  sndClap[3] = sounds.load(context, R.raw.clap3, 1);
		  sndClap[4] = sounds.load(context, R.raw.clap4, 1);
		  sndClap[5] = sounds.load(context, R.raw.clap5, 1);
		  vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		  init = true;
	  }
  }

  public static void release() {
      sounds.release();
      sounds = null;
      
      init = false;
  }
}
