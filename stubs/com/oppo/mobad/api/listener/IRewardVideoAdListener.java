// 替身：OPPO 广告 SDK 的激励视频回调。
package com.oppo.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String msg);

    void onVideoPlayStart();

    void onReward(Object... objects);

    void onVideoPlayComplete();

    void onVideoPlayError(String msg);

    void onVideoPlayClose(long l);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onAdClick(long l);
}
