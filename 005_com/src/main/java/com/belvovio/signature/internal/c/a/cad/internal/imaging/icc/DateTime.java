/*
 * Holds a six-field calendar timestamp as plain ints and gives it value semantics. CloneTo copies
 * the fields into an existing instance, and copy, clone and Clone all go through it. Equality
 * compares all six fields, and toString gives a bracketed debug line. IccProfile fills the fields
 * one at a time while reading the profile header.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.icc;

class DateTime extends com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.Assignment {
    public int year;
    public int month;
    public int day;
    public int hours;
    public int minutes;
    public int seconds;

    public DateTime() {
    }

    @Override
    public String toString() {
        com.belvovio.signature.internal.c.a.cad.internal.imaging.core.text.TextBuilder sb = new com.belvovio.signature.internal.c.a.cad.internal.imaging.core.text.TextBuilder();
        sb.appendFormat("[Year={0};", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(year));
        sb.appendFormat(" Month={0};", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(month));
        sb.appendFormat(" Day={0};", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(day));
        sb.appendFormat(" Hours={0};", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(hours));
        sb.appendFormat(" Minutes={0}", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(minutes));
        sb.appendFormat(" Seconds={0}]", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(seconds));
        return sb.toString();
    }

    /**
     * Overwrites every field of target in place and leaves the receiver unchanged, so target must
     * be non-null. ProfileHeader.CloneTo relies on this to copy its date into the target's
     * existing instance.
     */
    public void CloneTo(DateTime target) {
        target.year = year;
        target.month = month;
        target.day = day;
        target.hours = hours;
        target.minutes = minutes;
        target.seconds = seconds;
    }

    public DateTime copy() {
        DateTime clone = new DateTime();
        CloneTo(clone);
        return clone;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Compares all six fields. equals calls this only after ruling out null, identity and other
     * types, so obj is never null here.
     */
    private boolean isEqualTo(DateTime obj) {
        return (
                obj.year == year
                        && obj.month == month
                        && obj.day == day
                        && obj.hours == hours
                        && obj.minutes == minutes
                        && obj.seconds == seconds
        );
    }

    @Override
    public boolean equals(Object obj) {
        // Null is rejected first, so neither the identity check nor the cast below ever sees a
        // null argument.
        if (com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper.referenceEquals(null, obj)) return false;
        if (com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper.referenceEquals(this, obj)) return true;
        if (!(obj instanceof DateTime)) return false;
        return isEqualTo((DateTime) obj);
    }

    /**
     * Scales each field and combines the results with bitwise OR, not a sum, so bits of different
     * terms can overlap and distinct timestamps can share a hash. Equal objects still hash equal
     * because every term depends only on fields isEqualTo compares. Example: year 1 with
     * everything else zero gives 1*366*24*360 = 3162240.
     */
    @Override
    public int hashCode() {
        return (
                0
                        | (year * 366 * 24 * 360)
                        | (month * 31 * 24 * 360)
                        | (day * 24 * 360)
                        | (hours * 360)
                        | (minutes * 60)
                        | (seconds)
        );
    }

    @Override
    public Object Clone() { return copy(); }

    /**
     * Casts without a check, so an argument that is not a DateTime raises ClassCastException.
     */
    @Override
    public void CloneTo(Object dstObject) { CloneTo((DateTime)dstObject); }
}
