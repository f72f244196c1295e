/*
 * Reports whether the device has a network that is both active and connected, by asking the
 * ConnectivityManager reached through the Context given at construction.
 */
package com.tordara.library;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network now.
 */
public class InternetStatus {
	private Context context;

	public InternetStatus(Context context) {
		this.context = context;
	}

	public boolean isConnected() {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active, which makes the result false.
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
