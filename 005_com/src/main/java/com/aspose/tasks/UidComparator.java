/*
 * Orders calendars by Uid through IntParser.compare, placing a null left operand last and a null
 * right operand first.
 */
package com.aspose.tasks;

import java.util.Comparator;

import com.aspose.tasks.private_.decimal.IntParser;

class UidComparator implements Comparator
{
	public int compareByUid(ProjectCalendar left, ProjectCalendar right)
	{
		// Two nulls give 1, because left is checked first.
		if (left == null)
			return 1;

		if (right == null)
			return -1;

		return IntParser.compare(left.getUid(), right.getUid());
	}
	
	@Override
	public int compare(Object left, Object right)
	{
		return compareByUid((ProjectCalendar) left, (ProjectCalendar) right);
	}
}
