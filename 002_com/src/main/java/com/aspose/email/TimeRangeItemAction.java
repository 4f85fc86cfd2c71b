/*
 * Writes one entry of the query's item list as an unnamed value, reading the index at call time
 * from the counter array shared with TimeRangeListAction's loop.
 */
package com.aspose.email;

import com.aspose.email.system.Action;

class TimeRangeItemAction extends Action
{
	final int[] t;

	final TimeRangeListAction listAction;

	TimeRangeItemAction(TimeRangeListAction listAction, int[] t)
	{
		this.listAction = listAction;
		(this.t) = t;
	}

	public void writeCalendarEntry(Integer i)
	{
		listAction.bodyAction.writer.writeValue(listAction.bodyAction.b, i.intValue(), false, "", (String)listAction.bodyAction.s.getItemList().get_Item(t[0]));
	}

	@Override
	public void invoke(Object i)
	{
		writeCalendarEntry((Integer)i);
	}
}
