package com.vallalio.weather.app

import com.vallalio.weather.app.event.EventViewModel

/**
 * The app-scoped EventViewModel, for callers that call it as a function.
 */
fun getEventViewModel(): EventViewModel = eventViewModel
