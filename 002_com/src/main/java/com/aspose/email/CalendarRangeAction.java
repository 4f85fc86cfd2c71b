/*
 * Callback run for each element of a calendar's range array: it has the owning FreebusyReader
 * parse one Range from the shared reader and adds it to the calendar info unless it is null.
 */
package com.aspose.email;

import com.aspose.email.system.Action;

class CalendarRangeAction extends Action
{
	final FreebusyCalendarPredicate predicate;

	CalendarRangeAction(FreebusyCalendarPredicate predicate)
	{
		this.predicate = predicate;
	}

	public void onCalendarRange(Integer i)
	{
		final Range[] r = new Range[] { null };
		predicate.owner.readRange(predicate.r, r);
		if (r[0] != null)
		{
			predicate.proxy[0].getRangesList().addItem(r[0]);
		}
	}

	@Override
	public void invoke(Object i)
	{
		onCalendarRange((Integer)i);
	}
}
