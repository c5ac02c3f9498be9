/*
 * Writes error lines to the Android log under the fixed tag "Debugger".
 */
package com.pellalix.utility;

import android.util.Log;

public final class Debugger {

	private static final String TAG = "Debugger";

	public static void LogE(String message) {
		Log.e(TAG, message);
	}
}
