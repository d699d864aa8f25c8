/* Stand-in for QuickSDK, the channel SDK. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User INSTANCE = new User();
    private int logins;

    public static User getInstance() {
        return INSTANCE;
    }

    /** Fails before a successful init; after it, signs in a guest made for this login. */
    public void login(Activity activity) {
        QuickSDK.log("login");
        QuickSDK sdk = QuickSDK.getInstance();
        // No login screen shows here, unlike QuickSDK, which shows the channel's own login.
        String uid = "guest" + (++logins);
        QuickSDK.answer(() -> {
            if (sdk.initialized) {
                sdk.loginNotifier.onSuccess(new UserInfo(uid, UUID.randomUUID().toString()));
            } else {
                sdk.loginNotifier.onFailed("not initialized", "-1");
            }
        });
    }

    public void logout(Activity activity) {
        QuickSDK.log("logout");
        QuickSDK.answer(() -> QuickSDK.getInstance().logoutNotifier.onSuccess());
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreate) {
        QuickSDK.log("setGameRoleInfo " + info + " newRole=" + isCreate);
    }
}
