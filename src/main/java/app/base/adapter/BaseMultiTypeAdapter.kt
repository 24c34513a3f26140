package app.base.adapter

import com.drakeet.multitype.MultiTypeAdapter

/** The app's multi-type list adapter: MultiType's adapter, its item types registered by the page. */
open class BaseMultiTypeAdapter : MultiTypeAdapter()
