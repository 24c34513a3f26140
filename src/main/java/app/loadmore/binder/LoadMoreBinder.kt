package app.loadmore.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.item.LoadMoreItem
import com.drakeet.multitype.ItemViewBinder
import net.sandroidtmr.tuvctsalgebra.ktt.R

/**
 * Shows the load-more row of [fragment]'s list: a spinner while the next page loads, a retry text that hands a tap to
 * [retryListener] when it failed, an end text when there is no more.
 */
class LoadMoreBinder(
    private val fragment: Fragment,
    private val retryListener: View.OnClickListener
) : ItemViewBinder<LoadMoreItem, LoadMoreBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.lm__item_load_more, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: LoadMoreItem) {
        holder.progress.visibility = if (item.state == LoadMoreItem.State.LOADING) View.VISIBLE else View.GONE
        holder.text.text = fragment.getString(
            when (item.state) {
                LoadMoreItem.State.LOADING -> R.string.lm__loading
                LoadMoreItem.State.FAILED -> R.string.lm__load_failed
                LoadMoreItem.State.END -> R.string.lm__no_more
            }
        )
        holder.itemView.setOnClickListener(if (item.state == LoadMoreItem.State.FAILED) retryListener else null)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progress: ProgressBar = view.findViewById(R.id.lm_progress)
        val text: TextView = view.findViewById(R.id.lm_text)
    }
}
