// Stand-in for the game SDK (served by no registry): a plain sign-in service with one server that
// signs guests in, and a customer service that only says it opened.
package com.hy.sdk;

import android.app.Activity;
import android.content.Context;

import com.gh.sdk.dto.Server;
import com.gh.sdk.dto.User;
import com.gh.sdk.util.GHLog;
import com.gh.sdk.util.GHToast;

public class HYSDK {

	public interface LoginListener {
		void onLogin(User user, Server server);
	}

	/** The application the SDK was started for; a new application starts with the SDK stopped. */
	private static Context startedFor;
	private static LoginListener loginListener;

	public static void setLoginListener(LoginListener listener) {
		loginListener = listener;
	}

	public static void start(Activity activity) {
		startedFor = activity.getApplicationContext();
		GHLog.log("HYSDK started");
	}

	public static void login(Activity activity) {
		signInGuest(activity);
	}

	public static void fastLogin(Activity activity) {
		signInGuest(activity);
	}

	/** Hands a guest on the one server to the listener, or (null, null) while the SDK is not started. */
	private static void signInGuest(Activity activity) {
		if (startedFor == activity.getApplicationContext()) {
			loginListener.onLogin(new User(), new Server("1"));
		} else {
			loginListener.onLogin(null, null);
		}
	}

	public static void cs(Activity activity) {
		GHToast.showToast(activity, "Customer service opened");
	}

	public static void saveRoleName(Activity activity, String roleId, String roleName, String roleLevel) {
		GHLog.log("saveRoleName roleId:" + roleId + " roleName:" + roleName + " roleLevel:" + roleLevel);
	}
}
