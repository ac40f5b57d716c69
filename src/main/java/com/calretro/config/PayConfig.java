/*
 * Holds the three pay outcomes as a nested enum.
 */
package com.calretro.config;

public class PayConfig {
    // 支付结果
    public enum PAY_STATE {
        PAY_SUCCESS, PAY_CANCEL, PAY_ERROR
    }
}
