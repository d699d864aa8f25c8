/* Stand-in for QuickSDK, the channel SDK. */
package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class QuickSdkSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View splash = new View(this);
        splash.setBackgroundColor(getBackgroundColor());
        setContentView(splash);
        QuickSDK.answer(this::onSplashStop);
    }

    public abstract int getBackgroundColor();

    public abstract void onSplashStop();
}
