/*
 * Orders value contexts by their ORDER entry, smallest first, with equal orders returning 0;
 * compare casts both arguments to ProjectValueContext, so any other type throws
 * ClassCastException.
 */
package com.aspose.tasks;

import java.util.Comparator;

/**
 * Comparator class used for ordering nodes.
 */
class OrderComparator implements Comparator
{
	public int compari(ProjectValueContext first, ProjectValueContext second)
	{
		int i = first.get(ContextKeys.ORDER).intValue();
		int j = second.get(ContextKeys.ORDER).intValue();

		if (i > j)
		{
			return 1;
		}
		else if (i < j)
		{
			return -1;
		}

		return 0;
	}

	@Override
	public int compare(Object arg1, Object arg2)
	{
		return compari((ProjectValueContext)arg1, (ProjectValueContext)arg2);
	}
}
