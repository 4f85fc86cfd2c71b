/*
 * Holds integers that must fall within a range fixed at construction; when negatives are allowed,
 * the range applies to the absolute value. add rejects out-of-range values with an
 * ArgumentOutOfRangeException, and equality compares contents ignoring order but counting repeats.
 */
package com.aspose.email;

public class ByNumberCollection extends com.aspose.email.system.collections.generic.List<Integer> {
    private final int min;
    private final int max;
    private final boolean allowNegative;

    ByNumberCollection(int minValue, int maxValue, boolean isAllowNegative) {
        min = minValue;
        max = maxValue;
        allowNegative = isAllowNegative;
    }

    /**
     * Copies the bounds and sign rule along with every value, so the copy validates the same way.
     */
    ByNumberCollection(ByNumberCollection values) {
        this(values.min, values.max, values.allowNegative);
        for (int value : values) {
            super.addItem(value);
        }
    }

    /**
     * With min 1, max 31 and negatives allowed, -5 is checked as 5 and stored as -5, while 0 or 32
     * throws; the returned index is the new last position.
     */
    public final int add(int item) {
        final int checkValue = allowNegative ? com.aspose.email.internal.common.MathUtil.abs(item) : item;
        if (checkValue >= min && checkValue <= max) {
            super.addItem(item);
            return super.size() -1;
        }

        final String errorMessage;
        if (allowNegative) {
            // The message arguments give both the negative range and the positive range.
            errorMessage = com.aspose.email.internal.common.StringHelper.format(StringDecoder.decode(new byte[] {}),
                    new Object[] {-max, -min, min, max});
        }
        else {
            errorMessage = com.aspose.email.internal.common.StringHelper.format(StringDecoder.decode(new byte[] {}),
                    new Object[] {min, max});
        }

        throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(errorMessage);
    }

    /**
     * Items are added one by one, so an out-of-range item throws after the earlier ones are
     * already stored.
     */
    public final void add(int[] items) {
        com.aspose.email.Guard.requireNonNull(items, StringDecoder.decode(new byte[] {}));
        for (int index = 0; index < items.length; index++) {
            add(items[index]);
        }
    }

    public boolean equals(ByNumberCollection values) {
        if (com.aspose.email.internal.common.ObjectHelper.referenceEquals(null, values)) {
            return false;
        }

        if (com.aspose.email.internal.common.ObjectHelper.referenceEquals(this, values)) {
            return true;
        }

        if (size() != values.size()) {
            return false;
        }

        // The copy keeps removals off the argument; removing each match stops one value from
        // matching twice.
        ByNumberCollection tmp = new ByNumberCollection(values);
        for (int thisIndex = 0; thisIndex < this.size(); thisIndex++) {
            boolean isFound = false;
            for (int tmpIndex = 0; tmpIndex < tmp.size(); tmpIndex++) {
                if (this.get_Item(thisIndex).equals(tmp.get_Item(tmpIndex))) {
                    isFound = true;
                    tmp.removeAt(tmpIndex);
                    break;
                }
            }
            if (!isFound) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object values) {
        if (com.aspose.email.internal.common.ObjectHelper.referenceEquals(null, values)) {
            return false;
        }

        if (com.aspose.email.internal.common.ObjectHelper.referenceEquals(this, values)) {
            return true;
        }

        if (com.aspose.email.internal.common.ObjectHelper.getType(values) != com.aspose.email.internal.types.ObjectConverter.toType(ByNumberCollection.class)) {
            return false;
        }

        return this.equals((ByNumberCollection) values);
    }

    @Override
    public int hashCode() {
        // The constant hash stays consistent with the order-insensitive equality.
        return 0;
    }
}
