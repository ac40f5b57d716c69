// 替身：OPPO 游戏中心 SDK 的支付信息，只保留替身用到的订单号。
package com.nearme.game.sdk.common.model.biz;

public class PayInfo {
    private final String order;

    public PayInfo(String order, String attach, int amount) {
        this.order = order;
    }

    public String getOrder() {
        return order;
    }

    /**
     * Ignored here, like the two setters below.
     */
    public void setProductName(String productName) {
    }

    public void setProductDesc(String productDesc) {
    }

    public void setCallbackUrl(String callbackUrl) {
    }
}
