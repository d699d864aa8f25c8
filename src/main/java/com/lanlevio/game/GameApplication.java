/*
 * Application class that runs QuickSDK's own startup when the app is created.
 */
package com.lanlevio.game;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication{
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
