/*
 * Orders ProjectTask objects earliest first by the date in field TypeCodeTable2.objectCode40;
 * compare simply delegates to compareEntries.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.ObjectHelper;

import java.util.Comparator;

class AscendingComparator implements Comparator<ProjectTask>
{
	public int compareEntries(ProjectTask x, ProjectTask y)
	{
		// Identical references return 0 without reading any field, and dates that are neither less
		// nor greater also give 0.
		if (ObjectHelper.referenceEquals(x, y))
		{
			return 0;
		}

		if (DateValue.isLessThan(x.getField(TypeCodeTable2.objectCode40).toDateValue(), y.getField(TypeCodeTable2.objectCode40).toDateValue()))
		{
			return -1;
		}
		if (DateValue.isGreaterThan(x.getField(TypeCodeTable2.objectCode40).toDateValue(), y.getField(TypeCodeTable2.objectCode40).toDateValue()))
		{
			return 1;
		}
		return 0;
	}

	@Override
	public int compare(ProjectTask paramT1, ProjectTask paramT2)
	{
		return compareEntries(paramT1, paramT2);
	}
}
