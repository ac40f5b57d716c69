/*
 * Builds an order number by appending System.currentTimeMillis() to the goods id.
 */
package com.calretro.utils;

import android.content.Context;

public class Utility {
    /**
     * 生成订单号：商品编号加当前时间，每次请求都是新的
     */
    public static String createMgParam(Context context, String goodId) {
        return goodId + System.currentTimeMillis();
    }
}
