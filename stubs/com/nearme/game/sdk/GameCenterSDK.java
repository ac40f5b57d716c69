// 替身：OPPO 游戏中心 SDK（计费服务）。支付一律答未支付，只有测试调用 setNextPayCode 能设定下一次的应答；退出按玩家确认应答。
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;

import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

public class GameCenterSDK {
    public static final int PAID = 0;
    private static final int UNPAID = 1010;
    private static final GameCenterSDK mInstance = new GameCenterSDK();
    private static int nextPayCode = UNPAID;

    public static GameCenterSDK getInstance() {
        return mInstance;
    }

    // 仅供测试：PAID 或失败码（1004 为玩家取消）
    public static void setNextPayCode(int code) {
        nextPayCode = code;
    }

    /**
     * Answers at once on the calling thread, and a code from setNextPayCode serves one call only;
     * the real SDK first shows its payment screen.
     */
    public void doSinglePay(Context context, PayInfo payInfo, SinglePayCallback callback) {
        int code = nextPayCode;
        nextPayCode = UNPAID;
        if (code == PAID) {
            callback.onSuccess(payInfo.getOrder());
        } else {
            callback.onFailure("unpaid", code);
        }
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }
}
