/*
 * Formats a date value with the current culture's formatter, passing the inherited top and left
 * values, and turns the result into text with IntParser.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.calendar.Culture;

class LocalizedTextFormatter extends TextMetrics
{
	@Override
	String formatValue(DateValue dateValue)
	{
		return IntParser.toText(Culture.getCurrent().getFormatter().format(
				dateValue.getValue(), getTop(), getLeft()));
	}

}
