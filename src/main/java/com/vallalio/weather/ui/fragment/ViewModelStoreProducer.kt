/*
 * Calls ownerProducer anew on each invocation and returns that owner's viewModelStore, so the
 * owner is resolved late.
 */
package com.vallalio.weather.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
