/*
 * The bridge NativeCallBack uses to reach Unity; it also reports Unity startup.
 */
package com.calretro.listener;

/**
 * 向Unity发送消息的监听，由MainActivity实现
 */
public interface SendMessageToUnityListener {
    void sendMessageToUnity(String gameObject, String methodName, String msg);

    void unityInitSuccess();
}
