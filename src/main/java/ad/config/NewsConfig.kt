/*
 * Holds a news configuration whose properties are keyed by short alias names and, for most text
 * fields, get starting values from StringDecoder or StringDecryptor calls. Text fields become
 * numbers in two ways: lazily through CachedValue and CachedLong delegates, or through small
 * parse-with-fallback methods. They become flags through equality checks against decoded strings.
 * Channel entries sit in several nullable lists. Most setters are private, so other classes can
 * only read these values, and the transient caches are kept out of serialized form.
 */
package ad.config

import ad.core.value.cache.lazy.delegate.CachedValue
import ad.json.binding.annotation.JsonName
import ad.text.builder.codec.BuilderDecoder
import ad.text.codec.strings.decoder.StringDecoder
import cipher.text.StringDecryptor
import java.util.concurrent.Callable

class NewsConfig {
    /**
     * Read only by the kLong delegate, which turns it into a number of at least 1.
     */
    @AliasName("k")
    var kText: String? = StringDecoder.decode(byteArrayOf(), 253)
        private set

    @AliasName("g")
    var gText: String = ""
        private set

    /**
     * A null list counts as zero channels in getCount, the same as an empty list.
     */
    @AliasName("m")
    var mainChannels: List<Channel>? = null
        private set

    @AliasName("p")
    var pText: String? = null
        private set

    @AliasName("l")
    var latestChannels: List<Channel>? = null
        private set

    @AliasName("r")
    var rulesText: String? = null
        private set

    @AliasName("i")
    var imageChannels: List<Channel>? = null
        private set

    @AliasName("h")
    var hotChannels: List<Channel>? = null
        private set

    @AliasName("f2")
    var feedChannels: List<Channel>? = null
        private set

    @AliasName("q")
    var queryText: String? = null
        private set

    @AliasName("o")
    var oText: String? = null
        private set

    @AliasName("j")
    var jChannels: List<Channel>? = null
        private set

    @AliasName("n")
    var nChannels: List<Channel>? = null
        private set

    /**
     * Feeds both eNumber and the DefaultTtlLoader that every CachedLong falls back on.
     */
    @AliasName("e")
    var eText: String? = StringDecryptor.decrypt(byteArrayOf(), 7)
        private set

    @AliasName("f")
    private var fText: String = ""

    // Parsed value of eText; -1 until first read.
    @Transient
    @JvmField
    var eNumberCache: Long = -1L

    /**
     * Parsed by d1Number on every call, with 3 when the text is not a whole number.
     */
    @AliasName("d1")
    var d1Text: String = StringDecoder.decode(byteArrayOf(), 252)
        private set

    /**
     * Source text for a2Long.
     */
    @AliasName("a2")
    var a2Text: String? = StringDecoder.decode(byteArrayOf(), 148)
        private set

    /**
     * Source text for uLong.
     */
    @AliasName("u")
    var uText: String? = StringDecoder.decode(byteArrayOf(), 125)
        private set

    @AliasName("c2")
    var c2Text: String = StringDecoder.decode(byteArrayOf(), 211)
        private set

    @AliasName("e2")
    var e2Text: String = StringDecoder.decode(byteArrayOf(), 16)
        private set

    @AliasName("a5")
    var a5Text: String = StringDecryptor.decrypt(byteArrayOf(), 33)
        private set

    @AliasName("h1")
    var h1Text: String = StringDecryptor.decrypt(byteArrayOf(), 36)
        private set

    @AliasName("j1")
    var j1Text: String = StringDecoder.decode(byteArrayOf(), 35)
        private set

    /**
     * Source text for xInt, which raises any parsed value below 1 to 1.
     */
    @AliasName("x")
    var xText: String? = StringDecryptor.decrypt(byteArrayOf(), 219)
        private set

    @AliasName("b1")
    var b1Text: String = StringDecoder.decode(byteArrayOf(), 194)
        private set

    @AliasName("a1")
    var a1Text: String = StringDecryptor.decrypt(byteArrayOf(), 242)
        private set

    /**
     * Private and read only by isZEnabled.
     */
    @AliasName("z")
    private var zText: String = StringDecryptor.decrypt(byteArrayOf(), 216)

    /**
     * Parsed by e1Number, with the same fallback of 3 as d1Number.
     */
    @AliasName("e1")
    var e1Text: String = StringDecryptor.decrypt(byteArrayOf(), 33)
        private set

    @AliasName("t")
    var tText: String? = StringDecryptor.decrypt(byteArrayOf(), 20)
        private set

    /**
     * Source text for sLong; tText at the property above it feeds tLong the same way.
     */
    @AliasName("s")
    var sText: String? = StringDecryptor.decrypt(byteArrayOf(), 15)
        private set

    @AliasName("g1")
    var g1Text: String = ""
        private set

    @AliasName("a3")
    var a3Text: String = StringDecryptor.decrypt(byteArrayOf(), 124)
        private set

    @AliasName("y")
    private var yText: String = StringDecoder.decode(byteArrayOf(), 186)

    @AliasName("d2")
    var d2Text: String = StringDecoder.decode(byteArrayOf(), 14)
        private set

    @AliasName("a4")
    var a4Text: String = StringDecoder.decode(byteArrayOf(), 27)
        private set

    /**
     * Source text for vInt.
     */
    @AliasName("v")
    var vText: String? = StringDecryptor.decrypt(byteArrayOf(), 252)
        private set

    @AliasName("c1")
    var c1Text: String = ""
        private set

    /**
     * Private and read only by isG2Enabled.
     */
    @AliasName("g2")
    private var g2Text: String = StringDecryptor.decrypt(byteArrayOf(), 81)

    @AliasName("a6")
    var a6Text: String = StringDecoder.decode(byteArrayOf(), 194)
        private set

    @AliasName("b2")
    var b2Text: String? = StringDecryptor.decrypt(byteArrayOf(), 117)
        private set

    @AliasName("a7")
    var a7Text: String = StringDecoder.decode(byteArrayOf(), 47)
        private set

    @AliasName("w")
    var wText: String? = StringDecryptor.decrypt(byteArrayOf(), 62)
        private set

    @AliasName("a8")
    var a8Text: String = StringDecryptor.decrypt(byteArrayOf(), 24)
        private set

    @AliasName("a9")
    var a9Text: String = StringDecoder.decode(byteArrayOf(), 34)
        private set

    @AliasName("i1")
    var i1Text: String = StringDecryptor.decrypt(byteArrayOf(), 209)
        private set

    @AliasName("f1")
    var f1Text: String = StringDecoder.decode(byteArrayOf(), 105)
        private set

    /**
     * The lambda yields null when sText is null, empty, equal to a decoded string, or not a Long,
     * and CachedValue receives it alongside the DefaultTtlLoader, for example "300" gives 300 and
     * "abc" gives null; tLong, uLong and a2Long below follow the same rule for their own fields.
     */
    @delegate:Transient
    val sLong: Long by CachedLong(Callable {
        val value = sText
        (if (!value.isNullOrEmpty() && value != StringDecoder.decode(byteArrayOf(), 171)) value else null)?.toLongOrNull()
    })

    @delegate:Transient
    val tLong: Long by CachedLong(Callable {
        val value = tText
        (if (!value.isNullOrEmpty() && value != StringDecoder.decode(byteArrayOf(), 217)) value else null)?.toLongOrNull()
    })

    @delegate:Transient
    val uLong: Long by CachedLong(Callable {
        val value = uText
        (if (!value.isNullOrEmpty() && value != StringDecoder.decode(byteArrayOf(), 42)) value else null)?.toLongOrNull()
    })

    @delegate:Transient
    val a2Long: Long by CachedLong(Callable {
        val value = a2Text
        (if (!value.isNullOrEmpty() && value != StringDecoder.decode(byteArrayOf(), 151)) value else null)?.toLongOrNull()
    })

    /**
     * Its value is the constant "", so isNotEmpty is false, the comparison is never evaluated, and
     * the lambda always yields null; fallbackLong2 and fallbackLong3 do the same.
     */
    @delegate:Transient
    val fallbackLong: Long by CachedLong(Callable {
        val value = ""
        (if (value.isNotEmpty() && value != StringDecoder.decode(byteArrayOf(), 59)) value else null)?.toLongOrNull()
    })

    @delegate:Transient
    val fallbackLong2: Long by CachedLong(Callable {
        val value = ""
        (if (value.isNotEmpty() && value != StringDecoder.decode(byteArrayOf(), 1)) value else null)?.toLongOrNull()
    })

    @delegate:Transient
    val fallbackLong3: Long by CachedLong(Callable {
        val value = ""
        (if (value.isNotEmpty() && value != StringDecryptor.decrypt(byteArrayOf(-96), 144)) value else null)?.toLongOrNull()
    })

    /**
     * Empty or non-numeric vText yields null beside the default of 50, and a parsed value is
     * raised to at least 1, for example "80" gives 80, "0" gives 1 and "-5" gives 1; xInt, wInt
     * and b2Int follow the same rule.
     */
    @delegate:Transient
    val vInt: Int by CachedValue(DefaultIntValue(50), Callable {
        val value = vText
        (if (!value.isNullOrEmpty()) value else null)?.toIntOrNull()?.let { maxOf(it, 1) }
    })

    @delegate:Transient
    var xInt: Int by CachedValue(DefaultIntValue(50), Callable {
        val value = xText
        (if (!value.isNullOrEmpty()) value else null)?.toIntOrNull()?.let { maxOf(it, 1) }
    })

    @delegate:Transient
    var wInt: Int by CachedValue(DefaultIntValue(50), Callable {
        val value = wText
        (if (!value.isNullOrEmpty()) value else null)?.toIntOrNull()?.let { maxOf(it, 1) }
    })

    @delegate:Transient
    var b2Int: Int by CachedValue(DefaultIntValue(50), Callable {
        val value = b2Text
        (if (!value.isNullOrEmpty()) value else null)?.toIntOrNull()?.let { maxOf(it, 1) }
    })

    /**
     * Same clamp to at least 1 as the Int delegates, but with Long parsing and a default of 120.
     */
    @delegate:Transient
    val kLong: Long by CachedValue(DefaultLongValue(120L), Callable {
        val value = kText
        (if (!value.isNullOrEmpty()) value else null)?.toLongOrNull()?.let { maxOf(it, 1L) }
    })

    /**
     * Each is* check is true only on an exact, case-sensitive match between its field and one
     * decoded string, so a missing or different value reads as disabled.
     */
    fun isG2Enabled(): Boolean {
        return g2Text == StringDecryptor.decrypt(byteArrayOf(), 180)
    }

    fun isJ1Enabled(): Boolean {
        return j1Text == StringDecoder.decode(byteArrayOf(), 17)
    }

    fun isZEnabled(): Boolean {
        return zText == StringDecoder.decode(byteArrayOf(), 114)
    }

    fun isYEnabled(): Boolean {
        return yText == StringDecryptor.decrypt(byteArrayOf(), 64)
    }

    fun isA1Enabled(): Boolean {
        return a1Text == StringDecoder.decode(byteArrayOf(), 62)
    }

    fun isI1Enabled(): Boolean {
        return i1Text == StringDecoder.decode(byteArrayOf(), 31)
    }

    fun isF1Enabled(): Boolean {
        return f1Text == StringDecryptor.decrypt(byteArrayOf(), 251)
    }

    /** How many main channels the config lists. */
    fun getCount(): Int = mainChannels?.size ?: 0

    /**
     * Parses on every call without caching, so "7" gives 7, while "x" or a number beyond the Int
     * range gives 3.
     */
    fun e1Number(): Int {
        return e1Text.toIntOrNull() ?: 3
    }

    fun d1Number(): Int {
        return d1Text.toIntOrNull() ?: 3
    }

    /**
     * A null or non-numeric eText stores 0, so later calls skip the parse. Text such as "12"
     * stores 12. The text is read as an Int before widening, so values outside the Int range also
     * give 0. A stored result of -1 fails the check and is parsed again on each call.
     */
    fun eNumber(): Long {
        if (this.eNumberCache == -1L) {
            val number = eText?.toIntOrNull()
            this.eNumberCache = number?.toLong() ?: 0L
        }
        return this.eNumberCache
    }

    /**
     * One channel entry; id and name can be set from outside, while the other properties are set
     * only inside the class.
     */
    class Channel {
        @JsonName("path")
        var path: List<String>? = null
            private set

        @AliasName("k1")
        var id: String = ""

        @AliasName("l1")
        var name: String = ""

        @JsonName("outNewsSw")
        var outNewsSw: String = ""
            private set

        @AliasName("m1")
        private var extra: String = ""

        @JsonName("close")
        var close: String? = StringDecryptor.decrypt(byteArrayOf(), 223)

        // Parsed value of name; -1 until a number was read.
        @Transient
        @JvmField
        var nameNumberCache: Int = -1

        /** What the channel's page is to run; set by the flow handler for the channels that run one. */
        var execute: String
            get() = extra
            set(value) {
                extra = value
            }

        /** The channel has something for its page to run. */
        val isValid: Boolean
            get() = extra.isNotEmpty()

        /**
         * True only when close is non-empty and equals one decoded string; a null close reads as
         * open.
         */
        val isClosed: Boolean
            get() {
                val value = close
                return !value.isNullOrEmpty() && value == StringDecoder.decode(byteArrayOf(), 119)
            }

        /**
         * path is assigned by reference, so the copy and the original share one list object. The
         * copy's cache gets the result of nameNumber(), which is either the parsed name or -1.
         */
        fun copy(): Channel {
            val copy = Channel()
            copy.id = id
            copy.name = name
            copy.outNewsSw = outNewsSw
            copy.path = path
            copy.extra = extra
            copy.close = close
            copy.nameNumberCache = nameNumber()
            return copy
        }

        /**
         * A name such as "42" is parsed once and kept, and later changes to name are not seen. A
         * non-numeric name leaves the cache at -1, so every call parses again and returns -1.
         */
        fun nameNumber(): Int {
            if (nameNumberCache == -1) {
                name.toIntOrNull()?.let { nameNumberCache = it }
            }
            return nameNumberCache
        }

        /**
         * Puts decoded labels before id, name and path, then hands the builder to
         * BuilderDecoder.finishBuilder, which produces the returned text.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 88)).append(id)
                .append(StringDecryptor.decrypt(byteArrayOf(), 14)).append(name)
                .append(StringDecryptor.decrypt(byteArrayOf(), 70))
                .append(path)
            return BuilderDecoder.finishBuilder(byteArrayOf(), 196, builder)
        }
    }

    companion object {
        // The names of the events a flow page reports when its ad shows: hidden strings, given as their bytes' text.
        @JvmStatic
        fun showEvent(): String = String(byteArrayOf(), Charsets.UTF_8)

        @JvmStatic
        fun showReportEvent(): String = String(byteArrayOf(), Charsets.UTF_8)

        @JvmStatic
        fun showStatEvent(): String = String(byteArrayOf(), Charsets.UTF_8)
    }

    // Default for the cached longs: eText as a number, else 60.
    inner class DefaultTtlLoader : Callable<Long> {
        /**
         * A non-empty eText is parsed directly, so "90" gives 90 and "abc" gives 60 without the
         * decrypted text being tried. That decrypted text is parsed only when eText is null or
         * empty.
         */
        override fun call(): Long {
            val value = eText
            val text = if (!value.isNullOrEmpty()) value else null
            return (text ?: StringDecryptor.decrypt(byteArrayOf(), 34)).toLongOrNull() ?: 60L
        }
    }

    /**
     * Declared inner so that its DefaultTtlLoader reads eText from this same config instance,
     * pairing that loader with the property's own callable.
     */
    inner class CachedLong(callable: Callable<Long?>) : CachedValue<Long>(DefaultTtlLoader(), callable)
}
