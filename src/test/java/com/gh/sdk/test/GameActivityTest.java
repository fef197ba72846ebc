/*
 * Robolectric tests that launch GameActivity from the manifest's launcher intent and drive it by
 * clicking views found by their id names. After each click the main looper is idled, so posted
 * fragment transactions and toasts settle before asserting. The tests check which fragment fills
 * each container, toasts, GHLog lines and shared preferences, and they cover the manifest
 * receivers, the Firebase test request against a local HTTP server, role storage and the maintain
 * dialog.
 */
package com.gh.sdk.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.gh.sdk.test.fragment.CreateRoleFragment;
import com.gh.sdk.test.fragment.InitFragment;
import com.gh.sdk.test.fragment.SettingFragment;
import com.gh.sdk.test.receiver.FirebaseMessageReceiver;
import com.gh.sdk.test.receiver.FirebaseTokenReceiver;
import com.gh.sdk.test.util.MaintainDialog;
import com.gh.sdk.test.util.TestRoleSharedPreferences;
import com.gh.sdk.view.GHFixHelper;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * Robolectric's application; preferences written through it survive a second launch within the
	 * same test.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Replaced by each launch, so view and shown always look at the newest activity.
	 */
	private GameActivity activity;

	/** GameActivity built from the intent that the launcher takes from the manifest. */
	private ActivityController<GameActivity> launch() {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails at once if the manifest's launcher entry is not GameActivity.
		assertEquals(GameActivity.class.getName(), launcher.getComponent().getClassName());
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, launcher);
		// Taken before any lifecycle step, so a test can act between create and start.
		activity = controller.get();
		return controller;
	}

	private int id(String name) {
		return app.getResources().getIdentifier(name, "id", app.getPackageName());
	}

	/**
	 * Searches the whole activity window, so ids inside an attached fragment's layout are found
	 * too.
	 */
	private <T extends View> T view(String name) {
		return activity.findViewById(id(name));
	}

	private void click(String name) {
		view(name).performClick();
		// Fragment commits are posted to the main looper, so without this idle the next assertion
		// would still see the old screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The fragment currently filling the container, which is the latest replacement.
	 */
	private Fragment shown(String container) {
		return activity.getSupportFragmentManager().findFragmentById(id(container));
	}

	/**
	 * The newest GHLog message; this throws if nothing has been logged under that tag.
	 */
	private String lastLog() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("GHLog");
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void startsTheSdkAtOnce() {
		// Fast login straight after setup is expected to reach role creation. The SDK hands out a
		// server only once it has been started, so this proves the launch started it without the
		// start button.
		launch().setup();
		assertTrue(shown("init_container") instanceof InitFragment);
		assertTrue(shown("setting_container") instanceof SettingFragment);
		click("fastlogin");
		assertTrue(shown("setting_container") instanceof CreateRoleFragment);
	}

	@Test
	public void afterMemberCenterLogoutOnlyTheStartButtonStartsTheSdk() {
		ActivityController<GameActivity> controller = launch().create();
		// Runs the committed transactions so InitFragment is attached and its flag can be set
		// before start and resume.
		activity.getSupportFragmentManager().executePendingTransactions();
		((InitFragment) shown("init_container")).setMemberCenterLogout(true);
		controller.start().resume().visible();
		click("login");
		// With the flag set, login is expected to end in the failure toast and leave the settings
		// screen in place; pressing start afterwards lets login through.
		assertEquals("登录失败！", ShadowToast.getTextOfLatestToast());
		assertTrue(shown("setting_container") instanceof SettingFragment);
		click("start");
		click("login");
		assertTrue(shown("setting_container") instanceof CreateRoleFragment);
	}

	@Test
	public void loginCreatesARoleThenBeginsWithTheNewestName() {
		launch().setup();
		click("login");
		click("create");
		// An empty name only toasts and the create-role screen stays.
		assertEquals("请输入角色名！", ShadowToast.getTextOfLatestToast());
		assertTrue(shown("setting_container") instanceof CreateRoleFragment);
		this.<EditText>view("role_name").setText("Alice");
		click("create");
		// Server "1" is the only server the SDK signs guests in to.
		assertEquals("Alice began on server 1", this.<TextView>view("begin_text").getText().toString());
		assertTrue(lastLog().contains("roleName:Alice"));
		SharedPreferences roles = app.getSharedPreferences("roleinfosp", 0);
		// Takes the first key as the role key, expecting the file to hold only the one key written
		// for server 1.
		String key = roles.getAll().keySet().iterator().next();
		assertEquals("Alice", roles.getString(key, null));

		// Back pops the begin screen, which goBeginFragment pushed after popping the create-role
		// screen, so settings shows again.
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown("setting_container") instanceof SettingFragment);
		// Bob is appended as the newest name under the same key. The next login is expected to
		// skip role creation, report Bob to the SDK and begin with Bob.
		new TestRoleSharedPreferences(app).setTestRoleName(key, "Bob");
		click("login");
		assertTrue(lastLog().contains("roleName:Bob"));
		assertEquals("Bob began on server 1", this.<TextView>view("begin_text").getText().toString());

		// A fresh activity in the same test still sees the stored names, so the begin text stays
		// Bob.
		launch().setup();
		click("login");
		assertEquals("Bob began on server 1", this.<TextView>view("begin_text").getText().toString());
	}

	@Test
	public void languageButtonsStoreTheirCodes() {
		launch().setup();
		SharedPreferences config = app.getSharedPreferences("gh_config", 0);
		click("english");
		assertEquals("en_US", config.getString("language", null));
		click("japanese");
		assertEquals("ja", config.getString("language", null));
		// Normal stores null, and putString with null removes the key, so getString falls back to
		// null.
		click("normal");
		assertNull(config.getString("language", null));
	}

	@Test
	public void csButtonOpensCustomerService() {
		launch().setup();
		click("cs");
		assertEquals("Customer service opened", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sessionBroadcastOpensTheGame() {
		// No activity is launched here. The manifest receiver for the session action is expected
		// to start GameActivity with the boolean extra test set to true.
		app.sendBroadcast(new Intent("com.hy.session.action"));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(started.getBooleanExtra("test", false));
	}

	@Test
	public void pushBroadcastsReachTheirReceivers() {
		Intent token = new Intent("com.hy.firebase.token.action").putExtra("token", "t1");
		Intent message = new Intent("com.hy.firebase.message.action")
				.putExtra("remoteMessage", new RemoteMessage.Builder("topic").addData("title", "hi").build());
		// These check how the manifest maps each action to its receiver. The sends that follow
		// only show that both receivers run without throwing.
		assertTrue(shadowOf(app).getReceiversForIntent(token).get(0) instanceof FirebaseTokenReceiver);
		assertTrue(shadowOf(app).getReceiversForIntent(message).get(0) instanceof FirebaseMessageReceiver);
		app.sendBroadcast(token);
		app.sendBroadcast(message);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs testFirebase against a server on 127.0.0.1 that answers with the status and body given. */
	private String testFirebase(int status, String answer, StringBuilder request) throws Exception {
		// Port 0 lets the system pick a free port, which is read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Records method, Authorization header and body. The \A delimiter makes Scanner return
			// the whole body as one token.
			request.append(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Authorization") + " "
					+ new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
			// For the empty 500 answer the length is 0, which makes the server use chunked
			// encoding, and closing the exchange ends the empty body.
			exchange.sendResponseHeaders(status, answer.length());
			exchange.getResponseBody().write(answer.getBytes());
			exchange.close();
		});
		server.start();
		// The test expects testFirebase to post to the URL in fcm.url, which here points at this
		// server.
		System.setProperty("fcm.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/fcm/send");
		PrintStream systemErr = System.err;
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		// The outcome is looked for in System.err, so err is captured with autoflush on.
		System.setErr(new PrintStream(err, true, "UTF-8"));
		try {
			((InitFragment) shown("init_container")).testFirebase();
			// Polls up to 500 times at 20 ms, about 10 seconds. The text searched for is also the
			// start of the responseerr line, so both outcomes stop the loop.
			for (int i = 0; i < 500 && !err.toString("UTF-8").contains("firebasetest  response"); i++) {
				Thread.sleep(20);
			}
			return err.toString("UTF-8");
		} finally {
			// Restores System.err and stops the server even when polling or the call throws.
			System.setErr(systemErr);
			server.stop(0);
		}
	}

	@Test
	public void testFirebasePostsTheTopicMessageAndPrintsTheAnswerOrTheError() throws Exception {
		launch().setup();
		StringBuilder request = new StringBuilder();
		assertTrue(testFirebase(200, "{\"message_id\":7}", request).contains("firebasetest  response:{\"message_id\":7}"));
		// substring(10) skips the 10 characters "POST key= " to reach the body. Re-serialising it
		// and unescaping \/ gives a fixed form for the comparison.
		assertTrue(request.toString().startsWith("POST key= "));
		assertEquals("{\"to\":\"/topics/heyyogame\",\"data\":{\"title\":\"nihaoma\",\"body\":\"test\",\"tag\":\"backend\"}}",
				new JSONObject(request.substring(10)).toString().replace("\\/", "/"));
		// A 500 with an empty body must lead to the responseerr line.
		assertTrue(testFirebase(500, "", new StringBuilder()).contains("firebasetest  responseerr"));
	}

	@Test
	public void testRolesAppendInOrderWithoutDuplicates() {
		TestRoleSharedPreferences roles = new TestRoleSharedPreferences(app);
		// The test expects null for an unknown key, false when a new name is appended, and true
		// for a name already there, which leaves the list as a, b in order.
		assertNull(roles.getTestRoleName("key"));
		assertFalse(roles.setTestRoleName("key", "a"));
		assertFalse(roles.setTestRoleName("key", "b"));
		assertTrue(roles.setTestRoleName("key", "a"));
		assertEquals(Arrays.asList("a", "b"), roles.getTestRoleName("key"));
		assertNull(roles.getTestRoleName("other"));
	}

	@Test
	public void maintainDialogShowsScaledAndClosesOnConfirm() {
		launch().setup();
		MaintainDialog maintain = new MaintainDialog(activity);
		// An array so the lambda can count the close listener's calls.
		int[] closed = {0};
		maintain.setCloseListener(() -> closed[0]++);
		maintain.show();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		WindowManager.LayoutParams size = dialog.getWindow().getAttributes();
		// The expected window size is the 1200x800 design size scaled to the screen: on 1920x1080
		// it stays 1200x800 px, and on 960x540 it becomes 600x400.
		assertEquals((int) GHFixHelper.getFixWidth(activity, 1200F), size.width);
		assertEquals((int) GHFixHelper.getFixHeight(activity, 800F), size.height);
		// The navigation-bar flag must be set, as GHUtil.hideBottomMenu sets it.
		assertTrue((dialog.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
		// Confirm must close the dialog and call the close listener exactly once.
		dialog.findViewById(id("confirm_btn")).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, closed[0]);
	}
}
