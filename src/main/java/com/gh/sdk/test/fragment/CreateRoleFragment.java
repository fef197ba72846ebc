/*
 * Lets the player type a role name and press create. An empty name only raises a toast. Otherwise
 * the name is stored under the server's role key, reported to the SDK, and the activity is asked
 * to replace this screen with the begin screen.
 */
package com.gh.sdk.test.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.gh.sdk.dto.Server;
import com.gh.sdk.dto.User;
import com.gh.sdk.test.GameActivity;
import com.gh.sdk.test.util.TestRoleSharedPreferences;
import com.gh.sdk.util.GHToast;
import com.gh.sdk.util.ResLoader;
import com.hy.sdk.HYSDK;

/**
 * 创建角色界面: stores the typed role name for the server, reports it to the SDK and begins.
 */
public class CreateRoleFragment extends Fragment {

	private EditText roleName;
	/**
	 * The activity sets these three before showing the fragment, and the click handler uses all of
	 * them, so each must be set before create is pressed.
	 */
	public GameActivity gameActivity;
	public User user;
	public Server server;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(ResLoader.getLayout(getActivity(), "create_role_fragment"), null);
		roleName = (EditText) ResLoader.getView(getActivity(), view, "role_name", null);
		ResLoader.getView(getActivity(), view, "create", clickListener);
		return view;
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String name = roleName.getText().toString();
			// Only the empty string is turned away here; any other text, spaces included, is
			// stored as typed.
			if (name.isEmpty()) {
				GHToast.showToast(gameActivity, "请输入角色名！");
				return;
			}
			// Storing must come before goBeginFragment, which builds its text from the newest name
			// stored under the same key, so the new role is the one named.
			new TestRoleSharedPreferences(gameActivity).setTestRoleName(gameActivity.roleKey(server), name);
			HYSDK.saveRoleName(gameActivity, "roleId", name, "1");
			gameActivity.goBeginFragment(user, server);
		}
	};
}
