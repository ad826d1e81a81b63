/*
 * Stand-in for the ad SDK's listener, which is not rebuilt here: it declares the callbacks that
 * com.evraren.MyActivity implements.
 */
package com.mobclix.android.sdk;

public interface MobclixAdViewListener {
	public void onSuccessfulLoad(MobclixAdView view);
	public void onFailedLoad(MobclixAdView view, int errorCode);
	public boolean onOpenAllocationLoad(MobclixAdView adview, int code);
	public void onAdClick(MobclixAdView adView);
	public void onCustomAdTouchThrough(MobclixAdView m, String s);
	public String keywords();
	public String query();
}
