/*
 * Holds one punish record and makes it Parcelable by hand. writeToParcel writes the five fields in
 * declaration order, and the nested Creator, exposed as the static CREATOR field, reads them back
 * in that same order to rebuild the record. getSort turns the type code into a rank for ordering.
 */
package com.vallalio.weather.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class RiskPunishRecordBean(
    var cutOffTime: Long = 0,
    var id: String = "",
    var punishTime: Int = 0,
    var type: Int = 0,
    var uid: Int = 0,
) : Parcelable {
    /**
     * Ordering priority when several punish records exist; unknown types sort last.
     */
    fun getSort():Int{
        // For example, type 2 gives 1, type 7 gives 2 and type 1 gives 3, while types 3 to 6 give
        // 4 to 7.
        return when (type) {
            1 -> 3
            2 -> 1
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            7 -> 2
            else -> 99
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order must match the read order in createFromParcel, or every later field is
        // read wrongly.
        parcel.writeLong(cutOffTime)
        parcel.writeString(id)
        parcel.writeInt(punishTime)
        parcel.writeInt(type)
        parcel.writeInt(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RiskPunishRecordBean> {
        override fun createFromParcel(parcel: Parcel): RiskPunishRecordBean {
            return RiskPunishRecordBean(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RiskPunishRecordBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RiskPunishRecordBean> = Creator()
    }
}
