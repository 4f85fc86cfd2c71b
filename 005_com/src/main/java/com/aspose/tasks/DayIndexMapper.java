/*
 * Index 0 maps to the current culture's first day of week; any other index i maps to i - 1.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.calendar.Culture;

class DayIndexMapper {

		
	static int	mapDayIndex (int i) {
	
		if (i == 0) {
			return  Culture.getCurrent().getCalendar().getFirstDayOfWeek();
		}

		return 0 + i - 1;
	}
}
