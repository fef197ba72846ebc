// Stand-in for the game SDK's game server (served by no registry).
package com.gh.sdk.dto;

public class Server {
	private final String servercode;

	public Server(String servercode) {
		this.servercode = servercode;
	}

	public String getServercode() {
		return servercode;
	}
}
