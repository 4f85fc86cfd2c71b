/*
 * Holds a start date, a finish date and a duration for one period. The setters copy values into
 * the held instances. The two-date constructor replaces the fields with copies and leaves the
 * duration at its default, while the three-argument constructor copies each argument into the
 * existing fields.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;

public  class TimePeriod
	{
		private DateValue start = new DateValue();
		private DateValue finish = new DateValue();
		private Duration duration = new Duration();
		DateValue getStart()
		{
			return start;
		}
		void setStart(DateValue value)
		{
			value.copyTo(start);
		}
		DateValue getFinish()
		{
			return finish;
		}
		void setFinish(DateValue value)
		{
			value.copyTo(finish);
		}
		Duration getDuration()
		{
			return duration;
		}
		void setDuration(Duration value)
		{
			value.copyTo(duration);
		}

		TimePeriod(DateValue start, DateValue finish)
		{
			this.start = start.copy();
			this.finish = finish.copy();
		}

		TimePeriod(DateValue start, DateValue finish, Duration duration)
		{
			setStart(start.copy());
			setFinish(finish.copy());
			setDuration(duration.copy());
		}
	}
