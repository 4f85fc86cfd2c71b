/*
 * Turns a packed byte array into a chain of consecutive date ranges, each carrying a numeric
 * value. Only ranges with a positive value are added to the owner's exceptions list. Parsing stops
 * at the item count, at truncated data, or at the first end date that reaches the upper limit.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.decimal.DateValue;

class HistoryParser {
    private final byte[] data;
    private final ResourceModel owner;

    public HistoryParser(ResourceModel owner, byte[] data) {
        this.owner = owner;
        this.data = data;
    }

    public void parse() {
        // The header holds the item count as a short at offset 0 and the offset of the first item
        // as a short at offset 4.
        int itemCount = NumericConverter.castToInt32(Integer.valueOf(ByteReader.readShort(this.data, 0)), 8);
        int itemStart = NumericConverter.castToInt32(Integer.valueOf(ByteReader.readShort(this.data, 4)), 8);
        // The first range starts on 1984-01-01, and every later range starts on the previous
        // item's end date. No range ends past the cap.
        DateValue start = new DateValue(1984, 1, 1);
        DateValue cap = new DateValue(2049, 12, 31, 23, 59, 0);
        int idx = 0;
        // each item is 20 bytes: value at offset 0, end date at offset 16
        while (idx < itemCount) {
            // If an item would run past the end of the array, parsing stops quietly, and records
            // added earlier stay in the list.
            if (this.data.length < itemStart + 20) {
                return;
            }
            RangeEntry record = new RangeEntry();
            record.setMinValue(start.copy());
            // The value is stored scaled by 10000, so a raw double of 25000.0 becomes 2.5.
            record.setValue(ByteReader.readDouble(this.data, itemStart) / 10000.0d);
            if (record.getValue() > 0.0d) {
                this.owner.getExceptions().add(record);
            }
            DateValue end = ByteReader.readDateOffset(this.data, itemStart + 16).copy();
            // An end date at or beyond DateValue.maxValue, or after the cap, closes this range at
            // the cap and ends parsing.
            if (!DateValue.isBefore(end, DateValue.maxValue) || DateValue.isAfter(end, cap)) {
                record.setMaxValue(cap.copy());
                return;
            }
            // The range ends one day before the next one starts. An end date of 2020-03-10 gives a
            // max of 2020-03-09 and makes 2020-03-10 the next start.
            record.setMaxValue(end.addDays(-1.0d).copy());
            start = end;
            itemStart += 20;
            idx++;
        }
    }
}
