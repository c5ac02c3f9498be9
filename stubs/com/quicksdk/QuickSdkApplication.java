// Stand-in for QuickSDK, which no registry serves: a plain replacement written from its callers.
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
