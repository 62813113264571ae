/*
 * Fixed values returned by functions: three lowercase channel id strings and the matching token
 * channel numbers 2, 3 and 4.
 */
package com.vallaria.push.constant

/**
 * Channel ids (names) and token types; the token types use the channel type numbers of
 * DeviceUtil.getChannelNameByType (2 xiaomi, 3 oppo, 4 vivo).
 */
object ChannelIds {
    fun channelIdXiaomi() = "xiaomi"
    fun channelIdOppo() = "oppo"
    fun channelIdVivo() = "vivo"

    fun tokenChannelXiaomi() = 2
    fun tokenChannelOppo() = 3
    fun tokenChannelVivo() = 4
}
