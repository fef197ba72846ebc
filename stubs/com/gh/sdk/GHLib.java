// Stand-in for the game SDK's library object (served by no registry): its configuration keeps the
// chosen language in the SDK's own preferences.
package com.gh.sdk;

import android.content.Context;

public class GHLib {
	private static final GHLib INSTANCE = new GHLib();

	public static GHLib getInstance() {
		return INSTANCE;
	}

	public ConfigSP getConfigSP(Context context) {
		return new ConfigSP(context);
	}

	public static class ConfigSP {
		private final Context context;

		ConfigSP(Context context) {
			this.context = context;
		}

		/** Stores the language code; null clears it. */
		public void setLanguage(String language) {
			context.getSharedPreferences("gh_config", Context.MODE_PRIVATE).edit()
					.putString("language", language).commit();
		}
	}
}
