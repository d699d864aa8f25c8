/* Stand-in for QuickSDK, the channel SDK. */
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String msg, String code);
}
