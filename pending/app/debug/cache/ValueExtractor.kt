/*
 * Maps every page request, null included, to Results.EMPTY without reading it.
 */
package app.debug.cache

import app.base.data.store.PageRequest
import stream.functions.Mapper
import stream.internal.operators.result.Results

object ValueExtractor : Mapper<PageRequest<Any?>, Any?> {
    override fun apply(p0: PageRequest<Any?>?): Any {
        return Results.EMPTY
    }
}
