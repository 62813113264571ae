/*
 * Holds a name and url pair that can travel through a Parcel; writeToParcel and createFromParcel
 * handle the two strings in the same order.
 */
package com.vallalio.weather.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class TagsResponse(var name: String, var url: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TagsResponse> {
        override fun createFromParcel(parcel: Parcel): TagsResponse {
            // Reads the strings in the order writeToParcel wrote them; the !! throws if either one
            // comes back null.
            return TagsResponse(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TagsResponse?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
    }
}
