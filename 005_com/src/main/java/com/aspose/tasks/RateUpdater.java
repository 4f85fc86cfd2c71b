package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.Duration;

/**
 * Rate roll-up step.
 * 
 */
class RateUpdater
{
	/**
	 * Update the excess work.
	 *
	 * @param chain Items chain.
	 */
	public void updateTotal(ProjectValueContext chain)
	{
		chain.setProperty(ContextKeys.EXCESS_WORK, 
			chain.get(ContextKeys.WORK).subtract(chain.get(ContextKeys.BASE_WORK).copy()).copy());

		// Adjust minus intervals.
		if (Duration.isLessThan(chain.get(ContextKeys.EXCESS_WORK).asDuration(), 
			Duration.ZERO))
		{
			chain.setProperty(ContextKeys.EXCESS_WORK, 
				chain.getCalendar().convertDuration(Duration.ZERO.toDuration()).copy());
		}
	}

	/**
	 * Recompute the remaining work.
	 *
	 * @param chain Items chain.
	 */
	public void updateRate(ProjectValueContext chain)
	{
		DateTimeValue dur = new DateTimeValue();

		if (Duration.isLessThan(chain.get(ContextKeys.WORK).asDuration(), 
			chain.get(ContextKeys.ACTUAL_WORK).asDuration()))
		{
			dur = chain.get(ContextKeys.ACTUAL_WORK.toKey()).subtract(chain.get(ContextKeys.WORK.toKey()).copy());
		}
		else
		{
			dur = chain.get(ContextKeys.WORK.toKey()).subtract(chain.get(ContextKeys.ACTUAL_WORK.toKey()).copy());
		}

		chain.setProperty(ContextKeys.REMAINING_WORK.toKey(), dur.copy());

		// Adjust minus intervals.
		if (Duration.isLessThan(chain.get(ContextKeys.REMAINING_WORK).asDuration(), 
			Duration.ZERO))
		{
			chain.setProperty(ContextKeys.REMAINING_WORK.toKey(), 
				chain.getCalendar().createEndPoint().copy());
		}
	}

	/**
	 * Update new fields from the chain properties.
	 *
	 * @param chain Items chain.
	 */
	public void updateAll(ProjectValueContext chain)
	{
		updateRate(chain);
		updateTotal(chain);
		updateCount(chain);
	}

	/**
	 * Update local settings.
	 *
	 * @param chain Items chain.
	 */
	public void updateSettings(ProjectValueContext chain)
	{
		// Load custom settings.
		ResourceInfo resource = chain.get(ContextKeys.RESOURCE);

		if (resource == null || (resource.get(FieldKeys2.SequenceKey).intValue() != 1))
		{
			return;
		}

		// Find the calendar or create a new one.
		AssignmentBuilder calendar = CommonUtil.findFirst(chain.getPeers(), 
			new AssignmentBuilder.TaskKey(0), AssignmentBuilder.class);

		if (calendar == null)
		{
			calendar = new AssignmentBuilder();
		}

		// Compute summary distance.
		Duration dist = Duration.subtract(chain.get(ContextKeys.WORK).asDuration(), 
			calendar.getSummary().asDuration()).toDuration();

		chain.setProperty(ContextKeys.ADJUSTED_WORK, chain.getCalendar().convertDuration(dist.toDuration()).copy());
	}

	/**
	 * Update the percentage from the durations.
	 *
	 * @param chain Items chain.
	 */
	private void updateCount(ProjectValueContext chain)
	{
		int dur = CommonUtil.percentOfDurations(chain.get(ContextKeys.ACTUAL_WORK).copy(), 
			chain.get(ContextKeys.WORK).copy());

		chain.setProperty(ContextKeys.PERCENT_COMPLETE, Integer.valueOf(dur));
	}
}
