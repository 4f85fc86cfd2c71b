/*
 * Codes 1, 2 and 3 map to 0, 2 and 1; any other code falls back to the current calendar's default
 * month.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.calendar.Culture;

class MonthIndexMapper {

	static int mapMonthIndex(int i) {

		switch (i) {
		case 3:
			return 1;
		case 2:
			return 2;
		case 1:
			return 0;
		default:
			return Culture.getCurrent().getCalendar().getDefaultMonth();
		}
	}
}
