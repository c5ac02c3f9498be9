/*
 * Declares the activity callbacks that MainActivity passes on, one abstract method per event, so a
 * concrete listener must implement all of them even if it ignores most. Listeners register through
 * MainActivity.ListenActivityEvents and are called in the order they registered.
 */
package com.pellalix;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * The activity events that MainActivity hands to each registered listener.
 */
public abstract class IActivityListener {

	public abstract void onNewIntent(Intent intent);

	public abstract void onPause();

	public abstract void onResume();

	public abstract void onStart();

	public abstract void onStop();

	public abstract void onRestart();

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void onConfigurationChanged(Configuration newConfig);

	public abstract void onDestroy();

	public abstract void onRestoreInstanceState(Bundle savedInstanceState);

	public abstract void onBackPressed();

	/**
	 * Return true to consume the key.
	 */
	public abstract boolean onKeyDown(int keyCode, KeyEvent event);
}
