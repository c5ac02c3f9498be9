package com.pellalix.channelagent;

import com.pellalix.utility.Debugger;

/**
 * The agent when no channel is configured: no SDK stands behind it, so each request is only
 * logged.
 */
public class DefaultChannel extends Accessor {

	@Override
	public String AgentId() {
		return "default";
	}

	@Override
	public boolean SDKHasUpdateVoid() {
		return false;
	}

	@Override
	public void Init() {
		NotHandled("Init");
	}

	@Override
	public void Login() {
		NotHandled("Login");
	}

	@Override
	public void Logout() {
		NotHandled("Logout");
	}

	@Override
	public void Pay(PayRequest request) {
		NotHandled("Pay");
	}

	@Override
	public void Charge(String accountId, String serverId, int diamond) {
		NotHandled("Charge");
	}

	@Override
	public void OnUserInfoGet(UserInfo userInfo) {
		NotHandled("OnUserInfoGet");
	}

	private void NotHandled(String request) {
		Debugger.LogE("DefaultChannel: no channel handles " + request);
	}
}
