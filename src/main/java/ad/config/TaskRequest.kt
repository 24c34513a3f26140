/*
 * Builds a text form of an AdConfig by joining decoded separator strings with its fields, using an
 * empty string for each null field.
 */
package ad.config

import app.text.cipher.StringDecoder
import app.text.codec.TextCodec

public class TaskRequest(public val detail: AdConfig) {
  /**
   * Fields appear in a fixed order: appId, code, appKey, listMsg, adSlotOne, adSlotTwo, videoBack,
   * videoBase, relatedMsg, then a closing parenthesis.
   */
  override fun toString(): String =
    "${TextCodec.decode(byteArrayOf(), 11)}${detail.appId ?: ""}${StringDecoder.decode(byteArrayOf(), 67)}${detail.code ?: ""}${TextCodec.decode(byteArrayOf(), 229)}${detail.appKey ?: ""}${TextCodec.decode(byteArrayOf(), 50)}${detail.listMsg ?: ""},${TextCodec.decode(byteArrayOf(), 231)}${detail.adSlotOne ?: ""}${StringDecoder.decode(byteArrayOf(), 237)}${detail.adSlotTwo ?: ""},${TextCodec.decode(byteArrayOf(), 230)}${detail.videoBack ?: ""}${TextCodec.decode(byteArrayOf(), 221)}${detail.videoBase ?: ""}${StringDecoder.decode(byteArrayOf(), 223)}${detail.relatedMsg ?: ""})"
}
