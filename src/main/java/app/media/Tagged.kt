package app.media

/**
 * Marker interface.
 */
interface Tagged
