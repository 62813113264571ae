/*
 * Ad request listener whose success and failure handlers both do nothing.
 */
package com.vallalio.weather.ui.fragment

import com.vallalio.weather.utils.AdUtils

class EmptyAdRequestCallback : AdUtils.AdRequestCallback {
    override fun onSuccess() {}

    override fun onFail(message: String) {}
}
