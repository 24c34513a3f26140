/*
 * Observes a nullable tagged value and, on each non-null emission, asks the given controller for a
 * non-forced sync of a decoded config string.
 */
package app.network.ui

import app.media.TaggedValue
import app.text.cipher.Base64Decoder
import androidx.lifecycle.Observer

class InstallClickListener<T : Any>(val controller: SyncController) :
    Observer<TaggedValue<*>?> {

    // Any non-null value triggers a non-forced sync.
    override fun onChanged(fetchResult: TaggedValue<*>?) {
        if (fetchResult != null) {
            controller.syncData(Base64Decoder.decodeWithKey(byteArrayOf(), 205))
        }
    }

}
