/*
 * Serializable holder for a user's login counters, currency amounts, level, answer tallies and
 * cut-off time.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 * Only userTotalAnswer and userRightAnswer lack defaults, so every construction must supply them.
 */
data class UserLoginInfo(val userContinuationLoginDay: Int = 0,
                         val userHaveCashNum: Int = 0,
                         val userHaveYuanBaoNum: Int = 0,
                         var userInfoVo: UserInfoVo22? = null,
                         var userLevel: Int = 0,
                         var userTotalAnswer:Int,
                         var userRightAnswer:Int,
                         var userRightAnswerDay: Int = 0,
                         var  cutOffTime: Long = 0L) : Serializable {

}
