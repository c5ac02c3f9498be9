/*
 * Robolectric tests that build MainActivity through a full setup, then press its buttons or call
 * the agent, and check the resulting screen text and log lines. setUp builds a fresh activity for
 * each test and tearDown signs out, so each test starts with nobody signed in. Logs filters the
 * captured log by tag and substring, and AwaitText polls the screen while draining the main
 * looper. The agent singleton and QuickSDK state are shared between tests, so a test that changes
 * them puts them back in a finally block.
 */
package com.pellalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import com.pellalix.channelagent.Accessor;
import com.pellalix.channelagent.ChargeData;
import com.pellalix.channelagent.DefaultChannel;
import com.pellalix.channelagent.PayData;
import com.pellalix.channelagent.PayRequest;
import com.pellalix.channelagent.ytm.MainAgent;
import com.pellalix.channelagent.ytm.R;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;

/**
 * The agent's jobs, each from MainActivity as the app starts it, with the QuickSDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private TextView tvUserInfo;

	@Before
	public void setUp() {
		// setup() drives create, start, postCreate, resume and visible, so the agent calls in
		// onCreate have already run when each test begins.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		tvUserInfo = activity.findViewById(R.id.tv_userInfo);
	}

	@After
	public void tearDown() {
		// The stand-in's sign-in outlives a test: leave nobody signed in.
		User.getInstance().logout(activity);
	}

	private static List<String> Logs(String tag, String part) {
		List<String> found = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(part)) {
				found.add(item.msg);
			}
		}
		return found;
	}

	/**
	 * Login reaches the game on a background thread, which posts to the UI thread.
	 */
	private void AwaitText(String prefix) throws InterruptedException {
		// Up to 300 rounds of a 10 ms sleep plus a looper drain, about 3 seconds, before the final
		// assert fails with the current text as its message.
		for (int i = 0; i < 300 && !tvUserInfo.getText().toString().startsWith(prefix); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(tvUserInfo.getText().toString(), tvUserInfo.getText().toString().startsWith(prefix));
	}

	private AlertDialog SignIn(String name) {
		activity.findViewById(R.id.btn_login).performClick();
		// The newest dialog is the one the login click just showed; its name field is found by
		// android.R.id.edit.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(android.R.id.edit)).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Draining the looper runs work the click posted before the caller checks the result.
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void initReachesGameAsZero() {
		// Expects the configured agent to be MainAgent and its init report to reach onInit with
		// flag 0.
		assertTrue(Accessor.Singleton() instanceof MainAgent);
		assertEquals("init 0", tvUserInfo.getText().toString());
	}

	@Test
	public void lifecycleReachesAgent() {
		// Only at least one matching line under the tag "TAG" is needed for each event.
		controller.pause().resume();
		assertFalse(Logs("TAG", "onPause").isEmpty());
		assertFalse(Logs("TAG", "onResume").isEmpty());
	}

	@Test
	public void unloadableAgentClassFallsBackToDefaultChannel() throws Exception {
		// Reflection reaches the private static s_Singleton so the test can clear it, forcing a
		// fresh agent choice, and restore the kept one in finally.
		Field singleton = Accessor.class.getDeclaredField("s_Singleton");
		singleton.setAccessible(true);
		Object kept = singleton.get(null);
		// Points the package meta-data entry agent_class at a class that does not exist, so the
		// next activity cannot load that agent.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData
				.putString("agent_class", "com.pellalix.NoSuchAgent");
		try {
			singleton.set(null, null);
			Robolectric.buildActivity(MainActivity.class).setup();
			assertTrue(Accessor.Singleton() instanceof DefaultChannel);
			assertEquals("default", Accessor.Singleton().AgentId());
			// Both the load failure and DefaultChannel's OnUserInfoGet message, which
			// MainActivity's onCreate triggers, must be in the Debugger log.
			assertFalse(Logs("Debugger", "ClassNotFoundException").isEmpty());
			assertFalse(Logs("Debugger", "no channel handles OnUserInfoGet").isEmpty());
		} finally {
			singleton.set(null, kept);
		}
	}

	@Test
	public void loginRetriesOnEmptyNameAndReportsSwitchAsLogout() throws Exception {
		SignIn("amy");
		AwaitText("login amy amy ");
		// A text longer than the prefix shows the token after the two names is not empty.
		assertTrue(tvUserInfo.getText().length() > "login amy amy ".length());

		// An empty name fails the sign-in; the test expects a new dialog showing afterwards,
		// cancels it, and checks the earlier sign-in text remains.
		AlertDialog empty = SignIn("");
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(empty, again);
		assertTrue(again.isShowing());
		again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(Logs("TAG", "login cancel").isEmpty());
		assertTrue(tvUserInfo.getText().toString().startsWith("login amy"));

		// Signing in under another name while one is signed in comes back as a switch, which the
		// screen shows as "logout 0" instead of a login.
		SignIn("bob");
		assertEquals("logout 0", tvUserInfo.getText().toString());
	}

	@Test
	public void logoutWhenSignedInOnly() throws Exception {
		SignIn("amy");
		AwaitText("login amy");
		activity.findViewById(R.id.btn_logout).performClick();
		assertEquals("logout 0", tvUserInfo.getText().toString());

		// With nobody signed in a second logout reaches no callback, so the cleared text stays
		// empty and only a "logout fail" line is logged.
		tvUserInfo.setText("");
		activity.findViewById(R.id.btn_logout).performClick();
		assertEquals("", tvUserInfo.getText().toString());
		assertFalse(Logs("TAG", "logout fail").isEmpty());
	}

	@Test
	public void roleReportMarksOnlyCreateRoleAsCreated() {
		activity.findViewById(R.id.btn_uploadUserInfo).performClick();
		Accessor.Singleton().OnBehaviourTrigger("CreateRole");
		Accessor.Singleton().OnBehaviourTrigger("LevelUp");
		Accessor.Singleton().OnBehaviourTrigger("Chat");
		List<String> reported = Logs("QuickSDK", "setGameRoleInfo");
		// Four triggers give three reports in call order: only CreateRole is marked created, and
		// one of the triggers is not reported at all.
		assertEquals(3, reported.size());
		assertTrue(reported.get(0), reported.get(0).contains("gameRoleName=Hero") && reported.get(0).endsWith("isCreate=false"));
		assertTrue(reported.get(1).endsWith("isCreate=true"));
		assertTrue(reported.get(2).endsWith("isCreate=false"));
	}

	@Test
	public void payCarriesOrderAndRoleAndIsUnpaid() {
		PayRequest request = new PayRequest();
		request.SetOrderId("order-7");
		request.SetCurrencyName("Diamond");
		request.SetCurrencyAmount(60);
		request.SetMoneyAmount(6);
		Accessor.Singleton().Pay(request);
		// The whole order and the start of the role must match, including the amount as 6.0 and
		// the order id in both cpOrderID and extrasParams.
		List<String> paid = Logs("QuickSDK", "pay order={goodsID=60, goodsName=Diamond, cpOrderID=order-7, count=60,"
				+ " amount=6.0, extrasParams=order-7} role={serverID=1, serverName=Zone 1, gameRoleName=Hero, gameRoleID=1001");
		assertEquals(1, paid.size());
		// The payment comes back unpaid, so the agent's failure line naming the order id is
		// expected.
		assertFalse(Logs("Debugger", "pay fail------order-7").isEmpty());
	}

	@Test
	public void backKeyExitsThroughSdkOrGame() {
		// With the exit dialog on, the back key must be consumed and the activity finish, logging
		// "exit success" once.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.isFinishing());
		assertEquals(1, Logs("TAG", "exit success").size());

		MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
		// With the dialog off the "exit success" count stays at 1, yet this second activity still
		// finishes; the shared flag is restored in finally.
		QuickSDK.getInstance().setShowExitDialog(false);
		try {
			assertTrue(second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			assertTrue(second.isFinishing());
			assertEquals(1, Logs("TAG", "exit success").size());
		} finally {
			QuickSDK.getInstance().setShowExitDialog(true);
		}
	}

	@Test
	public void gameCallsReachListener() {
		Accessor agent = Accessor.Singleton();
		// Checks the agent's fixed answers, then that each callback helper reaches the screen
		// through the listener.
		assertEquals("ytm", agent.AccountVariant());
		assertFalse(agent.SDKHasUpdateVoid());
		agent.GetUserInfo();
		assertEquals("onRefreshUserInfo", tvUserInfo.getText().toString());
		agent.ChargeCallBack(new ChargeData());
		assertEquals("onCharge", tvUserInfo.getText().toString());
		agent.PayCallBack(new PayData());
		assertEquals("onPay", tvUserInfo.getText().toString());
	}
}
