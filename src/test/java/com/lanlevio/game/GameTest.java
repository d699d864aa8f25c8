/*
 * Checks each SDKUtils operation against what the channel and YZXSDK log or do: the splash
 * permission flow, channel init, login, logout, role data, payment, exit and lifecycle forwarding.
 * Each test starts a GameActivity through GameExample.startGame and reads ShadowLog through
 * logs(). startGameWithBadCode changes the package meta-data before a start so that the channel's
 * init fails. YZXSDK keeps only the activity from the latest init, so in a test that starts two
 * games, later SDK calls act on the second one.
 */
package com.lanlevio.game;

import static com.lanlevio.game.GameExample.idle;
import static com.lanlevio.game.GameExample.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.lanlevio.game.GameExample.GameActivity;
import com.lanlevio.mfsdk.app.MfSplashActivity;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Counts onMfSplashStop calls, so a test can see when and how often the splash goes on.
     */
    public static class Splash extends MfSplashActivity {
        int stops;

        @Override
        public void onMfSplashStop() {
            stops++;
        }
    }

    private final SDKUtils sdk = SDKUtils.getInstance();

    /**
     * Messages logged under tag that begin with prefix, in logging order. A short prefix matches
     * widely: "on" under QuickSDK matches every lifecycle line but neither "init" nor "login".
     */
    private static List<String> logs(String tag, String prefix) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith(prefix)).toList();
    }

    /** The channel refuses the empty code that "x" becomes. */
    private static GameActivity startGameWithBadCode() {
        // The edited meta-data stays in place for the rest of the test, so every later start in
        // the same test also reads "x".
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.lanlevio.game").applicationInfo.metaData
                .putString("Product_Code", "x");
        return startGame();
    }

    @Test
    public void splashAsksPermissionsThenGoesOnWhetherDeniedOrGranted() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertTrue(splash.getApplication() instanceof GameApplication);
        idle();
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The splash must not go on before the permission answer arrives, so the count is still 0
        // here.
        assertEquals(1000, request.requestCode);
        assertEquals(0, splash.stops);
        int[] results = new int[request.requestedPermissions.length];
        // -1 is PERMISSION_DENIED, so the second requested permission is refused, and the splash
        // is still expected to go on. This line needs at least two requested permissions, or it
        // throws.
        results[1] = -1;
        splash.onRequestPermissionsResult(1000, request.requestedPermissions, results);
        assertEquals(1, splash.stops);

        shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(1000, request.requestedPermissions, new int[results.length]);
        assertEquals(2, splash.stops);
        // The new splash is made while the earlier grants still hold and SYSTEM_ALERT_WINDOW is
        // denied. It is expected to go on after one idle, with no permission answer given.
        shadowOf(splash.getApplication()).denyPermissions("android.permission.SYSTEM_ALERT_WINDOW");
        Splash granted = Robolectric.buildActivity(Splash.class).setup().get();
        idle();
        assertEquals(1, granted.stops);
    }

    @Test
    public void channelInitGetsMetaDataLessFirstCharacterAndReportsTheResult() {
        startGame();
        assertEquals(List.of("init productCode=GAME-CODE productKey=GAME-KEY"), logs("QuickSDK", "init"));
        // Each start idles, so each init result is logged before the next start: 1 follows the
        // valid codes and 2 follows the refused one.
        startGameWithBadCode();
        assertEquals(List.of("onResult 1", "onResult 2"), logs("YZXSDK", "onResult"));
    }

    @Test
    public void loginTakesTheVerifiedChannelUidAndGuardsRepeats() {
        startGame();
        // Two logins in a row are expected to reach the channel only once.
        sdk.login();
        sdk.login();
        idle();
        assertEquals(1, logs("QuickSDK", "login").size());
        // Takes the cuid value out of the logged parameter map. For example, "{ctoken=…,
        // cuid=guest1}" gives guest1, which must come back as the sdkUserID.
        String uid = logs("YZXSDK", "getChannelUserInfo").get(0).replaceAll(".*cuid=(\\w+).*", "$1");
        assertEquals(List.of("onLoginResult sdkUserID=" + uid), logs("YZXSDK", "onLoginResult"));
        // A login after a successful one is expected not to reach the channel.
        sdk.login();
        assertEquals(1, logs("QuickSDK", "login").size());

        // Moves the main looper clock on by 1.5 seconds and runs whatever falls due. The later
        // login asserts expect the channel to be reached again after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        startGameWithBadCode();
        // The channel never initialised, so it answers onFailed, and YZXSDK is expected to report
        // 5.
        sdk.login();
        idle();
        assertEquals(List.of("onResult 1", "onResult 2", "onResult 5"), logs("YZXSDK", "onResult"));
        // A failed login does not block a retry: the channel count rises to 3.
        sdk.login();
        assertEquals(3, logs("QuickSDK", "login").size());
    }

    @Test
    public void logoutReachesYzx() {
        startGame();
        sdk.logout();
        idle();
        assertEquals(List.of("onLogout"), logs("YZXSDK", "onLogout"));
    }

    @Test
    public void roleDataGoesToYzxAlwaysAndToTheChannelForTypes2To4() {
        startGame();
        YZXAnalyticsParams role = new YZXAnalyticsParams();
        for (String type : new String[] {"1", "2", "3", "4"}) {
            role.setType(type);
            role.setRoleid("role" + type);
            sdk.submit(role);
        }
        assertEquals(4, logs("YZXSDK", "submitInfo").size());
        // Rewrites each line, for example "{…, gameRoleID=role2, …} newRole=true", to "role2
        // true". Type 1 must not reach the channel at all, and only type 2 counts as a new role.
        assertEquals(List.of("role2 true", "role3 false", "role4 false"), logs("QuickSDK", "setGameRoleInfo")
                .stream().map(msg -> msg.replaceAll(".*gameRoleID=(\\w+).* newRole=", "$1 ")).toList());
    }

    @Test
    public void paymentSendsTheOrderToTheChannel() {
        startGame();
        YZXPayParams order = new YZXPayParams();
        order.setProductName("gems");
        // The test expects 650 to arrive as amount=6.0, so the 50 below a whole unit is dropped.
        order.setPrice(650);
        sdk.pay(order);
        idle();
        // The order ID YZXSDK assigned is expected in cpOrderID and extrasParams, and also in
        // goodsID while no goods ID is set.
        String id = order.onPayOrderID();
        assertTrue(logs("QuickSDK", "pay").get(0).matches("pay \\{cpOrderID=" + id
                + ", goodsName=gems, count=1, amount=6.0, goodsID=" + id + ", extrasParams=" + id + "}.*: unpaid"));
        // The same object is reused. Once a goods ID is set, it replaces the order ID in goodsID.
        order.setGoodsid("g1");
        sdk.pay(order);
        idle();
        assertTrue(logs("QuickSDK", "pay").get(1).contains("goodsID=g1"));
    }

    @Test
    public void exitFinishesThroughTheChannelOrTheGamesOwnDialog() {
        GameActivity game = startGame();
        sdk.exit();
        idle();
        assertTrue(game.isFinishing());

        // With the channel not initialised, isShowExitDialog is false. Exit is then expected to
        // show a confirmation dialog and not finish.
        GameActivity uninitialized = startGameWithBadCode();
        sdk.exit();
        idle();
        assertFalse(uninitialized.isFinishing());
        // Only the positive button leads to toExit, which finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(uninitialized.isFinishing());
    }

    @Test
    public void lifecycleCallsReachTheChannel() {
        // Robolectric's restart() calls onRestart and then onStart, with no resume after it. That
        // is why the expected list ends onRestart, onStart, onDestroy.
        Robolectric.buildActivity(GameActivity.class).setup().pause().stop().restart().destroy();
        assertEquals(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
                "onDestroy"), logs("QuickSDK", "on"));
    }
}
