// Stand-in for QuickSDK, which no registry serves: a plain replacement written from its callers.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * Billing is not rebuilt: every order is logged and answered unpaid.
 */
public class Payment {

	private static final Payment instance = new Payment();

	public static Payment getInstance() {
		return instance;
	}

	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		Log.i(QuickSDK.TAG, "pay order=" + order + " role=" + role);
		QuickSDK.getInstance().payNotifier.onFailed(order.getCpOrderID(), "unpaid: the stand-in has no billing", "");
	}
}
