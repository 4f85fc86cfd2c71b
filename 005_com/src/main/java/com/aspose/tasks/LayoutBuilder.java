/*
 * Lays out a task's work as segments, each an IndexedPair of head and tail dates, using a lower
 * and an upper calendar read from the context once at construction. buildLayout derives segments
 * from the context's sorted items or from one start-finish span, and may mirror them onto the
 * upper calendar. The plan methods rebuild a template collection, by default the context summary,
 * backward from a finish or forward from a start. They keep each segment's working length and the
 * working gap between neighbours, doing the arithmetic on lowerBound with upperBound passed along.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.SystemArray;

class LayoutBuilder
{
	private final ProjectValueContext context;
	private final ProjectCalendar upperBound;
	private final ProjectCalendar lowerBound;

	LayoutBuilder(ProjectValueContext context)
	{
		this.context = context;
		// the context fills in both calendars through one-element out arrays
		ProjectCalendar[] tempOut_lowerBound = { null };
		ProjectCalendar[] tempOut_upperBound = { null };
		context.getCalendars(tempOut_lowerBound, tempOut_upperBound);
		lowerBound = tempOut_lowerBound[0];
		upperBound = tempOut_upperBound[0];
	}

	/**
	 * True only for a task whose flag value is false and whose project settings mode is not 2;
	 * with no task it is false.
	 */
	private boolean isMirrorRequired()
	{
		ProjectTask task = context.get(TypeTokens.taskKey);
		return task != null && !task.get(TaskKeys.flagKey).copy().getValue() && task.getProject().getSettings().getMode() != 2;
	}

	private static DateValue alignToWorkStart(DateValue dateTime, ProjectCalendar calendar)
	{
		return calendar.startsWorkAt(dateTime.copy()) ? dateTime : calendar.snapToWorkStart(dateTime.copy()).copy();
	}

	/**
	 * Like alignToWorkStart, but with allowWorkEnd set, a date at which work ends is also kept
	 * instead of being snapped.
	 */
	private static DateValue alignToWorkBoundary(DateValue dateTime, ProjectCalendar base, boolean allowWorkEnd)
	{
		DateValue tempVar = new DateValue();
		DateValue result = tempVar;
		if (base.startsWorkAt(dateTime.copy()))
		{
			result = dateTime;
		}
		else
		{
			result = base.snapToWorkStart(dateTime.copy());
			if (allowWorkEnd)
			{
				if (base.endsWorkAt(dateTime.copy()))
				{
					result = dateTime;
				}
			}
		}
		return result;
	}

	/**
	 * There are three cases. With context results and a task, segments come from collectSegments.
	 * Otherwise a positive duration gives one segment from start to finish with index 0. Otherwise
	 * the list stays empty.
	 */
	PairCollection buildLayout()
	{
		ObjectList<IndexedPair> list = new ObjectList<IndexedPair>();
		if (context.getResult() != null && context.getResult().size() != 0 && context.get(TypeTokens.taskKey) != null)
		{
			list = collectSegments();
		}
		else if (Duration.greaterThan(context.getByKey(TypeTokens.durationKey.asKey()).getValue(), Duration.ZERO))
		{
			IndexedPair node = new IndexedPair(context.get(TypeTokens.startKey).copy(), context.get(TypeTokens.finishKey).copy(), 0);
			list.append(node);
		}
		// The root is the task's anchor date or, when that is empty, the start as adjusted forward
		// by the context.
		DateValue endFloor = context.get(TypeTokens.taskKey).get(TaskKeys.anchorDateKey).copy();
		if (DateValue.equal(endFloor, DateValue.EMPTY))
		{
			context.adjustForward(context.get(TypeTokens.startKey).copy()).copyTo(endFloor);
		}
		PairCollection collection = new PairCollection(endFloor.copy(), list);
		if (isMirrorRequired())
		{
			return mirrorIfNeeded(collection);
		}
		return collection;
	}

	PairCollection planDefault(DateValue baseTime)
	{
		return shiftSegments(baseTime.copy(), context.getSummary());
	}

	/**
	 * Walks from the last segment to the first. Each segment ends at the running date and starts
	 * its resolved working length earlier, and the template's working gap to the previous segment
	 * is taken off that start to give the previous segment's end. With segments of 8 and 4 working
	 * hours, a 2-hour gap, baseTime 17:00 and unbroken working time, the last segment runs
	 * 13:00-17:00 and the first ends at 11:00. At least one segment is required.
	 */
	PairCollection shiftSegments(DateValue baseTime, PairCollection pcTemplate)
	{
		DateValue dateTime = baseTime.copy();
		PairCollection collection3 = new PairCollection(SystemArray.asList(pcTemplate.toArray()));
		PairCollection collection4 = new PairCollection(SystemArray.asList(pcTemplate.toArray()));
		for (int i = pcTemplate.getCount() - 1; i > 0; i--)
		{
			collection4.getAt(i).linkTail(dateTime.copy());
			collection4.getAt(i).linkHead(lowerBound.subtractWorkingTimeWithCalendar(dateTime.copy(), collection3.getAt(i).resolve(lowerBound, upperBound).copy(), upperBound).copy());
			Duration duration = lowerBound.getWorkingDurationBetween(collection3.getAt(i - 1).getTail().copy(), collection3.getAt(i).getHead().copy(), upperBound).copy();
			DateValue dateTime10 = lowerBound.subtractWorkingTimeWithCalendar(collection4.getAt(i).getHead().copy(), duration.copy(), upperBound).copy();
			// A date that lands exactly on a work start is pulled back to the previous work
			// finish, first on lowerBound and then on upperBound, so the earlier segment ends at
			// the close of a working period.
			clampPoint(dateTime10).copyTo(dateTime);
		}
		collection4.getAt(0).linkTail(dateTime.copy());
		collection4.getAt(0).linkHead(lowerBound.subtractWorkingTimeWithCalendar(dateTime.copy(), collection3.getAt(0).resolve(lowerBound, upperBound).copy(), upperBound).copy());
		// The root sits before the first head by the template's lead from its own root to its
		// first head.
		collection4.linkRoot(lowerBound.subtractWorkingTimeWithCalendar(collection4.getAt(0).getHead().copy(), boundsOf(pcTemplate).copy(), upperBound).copy());
		return collection4;
	}

	PairCollection planWithBounds(DateValue baseTime, DateTimeValue calendarKey)
	{
		// Work-end dates are kept unsnapped only when calendarKey holds a zero duration.
		return shiftSegmentsBounded(baseTime.copy(), context.getSummary(), Duration.equal(calendarKey.getValue(), Duration.ZERO));
	}

	PairCollection planAdjusted(DateValue boundKey)
	{
		// An empty summary yields an empty collection instead of a layout.
		if (context.getSummary().getCount() < 1)
		{
			return new PairCollection(new ObjectList<IndexedPair>());
		}
		return shiftSegmentsBounded(boundKey.copy(), context.getSummary(), false);
	}

	/**
	 * Forward layout of siteGroups from anchorValue. The first head is the anchor plus the
	 * template's lead, aligned to a work start on upperBound, or on lowerBound when that is null.
	 * Each later head follows the previous tail by the template's gap. Segment lengths are
	 * resolved against the task's calendar, falling back to the project calendar.
	 */
	PairCollection mirrorSegments(DateValue anchorValue, PairCollection siteGroups)
	{
		PairCollection collection = new PairCollection(anchorValue.copy(), SystemArray.asList(siteGroups.toArray()));
		ProjectCalendar calendar = upperBound;
		if (calendar == null)
		{
			calendar = lowerBound;
		}
		DateValue dateTime = alignToWorkStart(lowerBound.addWorkingTimeWithCalendar(anchorValue.copy(), boundsOf(siteGroups).copy(), upperBound).copy(), calendar).copy();
		PairCollection collection2 = new PairCollection(anchorValue.copy(), SystemArray.asList(siteGroups.toArray()));
		if (collection2.getCount() == 0)
		{
			return collection2;
		}
		ProjectCalendar helper = context.getByKey(TypeTokens.taskKey.asKey()).getByKey(TaskKeys.calendarKey.asKey());
		if (helper == null)
		{
			helper = context.getByKey(TypeTokens.taskKey.asKey()).getProject().getByKey(ContextKeys.calendarKey.asKey());
		}
		ProjectCalendar tokenChar = helper;
		for (int i = 0; i < siteGroups.getCount() - 1; i++)
		{
			collection2.getAt(i).linkHead(dateTime.copy());
			collection2.getAt(i).linkTail(lowerBound.addWorkingTimeWithCalendar(dateTime.copy(), collection.getAt(i).resolveSelf(tokenChar).copy(), upperBound).copy());
			// The gap is the day mask built from lowerBound's working intervals between the
			// template's tail and its next head.
			Duration duration = lowerBound.getWorkingIntervals(collection.getAt(i).getTail().copy(), collection.getAt(i + 1).getHead().copy()).buildDayMask().copy();
			ProjectCalendar calendar4 = upperBound;
			if (calendar4 == null)
			{
				calendar4 = lowerBound;
			}
			dateTime = alignToWorkStart(lowerBound.addWorkingTimeWithCalendar(collection2.getAt(i).getTail().copy(), duration.copy(), upperBound).copy(), calendar4);
		}
		collection2.getAt(siteGroups.getCount() - 1).linkHead(dateTime.copy());
		collection2.getAt(siteGroups.getCount() - 1).linkTail(lowerBound.addWorkingTimeWithCalendar(dateTime.copy(), collection.getAt(collection2.getCount() - 1).resolveSelf(tokenChar).copy(), upperBound).copy());
		return collection2;
	}

	/**
	 * Merges the context's sorted CustomFieldValue items into spans. dateTime holds the open
	 * span's start, with EMPTY meaning none is open, and values holds the last item seen, whose
	 * tail closes a span. flag stays true until an item with a formula appears, and only after
	 * that can a formula-less working item close the open span.
	 */
	private ObjectList<IndexedPair> collectSegments()
	{
		ObjectList<IndexedPair> list = new ObjectList<IndexedPair>();
		ObjectList<?> list2 = context.getSortedItems();
		int index = 0;
		DateValue dateTime = DateValue.EMPTY.copy();
		CustomFieldValue values = null;
		Boolean flag = true;
		ProjectCalendar helper = lowerBound;
		if (helper == null)
		{
			helper = context.getHelper();
		}
		ProjectCalendar cal = helper;
		for (int i = 0; i < list2.size(); i++)
		{
			CustomFieldValue slotValue = (CustomFieldValue) list2.getAt(i);
			if (values == null)
			{
				values = slotValue;
			}
			String formula = slotValue.getValue();
			if (StringHelper.isNullOrEmpty(formula) || BaseRange.xString(new byte[] { }).equals(formula))
			{
				// Items whose head falls outside upperBound's working time are skipped but still
				// become the last item seen.
				if (!upperBound.isWorkingAt(slotValue.getHead().copy()))
				{
					values = slotValue;
					continue;
				}

				if (!flag && (cal.getWorkingIntervals(slotValue.getHead().copy(), slotValue.getTail().copy()).buildDayMask().copy().longValue() > 0) && DateValue.notEqual(dateTime, DateValue.EMPTY))
				{
					IndexedPair item = new IndexedPair(dateTime.copy(), values.getTail().copy(), index);
					// A tail on a work start is moved back to the previous work finish, so the
					// span does not claim the next working period.
					if (cal.startsWorkAt(item.getTail().copy()))
					{
						DateValue value2 = cal.getPreviousWorkFinish(item.getTail().copy());
						item.linkTail(value2.copy());
					}
					list.append(item);
					index++;
					DateValue.EMPTY.copyTo(dateTime);
				}
			}
			else if (DateValue.notEqual(dateTime, DateValue.EMPTY) && Duration.greaterThan(cal.getWorkingIntervals(values.getTail().copy(), slotValue.getHead().copy()).buildDayMask(), Duration.ZERO) || cal.isStandardWeek())
			{
				// A formula item after a working gap, or any formula item when the calendar is a
				// standard week, closes the current span and opens a new one at its head. That
				// head is snapped to a work start when work ends there or there is work before or
				// at it.
				flag = false;
				IndexedPair item = new IndexedPair(dateTime.copy(), values.getTail().copy(), index);
				list.append(item);
				index++;
				slotValue.getHead().copyTo(dateTime);
				if (cal.endsWorkAt(dateTime.copy()) || cal.hasWorkBeforeOrAt(dateTime.copy()))
				{
					DateValue dateTime6 = cal.snapToWorkStart(dateTime.copy());
					dateTime6.copyTo(dateTime);
				}
				values = slotValue;
			}
			else
			{
				flag = false;
				// Without a working gap the item extends the open span, or opens one at its
				// snapped head if none is open.
				if (DateValue.equal(dateTime, DateValue.EMPTY))
				{
					DateValue dateTime5 = cal.snapToWorkStart(slotValue.getHead().copy());
					dateTime5.copyTo(dateTime);
				}
				values = slotValue;
			}
		}
		// A span still open at the end is closed at the last item's tail.
		if (DateValue.notEqual(dateTime, DateValue.EMPTY))
		{
			if (values != null)
			{
				list.append(new IndexedPair(dateTime.copy(), values.getTail().copy(), index));
			}
		}
		return list;
	}

	/**
	 * Working duration from the root to the first head; an empty collection measures from the root
	 * to itself.
	 */
	private Duration boundsOf(PairCollection pcTemplate)
	{
		DateValue item = pcTemplate.getRoot().copy();
		if (pcTemplate.getCount() > 0)
		{
			item = pcTemplate.getAt(0).getHead();
		}
		return lowerBound.getWorkingDurationBetween(pcTemplate.getRoot().copy(), item.copy(), upperBound);
	}

	private DateValue clampPoint(DateValue dateTime)
	{
		DateValue dateTime4 = dateTime;
		if (lowerBound.startsWorkAt(dateTime4.copy()))
		{
			dateTime4 = lowerBound.getPreviousWorkFinish(dateTime4.copy()).copy();
		}
		if (upperBound == null)
		{
			return dateTime4;
		}
		if (upperBound.startsWorkAt(dateTime4.copy()))
		{
			dateTime4 = upperBound.getPreviousWorkFinish(dateTime4.copy());
		}
		return dateTime4;
	}

	private PairCollection shiftSegmentsBounded(DateValue baseTime, PairCollection pcTemplate, boolean allowWorkEnd)
	{
		PairCollection collection3 = new PairCollection(baseTime.copy(), SystemArray.asList(pcTemplate.toArray()));
		ProjectCalendar calendar = upperBound;
		if (calendar == null)
		{
			calendar = lowerBound;
		}
		// Same forward walk as mirrorSegments, but lengths and gaps come from resolve and
		// getWorkingDurationBetween on both calendars, and each head is aligned by
		// alignToWorkBoundary.
		DateValue dateTime4 = alignToWorkBoundary(lowerBound.addWorkingTimeWithCalendar(baseTime.copy(), boundsOf(pcTemplate).copy(), upperBound).copy(), calendar, allowWorkEnd).copy();
		PairCollection collection2 = new PairCollection(baseTime.copy(), SystemArray.asList(pcTemplate.toArray()));
		for (int i = 0; i < pcTemplate.getCount() - 1; i++)
		{
			collection2.getAt(i).linkHead(dateTime4.copy());
			collection2.getAt(i).linkTail(lowerBound.addWorkingTimeWithCalendar(dateTime4.copy(), collection3.getAt(i).resolve(lowerBound, upperBound).copy(), upperBound).copy());
			Duration duration = lowerBound.getWorkingDurationBetween(collection3.getAt(i).getTail().copy(), collection3.getAt(i + 1).getHead().copy(), upperBound).copy();
			ProjectCalendar calendar3 = upperBound;
			if (calendar3 == null)
			{
				calendar3 = lowerBound;
			}
			dateTime4 = alignToWorkBoundary(lowerBound.addWorkingTimeWithCalendar(collection2.getAt(i).getTail().copy(), duration.copy(), upperBound).copy(), calendar3, allowWorkEnd);
		}
		collection2.getAt(pcTemplate.getCount() - 1).linkHead(dateTime4.copy());
		collection2.getAt(pcTemplate.getCount() - 1).linkTail(lowerBound.addWorkingTimeWithCalendar(dateTime4.copy(), collection3.getAt(collection2.getCount() - 1).resolve(lowerBound, upperBound).copy(), upperBound).copy());
		return collection2;
	}

	private PairCollection mirrorIfNeeded(PairCollection pcTemplate)
	{
		// Mirroring happens only when upperBound differs from the context's helper calendar and
		// has working days. A fresh builder rereads both calendars from the same context.
		if (!upperBound.equals(context.getHelper()) && !upperBound.hasNoWorkingDays())
		{
			LayoutBuilder layoutBuilder = new LayoutBuilder(context);
			DateValue dateTime = pcTemplate.getRoot().copy();
			return layoutBuilder.mirrorSegments(dateTime, pcTemplate);
		}
		return pcTemplate;
	}
}
