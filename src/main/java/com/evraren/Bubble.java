/*
 * Plain holder for a bubble's Drawable image, read and replaced through its getter and setter.
 */
package com.evraren;

import android.graphics.drawable.Drawable;

public class Bubble {
	
	private Drawable image;
	@SuppressWarnings("unused")
	private boolean pressure;
	@SuppressWarnings("unused")
	private int score = 0;
	
	public Drawable getImage() {
		return image;
	}
	public void setImage(Drawable image) {
		this.image = image;
	}
}
