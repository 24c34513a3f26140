package com.vellafen.sceneslib.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseItemAdapter
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.entity.EnvelopeItem

/** A row of the envelope test: icon, name, line and status; a tap on the status goes to [onItemClickListener]. */
class EnvelopeItemBinder : BaseItemAdapter<EnvelopeItem, EnvelopeItemBinder.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_icon)
        val title: TextView = view.findViewById(R.id.tv_title)
        val subtitle: TextView = view.findViewById(R.id.tv_subtitle)
        val status: TextView = view.findViewById(R.id.tv_status)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.scenes_item_envelope, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: EnvelopeItem) {
        holder.icon.setImageResource(item.iconRes)
        holder.title.text = item.title
        holder.subtitle.text = item.subtitle
        holder.status.text = if (item.status < 0) holder.itemView.context.getString(R.string.scenes_envelope_open) else "${item.status}ms"
        holder.status.setOnClickListener { onItemClickListener?.onItemClick(it, holder.adapterPosition, item) }
    }
}
