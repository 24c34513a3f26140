/*
 * RecyclerView adapter that shows a list of Tag items as rows of an icon and a text label.
 * onCreateViewHolder inflates each row and PhraseViewHolder looks up its two views.
 * onBindViewHolder then writes the row position into the item's value field and picks which views
 * are visible, which icon and which text from the item's key, flag and extra.
 */
package app.game.phrase.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.data.model2.Tag
import app.game.phrase.adapter.PhraseAdapter.PhraseViewHolder
import lib.common.ui.util.ArrayUtils
import app.game.phrase.module.DrawableIds
import app.game.phrase.module.LayoutIds
import app.game.phrase.module.ViewIds

/**
 * phrases is public and may be reassigned or set to null; a null list is treated as empty.
 */
class PhraseAdapter(var phrases: MutableList<Tag>?) : RecyclerView.Adapter<PhraseViewHolder>() {

    override fun getItemCount(): Int {
        return phrases?.size ?: 0
    }

    override fun onBindViewHolder(holder: PhraseViewHolder, position: Int) {
        // A null element shows only the icon, and no image is set for it in this branch.
        val phrase = phrases?.get(position)
        if (phrase == null) {
            holder.icon.visibility = View.VISIBLE
            holder.text.visibility = View.GONE
        } else {
            // This stores the row's current position on the shared Tag object itself, so other
            // holders of the same list see the index from the last bind.
            phrase.value = position
            // A null or empty key hides both views, leaving a blank row.
            if (TextUtils.isEmpty(phrase.key)) {
                holder.icon.visibility = View.GONE
                holder.text.visibility = View.GONE
            } else {
                holder.icon.visibility = View.VISIBLE
                // When flag is set, the row shows the selected icon and the extra text, which is
                // hidden if empty. Otherwise it shows the normal icon and the key; for example,
                // key "a" with flag false displays "a".
                if (phrase.flag) {
                    ArrayUtils.setImageResourceById(holder.icon, DrawableIds.phrase_icon_text_sel)
                    if (TextUtils.isEmpty(phrase.extra)) {
                        holder.text.visibility = View.GONE
                    } else {
                        holder.text.visibility = View.VISIBLE
                        holder.text.text = phrase.extra
                    }
                } else {
                    holder.text.visibility = View.VISIBLE
                    holder.text.text = phrase.key
                    ArrayUtils.setImageResourceById(holder.icon, DrawableIds.phrase_icon_text_nor)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhraseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.game_phrase_item_phrase, parent, false)
        return PhraseViewHolder(view)
    }

    class PhraseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: AppCompatImageView = view.findViewById(ViewIds.item_phrase_iv)
        val text: AppCompatTextView = view.findViewById(ViewIds.item_phrase_tv)
    }
}
