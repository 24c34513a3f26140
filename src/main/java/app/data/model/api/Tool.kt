/*
 * Declares one suspending call that returns a list of content types.
 */
package app.data.model.api

import app.pair.ContentType

interface Tool {
    suspend fun getToolList(): List<ContentType>
}
