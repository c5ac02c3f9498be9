// Stand-in for QuickSDK, which no registry serves: a plain replacement written from its callers.
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
