package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 * UserLoginInfo 的用户信息
 */
class UserInfoVo22 : Serializable
