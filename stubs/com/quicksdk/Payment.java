/* Stand-in for QuickSDK, the channel SDK. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment INSTANCE = new Payment();

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        // Every payment fails here, unlike QuickSDK, which opens channel payment.
        QuickSDK.log("pay " + orderInfo + " role " + roleInfo + ": unpaid");
        QuickSDK.answer(() -> QuickSDK.getInstance().payNotifier.onFailed("unpaid", orderInfo.toString(), "-1"));
    }
}
