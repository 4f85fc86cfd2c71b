/*
 * Derives a task's completion percentages and actual dates. Unless the task is flagged manual,
 * percentComplete comes from actual duration over duration and percentWorkComplete from actual
 * work over work (or from two given values in the range variant), each capped at 100. Afterwards,
 * for manual tasks too, the stored percentWorkComplete decides whether actualStart and
 * actualFinish are copied from start and finish.
 */
package com.aspose.tasks;

class LimitCalculator
{
	public void calculateLimits(ProjectTask task)
	{
		// Manual tasks keep their stored percentages; only the actual-date steps below run for
		// them.
		if (!BoolFlag.extractValue(task.getProperty(TypeCodeTable2.manual)))
		{
			int physicalProgress = CommonUtil.percentOfDurations(task.getProperty(TypeCodeTable2.actualDuration).copy(), task.getProperty(TypeCodeTable2.duration).copy());
			// The cap keeps an overrun within 0 to 100: if the helper returns 150 for 12h actual
			// against 8h planned, 100 is stored.
			physicalProgress = physicalProgress > 100 ? 100 : physicalProgress;

			task.setProperty(TypeCodeTable2.percentComplete, physicalProgress);

			int budgetaryProgress = CommonUtil.percentOfDurations(task.getProperty(TypeCodeTable2.actualWork).copy(), task.getProperty(TypeCodeTable2.work).copy());
			budgetaryProgress = budgetaryProgress > 100 ? 100 : budgetaryProgress;

			task.setProperty(TypeCodeTable2.percentWorkComplete, budgetaryProgress);
		}

		// Any progress above zero marks the task as started at its scheduled start.
		if (task.getProperty(TypeCodeTable2.percentWorkComplete).intValue() > 0)
			task.setProperty(TypeCodeTable2.actualStart, task.getProperty(TypeCodeTable2.start).copy());

		// Exactly 100 is needed, which the cap above guarantees for any overrun.
		if (task.getProperty(TypeCodeTable2.percentWorkComplete).intValue() == 100)
			task.setProperty(TypeCodeTable2.actualFinish, task.getProperty(TypeCodeTable2.finish).copy());

	}

	/**
	 * Same steps as calculateLimits except that the work percentage is computed from the given
	 * start and end values rather than from the task's actual work and work.
	 */
	public void calculateLimitsRange(ProjectTask task, DateTimeValue start, DateTimeValue end)
	{

		if (!BoolFlag.extractValue(task.getProperty(TypeCodeTable2.manual)))
		{
			int physicalProgress = CommonUtil.percentOfDurations(task.getProperty(TypeCodeTable2.actualDuration).copy(), task.getProperty(TypeCodeTable2.duration).copy());
			physicalProgress = physicalProgress > 100 ? 100 : physicalProgress;

			task.setProperty(TypeCodeTable2.percentComplete, physicalProgress);

			int budgetaryProgress = CommonUtil.percentOfDurations(start.copy(), end.copy());
			budgetaryProgress = budgetaryProgress > 100 ? 100 : budgetaryProgress;

			task.setProperty(TypeCodeTable2.percentWorkComplete, budgetaryProgress);
		}

		if (task.getProperty(TypeCodeTable2.percentWorkComplete).intValue() > 0)
			task.setProperty(TypeCodeTable2.actualStart, task.getProperty(TypeCodeTable2.start).copy());

		if (task.getProperty(TypeCodeTable2.percentWorkComplete).intValue() == 100)
			task.setProperty(TypeCodeTable2.actualFinish, task.getProperty(TypeCodeTable2.finish).copy());
	}
}
