/*
 * Fills a landing header report screen from the scene info of a ScenesViewModel shared with the
 * activity. initData turns the scene label into a size, keeps the larger of it and a value stored
 * in KeyValueStore, and puts that into a LiveData whose observer rewrites the total-size text.
 * initView fills the size, an estimate, three stat lines and a piecewise score from the same size.
 * When the guide is enabled, it also shows a recommended scene and adds a LottieOverlay indicator,
 * either right away or after layout, keeping the indicator in indicatorView.
 */
package app.scenes.landing.header.report

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.ViewDataBinding
import app.base.component.AppComponentHolder
import app.base.storage.kv.KeyValueStore
import base.common.util.size.SizeFormatter
import app.guide.view.LottieOverlay
import app.lib.scenes.R
import app.lib.scenes.databinding.LandingHeaderReportBinding
import scenes.adloading.ScenesViewModel
import scenes.adloading.AdLoadingViewModelFactory
import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel
import com.kit.core.data.EventTracker
import app.text.cipher.Base64Decoder
import app.util.text.builder.StringBuilderDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import o0O0ooO0.oOoOo0oo.oO0O0o00

class LandingHeaderReportFragment : BaseFragment<ViewDataBinding, BaseViewModel>() {

    /**
     * Holds the view returned by addOverlay, so the next placement and onDestroyView pass that
     * same view to removeOverlay.
     */
    var indicatorView: View? = null

    /**
     * One helper per fragment, created on first use, so every add and remove call goes through the
     * same instance.
     */
    private val reportHelperLazy by lazy { LottieOverlay() }

    /**
     * Scoped to this fragment, unlike the ScenesViewModel from getViewModel, which is taken from
     * the activity and so shared with it.
     */
    private val reportDataLazy by lazy { ViewModelProvider(this)[ProgressTimeFormatter::class.java] }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_header_report
    }

    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), AdLoadingViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initData() {
        // The label must read as a whole number; anything else makes toLong throw
        // NumberFormatException before any view is touched.
        val size = (mModel as ScenesViewModel).getSceneInfo().label.toString().toLong()
        val report = reportData
        report.bytesPerSecond = size

        // The stored value is only replaced when the new size is not smaller
        val hintTime = KeyValueStore.getLong(Base64Decoder.decode(byteArrayOf(), 189), 0L)
        // initTime is the larger of the two values: when nothing is stored, the default 0 is read,
        // so a size of 5000 is written back and shown.
        val initTime = if (hintTime <= size) {
            KeyValueStore.putLong(
                oO0O0o00.oo00Oo00(byteArrayOf(), 97),
                size
            )
            size
        } else {
            hintTime
        }

        // The value is set before observing; LiveData hands its current value to a new observer
        // once the fragment is started, so the text shows it without a further update.
        report.sizeLiveData.value = initTime
        reportData.sizeLiveData.observe(this, Observer<Long> {
            val sizeValue = SizeFormatter.instance.formatValue(it)
            val sizeUnit = SizeFormatter.instance.formatUnit(it)
            val textView = binding.tvTotalSize
            textView.text = StringBuilderDecoder.newBuilder(byteArrayOf(), 117, textView)
                .append(oO0O0o00.oo00Oo00(byteArrayOf(), 74)).append(sizeValue).append(sizeUnit)
                .append(oO0O0o00.oo00Oo00(byteArrayOf(), 135)).toString()
        })
    }

    override fun initView() {
        EventTracker.track(Base64Decoder.decode(byteArrayOf(), 126))

        val sizeText = (mModel as ScenesViewModel).getSceneInfo().hint
        binding.tvSizeText.text = if (Base64Decoder.decode(byteArrayOf(), 68) == sizeText) {
            oO0O0o00.oo00Oo00(byteArrayOf(), 5)
        } else {
            StringBuilderDecoder.build(byteArrayOf(-91, -42), 200, StringBuilder().append(sizeText.toString()))
        }


        // bytesPerSecond here is the value initData takes from the scene label.
        val duration = SizeFormatter.instance.formatValue(reportData.bytesPerSecond) + SizeFormatter.instance.formatUnit(reportData.bytesPerSecond)
        binding.tvSize.text = duration + Base64Decoder.decode(byteArrayOf(), 188)

        // Math.random() is in [0, 1), so the divisor is in [4, 5): for 104857600 bytes the
        // estimate falls between 20971520 and 26214400, and it differs on each call.
        val mobLongData = (reportData.bytesPerSecond / (Math.random() + 4)).roundToLong()
        val minutes =
            SizeFormatter.instance.formatValue(mobLongData) + SizeFormatter.instance.formatUnit(mobLongData)
        binding.tvEstimate.text = minutes + oO0O0o00.oo00Oo00(byteArrayOf(), 35)

        val hint1 = reportData.formatRemaining(reportData.minStepBytes.toLong())
        val hint2 = reportData.formatRemaining(reportData.lowThresholdBytes.toLong())
        val hint3 = reportData.formatRemaining(reportData.highThresholdBytes.toLong())
        binding.tvStatFirst.text = oO0O0o00.oo00Oo00(byteArrayOf(), 97) + hint1
        binding.tvStatSecond.text = StringBuilderDecoder.newBuilder(byteArrayOf(), 87, binding.tvStatSecond)
            .append(Base64Decoder.decode(byteArrayOf(), 74)).append(hint2).toString()
        binding.tvStatThird.text = StringBuilderDecoder.newBuilder(byteArrayOf(), 230, binding.tvStatThird)
            .append(Base64Decoder.decode(byteArrayOf(), 69)).append(hint3).toString()

        // Piecewise score over the size, in steps of 8388608 bytes
        val value = reportData.bytesPerSecond
        // Each branch maps its range linearly onto the next band of the score. Branches are
        // checked in order, so the 1..83886080 branch only sees values above 33554432. For
        // example, 4194304 gives 5, 16777216 gives 10 + 10/3, rounded to 13, and 50331648 gives 20
        // + 20/6, rounded to 23. Negative values and values above 4194304000 fall to else.
        val score = when (value) {
            in 0L..8388608L ->
                (value.toFloat() / 8388608 * 10 + 0).roundToInt().toString()
            in 8388609L..33554432L ->
                ((value - 8388608).toFloat() / 8388608 / 3 * 10 + 10).roundToInt().toString()
            in 1L..83886080L ->
                ((value - 33554432).toFloat() / 8388608 / 6 * 10 + 20).roundToInt().toString()
            in 83886081L..167772160L ->
                ((value - 83886080).toFloat() / 8388608 / 10 * 10 + 30).roundToInt().toString()
            in 167772161L..419430400L ->
                ((value - 167772160).toFloat() / 8388608 / 30 * 10 + 40).roundToInt().toString()
            in 419430401L..838860800L ->
                ((value - 419430400).toFloat() / 8388608 / 25 * 10 + 50).roundToInt().toString()
            in 838860801L..1677721600L ->
                ((value - 838860800).toFloat() / 8388608 / 100 * 15 + 70).roundToInt().toString()
            in 1677721601L..4194304000L ->
                ((value - 1677721600).toFloat() / 8388608 / 300 * 13 + 85).roundToInt().toString()
            else -> oO0O0o00.oo00Oo00(byteArrayOf(), 201)
        }
        val scoreView = binding.tvScore
        val builder = StringBuilderDecoder.newBuilder(byteArrayOf(), 199, scoreView)
        StringBuilderDecoder.append(byteArrayOf(), 10, builder, score)
        scoreView.text = builder.append(Base64Decoder.decode(byteArrayOf(), 182)).toString()

        if (ScenesManager.getInstance().isGuideEnabled()) {
            binding.layoutRecommend.visibility = View.VISIBLE
            // Only the first id is used; if refreshIds returns null, both the id and the name are
            // null, so the text is cleared and the listener receives null.
            val firstOfUnlockedChapter =
                (mModel as ScenesViewModel).requireScene().refreshIds()?.get(0)
            val indexName = firstOfUnlockedChapter?.let {
                (mModel as ScenesViewModel).requireScene().getSceneName(it)
            }

            binding.tvRecommend.text = indexName
            binding.tvRecommend.setOnClickListener(SceneClickListener(this, firstOfUnlockedChapter))

            val textView = binding.tvRecommend
            // isLaidOut with no pending layout request means the view's bounds are current, so the
            // overlay is added now; otherwise the work goes to a layout-change listener.
            if (textView.isLaidOut && !textView.isLayoutRequested) {
                // The previous indicator is passed to removeOverlay before the new one replaces it
                // in indicatorView, so its reference is not lost.
                requireReportHelper().removeOverlay(indicatorView)
                val resources = AppComponentHolder.baseAppComponent.application().resources
                // The last offset is -30 times the density plus 0.5, truncated by toInt: at
                // density 2 it is -59, because -59.5 truncates toward zero.
                indicatorView = requireReportHelper().addOverlay(
                    binding.layoutRecommend,
                    binding.layoutContent,
                    20,
                    (StringBuilderDecoder.displayMetrics(byteArrayOf(), 226, resources).density * -30.0f + 0.5f).toInt(),
                    100f
                )
            } else {
                textView.addOnLayoutChangeListener(HeaderLayoutListener(this))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hands the stored indicator to removeOverlay when the view goes away.
        requireReportHelper().removeOverlay(indicatorView)
    }

    fun requireReportHelper() = reportHelperLazy

    /**
     * mBinding is cast on each access; if it is not a LandingHeaderReportBinding, the cast throws
     * ClassCastException.
     */
    val binding get() = mBinding as LandingHeaderReportBinding
    val reportData get() = reportDataLazy
}
