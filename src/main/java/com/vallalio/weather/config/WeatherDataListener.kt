/*
 * Optional page-visibility hook whose empty default body means implementers need not override it.
 */
package com.vallalio.weather.config

interface WeatherDataListener {
    /**
     * The page was left for another page of the pager; no page acts on it yet.
     */
    fun onPageHidden() {}
}
