package common.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

/** LiveData transformations under the app's name. */
object LiveTransforms {
    fun <X, Y> map(source: LiveData<X>, mapper: (X) -> Y): LiveData<Y> = Transformations.map(source) { mapper(it) }
}
