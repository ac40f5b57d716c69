// 替身：OPPO 游戏中心 SDK 的支付回调。
package com.nearme.game.sdk.callback;

import com.nearme.game.sdk.common.model.biz.PayInfo;

public interface SinglePayCallback {
    void onSuccess(String msg);

    void onFailure(String msg, int statusCode);

    void onCallCarrierPay(PayInfo data, boolean isCallCarrierSuccess);
}
