/*
 * Re-exports, under the same names, the layout ids of the gallery, preview, recycle bin and album
 * screens from app.cleanup's R class. The album picker inflates cleanupx_dialog_album through it,
 * and each constant takes the matching R.layout value when the class is initialized.
 */
package app.gallery.grid;

import app.cleanup.R;

/** Layout ids of the gallery, its preview and the recycle bin. */
public final class LayoutIds {
    public static final int cleanupx_activity_gallery = R.layout.cleanupx_activity_gallery;
    public static final int cleanupx_activity_preview = R.layout.cleanupx_activity_preview;
    public static final int cleanupx_activity_recycled = R.layout.cleanupx_activity_recycled;
    public static final int cleanupx_dialog_album = R.layout.cleanupx_dialog_album;
    public static final int cleanupx_dialog_album_guide = R.layout.cleanupx_dialog_album_guide;
    public static final int cleanupx_dialog_recycled_confirm = R.layout.cleanupx_dialog_recycled_confirm;
    public static final int cleanupx_dialog_video = R.layout.cleanupx_dialog_video;
    public static final int cleanupx_fragment_recycled = R.layout.cleanupx_fragment_recycled;
    public static final int cleanupx_gallery_native_render = R.layout.cleanupx_gallery_native_render;
    public static final int cleanupx_item_bucket = R.layout.cleanupx_item_bucket;
    public static final int cleanupx_item_gallery = R.layout.cleanupx_item_gallery;
    public static final int cleanupx_item_gallery_preview = R.layout.cleanupx_item_gallery_preview;
    public static final int cleanupx_item_recycled = R.layout.cleanupx_item_recycled;

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private LayoutIds() {
    }
}
