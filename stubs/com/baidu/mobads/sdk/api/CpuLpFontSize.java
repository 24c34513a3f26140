// Stand-in for Baidu mobads SDK (com.baidu.mobads.sdk.api), an ad service that cannot run here: landing-page font sizes.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE, EXTRA_LARGE, XX_LARGE
}
