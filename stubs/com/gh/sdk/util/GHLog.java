// Stand-in for the game SDK's log helper (served by no registry).
package com.gh.sdk.util;

import android.util.Log;

public class GHLog {
	public static void log(String msg) {
		Log.d("GHLog", msg);
	}
}
