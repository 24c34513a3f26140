/*
 * Shows ContentType items as rows inflated from cleanup_item_point. Each row's icon, title and
 * description are chosen from the item's type. A debounced tap on the row's item view passes the
 * holder, row position and model to the adapter's onItemClickListener.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.cleanup.R
import app.cleanup.databinding.CleanBinding
import app.network.ui.debounceClicks
import app.pair.ContentType
import app.text.cipher.Base64Decoder
import app.ui.base2.BindingAdapter

import common.strings.StringDecoder

class CleanupAdapter() :
    BindingAdapter<ContentType>() {
    /**
     * Inflates without attaching to parent, because RecyclerView attaches the row itself; the
     * holder then reaches the row's views through mBinding cast to CleanBinding.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return CleanupViewHolder(
            inflater.inflate(
                R.layout.cleanup_item_point,
                parent,
                false
            )
        )
    }

    inner class CleanupViewHolder(root: View) : BindingAdapter.BindingViewHolder<Any?, ViewDataBinding>(root) {
        init {
            (mBinding as CleanBinding).item.debounceClicks {
                val listener = onItemClickListener
                // With no listener registered the tap is ignored.
                if (listener != null) {
                    val position = layoutPosition
                    // layoutPosition indexes adapter.items directly, and the cast requires that
                    // list to hold ContentType values.
                    val model = adapter.items[position] as ContentType
                    listener.onItemClick(
                        this,
                        position,
                        model
                    )
                }
            }
        }

        override fun bindData(data: Any?) {
            val item = data as ContentType
            // Each branch compares item.type with a decoded value and, on a match, sets image,
            // title and desc together; the first match wins, and a type matching no branch leaves
            // the three views unchanged.
            when (item.type) {
                Base64Decoder.decode(byteArrayOf(), 152) -> {
                    (mBinding as CleanBinding).image.setImageResource(R.drawable.cleanup_icon_point_clean_alert)
                    (mBinding as CleanBinding).title.text =
                        Base64Decoder.decode(byteArrayOf(), 177)
                    (mBinding as CleanBinding).desc.text =
                        StringDecoder.decode(byteArrayOf(), 196)
                }

                Base64Decoder.decode(byteArrayOf(), 215) -> {
                    (mBinding as CleanBinding).image.setImageResource(R.drawable.cleanup_icon_point_auto_clean)
                    (mBinding as CleanBinding).title.text =
                        Base64Decoder.decode(byteArrayOf(), 247)
                    (mBinding as CleanBinding).desc.text =
                        Base64Decoder.decode(byteArrayOf(), 157)
                }

                // This branch and the next use the same win icon and differ only in their texts.
                StringDecoder.decode(byteArrayOf(), 210) -> {
                    (mBinding as CleanBinding).image.setImageResource(R.drawable.cleanup_icon_point_win)
                    (mBinding as CleanBinding).title.text =
                        StringDecoder.decode(byteArrayOf(), 170)
                    (mBinding as CleanBinding).desc.text =
                        StringDecoder.decode(byteArrayOf(), 125)
                }

                StringDecoder.decode(byteArrayOf(), 63) -> {
                    (mBinding as CleanBinding).image.setImageResource(R.drawable.cleanup_icon_point_win)
                    (mBinding as CleanBinding).title.text =
                        Base64Decoder.decode(byteArrayOf(), 10)
                    (mBinding as CleanBinding).desc.text =
                        Base64Decoder.decode(byteArrayOf(), 229)
                }

                Base64Decoder.decode(byteArrayOf(), 68) -> {
                    (mBinding as CleanBinding).image.setImageResource(R.drawable.cleanup_icon_point_notify)
                    (mBinding as CleanBinding).title.text =
                        Base64Decoder.decode(byteArrayOf(), 80)
                    (mBinding as CleanBinding).desc.text =
                        Base64Decoder.decode(byteArrayOf(), 92)
                }
            }
        }
    }
}
