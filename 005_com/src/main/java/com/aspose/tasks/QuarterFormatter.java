/*
 * Formats a date as its calendar quarter through IntParser.formatQuarter.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.IntParser;

class QuarterFormatter extends CellFormatter
{
	
	
	@Override
	String formatValue(DateValue dateTime)
	{
		int month = dateTime.getMonth();
		// Months 1-3 give 1, 4-6 give 2 and so on; May (5) gives 4 / 3 + 1 = 2.
		int quarter = (month - 1) / 3 + 1;
		return IntParser.formatQuarter(quarter);
	}
	
	
}
