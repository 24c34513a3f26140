package com.app.common.launcher

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import guard.strings.StringDecoder

/** Opens the page that a link to it names (the same route the main screen's broadcast opens). */
class PageLauncher {

    fun launch(context: Context) {
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 181)).navigation(context)
    }

    companion object {
        @JvmStatic
        val instance: PageLauncher by lazy { PageLauncher() }
    }
}
