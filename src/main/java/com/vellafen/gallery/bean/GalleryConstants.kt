package com.vellafen.gallery.bean

/** Constants of the gallery's removals. */
object GalleryConstants {
    /** How a removal from the device's media ended: removed, or refused until the user grants the access. */
    enum class RemoveStatus {
        REMOVED,
        REJECT_BY_PERMISSION
    }
}
