package core.base.glide

import com.bumptech.glide.RequestManager

/** Glide's request manager under the name of its generated API (no AppGlideModule is generated here). */
typealias GlideRequests = RequestManager
