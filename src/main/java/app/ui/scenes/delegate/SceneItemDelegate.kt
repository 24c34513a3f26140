/*
 * Binds a SceneData to a row inflated from nf_item_scenes_task, showing its title and a state
 * text.
 */
package app.ui.scenes.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.data.SceneData
import com.drakeet.multitype.ItemViewBinder
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** A row of the scene task list: the scene's title and whether it has run. */
class SceneItemDelegate : ItemViewBinder<SceneData, SceneItemDelegate.Holder>() {

    /**
     * Looks up the two text views once per row, so rebinding a reused row skips findViewById.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val state: TextView = view.findViewById(R.id.state)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.nf_item_scenes_task, parent, false))

    override fun onBindViewHolder(holder: Holder, item: SceneData) {
        holder.title.text = item.title
        // done picks the done text, otherwise the running text; body is not shown in the row.
        holder.state.setText(if (item.done) R.string.scenes_task_done else R.string.scenes_task_running)
    }
}
