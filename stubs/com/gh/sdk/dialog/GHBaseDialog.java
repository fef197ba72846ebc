// Stand-in for the game SDK's dialog base (served by no registry): a Dialog with the named style
// and the subclass's view.
package com.gh.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public abstract class GHBaseDialog {
	protected Activity activity;
	protected Dialog dialog;

	public GHBaseDialog(Activity activity, String styleName) {
		this.activity = activity;
		dialog = new Dialog(activity,
				activity.getResources().getIdentifier(styleName, "style", activity.getPackageName()));
		dialog.setContentView(onCreateView());
		onCreate();
	}

	public abstract View onCreateView();

	public abstract void onCreate();

	public void show() {
		setSize(dialog);
		dialog.show();
	}

	/** Subclasses size the window here; by default the style's own size stands. */
	public void setSize(Dialog dialog) {
	}

	public void cancel() {
		dialog.cancel();
	}
}
