/*
 * Supplies a ToolImpl built lazily on first access, then reused.
 */
package app.data.model

import app.data.model.impl.ToolImpl

class ToolRepository {
    val instance by lazy {
        return@lazy ToolImpl()
    }
}
