/*
 * Renders SectionTitle items in a MultiType list. onCreateViewHolder inflates the row and the
 * holder looks up its two text views once, so each bind only sets the title and subtitle texts.
 */
package app.module.feature.cleanup.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.module.feature.cleanup.R
import com.drakeet.multitype.ItemViewBinder

/** The home list's section title row: the title and the subtitle. */
class SectionTitleAdapter(val activity: FragmentActivity) : ItemViewBinder<SectionTitle, SectionTitleAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.titleText)
        val subtitle: TextView = view.findViewById(R.id.subtitleText)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.cleanup_item_section_title, parent, false))

    /**
     * Both texts are overwritten on every bind, so a recycled holder keeps no text from its
     * previous item.
     */
    override fun onBindViewHolder(holder: Holder, item: SectionTitle) {
        holder.title.text = item.title
        holder.subtitle.text = item.subtitle
    }
}
