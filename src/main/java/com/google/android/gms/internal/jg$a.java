package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class jg$a implements SafeParcelable {
    public static final pq CREATOR;
    private final List c;
    private final int a;
    private final String b;
    private final int d;
    private final String e;

    static {
        CREATOR = new pq();
    }

    jg$a(int versionCode, String name, List values, int type, String value) {
        // The list is owned by this object and filled from the argument rather than keeping the
        // caller's list, so later changes to that list do not alter this object; a null values
        // list throws here.
        this.c = new ArrayList();
        this.a = versionCode;
        this.b = name;
        this.c.addAll(values);
        this.d = type;
        this.e = value;
    }

    public String a() {
        return this.b;
    }

    public int b() {
        return this.d;
    }

    public String c() {
        return this.e;
    }

    public List d() {
        // Returns a fresh copy each call, so callers cannot change the stored values.
        return new ArrayList(this.c);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int e() {
        return this.a;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Serialization is handled entirely by the creator class, which must write the fields in
        // the order its reader expects.
        pq.a(this, parcel, i);
    }
}
