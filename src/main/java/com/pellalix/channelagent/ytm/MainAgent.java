/*
 * Connects the app to QuickSDK as the "ytm" channel agent. onCreate registers notifier objects and
 * then starts SDK initialisation. The notifiers turn SDK results into the base class init, login
 * and logout callbacks that reach the game's listener. Login, logout, pay and role reports are run
 * on the UI thread through MainActivity, and each lifecycle event goes to the base hook first and
 * then to the SDK. Pay and role reports build role data from the UserInfo last passed to
 * OnUserInfoGet, so that must be supplied first.
 */
package com.pellalix.channelagent.ytm;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.pellalix.MainActivity;
import com.pellalix.channelagent.Accessor;
import com.pellalix.channelagent.LoginData;
import com.pellalix.channelagent.PayRequest;
import com.pellalix.channelagent.UserInfo;
import com.pellalix.utility.Debugger;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class MainAgent extends Accessor {

	private static final String TAG = "TAG";
	/**
	 * Set only through OnUserInfoGet and read by getGameRoleInfo on every pay and role report.
	 */
	private UserInfo userInfo;
	private String productCode = "YOUR_PRODUCT_CODE";
	private String productKey = "YOUR_PRODUCT_KEY";

	@Override
	public String AgentId() {
		return "ytm";
	}

	@Override
	public void Logout() {
		Log.e(TAG, "Logout----------------------");
		// The outcome arrives later at MyLogoutNotifier; nothing is returned here.
		MainActivity.Get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().logout(MainActivity.Get());
			}
		});
	}

	@Override
	public void OnUserInfoGet(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	@Override
	public void Login() {
		Log.e(TAG, "Login----------------------");
		// The outcome arrives later at MyLoginNotifier.
		MainActivity.Get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().login(MainActivity.Get());
			}
		});
	}

	@Override
	public boolean SDKHasUpdateVoid() {
		// 是否需要下拉更新包？
		return false;
	}

	@Override
	public void Init() {

	}

	@Override
	public void Charge(String accountId, String serverId, int diamond) {

	}

	/**
	 * Maps the request onto a QuickSDK order, where the currency amount serves as both goods ID
	 * and count. For example, 60 units gives goods ID "60" and count 60, and the order ID is sent
	 * as both the CP order ID and the extra parameters. Role data is built inside the UI-thread
	 * task at pay time.
	 */
	@Override
	public void Pay(PayRequest request) {
		Log.e(TAG, "Pay----------------------");
		Log.e(TAG, "currencyName = " + request.GetCurrencyName());
		final OrderInfo orderInfo = new OrderInfo();
		orderInfo.setGoodsID(String.valueOf(request.GetCurrencyAmount()));
		orderInfo.setGoodsName(request.GetCurrencyName());
		orderInfo.setCpOrderID(request.GetOrderId());
		orderInfo.setCount(request.GetCurrencyAmount());
		orderInfo.setAmount(request.GetMoneyAmount());
		orderInfo.setExtrasParams(request.GetOrderId());
		MainActivity.Get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Payment.getInstance().pay(MainActivity.Get(), orderInfo, getGameRoleInfo());
			}
		});
	}

	/**
	 * 按下返回键时退出
	 */
	@Override
	public boolean onExitPressed() {
		// Always reports the back key as handled, and the real choice is made later on the UI
		// thread. If the channel shows its own exit dialog, the SDK exit path ends in
		// MyExitNotifier.onSuccess. Otherwise the game's listener is asked through doExit.
		Log.e(TAG, "onExitPressed----------------------");
		MainActivity.Get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 判断渠道是否已经提供退出界面
				if (QuickSDK.getInstance().isShowExitDialog()) {
					Sdk.getInstance().exit(MainActivity.Get());// 退出游戏界面
				} else {
					Accessor.Singleton().doExit(); // 游戏自己的退出界面
				}
			}
		});
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.e(TAG, "onCreate----------------------");
		super.onCreate(savedInstanceState);
		Sdk.getInstance().onCreate(MainActivity.Get());
		// The notifiers are set before init on the last line, so the init result and later login,
		// pay and exit results have a receiver.
		QuickSDK.getInstance().setInitNotifier(new MyInitNotifier());
		QuickSDK.getInstance().setLoginNotifier(new MyLoginNotifier());
		QuickSDK.getInstance().setLogoutNotifier(new MyLogoutNotifier());
		QuickSDK.getInstance().setSwitchAccountNotifier(new MySwitchAccountNotifier());
		QuickSDK.getInstance().setPayNotifier(new MyPayNotifier());
		QuickSDK.getInstance().setExitNotifier(new MyExitNotifier());
		Sdk.getInstance().init(MainActivity.Get(), productCode, productKey);
	}

	@Override
	public void onStart() {
		Log.e(TAG, "onStart----------------------");

		super.onStart();
		Sdk.getInstance().onStart(MainActivity.Get());
	}

	@Override
	public void onRestart() {
		Log.e(TAG, "onRestart----------------------");

		super.onRestart();
		Sdk.getInstance().onRestart(MainActivity.Get());
	}

	@Override
	public void onPause() {
		Log.e(TAG, "onPause----------------------");
		super.onPause();
		Sdk.getInstance().onPause(MainActivity.Get());
	}

	@Override
	public void onResume() {
		Log.e(TAG, "onResume----------------------");
		super.onResume();
		Sdk.getInstance().onResume(MainActivity.Get());
	}

	@Override
	public void onStop() {
		Log.e(TAG, "onStop----------------------");
		super.onStop();
		Sdk.getInstance().onStop(MainActivity.Get());
	}

	@Override
	public void onDestroy() {

		Log.e(TAG, "onDestroy----------------------");
		super.onDestroy();
		Sdk.getInstance().onDestroy(MainActivity.Get());
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.e(TAG, "onNewIntent----------------------");
		super.onNewIntent(intent);
		// Unlike the other forwards, the SDK receives only the intent, not the activity.
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e(TAG, "onActivityResult----------------------");
		super.onActivityResult(requestCode, resultCode, data);
		Sdk.getInstance().onActivityResult(MainActivity.Get(), requestCode, resultCode, data);
	}

	class MyInitNotifier implements InitNotifier {
		@Override
		public void onSuccess() {
			Log.e(TAG, "init success----------------------");
			// Success is reported with flag "0". A failure only logs and never calls InitCallBack,
			// so the game gets no init result in that case.
			Accessor.Singleton().InitCallBack("0");
		}

		@Override
		public void onFailed(String s, String s1) {
			Log.e(TAG, "init fail----------------------");
			Log.e(TAG, "s = " + s);
			Log.e(TAG, "s1 = " + s1);
		}
	}

	/**
	 * Builds a new GameRoleInfo on each call, turning the numeric UserInfo fields into strings
	 * with String.valueOf. Party role ID and name, profession ID, gender and friend list are
	 * always sent as empty strings.
	 */
	private GameRoleInfo getGameRoleInfo() {
		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setServerID(String.valueOf(userInfo.GetZoneId())); // 区服ID
		gameRoleInfo.setServerName(userInfo.GetZoneName()); // 区服名称
		gameRoleInfo.setGameRoleName(userInfo.GetRoleName()); // 游戏角色名
		gameRoleInfo.setGameRoleID(String.valueOf(userInfo.GetRoleId())); // 游戏角色ID
		gameRoleInfo.setGameBalance(String.valueOf(userInfo.GetDiamond())); // 游戏余额
		gameRoleInfo.setVipLevel(String.valueOf(userInfo.GetVip())); // vip等级
		gameRoleInfo.setGameUserLevel(String.valueOf(userInfo.GetRoleLevel())); // 游戏角色等级
		gameRoleInfo.setPartyName(userInfo.GetPartyName()); // 帮派名称
		gameRoleInfo.setRoleCreateTime(userInfo.GetRoleCreateTime()); // 角色创建时间
		gameRoleInfo.setProfession(userInfo.GetProfession()); // 游戏角色职业名称
		gameRoleInfo.setPartyRoleId(""); // 游戏帮派角色ID
		gameRoleInfo.setPartyRoleName(""); // 游戏帮派角色名
		gameRoleInfo.setProfessionId(""); // 游戏角色职业ID
		gameRoleInfo.setGameRoleGender(""); // 游戏角色性别
		gameRoleInfo.setFriendlist(""); // 游戏角色好友关系列表
		return gameRoleInfo;
	}

	class MyLoginNotifier implements LoginNotifier {
		@Override
		public void onSuccess(com.quicksdk.entity.UserInfo userInfo) {
			Log.e(TAG, "login success----------------------");
			LoginData loginData = new LoginData();
			loginData.SetAccountId(userInfo.getUID());
			loginData.SetToken(userInfo.getToken());
			// Device clock in milliseconds at the moment the login succeeds.
			loginData.SetTimeStamp(String.valueOf(System.currentTimeMillis()));
			loginData.SetUserName(userInfo.getUserName());
			Debugger.LogE("Extend_ChannelType:" + Extend.getInstance().getChannelType());
			loginData.AddDynamicParams(String.valueOf(Extend.getInstance().getChannelType()));
			// Goes through LoginCallBack, so the game's onLogin runs on a background thread.
			Accessor.Singleton().LoginCallBack(loginData);
		}

		@Override
		public void onCancel() {
			Log.e(TAG, "login cancel----------------------");

		}

		@Override
		public void onFailed(String s, String s1) {
			Log.e(TAG, "login fail----------------------");
			Log.e(TAG, "s = " + s);
			Log.e(TAG, "s1 = " + s1);
			// A failed login reopens the login UI at once on the UI thread. Only success or cancel
			// ends the cycle.
			MainActivity.Get().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					User.getInstance().login(MainActivity.Get());
				}
			});
		}
	}

	class MyLogoutNotifier implements LogoutNotifier {
		@Override
		public void onSuccess() {
			Log.e(TAG, "logout success----------------------");
			// The id argument passed is "0".
			Accessor.Singleton().LogoutCallBack("0");
		}

		@Override
		public void onFailed(String s, String s1) {
			Log.e(TAG, "logout fail----------------------");
			Log.e(TAG, "s = " + s);
			Log.e(TAG, "s1 =" + s1);
		}
	}

	class MySwitchAccountNotifier implements SwitchAccountNotifier {

		@Override
		public void onSuccess(com.quicksdk.entity.UserInfo userInfo) {
			Log.e(TAG, "switchUser success----------------------");
			// A successful switch is reported to the game as a logout with "0", like
			// MyLogoutNotifier, and the new user's data is not passed on.
			Accessor.Singleton().LogoutCallBack("0");
		}

		@Override
		public void onCancel() {
			Log.e(TAG, "switchUser cancel----------------------");

		}

		@Override
		public void onFailed(String s, String s1) {
			Log.e(TAG, "switchUser fail----------------------");
			Debugger.LogE("switchUser fail------" + s);
			Debugger.LogE("switchUser fail------" + s1);

		}
	}

	class MyPayNotifier implements PayNotifier {

		@Override
		public void onSuccess(String s, String s1, String s2) {
			// Pay results are only logged; PayCallBack is never called from here.
			Log.e(TAG, "pay success----------------------");

		}

		@Override
		public void onCancel(String s) {
			Log.e(TAG, "pay cancel----------------------");

		}

		@Override
		public void onFailed(String s, String s1, String s2) {
			Log.e(TAG, "pay fail----------------------");
			Debugger.LogE("pay fail------" + s);
			Debugger.LogE("pay fail------" + s1);
			Debugger.LogE("pay fail------" + s2);
		}
	}

	class MyExitNotifier implements ExitNotifier {

		@Override
		public void onSuccess() {
			Log.e(TAG, "exit success----------------------");
			// Reached after Sdk.exit from onExitPressed; finishing MainActivity ends the main
			// screen.
			MainActivity.Get().finish();
		}

		@Override
		public void onFailed(String s, String s1) {
			Log.e(TAG, "exit fail----------------------");

		}
	}

	@Override
	public void OnBehaviourTrigger(String behaviour) {
		Log.e(TAG, "OnBehaviourTrigger----------------------");

		MainActivity.Get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// CreateRole reports with the last argument true. RoleLogin has no statements or
				// break and falls through to LevelUp, so both report with false. Any other name is
				// ignored.
				switch (behaviour) {
				case "CreateRole": { // 创建角色
					User.getInstance().setGameRoleInfo(MainActivity.Get(), getGameRoleInfo(), true);
				}
					break;
				case "RoleLogin": { // 角色登录
				}
				case "LevelUp": { // 升级
					User.getInstance().setGameRoleInfo(MainActivity.Get(), getGameRoleInfo(), false);
				}
					break;
				default:
					break;
				}
			}
		});
	}
}
