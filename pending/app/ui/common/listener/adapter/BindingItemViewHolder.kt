/*
 * Adapter base that fixes its view holder type to BaseViewHolder2<T>.
 */
package app.ui.common.listener.adapter

import app.ui.common.listener.holder.BaseViewHolder2

abstract class BindingItemViewHolder<T>(layoutId: Int) : BaseItemAdapter<T, BaseViewHolder2<T>>(layoutId)
