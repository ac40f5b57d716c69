// 替身：OPPO 广告 SDK 的激励视频参数。
package com.oppo.mobad.api.params;

public class RewardVideoAdParams {
    public static class Builder {
        /**
         * The timeout is ignored here.
         */
        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public RewardVideoAdParams build() {
            return new RewardVideoAdParams();
        }
    }
}
