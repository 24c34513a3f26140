/*
 * Shows HotNewsFragment full screen in android.R.id.content, built from a string extra of the
 * launching intent. onNewIntent stores the new intent and runs initParams again, so a reused
 * instance shows the new content.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.content.Intent
import android.os.Bundle
import app.storage2.FragmentTransactor
import app.ui.host.fragment.LogTag
import app.logging.core.log
import app.api.base.BaseActivity
import app.api.news.impl.ui.hot.HotNewsFragment
import app.text.cipher.Base64Decoder

class HotNewsActivity: BaseActivity() {

    override fun initBinding() {

    }
    override fun initViews() {

    }
    override fun initListeners() {

    }

    override fun initParams(bundle: Bundle?) {
        // A missing extra or null intent gives an empty string.
        val content = intent?.getStringExtra(Base64Decoder.decode(byteArrayOf(), 128)) ?: ""
        LogTag.instance.log(
            Base64Decoder.decode(byteArrayOf(), 97),
            Base64Decoder.decode(byteArrayOf(), 77) + content
        )
        FragmentTransactor.showFragment(supportFragmentManager,
            HotNewsFragment.newInstance(Base64Decoder.decode(byteArrayOf(), 244), content),
            android.R.id.content,
            "")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Must come before initParams, which reads getIntent; otherwise the old extra would be
        // shown.
        setIntent(intent)
        initParams(null)
    }

    companion object {
        init {
            Base64Decoder.decode(byteArrayOf(), 199)
        }
    }

}
