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

class WbVerConsoleFragment : BaseConsoleFragment() {
    private lateinit var binding: CacheFileLocator

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, AppProxyLayouts.ppp_layout_console_list, container, false, null)
        return binding
    }

    override suspend fun buildConsoleItems(): ArrayList<ConsoleEntry> {
        val activity = requireActivity()
        val assetNames = withContext(Dispatchers.IO) {
            // decode the asset directory path
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (224 xor bytes[0].toInt()).toByte()
            activity.assets.list(String(bytes, Charsets.UTF_8))
        }
        val entries = ArrayList<ConsoleEntry>((assetNames?.size ?: 0) + 2)

        val xmlSource = XmlConfigLoader.AssetXmlLoader(
            StringDecoder.decode(byteArrayOf(), 4),
            StringDecoder.decode(byteArrayOf(), 207),
        )
        val configCount = withContext(Dispatchers.IO) {
            xmlSource.entries
        }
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
    ) : ConsoleText(text) {
        override suspend fun resolve(): CharSequence = source.getText(suffix)
    }

    private class DashSuffixText(text: CharSequence) : ConsoleText(text) {
        override suspend fun resolve(): CharSequence? {
            val dashIndex = text.indexOf('-')
            if (dashIndex == -1) return defaultText

            val head = text.subSequence(0, dashIndex)
            val tail = text.subSequence(dashIndex + 1, text.length)
            text = head
            return tail
        }
    }

    companion object
}
