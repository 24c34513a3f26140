/*
 * Marker callback type adding no members of its own to BaseCallback.
 */
package o00O0O0O.callback

interface GalleryDragCallback : BaseCallback
