/*
 * Shows an ad through AdDisplayHelper, using the fragment's child fragment manager, once the
 * observed count reaches a nonzero multiple of four; an AdStatusHandler built on this observer
 * receives the callback.
 */
package app.phrase.viewmodel

import androidx.lifecycle.Observer
import app.ad.callback.AdDisplayHelper
import app.text.cipher.Base64Decoder
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/**
 * 广告展示回调
 *
 */
class InterstitialAdObserver<T>(val fragment: PhraseFragment): Observer<T> {
        /**
         * 回调
         *
         * @param t 广告次数
         */
        override fun onChanged(t: T?) {
                // Counts of 4 and 8 pass the check below, while 0, 3 and 5 return early.
                val adFrequency = t as Int
                // 每4次显示一次全量
                if (adFrequency == 0 || adFrequency % 4 != 0) return

                AdDisplayHelper.showAd(adId = Base64Decoder.decodeWithKey(byteArrayOf(), 222), fragmentManager =  fragment.childFragmentManager, callback = AdStatusHandler(this))
        }
}
