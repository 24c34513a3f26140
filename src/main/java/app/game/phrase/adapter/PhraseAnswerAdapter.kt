/*
 * RecyclerView adapter that lists NamedFlag answers as rows of an icon and a name. On bind, each
 * item's index is set to its position, and the icon reflects whether the item is enabled. Each
 * row's click listener is attached through ClickUtils.debounceClickListener. AnswerViewHolder is
 * an inner class so that clicks can reach the adapter's listener and answers list.
 */
package app.game.phrase.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.data.model2.NamedFlag
import app.game.phrase.adapter.PhraseAnswerAdapter.AnswerViewHolder
import app.network.base.ui.ClickUtils
import lib.common.ui.util.ArrayUtils
import app.game.phrase.module.DrawableIds
import app.game.phrase.module.LayoutIds
import app.game.phrase.module.ViewIds

class PhraseAnswerAdapter(var answers: MutableList<NamedFlag>?) : RecyclerView.Adapter<AnswerViewHolder>() {

    /**
     * If no listener is set, clicks are ignored.
     */
    var listener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return answers?.size ?: 0
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        // A null list element binds a null name and the normal icon, because the enabled check
        // fails for a null item.
        val item = answers?.get(position)
        item?.index = position
        holder.text.text = item?.name
        // A true enabled value shows the selected icon, while false or a null item shows the
        // normal one.
        if (item?.enabled == true) {
            ArrayUtils.setImageResourceById(holder.icon, DrawableIds.phrase_icon_answer_sel)
        } else {
            ArrayUtils.setImageResourceById(holder.icon, DrawableIds.phrase_icon_answer_nor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.game_phrase_item_phrase_answer, parent, false)
        return AnswerViewHolder(view)
    }

    inner class AnswerViewHolder(view: View) : RecyclerView.ViewHolder(view),
            View.OnClickListener {

        val icon: AppCompatImageView = view.findViewById(ViewIds.item_phrase_answer_iv)
        val text: AppCompatTextView = view.findViewById(ViewIds.item_phrase_answer_tv)

        init {
            ClickUtils.debounceClickListener(view, this)
        }

        override fun onClick(v: View) {
            listener?.apply {
                // layoutPosition is the position shown on screen, which can lag behind the
                // adapter's data during pending updates; the item is looked up in the current
                // answers list.
                onItemClick(v, layoutPosition, answers?.get(layoutPosition))
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, item: NamedFlag?)
    }
}
