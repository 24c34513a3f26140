/*
 * Opens a route through ARouter when a recycled item is clicked, passing the item and the owning
 * fragment's path in a bundle.
 */
package app.gallery.grid

import android.os.Bundle
import android.view.View
import app.gallery.recycle.model.RecycledItem
import com.alibaba.android.arouter.launcher.ARouter as AppRouter
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import app.ui.base.BaseItemAdapter

class ItemNavigationListener(val owner: ImageGridFragment) : BaseItemAdapter.OnItemClickListener<RecycledItem> {
    override fun onItemClick(view: View?, position: Int, item: RecycledItem) {
        // The item goes in as a Parcelable, so RecycledItem must implement Parcelable.
        val bundle1 = Bundle().apply {
            putParcelable(Base64Decoder.decodeWithKey(byteArrayOf(), 138), item)
            putString(Base64Decoder.decodeWithKey(byteArrayOf(), 212), owner.path)
        }
        // The whole bundle is nested under one key rather than added as separate extras.
        AppRouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), 11))
                .withBundle(StringDecoder.decode(byteArrayOf(), 168), bundle1)
                .navigation()
    }

}
