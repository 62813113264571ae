package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 * ForestBean 的逐日条目
 */
class Daily : Serializable
