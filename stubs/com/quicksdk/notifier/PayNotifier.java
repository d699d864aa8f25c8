/* Stand-in for QuickSDK, the channel SDK. */
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String msg, String extra, String code);

    void onFailed(String msg, String extra, String code);

    void onCancel(String msg);
}
