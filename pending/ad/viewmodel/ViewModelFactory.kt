package ad.viewmodel

import app.store.holder.StoreHolder
import app.text.cipher.StringDecoder
import o0O0ooO0.o00O0o0O.oOO0o0O
import o0O0ooO0.o00O0o0O.ooO00O0O

class ViewModelFactory : ooO00O0O.o000O0 {
    override fun <T : oOO0o0O> oO0O0o00(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AdActionViewModel::class.java)) {
            return AdActionViewModel(StoreHolder()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 167))
    }
}
