// 替身：OPPO 广告 SDK 的激励视频。加载即就绪，播放一次后须重新加载。
package com.oppo.mobad.api.ad;

import android.content.Context;

import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    private final IRewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        ready = true;
        listener.onAdSuccess();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Sends start, complete and reward in one go only when loaded, and never calls
     * onVideoPlayClose.
     */
    public void showAd() {
        if (ready) {
            ready = false;
            listener.onVideoPlayStart();
            listener.onVideoPlayComplete();
            listener.onReward();
        }
    }

    public void destroyAd() {
        ready = false;
    }
}
