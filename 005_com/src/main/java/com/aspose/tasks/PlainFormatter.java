/*
 * Formats a date as its day of month written as a plain integer.
 */
package com.aspose.tasks;

class PlainFormatter extends CellFormatter
{
    @Override
    String formatValue(com.aspose.tasks.private_.decimal.DateValue date)
    {
        return com.aspose.tasks.private_.decimal.IntParser.format(date.getDayOfMonth());
    }
}
