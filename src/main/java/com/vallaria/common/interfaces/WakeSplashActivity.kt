package com.vallaria.common.interfaces

/**
 * Marks an activity over which the app, coming back from the background, shows the hot-start
 * splash.
 */
interface WakeSplashActivity
