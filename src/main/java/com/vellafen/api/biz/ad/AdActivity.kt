package com.vellafen.api.biz.ad

import ad.slot.AdResult
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ad.loader.AdLoader
import app.ad.status.AdRequest
import app.media.Consumer
import app.ui.container.api.ContainerController
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 全屏展示一条广告的页面：按请求里的广告位加载并展示，广告关闭或出错时结束，结果交给启动方。
 */
class AdActivity : AppCompatActivity() {

    /** 要展示的广告位；flag 为 false 时广告展示期间不能返回关闭 */
    open class Request(val adUnitId: String) {
        var flag: Boolean = true
        var source: String? = null
        var flowKey: String? = null
    }

    class Options(adUnitId: String) : Request(adUnitId) {
        var enabled: Boolean
            get() = flag
            set(value) { flag = value }
    }

    class Params(adUnitId: String) : Request(adUnitId) {
        var isClosable: Boolean
            get() = flag
            set(value) { flag = value }
    }

    private var request: Request? = null
    private var callback: Consumer<AdResult<AdRequest>>? = null
    private var controller: ContainerController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entry = pending[intent.getIntExtra(EXTRA_REQUEST, -1)]
        if (entry == null) {
            finish()
            return
        }
        request = entry.first
        callback = entry.second
        setContentView(FrameLayout(this))
        controller = AdLoader.getInstance().loadAdForActivity(entry.first.adUnitId, this, this, Consumer { result ->
            callback?.accept(result)
            if (result.status == AdStatus.CLOSE || result.status == AdStatus.ERROR) {
                finish()
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (request?.flag != false) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        controller?.close()
        controller = null
        if (isFinishing) {
            pending.remove(intent.getIntExtra(EXTRA_REQUEST, -1))
        }
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_REQUEST = "ad_request"
        private val pending = HashMap<Int, Pair<Request, Consumer<AdResult<AdRequest>>?>>()
        private var nextId = 0

        @JvmStatic
        fun startActivity(context: Context, request: Request, callback: Consumer<AdResult<AdRequest>>?) {
            val id = nextId++
            pending[id] = request to callback
            val intent = Intent(context, AdActivity::class.java).putExtra(EXTRA_REQUEST, id)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
