/*
 * Holds a date and time as six separate int fields and gives it value semantics: a bracketed text
 * form, field-by-field copying, and equality over all six fields. copy, clone and Clone all build
 * a new instance through copyTo. IccProfileHeader owns one such instance and copies into it rather
 * than replacing it.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.lib.core.runtime.impl.types.ArrayEnumeratorBase;
import com.belvovio.signature.internal.lib.core.runtime.impl.types.TypeHelper;
import com.belvovio.signature.internal.lib.core.runtime.ms.System.ObjectHelper;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

class DateTime extends ArrayEnumeratorBase {
    public int year;
    public int month;
    public int day;
    public int hours;
    public int minutes;
    public int seconds;

    public DateTime() {
    }

    public String toString() {
        ManagedStringBuilder builder = new ManagedStringBuilder();
        builder.appendFormat("[Year={0};", TypeHelper.boxInt(this.year));
        builder.appendFormat(" Month={0};", TypeHelper.boxInt(this.month));
        builder.appendFormat(" Day={0};", TypeHelper.boxInt(this.day));
        builder.appendFormat(" Hours={0};", TypeHelper.boxInt(this.hours));
        builder.appendFormat(" Minutes={0}", TypeHelper.boxInt(this.minutes));
        builder.appendFormat(" Seconds={0}]", TypeHelper.boxInt(this.seconds));
        return builder.toString();
    }

    /**
     * dest must be non-null; every field of dest is overwritten and this object is left unchanged.
     */
    public void copyTo(DateTime dest) {
        dest.year = this.year;
        dest.month = this.month;
        dest.day = this.day;
        dest.hours = this.hours;
        dest.minutes = this.minutes;
        dest.seconds = this.seconds;
    }

    public DateTime copy() {
        DateTime dest = new DateTime();
        copyTo(dest);
        return dest;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Called only from equals after the null and type checks, so obj is a non-null DateTime here.
     */
    private boolean isEqualTo(DateTime obj) {
        return (((((obj.year == this.year) && (obj.month == this.month)) && (obj.day == this.day))
                && (obj.hours == this.hours)) && (obj.minutes == this.minutes)) && (obj.seconds == this.seconds);
    }

    @Override
    public boolean equals(Object obj) {
        // Null gives false, the same reference gives true, and any other type gives false; only
        // then are the six fields compared.
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof DateTime)) {
            return false;
        }
        return isEqualTo((DateTime) obj);
    }



    @Override
    public Object Clone() {
        return this.copy();
    }
}
