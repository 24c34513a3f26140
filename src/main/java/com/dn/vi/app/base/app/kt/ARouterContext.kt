package com.dn.vi.app.base.app.kt

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.launcher.ARouter

/** A context that opens routes: [router] navigates from [getBaseContext]. */
class ARouterContext(context: Context) : ContextWrapper(context) {
    val router: ARouter
        get() = ARouter.getInstance()
}
