/*
 * Sends one jg$a through a Parcel with writeToParcel and back through CREATOR, then checks that
 * all five values return in their places.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class pqTest {

    @Test
    public void aParcelGivesBackTheSameFiveValues() {
        jg$a written = new jg$a(3, "name", new ArrayList(Arrays.asList("x", "y")), 7, "value");
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        // Rewinding to 0 is needed because after writing the position sits at the end, and reading
        // would start past the data.
        parcel.setDataPosition(0);
        jg$a read = jg$a.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(3, read.e());
        assertEquals("name", read.a());
        assertEquals(Arrays.asList("x", "y"), read.d());
        assertEquals(7, read.b());
        assertEquals("value", read.c());
        // The last check expects that clearing the list returned by d() leaves a later d() call
        // still holding both values.
        List values = read.d();
        values.clear();
        assertEquals(2, read.d().size());
    }
}
