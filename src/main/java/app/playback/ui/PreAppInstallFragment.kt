/*
 * Supplies a NewsAdFragment to a host through FragmentProvider. whenReady hands the consumer to
 * the load method of the NewsCacheManager instance, and createFragment packs the category id and
 * path into the new fragment's arguments.
 */
package app.playback.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.media.Consumer
import app.news.cache.NewsCacheManager
import news.ad.fragment.NewsAdFragment
import app.text.cipher.TextCipher
import app.ui.host.fragment.FragmentProvider
import strings.decoder.StringDecoder

class PreAppInstallFragment: FragmentProvider {

    override fun whenReady(consumer: Consumer<Boolean>) {
        // This method never calls the consumer itself; only NewsCacheManager's load receives it.
        NewsCacheManager.instance.load(consumer)
    }

    override fun createFragment(associatedCategoryId: Int, categoryPath: String): Fragment {
        val bundle = Bundle()
        // The keys are decoded at runtime, so any code reading these arguments must use the same
        // decoded keys to find the id and path.
        bundle.putInt(TextCipher.decode(byteArrayOf(), 187), associatedCategoryId)
        bundle.putString(StringDecoder.decode(byteArrayOf(), 107), categoryPath)
        val fragment: Fragment = NewsAdFragment()
        fragment.arguments = bundle
        return fragment
    }
}
