/*
 * Holds a date and time as six separate integer fields with value semantics. copyTo writes every
 * field into an existing instance, and copy and both clone methods build a fresh instance through
 * copyTo. equals and hashCode compare and combine the same six fields.
 */
package com.belvovio.signature.internal.cad.internal.icc;

import com.belvovio.signature.internal.bundled.vendor.cad.internal.core.ObjectUtil;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.runtime.CloneableObject;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.runtime.NumberConverter;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.text.MessageBuilder;

/**
 * Fields are public and written directly by IccProfileReader.readHeader; no range checks apply, so
 * zero or any other int is kept as read.
 */
class DateTimeNumber extends CloneableObject {
    public int year;
    public int month;
    public int day;
    public int hours;
    public int minutes;
    public int seconds;

    public DateTimeNumber() {
    }

    @Override
    public String toString() {
        MessageBuilder sb = new MessageBuilder();
        sb.appendFormat("[Year={0};", NumberConverter.box(year));
        sb.appendFormat(" Month={0};", NumberConverter.box(month));
        sb.appendFormat(" Day={0};", NumberConverter.box(day));
        sb.appendFormat(" Hours={0};", NumberConverter.box(hours));
        sb.appendFormat(" Minutes={0}", NumberConverter.box(minutes));
        sb.appendFormat(" Seconds={0}]", NumberConverter.box(seconds));
        return sb.toString();
    }

    public void copyTo(DateTimeNumber dest) {
        dest.year = year;
        dest.month = month;
        dest.day = day;
        dest.hours = hours;
        dest.minutes = minutes;
        dest.seconds = seconds;
    }

    public DateTimeNumber copy() {
        DateTimeNumber dest = new DateTimeNumber();
        copyTo(dest);
        return dest;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * All six fields must match; the chain stops at the first field that differs.
     */
    private boolean valuesEqual(DateTimeNumber other) {
        return (other.year == year)
            && (other.month == month)
            && (other.day == day)
            && (other.hours == hours)
            && (other.minutes == minutes)
            && (other.seconds == seconds);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so equal instances hash alike;
        // e.g. year 1, month 2 and the rest zero gives 33, 1023, 31713, 983103, then 30476193.
        int result = year;
        result = 31 * result + month;
        result = 31 * result + day;
        result = 31 * result + hours;
        result = 31 * result + minutes;
        result = 31 * result + seconds;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument is never equal, the same reference always is, and other types are
        // rejected before the cast.
        if (ObjectUtil.referenceEquals(null, obj))
            return false;
        if (ObjectUtil.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof DateTimeNumber))
            return false;
        return valuesEqual((DateTimeNumber) obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    /**
     * The cast means a target that is not a DateTimeNumber throws ClassCastException.
     */
    @Override
    public void CloneTo(Object target) {
        copyTo((DateTimeNumber) target);
    }
}
