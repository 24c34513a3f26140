/*
 * Names the ApiResponse whose data payload is a Resource of T.
 */
package app.feed.list.ui

class ResourceResponse<T> : ApiResponse<Resource<T>>()
