/*
 * Hosts the home weather screen: the base fragment calls the overridden hooks, and this class
 * supplies a WeatherContentFragment as content, an activity-scoped HomeViewModel and a sunny
 * toolbar background, and refreshes the home content on each reload event.
 */
package com.zalnenor.defaultweathercommon.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.ui.home.main.databinding.FragmentHomeBinding
import app.base.ui.home.main.fragment.base.BaseWeatherFragment
import app.base.ui.home.main.fragment.model.HomeViewModel
import app.base.ui.home.state.flags.HomeStatus
import app.weather.common.R
import app.weather.common.content.WeatherContentFragment
import com.alibaba.android.arouter.facade.annotation.Route
import java.util.concurrent.atomic.AtomicBoolean

@Route(
    path = "/composeWeather/home/fragment"
)
class TqHomeFragment :
    BaseWeatherFragment<FragmentHomeBinding>() {

    override fun initLayout() {
        super.initLayout()
        val bgResId = R.drawable.toolbar_bg_sunny
        getViewBinding().toolbar.setBackgroundResource(bgResId)
        // Every emission refreshes the content and the emitted value is ignored.
        getViewModel().reloadEvent.observe(this@TqHomeFragment) { x ->
            getViewBinding().homeContent.refresh()
        }

    }

    /**
     * Scoped to the host activity, so other fragments of that activity using the same provider get
     * this same HomeViewModel; NewInstanceFactory needs a no-argument constructor.
     */
    override fun createViewModel(): HomeViewModel {
        return ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(HomeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each creation replaces the shared flag with a new AtomicBoolean set to true.
        HomeStatus.homeCreated = AtomicBoolean(true)
    }

    override fun createContentFragment(): Fragment {
        return WeatherContentFragment()
    }
}
