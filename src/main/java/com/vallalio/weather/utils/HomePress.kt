package com.vallalio.weather.utils

/**
 * What the last user action before leaving a page was; kept in YoYoApplication.homePress.
 */
enum class HomePress {
    home_click,
    permission_dialog,
    firstTimeAddCity,
    empty,
    first_permission_click
}
