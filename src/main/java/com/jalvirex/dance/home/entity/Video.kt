/*
 * A parcelable video record passed between screens. Reads are positional, so writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.jalvirex.dance.home.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One video as the server sends it. Creations also carry their task state: taskStatus (see
 * CreateStatus), predictGenerateEndTime in epoch seconds, and the recordId that removes them.
 */
data class Video(
    val videoId: Int = 0,
    val videoUrl: String = "",
    val videoCoverUrl: String = "",
    var markNum: Int = 0,
    val downloadNum: Int = 0,
    val transferNum: Int = 0,
    var isMarked: Boolean = false,
    val taskStatus: Int = 0,
    val predictGenerateEndTime: Long = 0,
    val recordId: Int = 0,
) : Parcelable {

    /**
     * isMarked is written as an int, 1 or 0, and predictGenerateEndTime as a long. The read side
     * must use the same types in the same places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(videoId); dest.writeString(videoUrl); dest.writeString(videoCoverUrl)
        dest.writeInt(markNum); dest.writeInt(downloadNum); dest.writeInt(transferNum)
        dest.writeInt(if (isMarked) 1 else 0); dest.writeInt(taskStatus)
        dest.writeLong(predictGenerateEndTime); dest.writeInt(recordId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Video> {
        /**
         * Arguments follow constructor order, which matches the write order. A null string becomes
         * empty, and only 1 reads as marked.
         */
        override fun createFromParcel(p: Parcel) = Video(
            p.readInt(), p.readString() ?: "", p.readString() ?: "", p.readInt(), p.readInt(),
            p.readInt(), p.readInt() == 1, p.readInt(), p.readLong(), p.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<Video>(size)
    }
}
