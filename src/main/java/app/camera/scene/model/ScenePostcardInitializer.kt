/*
 * Adds the int value 2 to any ARouter Postcard this function object is applied to.
 */
package app.camera.scene.model

import app.text.cipher.string.decode.StringDecoder
import com.alibaba.android.arouter.facade.Postcard

object ScenePostcardInitializer : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withInt(StringDecoder.decodeWithKey(byteArrayOf(), 242), 2)
    }
}
