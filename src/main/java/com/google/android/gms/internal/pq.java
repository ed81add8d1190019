package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Creator of jg$a. The fields are written and read back in one order: version code, name,
 * values, type and value.
 */
public class pq implements Parcelable.Creator<jg$a> {

    /**
     * Writes the fields in the order createFromParcel reads them. Changing the order on one side
     * only shifts every later field.
     */
    static void a(jg$a entry, Parcel parcel, int flags) {
        parcel.writeInt(entry.e());
        parcel.writeString(entry.a());
        parcel.writeList(entry.d());
        parcel.writeInt(entry.b());
        parcel.writeString(entry.c());
    }

    @Override
    public jg$a createFromParcel(Parcel parcel) {
        int versionCode = parcel.readInt();
        String name = parcel.readString();
        ArrayList values = new ArrayList();
        // The list is filled in place, and items are built with the class loader that loaded jg$a.
        parcel.readList(values, jg$a.class.getClassLoader());
        int type = parcel.readInt();
        String value = parcel.readString();
        return new jg$a(versionCode, name, values, type, value);
    }

    @Override
    public jg$a[] newArray(int size) {
        return new jg$a[size];
    }
}
