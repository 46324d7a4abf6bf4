/*
 * Stand-in for the ad service's AdSize, which is not rebuilt here: only the banner size that the
 * app asks for, in density-independent pixels.
 */
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
