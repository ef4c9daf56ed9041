// Stand-in for Google AdMob's AdView (2012 SDK): no ad is fetched, the request is only kept.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	AdRequest request;

	public AdView(Activity a, AdSize size, String publisherId) {
		super(a);
	}

	public void loadAd(AdRequest r) {
		request = r;
	}

	public void destroy() {
		request = null;
	}

	public boolean isRefreshing() {
		return request != null;
	}
}
