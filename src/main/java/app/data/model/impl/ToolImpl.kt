/*
 * Builds a new list of content types on the IO dispatcher, one entry for each unmet condition. One
 * entry is added when no plugin delegate is present and another when a permission is not granted.
 */
package app.data.model.impl

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.base.di.baseAppComponent
import app.data.model.api.Tool
import app.pair.ContentType
import app.plugin.bridge.PluginBridgeProxy
import app.text.cipher.Base64Decoder
import cipher.text.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToolImpl : Tool {
    override suspend fun getToolList(): List<ContentType> = withContext(Dispatchers.IO)  {
        val typeList = ArrayList<ContentType>()
        //插件未加载时加入
        if (!(PluginBridgeProxy.getDelegate() != null)) {
            typeList.add(ContentType(Base64Decoder.decode(byteArrayOf(), 133)))
        }
        //权限未授予时加入
        baseAppComponent.run {
            // The check uses the context from the application-wide component. Either entry, both
            // or neither may be added, so the result can be empty.
            val checkPermission = ContextCompat.checkSelfPermission(context(), StringDecoder.decode(byteArrayOf(), 185))
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                typeList.add(ContentType(StringDecoder.decode(byteArrayOf(), 44)))
            }
        }
        return@withContext typeList
    }
}
