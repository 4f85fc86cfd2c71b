/*
 * Orders two tasks: under the same parent by start date, earlier first, otherwise by
 * VersionComparator. The raw Comparator entry point casts both arguments to ProjectTask.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import java.util.Comparator;

class OrderComparator2 implements Comparator
{
	public int compareOrders(ProjectTask l, ProjectTask m)
	{
		// Identical references short-circuit to 0 before any property is read.
		if (ObjectHelper.referenceEquals(l, m))
		{
			return 0;
		} else if (DateValue.isLess(l.getProperty(TypeCodeTable2.start).copy(), m.getProperty(TypeCodeTable2.start).copy()) && l.getParentTask().isSameAs(m.getParentTask()))
		{
			return -1;
		} else if (DateValue.isGreater(l.getProperty(TypeCodeTable2.start).copy(), m.getProperty(TypeCodeTable2.start).copy()) && l.getParentTask().isSameAs(m.getParentTask()))
		{
			return 1;
		} else if (!l.getParentTask().isSameAs(m.getParentTask()))
			return new VersionComparator().compareVersions(l, m);
		else
			return 0;

	}

	@Override
	public int compare(Object l, Object m)
	{
		// Arguments that are not ProjectTask instances throw ClassCastException here.
		return this.compareOrders((ProjectTask) l, (ProjectTask) m);
	}
}
