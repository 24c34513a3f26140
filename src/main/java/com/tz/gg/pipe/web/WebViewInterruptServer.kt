/*
 * Routing-provided service that returns a web view callback for an interrupt page, given an
 * optional title.
 */
package com.tz.gg.pipe.web

import android.content.res.Resources
import app.web.WebViewCallback
import com.alibaba.android.arouter.facade.template.IProvider
import kotlin.Throws

interface WebViewInterruptServer : IProvider {
    @Throws(Resources.NotFoundException::class)
    fun getInterruptPage(title: String?): WebViewCallback
}
