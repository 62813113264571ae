/*
 * Exposes the shared AppViewModel and EventViewModel as top-level properties, fetched from
 * YoYoApplication only on first access.
 */
package com.vallalio.weather.app

import com.vallalio.weather.app.event.AppViewModel
import com.vallalio.weather.app.event.EventViewModel

val appViewModel: AppViewModel by lazy { YoYoApplication.getAppViewModelInstance() }

val eventViewModel: EventViewModel by lazy { YoYoApplication.getEventViewModelInstance() }
