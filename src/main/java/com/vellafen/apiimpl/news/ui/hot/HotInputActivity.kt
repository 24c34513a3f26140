/*
 * Text-entry screen that takes over the task and hands the entered text on to a news detail page.
 * initParams finishes every other tracked activity, schedules the soft keyboard, draws the window
 * edge to edge under a transparent status bar, and prefills the edit field from a string extra.
 * initListeners gives three listener objects this activity. submitInput turns the current text
 * into an extra parameter through DpSdkLauncher and opens NewsDetailActivity only when that
 * parameter is non-empty.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import app.lifecycle2.ActivityTracker
import app.ui.host.fragment.LogTag
import app.logging.core.log
import app.api.base.DefaultApiViewModel
import app.api.base.binding.BindingActivity
import app.api.news.impl.R
import app.api.news.impl.databinding.ActivityHotInputBinding
import ads.dispatch.DpSdkLauncher
import app.news.hot.ui.listener.HotInputBackClickListener
import app.news.hot.ui.listener.HotInputEditorActionListener
import app.news.hot.ui.listener.HotInputSubmitClickListener
import app.news.hot.ui.listener.ShowSoftInputRunnable
import com.qq.e.base.IBase
import app.news.web.NewsDetailActivity
import support.lifecycle.ViewModelFactory
import support.text.StringDecoder

class HotInputActivity : BindingActivity<ActivityHotInputBinding, DefaultApiViewModel>(), IBase {
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds the
     * activity.
     */
    val handler = Handler()
    override fun createViewModel() = ViewModelFactory(this).get(DefaultApiViewModel::class.java)
    override fun getLayoutId() = R.layout.news_activity_hot_input


    override fun initParams(bundle: Bundle?) {
        // Skips this instance, so after the loop it is the only tracked activity left running.
        ActivityTracker.lazyInstance.value.createdActivities.forEach {
            if (this != it) {
                it.finish()
            }
        }
        // Runs the keyboard runnable 500 ms later, after the view has had time to lay out.
        handler.postDelayed(ShowSoftInputRunnable(this), 500)

        actionBar?.hide()
        supportActionBar?.hide()
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // The display cutout mode only exists from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            val lp = window?.attributes
            lp?.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The attributes are assigned back so the window applies the changed cutout mode.
            window.attributes = lp
        }
        // A null intent or a missing extra both give an empty field rather than null.
        val content = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 86)) ?: ""
        LogTag.instance.log(
            StringDecoder.decode(byteArrayOf(), 118),
            StringDecoder.decode(byteArrayOf(), 226) + content
        )
        binding.inputEdit.setText(content)
        // Puts the cursor after the prefilled text; for five characters the selection is 5, and
        // null text gives 0.
        binding.inputEdit.setSelection(binding.inputEdit.text?.length ?: 0)
    }

    override fun initViews() {
    }

    override fun initListeners() {
        binding.submitView.setOnClickListener(HotInputSubmitClickListener(this))
        binding.inputEdit.setOnEditorActionListener(HotInputEditorActionListener(this))
        binding.backView.setOnClickListener(HotInputBackClickListener(this))
    }

    /**
     * Returns true only when the detail screen was started, and false when only the toast was
     * shown.
     */
    fun submitInput(): Boolean {
        val inputText = binding.inputEdit.text.toString()
        val extraParam = DpSdkLauncher.withExtraParam(inputText)
        return if (extraParam.isNullOrEmpty()) {
            Toast.makeText(this, StringDecoder.decode(byteArrayOf(), 116), Toast.LENGTH_SHORT).show()
            false
        } else {
            NewsDetailActivity.startActivity(this, inputText, extraParam, 2, null)
            true
        }
    }

    companion object {
        const val DEFAULT_CODE = 0

        init {
            StringDecoder.decode(byteArrayOf(), 44)
        }
    }

}
