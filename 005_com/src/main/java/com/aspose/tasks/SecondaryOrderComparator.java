/*
 * Sorts ProjectTask objects by the objectCode37 date field only, in descending order; tasks with
 * equal dates compare as 0, so a stable sort keeps their prior order.
 */
package com.aspose.tasks;

import java.util.Comparator;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.ObjectHelper;

class SecondaryOrderComparator implements Comparator
{
	@Override
	public int compare(Object x, Object y)
{
		return compareSecondary((ProjectTask)x, (ProjectTask)y);
	}

	// Later values come first
	public int compareSecondary(ProjectTask first, ProjectTask second)
{
		// The same instance short-circuits to 0 before any field is read.
		if (ObjectHelper.referenceEquals(first, second))
		{
			return 0;
		}

		if (DateValue.isLater(first.getField(TypeCodeTable2.objectCode37).copy(), second.getField(TypeCodeTable2.objectCode37).copy()))
		{
			return -1;
		}

		if (DateValue.isEarlier(first.getField(TypeCodeTable2.objectCode37).copy(), second.getField(TypeCodeTable2.objectCode37).copy()))
		{
			return 1;
		}

		return 0;
	}
}
