// Stand-in for the game SDK's resource helper (served by no registry): looks resources up by name
// in the app's package.
package com.gh.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ResLoader {
	public static int getLayout(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	/** Finds the view by its id name, sets the listener on it and returns it. */
	public static View getView(Activity activity, View parent, String name, View.OnClickListener listener) {
		View view = parent.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
		view.setOnClickListener(listener);
		return view;
	}
}
