/*
 * Behaves exactly like ViewModelStoreProducer: each call asks ownerProducer for the owner and
 * returns its viewModelStore.
 */
package com.vallalio.weather.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducerSecond(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
