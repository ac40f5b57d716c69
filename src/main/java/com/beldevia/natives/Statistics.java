/*
 * Records game statistics by writing each event name and its arguments to the log through LogUtils
 * at info level; nothing else is done with them. Every public method goes through onEvent, so
 * onPayCancel(1) logs "Statistics onPayCancel [1]", the form GameTest searches for.
 */
package com.beldevia.natives;

import android.app.Activity;

import com.calretro.log.LogUtils;

import java.util.Arrays;

/**
 * 游戏统计：事件和参数写入日志
 */
public class Statistics {
    private static void onEvent(String event, Object... values) {
        // Arrays.toString renders null arguments as null, so events with missing values still log.
        LogUtils.i("Statistics " + event + " " + Arrays.toString(values));
    }

    public static void onAccount(Activity activity) {
        onEvent("onAccount", activity.getPackageName());
    }

    public static void onResume(Activity activity) {
        onEvent("onResume", activity.getLocalClassName());
    }

    public static void onPause(Activity activity) {
        onEvent("onPause", activity.getLocalClassName());
    }

    // 充值请求：订单号、商品、金额、币种、虚拟币、支付方式
    public static void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType,
                                       double virtualCurrencyAmount, String paymentType) {
        // The amounts are doubles, so an amount of 6 prints as 6.0, as in the "6.0, CNY" that
        // GameTest expects.
        onEvent("onChargeRequest", orderId, iapId, currencyAmount, currencyType, virtualCurrencyAmount, paymentType);
    }

    public static void onChargeSuccess(String orderId) {
        onEvent("onChargeSuccess", orderId);
    }

    public static void onPaySuccess(int id) {
        onEvent("onPaySuccess", id);
    }

    public static void onPayCancel(int id) {
        onEvent("onPayCancel", id);
    }

    public static void onPayError(int id, String msg) {
        onEvent("onPayError", id, msg);
    }
}
