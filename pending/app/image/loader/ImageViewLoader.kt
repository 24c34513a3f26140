/*
 * Implements ImageLoadEngine by building a request from the view's context and the model, applying
 * size, placeholder and error options, making one call that depends on the entry point, then
 * calling oOoO and passing the view to oO0OOooO. loadImage and loadFallback differ only in that
 * call: oo0o00Oo versus oOO00o0. Both return true whatever happens to the request.
 */
package app.image.loader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.R
import app.imageloader.ImageLoadEngine
import oOOO00o.oo0Oo0OO.oO0O0o00.OooOoO
import oOOO00o.oo0Oo0OO.oO0O0o00.oOoO

class ImageViewLoader : ImageLoadEngine {
    override fun loadImage(
        imageView: ImageView,
        model: Any,
        placeHolderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int,
    ): Boolean {
        imageView.executeLoad(model) { request, _ ->
            request.applyOptions(width, height, placeHolderRes, errorRes)
            request.oo0o00Oo()
        }
        return true
    }

    override fun loadFallback(
        imageView: ImageView,
        model: Any,
        placeHolderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int,
    ): Boolean {
        imageView.executeLoad(model) { request, _ ->
            request.applyOptions(width, height, placeHolderRes, errorRes)
            request.oOO00o0()
        }
        return true
    }

    /**
     * The block gets the same request object twice, and runs before oOoO and oO0OOooO, so every
     * option is set before the request is given the view.
     */
    fun ImageView.executeLoad(model: Any?, block: (oOoO<Drawable>, oOoO<Drawable>) -> Unit) {
        val request = OooOoO.oOO00o0(context).o000oo0o(model)
        block(request, request)
        request.oOoO()
        request.oO0OOooO(this)
    }

    private fun oOoO<Drawable>.applyOptions(
        width: Int,
        height: Int,
        placeHolderRes: Int,
        errorRes: Int,
    ) {
        // Size is set only when both sides are positive, so 0 x 200 leaves it unset. A resource id
        // of 0 falls back to api_icon_image_empty, so placeholder and error are always set.
        if (width > 0 && height > 0) {
            oOooOoo0(width, height)
        }
        if (placeHolderRes != 0) {
            o00O0o0O(placeHolderRes)
        } else {
            o00O0o0O(R.drawable.api_icon_image_empty)
        }
        if (errorRes != 0) {
            OOOO0O0(errorRes)
        } else {
            OOOO0O0(R.drawable.api_icon_image_empty)
        }
    }
}
