package com.vallaria.push.constant

/**
 * Channel ids (getChannelID) and token channels (the token type reported with a token).
 */
object ChannelIds {

    fun channelIdXiaomi() = "xiaomi"

    fun channelIdVivo() = "vivo"

    fun channelIdOppo() = "oppo"

    fun tokenChannelXiaomi() = 1

    fun tokenChannelVivo() = 2

    fun tokenChannelOppo() = 3
}
