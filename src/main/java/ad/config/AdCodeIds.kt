/*
 * Holds six ad identifiers, each a private string that starts empty and carries a FieldKey equal
 * to its property name, so serialized keys match the property names.
 */
package ad.config

import app.serialization.annotations.naming.FieldKey

class AdCodeIds {
    /**
     * 插页广告ID
     */
    @FieldKey("interstitialCodeId")
    private var interstitialCodeId: String = ""

    @FieldKey("preAdCodeId")
    private var preAdCodeId: String = ""

    @FieldKey("excitingAdCodeId")
    private var excitingAdCodeId: String = ""

    @FieldKey("bannerCodeId")
    private var bannerCodeId: String = ""

    @FieldKey("minAdCodeId")
    private var minAdCodeId: String = ""

    @FieldKey("sdkAppid")
    private var sdkAppid: String = ""
}
