/*
 * Memoizes which recurrence of the inherited list contains a given moment, keyed by a copy of that
 * moment. Answers stay in the map until clearCache is called.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.decimal.DateValue;

class CachedLookupList extends RecurrenceList 
{
	private HashIntMap<DateValue, Recurrence> cache;

	public CachedLookupList(ProjectCalendar bCalendar) 
	{
		super(bCalendar);
		initCache();
	}

	public Recurrence findIntervalFor(DateValue moment) 
	{
		Recurrence result = null;
		
		if (getCount() > 0)
		{
			if (cache.containsKey(moment.copy()))
			{
				return cache.get(moment.copy());
			}

			// Moments before the first start or after the last end return null without being
			// cached.
			if (DateValue.precedes(moment, getRecurrenceAt(0).getStart()))
			{
				return null;
			}

			if (DateValue.isAfter(moment, getRecurrenceAt(getCount() - 1).getEnd()))
			{
				return null;
			}

			for (Recurrence rec : this)
			{
				if (rec.contains(moment.copy()))
				{
					result = rec;
					break;
				}
			}

			// A miss is stored as null too, so containsKey answers a repeated miss without a scan.
			cache.put(moment.copy(), result);
		}

		return result;

	}

	public void clearCache() 
	{
		cache.clear();
	}

	private void initCache() 
	{
		cache = new HashIntMap<DateValue, Recurrence>();
	}
}
