/*
 * Drives the ad SDK: it starts the SDK, preloads a rewarded video, and shows banner, interstitial
 * or video ads on request, reporting each outcome to the game through NativeCallBack. It reads
 * AgentBase.mActivity, so initAdSdk must run after initBase has stored the activity. Each show
 * method first records the requesting ad id and type with NativeCallBack.setAdId, then loads or
 * plays the ad. The ad objects and the banner container are static and shared through the instance
 * from getInstance.
 */
package com.calretro.agent;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.oppo.mobad.api.InitParams;
import com.oppo.mobad.api.MobAdManager;
import com.oppo.mobad.api.ad.InterstitialAd;
import com.oppo.mobad.api.ad.RewardVideoAd;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.RewardVideoAdParams;
import com.calretro.config.ADType;
import com.calretro.listener.NativeCallBack;
import com.calretro.log.LogUtils;

public class AgentAdSdk extends AgentBase {
    private static AgentAdSdk mInstance;

    public static AgentAdSdk getInstance() {
        if (mInstance == null) {
            mInstance = new AgentAdSdk();
        }
        return mInstance;
    }

    /**
     * 广告视频对象
     */
    private static RewardVideoAd mRewardVideoAd;

    // 横幅广告容器，添加到WindowManager上显示
    private static RelativeLayout mAdContainer;
    private static ViewManager mWindowManager;
    private static InterstitialAd mInterstitialAd;

    public void initAdSdk() {
        // 初始化广告SDK并预加载视频广告
        InitParams initParams = new InitParams.Builder()
                .setDebug(false)
                .build();
        // The SDK is initialised with the activity before any ad object is created. loadVideoAd
        // then starts fetching at once, so a video may be ready by the first showVideoAd.
        MobAdManager.getInstance().init(mActivity, "30090596", initParams);
        loadVideoAd();
    }

    /**
     * Turns video SDK events into game callbacks. A reward reports completion and then close
     * "success", a close reports "fail", and load or play errors pass on the SDK message as a
     * failure.
     */
    private IRewardVideoAdListener videoAdListener = new IRewardVideoAdListener() {
        /*
         * 广告加载成功
         */
        @Override
        public void onAdSuccess() {

        }

        /*
         * 广告加载失败
         * @param msg  错误信息
         */
        @Override
        public void onAdFailed(String msg) {
            NativeCallBack.onVideoAdFailed(msg);
        }

        /*
         * 激励视频素材播放开始
         */
        @Override
        public void onVideoPlayStart() {
            NativeCallBack.onVideoAdPlayStart();
        }

        /*
         * 激励视频素材播放结束，发放奖励
         */
        @Override
        public void onReward(Object... objects) {
            NativeCallBack.onVideoAdPlayComplete("true");
            NativeCallBack.onVideoAdClose("success");
        }

        /*
         * 激励视频素材播放完成
         */
        @Override
        public void onVideoPlayComplete() {

        }

        /*
         * 激励视频素材播放出错
         * @param msg
         */
        @Override
        public void onVideoPlayError(String msg) {
            NativeCallBack.onVideoAdFailed(msg);
        }

        /*
         * 激励视频素材播放关闭
         */
        @Override
        public void onVideoPlayClose(long l) {
            // Every close reports "fail". The reward is signalled only through onReward.
            NativeCallBack.onVideoAdClose("fail");
        }

        /*
         * 激励视频落地页打开
         */
        @Override
        public void onLandingPageOpen() {

        }

        /*
         * 激励视频落地页关闭
         */
        @Override
        public void onLandingPageClose() {

        }

        /*
         * 激励视频点击事件
         */
        @Override
        public void onAdClick(long l) {
            // A click is also reported to the game as a close, with an empty status.
            NativeCallBack.onVideoAdClose("");
        }
    };

    public static void destroyAd() {
        // Static, so it can run without the instance. Like onDestroy, it shuts down the ad SDK for
        // mActivity.
        MobAdManager.getInstance().exit(mActivity);
    }

    private void destroyVideo() {
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroyAd();
        }
    }

    /**
     * Replaces any banner on screen: closeBannerAd removes the old container, then a new empty one
     * is added as a top-centred, wrap-sized window. FLAG_NOT_FOCUSABLE keeps key focus with the
     * game.
     */
    private void loadBannerAd() {
        closeBannerAd();
        mAdContainer = new RelativeLayout(this.mActivity);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mWindowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.addView(mAdContainer, layoutParams);
    }

    private void loadInsertAd() {
        // A new interstitial is built on each request, and onAdReady shows it at once. So
        // showInsertAd displays the ad as soon as it loads instead of keeping it for later.
        mInterstitialAd = new InterstitialAd(mActivity, "91291");
        mInterstitialAd.setAdListener(new IInterstitialAdListener() {
            @Override
            public void onAdReady() {
                mInterstitialAd.showAd();
                NativeCallBack.onInsertAdReady();
                LogUtils.i("onAdReady:");
            }

            @Override
            public void onAdShow() {
                LogUtils.i("onAdShow:");
                NativeCallBack.onInsertAdShow("true");
            }

            @Override
            public void onAdFailed(String msg) {
                LogUtils.i("onAdFailed:" + msg);
                NativeCallBack.onInsertAdFailed(msg);
            }

            @Override
            public void onAdClose() {
                LogUtils.i("onAdClose:");
                NativeCallBack.onInsertAdClose();
            }

            @Override
            public void onAdClick() {
                LogUtils.i("onAdClick:");
                NativeCallBack.onInsertAdClick();
            }
        });
        mInterstitialAd.loadAd();
    }

    public void closeBannerAd() {
        // The getParent check skips removal when the container was never added or was already
        // removed, since WindowManager throws for a view it does not hold.
        if (mAdContainer != null && mAdContainer.getParent() != null) {
            mWindowManager.removeView(mAdContainer);
        }
    }

    public void loadVideoAd() {
        // Each call builds a new RewardVideoAd with a 3000 ms fetch limit and replaces the stored
        // one, so isReady in showVideoAd checks the latest load.
        RewardVideoAdParams adParams = new RewardVideoAdParams.Builder().setFetchTimeout(3000).build();
        mRewardVideoAd = new RewardVideoAd(mActivity, "91292", videoAdListener);
        mRewardVideoAd.loadAd(adParams);
    }

    public void showBannerAd(int load_ad_id) {
        NativeCallBack.setAdId(load_ad_id, ADType.BANNER_AD);

        loadBannerAd();

    }

    public void showInsertAd(int load_ad_id) {
        NativeCallBack.setAdId(load_ad_id, ADType.INSERT_AD);

        loadInsertAd();
    }

    public void showVideoAd(int load_ad_id) {
        NativeCallBack.setAdId(load_ad_id, ADType.VIDEO_AD);
        // Example: if the preloaded video is not ready yet, a new load starts and the game gets
        // close "loading" right away, telling it nothing will play now.
        if (mRewardVideoAd.isReady()) {
            mRewardVideoAd.showAd();
        } else {
            this.loadVideoAd();
            NativeCallBack.onVideoAdClose("loading");
        }
    }

    public void closeAd(Activity activity) {
        closeBannerAd();
    }

    /**
     * Called from AgentBase.onDestroy. It destroys the video ad first, then shuts down the ad SDK
     * for the stored activity.
     */
    public void onDestroy() {
        destroyVideo();
        MobAdManager.getInstance().exit(mActivity);
    }

}
