/*
 * A selectable tag value that can travel in a Bundle or an Intent. The parcel holds the label,
 * then the select flag as 0 or 1, then the value.
 */
package com.jalvirex.dance.create.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One choice of a tag group: the label shown, the value sent when it is selected.
 */
data class Choice(val label: String = "", var isSelect: Boolean = false, val value: Int = 0) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label); dest.writeInt(if (isSelect) 1 else 0); dest.writeInt(value)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Choice> {
        /**
         * Reads fields in the same order writeToParcel writes them, and a null label becomes
         * empty. Changing one order without the other mixes up the fields.
         */
        override fun createFromParcel(p: Parcel) = Choice(p.readString() ?: "", p.readInt() == 1, p.readInt())

        override fun newArray(size: Int) = arrayOfNulls<Choice>(size)
    }
}
