/*
 * Computes progress values at a pivot date for a bound project: each assignment gets amounts
 * derived from its timephased entries and its period peer, resources sum their assignments, the
 * task tree is totalled bottom-up, and start and finish differences against the selected period's
 * dates are stored. bind must run before clear, since it sets the workbook, the period index and
 * the pivot date that every pass compares against. clear runs the passes in a fixed order because
 * the resource and task passes read assignment fields and rates written by the first pass. The
 * project calendar's cache is initialized before the passes, and its exceptions are cleared after
 * them.
 */
package com.aspose.tasks;

import java.util.Iterator;

import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.MathHelper;

/**
 * Keeps state only from bind to clear; bind overwrites every field, so one instance serves one
 * project at a time.
 */
class PeriodCalculator implements ProjectCalculator<Project>
{
	@Override
	public void clear()
	{
		// The pivot date stays at the default only when bind found no status date and no project
		// calendar; with no date to measure against, nothing is computed and no field is written.
		if (DateValue.sameAs(pivotKey, DateValue.DEFAULT))
		{
			return;
		}
		ProjectCalendar calendar = workbook.fetch(ProjectFields.calendar);
		if (calendar != null)
		{
			calendar.initializeCache();
		}
		// Order matters: calculateLines writes shiftStartValue, shiftEndValue, progressInterval
		// and each allocation's rate, which aggregateGroups and calculateTotals then read;
		// applyPeriods reads none of them.
		calculateLines();
		aggregateGroups();
		calculateTotals();
		applyPeriods();
		if (calendar != null)
		{
			calendar.clearExceptions();
		}
	}

	/**
	 * Period number used to pick peer and child entries by id; bind maps -1 to 0.
	 */
	private int periodIndex;
	private Project workbook;
	/**
	 * The comparison date for all passes; values are copied into this instance with copyTo rather
	 * than replacing it.
	 */
	private DateValue pivotKey = new DateValue();

	@Override
	public void bind(Project workbook)
	{
		DateValue.DEFAULT.copyTo(pivotKey);
		this.workbook = workbook;
		// A period number of -1 selects period 0 for lookups; applyPeriods rereads the raw field,
		// so there -1 is passed on unchanged.
		this.periodIndex = workbook.fetch(ProjectFields.periodNumber).intValue();
		if (this.periodIndex == -1)
		{
			this.periodIndex = 0;
		}
		workbook.fetch(ProjectFields.statusDate).copyTo(pivotKey);
		// Without a status date, fall back to the current date at the project's start time of day
		if (DateValue.sameAs(pivotKey, DateValue.DEFAULT) && workbook.fetch(ProjectFields.calendar) != null)
		{
			DateValue.getDefault().getDate().add(workbook.fetch(ProjectFields.startTime).getTimeOfDay().copyDuration()).copyTo(pivotKey);
		}
	}

	private boolean isExempt(ProjectValueContext context)
	{
		// True only for progressScope 0 with positive units; such assignments take
		// exceptionSequence as is in computeRevenue, while scope 0 with zero units falls through
		// to computeFees.
		return context.fetch(AssignmentFields.progressScheme).fetch(ResourceFields.progressScope).intValue() == 0 && Duration.isGreater(context.fetch(AssignmentFields.units).getValue(), Duration.ZERO);
	}

	private double computeDiscountAmount(ProjectValueContext context, AllocationByTaskPeriodsIdentifier option)
	{
		// Result is factor*f + factor*(1-f)*(flow/total), rounded to 4 places; e.g. factor 100, f
		// 0.25, flow 20h of 40h gives 25 + 37.5 = 62.5. A zero flow with a zero total gives NaN,
		// which computeNetAmount turns into 0.
		return MathHelper.roundDigits(option.getFactor() * context.fetch(AssignmentFields.completeFraction).doubleValue() + option.getFactor() * (1.0 - context.fetch(AssignmentFields.completeFraction).doubleValue()) * (buildFlow(context).toDouble() / context.fetch(AssignmentFields.shiftedEndState).copy().getValue().toDouble()), 4);
	}

	private void calculateLines()
	{
		for (ProjectValueContext allocation : workbook.getLayoutManager())
		{
			// Assignments without a progressScheme are skipped and keep their previous field
			// values.
			if (allocation.fetch(AssignmentFields.progressScheme) == null)
			{
				continue;
			}
			computeRate(allocation);
			computeNetAmount(allocation);
			computeBaseAmount(allocation);
			// Both differences use the values just stored: with progressInterval 50, shiftEndValue
			// 30 and shiftStartValue 45, startOffset becomes 20 and currentAmount 5.
			allocation.setProperty(AssignmentFields.startOffset, allocation.fetch(AssignmentFields.progressInterval).doubleValue() - allocation.fetch(AssignmentFields.shiftEndValue).doubleValue());
			allocation.setProperty(AssignmentFields.currentAmount, allocation.fetch(AssignmentFields.progressInterval).doubleValue() - allocation.fetch(AssignmentFields.shiftStartValue).doubleValue());
		}
	}

	private void computeBaseAmount(ProjectValueContext allocation)
	{
		// With the flag off the amount is computed at the pivot date; with it on, the stored
		// seqCache value is reused, rounded to 15 digits.
		if (!workbook.fetch(ProjectFields.calculationFlag).getFlag().getValue())
		{
			allocation.setProperty(AssignmentFields.shiftEndValue, MathHelper.roundDigits(computeRevenue(allocation), 4));
		}
		else
		{
			allocation.setProperty(AssignmentFields.shiftEndValue, ArrayConverter.roundTo(allocation.fetch(AssignmentFields.seqCache).copy(), 15));
		}
	}

	private double computeFees(ProjectValueContext allocation)
	{
		double fee = 0.0;
		Duration elapsed = buildFlow(allocation).copyDuration();
		// An assignment with positive elapsed flow and progressLevel 0 contributes nothing; zero
		// or negative flow is still priced.
		if (!isCounted(allocation, elapsed.copyDuration()))
		{
			return fee;
		}
		// The start amount scales with the elapsed flow's factor; the increment is added once,
		// multiplied by completeFraction only when costScale is 1.
		fee += ArrayConverter.roundTo(allocation.fetch(AssignmentFields.progressScheme).fetch(ResourceFields.costStart), 15) * elapsed.getFactor();
		if (DecimalNumber.greaterThan(allocation.fetch(AssignmentFields.progressScheme).fetch(ResourceFields.costIncrement), ArrayConverter.toDecimal(0, 9)))
		{
			if (allocation.fetch(AssignmentFields.progressScheme).fetch(ResourceFields.costScale).intValue() == 1)
			{
				fee += ArrayConverter.roundTo(allocation.fetch(AssignmentFields.progressScheme).fetch(ResourceFields.costIncrement).copy(), 15) * allocation.fetch(AssignmentFields.completeFraction).doubleValue();
			}
			else
			{
				fee += ArrayConverter.roundTo(allocation.fetch(AssignmentFields.progressScheme).fetch(ResourceFields.costIncrement).copy(), 15);
			}
		}
		// The chain duration is folded into elapsed through addInto before the end amount is
		// scaled by elapsed's factor.
		Duration shiftedDuration = buildChain(allocation);
		shiftedDuration.addInto(elapsed);
		return fee + ArrayConverter.roundTo(allocation.fetch(AssignmentFields.progressScheme).fetch(ResourceFields.costEnd).copy(), 15) * elapsed.getFactor();
	}

	private void computeNetAmount(ProjectValueContext allocation)
	{
		// Accrual and interest are each rounded to 4 places before being summed into
		// progressInterval.
		allocation.setProperty(AssignmentFields.progressInterval, MathHelper.roundDigits(computeAccrual(allocation), 4));
		allocation.setProperty(AssignmentFields.progressInterval, allocation.fetch(AssignmentFields.progressInterval).doubleValue() + MathHelper.roundDigits(computeInterest(allocation), 4));
		// A NaN, e.g. from a zero shiftedEndState in the weight division, is stored as 0 so it
		// does not spread into the resource and task sums.
		if (DoubleUtil.isNaN(allocation.fetch(AssignmentFields.progressInterval).doubleValue()))
		{
			allocation.setProperty(AssignmentFields.progressInterval, 0.0);
		}
	}

	private void computeRate(ProjectValueContext allocation)
	{
		// Scales the interpolated value down by 100; e.g. 1234.5 becomes 12.345.
		allocation.setProperty(AssignmentFields.shiftStartValue, MathHelper.roundDigits(computeTax(allocation) / 100.0, 4));
	}

	private void aggregateGroups()
	{
		// Each resource sums shiftEndValue and progressInterval only over assignments with
		// positive units, and only when the resource's planned value is positive; otherwise both
		// totals stay 0.
		for (Resource supply : workbook.getTaskList())
		{
			double total = 0.0;
			double capacity = 0.0;
			double variance = 0.0;
			for (ProjectValueContext allocation : supply.getAssignments())
			{
				if (Duration.isGreater(allocation.fetch(AssignmentFields.units).copy().getValue(), Duration.ZERO) && Duration.isGreater(supply.fetch(ResourceFields.planned).copy().getValue(), Duration.ZERO))
				{
					total += allocation.fetch(AssignmentFields.shiftEndValue).doubleValue();
					variance += allocation.fetch(AssignmentFields.progressInterval).doubleValue();
				}
			}
			supply.setProperty(ResourceFields.costTarget, total);
			supply.setProperty(ResourceFields.slackTarget, variance);
			// costScale 2 leaves capacity at 0, so anchorKey equals the summed variance.
			if (supply.fetch(ResourceFields.costScale).intValue() != 2)
			{
				capacity = MathHelper.roundDigits(computeGroupTax(supply) / 100.0, 4);
			}
			supply.setProperty(ResourceFields.progressScale, capacity);
			// Example: variance 80, total 50, capacity 60 gives capacityKey 30 and anchorKey 20.
			supply.setProperty(ResourceFields.capacityKey, variance - total);
			supply.setProperty(ResourceFields.anchorKey, variance - capacity);
		}
	}

	private void calculateTotals()
	{
		calculateLevel(workbook.getRootTask());
	}

	/**
	 * Post-order: the task first gathers its own assignments and period totals, then each child is
	 * fully computed before its values are added to the parent.
	 */
	private void calculateLevel(ProjectTask top)
	{
		// Reset first so repeated clear calls do not add onto the previous run's totals.
		top.set(TaskFields.shiftEndAmount, 0.0);
		top.set(TaskFields.preExemptLimit, 0.0);
		top.set(TaskFields.preExemptHeld, 0.0);
		accumulateLevel(top);
		accumulateLevelTotals(top);
		Node2 prior = CommonUtil.findFirst(top.getChildren(), new Node2.IdPredicate(periodIndex), Node2.class);
		for (ProjectTask nested : top.getChildTasks())
		{
			calculateLevel(nested);
			// Child limits are added only when this task's period entry has a node, child held
			// amounts whenever the entry exists, and shiftEndAmount always.
			if (prior != null && prior.getNode() != null)
			{
				top.set(TaskFields.preExemptLimit, top.get(TaskFields.preExemptLimit).doubleValue() + nested.get(TaskFields.preExemptLimit).doubleValue());
			}
			if (prior != null)
			{
				top.set(TaskFields.preExemptHeld, top.get(TaskFields.preExemptHeld).doubleValue() + nested.get(TaskFields.preExemptHeld).doubleValue());
			}
			top.set(TaskFields.shiftEndAmount, top.get(TaskFields.shiftEndAmount).doubleValue() + nested.get(TaskFields.shiftEndAmount).doubleValue());
		}
		// A zero period rate discards both amounts unless milestoneKey is true.
		if (prior != null && DecimalNumber.equalsNonNull(prior.getRate(), ArrayConverter.toDecimal(0, 9)) && !top.get(TaskFields.milestoneKey).booleanValue())
		{
			top.set(TaskFields.preExemptLimit, 0.0);
			top.set(TaskFields.preExemptHeld, 0.0);
		}
		// A nonzero rate with a limit still below 1e-07 after rollup falls back to the
		// interpolated timephased value of the period node.
		if (prior != null && DecimalNumber.notEqual(prior.getRate(), ArrayConverter.toDecimal(0, 9)) && top.get(TaskFields.preExemptLimit).doubleValue() < 1e-07)
		{
			top.set(TaskFields.preExemptLimit, MathHelper.roundDigits(computeLevelShare(top) / 100.0, 4));
		}
		// Computed after rollup and resets, so it reflects the final held amount.
		top.set(TaskFields.shiftStartAmount, top.get(TaskFields.preExemptHeld).doubleValue() - top.get(TaskFields.shiftEndAmount).doubleValue());
	}

	private boolean isEligible(ProjectValueContext allocation)
	{
		// Requires the pivot to be on or after the assignment start, a start range and a
		// progressScheme.
		return DateValue.isOnOrAfter(pivotKey, allocation.fetch(AssignmentFields.startDate)) && allocation.getStartRange() != null && allocation.fetch(AssignmentFields.progressScheme) != null;
	}

	private boolean isCounted(ProjectValueContext allocation, Duration current)
	{
		return Duration.isNotGreater(current, Duration.ZERO) || allocation.fetch(AssignmentFields.progressLevel).intValue() > 0;
	}

	private boolean isPayable(ProjectValueContext allocation, AllocationByTaskPeriodsIdentifier allocationByTaskPeriodsIdentifier)
	{
		// Payable only once the pivot is past the link's date; an empty link with zero units is
		// excluded as well.
		DetailedNode node = allocationByTaskPeriodsIdentifier.getLink();
		if (node == null || DateValue.isOnOrBefore(pivotKey, node.getRate()))
		{
			return false;
		}
		if (node.isEmpty() && Duration.isEqualTo(allocation.fetch(AssignmentFields.units.asValueKey()).getValue(), Duration.ZERO))
		{
			return false;
		}
		return true;
	}

	private boolean isValidDiscount(AllocationByTaskPeriodsIdentifier opt)
	{
		return opt != null && Duration.isGreater(opt.getBase().getValue(), Duration.ZERO) && opt.getNode() != null && !opt.getNode().isEmpty();
	}

	private boolean isInRange(ValueNode node)
	{
		return node != null && DateValue.isOnOrAfter(pivotKey, node.getRate());
	}

	private boolean isRecurring(ProjectTask top)
	{
		return DateValue.isOnOrAfter(pivotKey, top.get(TaskFields.shiftStartDate)) && top.get(TaskFields.preExemptPct).doubleValue() >= 1e-07;
	}

	private boolean isValidLimit(Node2 prior)
	{
		return prior != null && DateValue.isOnOrAfter(pivotKey, prior.getStartDate()) && prior.getScale() > 1e-07;
	}

	private Task2 resolveInterval(DateValue start, DateValue end, ProjectCalendar calendar)
	{
		// Any default date, equal dates or a missing calendar yields a zero value rather than a
		// calendar query.
		if (DateValue.sameAs(start, DateValue.DEFAULT) || DateValue.sameAs(end, DateValue.DEFAULT) || DateValue.sameAs(start, end) || calendar == null)
		{
			return workbook.createValue(0.0);
		}
		DateValue lower = new DateValue();
		DateValue upper = new DateValue();
		int sign = 1;
		// The calendar is always queried from the earlier date to the later one; sign is -1 when
		// start is earlier than end, and the duration is then passed through negate.
		if (DateValue.isBefore(start, end))
		{
			start.copyTo(lower);
			end.copyTo(upper);
			sign = -1;
		}
		else
		{
			end.copyTo(lower);
			start.copyTo(upper);
		}
		Duration duration = calendar.getWorkingIntervals(lower.copy(), upper.copy()).getDuration().copyDuration();
		if (sign < 0)
		{
			Duration.negate(duration).addInto(duration);
		}
		return workbook.createValue(duration.copyDuration());
	}

	/**
	 * Same walk as buildFlow, but over the assignment's extra range instead of its start range.
	 */
	private Duration buildChain(ProjectValueContext allocation)
	{
		Duration accumulated = new Duration();
		// Working time from the assignment start to the pivot, compared against each entry's
		// amount.
		Duration limit = allocation.getHelper().getWorkingIntervals(allocation.fetch(AssignmentFields.startDate).copy(), pivotKey.copy()).getDuration().copyDuration();
		Duration current = new Duration();
		if (allocation.getExtraRange() == null)
		{
			// No range: returns the new Duration unchanged, so callers get no contribution.
			return current;
		}
		for (int idx = 0; idx < allocation.getExtraRange().getChildren().size(); idx++)
		{
			DetailedNode entry = (DetailedNode)allocation.getExtraRange().getChildren().get(idx);
			// Entries before the pivot carry their whole amounts; the first entry reaching it
			// contributes the working time from its own begin (start plus current) to the pivot
			// times its value, and the walk stops there.
			if (!Duration.isEarlierThan(entry.getAmount(), limit))
			{
				DateValue begin = allocation.getHelper().addWorkingDuration(allocation.fetch(AssignmentFields.startDate).copy(), current.copyDuration()).copy();
				TimePeriod part = allocation.getHelper().getWorkingIntervals(begin.copy(), pivotKey.copy());
				accumulated.add(new Duration(ArrayConverter.convertDouble(part.getDuration().toLong() * entry.getValue(), 14))).addInto(accumulated);
				break;
			}
			entry.getLocalAmount().addInto(accumulated);
			entry.getAmount().addInto(current);
		}
		return accumulated;
	}

	private double computeRevenue(ProjectValueContext allocation)
	{
		if (!isEligible(allocation))
		{
			return 0.0;
		}
		if (isExempt(allocation))
		{
			// The stored exceptionSequence is returned without scaling by progress.
			return ArrayConverter.roundTo(allocation.fetch(AssignmentFields.exceptionSequence), 15);
		}
		if (allocation.fetch(AssignmentFields.progressScheme).fetch(ResourceFields.progressScope).intValue() == 2)
		{
			return computeSpecial(allocation);
		}
		return computeFees(allocation);
	}

	private double computeSpecial(ProjectValueContext allocation)
	{
		// All or nothing: the amount counts only once the shifted end is on or before the pivot
		// and units equal shiftedEndState.
		if (DateValue.isOnOrBefore(allocation.fetch(AssignmentFields.shiftEndDate), pivotKey) && Duration.isEqualTo(allocation.fetch(AssignmentFields.units).getValue(), allocation.fetch(AssignmentFields.shiftedEndState).getValue()))
		{
			return ArrayConverter.roundTo(allocation.fetch(AssignmentFields.exceptionSequence), 15);
		}
		return 0.0;
	}

	private Duration buildFlow(ProjectValueContext allocation)
	{
		Duration accumulated = new Duration();
		Duration limit = allocation.getHelper().getWorkingIntervals(allocation.fetch(AssignmentFields.startDate).copy(), pivotKey.copy()).getDuration().copyDuration();
		Duration current = new Duration();
		if (allocation.getStartRange() == null)
		{
			return current;
		}
		for (int idx = 0; idx < allocation.getStartRange().getChildren().size(); idx++)
		{
			DetailedNode entry = (DetailedNode)allocation.getStartRange().getChildren().get(idx);
			if (!Duration.isEarlierThan(entry.getAmount(), limit))
			{
				DateValue begin = allocation.getHelper().addWorkingDuration(allocation.fetch(AssignmentFields.startDate).copy(), current.copyDuration()).copy();
				TimePeriod part = allocation.getHelper().getWorkingIntervals(begin.copy(), pivotKey.copy());
				accumulated.add(new Duration(ArrayConverter.convertDouble(part.getDuration().toLong() * entry.getValue(), 14))).addInto(accumulated);
				break;
			}
			entry.getLocalAmount().addInto(accumulated);
			entry.getAmount().addInto(current);
		}
		return accumulated;
	}

	private double computeInterest(ProjectValueContext allocation)
	{
		// With no peers there is no period option; the same guard appears in computeAccrual and
		// computeTax.
		if (allocation.getPeers().getCount() == 0)
		{
			return 0.0;
		}
		// Only the first peer matching the period index is used; later duplicates are ignored.
		AllocationByTaskPeriodsIdentifier option = CommonUtil.findFirst(allocation.getPeers(), new AllocationByTaskPeriodsIdentifier.TaskKey(periodIndex), AllocationByTaskPeriodsIdentifier.class);
		if (option != null && isPayable(allocation, option))
		{
			return computeDiscountAmount(allocation, option);
		}
		return 0.0;
	}

	private double computeAccrual(ProjectValueContext allocation)
	{
		if (allocation.getPeers().getCount() == 0)
		{
			return 0.0;
		}
		AllocationByTaskPeriodsIdentifier option = CommonUtil.findFirst(allocation.getPeers(), new AllocationByTaskPeriodsIdentifier.TaskKey(periodIndex), AllocationByTaskPeriodsIdentifier.class);
		if (!isValidDiscount(option))
		{
			return 0.0;
		}
		// The rate is stored on the allocation because accumulateCharge reads it later; e.g. node
		// value 12000 and factor 100 give 120 - 100 = 20, and with weight 0.5 the accrual is 10.
		allocation.setRate(MathHelper.roundDigits(option.getNode().getValue() / 100.0, 4) - option.getFactor());
		return allocation.getRate() * computeWeight(allocation);
	}

	private double computeWeight(ProjectValueContext allocation)
	{
		// Share of shiftedEndState covered by flow plus chain; e.g. 10h + 10h of 40h gives 0.5.
		return (buildFlow(allocation).toDouble() + buildChain(allocation).toDouble()) / allocation.fetch(AssignmentFields.shiftedEndState).copy().getValue().toDouble();
	}

	private double computeTax(ProjectValueContext allocation)
	{
		// costScale 2 always yields 0, matching the capacity rule in aggregateGroups.
		if (allocation.fetch(AssignmentFields.progressScheme).fetch(ResourceFields.costScale).intValue() == 2)
		{
			return 0.0;
		}
		if (allocation.getPeers().getCount() == 0)
		{
			return 0.0;
		}
		ValueNode node = null;
		AllocationByTaskPeriodsIdentifier opt = CommonUtil.findFirst(allocation.getPeers(), new AllocationByTaskPeriodsIdentifier.TaskKey(periodIndex), AllocationByTaskPeriodsIdentifier.class);
		if (opt != null)
		{
			node = opt.getNode();
		}
		if (node == null)
		{
			return 0.0;
		}
		return computeSpan(node, allocation.getHelper());
	}

	// Interpolates the timephased value at the pivot date by working time between neighbouring entries
	private double computeSpan(ValueNode rule, ProjectCalendar helper)
	{
		// Zero when there is no node, the pivot is before the node's date, or no calendar is
		// available.
		if (!isInRange(rule) || helper == null)
		{
			return 0.0;
		}
		DateValue baseValue = rule.getRate().copy();
		DateValue priorDate = DateValue.DEFAULT.copy();
		double baseValue1 = 0.0;
		double baseValue2 = 0.0;
		// Walks entries in order and stops at the first whose date is on or after the pivot;
		// baseValue1 holds the last passed value and baseValue2 the one before it.
		Iterator entit = rule.getChildren().iterator();
		while (entit.hasNext())
		{
			ValueNode localEntry = (ValueNode)entit.next();
			localEntry.getRate().copyTo(priorDate);
			if (DateValue.isOnOrBefore(pivotKey, priorDate))
			{
				break;
			}
			baseValue2 = baseValue1;
			baseValue1 = localEntry.getValue();
			priorDate.copyTo(baseValue);
		}
		// If every entry was passed, priorDate equals the last passed date and that entry's value
		// is returned; the value is also returned as is when the pivot falls exactly on the
		// stopping entry.
		if (DateValue.sameAs(baseValue, priorDate) || DateValue.sameAs(pivotKey, priorDate))
		{
			return baseValue1;
		}
		long elapsedTicks = helper.getWorkingIntervals(baseValue.copy(), pivotKey.copy()).getDuration().toLong();
		long spanTicks = helper.getWorkingIntervals(baseValue.copy(), priorDate.copy()).getDuration().toLong();
		if (spanTicks == 0L)
		{
			return baseValue1;
		}
		// Linear by working time: values 10 and 30 with 4h elapsed of an 8h span give 10 + 20 *
		// 0.5 = 20.
		return baseValue2 + (baseValue1 - baseValue2) * elapsedTicks / spanTicks;
	}

	private double computeGroupTax(Resource resource)
	{
		// Uses the resource's own baseline matching the period and the resource calendar; a null
		// calendar returns 0 through computeSpan.
		if (resource.getTasks().getCount() == 0)
		{
			return 0.0;
		}
		ValueNode node = null;
		ResourceBaseline baseValue = CommonUtil.findFirst(resource.getTasks(), new ResourceBaseline.UidMatcher(periodIndex), ResourceBaseline.class);
		if (baseValue != null)
		{
			node = baseValue.getOwnerRef();
		}
		return computeSpan(node, resource.fetch(ResourceFields.calendar));
	}

	private double accumulateLevelRebate(ProjectTask top)
	{
		// Requires the pivot on or after shiftStartDate and a preExemptPct of at least 1e-07.
		if (!isRecurring(top))
		{
			return 0.0;
		}
		// Flag 0 with some completion counts the full amount; flag 0 with zero completion falls
		// through to computeLevelCharge.
		if (top.get(TaskFields.preExemptFlag).intValue() == 0 && top.get(TaskFields.completionPercent).intValue() > 0)
		{
			return top.get(TaskFields.preExemptPct).doubleValue();
		}
		if (top.get(TaskFields.preExemptFlag).intValue() == 2)
		{
			// Flag 2 counts the full amount only when autoReviewKey is on or before the pivot and
			// the task is 100 percent complete.
			if (DateValue.isOnOrBefore(top.get(TaskFields.autoReviewKey), pivotKey) && top.get(TaskFields.completionPercent).intValue() == 100)
			{
				return top.get(TaskFields.preExemptPct).doubleValue();
			}
			return 0.0;
		}
		return computeLevelCharge(top);
	}

	private double computeLevelCharge(ProjectTask top)
	{
		double baseValue = 0.0;
		// Past the computed finish, preExemptRatio is taken as a percentage, e.g. 40 of 500 gives
		// 200; before it, the work ratio is used instead.
		if (DateValue.isAfter(pivotKey, top.getCalendarOrDefault().addTimeFromTaskDuration(top.get(TaskFields.shiftStartDate).copy(), top.get(TaskFields.duration).copy())))
		{
			baseValue = (top.get(TaskFields.preExemptRatio).intValue() * top.get(TaskFields.preExemptPct).doubleValue()) / 100.0;
		}
		else
		{
			baseValue = computeLevelRatio(top) * top.get(TaskFields.preExemptPct).doubleValue();
		}
		return MathHelper.roundDigits(baseValue, 4);
	}

	private double computeLevelLimit(ProjectTask top)
	{
		Node2 period = CommonUtil.findFirst(top.getChildren(), new Node2.IdPredicate(periodIndex), Node2.class);
		double baseValue = 0.0;
		// No period, a pivot on or before the task start, or a scale below 1e-07 yields 0.
		if (period == null || DateValue.isOnOrBefore(pivotKey, top.get(TaskFields.shiftStartDate)) || period.getScale() < 1e-07)
		{
			return baseValue;
		}
		if (top.get(TaskFields.preExemptFlag).intValue() == 0)
		{
			return period.getScale();
		}
		if (top.get(TaskFields.preExemptFlag).intValue() == 2)
		{
			if (DateValue.isOnOrBefore(top.get(TaskFields.autoReviewKey), pivotKey))
			{
				return period.getScale();
			}
			return baseValue;
		}
		double share;
		// Same split as computeLevelCharge, applied to the period scale instead of preExemptPct.
		if (DateValue.isAfter(pivotKey, top.getCalendarOrDefault().addTimeFromTaskDuration(top.get(TaskFields.shiftStartDate).copy(), top.get(TaskFields.duration).copy())))
		{
			share = (top.get(TaskFields.preExemptRatio).intValue() * period.getScale()) / 100.0;
		}
		else
		{
			share = computeLevelRatio(top) * period.getScale();
		}
		return MathHelper.roundDigits(share, 4);
	}

	private double computeLevelCredit(ProjectTask top)
	{
		Node2 period = CommonUtil.findFirst(top.getChildren(), new Node2.IdPredicate(periodIndex), Node2.class);
		// Needs a period whose start is on or before the pivot and whose scale exceeds 1e-07.
		if (!isValidLimit(period))
		{
			return 0.0;
		}
		if (top.get(TaskFields.preExemptFlag).intValue() == 0)
		{
			return period.getScale();
		}
		if (top.get(TaskFields.preExemptFlag).intValue() == 2)
		{
			// Flag 2 counts the whole scale only once the period end is on or before the pivot.
			if (DateValue.isOnOrBefore(period.getEndDate(), pivotKey))
			{
				return period.getScale();
			}
			return 0.0;
		}
		return sumSchedule(top, period);
	}

	// Spreads the baseline amount evenly over its working days and takes the share elapsed by the pivot date
	private double sumSchedule(ProjectTask top, Node2 priorEntry)
	{
		DateValue baseValue = priorEntry.getStartDate().copy();
		ProjectCalendar calendar = top.getCalendarOrDefault();
		int steps = 0;
		// Counts working-start steps from the period start up to its end.
		while (DateValue.isBefore(baseValue, priorEntry.getEndDate()))
		{
			calendar.getNextWorkStart(baseValue.copy()).copyTo(baseValue);
			steps++;
		}
		// An empty period yields a per-step amount of 0 instead of dividing by zero.
		double doubleAmount = steps == 0 ? 0.0 : priorEntry.getScale() / steps;
		priorEntry.getStartDate().copyTo(baseValue);
		int elapsedSteps = 0;
		while (DateValue.isBefore(baseValue, pivotKey))
		{
			calendar.getNextWorkStart(baseValue.copy()).copyTo(baseValue);
			elapsedSteps++;
		}
		// E.g. scale 1000 over 5 steps is 200 per step; 3 steps before the pivot give 600, and a
		// pivot after the end is capped at 1000.
		double total = doubleAmount * elapsedSteps;
		if (total > priorEntry.getScale())
		{
			total = priorEntry.getScale();
		}
		return MathHelper.roundDigits(total, 4);
	}

	private double computeLevelShare(ProjectTask top)
	{
		if (top.getChildren().getCount() == 0)
		{
			return 0.0;
		}
		ValueNode node = null;
		Node2 period = CommonUtil.findFirst(top.getChildren(), new Node2.IdPredicate(this.periodIndex), Node2.class);
		if (period != null)
		{
			node = period.getNode();
		}
		if (node == null)
		{
			return 0.0;
		}
		return computeSpan(node, top.getCalendarOrDefault());
	}

	private double computeLevelRatio(ProjectTask top)
	{
		double basePercent = 0.0;
		Duration current = new Duration();
		// Sums elapsed flow over the task's assignments; e.g. 30h of 120h total work gives 0.25,
		// and it stays 0 when either side is not positive.
		for (ProjectValueContext context : top.getAssignments())
		{
			Duration.sum(current, buildFlow(context)).addInto(current);
		}
		if (Duration.isGreater(current, Duration.ZERO) && Duration.isGreater(top.get(TaskFields.totalWork).copy().getValue(), Duration.ZERO))
		{
			basePercent = current.toDouble() / top.get(TaskFields.totalWork).copy().getValue().toDouble();
		}
		return MathHelper.roundDigits(basePercent, 4);
	}

	private void applyPeriodRates(ProjectValueContext allocation, int jobId)
	{
		// Deltas are reset to zero first so assignments without a matching peer do not keep stale
		// values.
		allocation.setProperty(AssignmentFields.startDelta, workbook.createValue(0.0).copy());
		allocation.setProperty(AssignmentFields.finishDelta, workbook.createValue(0.0).copy());
		for (AllocationByTaskPeriodsIdentifier seg : allocation.getPeers())
		{
			// jobId is the raw period number, compared directly with each peer's period; only the
			// first match is applied.
			if (seg.getPeriod() != jobId)
			{
				continue;
			}
			ProjectCalendar helper = workbook.fetch(ProjectFields.calendar);
			// The assignment's own calendar takes precedence over the project calendar.
			if (allocation.getHelper() != null)
			{
				helper = allocation.getHelper();
			}
			// A missing peer date leaves the corresponding delta at zero.
			if (seg.getStartDate() != null)
			{
				allocation.setProperty(AssignmentFields.startDelta, resolveInterval(allocation.fetch(AssignmentFields.startDate), seg.getStartDate(), helper).copy());
			}
			if (seg.getFinishDate() != null)
			{
				allocation.setProperty(AssignmentFields.finishDelta, resolveInterval(allocation.fetch(AssignmentFields.shiftEndDate), seg.getFinishDate(), helper).copy());
			}
			break;
		}
	}

	private void applyLevelPeriod(ProjectTask top, int jobId)
	{
		top.set(TaskFields.startVariance, workbook.createValue(0.0).copy());
		top.set(TaskFields.endVariance, workbook.createValue(0.0).copy());
		for (Node2 period : top.getChildren())
		{
			if (period.getPeriod() != jobId)
			{
				continue;
			}
			ProjectCalendar helper = workbook.fetch(ProjectFields.calendar);
			// A task calendar in summaryLogicKey overrides the project calendar.
			if (top.get(TaskFields.summaryLogicKey) != null)
			{
				helper = top.get(TaskFields.summaryLogicKey);
			}
			top.set(TaskFields.startVariance, resolveInterval(top.get(TaskFields.startPin).copy(), period.getStartDate().copy(), helper).copy());
			top.set(TaskFields.endVariance, resolveInterval(top.get(TaskFields.endPin).copy(), period.getEndDate().copy(), helper).copy());
			break;
		}
		// Recursion runs for every child whether or not this task had a matching period.
		for (ProjectTask nested : top.getChildTasks())
		{
			applyLevelPeriod(nested, jobId);
		}
	}

	private void applyPeriods()
	{
		for (ProjectValueContext allocation : workbook.getLayoutManager())
		{
			applyPeriodRates(allocation, workbook.fetch(ProjectFields.periodNumber).intValue());
		}
		applyLevelPeriod(workbook.getRootTask(), workbook.fetch(ProjectFields.periodNumber).intValue());
	}

	private void accumulateLevel(ProjectTask top)
	{
		// The period entry is looked up once and shared by every assignment of this task.
		Node2 period = CommonUtil.findFirst(top.getChildren(), new Node2.IdPredicate(periodIndex), Node2.class);
		for (ProjectValueContext allocation : top.getAssignments())
		{
			if (allocation.fetch(AssignmentFields.progressScheme) == null)
			{
				continue;
			}
			if (period != null)
			{
				// Only periods with a positive rate gather the assignments' shiftStartValue into
				// the limit.
				if (DecimalNumber.greaterThan(period.getRate(), DecimalNumber.ZERO))
				{
					top.set(TaskFields.preExemptLimit, top.get(TaskFields.preExemptLimit).doubleValue() + allocation.fetch(AssignmentFields.shiftStartValue).doubleValue());
				}
			}
			// Assignments with progressLevel 0 add nothing to shiftEndAmount.
			if (allocation.fetch(AssignmentFields.progressLevel).intValue() > 0)
			{
				top.set(TaskFields.shiftEndAmount, top.get(TaskFields.shiftEndAmount).doubleValue() + allocation.fetch(AssignmentFields.shiftEndValue).doubleValue());
			}
			accumulateByType(top, period, allocation);
		}
	}

	private void accumulateLimited(ProjectTask top, Node2 priorEntry, ProjectValueContext allocation)
	{
		// For scope 2, the held amount grows only when preExemptRatio is exactly 100.
		if (priorEntry != null && top.get(TaskFields.preExemptRatio).intValue() == 100)
		{
			top.set(TaskFields.preExemptHeld, top.get(TaskFields.preExemptHeld).doubleValue() + allocation.fetch(AssignmentFields.shiftStartValue).doubleValue());
		}
	}

	private void accumulateHeld(ProjectTask t, Node2 prob, ProjectValueContext allocation)
	{
		// For scope 0, the period must have started on or before the pivot, and preExemptRatio
		// must be above 0.
		if (prob == null || !DateValue.isOnOrBefore(prob.getStartDate(), pivotKey))
		{
			return;
		}
		if (t.get(TaskFields.preExemptRatio).intValue() > 0)
		{
			t.set(TaskFields.preExemptHeld, t.get(TaskFields.preExemptHeld).doubleValue() + allocation.fetch(AssignmentFields.shiftStartValue).doubleValue());
		}
	}

	private void accumulateByType(ProjectTask top, Node2 priorEntry, ProjectValueContext allocation)
	{
		// Dispatch on progressScope: 0 and 2 have dedicated rules, and every other value is
		// treated as a charge.
		if (allocation.fetch(AssignmentFields.progressScheme).fetch(ResourceFields.progressScope).intValue() == 0)
		{
			accumulateHeld(top, priorEntry, allocation);
		}
		else if (allocation.fetch(AssignmentFields.progressScheme).fetch(ResourceFields.progressScope).intValue() == 2)
		{
			accumulateLimited(top, priorEntry, allocation);
		}
		else
		{
			accumulateCharge(top, priorEntry, allocation);
		}
	}

	private void accumulateCharge(ProjectTask top, Node2 priorEntry, ProjectValueContext allocation)
	{
		// Needs a non-empty period node; the allocation's rate comes from computeAccrual in the
		// first pass.
		if (priorEntry == null || priorEntry.getNode() == null || priorEntry.getNode().isEmpty())
		{
			return;
		}
		AllocationByTaskPeriodsIdentifier option = CommonUtil.findFirst(allocation.getPeers(), new AllocationByTaskPeriodsIdentifier.TaskKey(this.periodIndex), AllocationByTaskPeriodsIdentifier.class);
		if (option != null)
		{
			top.set(TaskFields.preExemptHeld, top.get(TaskFields.preExemptHeld).doubleValue() + MathHelper.roundDigits(allocation.getRate() * computeWeight(allocation), 4));
			// A NaN here resets the whole held total, including earlier assignments'
			// contributions.
			if (DoubleUtil.isNaN(top.get(TaskFields.preExemptHeld).doubleValue()))
			{
				top.set(TaskFields.preExemptHeld, 0.0);
			}
			if (top.get(TaskFields.preExemptRatio).intValue() > 0)
			{
				// A factor below 1e-07 is replaced by increment times completeFraction; e.g. 400 *
				// 0.5 = 200, and with priority set and a ratio of 50 the task adds 100.
				double amount = MathHelper.roundDigits(option.getFactor() < 1e-07 ? ArrayConverter.roundTo(allocation.fetch(AssignmentFields.progressScheme).fetch(ResourceFields.costIncrement), 15) * allocation.fetch(AssignmentFields.completeFraction).doubleValue() : option.getFactor(), 4);
				top.set(TaskFields.preExemptHeld, top.get(TaskFields.preExemptHeld).doubleValue() + (top.get(TaskFields.priority).getValue() ? MathHelper.roundDigits(amount * top.get(TaskFields.preExemptRatio).intValue() / 100.0, 4) : MathHelper.roundDigits(amount, 4)));
			}
		}
	}

	private void accumulateLevelTotals(ProjectTask top)
	{
		// Runs after the task's own assignments and before its children, adding the period-derived
		// credit, limit and rebate amounts to the three running totals.
		top.set(TaskFields.preExemptLimit, top.get(TaskFields.preExemptLimit).doubleValue() + computeLevelCredit(top));
		top.set(TaskFields.preExemptHeld, top.get(TaskFields.preExemptHeld).doubleValue() + computeLevelLimit(top));
		top.set(TaskFields.shiftEndAmount, top.get(TaskFields.shiftEndAmount).doubleValue() + accumulateLevelRebate(top));
	}
}
