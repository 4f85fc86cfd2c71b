/*
 * Formats a date value as its short date, followed after a space by its short time when the time
 * of day is non-zero. For an epoch date, only the time is printed.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.encoding.TextBuilder;

class Gb18030Tables extends CellFormatter {
    @Override
    String formatValue(DateValue value) {
        TextBuilder sb = new TextBuilder();
        // Detects an epoch date, whose date part is left out.
        boolean nullDate = BinaryReadUtils.isEpochDate(value.getDate().copy());
        if (!nullDate) {
            sb.append(value.getDate().toShortDateString());
        }
        if (nullDate || Duration.notEquals(value.getTimeOfDay(), Duration.Zero)) {
            // Separate the date part from the time part with a space
            if (sb.getLength() > 0) {
                sb.appendChar(' ');
            }
            sb.append(value.toShortTimeString());
        }
        return sb.toString();
    }
}
