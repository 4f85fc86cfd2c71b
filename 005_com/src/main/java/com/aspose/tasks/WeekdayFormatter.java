/*
 * Formats a date as its weekday position counted from the formatter's getLeft() day.
 */
package com.aspose.tasks;

class WeekdayFormatter extends CellFormatter
{
    @Override
    String formatValue(com.aspose.tasks.private_.decimal.DateValue date)
    {
        final int offset = date.getDayOfWeek() - getLeft() + 1;
        // Non-positive offsets wrap by 7: day 2 with getLeft() 3 gives 2 - 3 + 1 = 0, shown as 7.
        return com.aspose.tasks.private_.decimal.IntParser.format(offset > 0 ? offset : offset + 7);
    }
}
