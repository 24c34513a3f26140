/*
 * Reports how much of external storage is in use and shows it as a highlighted percentage, then
 * offers three named steps that each update a size text. The percentage is computed once at
 * construction and kept in resultText, which createConfig embeds and styles. getDelegate builds
 * one section of three callbacks that share a running total. The first and third launch a cleanup
 * task, add each reported size to the total and refresh the config text. The second only refreshes
 * the text, and every callback waits one second and returns true.
 */
package app.main.scenes.manager.scene.model

import android.graphics.Color
import android.os.Environment
import android.os.StatFs
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.cleanup.CleanupTask
import app.cleanup.CleanupTask.Builder
import app.task.registry.TaskRegistry
import app.media.apk.scan.ApkScanner
import app.media.apk.scan.InstalledAppsScanTask
import app.storage2.ScopeHelper
import app.main.scenes.R
import app.model.entry.NetworkData
import app.scenes.guide.SceneBase
import app.pair.Credentials
import app.pair.IntPair
import app.pair.NamedCallback
import app.pair.SceneItem
import app.pair.Section
import app.text.cipher.Base64Decoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.delay
import text.cipher.StringDecoder

class ConfigSource : SceneBase() {

    private companion object {

        /**
         * When ScenesManager reports the scene as cleaned, the config gets a fixed decoded string.
         * Otherwise formatSizeText receives the total and a random long from 400 to 700 inclusive,
         * so two refreshes with the same total can differ.
         */
        fun refreshSizeText(s: ConfigSource, totalSize: Long) {
            s.config.update(
                if (ScenesManager.instance.isCleaned()) {
                    Base64Decoder.decodeWithKey(byteArrayOf(), 247)
                } else {
                    s.formatSizeText(totalSize, (400..700).random().toLong())
                }
            )
        }
    }

    /**
     * Set once in init and never recomputed, so later changes in free space are not reflected.
     */
    val resultText: String

    init {
        // Used share of external storage in percent, rounded down to two decimals
        val path: File = Environment.getExternalStorageDirectory()
        val stat = StatFs(path.path)
        val blockCount = stat.blockCount.toLong()
        val availableBlockCount = stat.availableBlocks.toLong()
        val blockSize = stat.blockSize.toDouble()
        val total = blockCount * blockSize
        val available = availableBlockCount * blockSize
        // With 1000 blocks of which 250 are free, the result is (1 - 0.25) * 100 = 75.0, giving
        // "75.0%". Rounding down truncates, so 42.679 becomes 42.67. If the total is zero, the
        // division yields NaN and the BigDecimal constructor throws NumberFormatException.
        val value = (BigDecimal((1 - available / total) * 100).setScale(2, RoundingMode.DOWN)).toDouble()
        resultText = "${value}%"
    }

    override fun getIconRes() = R.drawable.ic__mobilacceleration_function

    override fun buildInfo() = Credentials(
        "",
        StringDecoder.decodeWithKey(byteArrayOf(), 102),
        null,
        IntPair(0, 60),
        IntPair(60, 117)
    )

    override fun getExcludedIds(): MutableList<Int> {
        val excludedId = super.getExcludedIds()
        // Appends these ids to whatever the base class returns, without checking whether they are
        // already present.
        excludedId.addAll(listOf(1, 8, 10, 16))
        return excludedId
    }

    override fun createConfig(): SceneItem {
        val sizeString =
            StringDecoder.decodeWithKey(byteArrayOf(), 37)
        val yourSizeIs = StringDecoder.decodeWithKey(byteArrayOf(), 255)
        val doClean = StringDecoder.decodeWithKey(byteArrayOf(), 92)
        val finishText = StringDecoder.decodeWithKey(byteArrayOf(), 17)
        val goodCleaningResults = StringDecoder.decodeWithKey(byteArrayOf(), 161)
        val doStart = Base64Decoder.decodeWithKey(byteArrayOf(), 8)
        val over = StringDecoder.decodeWithKey(byteArrayOf(), 158)
        val text = "${StringDecoder.decodeWithKey(byteArrayOf(), 120)}${resultText}"
        val v = resultText
        val accessibilityServiceGrayWarningContentColor = Color.parseColor(Base64Decoder.decodeWithKey(byteArrayOf(), 51))
        val spannableStringBuilder = SpannableString(text)
        // Color.parseColor returns 0 only for a fully transparent black, and in that case the
        // percentage is left unstyled.
        if (accessibilityServiceGrayWarningContentColor != 0) {
            // The first occurrence is used, so if the decoded prefix already contains the same
            // digits, the styling lands there instead of on the trailing percentage.
            val resultTextFirstIndex: Int = text.indexOf(v, 0, false)
            if (resultTextFirstIndex >= 0) {
                val annotationStart = resultTextFirstIndex + v.length
                val v0 = annotationStart
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The three spans cover exactly the
                // percentage and make it 30dp, coloured and bold (style 1).
                spannableStringBuilder.setSpan(AbsoluteSizeSpan(30, true), resultTextFirstIndex, v0, 33)
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(accessibilityServiceGrayWarningContentColor),
                    resultTextFirstIndex,
                    v0,
                    33
                )
                spannableStringBuilder.setSpan(StyleSpan(1), resultTextFirstIndex, v0, 33)
            }
        }
        return SceneItem(1, sizeString, yourSizeIs, doClean, finishText, goodCleaningResults, doStart, "", over, note = spannableStringBuilder)
    }

    override fun getDelegate(): Section {
        val connectInfo = NetworkData.getInstance().connectInfo.current()
        // Captured by all three lambdas and the coroutines they launch, so totals accumulate
        // across steps for the life of this section.
        var totalSize = 0L
        val array = ArrayList<NamedCallback>()
        array.add(NamedCallback(Base64Decoder.decodeWithKey(byteArrayOf(), 84)) {
            // The launch returns at once, so the callback's one-second delay does not wait for the
            // task, and the refresh inside may happen after the callback has returned.
            ScopeHelper.launch {
                TaskRegistry.instance.addTask(
                    CleanupTask(
                        Builder()
                            .setPriority(1)
                            .setEntries(arrayListOf(InstalledAppsScanTask()))
                            .setListener(null)
                    )
                ) {
                    totalSize += it.size
                }
                ConfigSource.refreshSizeText(this@ConfigSource, totalSize)
            }
            delay(1000)
            true
        })
        array.add(NamedCallback(Base64Decoder.decodeWithKey(byteArrayOf(), 143)) {
            // Uses whatever total has accumulated so far, which can be zero if no task has
            // reported yet.
            refreshSizeText(this, totalSize)
            delay(1000)
            true
        })
        array.add(NamedCallback(StringDecoder.decodeWithKey(byteArrayOf(), 199)) {
            ScopeHelper.launch {
                TaskRegistry.instance.addTask(
                    CleanupTask(
                        Builder()
                            .setPriority(8)
                            .setEntries(arrayListOf(ApkScanner()))
                            .setListener(null)
                    )
                ) {
                    totalSize += it.size
                }
                ConfigSource.refreshSizeText(this@ConfigSource, totalSize)
            }
            delay(1000)
            true
        })
        return Section(
            Base64Decoder.decodeWithKey(byteArrayOf(), 8),
            "",
            array
        )
    }
}
