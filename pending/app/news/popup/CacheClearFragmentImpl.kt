/*
 * Offers to delete a held list of media items and reports how much space was freed. entriesRef
 * holds the list. scanCache reports whether the list is non-empty, and shouldShow needs at least
 * three items. getSections builds three timed steps. The middle step deletes each item's url, adds
 * up the freed amount, clears the list and rewrites the token's title and body with the formatted
 * total; the other two steps only pause. createConfig supplies the starting Token, and
 * createFragment passes the callback to PreApkScenesFragment.
 */
package app.news.popup

import android.graphics.Color
import androidx.fragment.app.Fragment
import app.ads.model.MediaItem
import app.ads.model.Section
import app.ads.model.Task
import app.ads.model.Token
import app.common.utils.FileRemover
import app.common.utils.TextHighlighter
import app.media.FragmentCallback
import app.news.PopupConfigBase
import app.text.builder.StringBuilderDecoder
import app.text.cipher.Base64Decoder
import app.ui.scenes.preapk.PreApkScenesFragment
import crypto.text.Decrypter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

internal class CacheClearFragmentImpl : PopupConfigBase() {

    /**
     * An AtomicReference lets the list be read on the calling thread and cleared on the IO
     * dispatcher without locking; null means no items are held.
     */
    private val entriesRef = AtomicReference<List<MediaItem>?>()

    val entries: List<MediaItem>?
        get() = entriesRef.get()

    /**
     * Switches to Dispatchers.IO only to read the reference, and returns false for both a null
     * list and an empty one.
     */
    override suspend fun scanCache(activity: Any?): Boolean {
        return withContext(Dispatchers.IO) {
            !entries.isNullOrEmpty()
        }
    }

    /**
     * Needs at least three items: two entries give 2 >= 3, which is false, and a null list counts
     * as 0.
     */
    override fun shouldShow(activity: Any?): Boolean {
        return (entries?.size ?: 0) >= 3
    }

    override fun createFragment(callback: FragmentCallback<Fragment, Boolean>): Fragment {
        return PreApkScenesFragment.newInstance(callback)
    }

    /**
     * Each Task pairs a label with a suspend block that returns true after its work and a 700 ms
     * pause, so the three steps take at least 2.1 seconds in total.
     */
    override fun getSections(): Section {
        return Section(
            Decrypter.decrypt(byteArrayOf(), 239),
            "",
            mutableListOf(
                Task(Base64Decoder.decodeWithKey(byteArrayOf(112, 104, 18, -81, -5, 111, 122, -74, 110, 121, -77, 99, 122, -75, 55, 103, 110, -111, -78, -78, -65, -123, 112, -58, 88, 112, 13, -75, -17, -70, 101, 7, 110, -59, 56, 10, 85, -103, 97, 79, 94, -50, 94, -118, -107, -67, 83, -111, 112, -85, -26, -70, -50, 66, 101, 37, -10, 109, 77, -14, -92, 84, -45, 64, -52, -122, -84, 68, 86, 122, 54, -77, -89, -17, -52, 118, -70, -122, 46, -126, 14, -10, 106, -10, -6, 76, 16, 125, -103, 38, -67, -108, 121, 64, 68, -80, -92, 35, -41, 35, -82, -107, -11, -111, -112, -115, -15, -35, -12, 61, 21, 87, 96, -3, 54, 91, 101, -86, 65, -60, -74, -98, -86, 96), 123)) {
                    delay(700)
                    true
                },
                Task(Decrypter.decrypt(byteArrayOf(100, -113, -32, 17, 28), 3)) {
                    // 在 IO 线程删除缓存文件并统计释放的空间
                    withContext(Dispatchers.IO) {
                        var spaceNum = 0L
                        // Amounts are added only for items whose delete succeeded, and updatedAt
                        // is the amount added. For example, deleted items with 100 and 250 give
                        // spaceNum 350, while an item whose delete failed adds nothing.
                        entries?.let {
                            for (file in it) {
                                val isDelete = FileRemover.delete(file.url)
                                if(isDelete) {
                                    spaceNum += file.updatedAt
                                }
                            }
                        }
                        // The list is cleared even when some deletes failed, so scanCache and
                        // shouldShow return false afterwards until a new list is stored.
                        entriesRef.set(null)
                        val spaceSize = FileRemover.format(spaceNum)
                        // The formatted size goes to appendDecoded with its byte array and key.
                        // The filled builder is then passed to buildDecoded, which yields
                        // templateStr.
                        val templateStr = StringBuilder().apply {
                            StringBuilderDecoder.appendDecoded(byteArrayOf(120, -113, 33, -67, 35, -104, -26, -110, 46, 102, 25, 85), 22, this, spaceSize)
                        }.let { sb ->
                            StringBuilderDecoder.buildDecoded(byteArrayOf(-11, -12, -18, -97, 56, -39, -63, -38, 68, 46, -33, -62), 122, sb)
                        }
                        token.body = Decrypter.decrypt(byteArrayOf(-24, 8, 52, -27, -75, 61, -121, -37, -35, 13, -10, -103), 18)
                        // spaceSize is passed as the text to highlight inside templateStr, and the
                        // colour comes from parsing a decrypted string with Color.parseColor.
                        token.title = TextHighlighter.highlight(templateStr, arrayOf(spaceSize), Color.parseColor(Decrypter.decrypt(byteArrayOf(73, 100, -31, 15, -57, -62, -17, -113, -58, -96, 102, 69), 118)))
                    }
                    delay(700)
                    true
                },
                Task(Decrypter.decrypt(byteArrayOf(-98, 29, -75, 3, -79, 113, -107, 50), 75)) {
                    delay(700)
                    true
                }
            )
        )
    }

    /**
     * selectCount is fixed at 1, and image and checkText are empty. position is not a constructor
     * argument, so it is set to 18 afterwards through apply.
     */
    override fun createConfig(): Token {
        return Token(
            selectCount = 1,
            title = Base64Decoder.decodeWithKey(byteArrayOf(-23, -98, -118, 44, -12, 51, 41, -56, -78, 85, 65, 89, 95, -119, -76, 96, 40, 110, -35, -26, -33, -17, -109, 13, -23, -68, -117, -8, -62, 76, -77, -118, -20, -112, -21, 97, 42, 112, -21, 112, -76, 103, -28, 88, -71, -65, -125, -62, -110, -18, 110, -77, 83, -5, 28, -95, -54, 37, -102, 71, 57, 41, 111, 125, 41, -83, -69, -107, -118, 28, -74, -9, 117, 2, 36, 58, -121, 116, 92, -66, -40, -102, -25, -66, 0, -44, -11, -17, 7, 10, -120, -123, 20, -66, -112, -80, 91, -101, 124, -58, 44, -57, 99, -82, 116, -110, -18, 88, 28, -113, 37, 78, -54, -80, -81, 1), 115),
            content = Decrypter.decrypt(byteArrayOf(-37, -122, 34, 14, -96, -25, 37, 41, -67, -93, -71, -111, 73, -19, 113, -107, -6, 100, 80, -18, -76, -62, 123, -44, -18, -69, 15, 117), 160),
            image = "",
            positiveButton = Decrypter.decrypt(byteArrayOf(-33, -42, 87, 111, -40, -14), 43),
            negative = Base64Decoder.decodeWithKey(byteArrayOf(-90, 110, 71, -57, 48, 2, -91, 50, 22, -90, 69, -33, 22, -101, 106, 62, -46, 96, -46, 38, -120, -119, 18, -31, -64, 88, 116, -15, 16, -27, -41, 10, 90, -41, -104, -68, 114, 16, 111, -62, -9, 76, -5, 32, 117, -66, -36, 44, 13, -32, 93), 185),
            positive = Base64Decoder.decodeWithKey(byteArrayOf(-2, 60, 13, -39, 21, -36, 106, 82, 43, -2, -45, -72, 42, -13, 71, 6, -99, -51, 34, -22, -20, -66, 18, 25, -67, 55, -33, -108, -77), 145),
            backKey = Decrypter.decrypt(byteArrayOf(-33, -113, 87, -77, -45, -11, -42, -66, -8, 23, -52, -95), 175),
            checkText = ""
        ).apply {
            position = 18
        }
    }

    companion object {
        /**
         * Runs once, when the companion object is first initialised; it calls decodeWithKey on an
         * empty array and discards the result.
         */
        init {
            Base64Decoder.decodeWithKey(byteArrayOf(), 84)
        }
    }
}
