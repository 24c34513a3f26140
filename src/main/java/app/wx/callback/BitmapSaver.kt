package app.wx.callback

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import o00O0o0O.oO0O0o00.oO0O0o00.o000O0.OO0000O_2
import o00O0o0O.oO0O0o00.oO0O0o00.o000O0.oooO0O_2

class BitmapSaver<T> constructor(val path: String, val bitmap: Bitmap) : oooO0O_2<String> {

    override fun oO0O0o00(emitter: OO0000O_2<String>) {
        val target = File(path)
        if (target.exists()) {
            target.delete()
        }
        val stream = FileOutputStream(target)
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream).also { saved ->
            if (saved) {
                stream.flush()
                stream.close()
                bitmap.recycle()
            }
        }
        (emitter as o00O0o0O.oO0O0o00.oO0O0o00.oOOO00o.oOOO00o.oOO00o0.oOO00o0.oO0O0o00<String>).onNext(path)
    }
}
