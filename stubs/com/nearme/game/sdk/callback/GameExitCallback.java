// 替身：OPPO 游戏中心 SDK 的退出回调。
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
