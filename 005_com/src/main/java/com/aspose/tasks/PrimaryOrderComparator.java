/*
 * Orders ProjectTask objects for sorting, first by the objectCode38 date field ascending. When
 * those dates match, tasks with different parents fall back to VersionComparator, while siblings
 * compare by the objectCode37 date ascending.
 */
package com.aspose.tasks;

import java.util.Comparator;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.ObjectHelper;

class PrimaryOrderComparator implements Comparator
{
	@Override
	public int compare(Object x, Object y)
{
		return comparePrimary((ProjectTask)x, (ProjectTask)y);
	}

	public int comparePrimary(ProjectTask first, ProjectTask second)
{
		// The same instance is equal without any field being read.
		if (ObjectHelper.referenceEquals(first, second))
		{
			return 0;
		}

		if (DateValue.isEarlier(first.getField(TypeCodeTable2.objectCode38).copy(), second.getField(TypeCodeTable2.objectCode38).copy()))
		{
			return -1;
		}

		if (DateValue.isLater(first.getField(TypeCodeTable2.objectCode38).copy(), second.getField(TypeCodeTable2.objectCode38).copy()))
		{
			return 1;
		}

		// Both parents are used without a null check, so each task passed in is expected to have a
		// parent task.
		ProjectTask primary = first.getParentTask();
		ProjectTask secondary = second.getParentTask();
		if (!primary.isSameTask(secondary))
		{
			return new VersionComparator().compareVersions(first, second);
		}

		if (DateValue.isLater(first.getField(TypeCodeTable2.objectCode37).copy(), second.getField(TypeCodeTable2.objectCode37).copy()))
		{
			return 1;
		}
		if (DateValue.isEarlier(first.getField(TypeCodeTable2.objectCode37).copy(), second.getField(TypeCodeTable2.objectCode37).copy()))
		{
			return -1;
		}

		return 0;
	}
}
