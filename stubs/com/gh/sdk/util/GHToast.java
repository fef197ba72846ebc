// Stand-in for the game SDK's toast helper (served by no registry).
package com.gh.sdk.util;

import android.content.Context;
import android.widget.Toast;

public class GHToast {
	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
