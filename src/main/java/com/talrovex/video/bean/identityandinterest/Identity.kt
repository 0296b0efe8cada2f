/*
 * Carries an identity or interest choice between Android components as a Parcelable, writing guid,
 * title, image, the checked flag and color in one fixed order that the parcel constructor reads
 * back in that same order.
 */
package com.talrovex.video.bean.identityandinterest

import android.os.Parcel
import android.os.Parcelable

/*
 @注释 : 身份和兴趣的实体类
*/
data class Identity(val guid: String, val title: String, val image: String) : Parcelable {
    /**
     * Declared in the body, so checked and color are left out of equals, hashCode, toString and
     * copy.
     */
    var checked: Boolean = false
    var color: String = "#00A4A0"

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
        // A written byte of 1 reads back as true and 0 as false, mirroring writeByte below.
        checked = parcel.readByte() != 0.toByte()
        color = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(guid)
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeByte(if (checked) 1 else 0)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Identity> {
        override fun createFromParcel(parcel: Parcel): Identity {
            return Identity(parcel)
        }

        override fun newArray(size: Int): Array<Identity?> {
            return arrayOfNulls(size)
        }
    }

}
