package app.console

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.auth.session.OnlineConfig
import app.auth.session.SessionManager
import app.databinding.ConsoleBinding
import app.debug.cache.AppProxy
import app.common.data.KeyValueStore
import app.network.refresh.ConstantStrings
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import app.time.sync.TimeCache
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import ad.config.NewsConfig

class ConsoleFragment : ConsoleBaseFragment() {
    lateinit var binding: ConsoleBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val inflate = ConsoleBinding.inflate(inflater, container, false)
        binding = inflate
        with(inflate){
           checkBox.isChecked = KeyValueStore.getBoolean(ConstantStrings.FLAG_KEY, false)
            checkBox.setOnCheckedChangeListener(SwitchCheckListener)
        }
        return inflate
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }


    override suspend fun loadItems(): ArrayList<ConsoleBaseFragment.ConsoleItem> {
        val list = ArrayList<ConsoleBaseFragment.ConsoleItem>(2)
        addItem(list, CountItem())
        addItem(list, NameItem())
        addItem(list, DateItem())
        return list
    }

    abstract class StatefulItem<F>(titleKey: CharSequence) : ConsoleBaseFragment.ConsoleItem(titleKey) {
        override suspend fun loadText(): CharSequence {
            val config1 = SessionManager.getSession()
            if (config1 == null) {
                return StringDecoder.decode(byteArrayOf(), 143)
            }
            val config = config1.getBootConfig()
            if (config == null) {
                return Base64Decoder.decodeWithKey(byteArrayOf(), 34)
            }
            return bindItem(config1, config as F)
        }

        abstract suspend fun bindItem(
            config: OnlineConfig,
            userConfig: F
        ): CharSequence
    }

    abstract class BaseItem(titleKey: CharSequence): StatefulItem<NewsConfig>(titleKey)

    class CountItem : BaseItem(StringDecoder.decode(byteArrayOf(), 232)) {
        override suspend fun bindItem(config: OnlineConfig, userConfig: NewsConfig): CharSequence {
            return AppProxy.isStarted().toString()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class DateItem : BaseItem(Base64Decoder.decodeWithKey(byteArrayOf(), 166)) {
        override suspend fun bindItem(config: OnlineConfig, userConfig: NewsConfig): CharSequence {
            val now = TimeCache.getCachedTime()
            val time = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 239)).format(Date(now))
            return time
        }
    }

    class NameItem : BaseItem(Base64Decoder.decodeWithKey(byteArrayOf(), 199)) {
        override suspend fun bindItem(config: OnlineConfig, userConfig: NewsConfig): CharSequence {
            val count = userConfig.getCount().toString() + ""
            return count
        }
    }

    companion object {

    }

}
