/*
 * Picks one channel agent for the whole app and gives every agent a common shape: lifecycle hooks,
 * login, pay and charge entry points, and final callbacks that forward results to a single
 * IEventListener. Singleton() builds the agent lazily from a configured class name and falls back
 * to DefaultChannel. Subclasses implement the abstract actions and call the *CallBack methods when
 * their SDK reports back. Results that arrive before SetEventListener has run are silently
 * dropped.
 */
package com.pellalix.channelagent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.pellalix.IActivityListener;
import com.pellalix.MainActivity;
import com.pellalix.utility.Debugger;

public abstract class Accessor extends IActivityListener {

	protected SdkInfo sdkInfo = new SdkInfo();
	private String deviceId = "";
	private static Accessor s_Singleton;
	private IEventListener eventListener;

	/**
	 * Each agent, DefaultChannel included, registers with MainActivity as soon as it is built, so
	 * its lifecycle overrides start firing without further setup.
	 */
	protected Accessor() {
		MainActivity.ListenActivityEvents(this);
	}

	/**
	 * Looks up the class name in manifest meta-data first, then in a string resource, both keyed
	 * "agent_class", and creates it through its no-argument constructor. Any exception is logged
	 * and leaves the field null, so DefaultChannel is used; this includes an unknown class or one
	 * that is not an Accessor subclass. Once set, the instance is reused and the lookup never
	 * repeats.
	 */
	public static Accessor Singleton() {
		if (s_Singleton == null) {
			try {
				String agentClassName = "";
				ApplicationInfo appInfo = getApplicationInfo(MainActivity.Get());
				{ // 第一步：从AndroidManifest.xml内读取
					if (appInfo != null && appInfo.metaData != null) {
						agentClassName = appInfo.metaData.getString("agent_class");
					}
				}

				if (agentClassName == null || agentClassName.isEmpty()) { // 第二步：从string xml内读取
					if (MainActivity.Get() != null && MainActivity.Get().getResources() != null) {
						String pkg = MainActivity.Get().getPackageName();
						int agentClassId = MainActivity.Get().getResources().getIdentifier("agent_class", "string", pkg);
						if (agentClassId != 0) {
							agentClassName = MainActivity.Get().getResources().getString(agentClassId);
						}
					}
				}

				if (agentClassName != null && !agentClassName.isEmpty()) { // 第三步：根据类名进行加载
					Class<?> agentClass = Class.forName(agentClassName);
					if (agentClass != null) {
						s_Singleton = (Accessor) agentClass.newInstance();
					}
				}

			} catch (Exception e) {
				Debugger.LogE(e.toString());
			}

			if (s_Singleton == null) {
				s_Singleton = new DefaultChannel();
			}
		}
		return s_Singleton;
	}

	/**
	 * Returns null instead of throwing when the context is null, has no package manager or name,
	 * or its package is not found. GET_META_DATA is needed, or metaData would stay unset for the
	 * lookup in Singleton.
	 */
	public static ApplicationInfo getApplicationInfo(Context ctx) {
		ApplicationInfo appInfo = null;
		PackageManager packageManager;
		String packageName;
		try {
			packageManager = ctx.getPackageManager();
			packageName = ctx.getPackageName();
			if (null == packageManager || null == packageName) {
				return appInfo;
			}
		} catch (RuntimeException e) {
			return appInfo;
		}
		try {
			appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
		} catch (final PackageManager.NameNotFoundException e) {
		}
		return appInfo;
	}

	public final void SetEventListener(IEventListener pListener) {
		eventListener = pListener;
	}

	public String AccountVariant() {
		return AgentId();
	}

	public abstract String AgentId();

	public abstract void Logout();

	public abstract void OnUserInfoGet(UserInfo userInfo);

	public abstract void Login();

	public abstract boolean SDKHasUpdateVoid();

	public abstract void Init();

	public abstract void Pay(PayRequest request);

	public SdkInfo GetSdkInfo() {
		return sdkInfo;
	}

	public void FacebookActive(String activeName) {

	}

	public void ConnectSdkGM() {

	}

	public void SdkShared(String eventName) {

	}

	public void SetSdkNotify(String eventName, boolean result) {

	}

	/**
	 * Unlike the other callbacks, onLogin runs on a new background thread rather than the
	 * caller's, and any exception it throws is only printed. The listener is read from the
	 * singleton when that thread runs.
	 */
	public final void LoginCallBack(final LoginData pData) {
		new Thread(new Runnable() {
			public void run() {
				try {
					if (Accessor.Singleton().eventListener != null) {
						Accessor.Singleton().eventListener.onLogin(pData);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	public void OnBehaviourTrigger(String triggerName) {

	}

	public abstract void Charge(String accountId, String serverId, int diamond);

	/**
	 * Hands the listener a newly built UserInfo on each call; nothing is kept here.
	 */
	public final void GetUserInfo() {
		UserInfo data = new UserInfo();
		if (eventListener != null) {
			eventListener.onRefreshUserInfo(data);
		}
	}

	public final void LogoutCallBack(final String pAgentId) {
		if (eventListener != null) {
			eventListener.onLogout(pAgentId);
		}
	}

	public final void ChargeCallBack(final ChargeData data) {
		if (eventListener != null) {
			eventListener.onCharge(data);
		}
	}

	public final void PayCallBack(final PayData data) {
		if (eventListener != null) {
			eventListener.onPay(data);
		}
	}

	public final void InitCallBack(String flag) {
		if (eventListener != null) {
			eventListener.onInit(flag);
		}
	}

	public final void doExit() {
		if (eventListener != null) {
			eventListener.onRequestExit();
		}
	}

	/**
	 * The default lets the back key go unhandled; agents return true once they take over exiting.
	 */
	protected boolean onExitPressed() {
		return false;
	}

	public void onCreate(Bundle savedInstanceState) {

	}

	public void onDestroyed() {

	}

	@Override
	public void onNewIntent(Intent intent) {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onRestart() {

	}

	public void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {

	}

	@Override
	public void onBackPressed() {

	}

	/**
	 * Final, so for every agent only KEYCODE_BACK reaches onExitPressed; all other keys return
	 * false.
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK ? onExitPressed() : false;
	}
}
