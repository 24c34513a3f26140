/*
 * Drives a cleanup screen's header from successive QueueSettings binds. createView inflates and
 * binds the layout and gives the Lottie view a stop listener, then bindData switches on
 * data.limit. State 105 shows a result graded by junk count, 100 and 101 start a looping
 * animation, and 102 builds a randomly chosen summary in a coroutine. previousState and totalSize
 * carry values from one bind to the next, so createView must run before any bind.
 */
package app.cleanup.header

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View

import com.airbnb.lottie.LottieDrawable
import com.vellafen.module.tx.TxUiHelper
import com.vellafen.module.viewContainer.BaseViewContainer

import kotlin.random.Random

import app.media.ItemSection
import app.media.QueueSettings
import app.storage2.ScopeHelper
import app.cleanup.res.R
import app.cleanup.res.databinding.CleanupHeaderBinding
import app.model.connection.ConnectionInfo
import app.ui.util.StorageUtils
import app.common.util.SizeFormatter as ByteSizeFormatter
import app.common.core.utils.storage.size.SizeFormatter
import app.support.strings.codec.internal.TextDecoder
import androidx.databinding.DataBindingUtil
import support.strings.StringDecoder

class CleanupHeaderContainer(
    context: Context,
    val displayMode: Int,
    val onDoneCallback: () -> Unit
) : BaseViewContainer<QueueSettings>(context) {

    /**
     * Set in createView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: CleanupHeaderBinding
    /**
     * Limit from the previous bind; the 100/101 branch skips its setup when this is 101.
     */
    var previousState = 0
    /**
     * Supplies the image folder (host) and animation (user) for the looping animation; when null,
     * both calls receive null.
     */
    var animationAsset: ConnectionInfo? = null
    /**
     * Revision of the previous bind's source, or 0 when that source was null; state 105 reads it
     * to compute what remains.
     */
    var totalSize = 0L

    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.cleanup_tencent_clean_header, null, false)
        attachView(view)
        // Binds against rootView rather than the local view, so it relies on attachView having set
        // that root; the assertion throws if the bind returns null.
        binding = DataBindingUtil.bind<CleanupHeaderBinding>(rootView)!!
        binding.toolbarLayout.toolbarContainer.setBackgroundResource(android.R.color.transparent)
        val lottieView = binding.lottieView
        // Added once here, so every animation later started in bindData gets the same stop
        // behaviour.
        lottieView.addAnimatorListener(AnimatorStopListener(lottieView))
        return rootView
    }

    override fun bindData(context: Context, data: QueueSettings) {
        val toolbar = binding.toolbarLayout.toolbar
        // Only modes 2 and 4 set a title; any other mode keeps the layout's title.
        when (displayMode) {
            2 -> toolbar.title = StringDecoder.decode(byteArrayOf(), 146)
            4 -> toolbar.title = StringDecoder.decode(byteArrayOf(), 32)
        }

        toolbar.setNavigationOnClickListener {
            (context as? Activity)?.finish()
        }

        when (data.limit) {
            105 -> {
                val junkSize = data.source?.revision ?: 0L
                // totalSize still holds the previous bind's revision here, so 500 from the last
                // bind and 200 now give remaining = 300.
                val remaining = totalSize - junkSize
                var junkCount = 0L
                // If several entries have type 1, the last one's count wins; with none, junkCount
                // stays 0.
                data.source?.entries?.forEach {
                    if (1 == it.type?.toInt()) {
                        junkCount = it.count
                    }
                }
                // 按垃圾等级显示
                when (TxUiHelper.getJunkLevel(junkCount).ordinal) {
                    // Lowest level: shows the done text and may call onDoneCallback, depending on
                    // junkSize.
                    0 -> {
                        showResultForSize(junkSize)
                    }
                    // Levels 1 and 2 format the title the same way and differ only in background
                    // and subtitle; any other ordinal leaves the header as it was.
                    1 -> {
                        binding.headerBackground.setBackgroundResource(SizeFormatter.themeBackground(this.context))
                        binding.titleText.text = TxUiHelper.formatCleanSize(remaining, junkSize)
                        binding.subtitleText.text = StringDecoder.decode(byteArrayOf(), 177)
                    }
                    2 -> {
                        binding.headerBackground.setBackgroundResource(R.drawable.cleanup_junk_waring)
                        binding.titleText.text = TxUiHelper.formatCleanSize(remaining, junkSize)
                        binding.subtitleText.text = StringDecoder.decode(byteArrayOf(), 89)
                    }
                }
            }
            100, 101 -> {
                // 不重复设置数据
                if (previousState != 101) {
                    binding.lottieView.let {
                        // -1 matches LottieDrawable.INFINITE, so the animation loops and restarts
                        // from the first frame each time.
                        it.repeatCount = -1
                        it.repeatMode = LottieDrawable.RESTART
                        it.setImageAssetsFolder(animationAsset?.host)
                        it.setAnimation(animationAsset?.user)
                        it.playAnimation()
                    }
                    binding.titleText.text = TextDecoder.decode(byteArrayOf(), 127)
                    binding.subtitleText.visibility = View.GONE
                }
            }
            102 -> {
                // The summary is built inside ScopeHelper.launch, so it may be shown after
                // bindData has returned and the saved state has been updated.
                ScopeHelper.launch {
                    data.source?.let { showJunkSummary(it) }
                }
            }
        }

        // Saved last, after every branch above has read the old values.
        previousState = data.limit
        totalSize = data.source?.revision ?: 0L
    }

    /**
     * Shows the finished text and calls onDoneCallback only when size is below 1000 × 1024 =
     * 1,024,000 bytes; 512,000 triggers it, 2,000,000 does not.
     */
    fun showResultForSize(size: Long) {
        binding.titleText.text = StringDecoder.decode(byteArrayOf(), 112)
        binding.subtitleText.visibility = View.GONE
        if (size < 1000L * 1024) {
            onDoneCallback()
        }
    }

    /**
     * Counts child items across all entries into size and takes total from the section's revision;
     * both feed the summary that replaces the title.
     */
    fun showJunkSummary(item: ItemSection) {
        var size = 0L
        item.entries?.forEach {
            size += it.children?.size ?: 0
        }
        val total = item.revision

        // The upper bound of nextInt is exclusive, so random is 1, 2 or 3 and each branch below
        // can run.
        val random = Random.nextInt(1, 4)
        val builder = SpannableStringBuilder()
        when (random) {
            1 -> {
                TxUiHelper.appendSizeSummary(builder, total)
            }
            2 -> {
                // 以 20MB 为单位
                val t = total / 20971520L
                // When t is 0 this takes the same path as branch 1.
                if (t < 1) {
                    TxUiHelper.appendSizeSummary(builder, total)
                } else {
                    builder
                        .append(TextDecoder.decode(byteArrayOf(), 239))
                        .append(
                            StorageUtils.colorText(
                                ByteSizeFormatter.formatValue(total) + ByteSizeFormatter.formatUnit(total),
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), 111))
                            )
                        )
                        .append(
                            StorageUtils.colorText(
                                StringDecoder.decode(byteArrayOf(), 86), Color.parseColor(StringDecoder.decode(byteArrayOf(), 71))
                            )
                        )
                        .append(StringDecoder.decode(byteArrayOf(), 7))
                        .append(
                            StorageUtils.colorText(
                                StringDecoder.decode(byteArrayOf(), 167),
                                Color.parseColor(TextDecoder.decode(byteArrayOf(), 156))
                            )
                        ).append(
                            StorageUtils.colorText(
                                t.toString(),
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), 148))
                            )
                        ).append(
                            StorageUtils.colorText(
                                TextDecoder.decode(byteArrayOf(), 36),
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), 162))
                            )
                        )
                }
            }
            3 -> {
                // Combines the child count from the loop above with the storage usage percent,
                // each coloured separately.
                builder
                    .append(StringDecoder.decode(byteArrayOf(), 72))
                    .append(
                        StorageUtils.colorText(
                            size.toString(),
                            Color.parseColor(StringDecoder.decode(byteArrayOf(), 70))
                        )
                    )
                    .append(
                        StorageUtils.colorText(
                            StringDecoder.decode(byteArrayOf(), 11), Color.parseColor(StringDecoder.decode(byteArrayOf(), 190))
                        )
                    )
                    .append(TextDecoder.decode(byteArrayOf(), 172))
                    .append(
                        StorageUtils.colorText(
                            TextDecoder.decode(byteArrayOf(), 237),
                            Color.parseColor(StringDecoder.decode(byteArrayOf(), 112))
                        )
                    ).append(
                        StorageUtils.colorText(
                            StorageUtils.getStorageUsagePercent().toString(),
                            Color.parseColor(TextDecoder.decode(byteArrayOf(), 18))
                        )
                    )
            }
        }
        // Replaces the title with whichever summary the chosen branch built.
        binding.titleText.text = builder
    }
}
