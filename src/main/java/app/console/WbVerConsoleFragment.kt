/*
 * Builds a console list screen: asset names and an XML config are read on the IO dispatcher, then
 * turned into up to two config-backed entries followed by one entry per asset. createBinding must
 * run before onActivityCreated sets the title and before getRecyclerView reads the list from the
 * binding. Each entry works out its shown text lazily through loadText.
 */
package app.console

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.debug.cache.AppProxyLayouts
import app.debug.cache.databinding.CacheFileLocator
import app.strings.TextDecoder
import app.xml.XmlConfigLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import TelreVex.strings.StringDecoder

class WbVerConsoleFragment : ConsoleBaseFragment() {
    private lateinit var binding: CacheFileLocator

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, AppProxyLayouts.ppp_layout_console_list, container, false, null)
        return binding
    }

    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        val activity = requireActivity()
        val assetNames = withContext(Dispatchers.IO) {
            // decode the asset directory path
            activity.assets.list(StringDecoder.decode(byteArrayOf(), 224))
        }
        // Capacity is the asset count plus two config rows; if the asset list is null, the
        // capacity is 2.
        val entries = ArrayList<ConsoleItem>((assetNames?.size ?: 0) + 2)

        val xmlSource = XmlConfigLoader.AssetXmlLoader(
            StringDecoder.decode(byteArrayOf(), 4),
            StringDecoder.decode(byteArrayOf(), 207),
        )
        val configCount = withContext(Dispatchers.IO) {
            xmlSource.entries
        }
        // Both config rows use the same loader and differ only in the key later passed to getText,
        // so they appear only when the loader returns a non-empty result.
        if (!configCount.isNullOrEmpty()) {
            addItem(entries, VersionSourceText(
                StringDecoder.decode(byteArrayOf(), 40),
                xmlSource,
                StringDecoder.decode(byteArrayOf(), 167),
            ))
            addItem(entries, VersionSourceText(
                TextDecoder.decode(byteArrayOf(), 6),
                xmlSource,
                StringDecoder.decode(byteArrayOf(), 215),
            ))
        }
        // Asset rows always come after the config rows, in the order assets.list returned.
        assetNames?.forEach { name ->
            addItem(entries, DashSuffixText(name))
        }
        return entries
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setTitle(StringDecoder.decode(byteArrayOf(), 180))
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private class VersionSourceText(
        text: CharSequence,
        private val source: XmlConfigLoader,
        private val suffix: String,
    ) : ConsoleItem(text) {
        /**
         * The text is read on demand, not when the row is built.
         */
        override suspend fun loadText(): CharSequence = source.getText(suffix)
    }

    private class DashSuffixText(text: CharSequence) : ConsoleItem(text) {
        override suspend fun loadText(): CharSequence? {
            // The split is at the first dash: "a-b-c" gives label "a" and loaded text "b-c". A
            // label with no dash stays as it is and gets defaultText.
            val dashIndex = text.indexOf('-')
            if (dashIndex == -1) return defaultText

            val head = text.subSequence(0, dashIndex)
            val tail = text.subSequence(dashIndex + 1, text.length)
            // The label is replaced with the head, so a second call on "a" finds no dash and
            // returns defaultText.
            text = head
            return tail
        }
    }

    companion object
}
