package common.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

/** Derived LiveData: a value computed from each value of a source. */
object LiveTransforms {
    fun <X, Y> map(source: LiveData<X>, mapper: (X) -> Y): LiveData<Y> =
        Transformations.map(source) { mapper(it) }
}
