// 替身：OPPO 广告 SDK 的插屏广告。加载即就绪，展示即回调。
package com.oppo.mobad.api.ad;

import android.app.Activity;

import com.oppo.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
    private IInterstitialAdListener listener;

    public InterstitialAd(Activity activity, String posId) {
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports ready at once, with no fetch.
     */
    public void loadAd() {
        listener.onAdReady();
    }

    public void showAd() {
        listener.onAdShow();
    }
}
