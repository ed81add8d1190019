/*
 * Holds a name, a type number, a string value, a version code and a list of values for sending
 * through an Android Parcel, with pq handling the parcel encoding.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class jg$a implements SafeParcelable {
    public static final pq CREATOR;
    private final List values;
    private final int versionCode;
    private final String name;
    private final int type;
    private final String value;

    static {
        CREATOR = new pq();
    }

    /**
     * Copies the given list into its own ArrayList, so later changes to the caller's list don't
     * reach this object.
     */
    jg$a(int versionCode, String name, List values, int type, String value) {
        this.values = new ArrayList();
        this.versionCode = versionCode;
        this.name = name;
        this.values.addAll(values);
        this.type = type;
        this.value = value;
    }

    public String a() {
        return this.name;
    }

    public int b() {
        return this.type;
    }

    public String c() {
        return this.value;
    }

    /**
     * Returns a fresh copy on each call, so callers can't change the stored list.
     */
    public List d() {
        return new ArrayList(this.values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int e() {
        return this.versionCode;
    }

    /**
     * Writing is delegated to pq, the same class held in CREATOR.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        pq.a(this, parcel, i);
    }
}
