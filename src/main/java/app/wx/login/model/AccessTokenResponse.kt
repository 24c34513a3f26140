/*
 * Maps a JSON login result onto fourteen mutable properties using Gson field names, while the
 * inherited BaseResponse takes the error code and message. equals and hashCode walk the same
 * fourteen properties in the same order and leave the inherited error fields out. As a result, two
 * results that differ only in errcode or errmsg count as equal and hash alike. toString renders
 * every property, each behind its own decoded label.
 */
package app.wx.login.model

import com.google.gson.annotations.SerializedName
import com.text.builder.core.StringBuilderDecoder
import com.text.cipher.core.StringDecoder
import util.text.KeyedDecoder

/**
 * 微信登录结果Bean
 */
class AccessTokenResponse(
    @SerializedName("access_token")
    var accessToken: String? = "",
    @SerializedName("expires_in")
    var expiresIn: Int? = 0,
    @SerializedName("refresh_token")
    var refreshToken: String? = "",
    @SerializedName("openid")
    var openId: String? = "",
    @SerializedName("scope")
    var scope: String? = "",
    @SerializedName("unionid")
    var unionId: String? = "",
    @SerializedName("nickname")
    var nickname: String? = "",
    @SerializedName("sex")
    var sex: Int? = 1,
    @SerializedName("headimgurl")
    var headImgUrl: String? = "",
    @SerializedName("province")
    var province: String? = "",
    @SerializedName("city")
    var city: String? = "",
    @SerializedName("country")
    var country: String? = "",
    @SerializedName("createdTime")
    var createdTime: Long = 0L,
    @SerializedName("updateTime")
    var updateTime: Long = 0L
) : BaseResponse() {
    /**
     * Compares by value: the same reference is equal at once, and anything that is not an
     * AccessTokenResponse is unequal. After that, every property must match. Nullable ones are
     * compared with ==, so null equals null but null differs from an empty string or zero.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessTokenResponse) return false

        if (accessToken != other.accessToken) return false
        if (expiresIn != other.expiresIn) return false
        if (refreshToken != other.refreshToken) return false
        if (openId != other.openId) return false
        if (scope != other.scope) return false
        if (unionId != other.unionId) return false
        if (nickname != other.nickname) return false
        if (sex != other.sex) return false
        if (headImgUrl != other.headImgUrl) return false
        if (province != other.province) return false
        if (city != other.city) return false
        if (country != other.country) return false
        if (createdTime != other.createdTime) return false
        if (updateTime != other.updateTime) return false

        return true
    }

    /**
     * Folds each property's hash into the result with the multiplier 31, counting null as 0, and
     * follows the order equals uses, so equal objects hash alike. In a default-built instance only
     * sex = 1 hashes nonzero, and the six multiplications after it give 31^6 = 887503681.
     */
    override fun hashCode(): Int {
        var result = accessToken?.hashCode() ?: 0
        result = 31 * result + (expiresIn?.hashCode() ?: 0)
        result = 31 * result + (refreshToken?.hashCode() ?: 0)
        result = 31 * result + (openId?.hashCode() ?: 0)
        result = 31 * result + (scope?.hashCode() ?: 0)
        result = 31 * result + (unionId?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (headImgUrl?.hashCode() ?: 0)
        result = 31 * result + (province?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + updateTime.hashCode()
        return result
    }

    override fun toString(): String {
        // Puts a decoded label before each property value; StringBuilder writes a null property as
        // the text null.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 174)).append(accessToken)
            .append(StringDecoder.decode(byteArrayOf(), 203)).append(expiresIn)
            .append(KeyedDecoder.decode(byteArrayOf(), 192)).append(refreshToken)
            .append(StringDecoder.decode(byteArrayOf(), 60)).append(openId)
            .append(StringDecoder.decode(byteArrayOf(), 144)).append(scope)
            .append(StringDecoder.decode(byteArrayOf(), 118)).append(unionId)
            .append(StringDecoder.decode(byteArrayOf(), 8)).append(nickname)
            .append(KeyedDecoder.decode(byteArrayOf(), 149)).append(sex)
            .append(StringDecoder.decode(byteArrayOf(), 172)).append(headImgUrl)
            .append(StringDecoder.decode(byteArrayOf(), 176)).append(province)
            .append(StringDecoder.decode(byteArrayOf(), 86)).append(city)
            .append(StringDecoder.decode(byteArrayOf(), 86)).append(country)
            .append(KeyedDecoder.decode(byteArrayOf(), 186)).append(createdTime)
            .append(StringDecoder.decode(byteArrayOf(), 7)).append(updateTime)
        // The finished builder goes to StringBuilderDecoder.decodeInto along with one more byte
        // array and a number, and that call's result is returned rather than the builder's own
        // text.
        return StringBuilderDecoder.decodeInto(byteArrayOf(0x7F), 86, builder)
    }
}
