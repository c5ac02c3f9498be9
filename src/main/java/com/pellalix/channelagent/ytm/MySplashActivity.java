/*
 * Splash screen built on QuickSDK's splash activity that shows a white background. When the splash
 * ends, it starts MainActivity and finishes itself, so the back key does not return to the splash.
 */
package com.pellalix.channelagent.ytm;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import com.pellalix.MainActivity;
import com.quicksdk.QuickSdkSplashActivity;

public class MySplashActivity extends QuickSdkSplashActivity {
    /**
     * 获取背景色
     */
    @Override
    public int getBackgroundColor() {
        Log.e(TAG, "getBackgroundColor-----------------");
        return Color.WHITE;
    }

    /**
     * 启动图结束后，切换到主Activity
     */
    @Override
    public void onSplashStop() {
        Log.e(TAG, "onSplashStop-----------------");
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
