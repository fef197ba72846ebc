/*
 * Shows a maintenance notice built on GHBaseDialog. onCreateView inflates maintain_dialog and
 * finds the confirm button, and onCreate then wires that button, so the view must exist before
 * onCreate runs. Pressing confirm cancels the dialog and then calls the OnClose listener, which
 * must already have been set through setCloseListener.
 */
package com.gh.sdk.test.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.gh.sdk.dialog.GHBaseDialog;
import com.gh.sdk.util.GHUtil;
import com.gh.sdk.util.ResLoader;
import com.gh.sdk.view.GHFixHelper;

/**
 * 游戏维护弹出窗
 * 
 */
public class MaintainDialog extends GHBaseDialog {
	private Button confirm_btn;
	private OnClose closeListener;

	public MaintainDialog(Activity context) {
		super(context, "gh_maintain_style"); 
	}
	

	@Override
	public View onCreateView() {
		View view = View.inflate(activity, ResLoader.getLayout(activity, "maintain_dialog"), null);
		confirm_btn = (Button) ResLoader.getView(activity, view, "confirm_btn", null);
		return view;
	}

	@Override
	public void onCreate() {

		confirm_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cancel();
				closeListener.close();
			}
		});

	}
	

	@Override
	public void show() {
		super.show();
		// Runs after super.show, so the menu is hidden on the window of the dialog now on screen.
		GHUtil.hideBottomMenu(dialog.getWindow());
	}

	@Override
	public void setSize(Dialog dialog) {
		Window window = dialog.getWindow();
		WindowManager.LayoutParams param = window.getAttributes();
		// 1200 and 800 go through GHFixHelper to scale them to the device before the base class
		// applies its own sizing.
		param.width =  (int) GHFixHelper.getFixWidth(activity, 1200.0F);
		param.height = (int) GHFixHelper.getFixHeight(activity, 800.0F);
		window.setAttributes(param);
		super.setSize(dialog);
	}
	
	public void setCloseListener(OnClose listener) {
		closeListener = listener;
	}
	
	public static interface OnClose {
		void close();
	}
}
