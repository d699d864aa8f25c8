/* Stand-in for QuickSDK, the channel SDK. */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

public class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String productCode, String productKey) {
        QuickSDK.log("init productCode=" + productCode + " productKey=" + productKey);
        QuickSDK sdk = QuickSDK.getInstance();
        QuickSDK.answer(() -> {
            sdk.initialized = !TextUtils.isEmpty(productCode) && !TextUtils.isEmpty(productKey);
            if (sdk.initialized) {
                sdk.initNotifier.onSuccess();
            } else {
                sdk.initNotifier.onFailed("empty product code or key", "-1");
            }
        });
    }

    /** The channel's exit dialog, confirmed at once. */
    public void exit(Activity activity) {
        QuickSDK.log("exit");
        QuickSDK.answer(() -> QuickSDK.getInstance().exitNotifier.onSuccess());
    }

    public void onCreate(Activity activity) {
        QuickSDK.log("onCreate");
    }

    public void onStart(Activity activity) {
        QuickSDK.log("onStart");
    }

    public void onRestart(Activity activity) {
        QuickSDK.log("onRestart");
    }

    public void onPause(Activity activity) {
        QuickSDK.log("onPause");
    }

    public void onResume(Activity activity) {
        QuickSDK.log("onResume");
    }

    public void onStop(Activity activity) {
        QuickSDK.log("onStop");
    }

    public void onDestroy(Activity activity) {
        QuickSDK.log("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        QuickSDK.log("onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        QuickSDK.log("onActivityResult");
    }
}
