// Stand-in for the game SDK's signed-in user (served by no registry); the app reads none of its members.
package com.gh.sdk.dto;

public class User {
}
