/*
 * Splash screen built on QuickSDK's splash activity with a white background. When the splash
 * stops, it asks for a fixed set of runtime permissions when both the app's target and the device
 * are at API 23 or higher, with EasyPermissions handling the request. It then continues to
 * onMfSplashStop at once, after a full grant, or after any denial.
 */
package com.lanlevio.mfsdk.app;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import com.quicksdk.QuickSdkSplashActivity;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MfSplashActivity extends QuickSdkSplashActivity  implements EasyPermissions.PermissionCallbacks{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getBackgroundColor() {
        // 设置 splash 背景颜色
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {

        // Runtime permission prompts exist only from Android 6.0 (API 23), and apps targeting
        // below it get permissions at install. So permissions are requested only when both the
        // target and the running device are at 23 or higher; otherwise startup goes straight on.
        if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requirePermissions();
            } else {
                onMfSplashStop();
            }
        } else {
            onMfSplashStop();
        }

    }

    private static final int PERMISSIONS_REQUEST_CODE = 1000;
    /**
     * EasyPermissions runs this method again once every permission asked with this request code is
     * granted. At that point hasPermissions is true and startup continues.
     */
    @AfterPermissionGranted(PERMISSIONS_REQUEST_CODE)
    private void requirePermissions() {
        String[] perms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.SEND_SMS,Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            onMfSplashStop();
        } else {
            // 请求所需权限
            EasyPermissions.requestPermissions(this, "\u6e38\u620f\u9700\u8981\u4e00\u4e9b\u6743\u9650\u624d\u80fd\u6b63\u5e38\u8fd0\u884c,\u7ed9\u60a8\u5e26\u6765\u66f4\u597d\u7684\u6e38\u620f\u4f53\u9a8c", PERMISSIONS_REQUEST_CODE, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // A full grant goes on through requirePermissions and any denial through
        // onPermissionsDenied, so refusing permissions never blocks startup.
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Refusing even one permission continues startup the same way a grant does.
        onMfSplashStop();
    }

    public void onMfSplashStop(){

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);

        // Hands the system's result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the method annotated with the matching request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
