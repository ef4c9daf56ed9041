// Stand-in for Donple's CPA offers screen: offers are not available here.
package com.donple.cpa;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CpaModule extends Activity {
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		TextView t = new TextView(this);
		t.setText("Offers are not available here.");
		setContentView(t);
	}
}
