/*
 * Abstract holder for a DateTime and the format string used to print it. The constructor copies
 * the given value into this object's own time through CloneTo. Both the static null-aware check
 * and the instance equals compare only the time, while toString prints the time with the stored
 * format.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.system.DateTime;

abstract class FormattedDateTime {


    private DateTime time = new DateTime();

    public final DateTime getTime() {
        return time;
    }

    private final String format;

    protected FormattedDateTime(DateTime value, String format) {
        value.CloneTo(time);
        this.format = format;
    }


    /**
     * Two nulls count as equal and a single null as unequal; otherwise the two stored times are
     * compared with DateTime.op_Equality.
     */
    public static boolean equalsNullable(FormattedDateTime x, FormattedDateTime y) {
        FormattedDateTime _x = (FormattedDateTime) x;
        FormattedDateTime _y = (FormattedDateTime) y;
        if (_x == null && _y == null)
            return true;
        else if (_x == null)
            return false;
        else if (_y == null)
            return false;
        else
            return DateTime.op_Equality(x.time, y.time);
    }

    @Override
    public boolean equals(Object obj) {
        FormattedDateTime _obj = ObjectConverter.safeCast(obj, FormattedDateTime.class);
        return this.isSameTime(_obj);
    }

    @Override
    public int hashCode() {
        return format.hashCode();
    }

    /**
     * Returns false for null and otherwise compares the times only, so two objects with different
     * formats but the same time match.
     */
    public boolean isSameTime(FormattedDateTime value) {
        if (value == null)
            return false;
        else
            return DateTime.op_Equality(value.time, time);
    }

    @Override
    public String toString() {
        return time.toString(format);
    }
}
