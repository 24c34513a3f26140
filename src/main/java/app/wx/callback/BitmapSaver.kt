/*
 * Writes the bitmap to path as a PNG when an RxJava observer subscribes, replacing any existing
 * file, then emits path to that observer.
 */
package app.wx.callback

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class BitmapSaver<T> constructor(val path: String, val bitmap: Bitmap) : ObservableOnSubscribe<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        val target = File(path)
        if (target.exists()) {
            target.delete()
        }
        val stream = FileOutputStream(target)
        // Android ignores the quality argument for PNG, which is lossless; flush, close and
        // recycle happen only when compress reports success.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream).also { saved ->
            if (saved) {
                stream.flush()
                stream.close()
                bitmap.recycle()
            }
        }
        emitter.onNext(path)
    }
}
