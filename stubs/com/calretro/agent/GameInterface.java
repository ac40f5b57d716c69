// 替身：运营商 SDK 不在此重建，init 只写日志。
package com.calretro.agent;

import android.app.Activity;

import com.calretro.log.LogUtils;

public class GameInterface {
    private static GameInterface mInstance;

    public static GameInterface getInstance() {
        if (mInstance == null) {
            mInstance = new GameInterface();
        }
        return mInstance;
    }

    public void init(Activity activity) {
        LogUtils.i("GameInterface init " + activity.getLocalClassName());
    }
}
