/*
 * Turns an ApiResponse into updates on a PrimaryWeatherView's WeatherPrimaryBinding, with the
 * branch chosen by the id fixed at construction. Branch 0 parses CurrentWeather and shows its
 * icon, while branch 1 parses a Forecast and writes a min~max text. The owner must be a
 * PrimaryWeatherView and the argument an ApiResponse, or the casts throw.
 */
package unnamed

import android.view.View

import kotlin.jvm.internal.Lambda

import com.app.base.core.net.model.ApiResponse
import com.app.weather.feature.data.remote.api.bean.CurrentWeather
import com.app.weather.feature.data.remote.api.bean.Forecast
import com.app.weather.feature.main.databinding.WeatherPrimaryBinding
import com.app.weather.feature.main.ui.home.widget.primary.PrimaryWeatherView
import com.app.weather.feature.main.util.getPrimaryWeatherIconId
import com.app.weather.feature.main.util.temperature.calculateMinMaxTemperatures

import util.common.json.JsonUtils

class TemperatureRangeUpdater(@JvmField val id: Int, @JvmField val owner: Any) : Lambda<Unit>(1), (Any?) -> Unit {
    // id 0 shows the weather icon, id 1 shows the temperature range
    override fun invoke(p1: Any?) {
        // Any id other than 0 or 1 throws NullPointerException on every call.
        when (id) {
            0 -> {
                p1 as ApiResponse
                // A response with an empty code or null or empty data leaves the view untouched.
                if (p1.code.isNotEmpty() && !p1.data.isNullOrEmpty()) {
                    JsonUtils.fromJson(p1.data, CurrentWeather::class.java)?.let { weather ->
                        val binding = (owner as PrimaryWeatherView).mBinding as WeatherPrimaryBinding
                        // The temperature view is made visible here, not in the range branch.
                        binding.temperature.visibility = View.VISIBLE
                        binding.weatherIcon.visibility = View.VISIBLE
                        val iconId = getPrimaryWeatherIconId(weather.icon)
                        binding.weatherIcon.setImageResource(iconId)
                    }
                }
            }
            1 -> {
                p1 as ApiResponse
                if (p1.code.isNotEmpty() && !p1.data.isNullOrEmpty()) {
                    // A null parse result skips the update, and any item with a null temperature
                    // throws at the !! conversion.
                    JsonUtils.fromJson(p1.data, Forecast::class.java)?.let { forecast ->
                        val pair = forecast.items?.map { it.temperature!!.toInt() }?.let { calculateMinMaxTemperatures(it) }
                        val binding = (owner as PrimaryWeatherView).mBinding as WeatherPrimaryBinding
                        // A null items list gives "null~null°", and a pair of 12 and 20 gives
                        // "12~20°".
                        binding.temperature.text = "${pair?.first}~${pair?.second}°"
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
