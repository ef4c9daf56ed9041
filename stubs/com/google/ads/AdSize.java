// Stand-in for Google AdMob's AdSize (2012 SDK).
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	public final int width, height;

	public AdSize(int w, int h) {
		width = w;
		height = h;
	}
}
