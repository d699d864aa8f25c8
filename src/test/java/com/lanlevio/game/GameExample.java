/*
 * Runs the game's SDK integration from start to finish under Robolectric. A splash activity asks
 * for permissions, the test grants them, then GameActivity starts and the shared SDKUtils
 * singleton logs in, submits role data, pays and exits. The channel and YZXSDK here post their
 * answers to the main looper, so idle() follows every step that waits on an answer. GameTest
 * reuses startGame and idle through static imports.
 */
package com.lanlevio.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.lanlevio.mfsdk.app.MfSplashActivity;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

/** The start: plays the game that calls SDKUtils, printing what the SDKs log. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /** Starts both SDKs and hands each lifecycle call on to YZXSDK. */
    public static class GameActivity extends Activity {
        /**
         * YZXSDK.init calls its static init callback and its registered activity proxy at once,
         * with no null check, so both must already be set when it runs; the SDKUtils init is
         * placed before it for that reason.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            SDKUtils.getInstance().init();
            YZXSDK.getInstance().init(this);
        }

        /**
         * Each override calls super first and then YZXSDK, which passes the call to its registered
         * ActivityProxyImlp. GameTest's lifecycleCallsReachTheChannel checks the order in which
         * the channel sees these calls.
         */
        @Override
        protected void onStart() {
            super.onStart();
            YZXSDK.getInstance().onStart();
        }

        @Override
        protected void onRestart() {
            super.onRestart();
            YZXSDK.getInstance().onRestart();
        }

        @Override
        protected void onResume() {
            super.onResume();
            YZXSDK.getInstance().onResume();
        }

        @Override
        protected void onPause() {
            super.onPause();
            YZXSDK.getInstance().onPause();
        }

        @Override
        protected void onStop() {
            super.onStop();
            YZXSDK.getInstance().onStop();
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            YZXSDK.getInstance().onDestroy();
        }

        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            YZXSDK.getInstance().onNewIntent(intent);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            YZXSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs every task already queued on the paused main looper that is due now. Answers the SDKs
     * have posted only reach the game's callbacks this way. Tasks scheduled for later stay queued
     * until the clock is moved on.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() drives create, start, post-create, resume and visible, so the whole
     * onCreate-to-onResume chain runs first. The idle then delivers the channel's init answer that
     * onCreate started.
     */
    static GameActivity startGame() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle();
        return game;
    }

    @Test
    public void play() {
        // Sends the log output to stdout, so a run shows what both SDKs log.
        ShadowLog.stream = System.out;
        // The idle lets the splash's posted work run. After it, the activity shadow holds the
        // permission request the splash made.
        MfSplashActivity splash = Robolectric.buildActivity(MfSplashActivity.class).setup().get();
        idle();
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        System.out.println(splash.getApplication().getClass().getSimpleName() + " asks code " + request.requestCode);
        // Granting through the application shadow and then replying with an all-zero result array
        // makes every permission look accepted, because 0 is PERMISSION_GRANTED.
        shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);

        GameActivity game = startGame();
        SDKUtils sdk = SDKUtils.getInstance();
        // The channel's login answer is posted, not delivered inline. The idle after it lets the
        // login finish before role data is sent.
        sdk.login();
        idle();

        // One object is sent twice. As type 2, GameTest expects the channel to receive it as a new
        // role. As type 1, it expects only YZXSDK to receive it.
        YZXAnalyticsParams role = new YZXAnalyticsParams();
        role.setRoleid("1001");
        role.setType("2");
        sdk.submit(role);
        role.setType("1");
        sdk.submit(role);

        // At this price GameTest's rule gives an amount of 6.0. The channel here logs the order
        // and answers "unpaid" through onFailed, so no purchase completes.
        YZXPayParams pay = new YZXPayParams();
        pay.setProductName("60 gems");
        pay.setPrice(600);
        sdk.pay(pay);
        idle();

        // After a successful init the channel's exit answers onSuccess, which is expected to
        // finish the activity, so this prints true.
        sdk.exit();
        idle();
        System.out.println("finishing: " + game.isFinishing());
    }
}
