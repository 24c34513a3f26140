/*
 * Shows key-value pairs as rows built from the wifi device detail layout. Each row displays only
 * the pair's value in its text view and registers no click handling.
 */
package app.junk.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.LayoutResources
import app.binding.WifiDetailBinding
import app.pair.KeyValuePair
import app.ui.base2.BindingAdapter

class WifiDeviceAdapter : BindingAdapter<KeyValuePair>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutResources.scenes_item_wifi_device_detail, group, false)
        return WifiDeviceHolder(view)
    }

    inner class WifiDeviceHolder(itemView: View) : BindingAdapter.BindingViewHolder<KeyValuePair, ViewDataBinding>(itemView) {
        override fun bindData(data: KeyValuePair) {
            // This holder reads mBinding, cast to WifiDetailBinding, and never puts the pair's key
            // on screen.
            with(mBinding as WifiDetailBinding) {
                text.text = data.value
            }
        }
    }
}
