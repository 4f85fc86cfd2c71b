/*
 * Holds a named baseline with its own start and finish dates and a calendar collection tied to the
 * given parent calendar. The date setters copy values into the held instances instead of keeping
 * the caller's objects.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;

public  class Baseline
	{
		private DateValue start = new DateValue();
		private String name;
		private DateValue finish = new DateValue();
		private CalendarCollection2 calendars;

		public Baseline(ProjectCalendar parent)
		{
			this.calendars = new CalendarCollection2(parent);
		}

		public void setName(String value)
		{
			name = value;
		}

		public CalendarCollection2 getCalendars()
		{
			return calendars;
		}

		void setStart(DateValue value)
		{
			value.copyTo(start);
		}

		void setFinish(DateValue value)
		{
			value.copyTo(finish);
		}

	}
