/*
 * Stand-in for the ad SDK's banner, which is not rebuilt here. There is no ad network: once
 * attached to a window it reports a failed load to its listeners.
 */
package com.mobclix.android.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class MobclixAdView extends View {
	private static final int NO_AD_NETWORK = -1;

	private ArrayList<MobclixAdViewListener> listeners = new ArrayList<MobclixAdViewListener>();

	public MobclixAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addMobclixAdViewListener(MobclixAdViewListener listener) {
		listeners.add(listener);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Always reports a failed load, code -1; the SDK's real banner requests an ad.
		for (MobclixAdViewListener listener : listeners)
			listener.onFailedLoad(this, NO_AD_NETWORK);
	}
}
