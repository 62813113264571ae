/*
 * Exposes one lazily created shared instance.
 */
package com.vallalio.weather.data.repository.local

class LocalDataManger {

    companion object {
        /**
         * Synchronized lazy initialization means concurrent first accesses construct only one
         * instance.
         */
        val instance: LocalDataManger by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LocalDataManger() }
    }
}
