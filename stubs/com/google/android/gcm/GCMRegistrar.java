// Stand-in for Google's GCMRegistrar (GCM client library): no push server answers.
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {
	static String[] senderIds = {};

	public static String getRegistrationId(Context c) {
		return "";
	}

	public static void register(Context c, String... ids) {
		senderIds = ids.clone();
	}

	public static String[] getSenderIds() {
		return senderIds.clone();
	}
}
