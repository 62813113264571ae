/*
 * Holds the app's shared events as EventLiveData fields that screens post to and observe, loosely
 * grouped into city management, page and tab selection, key presses, speech, and loading or status
 * flags. Many events also have a same-named function that returns the same instance, and two names
 * are aliases sharing one object with another field. Integer events carry codes from the companion
 * object, and the groups all reuse 1 to 4, so a number means something only together with the
 * field it was posted on. Nullable payload types let posters send null, which observers must
 * handle.
 */
package com.vallalio.weather.app.event

import androidx.lifecycle.MutableLiveData
import com.vallalio.weather.data.database.CityEntity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class EventViewModel : BaseViewModel() {

    /**
     * The fields from here through confirmed have no same-named function; they are read only as
     * properties.
     */
    val keyword = EventLiveData<String>()

    val selectedCity = EventLiveData<CityEntity>()
    
    /**
     * Unlike its neighbours this is a plain MutableLiveData, and standard LiveData hands its
     * latest value to every observer that starts observing later.
     */
    val cityLiveData = MutableLiveData<CityEntity>()

    val pageIndex = EventLiveData<Int>()

    val loginSuccess = EventLiveData<Boolean>()

    val tabIndex = EventLiveData<Int>()

    val refreshing = EventLiveData<Boolean>()

    val collecting = EventLiveData<Boolean>()

    val scrollPosition = EventLiveData<Int>()

    val pageSize = EventLiveData<Int>()

    val message = EventLiveData<String>()

    val dismissed = EventLiveData<Boolean>()

    val enabled = EventLiveData<Boolean>()

    val errorCode = EventLiveData<Int>()

    val statusCode = EventLiveData<Int>()

    val showEmpty = EventLiveData<Boolean>()

    val showLoading = EventLiveData<Boolean>()

    val finished = EventLiveData<Boolean>()

    val visible = EventLiveData<Boolean>()

    val selected = EventLiveData<Boolean>()

    val changed = EventLiveData<Boolean>()

    val cleared = EventLiveData<Boolean>()

    val deleted = EventLiveData<Boolean>()

    val saved = EventLiveData<Boolean>()

    val title = EventLiveData<String>()

    val checked = EventLiveData<Boolean>()

    val count = EventLiveData<Int>()

    val confirmed = EventLiveData<Boolean>()

    /*
     * The app's events. A name read both as a property and as a call (`x.value`, `x().observe…`)
     * has both forms, the call answering the same event.
     */
    val addCityClickEvent = EventLiveData<Boolean>()
    fun addCityClickEvent() = addCityClickEvent

    val addCityFlagLiveData = EventLiveData<Boolean>()
    fun addCityFlagLiveData() = addCityFlagLiveData

    /**
     * Carries a nullable city, so a null post reaches observers and must be checked before use;
     * this event has no function form.
     */
    val addedCityEvent = EventLiveData<CityEntity?>()

    /**
     * Posting removeCityEvent sends 3 here, and observers compare against the companion names
     * rather than raw numbers.
     */
    val cityChangeEvent = EventLiveData<Int>()
    fun cityChangeEvent() = cityChangeEvent

    val cityListChangeEvent = EventLiveData<Boolean>()
    fun cityListChangeEvent() = cityListChangeEvent

    val cityListLiveData = EventLiveData<Boolean>()
    fun cityListLiveData() = cityListLiveData

    val currentCityEvent = EventLiveData<CityEntity?>()
    fun currentCityEvent() = currentCityEvent

    val currentCityLiveData = EventLiveData<CityEntity?>()
    fun currentCityLiveData() = currentCityLiveData

    val headerClickCityEvent = EventLiveData<Int>()

    val selectCityEvent = EventLiveData<String?>()
    fun selectCityEvent() = selectCityEvent

    val reloadCitiesEvent = EventLiveData<Int>()
    fun reloadCitiesEvent() = reloadCitiesEvent

    val reloadLocationEvent = EventLiveData<Int>()

    val reloadLiveData = EventLiveData<Int?>()
    fun reloadLiveData() = reloadLiveData

    val resetCityStateEvent = EventLiveData<Boolean>()
    fun resetCityStateEvent() = resetCityStateEvent

    val syncCitiesEvent = EventLiveData<Boolean>()
    fun syncCitiesEvent() = syncCitiesEvent

    val cityDetailClosed = EventLiveData<Boolean>()

    val appBackgroundEvent = EventLiveData<Boolean>()
    fun appBackgroundEvent() = appBackgroundEvent

    /**
     * homeKeyEvent and menuKeyEvent take nullable Int payloads, so observers get null whenever a
     * poster sends it.
     */
    val homeKeyEvent = EventLiveData<Int?>()
    fun homeKeyEvent() = homeKeyEvent

    val menuKeyEvent = EventLiveData<Int?>()
    fun menuKeyEvent() = menuKeyEvent

    val jumpTabEvent = EventLiveData<Int>()
    fun jumpTabEvent() = jumpTabEvent

    val selectPageEvent = EventLiveData<Int>()
    fun selectPageEvent() = selectPageEvent

    val selectPageLiveData = EventLiveData<Int>()
    fun selectPageLiveData() = selectPageLiveData

    val pageSelectedEvent = EventLiveData<Boolean>()

    val pageSelectedLiveData = EventLiveData<Boolean>()
    fun pageSelectedLiveData() = pageSelectedLiveData

    val loginResult = EventLiveData<String?>()
    fun loginResult() = loginResult

    val autoPlayEvent = EventLiveData<Boolean>()
    fun autoPlayEvent() = autoPlayEvent

    val autoPlayLiveData = EventLiveData<Boolean>()
    fun autoPlayLiveData() = autoPlayLiveData

    val pauseSpeechEvent = EventLiveData<Boolean>()

    val speakEvent = EventLiveData<Boolean>()

    val speechEvent = EventLiveData<Boolean>()
    fun speechEvent() = speechEvent

    val speechStateEvent = EventLiveData<Boolean>()
    fun speechStateEvent() = speechStateEvent

    val speechCompletedEvent = EventLiveData<Boolean>()

    val speechStoppedEvent = EventLiveData<Boolean>()

    val aroundClickEvent = EventLiveData<Boolean>()
    fun aroundClickEvent() = aroundClickEvent

    /**
     * Not a separate event: this is the same object as cityDetailClosed, so a value posted under
     * either name reaches the observers of both.
     */
    val weatherDetailClickEvent = cityDetailClosed
    fun weatherDetailClickEvent() = weatherDetailClickEvent

    val deskWidgetEvent = EventLiveData<Boolean>()
    fun deskWidgetEvent() = deskWidgetEvent

    val refreshEvent = EventLiveData<Boolean>()
    fun refreshEvent() = refreshEvent

    val refreshNotifyEvent = EventLiveData<Boolean>()

    val familyWeatherChangedEvent = EventLiveData<Boolean>()

    val flagLiveData = EventLiveData<Boolean?>()

    /**
     * Same object as aroundClickEvent, so one post fires the observers of both names; this alias
     * has no function form.
     */
    val surroundWeatherClosedEvent = aroundClickEvent

    val noticePermissionEvent = EventLiveData<Boolean>()
    fun noticePermissionEvent() = noticePermissionEvent

    val nativeAdRefreshEvent = EventLiveData<Boolean>()

    val predictionPageChangedEvent = EventLiveData<Boolean>()

    val refreshPredictionEvent = EventLiveData<Boolean>()

    val replayPredictionEvent = EventLiveData<Boolean>()

    val remindShowEvent = EventLiveData<Boolean>()
    fun remindShowEvent() = remindShowEvent

    val weatherRemindClosed = EventLiveData<Boolean>()
    fun weatherRemindClosed() = weatherRemindClosed

    /**
     * Code tables for the Int events above; every group numbers its cases from 1 up to 4.
     */
    companion object {
        /**
         * Plain vals, not const, so from Java they are read through Companion getters and they
         * cannot appear in annotations.
         */
        val TYPE_FIRST = 1
        val TYPE_SECOND = 2
        val TYPE_THIRD = 3
        val TYPE_FOURTH = 4

        /** cityChangeEvent values: what changed in the saved cities. */
        const val addCityEvent = 1
        const val updateCityEvent = 2
        const val removeCityEvent = 3
        const val locationCityEvent = 4

        /**
         * reloadCitiesEvent / reloadLocationEvent values: why the home pages are rebuilt (locate
         * again, with or without syncing the cities; back to the first page; to the second page
         * after a city was added).
         */
        const val reloadTypeLocate = 1
        const val reloadTypeLocateNoSync = 2
        const val reloadTypeResetPage = 3
        const val reloadTypeSelectSecond = 4

        /**
         * These functions only rename the constants above: reloadTypeAddCity() returns
         * reloadTypeSelectSecond, which is 4, and reloadTypeLocation() returns 1.
         */
        fun reloadTypeAddCity() = reloadTypeSelectSecond
        fun reloadTypeLocation() = reloadTypeLocate
        fun reloadTypeLocationNoSync() = reloadTypeLocateNoSync
        fun reloadTypeResetPage() = reloadTypeResetPage
    }

    /** The same reload values under the names HomeFragment2 reads them by. */
    object constants {
        /**
         * Each maps onto a companion code: typeUpdate() gives 2 (reloadTypeLocateNoSync) and
         * typeAutoLocation() gives 4, the same value reloadTypeAddCity() returns, so either name
         * matches the same posted number.
         */
        fun typeLocation() = reloadTypeLocate
        fun typeUpdate() = reloadTypeLocateNoSync
        fun typeReload() = reloadTypeResetPage
        fun typeAutoLocation() = reloadTypeSelectSecond
    }

}
