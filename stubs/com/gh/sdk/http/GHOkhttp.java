// Stand-in for the game SDK's HTTP helper (served by no registry): one shared OkHttp client.
package com.gh.sdk.http;

import okhttp3.OkHttpClient;

public class GHOkhttp {
	private static final OkHttpClient CLIENT = new OkHttpClient();

	public static OkHttpClient getOkhttp() {
		return CLIENT;
	}
}
