/*
 * Runs a sample game screen. onCreate fills in a fixed role, makes this activity the agent
 * singleton's event listener, and binds four buttons to login, logout, role report and a fixed
 * purchase. The agent's reports arrive in the IEventListener methods, which only write a line of
 * text through Show, except onRequestExit, which finishes the activity. Lifecycle overrides call
 * super and then pass the event to each listener in the static s_Listeners list; onBackPressed
 * tells listeners before super, and onSaveInstanceState goes to the agent rather than the
 * listeners.
 */
package com.pellalix;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.pellalix.channelagent.Accessor;
import com.pellalix.channelagent.ChargeData;
import com.pellalix.channelagent.IEventListener;
import com.pellalix.channelagent.LoginData;
import com.pellalix.channelagent.PayData;
import com.pellalix.channelagent.PayRequest;
import com.pellalix.channelagent.UserInfo;
import com.pellalix.channelagent.ytm.R;

/**
 * The game's screen. Hands each activity event to every registered listener and drives the agent
 * as the game would.
 */
public class MainActivity extends Activity implements IEventListener {

	/**
	 * Set in onCreate and never cleared, so Get() returns null before the first onCreate and still
	 * returns the last created activity after it is destroyed.
	 */
	private static MainActivity s_Instance;
	/**
	 * Static, so registrations outlive any one activity instance; nothing removes entries, and a
	 * listener added twice hears each event twice.
	 */
	private static final List<IActivityListener> s_Listeners = new ArrayList<IActivityListener>();
	/**
	 * One role object, reused rather than rebuilt on each report button press.
	 */
	private final UserInfo userInfo = new UserInfo();
	private TextView tvUserInfo;

	public static MainActivity Get() {
		return s_Instance;
	}

	public static void ListenActivityEvents(IActivityListener listener) {
		s_Listeners.add(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		s_Instance = this;
		setContentView(R.layout.activity_main);
		tvUserInfo = findViewById(R.id.tv_userInfo);
		// The tests expect these values (zone 1, role 1001 "Hero", level 1) in the reported role
		// and pay log lines.
		userInfo.SetZoneId(1);
		userInfo.SetZoneName("Zone 1");
		userInfo.SetRoleId(1001);
		userInfo.SetRoleName("Hero");
		userInfo.SetRoleLevel(1);

		// The listener is set before onCreate reaches the agent, so a report the agent makes from
		// its start-up can already reach onInit; the tests expect "init 0" on screen once setup
		// ends.
		Accessor.Singleton().SetEventListener(this);
		Accessor.Singleton().onCreate(savedInstanceState);
		// MainAgent's Pay needs a role, so the agent has one from the start.
		Accessor.Singleton().OnUserInfoGet(userInfo);

		findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Accessor.Singleton().Login();
			}
		});
		findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Accessor.Singleton().Logout();
			}
		});
		findViewById(R.id.btn_uploadUserInfo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The role is handed over first and the event named second; in the tests this
				// press yields one role report, containing "Hero" and marked not created.
				Accessor.Singleton().OnUserInfoGet(userInfo);
				Accessor.Singleton().OnBehaviourTrigger("RoleLogin");
			}
		});
		findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PayRequest request = new PayRequest();
				// A fresh random UUID per press gives each purchase its own order id; the tests'
				// pay log shows such an id as both cpOrderID and extrasParams.
				request.SetOrderId(UUID.randomUUID().toString());
				// 60 units of "Diamond" for a money amount of 6; the tests' pay log shows these as
				// goodsID=60, count=60 and amount=6.0.
				request.SetCurrencyName("Diamond");
				request.SetCurrencyAmount(60);
				request.SetMoneyAmount(6);
				Accessor.Singleton().Pay(request);
			}
		});
	}

	/**
	 * Shows an agent event on the screen; events may arrive on any thread.
	 */
	private void Show(final String text) {
		// runOnUiThread runs the update at once when already on the UI thread and otherwise posts
		// it, so the text can change after the callback has returned.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				tvUserInfo.setText(text);
			}
		});
	}

	@Override
	public void onLogin(LoginData data) {
		// Fields are joined by single spaces; the tests expect "login amy amy " because account id
		// and user name both equal the entered name, followed by the token.
		Show("login " + data.GetAccountId() + " " + data.GetUserName() + " " + data.GetToken());
	}

	@Override
	public void onRefreshUserInfo(UserInfo data) {
		Show("onRefreshUserInfo");
	}

	@Override
	public void onLogout(String agentId) {
		Show("logout " + agentId);
	}

	@Override
	public void onCharge(ChargeData data) {
		Show("onCharge");
	}

	@Override
	public void onPay(PayData data) {
		Show("onPay");
	}

	@Override
	public void onInit(String flag) {
		Show("init " + flag);
	}

	@Override
	public void onRequestExit() {
		// Unlike the other callbacks this one acts instead of displaying; the back-key test
		// expects the activity to be finishing afterwards.
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A listener must not register another listener from inside a callback: the for-each
		// iterator over the ArrayList would throw ConcurrentModificationException.
		for (IActivityListener listener : s_Listeners) {
			listener.onNewIntent(intent);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (IActivityListener listener : s_Listeners) {
			listener.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (IActivityListener listener : s_Listeners) {
			listener.onResume();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		for (IActivityListener listener : s_Listeners) {
			listener.onStart();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		for (IActivityListener listener : s_Listeners) {
			listener.onStop();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		for (IActivityListener listener : s_Listeners) {
			listener.onRestart();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (IActivityListener listener : s_Listeners) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		for (IActivityListener listener : s_Listeners) {
			listener.onConfigurationChanged(newConfig);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (IActivityListener listener : s_Listeners) {
			listener.onDestroy();
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		for (IActivityListener listener : s_Listeners) {
			listener.onRestoreInstanceState(savedInstanceState);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the agent sees the save; listeners have no onSaveInstanceState, just the restore
		// counterpart.
		Accessor.Singleton().onSaveInstanceState(outState);
	}

	@Override
	public void onBackPressed() {
		// Listeners hear the press before super's default handling runs, and cannot stop it, since
		// their method returns nothing.
		for (IActivityListener listener : s_Listeners) {
			listener.onBackPressed();
		}
		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every listener is asked even after one consumes the key, because |= does not
		// short-circuit; super runs only when none consumed it. Example: listeners returning false
		// then true give consumed true, and super is skipped.
		boolean consumed = false;
		for (IActivityListener listener : s_Listeners) {
			consumed |= listener.onKeyDown(keyCode, event);
		}
		return consumed || super.onKeyDown(keyCode, event);
	}
}
