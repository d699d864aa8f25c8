/* Stand-in for the YZX platform SDK and its server. */
package com.lanlevio.platfrom.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lanlevio.platfrom.core.itf.YZXSDKInitCallback;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayOrderCallback;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.model.AuModul;
import com.lanlevio.platfrom.net.http.callback.JosnCallback;
import com.lanlevio.platfrom.verify.NTToken;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The game calls init in its activity's onCreate and hands on each later lifecycle call. */
public class YZXSDK {
    private static final String TAG = "YZXSDK";
    private static final YZXSDK INSTANCE = new YZXSDK();
    private static YZXSDKInitCallback initCallback;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Activity activity;
    private ActivityProxyImlp proxy;

    public static YZXSDK getInstance() {
        return INSTANCE;
    }

    public static void setinitCallback(YZXSDKInitCallback callback) {
        initCallback = callback;
    }

    public void registerActivity(ActivityProxyImlp activityProxy) {
        proxy = activityProxy;
    }

    public Activity getActivity() {
        return activity;
    }

    public void init(Activity gameActivity) {
        activity = gameActivity;
        initCallback.initSuc();
        proxy.onCreate();
    }

    public void onStart() {
        proxy.onStart();
    }

    public void onRestart() {
        proxy.onRestart();
    }

    public void onPause() {
        proxy.onPause();
    }

    public void onResume() {
        proxy.onResume();
    }

    public void onStop() {
        proxy.onStop();
    }

    public void onDestroy() {
        proxy.onDestroy();
    }

    public void onNewIntent(Intent intent) {
        proxy.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        proxy.onActivityResult(requestCode, resultCode, data);
    }

    public String getMetaData(String key) {
        try {
            return activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public void onResult(int code) {
        Log.i(TAG, "onResult " + code);
    }

    public void onLoginResult(NTToken token) {
        Log.i(TAG, "onLoginResult sdkUserID=" + token.getSdkUserID());
    }

    public void onLogout() {
        Log.i(TAG, "onLogout");
    }

    public void submitInfo(YZXAnalyticsParams params) {
        Log.i(TAG, "submitInfo type=" + params.getType() + " roleid=" + params.getRoleid());
    }

    public void getChannelUserInfo(Map<String, Object> params, JosnCallback<AuModul> callback) {
        Log.i(TAG, "getChannelUserInfo " + params);
        boolean verified = !TextUtils.isEmpty((String) params.get("ctoken")) && !TextUtils.isEmpty((String) params.get("cuid"));
        String verdict = URLEncoder.encode(verified ? "1" : "0", StandardCharsets.UTF_8);
        main.post(() -> callback.onSuccess(new AuModul(verdict)));
    }

    public void onPayOrder(YZXPayParams params, HashMap<String, Object> extra, YZXPayOrderCallback callback) {
        params.setOrderID(UUID.randomUUID().toString());
        Log.i(TAG, "onPayOrder orderID=" + params.onPayOrderID());
        main.post(() -> callback.order(params));
    }

    public void toExit() {
        Log.i(TAG, "toExit");
        activity.finish();
    }

    public void toExitWithUI() {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> toExit())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
