/*
 * Shows a toolbar whose title comes from a route request kept in a shared cache, and closes the
 * host activity when the navigation button is tapped.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.core.ui.BaseFragment
import app.common.framework.core.arch.service.CacheHolder
import app.feature.module.web.databinding.WebToolbarBinding
import app.web.ArouterNavigator
import app.kit.store.memory.cache.ext.takeValue
import app.text.cipher.codec.core.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/pipe/sense/webToolbar")
class WebToolBarFragment : BaseFragment() {
    @JvmField
    var title: String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return WebToolbarBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reads the route request stored under a decoded key. The nullable cast turns a missing
        // entry into null, but an entry of another type would throw.
        val navigator = takeValue(
            CacheHolder.getInstance(),
            StringDecoder.decodeWithKey(byteArrayOf(), 203)
        ) as ArouterNavigator.RouteRequest?
        if (navigator == null) {
            // With no cached request the title stays empty and no click listener is attached here.
            return
        }
        // The request's group becomes the title, kept in the public field as well as shown on the
        // toolbar.
        title = navigator.group
        (binding as WebToolbarBinding).toolbar.title = title
        (binding as WebToolbarBinding).toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // If the fragment is no longer attached, activity is null and the tap does
                // nothing.
                activity?.finish()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
