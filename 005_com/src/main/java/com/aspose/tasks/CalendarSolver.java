/*
 * Converts between moments and working time for one ProjectCalendar. It moves a date forward or
 * backward by plain working time, by a lag that may carry a date part, or by a delay spread over a
 * task's split schedule intervals. Forward paths end in advanceByDuration, which walks each day's
 * sorted working intervals. Backward paths end in the two-argument retreatByDuration and its
 * minute-counting helpers. accumulateWork measures work between two moments against a second
 * calendar and drives the day-by-day loops of advanceInCalendar and the three-argument
 * retreatByDuration. Apart from the final calendar field, no state is kept between calls.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.MathHelper;

class CalendarSolver 
{
	/**
	 * Boundary, snapping and interval queries go to this calendar. A calendar passed to a method
	 * measures work, or takes over the whole job in advanceInCalendar and the three-argument
	 * retreatByDuration.
	 */
	private final ProjectCalendar calendar;

	public CalendarSolver(ProjectCalendar calendar) 
	{
		this.calendar = calendar;
	}

	// Returns the working time between two moments of time in the calendar.
	public Duration accumulateWork(DateValue start, DateValue finish, ProjectCalendar otherCalendar)
	{
		// Both interval lists are fetched at start only; finish is used to clip them, not to fetch
		// them.
		VectorPairList ids = calendar.getWorkingsWithin(start.copy());
		VectorPairList otherIds = otherCalendar.getWorkingsWithin(start.copy());
		Duration res = new Duration();

		// Whole-day mode applies when finish truncates to the day after start's day and this
		// calendar has no work at or before start. Each interval is then summed against the other
		// calendar without clipping to [start, finish].
		boolean tempIsWholeDays = 
				DoubleComparer.almostEqual(DateValue.difference(finish.truncated(), start.truncated()).days(), 1) 
				&& !this.calendar.hasWorkBeforeOrAt(start.copy());

		for (VectorPair id : ids) 
		{
			if (tempIsWholeDays) 
			{
				res = Duration.add(res, id.totalOf(otherIds));
			} 
			else 
			{
				DateValue left = id.projectLeft(start.copy()).copy();
				DateValue right = id.projectRight(start.copy()).copy();
				// Intervals projected wholly after finish or wholly before start add nothing.
				if (DateValue.isAfter(left, finish) || DateValue.isBefore(right, start))
					continue;

				VectorPair tempVar = new VectorPair();
				tempVar.addToLeft(start.copy());
				tempVar.addToRight(finish.copy());

				Duration tempIds = id.combine(tempVar).totalDuration().copy();
				Duration tempOtherIds = tempVar.totalOf(otherIds).copy();
				// Each interval adds the larger, in ticks, of its own part inside the window and
				// the other calendar's work inside the window; for example, 3 h against 5 h adds 5
				// h.
				res = Duration.add(res, new Duration(MathHelper.maxLong(tempIds.ticks(), tempOtherIds.ticks())));
			}
		}

		return res;
	}

	// Optionally skips the leading non-working time, then walks the calendar day by day
	// and finishes the remaining duration inside the last day.
	public DateValue advanceWithSnap(DateValue start, Duration duration, boolean snapToFinish, boolean skipNonWorking)
	{
		// A zero duration returns start itself, with no skipping or snapping.
		if (Duration.equalTo(duration, Duration.zero))
			return start;

		DateValue current = start.copy();
		Duration skipped = new Duration();
		if (skipNonWorking)
		{
			// Steps over non-working stretches boundary by boundary and sums their length. The sum
			// is only compared with duration, never subtracted from it.
			for (; !calendar.isWorkingAt(current.copy()); current = calendar.getNextBoundary(current.copy()).copy())
			{
				skipped = Duration.add(skipped, DateValue.difference(calendar.getNextBoundary(current.copy()), current));
			}
			if (Duration.equalTo(skipped, duration))
				return current;
		}

		Duration passed = new Duration();
		while (Duration.lessThan(passed, duration))
		{
			Duration dayWork = new Duration();
			if (calendar.isWorkingAt(current.copy()))
			{
				// On the starting moment only getWorkingTimeAt less getWorkingTimeBefore counts;
				// every later step counts the full getWorkingTimeAt.
				if (DateValue.isEqual(current, start))
					dayWork = Duration.subtract(calendar.getWorkingTimeAt(current.copy()), calendar.getWorkingTimeBefore(current.copy()));
				else
					dayWork = calendar.getWorkingTimeAt(current.copy()).copy();
			}
			passed = Duration.add(passed, dayWork);
			// An overshoot undoes this step's work and stops, leaving current at the step that
			// holds the finish. An exact hit moves on to the next boundary with nothing left.
			// Example: 10 h over 8 h steps gives passed 8 h, then 16 h undone back to 8 h, and
			// advanceByDuration adds the last 2 h.
			if (Duration.greaterThan(passed, duration))
			{
				passed = Duration.subtract(passed, dayWork);
				break;
			}
			current = calendar.getNextBoundary(current.copy()).copy();
		}

		DateValue result = advanceByDuration(current.copy(), Duration.subtract(duration, passed)).copy();
		// A result that lands on a work start or in non-working time is pulled back to the
		// previous work finish.
		if (snapToFinish && (calendar.startsWorkAt(result.copy()) || !calendar.isWorkingAt(result.copy())))
		{
			result = calendar.getPreviousWorkFinish(result.copy()).copy();
		}
		return result;
	}

	/**
	 * Moves forward through each day's working intervals, spending restDuration inside them and
	 * stepping over what lies between them; the result is the moment the duration runs out.
	 */
	public DateValue advanceByDuration(DateValue beginDate, Duration duration) 
	{
		if (Duration.equalTo(duration, Duration.zero))
			return beginDate;

		if (calendar.hasNoWorkingDays())
			return beginDate;

		DateValue tempVar = beginDate.copy();
		Duration restDuration = duration.copy();

		// With a standard week, no exceptions and every day defined, plain clock addition is
		// returned.
		if (calendar.isStandardWeek() && calendar.getExceptions().getCount() == 0 && calendar.allDaysDefined())
		{
			return beginDate.plus(duration);
		}

		DateValue previousDate = tempVar.copy();
		while (restDuration.ticks() > 0)
		{
			boolean NonWorkingFlag = false;
			VectorPairList curDayWorktime = calendar.getWorkingsAt(tempVar);
			// Sorted so the single forward pass below meets the day's intervals in
			// TabStopComparator order.
			curDayWorktime.sortBy(new TabStopComparator());
			for (VectorPair wt : curDayWorktime)
			{
				DateValue start = tempVar.truncated().plus(wt.getLeftVector().asDuration());
				DateValue finish = tempVar.truncated().plus(wt.getRightVector().asDuration());
				// An interval whose right vector falls on a later date than its left one crosses
				// midnight, so its finish moves to the next day.
				if (DateValue.isAfter(wt.getRightVector().truncated(), wt.getLeftVector().truncated()))
				{
					finish = finish.addDays(1);
				}
				// When tempVar is before this interval, the remainder lands inside it if shorter
				// than nonWorkingTime; otherwise tempVar jumps to finish. A zero gap is read as a
				// full 24 h, and a 24 h gap sets NonWorkingFlag, which blocks the first part of
				// TempB.
				if (DateValue.isBefore(tempVar, start))
				{
					Duration nonWorkingTime = finish.durationTo(start);
					if (nonWorkingTime.ticks() == 0)
					{
						nonWorkingTime = new Duration(24, 0, 0);
					}
					NonWorkingFlag = Duration.equalTo(nonWorkingTime, new Duration(24, 0, 0));
					if (!Duration.greaterOrEqual(restDuration, nonWorkingTime))
					{
						tempVar = start.plus(restDuration);
						restDuration = new Duration();
						break;
					}
					tempVar = finish.copy();
					restDuration = restDuration.accumulate(nonWorkingTime);
				}
				else if (DateValue.isOnOrBefore(tempVar, start) && DateValue.precedes(tempVar, finish))
				{
					// Either the remainder ends inside the interval, or tempVar moves to its
					// finish and the interval's length goes into restDuration through accumulate.
					Duration durationToFinish = finish.durationTo(tempVar);
					if (!Duration.greaterOrEqual(restDuration, durationToFinish))
					{
						tempVar = tempVar.plus(restDuration);
						restDuration = new Duration();
						break;
					}
					else
					{
						restDuration = restDuration.accumulate(finish.durationTo(tempVar));
						tempVar = finish.copy();
					}
				}
				else if (DateValue.isOnOrBefore(tempVar, start) && DateValue.isEqual(start, finish))
				{
					// For a zero-length interval, tempVar moves ahead by the whole remainder.
					tempVar = tempVar.plus(restDuration);
					restDuration = restDuration.accumulate(tempVar.durationTo(start));
				}

				if (restDuration.ticks() == 0)
				{
					break;
				}
			}
			// By Java precedence this reads (work left and no 24 h gap and not a standard week) or
			// the day had no intervals. Jumping to the next midnight in that case, or when tempVar
			// did not move since the last pass, keeps the outer loop from repeating the same day.
			boolean TempB = restDuration.ticks() > 0 && !NonWorkingFlag && !calendar.isStandardWeek() || curDayWorktime.getCount() == 0;
			if (TempB || DateValue.isEqual(previousDate, tempVar))
			{
				tempVar = tempVar.truncated().addDays(1);
			}
			previousDate = tempVar;
		}

		return tempVar;
	}

	// Adds the duration measured in the given calendar; the result is snapped in this calendar.
	public DateValue advanceInCalendar(DateValue beginDate, Duration duration, ProjectCalendar beginCalendar) 
	{
		if (Duration.equalTo(duration, Duration.zero))
			return beginDate;

		// A null beginCalendar falls back to this calendar.
		ProjectCalendar usedCalendar = beginCalendar != null ? beginCalendar : calendar;
		
		// Work is counted in usedCalendar but positions are found in this calendar, one day at a
		// time. When both are equal, or this one has no working days, usedCalendar.addWorkingTime
		// does the whole job.
		if (!calendar.equals(usedCalendar) && !calendar.hasNoWorkingDays())
		{
			DateValue ProjectDate = beginDate.copy();
			Duration restDuration = duration.copy();
			while (restDuration.ticks() > 0)
			{
				Duration projectDuration = accumulateWork(ProjectDate.copy(), ProjectDate.truncated().addDays(1), usedCalendar);
				// A day whose work fits in the remainder is used up whole, and ProjectDate jumps
				// to the next midnight. Otherwise advanceByDuration places the remainder inside
				// the day, and restDuration turns negative, ending the loop. Example: 10 h against
				// 8 h per day leaves midnight and 2 h, then advanceByDuration adds 2 h from that
				// midnight.
				ProjectDate = Duration.greaterOrEqual(Duration.subtract(restDuration, projectDuration), Duration.zero) ? 
						ProjectDate.truncated().addDays(1) : 
						advanceByDuration(ProjectDate.copy(), restDuration.copy()).copy();
				restDuration = Duration.subtract(restDuration, projectDuration);

				// An exact zero remainder leaves ProjectDate on a midnight, so it is pulled back
				// to the previous work finish.
				if (Duration.equalTo(restDuration, Duration.zero))
				{
					ProjectDate = calendar.getPreviousWorkFinish(ProjectDate.copy()).copy();
					break;
				}
			}
			if (calendar.startsWorkAt(ProjectDate) || !calendar.isWorkingAt(ProjectDate))
			{
				ProjectDate = calendar.getPreviousWorkFinish(ProjectDate.copy()).copy();
			}
			return ProjectDate;
		}

		return usedCalendar.addWorkingTime(beginDate.copy(), duration.copy());
	}
	
	public DateValue advanceByLag(ProjectTask task, DateValue beginDate, DateTimeValue lag) 
	{
		// A lag with a date part is added as elapsed time; a pure duration lag is spent as working
		// time through advanceByDelay.
		if (lag.hasDatePart())
			return DateValue.addDuration(beginDate, lag.getValue());
		else
			return advanceByDelay(task, beginDate.copy(), lag.getValue().copy());
	}

	/// <summary>
	/// Добавляет к заданному моменту времени специфическое для Project запаздывание и возвращает результат.
	/// </summary>
	public DateValue advanceByDelay(ProjectTask task, DateValue date, Duration delay) 
	{
		DateValue tempVar = date.copy();
        
		if (Duration.equalTo(delay, Duration.zero))
			return tempVar;

        // A null task, an empty date or a task with booleanCode33Flagged set yields an empty date
        // rather than an exception.
        if (task == null || DateValue.isEqual(tempVar, DateValue.empty) || task.getProperty(TypeCodeTable2.booleanCode33Flagged))
        {
	        return DateValue.empty.copy();
        }
        
	    PairCollection allTaskIntervals = task.getScheduleOrDefault();

	    // With fewer than two schedule intervals, the delay goes straight to advanceByDuration.
	    if (allTaskIntervals.getCount() < 2)
	    {
			return advanceByDuration(tempVar.copy(), delay.copy()).copy();
	    }

	    // A delay equal to the value of objectCode14 is answered by IntervalSolver.computeMax
	    // instead of walking the intervals.
	    if (Duration.equalTo(delay, task.getProperty(TypeCodeTable2.objectCode14).getValue()))
        {
	        return IntervalSolver.computeMax(task, tempVar.copy()).copy();
        }
	
	    DateValue aimDate = tempVar.copy();
	    // When the first scheduled interval is not head-root, aimDate is shifted by the distance
	    // between that interval's head and objectCode12.
	    if (task.getScheduleLazy().getCount() > 1 && !task.getScheduleLazy().getAt(0).isHeadRoot())
	    {
			aimDate = tempVar.plus(DateValue.difference(task.getScheduleLazy().getAt(0).getHead().copy(), task.getProperty(TypeCodeTable2.objectCode12)));
	    }
	    
	    Duration aimDuration = Duration.zero.copy();
	
	    // Work from aimDate to each tail is compared with what is left of the delay. When
	    // Duration.atLeast holds, the rest is added from aimDate; otherwise it is counted and
	    // aimDate jumps to the next head, or to the last tail, from which any leftover is added
	    // after the loop.
	    for (int i = 0; i < allTaskIntervals.getCount(); i++)
	    {
        	IndexedPair currentInterval = allTaskIntervals.getAt(i);
	        Duration currentDuration = calendar.getWorkingIntervals(aimDate.copy(), currentInterval.getTail().copy()).totalDuration().copy();
	
	        if (Duration.atLeast(Duration.subtract(delay, aimDuration), currentDuration))
	        {
	            return advanceByDuration(aimDate.copy(), Duration.subtract(delay, aimDuration)).copy();
	        }
	
	        aimDuration = Duration.add(aimDuration, currentDuration);
	        aimDate = i == allTaskIntervals.getCount() - 1 ? currentInterval.getTail().copy() :  allTaskIntervals.getAt(i + 1).getHead().copy();
	    }
	
	    return advanceByDuration(aimDate.copy(), Duration.subtract(delay, aimDuration)).copy();
	}
	
	/// Отнимает из заданного момента времени рабочие часы. Возвращает результат.
	public DateValue retreatByDuration(DateValue beginDate, Duration duration, ProjectCalendar beginCalendar) 
	{
		// A zero duration or an empty beginDate returns beginDate itself.
		if (Duration.equalTo(duration, Duration.zero) || DateValue.isEqual(beginDate, DateValue.empty))
			return beginDate;

		ProjectCalendar usedCalendar = beginCalendar != null ? beginCalendar : calendar;
		
		// When this calendar has no working days, usedCalendar does the entire subtraction.
		if (calendar.hasNoWorkingDays())
			return usedCalendar.subtractWorkingDuration(beginDate.copy(), duration.copy()).copy();

		DateValue restDate = beginDate.copy();
		Duration restDuration = duration.copy();
		
		while (restDuration.ticks() > 0)
		{
			DateValue truncedProjectDate = restDate.truncated();
			Duration DecreaseDuration = null; 
			// The first pass counts only the work from midnight up to beginDate; later passes
			// count a whole day, from midnight to the next midnight.
			if (DateValue.isEqual(restDate, beginDate))
			{
				DecreaseDuration = accumulateWork(truncedProjectDate.copy(), restDate.copy(), usedCalendar);	
			}
			else
			{
				DecreaseDuration = accumulateWork(truncedProjectDate.copy(), truncedProjectDate.addDays(1), usedCalendar);
			}
			// If more remains than this day's work, restDate steps to the previous day's midnight.
			// Otherwise the two-argument overload retreats the remainder, and restDuration drops
			// to zero or below, ending the loop.
			restDate = Duration.greaterThan(Duration.subtract(restDuration, DecreaseDuration), Duration.zero) ?
					restDate.truncated().addDays(-1) :  
					retreatByDuration(restDate.copy(), restDuration.copy()).copy();
			restDuration = Duration.subtract(restDuration, DecreaseDuration);
		}

		// A result already at a work end is kept; anything else is snapped by snapToWorkFinish.
		if (calendar.endsWorkAt(restDate))
		{
			return restDate;
		}
		
		return calendar.snapToWorkFinish(restDate.copy()).copy();
	}

	/// Отнимает из заданного момента времени смещение, возможно, содержащее дату, и возвращает результат.
	public DateValue retreatByLag(ProjectTask task, DateValue date, DateTimeValue lag) 
	{
		// A lag with a date part is subtracted as elapsed time; a pure duration goes through
		// retreatByDelay.
		if (lag.hasDatePart())
		{
			return DateValue.subtractDuration(date, lag.getValue());
		}
		
		return retreatByDelay(task, date.copy(), lag.getValue().copy());
	}

	/// Отнимает из заданного момента времени рабочие часы. Возвращает результат.
	public DateValue retreatByDelay(ProjectTask task, DateValue endTime, Duration aimDuration) 
	{
		// An empty endTime throws ArgumentOutOfRangeException2, whereas advanceByDelay returns an
		// empty date for an empty start.
		if (DateValue.isEqual(endTime, DateValue.empty))
		{
			throw new ArgumentOutOfRangeException2(StringDecoder.decode(new byte[] {}), 
					StringDecoder.decode(new byte[] {}));
		}
        
		if (Duration.equalTo(aimDuration, Duration.zero))
			return endTime;
		
        if (task == null || task.getProperty(TypeCodeTable2.booleanCode33Flagged))
        {
	        return DateValue.empty.copy();
        }
        
	    // Fewer than two intervals retreat plain working time. A delay equal to the objectCode14
	    // value goes to IntervalSolver.computeLimit. Other split schedules go through
	    // retreatFromEndShift.
	    if (task.getScheduleLazy().getCount() < 2)
	    {
	    	return retreatByDuration(endTime.copy(), aimDuration.copy());
	    }

	    if (Duration.equalTo(aimDuration, task.getProperty(TypeCodeTable2.objectCode14).getValue()))
        {
	        return IntervalSolver.computeLimit(task, endTime.copy()).copy();
        }

	    return retreatFromEndShift(task, endTime.copy(), aimDuration.copy()).copy();
	}

	/// Отнимает из заданного момента времени определенный объем рабочих часов (минут). Возвращает результат.
	public DateValue retreatByDuration(DateValue date, Duration aimDelay) 
	{
		// A date equal to a default DateValue returns a fresh default one.
		if (DateValue.isEqual(date, new DateValue()))
			return new DateValue();
		
		// A standard week goes to adjustWorkingTime, which counts each later working day as 1440
		// minutes.
		if (calendar.isStandardWeek())
		{
			return adjustWorkingTime(date.copy(), aimDelay.copy()).copy();			
		}
		
		// One-element array used as an out-parameter: advanceMinutes writes back the minutes still
		// left, which are zero or negative once it overshoots.
		double[] aimDelayInMinutes = { aimDelay.minutes() };
		DateValue currentDate = advanceMinutes(date.copy(), aimDelayInMinutes).copy();
		
		// The overshoot is given back by adding its negation as working time, after roundTo with
		// 14.
		DateValue workingDate = calendar.addWorkingTime(currentDate.copy(), 
				new Duration(0, NumericConverter.roundTo(Double.valueOf(-aimDelayInMinutes[0]), 14), 0)).copy();
		
		VectorPairList workings = calendar.getWorkingsAt(workingDate);
		// A landing day with no working periods, or a moment at or past the ticks of the last
		// period's right vector, moves to the next work start.
		if (workings.getCount() == 0)
		{
			return (calendar.getNextWorkStart(workingDate.copy()).copy());
		}
		
		VectorPair lastWorking = workings.getAt(workings.getCount() - 1);
		if (workingDate.ticks() >= lastWorking.getRightVector().ticks())
		{
			return (calendar.getNextWorkStart(workingDate.copy()).copy());
		}
		
		return workingDate;	
	}
	
	private DateValue adjustWorkingTime(DateValue currentDate, Duration aimDelay) 
	{
		// Without exceptions, plain subtraction is returned.
		if (calendar.getExceptions().getCount() == 0)
		{
			return currentDate.minus(aimDelay);			
		}
		
		// retreatMinutes steps back to the day that absorbs the delay, and the negative leftover
		// is added back as minutes. Example: 2000 min with 300 min measured on the first day and
		// working days before it gives 1700, then 260, then -1180, so the result is that day plus
		// 1180 min.
		double[] aimDelayInMinutes = { aimDelay.minutes() };
		DateValue resultDate = retreatMinutes(currentDate.copy(), aimDelayInMinutes).copy();
		
		return (resultDate.plus(new Duration(0, 
				NumericConverter.roundTo(Double.valueOf(-aimDelayInMinutes[0]), 13), 0)));
	}
	
	private DateValue retreatMinutes(DateValue currentDate, double[] aimDelayInMinutes) 
	{
		double aimDelay = aimDelayInMinutes[0];
		DateValue cur = currentDate.copy();
		
		// Non-working days are passed without reducing the delay. The first day counts the span
		// between cur and its previous work finish, and each later working day a flat 1440. A
		// delay of zero or less on entry returns currentDate unchanged.
		while (aimDelay > 0)
		{
			if (calendar.isWorkingAt(cur))
			{
				double decreaseDuration = 0;
				if (DateValue.isEqual(cur, currentDate))
				{
					decreaseDuration = DateValue.difference(cur, calendar.getPreviousWorkFinish(cur.copy())).minutes();
				}
				else
				{
					decreaseDuration = 1440;
				}
				aimDelay -= decreaseDuration;
			}

			if (aimDelay > 0)
			{
				cur = cur.addDays(-1);
			}
		}

		aimDelayInMinutes[0] = aimDelay;
		
		return cur;
	}

	// Walks the task's schedule intervals backwards from the end, consuming the duration.
	private DateValue retreatFromEndShift(ProjectTask task, DateValue endTime, Duration aimDuration) 
	{
		PairCollection intervals = task.getScheduleLazy();
		ProjectCalendar taskCalendar = task.getCalendar();
		// If no working minutes lie between the previous work finish and endTime, the walk starts
		// from that finish instead of endTime.
		DateValue previousFinish = taskCalendar.getPreviousWorkFinish(endTime.copy()).copy();
		DateValue current = DoubleComparer.almostEqual(taskCalendar.getWorkingIntervals(previousFinish.copy(), endTime.copy()).totalDuration().minutes(), 0.0) 
				? previousFinish.copy() : endTime.copy();
		Duration restDuration = aimDuration.copy();

		// Walks from the last interval down to index 1. Once Duration.atLeast holds for the
		// remainder against an interval's work, that remainder is retreated from current.
		// Otherwise the interval's work is removed, and current moves back by the minutes between
		// this tail and the previous one.
		for (int i = intervals.getCount() - 1; i > 0; i--)
		{
			IndexedPair interval = intervals.getAt(i);
			Duration intervalDuration = taskCalendar.getWorkingIntervals(interval.getHead().copy(), interval.getTail().copy()).totalDuration().copy();
			if (Duration.atLeast(restDuration, intervalDuration))
			{
				return retreatByDuration(current.copy(), restDuration.copy());
			}
			restDuration = Duration.subtract(restDuration, intervalDuration);
			current = i == 0 ? retreatByDuration(current.copy(), intervalDuration.copy())
					: current.addMinutes(-DateValue.difference(intervals.getAt(i).getTail(), intervals.getAt(i - 1).getTail()).minutes());
		}

		// What is left after the loop is retreated from current, then shifted by the gap from
		// objectCode12 to the first head, or by zero when that head is root.
		Duration headShift = task.getScheduleLazy().getAt(0).isHeadRoot() ? Duration.zero.copy()
				: DateValue.difference(task.getProperty(TypeCodeTable2.objectCode12), task.getScheduleLazy().getAt(0).getHead());
		return retreatByDuration(current.copy(), restDuration.copy()).plus(headShift);
	}
    
    /**
     * Runs the same interval walk as advanceByDelay, but it starts from the task's objectCode12
     * value rather than a caller date, and a delay equal to objectCode14's value returns
     * objectCode13 directly.
     */
    public DateValue computeFloat(ProjectTask task, Duration delay) 
    {
    	// A null task returns DateValue.empty itself, and a zero delay returns objectCode12 as
    	// read.
    	if (task == null)
    		return DateValue.empty;
    	
    	DateValue tempVar = task.getProperty(TypeCodeTable2.objectCode12);

        if (Duration.equalTo(delay, Duration.zero))
        	return tempVar;
        
        if (DateValue.isEqual(tempVar, DateValue.empty) || task.getProperty(TypeCodeTable2.booleanCode33Flagged))
        {
        	return DateValue.empty.copy();
        }
        
        PairCollection allTaskIntervals = task.getScheduleLazy();

        if (allTaskIntervals.getCount() < 2)
        	return advanceByDuration(task.getProperty(TypeCodeTable2.objectCode12), delay);

        if (Duration.equalTo(delay, task.getProperty(TypeCodeTable2.objectCode14).getValue()))
        {
        	return task.getProperty(TypeCodeTable2.objectCode13);
        }

        DateValue aimDate = task.getProperty(TypeCodeTable2.objectCode12).copy();
        if (task.getScheduleLazy().getCount() > 1 && !task.getScheduleLazy().getAt(0).isHeadRoot())
        {
        	aimDate = task.getProperty(TypeCodeTable2.objectCode12).plus(DateValue.difference(task.getScheduleLazy().getAt(0).getHead(), task.getProperty(TypeCodeTable2.objectCode12)));
        }
        Duration aimDuration = Duration.zero.copy();

        for (int i=0; i < allTaskIntervals.getCount(); i++)
        {
            IndexedPair currentInterval = allTaskIntervals.getAt(i);

            Duration currentDuration = calendar.getWorkingIntervals(aimDate.copy(), currentInterval.getTail().copy()).totalDuration().copy();

            if (Duration.atLeast(Duration.subtract(delay, aimDuration), currentDuration))
            {
                return advanceByDuration(aimDate.copy(), Duration.subtract(delay, aimDuration)).copy();
            }

            aimDuration = Duration.add(aimDuration, currentDuration);
            aimDate = i == allTaskIntervals.getCount() - 1 ? currentInterval.getTail().copy() :  allTaskIntervals.getAt(i + 1).getHead().copy();
        }

        return advanceByDuration(aimDate.copy(), Duration.subtract(delay, aimDuration)).copy();
    }

    private DateValue advanceMinutes(DateValue date, double[] aimDelay) 
    {
		double aimIncrement = aimDelay[0];
		DateValue cur = date.copy();
	
		// Each working moment subtracts the work from the start of its working period up to cur,
		// or the working time at that start when cur is not past it. Then cur moves to the
		// previous work finish, or one day earlier if it is already there; the leftover, zero or
		// negative, is written back to aimDelay[0].
		while (aimIncrement > 0)
		{
			if (calendar.isWorkingAt(cur.copy()))
			{
				DateValue workStart = calendar.getNextWorkStart(calendar.getPreviousWorkFinish(cur.copy()).copy()).copy(); 
				Duration decreaseDuration = DateValue.isBefore(workStart, cur) ? 
						calendar.getWorkingIntervals(workStart.copy(), cur.copy()).totalDuration() : calendar.getWorkingTimeAt(workStart.copy());
				aimIncrement -= decreaseDuration.minutes();
			}
			
			DateValue finish = calendar.getPreviousWorkFinish(cur.copy()).copy();
			cur = DateValue.isEqual(cur, finish) ? finish.addDays(-1) : finish;
		}
	
		aimDelay[0] = aimIncrement;
		return cur;
	}
}
