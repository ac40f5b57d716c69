/*
 * Runs one scripted session on Robolectric with all log output echoed to standard output: the logo
 * screen's permission request is answered with a grant, MainActivity starts from the intent that
 * follows, and then each feature is called once. Nothing is asserted, so the run passes unless a
 * call throws.
 */
package com.beldevia.scs3d;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.beldevia.scs3d.nearme.gamecenter.R;
import com.calretro.agent.AgentAdSdk;
import com.calretro.agent.AgentBase;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import locationserver.LocationServer;

/**
 * 在 Robolectric 上启动游戏：mvn -B test -Dtest=PlayGame
 * 先做宿主的事（启动 LogoActivity、玩家授权、进入 MainActivity），再代替 Unity 脚本调用各项功能，日志打印到控制台。
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {
    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        LogoActivity logo = Robolectric.setupActivity(LogoActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(GameTest.PERMISSIONS);
        Intent start = GameTest.answer(logo, PackageManager.PERMISSION_GRANTED);
        // Starting from the intent LogoActivity produced follows the same path as entering the
        // game.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // Lets delayed main-thread work such as the splash removal run before features are used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Started only after MainActivity exists, because location_url is read from its resources.
        HttpServer locationServer = LocationServer.start(main.getString(R.string.location_url));
        AgentBase.getInstance().requestPay(1);
        AgentAdSdk.getInstance().showVideoAd(1);
        AgentAdSdk.getInstance().showInsertAd(2);
        AgentAdSdk.getInstance().showBannerAd(3);
        AgentAdSdk.getInstance().closeBannerAd();
        AgentBase.getInstance().getCityInfo();
        // Gives the background city lookup time to reach the server before the server is stopped.
        Thread.sleep(1000);
        locationServer.stop(0);
        AgentBase.getInstance().exitApp();
    }
}
