/*
 * Holds one sign-in result as plain settable fields; each starts non-null (empty strings, empty
 * list), so getters return null only after a setter was given null. The time stamp and dynamic
 * params can be set or added but have no getter.
 */
package com.pellalix.channelagent;

import java.util.ArrayList;
import java.util.List;

/**
 * A signed-in account, as the agent hands it to the game.
 */
public class LoginData {

	private String accountId = "";
	private String token = "";
	private String timeStamp = "";
	private String userName = "";
	private List<String> dynamicParams = new ArrayList<String>();

	public String GetAccountId() {
		return accountId;
	}

	public void SetAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String GetToken() {
		return token;
	}

	public void SetToken(String token) {
		this.token = token;
	}

	public void SetTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String GetUserName() {
		return userName;
	}

	public void SetUserName(String userName) {
		this.userName = userName;
	}

	public void AddDynamicParams(String param) {
		dynamicParams.add(param);
	}
}
