package com.aspose.email;

/**
 * Represents a date in packed format; the low 5 bits hold the day.
 */
@SuppressWarnings("PMD")
class PackedDateTime {
    private long value;

    public PackedDateTime(long value) {
        this.value = value;
    }

    /**
     * Gets the day of the month represented by this instance.
     */
    public final short getDay() {
        return (short)((int)(value & 0xFFFFFFFFL & 31));
    }

    public final PackedIndex toDateTime() {

        return new PackedIndex(value);
    }

    public final void setDateTime(PackedIndex value) {
        this.value = value.getValue();
    }

    public final long getValue() {
        return value;
    }
}
