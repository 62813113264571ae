package com.vallaria.common.interfaces

/**
 * Marks an activity with no UI of its own (it hands on and finishes).
 */
interface NoDisplayActivity
