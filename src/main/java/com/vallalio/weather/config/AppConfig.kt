/*
 * Holds app-wide settings. Device token fields are cached in memory and loaded from KvStoreUtil on
 * first read. The user-agreement flag is read from and written to KvStoreUtil on every call. The
 * debug and test flags are read from system properties once, when the object is initialised.
 */
package com.vallalio.weather.config

import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.app.util.SystemPropertyUtil

object AppConfig {
    /**
     * Volatile, so a value written by saveDeviceToken on one thread is seen by getDeviceToken on
     * another.
     */
    @JvmField
    @Volatile
    var deviceToken: String? = null

    @JvmField
    @Volatile
    var deviceTokenType: Int? = null


    @JvmField
    var isDebug: Boolean = SystemPropertyUtil.isAntiDebugEnabled()

    @JvmField
    var encryptionDisabled: Boolean = SystemPropertyUtil.isEncryptionDisabled()

    /**
     * Evaluated once after isDebug, so later changes to isDebug or encryptionDisabled do not
     * update it.
     */
    @JvmField
    var isTestMode: Boolean = SystemPropertyUtil.isEncryptionDisabled() || isDebug


    /**
     * 获取用户是否同意免责声明和其他协议
     */
    fun isAgreed(): Boolean = readUserAgree()



    /**
     * 同 `isAgreed` 方法，返回用户是否同意协议
     */
    fun isPrivacyAccepted(): Boolean = readUserAgree()

    /**
     * Reads storage only while the cache is null, and falls back to an empty string, so the result
     * is never null.
     */
    fun getDeviceToken(): String {
        if (deviceToken == null) {
            deviceToken = KvStoreUtil.getString("deviceToken", "")
        }
        if (deviceToken == null) {
            deviceToken = ""
        }
        return deviceToken ?: ""
    }

    fun getDeviceTokenType(): Int {
        if (deviceTokenType == null) {
            deviceTokenType = KvStoreUtil.getInt("deviceTokenType", 0)
        }
        if (deviceTokenType == null) {
            deviceTokenType = 0
        }
        return deviceTokenType ?: 0
    }

    /**
     * 获取上次同步成功的本地时间，0表示默认值
     */
    var lastSyncTime:Long = 0L
        get() = field
        /**
         * lastSyncTime has no setter in this object, so it keeps its initial value of 0 here.
         */
        private set

    /**
     * 获取上次定位的本地时间，0表示默认值
     */
    var lastLocationTime:Long = 0L
        get() = field
        private set

    fun readUserAgree():Boolean{
        return KvStoreUtil.getBoolean("is_user_agree")
    }

    /**
     * 设置上次定位的本地时间
     * @param lastLocationTime 上次定位时间
     */
    fun setLastLocationTime(lastLocationTime: Long) {
        // Only the in-memory value changes; nothing is written to KvStoreUtil.
        this.lastLocationTime = lastLocationTime
    }

    /**
     * 设置用户同意状态
     * @param isAgree 是否同意
     */
    fun setUserAgree(isAgree: Boolean) {
        KvStoreUtil.putBoolean("is_user_agree", isAgree)
    }

    /**
     * 保存设备令牌和类型
     * @param tokenType Token类型
     * @param token 设备令牌
     */
    fun saveDeviceToken(tokenType: Int, token: String?) {
        // A null or empty token is ignored, so saveDeviceToken(2, "") leaves both the cache and
        // the stored values unchanged.
        if (token?.isNotEmpty() == true) {
            deviceToken = token
            deviceTokenType = tokenType
            KvStoreUtil.putString("deviceToken", token)
            KvStoreUtil.putInt("deviceTokenType", tokenType)
        }
    }
}
