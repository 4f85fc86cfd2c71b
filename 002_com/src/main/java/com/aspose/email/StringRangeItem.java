/*
 * An integer range from lower to upper that carries a fixed string value.
 */
package com.aspose.email;

class StringRangeItem extends IntRangeBase {
    public StringRangeItem(int lower, int upper, String value) {
        super(lower, upper);

        this.value = value;
    }

    private final String value;

    public final String getValue() {
        return value;
    }
}
