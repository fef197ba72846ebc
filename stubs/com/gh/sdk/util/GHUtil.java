// Stand-in for the game SDK's window helper (served by no registry).
package com.gh.sdk.util;

import android.view.View;
import android.view.Window;

public class GHUtil {
	/** Hides the navigation bar until the user swipes it back in (immersive). */
	public static void hideBottomMenu(Window window) {
		window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
}
