/*
 * Ad kinds; Gson sends the constant name, such as VIDEO_AD, to Unity.
 */
package com.calretro.config;

// 广告类型
public enum ADType {
    BANNER_AD, INSERT_AD, VIDEO_AD
}
