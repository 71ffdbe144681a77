// Stand-in for the Baidu content-union (CPU) SDK's CPUAdRequest: parameters of a NativeCPUManager request.
package com.baidu.mobads.sdk.api;

/**
 * Immutable request parameters copied from its Builder, whose defaults are empty sub-channel and
 * user ids, large landing-page font, dark mode off and policy zero.
 */
public class CPUAdRequest {
    final int downloadAppConfirmPolicy;
    final String subChannelId;
    final String customUserId;
    final CpuLpFontSize lpFontSize;
    final boolean lpDarkMode;

    CPUAdRequest(Builder builder) {
        downloadAppConfirmPolicy = builder.downloadAppConfirmPolicy;
        subChannelId = builder.subChannelId;
        customUserId = builder.customUserId;
        lpFontSize = builder.lpFontSize;
        lpDarkMode = builder.lpDarkMode;
    }

    public static class Builder {
        private int downloadAppConfirmPolicy;
        private String subChannelId = "";
        private String customUserId = "";
        private CpuLpFontSize lpFontSize = CpuLpFontSize.LARGE;
        private boolean lpDarkMode;

        public Builder setDownloadAppConfirmPolicy(int policy) {
            this.downloadAppConfirmPolicy = policy;
            return this;
        }

        public Builder setSubChannelId(String subChannelId) {
            this.subChannelId = subChannelId;
            return this;
        }

        public Builder setCustomUserId(String customUserId) {
            this.customUserId = customUserId;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            this.lpFontSize = size;
            return this;
        }

        public Builder setLpDarkMode(boolean darkMode) {
            this.lpDarkMode = darkMode;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
