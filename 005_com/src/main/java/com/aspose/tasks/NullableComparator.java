/*
 * Compares ProjectTask objects by the date in field TypeCodeTable2.objectCode39, returning 0 for
 * identical references, for any null task and for equal dates.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.ObjectHelper;

import java.util.Comparator;

class NullableComparator implements Comparator<ProjectTask>
{
	public int compareNullable(ProjectTask x, ProjectTask y)
	{
		if (ObjectHelper.referenceEquals(x, y))
		{
			return 0;
		}
		if (x == null || y == null)
		{
			return 0;
		}

		if (DateValue.isEqualTo(x.getField(TypeCodeTable2.objectCode39).toDateValue(), y.getField(TypeCodeTable2.objectCode39).toDateValue()))
		{
			return 0;
		}
		// A later x date orders x first (-1) when DateValue.isBeforeDefault holds for it against a
		// new DateValue, and a later y date meeting that test orders y first (1).
		if (DateValue.isGreaterThan(x.getField(TypeCodeTable2.objectCode39).toDateValue(), y.getField(TypeCodeTable2.objectCode39).toDateValue()) && DateValue.isBeforeDefault(x.getField(TypeCodeTable2.objectCode39).toDateValue(), new DateValue()))
		{
			return -1;
		}
		if (DateValue.isLessThan(x.getField(TypeCodeTable2.objectCode39).toDateValue(), y.getField(TypeCodeTable2.objectCode39).toDateValue()) && DateValue.isBeforeDefault(y.getField(TypeCodeTable2.objectCode39).toDateValue(), new DateValue()))
		{
			return 1;
		}
		// A later date equal to a new DateValue instead goes last, giving 1 for x and -1 for y;
		// date pairs matching no rule compare as 0.
		if (DateValue.isGreaterThan(x.getField(TypeCodeTable2.objectCode39).toDateValue(), y.getField(TypeCodeTable2.objectCode39).toDateValue()) && DateValue.isEqualTo(x.getField(TypeCodeTable2.objectCode39).toDateValue(), new DateValue()))
		{
			return 1;
		}
		if (DateValue.isLessThan(x.getField(TypeCodeTable2.objectCode39).toDateValue(), y.getField(TypeCodeTable2.objectCode39).toDateValue()) && DateValue.isEqualTo(y.getField(TypeCodeTable2.objectCode39).toDateValue(), new DateValue()))
		{
			return -1;
		}
		return 0;
	}

	@Override
	public int compare(ProjectTask paramT1, ProjectTask paramT2)
	{
		return compareNullable(paramT1, paramT2);
	}
}
