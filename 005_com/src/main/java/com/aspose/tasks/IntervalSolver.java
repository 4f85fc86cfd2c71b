/*
 * Computes dates for a ProjectTask from its active successors and calendars. Each public compute
 * method follows one pattern: when the task's boolean objectCode84 field is true, or it has no
 * usable successors, it falls back to a calendar clamp on the task itself. Otherwise it asks each
 * successor ProjectValueContext for a date and keeps the earliest or the latest, falling back
 * again if the MAX_DATE or MIN_DATE starting value survives. Dates are mutable, so they are copied
 * before being passed on or stored. adjustTo and clampHigh may record a WrappedStep, write
 * objectCode12 or objectCode13 on the task and apply the document context.
 */
package com.aspose.tasks;

import java.util.Iterator;
import com.aspose.tasks.private_.collections.generic.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;

class IntervalSolver
{
	public static DateValue computeMin(ProjectTask task, DateValue date)
	{
		if (task.get(TypeCodeTable2.objectCode84).asBooleanValue().getValue())
		{
			return clampLow(task, date.copy());
		}

		ObjectList successors = task.getActiveSuccessors();

		if (successors.size() == 0)
		{
			return clampLow(task, date.copy());
		}

		// Starts at MAX_DATE and keeps the earliest solveRange result, written in place with
		// copyTo.
		DateValue minimumDate = DateValue.MAX_DATE.copy();

		final Iterator iterator = successors.getEnumerator();
		while (iterator.hasNext())
		{
			ProjectValueContext item = (ProjectValueContext) iterator.next();
			DateValue ws = solveRange(item, date.copy()).copy();

			if (DateValue.isBefore(ws, minimumDate))
			{
				ws.copyTo(minimumDate);
			}
		}

		// MAX_DATE still here means no successor gave an earlier date, so the task's own clamp
		// decides.
		if (DateValue.isEqual(minimumDate, DateValue.MAX_DATE))
		{
			return clampLow(task, date.copy());
		}

		return minimumDate;
	}

	public static DateValue computeMax(ProjectTask task, DateValue date)
	{
		if (task.get(TypeCodeTable2.objectCode84).asBooleanValue().getValue())
		{
			return computeMinLimit(task, date.copy());
		}

		ObjectList successors = task.getActiveSuccessors();

		if (successors.size() == 0)
		{
			return computeMinLimit(task, date.copy());
		}

		DateValue exitMax = DateValue.MAX_DATE.copy();

		final Iterator iterator = successors.getEnumerator();
		while (iterator.hasNext())
		{
			ProjectValueContext item = (ProjectValueContext) iterator.next();
			{
				// Non-working successors and those with an empty summary are skipped; if all of
				// them are, exitMax stays MAX_DATE and the fallback runs.
				if (!item.isWorking())
				{
					continue;
				}

				if (item.getSummary().getCount() == 0)
				{
					continue;
				}

				LayoutBuilder builder = new LayoutBuilder(item);

				// Plans from date for the task's objectCode14 span and takes the min value of the
				// last fragment as that successor's finish; the earliest finish is kept.
				PairCollection fragments = builder.planWithBounds(
						date.copy(),
						task.get(TypeCodeTable2.objectCode14.getKey()).asSpan());

				DateValue finish = fragments.getAt(fragments.getCount() - 1).getMinValue().copy();

				if (DateValue.isAfter(exitMax, finish))
				{
					finish.copyTo(exitMax);
				}
			}
		}

		if (DateValue.isEqual(exitMax, DateValue.MAX_DATE))
		{
			return computeMinLimit(task, date.copy());
		}

		return exitMax;
	}

	public static DateValue computeSpan(ProjectTask task, DateValue date)
	{
		// A zero or negative objectCode14 duration returns the input date object itself, not a
		// copy.
		if (Duration.isAtMost(task.get(TypeCodeTable2.objectCode14).asSpan().getDuration(), Duration.ZERO))
		{
			return date;
		}

		if (task.get(TypeCodeTable2.objectCode84).asBooleanValue().getValue())
		{
			return clampOrigin(task, date.copy());
		}

		// The latest successor-based start from computeStart is the base every successor plans
		// from.
		DateValue currentSnapped = computeStart(task, date.copy()).copy();

		ObjectList successors = task.getActiveSuccessors();

		DateValue maxDate = DateValue.MIN_DATE.copy();

		final Iterator iterator = successors.getEnumerator();
		while (iterator.hasNext())
		{
			ProjectValueContext item = (ProjectValueContext) iterator.next();
			{
				if (!item.isWorking())
				{
					continue;
				}

				ProjectCalendar calendar = null;

				ProjectCalendar helperCal = null;

				// The one-element arrays act as out parameters: resolveHelpers writes the calendar
				// into the first and the helper calendar into the second.
				ProjectCalendar[] helperCal_ref = new ProjectCalendar[] { helperCal };
				ProjectCalendar[] calendar_ref = new ProjectCalendar[] { calendar };

				item.resolveHelpers(calendar_ref, helperCal_ref);

				calendar = calendar_ref[0];

				helperCal = helperCal_ref[0];

				if (item.getSummary().getCount() == 0)
				{
					continue;
				}

				LayoutBuilder builder = new LayoutBuilder(item);

				PairCollection segments = builder.planAdjusted(currentSnapped.copy());

				// Takes the first segment's max value and moves it through adjustForward; the
				// comparison uses this unsnapped date, while the value stored is its snap to
				// working start on calendar.
				DateValue predecessorLimit = segments.getAt(0).getMaxValue().copy();

				DateValue adjustedLimit = item.adjustForward(predecessorLimit).copy();

				if (DateValue.isBefore(maxDate, adjustedLimit))
				{
					calendar.adjustToWorkingStart(adjustedLimit.copy(), helperCal)
							.copyTo(maxDate);
				}
			}
		}

		if (DateValue.isEqual(maxDate, DateValue.MIN_DATE))
		{
			return clampOrigin(task, currentSnapped.copy());
		}

		return maxDate;
	}

	public static DateValue computeLimit(ProjectTask task, DateValue date)
	{
		if (task.get(TypeCodeTable2.objectCode84).asBooleanValue().getValue())
		{
			return clampHigh(task, date.copy());
		}

		ObjectList successors = task.getActiveSuccessors();

		if (successors.size() == 0)
		{
			return clampHigh(task, date.copy());
		}

		// Keeps the latest planDefault max value among successors with a non-empty summary; this
		// method does not skip non-working successors.
		DateValue limit = DateValue.MIN_DATE.copy();

		final Iterator iterator = successors.getEnumerator();
		while (iterator.hasNext())
		{
			ProjectValueContext item = (ProjectValueContext) iterator.next();
			{
				if (item.getSummary().getCount() == 0)
				{
					continue;
				}

				LayoutBuilder builder = new LayoutBuilder(item);

				RangeEntry spans = builder.planDefault(date.copy());

				DateValue fs = spans.getMaxValue().copy();

				if (DateValue.isBefore(limit, fs))
				{
					fs.copyTo(limit);
				}
			}
		}

		if (DateValue.isEqual(limit, DateValue.MIN_DATE))
		{
			return clampHigh(task, date.copy());
		}

		return limit;
	}

	/**
	 * Same earliest-of-solveRange search as computeMin, without the objectCode84 check or the
	 * empty-successor shortcut; with no successors MAX_DATE survives and clampLow runs.
	 */
	static DateValue computeBound(ProjectTask task, DateValue date)
	{
		DateValue minBound = DateValue.MAX_DATE.copy();

		ObjectList successors = task.getActiveSuccessors();

		final Iterator iterator = successors.getEnumerator();
		while (iterator.hasNext())
		{
			ProjectValueContext item = (ProjectValueContext) iterator.next();
			DateValue bound = solveRange(item, date.copy()).copy();
			if (DateValue.isAfter(minBound, bound))
			{
				bound.copyTo(minBound);
			}
		}

		if (DateValue.isEqual(minBound, DateValue.MAX_DATE))
		{
			return clampLow(task, date.copy());
		}

		return minBound;
	}

	static DateValue adjustTo(ProjectTask task, DateValue date, boolean checkStatus)
	{
		ProjectCalendar cal = task.getCalendarOrDefault();

		// When objectCode13 is still MAX_DATE, or checkStatus is set, objectCode12 is set to date
		// if it is unset, and objectCode13 becomes objectCode12 plus the objectCode14 working
		// span, all inside a recorded WrappedStep.
		if (DateValue.isEqual(
				task.get(TypeCodeTable2.objectCode13.getKey()), DateValue.MAX_DATE) || checkStatus)
		{
			WrappedStep statusChange = new WrappedStep(task.getProject().getDocumentContext());

			task.getProject().addStep(statusChange);

			if (DateValue.isEqual(
					task.get(TypeCodeTable2.objectCode12.getKey()).getStartValue(), DateValue.MAX_DATE))
			{
				task.set(TypeCodeTable2.objectCode12.getKey(), date.copy());
			}

			task.set(TypeCodeTable2.objectCode13.getKey(),
					cal.addWorkingDuration(task.get(TypeCodeTable2.objectCode12).copy(),
							task.get(TypeCodeTable2.objectCode14).asSpan())
							.copy());

			task.getProject().getDocumentContext().apply();
		}

		// The result is date moved forward by the working time the calendar counts between the
		// task's objectCode12 and objectCode13.
		TimePeriod pd = cal.getWorkingIntervals(
				task.get(TypeCodeTable2.objectCode12.getKey()).copy(),
				task.get(TypeCodeTable2.objectCode13.getKey()).copy());

		return cal.addWorkingDuration(date.copy(), pd.getDuration().getNormalized());
	}

	static DateValue computeStart(ProjectTask task, DateValue date)
	{
		DateValue latestDate = DateValue.MIN_DATE.copy();

		ObjectList successors = task.getActiveSuccessors();

		final Iterator iterator = successors.getEnumerator();
		while (iterator.hasNext())
		{
			ProjectValueContext item = (ProjectValueContext) iterator.next();
			DateValue sf = solveEnd(item, date.copy()).copy();

			if (DateValue.isBefore(latestDate, sf))
			{
				// Keeps the latest solveEnd result; with no successors MIN_DATE survives and
				// clampOrigin decides.
				latestDate = sf;
			}
		}

		if (DateValue.isEqual(latestDate, DateValue.MIN_DATE))
		{
			return clampOrigin(task, date.copy());
		}

		return latestDate;
	}

	private static DateValue solveRange(ProjectValueContext vc, DateValue date)
	{
		ProjectCalendar defCal = null;

		ProjectCalendar actCal = null;

		ProjectCalendar[] actCal_ref = new ProjectCalendar[] { actCal };
		ProjectCalendar[] defCal_ref = new ProjectCalendar[] { defCal };

		vc.resolveHelpers(defCal_ref, actCal_ref);

		defCal = defCal_ref[0];

		actCal = actCal_ref[0];

		DateValue d = date.copy();

		// If defCal reports work starting at the date, the backward search starts from its next
		// work finish instead.
		if (defCal.hasWorkStartingAt(d.copy()))
		{
			d = defCal.getNextWorkFinish(d.copy());
		}

		DateValue curDate = d.copy();

		// Step back until both calendars are working at the same moment
		while (!defCal.isWorkingAt(curDate.copy()) || !actCal.isWorkingAt(curDate.copy()))
		{
			// Each step jumps to defCal's previous work finish, so only defCal finish times are
			// tried, and the loop ends only when actCal also works at that moment.
			DateValue prevWorkFinishTime = defCal.getPreviousWorkFinish(curDate.copy());

			prevWorkFinishTime.copyTo(curDate);
		}

		d = curDate.copy();

		return d;
	}

	private static DateValue computeMinLimit(ProjectTask task, DateValue date)
	{
		return adjustTo(task, date.copy(), false);
	}

	private static DateValue clampLow(ProjectTask task, DateValue date)
	{
		ProjectCalendar cal = task.getCalendarOrDefault();

		// Returns the input date itself when the calendar ends work there, otherwise the previous
		// work finish.
		return cal.endsWorkAt(date.copy()) ? date
				: cal.getPreviousWorkFinish(date.copy());
	}

	private static DateValue clampHigh(ProjectTask task, DateValue date)
	{
		ProjectCalendar cal = task.getCalendarOrDefault();

		// When objectCode12 is still MAX_DATE it is derived by subtracting the objectCode14 span
		// from objectCode13, which is first set to date if it is also unset; this runs inside a
		// recorded step that is then applied.
		if (DateValue.isEqual(task.get(TypeCodeTable2.objectCode12), DateValue.MAX_DATE))
		{
			WrappedStep statusChange = new WrappedStep(task.getProject().getDocumentContext());

			task.getProject().addStep(statusChange);

			if (DateValue.isEqual(
					task.get(TypeCodeTable2.objectCode13).getStartValue(), DateValue.MAX_DATE))
			{
				task.set(TypeCodeTable2.objectCode13, date.copy());
			}

			task.set(TypeCodeTable2.objectCode12,
					cal.subtractWorkingTimeWithCalendar(
							task.get(TypeCodeTable2.objectCode13).copy(),
							task.get(TypeCodeTable2.objectCode14).asSpan(),
							task.get(TypeCodeTable2.objectCode72)).copy());

			task.getProject().getDocumentContext().apply();
		}

		// An elapsed span returns date plus its duration; otherwise the working time between
		// objectCode12 and objectCode13 is subtracted from date on the calendar, with objectCode72
		// passed along.
		if (task.get(TypeCodeTable2.objectCode14).isElapsed())
		{
			return DateValue.plus(date, task.get(TypeCodeTable2.objectCode14).getDuration());
		}

		{
			TimePeriod pd = cal.getWorkingIntervals(
					task.get(TypeCodeTable2.objectCode12).copy(),
					task.get(TypeCodeTable2.objectCode13).copy());

			{
				return cal.subtractWorkingTimeWithCalendar(
						date.copy(), pd.getDuration().getNormalized(),
						task.get(TypeCodeTable2.objectCode72));
			}
		}
	}

	private static DateValue clampOrigin(ProjectTask task, DateValue date)
	{
		// Uses the task's objectCode72 calendar, or the project's fieldKey21 calendar when that is
		// null.
		ProjectCalendar cal = task.get(TypeCodeTable2.objectCode72);

		if (cal == null)
		{
			cal = task.getProject().get(ContextKeys.fieldKey21);
		}

		ProjectCalendar c = cal;

		// The date is kept only when c is working there and hasWorkBeforeOrAt is false; any other
		// date goes through snapToWorkStart.
		if (c.isWorkingAt(date.copy()) && !c.hasWorkBeforeOrAt(date.copy()))
		{
			return date;
		}

		return c.snapToWorkStart(date.copy());
	}

	private static DateValue solveEnd(ProjectValueContext vc, DateValue date)
	{
		ProjectCalendar defCal = null;

		ProjectCalendar actCal = null;

		ProjectCalendar[] actCal_ref = new ProjectCalendar[] { actCal };
		ProjectCalendar[] defCal_ref = new ProjectCalendar[] { defCal };

		vc.resolveHelpers(defCal_ref, actCal_ref);

		defCal = defCal_ref[0];

		actCal = actCal_ref[0];

		DateValue d = date.copy();

		if (defCal.hasWorkBeforeOrAt(d.copy()))
		{
			d = defCal.snapToWorkStart(d.copy());
		}

		DateValue curDate = d.copy();

		// Step forward until both calendars are working at the same moment
		while (!defCal.isWorkingAt(curDate.copy()) || !actCal.isWorkingAt(curDate.copy()))
		{
			DateValue nextStart = defCal.getWorkStartOnOrAfter(curDate.copy());

			// When the next work start equals the current date, the search jumps past that
			// period's work finish first, so the loop cannot stall on one moment.
			if (DateValue.isEqual(nextStart, curDate))
			{
				nextStart = defCal.getWorkStartOnOrAfter(defCal.getNextWorkFinish(curDate.copy()));
			}

			curDate = nextStart;
		}

		return curDate;
	}
}
