// 替身：OPPO 广告 SDK 不在此重建，广告为空白，加载即成功、播放即完成。
package com.oppo.mobad.api;

import android.content.Context;
import android.util.Log;

public class MobAdManager {
    private static final MobAdManager mInstance = new MobAdManager();

    public static MobAdManager getInstance() {
        return mInstance;
    }

    /**
     * Only logs the app id; no SDK setup happens.
     */
    public void init(Context context, String appId, InitParams initParams) {
        Log.i("MobAdManager", "init " + appId);
    }

    public void exit(Context context) {
        Log.i("MobAdManager", "exit");
    }
}
