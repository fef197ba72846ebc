package com.gh.sdk.test;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.gh.sdk.dto.Server;
import com.gh.sdk.dto.User;
import com.gh.sdk.test.fragment.BeginFragment;
import com.gh.sdk.test.fragment.CreateRoleFragment;
import com.gh.sdk.test.fragment.InitFragment;
import com.gh.sdk.test.fragment.SettingFragment;
import com.gh.sdk.test.util.TestRoleSharedPreferences;
import com.gh.sdk.util.MD5;
import com.gh.sdk.util.ResLoader;
import com.hy.sdk.HYSDK;

import java.util.List;

/**
 * The app's start: shows the start screen above the settings screen and hands the SDK's login
 * result to the settings screen.
 */
public class GameActivity extends FragmentActivity {
	private SettingFragment settingFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResLoader.getLayout(this, "game_activity"));
		settingFragment = new SettingFragment();
		settingFragment.gameActivity = this;
		HYSDK.setLoginListener(new HYSDK.LoginListener() {
			@Override
			public void onLogin(User user, Server server) {
				settingFragment.loginCallback(user, server);
			}
		});
		getSupportFragmentManager().beginTransaction()
				.replace(containerId("init_container"), new InitFragment())
				.replace(containerId("setting_container"), settingFragment)
				.commit();
	}

	public void goCreateRoleFragment(User user, Server server) {
		CreateRoleFragment fragment = new CreateRoleFragment();
		fragment.gameActivity = this;
		fragment.user = user;
		fragment.server = server;
		showOverSettings(fragment);
	}

	/** Takes the place of a create-role screen, if one shows, so that Back returns to the settings. */
	public void goBeginFragment(User user, Server server) {
		List<String> roles = new TestRoleSharedPreferences(this).getTestRoleName(roleKey(server));
		BeginFragment fragment = new BeginFragment();
		fragment.text = roles.get(roles.size() - 1) + " began on server " + server.getServercode();
		getSupportFragmentManager().popBackStack();
		showOverSettings(fragment);
	}

	/** The key under which the server's roles are stored and looked up. */
	public String roleKey(Server server) {
		return MD5.getMD5(getPackageName() + server.getServercode());
	}

	private void showOverSettings(Fragment fragment) {
		getSupportFragmentManager().beginTransaction()
				.replace(containerId("setting_container"), fragment)
				.addToBackStack(null)
				.commit();
	}

	private int containerId(String name) {
		return getResources().getIdentifier(name, "id", getPackageName());
	}
}
