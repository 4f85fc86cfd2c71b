/*
 * Holds a long as a LongPair of high and low halves; equality and hashing go through the pair,
 * toLong joins the halves again, and toString formats that long.
 */
package com.aspose.email.internal.text2;

import com.aspose.email.internal.text.CalendarProvider;
import com.aspose.email.internal.values.LongPair;

public class Ticks {
    private final LongPair value;

    public Ticks(long value) {
        this.value = LongPair.fromLong(value);

    }

    public Ticks(LongPair value) {
        if (value == null) {
            // A null pair is replaced by LongPair.EMPTY so sameValue and toLong can dereference
            // the field.
            value = LongPair.EMPTY;
        }
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Ticks) {
            return sameValue(this, (Ticks) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    public long toLong() {
        // The high half is shifted into the upper 32 bits and ORed with the low half.
        return ((long) value.getHigh() << 32) | ((long) value.getLow());

    }

    @Override
    public String toString() {
        return LongHelper.formatLong(toLong(), CalendarProvider.getCurrent());
    }

    /**
     * Both arguments must be non-null; a null x or y throws NullPointerException.
     */
    public static boolean sameValue(Ticks x, Ticks y) {
        return x.value.equals(y.value);

    }


    public static final Ticks empty = new Ticks(LongPair.EMPTY);

}
