/*
 * Serializable wrapper around a nullable list of station weather infos.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

class TwentyFourHoursBean(var weatherInfos: ArrayList<TwentyFourTHWeatherInfo>?):Serializable{
}
