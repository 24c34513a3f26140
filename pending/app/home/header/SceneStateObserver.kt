/*
 * Reacts to each QueueSettings emission by recording it on the header fragment and then switching
 * the header display on the emission's limit code. Codes 100 and 101 fill the result layout with
 * decoded texts, decoded colors and formatted sizes. Code 102 loads an ad in a coroutine, 105
 * builds a banner from the source, and any other code shows the empty view.
 */
package app.home.header

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import app.cache.SizeFormatter
import app.media.QueueSettings
import app.storage2.ScopeHelper
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder

/**
 * 根据头部状态刷新页面
 */
internal class SceneStateObserver<T>(val viewModel: HomeHeaderFragment) : Observer<QueueSettings> {

    override fun onChanged(state: QueueSettings) {
        val runnableRhi = state
        // pageData and pendingAction are set before the branch runs, so fragment methods called
        // from any branch, or later, see this emission rather than the previous one.
        viewModel.pageData = runnableRhi
        val sceneStateEmit = runnableRhi.limit
        viewModel.pendingAction = sceneStateEmit
        when (sceneStateEmit) {
            105 -> {
                viewModel.buildBanner(runnableRhi.source)
            }

            100, 101 -> {
                val sceneDto = runnableRhi.source
                val textForChinese = viewModel.mBinding.layoutDefault
                val textForEnglish = viewModel.mBinding.layoutResult
                val resultText = viewModel.mBinding.tvResultTitle
                val chineseText = viewModel.mBinding.tvResultDesc
                val englishQueuecap = viewModel.mBinding.tvResultSize
                val englishQueue = viewModel.mBinding.tvResultSizeShort
                val resultUnit = viewModel.mBinding.tvResultUnit

                // The default layout is hidden and the result layout shown before the result views
                // are filled, so only the result layout is visible on these two codes.
                textForChinese.visibility = View.GONE
                textForEnglish.visibility = View.VISIBLE

                resultText.text = StringDecoder.decode(byteArrayOf(), 198)
                chineseText.text = StringDecoder.decode(byteArrayOf(), 20)
                chineseText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 42)))
                // A null source or a null revision falls back to 0L, so both size labels still get
                // a value, the size of zero, instead of failing.
                englishQueuecap.text = SizeFormatter.formatSize(sceneDto?.revision?: 0L)
                englishQueue.text = SizeFormatter.formatSizeShort(sceneDto?.revision ?: 0L)
                val secondaryColor = Color.parseColor(Base64Decoder.decode(byteArrayOf(), 55))
                englishQueuecap.setTextColor(secondaryColor)
                englishQueue.setTextColor(secondaryColor)
                resultUnit.setTextColor(secondaryColor)
                resultText.setTextColor(secondaryColor)
            }

            102 -> {
                ScopeHelper.launch {
                    val sceneData = runnableRhi.source
                    // The cache key is revision.toString(); when the source or its revision is
                    // null the key is the string "null", so all such emissions share one key.
                    // requireActivity() throws if the fragment is no longer attached when the
                    // coroutine runs.
                    val headerAd = AdCacheUtil.inst().get(viewModel.requireActivity(), sceneData?.revision.toString())
                    val headerAdView = AdCacheUtil.inst().build(viewModel.requireActivity(), headerAd)
                    viewModel.adaptingModified(headerAdView, sceneData?.revision)
                }
            }

            else -> {
                //加载缺省页
                viewModel.showEmptyView()
            }
        }
    }

}
