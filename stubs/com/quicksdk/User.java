// Stand-in for QuickSDK, which no registry serves: a plain replacement written from its callers.
package com.quicksdk;

import java.util.UUID;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

/**
 * Sign-in with a user name alone: the name is the uid, and each sign-in gets a new token.
 */
public class User {

	private static final User instance = new User();
	private UserInfo signedIn;

	public static User getInstance() {
		return instance;
	}

	/**
	 * Shows a small sign-in dialog; its user-name field has the id android.R.id.edit.
	 */
	public void login(Activity activity) {
		final EditText name = new EditText(activity);
		name.setId(android.R.id.edit);
		new AlertDialog.Builder(activity).setTitle("Sign in").setView(name)
				.setPositiveButton("Login", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SignIn(name.getText().toString().trim());
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						QuickSDK.getInstance().loginNotifier.onCancel();
					}
				}).show();
	}

	private void SignIn(String userName) {
		if (userName.isEmpty()) {
			QuickSDK.getInstance().loginNotifier.onFailed("user name is empty", "");
			return;
		}
		UserInfo previous = signedIn;
		signedIn = new UserInfo(userName, UUID.randomUUID().toString(), userName);
		if (previous != null && !previous.getUID().equals(userName)) {
			QuickSDK.getInstance().switchAccountNotifier.onSuccess(signedIn);
		} else {
			QuickSDK.getInstance().loginNotifier.onSuccess(signedIn);
		}
	}

	public void logout(Activity activity) {
		if (signedIn == null) {
			QuickSDK.getInstance().logoutNotifier.onFailed("nobody is signed in", "");
			return;
		}
		signedIn = null;
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreate) {
		Log.i(QuickSDK.TAG, "setGameRoleInfo role=" + role + " isCreate=" + isCreate);
	}
}
