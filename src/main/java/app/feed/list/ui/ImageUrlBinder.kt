/*
 * Cover image that loads its URL with Glide into the bound view, using the shared default
 * transition and a solid grey placeholder while loading.
 */
package app.feed.list.ui

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import app.common.glide.TransitionFactories
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

internal class ImageUrlBinder(var imageUrl: String) : CoverImage() {
    override fun bind(view: View) {
        // Any view that is not an ImageView makes this cast throw.
        view as ImageView
        Glide.with(view)
            .load(imageUrl)
            .transition(DrawableTransitionOptions.with(TransitionFactories.DEFAULT))
            .placeholder(ColorDrawable(0xfff2f2f2.toInt()))
            .into(view)
    }
}
