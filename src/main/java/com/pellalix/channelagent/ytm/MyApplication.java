/*
 * Application class that only runs QuickSDK's base application startup.
 */
package com.pellalix.channelagent.ytm;

import com.quicksdk.QuickSdkApplication;

public class MyApplication extends QuickSdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
