/*
 * Writes one brace block per item of the query's item list, passing true for each block after the
 * first; a TimeRangeItemAction holding the loop counter fills each block.
 */
package com.aspose.email;

import com.aspose.email.system.Action;

class TimeRangeListAction extends Action
{
	final QueryBodyAction bodyAction;

	TimeRangeListAction(QueryBodyAction bodyAction)
	{
		this.bodyAction = bodyAction;
	}

	public void writeCalendarEntries(Integer i)
	{
		for (final int[] j = new int[] { 0 }; j[0] < bodyAction.s.getItemList().size(); j[0]++)
		{
			bodyAction.writer.writeBlock(bodyAction.b, i.intValue(), j[0] > 0, "{", "}", new TimeRangeItemAction(this, j));
		}
	}

	@Override
	public void invoke(Object i)
	{
		writeCalendarEntries((Integer)i);
	}
}
