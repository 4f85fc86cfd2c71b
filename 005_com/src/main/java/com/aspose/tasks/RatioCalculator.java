/*
 * Runs the full roll-up for one value context. updateAll clears transient state, then RateUpdater
 * derives remaining work, excess work and percent complete, and PriceUpdater derives the costs.
 * After that, this class stores adjusted work and the cost difference, the largest daily ratio
 * and, last, the fixed start and finish. Each step reads entries written by the ones before it, so
 * the call order in updateAll must be kept. Mode 8 is handled apart throughout: it keeps the
 * result list and range nodes, and it takes the fixed dates from result items instead of the
 * anchor date.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;

/**
 * Value roll-up step.
 * 
 */
class RatioCalculator
{
	/**
	 * Pricing aggregator.
	 */
	private final PriceUpdater pricing = new PriceUpdater();

	/**
	 * Rate aggregator.
	 */
	private final RateUpdater rates = new RateUpdater();

	/**
	 * Weight resolver.
	 */
	private final ShapeIntegrator counter = new ShapeIntegrator();

	/**
	 * Computes maximal weight over time range.
	 *
	 * @param chain Items chain.
	 */
	void computeMaximum(ProjectValueContext chain)
	{
		// Holds the highest ratio seen. It stays 0 when no day is visited, for example when
		// RANGE_START is not before RANGE_FINISH.
		double heat = 0d;

		// Steps one day at a time from RANGE_START while the day is before RANGE_FINISH.
		for (DateValue p = chain.get(ContextKeys.RANGE_START); DateValue.isBefore(p, chain.get(ContextKeys.RANGE_FINISH)); 
			p = p.plusDays(1.0d))
		{
			Duration dur;

			// When the day's value is not after the finish, the divisor is the working time from p
			// to the range finish; otherwise it is one day of working time from p.
			if (DateValue.isBeforeOrEqual(p.getValue(), chain.get(ContextKeys.RANGE_FINISH).getValue()))
			{
				dur = chain.getHelper().getWorkingIntervals(p, 
					chain.get(ContextKeys.RANGE_FINISH)).getAmount();
			}
			else
			{
				double days = 1;

				dur = chain.getHelper().getWorkingIntervals(p, p.getValue().plusDays(days)).getAmount();
			}

			// If more working time lies from p onward than in dur and the factor exceeds 1, dur is
			// scaled; for example, 8h with factor 1.5 becomes 12h.
			if (Duration.isGreater(chain.getHelper().getWorkingIntervalsFrom(p).getAmount(), 
				dur))
			{
				if (chain.get(ContextKeys.DURATION_FACTOR).doubleValue() > 1.0d)
				{
					dur = Duration.fromDouble(dur.toDouble() * chain.get(ContextKeys.DURATION_FACTOR).doubleValue());
				}
			}

			double ha = this.counter.computeIntegral(chain, p.copy()).toDuration().toDouble() / dur.toDouble();

			// The maximum is kept in the form returned by MathHelper.roundDigits with 2.
			if (heat < (double)MathHelper.roundDigits(ha, 2))
			{
				heat = (double)MathHelper.roundDigits(ha, 2);
			}
		}

		// Written even when the loop never ran, in which case the value is 0.
		chain.setProperty(TypeKeys.doubleKey34, heat);
	}

	/**
	 * Apply the chain values to local fields.
	 *
	 * @param chain Items chain.
	 */
	void updateAmounts(ProjectValueContext chain)
	{
		// Uses the same peer lookup and fallback as PriceUpdater. The COST_DIFFERENCE written
		// below is set even when PriceUpdater returned early, so after updateAll it is always
		// present.
		AssignmentBuilder calendar = CommonUtil.findFirst(chain.getPeers(), 
			new AssignmentBuilder.TaskKey(0), AssignmentBuilder.class);

		if (calendar == null)
		{
			calendar = new AssignmentBuilder();
		}

		// Load custom settings.
		ResourceInfo resource = chain.get(ContextKeys.RESOURCE);

		// Adjusted work is written only for a resource whose SequenceKey is 1; otherwise
		// ADJUSTED_WORK keeps its earlier value.
		if (resource != null && (resource.get(FieldKeys2.SequenceKey).intValue() == 1))
		{
			Duration dist = Duration.subtract(chain.get(ContextKeys.WORK).asDuration(), 
				calendar.getSummary().asDuration());

			chain.setProperty(ContextKeys.ADJUSTED_WORK, chain.getCalendar().convertDuration(dist));
		}

		// Rounded difference between the total cost and the calendar amount.
		chain.setProperty(ContextKeys.COST_DIFFERENCE, 
			Double.valueOf(NumericConverter.ArrayConverter.round(
				DecimalNumber.subtractValues(chain.get(ContextKeys.TOTAL_COST), calendar.getBreakTime()), 
				15)));
	}

	/**
	 * Roll-up all calculated fields.
	 *
	 * @param chain Items chain.
	 */
	void updateAll(ProjectValueContext chain)
	{
		// Must come first, so that outside mode 8 the following steps start with no result list or
		// range nodes.
		resetFields(chain);
		this.rates.updateAll(chain);
		this.pricing.update(chain);
		updateAmounts(chain);
		computeMaximum(chain);
		// Runs last, since outside mode 8 it may remove the anchor date through removeFrom.
		updateRange(chain);
	}

	/**
	 * Clear the summary.
	 *
	 * @param chain Items chain.
	 */
	void clearSettings(ProjectValueContext chain)
	{
		// A null context throws ArgumentNullException2; otherwise only the summary is set to null.
		if (chain != null)
		{
			chain.setSummary((PairCollection)null);
		}
		else
		{
			throw new ArgumentNullException2(ByteUtil.decode(new byte[]{}));
		}
	}

	/**
	 * Clear temporary fields.
	 *
	 * @param chain Items chain.
	 */
	void resetFields(ProjectValueContext chain)
	{
		if (chain == null)
		{
			throw new ArgumentNullException2(ByteUtil.decode(new byte[]{}));
		}

		// The result list is dropped only for an initialized context outside mode 8, because in
		// mode 8 updateRange later reads it.
		if (chain.isInitialized() && chain.get(ContextKeys.MODE).intValue() != 8)
		{
			chain.setResult((CustomFieldValueCollection)null);
		}

		// Outside mode 8 the three range nodes are cleared even when the context is not
		// initialized.
		if (chain.get(ContextKeys.MODE.toKey()).intValue() != 8)
		{
			chain.setEndRange((DetailedNode)null);
			chain.setStartRange((DetailedNode)null);
			chain.setExtraRange((DetailedNode)null);
		}
	}

	/**
	 * Checks temporary fixed range.
	 *
	 * @param chain Items chain.
	 */
	private void updateRange(ProjectValueContext chain)
	{
		if (chain.get(ContextKeys.MODE.toKey()).intValue() == 8)
		{
			ObjectList<CustomFieldValue> found = CommonUtil.filterList(chain.getResult(), 
				new CustomFieldValue.CodeMatcher(2));
			ObjectList<CustomFieldValue> items = found;

			// If no result matches code 2, the fixed dates keep their earlier values.
			if (items.size() > 0)
			{
				items.sort(new CustomFieldValueCollection.CustomFieldValueComparer());
				// After sorting with CustomFieldValueComparer, the last item's primary refs become
				// the fixed start, and the finish is that start plus the TIMING duration.
				DateValue start = items.get(items.size() - 1).getPrimaryRefs().copy();

				chain.setProperty(ContextKeys.FIXED_START.toKey(), start.copy());
				chain.setProperty(ContextKeys.FIXED_FINISH.toKey(), chain.get(ContextKeys.TIMING.toKey()).getDuration().plus(start.copy()).copy());
			}
		}
		else if (DateValue.isEqual(chain.get(ContextKeys.ANCHOR_DATE.toKey()), 
			DateValue.emptyValue))
		{
			// Reached only when the anchor date equals DateValue.emptyValue. The start is the
			// anchor itself, and the finish is the anchor passed through snapToWorkStart.
			chain.setProperty(ContextKeys.FIXED_START.toKey(), chain.get(ContextKeys.ANCHOR_DATE.toKey()).copy());
			chain.setProperty(ContextKeys.FIXED_FINISH.toKey(), 
				chain.getHelper().snapToWorkStart(chain.get(ContextKeys.ANCHOR_DATE.toKey()).copy()).copy());

			// The anchor is removed only after both fixed dates have been set from it.
			chain.removeFrom(chain.get(ContextKeys.ANCHOR_DATE.toKey()).copy());
		}
	}
}
