// Stand-in for the Baidu content-union (CPU) SDK's CpuLpFontSize: font size of the content pages.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    LARGE(18), EXTRA_LARGE(21), XX_LARGE(24);

    final int textSizeSp;

    CpuLpFontSize(int textSizeSp) {
        this.textSizeSp = textSizeSp;
    }
}
