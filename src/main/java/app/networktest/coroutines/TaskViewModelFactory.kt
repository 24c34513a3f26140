/*
 * Creates NetworkTestViewModel for a ViewModelProvider and rejects other classes with
 * IllegalArgumentException.
 */
package app.networktest.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import support.text.StringDecoder

class TaskViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(c: Class<T>): T {
        // True for NetworkTestViewModel or any supertype, so a request for ViewModel itself also
        // yields one.
        if (c.isAssignableFrom(NetworkTestViewModel::class.java)){
            return NetworkTestViewModel() as T
        }else{
            throw IllegalArgumentException(
                StringDecoder.decode(
                    byteArrayOf(),
                    245
                )
            )
        }
    }
}
