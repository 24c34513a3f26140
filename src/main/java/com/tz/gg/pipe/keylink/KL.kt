package com.tz.gg.pipe.keylink

import com.alibaba.android.arouter.facade.template.IProvider

/** The lock screen's key link, an ARouter provider: whether the lock screen is on, and turning it on or off. */
interface KL : IProvider {
    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)
}
