// 替身：OPPO 广告 SDK 的初始化参数。
package com.oppo.mobad.api;

public class InitParams {
    public static class Builder {
        /**
         * Ignores the flag here.
         */
        public Builder setDebug(boolean debug) {
            return this;
        }

        public InitParams build() {
            return new InitParams();
        }
    }
}
