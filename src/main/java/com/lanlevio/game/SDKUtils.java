/*
 * Bridges the game's YZXSDK platform layer to the QuickSDK channel SDK through one shared
 * instance. init registers a platform init callback and an activity proxy. Only when the platform
 * reports init success does initSDK attach the channel notifiers and start the channel SDK, whose
 * results go back through YZXSDK.onResult, onLoginResult, onLogout and toExit. A channel login is
 * checked by the server through getChannelUserInfo before the platform receives a token. The
 * canLogin flag, shared by login and the login callbacks, blocks a second login until the first
 * one finishes; submit, exit and pay turn platform data into channel calls.
 */
package com.lanlevio.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.lanlevio.platfrom.core.ActivityProxyImlp;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.itf.YZXSDKInitCallback;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayOrderCallback;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.model.AuModul;
import com.lanlevio.platfrom.net.http.callback.JosnCallback;
import com.lanlevio.platfrom.verify.NTToken;
import com.lanlevio.platfrom.view.ui.YZXLoader;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class SDKUtils {
    /**
     * Guards against overlapping logins. login() sets it to false after starting a channel login.
     * It becomes true again on channel failure or cancel, on a server error, and 1500 ms after a
     * server reply.
     */
    private boolean canLogin = true;

    public static SDKUtils instance;
    /**
     * Lazily creates the single shared instance, checking again inside the class lock so two
     * threads racing here still build only one.
     */
    public static SDKUtils getInstance(){
        if(null == instance){
            synchronized(SDKUtils.class){
                if(null == instance){
                    instance = new SDKUtils();
                }
            }
        }
        return instance;
    }

    public Activity getActivity(){
        return YZXSDK.getInstance().getActivity();
    }

    /**
     * Must run before the platform finishes its own init, because initSDK is reached only through
     * the initSuc callback registered here.
     */
    public void init(){
        //设置初始化回调
        YZXSDK.setinitCallback(new YZXSDKInitCallback() {
            @Override
            public void initSuc() {
                //初始化渠道SDK
                initSDK();
            }
        });

        // Forwards each host activity lifecycle event and activity result to the channel SDK,
        // always passing the platform's current activity.
        YZXSDK.getInstance().registerActivity(new ActivityProxyImlp() {
            @Override
            public void onCreate() {
                Sdk.getInstance().onCreate(getActivity());
            }

            @Override
            public void onStart() {
                super.onStart();
                Sdk.getInstance().onStart(getActivity());
            }

            @Override
            public void onRestart() {
                super.onRestart();
                Sdk.getInstance().onRestart(getActivity());
            }

            @Override
            public void onPause() {
                super.onPause();
                Sdk.getInstance().onPause(getActivity());
            }

            @Override
            public void onResume() {
                super.onResume();
                Sdk.getInstance().onResume(getActivity());
            }

            @Override
            public void onStop() {
                super.onStop();
                Sdk.getInstance().onStop(getActivity());
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                Sdk.getInstance().onDestroy(getActivity());
            }

            @Override
            public void onNewIntent(Intent intent) {
                super.onNewIntent(intent);
                Sdk.getInstance().onNewIntent(intent);
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                Sdk.getInstance().onActivityResult(getActivity(),requestCode, resultCode,data);
            }
        });
    }

    /**
     * All notifiers are attached before Sdk.init at the end of this method, so the channel's init
     * result and any later login, logout, pay or exit event finds its handler in place.
     */
    private void initSDK() {
        //初始化渠道SDK
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                //初始化成功
                YZXSDK.getInstance().onResult(1);
            }

            @Override
            public void onFailed(String msg, String code) {
                //初始化失败
                YZXSDK.getInstance().onResult(2);
            }
        });

        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(final UserInfo userInfo) {
                //登录成功
                Map<String,Object> params = new HashMap<>();
                // The channel's token and UID, plus the channel type, are sent to the platform
                // server to be checked before the game sees any login.
                params.put("ctoken", userInfo.getToken());
                params.put("cuid", userInfo.getUID());
                params.put("cid", Extend.getInstance().getChannelType());
                // The loader stays on screen until the server replies, and both reply paths close
                // it.
                YZXLoader.showLoading(getActivity());
                YZXSDK.getInstance().getChannelUserInfo(params, new JosnCallback<AuModul>() {
                    @Override
                    public void onSuccess(AuModul auModul) {
                        YZXLoader.stopLoading();
                        // The flag is not cleared at once after a server reply, so login() keeps
                        // returning early for 1500 ms. new Handler() binds to the looper of the
                        // thread running this callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //重置登录权限
                                canLogin = true;
                            }
                        },1500);
                        // The server's answer is URL-decoded, then compared with "1". "1" gives
                        // the platform a token holding the channel UID. Any other value, such as
                        // "0", logs the channel user out, which reaches YZXSDK.onLogout through
                        // the logout notifier.
                        String data = URLDecoder.decode(auModul.getData().getData());
                        System.out.println("AuModul:"+data);
                        if(data.equals("1")){
                            NTToken token = new NTToken();
                            token.setSdkUserID(userInfo.getUID());
                            YZXSDK.getInstance().onLoginResult(token);
                        }else{
                            logout();
                        }
                    }
                    @Override
                    public void onFailure(Exception e) {
                        //重置登录权限
                        canLogin = true;
                        YZXLoader.stopLoading();
                        // A server error is reported as result 5, the same code used for a channel
                        // login failure or cancel.
                        YZXSDK.getInstance().onResult(5);
                    }
                });
            }
            // Channel failure and cancel both free the login guard before reporting, so the player
            // can try again at once.
            @Override
            public void onFailed(String msg, String code) {
                //重置登录权限
                canLogin = true;
                //登录失败
                YZXSDK.getInstance().onResult(5);
            }

            @Override
            public void onCancel() {
                //重置登录权限
                canLogin = true;
                //登录取消
                YZXSDK.getInstance().onResult(5);
            }
        });

        // 设置注销回调
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                //通知注销成功
                YZXSDK.getInstance().onLogout();
            }
            @Override
            public void onFailed(String msg, String code) {

            }
        });

        //注册切换账号回调
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            // A channel account switch is passed to the platform only as a logout. The new user's
            // info is not used, so the game must log in again through login().
            @Override
            public void onSuccess(UserInfo userInfo) {
                YZXSDK.getInstance().onLogout();
            }

            @Override
            public void onFailed(String msg, String code) {

            }

            @Override
            public void onCancel() {

            }
        });

        // 支付回调
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onCancel(String msg) {
                //支付取消
            }

            @Override
            public void onFailed(String msg, String extra, String code) {
                //支付失败
            }

            @Override
            public void onSuccess(String msg, String extra, String code) {
                //支付成功
            }
        });

        // 设置退出回调
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            // Reached after the channel's own exit dialog, opened by exit(), is confirmed.
            @Override
            public void onSuccess() {
                //最后退出游戏
                YZXSDK.getInstance().toExit();
            }

            @Override
            public void onFailed(String msg, String code) {

            }
        });

        // Each meta-data value loses its first character before use, so both must be non-null and
        // at least one character long, or substring throws. For example, a stored value "xAB" is
        // passed as "AB".
        Sdk.getInstance().init(getActivity(), YZXSDK.getInstance().getMetaData("Product_Code").substring(1), YZXSDK.getInstance().getMetaData("Product_Key").substring(1));
    }

    /**
     * A call made while a login is still in progress is silently ignored. The flag is cleared only
     * by the login notifier paths in initSDK.
     */
    public void login(){
        if(!canLogin) {
            return;
        }

        YZXSDK.getInstance().showToast("login");
        User.getInstance().login(getActivity());
        //防止短时间重复点击，导致重复登录请求
        canLogin = false;
    }

    public void logout(){
        // The result comes back asynchronously through the LogoutNotifier set in initSDK.
        User.getInstance().logout(getActivity());
    }

    /**
     * Role data always goes to the platform first. The channel copy is built from the same params,
     * with fixed values for fields the params do not carry.
     */
    public void submit(YZXAnalyticsParams dataParams){
        YZXSDK.getInstance().submitInfo(dataParams);

        GameRoleInfo info = new GameRoleInfo();
        //是 区服ID
        info.setServerID(dataParams.getServerid());
        //是 区服名称
        info.setServerName(dataParams.getServername());
        //是 角色名称
        info.setGameRoleName(dataParams.getRolename());
        //是 角色ID
        info.setGameRoleID(dataParams.getRoleid());
        //是 当前等级
        info.setGameUserLevel(dataParams.getRolelevel());
        //否 所属帮派
        info.setPartyName(dataParams.getPartyName());
        //否 帮派角色
        info.setPartyRoleName("0");
        //否 角色性别
        info.setGameRoleGender("");
        //否 角色职业
        info.setProfession("0");
        //否 游戏币余额
        info.setGameBalance(dataParams.getMoneyNum());
        //是 VIP等级
        info.setVipLevel(dataParams.getVip());
        //是 角色创建时间
        info.setRoleCreateTime("0");
        //否 帮派ID
        info.setPartyId("0");
        //否 角色战力
        info.setGameRolePower("0");
        //否 帮派角色
        info.setPartyRoleId("0");
        //否 职业id
        info.setProfessionId("0");
        //否 好友关系列表
        info.setFriendlist("0");


        // Only type "2" (passes true) and types "3" or "4" (pass false) update the channel's role
        // info. Any other type reaches only the platform.
        if(dataParams.getType().equals("2")){
            User.getInstance().setGameRoleInfo(getActivity(), info, true);
        }
        if(dataParams.getType().equals("3") || dataParams.getType().equals("4")){
            User.getInstance().setGameRoleInfo(getActivity(), info, false);
        }
    }

    public void switchAccount(){
    }

    public void exit(){
        // Either path ends in a platform exit. The channel dialog reaches YZXSDK.toExit through
        // the ExitNotifier.
        if(QuickSDK.getInstance().isShowExitDialog()){
            //由渠道SDK显示退出框
            Sdk.getInstance().exit(getActivity());
        }else{
            //使用游戏自己的退出界面
            YZXSDK.getInstance().toExitWithUI();
        }
    }

    /**
     * The platform creates the order first, with an empty extra-info map. Only in its order
     * callback is the channel payment started, using the params the platform hands back.
     */
    public void pay(YZXPayParams payParams){
        HashMap<String,Object> cporderinfo = new HashMap<>();
        YZXSDK.getInstance().onPayOrder(payParams, cporderinfo, new YZXPayOrderCallback() {
            @Override
            public void order(YZXPayParams params) {
                GameRoleInfo info = new GameRoleInfo();
                info.setServerID(params.getServerId());
                info.setServerName(params.getServerName());
                info.setGameRoleName(params.getRoleName());
                info.setGameRoleID(params.getRoleId());
                //设置用户等级
                info.setGameUserLevel(params.getRoleLevel()+"");
                //设置vip等级
                info.setVipLevel(params.getVip());
                //设置用户余额
                info.setGameBalance("0000");
                //角色创建时间
                info.setRoleCreateTime("0");
                //设置 partyName
                info.setPartyName(params.getPartyName());

                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setCpOrderID(params.onPayOrderID()); //游戏订单ID
                orderInfo.setGoodsName(params.getProductName()); //商品名字
                orderInfo.setCount(1); //购买商品的个数
                // For example, a price of 600 gives an amount of 6.
                orderInfo.setAmount(params.getPrice()/100); //金额，价格除以100
                orderInfo.setGoodsID(TextUtils.isEmpty(params.getGoodsid()) ? params.onPayOrderID(): params.getGoodsid()); //商品id，为空时使用订单ID
                // The platform order ID fills three fields at once: the CP order ID, the extras,
                // and the goods ID when none is given.
                orderInfo.setExtrasParams(params.onPayOrderID());

                // Outcomes arrive at the PayNotifier set in initSDK, whose callbacks do nothing
                // here.
                Payment.getInstance().pay(getActivity(), orderInfo, info);
            }
        });
    }
}
