package com.pellalix.channelagent;

/**
 * The game's side of the agent: what the agent reports back.
 */
public interface IEventListener {

	void onLogin(LoginData data);

	void onRefreshUserInfo(UserInfo data);

	void onLogout(String agentId);

	void onCharge(ChargeData data);

	void onPay(PayData data);

	void onInit(String flag);

	void onRequestExit();
}
