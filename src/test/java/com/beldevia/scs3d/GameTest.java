/*
 * Robolectric tests that drive the app end to end: the logo screen's permission flow, the game
 * screen's splash and lifecycle, payment, exit, video, interstitial and banner ads, and the IP
 * city lookup against a local HTTP server. Results are read from toasts, started intents, window
 * views and ShadowLog lines, where each message to Unity appears under the tag Unity. Most tests
 * start through game(), which clears the log after setup, so only lines from the test body are
 * compared.
 */
package com.beldevia.scs3d;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.beldevia.scs3d.nearme.gamecenter.R;
import com.calretro.agent.AgentAdSdk;
import com.calretro.agent.AgentBase;
import com.calretro.location.GetIPLoction;
import com.calretro.location.LocationIPResult;
import com.nearme.game.sdk.GameCenterSDK;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import locationserver.LocationServer;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * The order matters, because answer pairs these names with the two result codes by position.
     */
    static final String[] PERMISSIONS = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE};

    // 像系统一样把玩家对权限请求的回答交给 activity，返回其后启动的界面
    static Intent answer(Activity activity, int result) {
        // Robolectric records the permission request as a started activity; taking it off the
        // queue here means the later call sees only what the activity starts in response.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(ACTION_REQUEST_PERMISSIONS, request.getAction());
        // Delivers the answer the way the system would, so the activity's permission handler sees
        // the same result code for both permissions.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result, result}));
        // Null when the activity started nothing in response.
        return shadowOf(activity).getNextStartedActivity();
    }

    // 日志：tag 为 null 时取全部
    private static String log(String tag) {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : tag == null ? ShadowLog.getLogs() : ShadowLog.getLogsForTag(tag)) {
            // Each message ends with a newline, so the expected strings end with \n too.
            sb.append(item.msg).append('\n');
        }
        return sb.toString();
    }

    private static String ad(String method, int id, String type, String msg) {
        // For example, ad("onInsertAdReady", 7, "INSERT_AD", "") gives
        // NativeCallBack.onInsertAdReady({"id":7,"type":"INSERT_AD","msg":""}) plus a newline.
        return "NativeCallBack." + method + "({\"id\":" + id + ",\"type\":\"" + type + "\",\"msg\":\"" + msg + "\"})\n";
    }

    private static MainActivity game() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // setupActivity runs create through resume, so clearing afterwards drops the startup lines
        // and keeps log("Unity") limited to calls made in the test.
        ShadowLog.clear();
        return activity;
    }

    @Test
    public void grantedPermissionsStartTheGame() {
        // With both permissions already held, LogoActivity starts MainActivity and finishes
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        LogoActivity activity = Robolectric.setupActivity(LogoActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingPermissionsAreRequestedAndAPlainDenialStartsTheGame() {
        LogoActivity activity = Robolectric.setupActivity(LogoActivity.class);
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(MainActivity.class.getName(), answer(activity, PERMISSION_DENIED).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void denialWithRationaleAsksAgain() {
        LogoActivity activity = Robolectric.setupActivity(LogoActivity.class);
        // This has to be set before answer, because the activity checks the rationale while it
        // handles the denial.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        assertEquals(ACTION_REQUEST_PERMISSIONS, answer(activity, PERMISSION_DENIED).getAction());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void gameScreenRemovesSplashAndHandsOnLifecycle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // The content view's first child is the Unity player view passed to setContentView.
        ViewGroup player = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        // Only create has run, so the splash is still the player's first child.
        assertEquals(R.id.splash_frame, player.getChildAt(0).getId());

        controller.start().resume().visible();
        // Advancing the main looper 500 ms lets posted and delayed main-thread work, such as the
        // splash removal, run before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, player.getChildCount());
        MainActivity.HideSplash(); // Unity 再调一次无害
        controller.pause().stop().destroy();
        // This test never clears the log, so the lifecycle lines from Statistics and the ad
        // manager's exit are still there.
        assertTrue(log(null).contains("Statistics onResume"));
        assertTrue(log(null).contains("Statistics onPause"));
        assertTrue(log("MobAdManager").contains("exit"));
    }

    @Test
    public void payForTwoGoods() {
        game();
        // The next pay code starts as unpaid, so good 1 fails; setting PAID affects only the
        // requestPay that follows.
        AgentBase.getInstance().requestPay(1);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        GameCenterSDK.setNextPayCode(GameCenterSDK.PAID);
        AgentBase.getInstance().requestPay(2);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Unity gets one onPayFinish per request, with status false for the failure and true for
        // the success.
        assertEquals("NativeCallBack.onPayFinish({\"id\":1,\"status\":false})\n"
                + "NativeCallBack.onPayFinish({\"id\":2,\"status\":true})\n", log("Unity"));
        // These are checked with contains because the same charge-request line also carries the
        // order id, which holds the current time.
        assertTrue(log(null).contains("60金币-gold_60, 6.0, CNY"));
        assertTrue(log(null).contains("300金币-gold_300, 30.0, CNY"));
    }

    @Test
    public void cancelledPay() {
        game();
        // 1004 makes payment fail with that code, which the app reports as a cancel.
        GameCenterSDK.setNextPayCode(1004);
        AgentBase.getInstance().requestPay(1);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals("NativeCallBack.onPayFinish({\"id\":1,\"status\":false})\n", log("Unity"));
        assertTrue(log(null).contains("onPayCancel [1]"));
    }

    @Test
    public void exit() {
        game();
        AgentBase.getInstance().exitApp();
        // The exit callback confirms at once, so onExitOk goes out with an empty message.
        assertEquals("NativeCallBack.onExitOk()\n", log("Unity"));
    }

    @Test
    public void videoAdPlaysThenReloads() {
        game();
        AgentAdSdk.getInstance().showVideoAd(5);
        AgentAdSdk.getInstance().showVideoAd(6);
        // The first show plays the loaded ad and reports start, complete (true) and close
        // (success); the ad is then no longer ready, so the second show only reports close with
        // "loading" under id 6.
        assertEquals(ad("onVideoAdPlayStart", 5, "VIDEO_AD", "") + ad("onVideoAdPlayComplete", 5, "VIDEO_AD", "true")
                + ad("onVideoAdClose", 5, "VIDEO_AD", "success") + ad("onVideoAdClose", 6, "VIDEO_AD", "loading"), log("Unity"));
    }

    @Test
    public void interstitialAd() {
        game();
        AgentAdSdk.getInstance().showInsertAd(7);
        // onInsertAdReady comes after the show, so a new load happens once the ad has been shown;
        // both report id 7.
        assertEquals(ad("onInsertAdShow", 7, "INSERT_AD", "true") + ad("onInsertAdReady", 7, "INSERT_AD", ""), log("Unity"));
    }

    @Test
    public void bannerShowsOnceAndCloses() {
        ShadowWindowManagerImpl window = Shadow.extract(game().getSystemService(Context.WINDOW_SERVICE));
        int before = window.getViews().size();
        AgentAdSdk.getInstance().showBannerAd(3);
        AgentAdSdk.getInstance().showBannerAd(3);
        // A second show while the banner is open adds no window, so the count rises by exactly
        // one.
        assertEquals(before + 1, window.getViews().size());
        AgentAdSdk.getInstance().closeBannerAd();
        AgentAdSdk.getInstance().closeBannerAd();
        // Closing twice removes only the one window.
        assertEquals(before, window.getViews().size());
    }

    @Test
    public void cityLookup() throws Exception {
        // The server binds to the host and port in location_url, so the app's lookups reach it.
        HttpServer server = LocationServer.start(game().getString(R.string.location_url));
        try {
            // Reset first, so the polling loop waits for a fresh answer.
            AgentBase.mCity = "";
            AgentBase.getInstance().getCityInfo();
            // The lookup runs on a worker thread; up to 100 polls of 50 ms allow about five
            // seconds.
            for (int i = 0; i < 100 && AgentBase.mCity.isEmpty(); i++) {
                Thread.sleep(50);
            }
            assertEquals("11 北京", AgentBase.mProvinceId + " " + AgentBase.mCity);

            BlockingQueue<LocationIPResult> results = new ArrayBlockingQueue<>(1);
            // results::add runs on the worker thread; the queue hands the result to the test
            // thread, and poll gives null if five seconds pass.
            GetIPLoction.getResult("203.0.113.9", results::add);
            LocationIPResult result = results.poll(5, TimeUnit.SECONDS);
            assertEquals("44 广州", result.getProvince_id() + " " + result.getCity_name());
        } finally {
            // Stopping frees the port for later runs.
            server.stop(0);
        }
    }
}
