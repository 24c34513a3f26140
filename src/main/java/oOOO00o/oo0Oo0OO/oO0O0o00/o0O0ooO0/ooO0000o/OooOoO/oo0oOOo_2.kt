package oOOO00o.oo0Oo0OO.oO0O0o00.o0O0ooO0.ooO0000o.OooOoO

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Glide's rounded-corner transformation under the name its callers import. */
typealias oo0oOOo_2 = RoundedCorners
