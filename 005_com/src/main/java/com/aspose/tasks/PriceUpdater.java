/*
 * Derives actual, remaining, total and extra cost entries on a value context from its work entries
 * and the default assignment, then stores a rounded cost difference. update reads work values that
 * must already be set: RatioCalculator.updateAll runs RateUpdater, which writes REMAINING_WORK,
 * before calling it. Several costs are written with setProperty and read back a few lines later,
 * so the order of the writes matters.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.Duration;

/**
 * Pricing roll-up step.
 * 
 */
class PriceUpdater
{
	/**
	 * Apply chain values to local pricing fields.
	 *
	 * @param chain Items chain.
	 */
	public void update(ProjectValueContext chain)
	{
		// Without this property nothing is computed, and every cost entry keeps its earlier value.
		if (chain.getProperty(TypeKeys.objectKey3) == null)
		{
			return;
		}

		// Compute actual costs.
		DecimalNumber value = CommonUtil.applyDuration(chain.get(ContextKeys.ACTUAL_EXTRA_WORK), 
			chain.getDefaultAssignment().getFinishTime(), chain.getDefaultAssignment().getHoursPerDay());

		chain.setProperty(ContextKeys.ACTUAL_EXTRA_COST, value);

		// Regular work is actual work minus its extra part; for example, 10h actual with 2h extra
		// leaves 8h, which applyOffset prices with the break time and days per week.
		Duration dur = Duration.subtract(chain.get(ContextKeys.ACTUAL_WORK).asDuration(), 
			chain.get(ContextKeys.ACTUAL_EXTRA_WORK).asDuration());

		DecimalNumber pay = CommonUtil.applyOffset(dur, 
			chain.getDefaultAssignment().getBreakTime(), chain.getDefaultAssignment().getDaysPerWeek());

		// Actual cost is the regular part plus the extra part stored just above.
		chain.setProperty(ContextKeys.ACTUAL_COST, DecimalNumber.addValues(pay, value));

		// Compute remaining costs.
		value = CommonUtil.applyDuration(chain.get(ContextKeys.REMAINING_EXTRA_WORK), 
			chain.getDefaultAssignment().getFinishTime(), chain.getDefaultAssignment().getHoursPerDay());

		chain.setProperty(ContextKeys.REMAINING_EXTRA_COST, value);

		dur = Duration.subtract(chain.get(ContextKeys.REMAINING_WORK).asDuration(), 
			chain.get(ContextKeys.REMAINING_EXTRA_WORK).asDuration());

		pay = CommonUtil.applyOffset(dur, chain.getDefaultAssignment().getBreakTime(), 
			chain.getDefaultAssignment().getDaysPerWeek());

		chain.setProperty(ContextKeys.REMAINING_COST, DecimalNumber.addValues(pay, value));

		// The start time amount goes to the actual cost once work has been done, else to the remaining cost.
		if (Duration.isGreater(chain.get(ContextKeys.ACTUAL_WORK).asDuration(), 
			Duration.ZERO))
		{
			chain.setProperty(ContextKeys.ACTUAL_COST, 
				DecimalNumber.addValues(chain.get(ContextKeys.ACTUAL_COST), 
					chain.getDefaultAssignment().getStartTime()));
		}
		else
		{
			chain.setProperty(ContextKeys.REMAINING_COST, 
				DecimalNumber.addValues(chain.get(ContextKeys.REMAINING_COST), 
					chain.getDefaultAssignment().getStartTime()));
		}

		// Total cost = actual + remaining.
		chain.setProperty(ContextKeys.TOTAL_COST, 
			DecimalNumber.addValues(chain.get(ContextKeys.ACTUAL_COST), 
				chain.get(ContextKeys.REMAINING_COST)));
		// Reads back both extra costs written earlier, so it must follow those setProperty calls.
		chain.setProperty(ContextKeys.EXTRA_COST, DecimalNumber.addValues(chain.get(ContextKeys.ACTUAL_EXTRA_COST), chain.get(ContextKeys.REMAINING_EXTRA_COST)));

		// Runs last because the difference is taken from the TOTAL_COST just written.
		updateValue(chain);
	}

	/**
	 * Apply chain values to local amount fields.
	 *
	 * @param chain Items chain.
	 */
	private void updateValue(ProjectValueContext chain)
	{
		// Uses the first peer that matches TaskKey(0). When there is none, a new AssignmentBuilder
		// supplies the subtrahend.
		AssignmentBuilder calendar = CommonUtil.findFirst(chain.getPeers(), 
			new AssignmentBuilder.TaskKey(0), AssignmentBuilder.class);

		if (calendar == null)
		{
			calendar = new AssignmentBuilder();
		}

		// The difference goes through ArrayConverter.round with 15 and is stored as a Double.
		chain.setProperty(ContextKeys.COST_DIFFERENCE, 
			Double.valueOf(NumericConverter.ArrayConverter.round(
				DecimalNumber.subtractValues(chain.get(ContextKeys.TOTAL_COST), calendar.getBreakTime()), 
				15)));
	}
}
