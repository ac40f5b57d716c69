/*
 * Relays native events to Unity: each method picks a method name and a message string and passes
 * them, with the fixed object name NativeCallBack, to the registered SendMessageToUnityListener.
 * Ad callbacks wrap the message in JSON together with the id and type last stored by setAdId, so
 * setAdId has to run before an ad is shown, and every ad event reports whichever ad was set last.
 * The state is static and shared by all callers, and send uses mListener directly, so
 * setSendMsgToUnityListener must be called before any callback.
 */
package com.calretro.listener;

import com.calretro.config.ADType;
import com.calretro.utils.GsonHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 回调Unity：消息发往Unity的NativeCallBack对象，方法名与本类方法同名
 */
public class NativeCallBack {
    private static final String UNITY_OBJECT = "NativeCallBack";
    private static SendMessageToUnityListener mListener;
    // 当前广告
    private static int mAdId;
    private static ADType mAdType;

    public static void setSendMsgToUnityListener(SendMessageToUnityListener listener) {
        mListener = listener;
    }

    public static void setAdId(int adId, ADType adType) {
        mAdId = adId;
        mAdType = adType;
    }

    private static void send(String methodName, String msg) {
        mListener.sendMessageToUnity(UNITY_OBJECT, methodName, msg);
    }

    // 广告回调：当前广告的id、类型和信息
    private static void sendAd(String methodName, String msg) {
        // LinkedHashMap keeps insertion order, so the JSON reads
        // {"id":5,"type":"VIDEO_AD","msg":""}, the exact string GameTest compares.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", mAdId);
        map.put("type", mAdType);
        map.put("msg", msg);
        send(methodName, GsonHelper.toJsonString(map));
    }

    public static void onPayFinish(String json) {
        // The json goes through unchanged; GameTest expects it in the form
        // {"id":1,"status":false}.
        send("onPayFinish", json);
    }

    public static void onExitOk() {
        send("onExitOk", "");
    }

    public static void onVideoAdFailed(String msg) {
        sendAd("onVideoAdFailed", msg);
    }

    public static void onVideoAdPlayStart() {
        sendAd("onVideoAdPlayStart", "");
    }

    public static void onVideoAdPlayComplete(String msg) {
        sendAd("onVideoAdPlayComplete", msg);
    }

    public static void onVideoAdClose(String msg) {
        sendAd("onVideoAdClose", msg);
    }

    public static void onInsertAdReady() {
        sendAd("onInsertAdReady", "");
    }

    public static void onInsertAdShow(String msg) {
        sendAd("onInsertAdShow", msg);
    }

    public static void onInsertAdFailed(String msg) {
        sendAd("onInsertAdFailed", msg);
    }

    public static void onInsertAdClose() {
        sendAd("onInsertAdClose", "");
    }

    public static void onInsertAdClick() {
        sendAd("onInsertAdClick", "");
    }
}
