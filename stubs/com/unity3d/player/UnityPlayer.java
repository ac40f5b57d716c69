// 替身：Unity 引擎不在此重建。UnityPlayer 只是一个 FrameLayout，发给 Unity 的消息写入日志（标签 "Unity"）。
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String methodName, String msg) {
        Log.i("Unity", gameObject + "." + methodName + "(" + msg + ")");
    }
}
