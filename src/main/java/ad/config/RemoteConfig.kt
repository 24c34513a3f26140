/*
 * Holds a set of nullable string settings, twelve of them named for Gson through SerializedName,
 * and answers yes/no questions about them. Each check compares one field with a string that
 * StringDecryptor.decodeHex or ResourceStrings.encryptRot produces, and it produces that string
 * again on every call rather than caching it. yxCodeValue, tertiary1Value and toolValue return
 * their raw fields. equals and hashCode cover the same fifteen fields, so instances with equal
 * values hash alike.
 */
package ad.config

import app.text.ResourceStrings
import com.core.text.decode.StringDecryptor
import com.google.gson.annotations.SerializedName

class RemoteConfig {

    /**
     * p1, o1 and n1 are marked with AliasName rather than SerializedName, unlike every other field
     * here.
     */
    @AliasName("p1")
    private var primary1: String? = null

    @AliasName("o1")
    private var secondary1: String? = null

    @AliasName("n1")
    private var tertiary1: String? = null

    @SerializedName("yx")
    private var yxCode: String? = null

    @SerializedName("c_enable")
    private var chargeEnabled: String? = null

    @SerializedName("r_report")
    private var report: String? = null

    @SerializedName("ccy")
    private var currency: String? = null

    @SerializedName("tool")
    private var tool: String? = null

    @SerializedName("phone")
    private var phone: String? = null

    @SerializedName("ggl")
    private var googleLogin: String? = null

    @SerializedName("lottery")
    private var lottery: String? = null

    @SerializedName("r_enable")
    private var enabled: String? = null

    @SerializedName("csy")
    private var csyCode: String? = null

    @SerializedName("r_enable2")
    private var enabled2: String? = null

    @SerializedName("wd")
    private var withdraw: String? = null

    /**
     * A null currency passes only if the derived string is also null, since == on two null String?
     * values is true.
     */
    fun isCurrencyValid(): Boolean = currency == StringDecryptor.decodeHex(byteArrayOf(), 84)

    fun yxCodeValue(): String? = yxCode

    fun tertiary1Value(): String? = tertiary1

    fun isPhoneValid(): Boolean = phone == ResourceStrings.encryptRot(byteArrayOf(), 76)

    fun isGoogleLoginValid(): Boolean = googleLogin == ResourceStrings.encryptRot(byteArrayOf(), 136)

    fun toolValue(): String? = tool

    // an empty value is compared as null
    fun isCsyValid(): Boolean = csyCode.takeUnless { it.isNullOrEmpty() } == StringDecryptor.decodeHex(byteArrayOf(), 23)

    /**
     * Null and empty both pass outright, so only a non-empty code has to match the derived string.
     */
    fun isYxCodeValid(): Boolean = yxCode.isNullOrEmpty() || yxCode == ResourceStrings.encryptRot(byteArrayOf(), 126)

    fun isPrimary1Valid(): Boolean = primary1 == StringDecryptor.decodeHex(byteArrayOf(), 56)

    /**
     * A missing value passes through the elvis fallback. An empty string is not treated as missing
     * and must match; isEnabledValid below follows the same rule.
     */
    fun isEnabled2Valid(): Boolean = enabled2?.let { it == StringDecryptor.decodeHex(byteArrayOf(), 50) } ?: true

    fun isEnabledValid(): Boolean = enabled?.let { it == StringDecryptor.decodeHex(byteArrayOf(), 10) } ?: true

    // an empty value is compared as null
    fun isReportValid(): Boolean = report.takeUnless { it.isNullOrEmpty() } == StringDecryptor.decodeHex(byteArrayOf(), 241)

    fun isLotteryValid(): Boolean = lottery == StringDecryptor.decodeHex(byteArrayOf(), 154)

    /**
     * Builds the text by plain concatenation, so a null field appears as the word null. withdraw,
     * enabled, enabled2, report and chargeEnabled are left out.
     */
    override fun toString(): String {
      return ResourceStrings.encryptRot(byteArrayOf(), 40) +
              tool +
              StringDecryptor.decodeHex(byteArrayOf(), 220) + tertiary1 +
              StringDecryptor.decodeHex(byteArrayOf(), 3) + secondary1 +
              StringDecryptor.decodeHex(byteArrayOf(), 100) + phone +
              StringDecryptor.decodeHex(byteArrayOf(), 70) + lottery +
              StringDecryptor.decodeHex(byteArrayOf(), 170) + googleLogin +
              ResourceStrings.encryptRot(byteArrayOf(), 80) + currency +
              StringDecryptor.decodeHex(byteArrayOf(), 10) + yxCode +
              ResourceStrings.encryptRot(byteArrayOf(), 137) + primary1 +
              ResourceStrings.encryptRot(byteArrayOf(), 27) + csyCode
    }

    /**
     * Compares all fifteen fields, including the five that toString omits, so two configs are
     * equal only when every value matches.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RemoteConfig) return false
      return tool == other.tool && tertiary1 == other.tertiary1 && secondary1 == other.secondary1 &&
              phone == other.phone && googleLogin == other.googleLogin && currency == other.currency &&
              withdraw == other.withdraw && lottery == other.lottery && yxCode == other.yxCode &&
              primary1 == other.primary1 && csyCode == other.csyCode && enabled == other.enabled &&
              enabled2 == other.enabled2 && report == other.report && chargeEnabled == other.chargeEnabled
    }

    /**
     * Folds the same fields as equals in a 31-multiplier chain, and Kotlin's hashCode on a null
     * String? gives 0. Example: with only tool set to "a" (hash 97), result starts at 97 and the
     * 14 null fields each multiply it by 31. That gives 97·31^14, which wraps on Int overflow.
     */
    override fun hashCode(): Int { var result = tool.hashCode(); result = 31 * result + tertiary1.hashCode(); result = 31 * result + secondary1.hashCode(); result = 31 * result + phone.hashCode(); result = 31 * result + googleLogin.hashCode(); result = 31 * result + currency.hashCode(); result = 31 * result + withdraw.hashCode(); result = 31 * result + lottery.hashCode(); result = 31 * result + yxCode.hashCode(); result = 31 * result + primary1.hashCode(); result = 31 * result + csyCode.hashCode(); result = 31 * result + enabled.hashCode(); result = 31 * result + enabled2.hashCode(); result = 31 * result + report.hashCode(); result = 31 * result + chargeEnabled.hashCode(); return result }

}
