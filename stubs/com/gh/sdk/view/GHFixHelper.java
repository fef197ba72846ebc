// Stand-in for the game SDK's sizing helper (served by no registry): scales lengths given on the
// SDK's 1920x1080 landscape design screen to this screen's pixels.
package com.gh.sdk.view;

import android.content.Context;

public class GHFixHelper {
	private static final float DESIGN_WIDTH = 1920F;
	private static final float DESIGN_HEIGHT = 1080F;

	public static float getFixWidth(Context context, float width) {
		return width * context.getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
	}

	public static float getFixHeight(Context context, float height) {
		return height * context.getResources().getDisplayMetrics().heightPixels / DESIGN_HEIGHT;
	}
}
