package com.vallalio.weather.ui.fragment

import com.vallalio.weather.ui.adapter.ItemMoreFunctionAdapter
import com.vallaria.common.utils.YLog

/**
 * Click listener of the "more functions" grid of the second home page: the grid's items lead
 * nowhere yet, so a click is only logged.
 */
class MoreFunctionClickListener : ItemMoreFunctionAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        YLog.i("LocalWeatherFragment---", "more function click position:$position")
    }
}
