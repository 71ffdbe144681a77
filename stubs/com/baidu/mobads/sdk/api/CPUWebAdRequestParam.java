// Stand-in for the Baidu content-union (CPU) SDK's CPUWebAdRequestParam: parameters of a CpuAdView.
package com.baidu.mobads.sdk.api;

/**
 * Values fixed from its Builder, which defaults to large landing-page font, dark mode off and
 * empty user and sub-channel ids.
 */
public class CPUWebAdRequestParam {
    final CpuLpFontSize lpFontSize;
    final boolean lpDarkMode;
    final String customUserId;
    final String subChannelId;

    CPUWebAdRequestParam(Builder builder) {
        lpFontSize = builder.lpFontSize;
        lpDarkMode = builder.lpDarkMode;
        customUserId = builder.customUserId;
        subChannelId = builder.subChannelId;
    }

    public static class Builder {
        private CpuLpFontSize lpFontSize = CpuLpFontSize.LARGE;
        private boolean lpDarkMode;
        private String customUserId = "";
        private String subChannelId = "";

        public Builder setLpFontSize(CpuLpFontSize size) {
            this.lpFontSize = size;
            return this;
        }

        public Builder setLpDarkMode(boolean darkMode) {
            this.lpDarkMode = darkMode;
            return this;
        }

        public Builder setCustomUserId(String customUserId) {
            this.customUserId = customUserId;
            return this;
        }

        public Builder setSubChannelId(String subChannelId) {
            this.subChannelId = subChannelId;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(this);
        }
    }
}
