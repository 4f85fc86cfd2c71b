/*
 * ProjectCalendar describes working time through weekday entries in workingDays, a list of date
 * exceptions and an optional parent calendar, and uses them to answer scheduling questions for a
 * date. Most per-date lookups check exceptions first (a parent's exception wins over this
 * calendar's own), then this calendar's weekday entry, then walk up the parent chain. Adding or
 * subtracting working time is handed to a CalendarSolver built on this calendar. The navigation
 * helpers copy a day's working pairs, sort them with TabStopComparator and read their left (start)
 * and right (finish) ends. A root calendar's standard-week result is computed once and kept in
 * standardWeekCache.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import java.util.Date;
import java.util.Iterator;

/** 
 <p>Represents calendar in Microsoft Project.</p>
*/
public class ProjectCalendar 
{
	/**
	 * Starts with both values false; mergeFlags copies another BoolFlag's values into it.
	 */
	private BoolFlag flags = new BoolFlag(false, false);
	private ProjectCalendar parent;
	/**
	 * Null until isStandardWeek first finishes on a root calendar with working days; after that it
	 * holds the stored answer.
	 */
	private Boolean standardWeekCache = null;
	private boolean primary;
	private int uid;
	private Project projectRef;
	private String name;
	private Resource timeline;
	private int level;
	/**
	 * Bound to this calendar from the start; applyDefaults replaces it with a collection of seven
	 * day entries.
	 */
	private CalendarCollection2 workingDays = new CalendarCollection2(this);
	private BaselineCollection calendarDetails;

	/**
	 * Chains to the no-argument constructor so calendarDetails exists before the name is set; the
	 * uid constructor does the same.
	 */
	public ProjectCalendar(String name)
	{
		this();
		this.name = name;
	}

	ProjectCalendar()
	{
		calendarDetails = new BaselineCollection(this);
	}

	ProjectCalendar(int uid)
	{
		this();
		this.uid = uid;
	}

	/** 
	 Returns parent calendar.
	*/
	public ProjectCalendar getParent()
	{
		return parent;
	}
	public void setParent(ProjectCalendar value)
	{
		parent = value;
	}

	/**
	 * Searched by findExceptionAt for every per-date lookup and returned to callers as an
	 * ExceptionCollection; clearExceptions empties its cache.
	 */
	private final CachedLookupList exceptions = new CachedLookupList(this);
	/** 
	 List of exceptions for current calendar.
	*/
	public ExceptionCollection getExceptions()
	{
		 return exceptions;
	}
	/** 
	 Name of the calendar.
	*/
	public String getName()
	{
		return name;
	}
	public void setName(String value)
	{
		name = value;
	}
	/** 
	 Returns a <see cref="T:Aspose.Tasks.Project" /> object which current calendar belongs to.
	*/
	public Project getProjectRef()
	{
		return projectRef;
	}
	void setProjectRef(Project value)
	{
		projectRef = value;
	}
	/** 
	 Returns unique identifier of the calendar.
	*/
	public int getUid()
	{
		return uid;
	}
	public void setUid(int value)
	{
		uid = value;
	}

	/** 
	 Returns collection of calendars representing working and non-working days.
	*/
	public CalendarCollection2 getWorkingDays()
	{
		return workingDays;
	}
	void setWorkingDays(CalendarCollection2 value)
	{
		workingDays = value;
	}

	/** 
	 Returns collection of details of this calendar.
	*/
	public BaselineCollection getCalendarDetails()
	{
		return calendarDetails;
	}

	/** 
	 Returns true if this calendar has no parent; otherwise, returns false.
	*/
	public boolean isRoot()
	{
		return parent == null;
	}

	/**
	 * A child calendar asks its parent and stores nothing. A root calendar adds up the
	 * buildDuration hours of every weekday entry and treats the week as standard when the total is
	 * within 1e-7 of 7 * 24 = 168; seven 24-hour days give 168 and true, five 8-hour days give 40
	 * and false. Null working days yield false without filling the cache.
	 */
	boolean isStandardWeek()
	{
		if (standardWeekCache == null)
		{
			if (!isRoot())
			{
				return parent.isStandardWeek();
			}
			if (getWorkingDays() == null)
			{
				return false;
			}

			double totalHours = 0;
			for(Calendar2 day: getWorkingDays()){
				totalHours += (day.buildDuration()).toHours();
			}

			standardWeekCache = MathHelper.abs(totalHours - (7 * 24)) < 0.0000001;
		}
		return standardWeekCache;
	}

	/**
	 * The parameter hides the field, so this copies the argument's values into this calendar's own
	 * flags.
	 */
	void mergeFlags(BoolFlag flags)
	{
		flags.copyTo(this.flags);
	}
	void setTimeline(Resource value)
	{
		timeline = value;
	}


	int getLevel()
	{
		return level;
	}

	void setLevel(int value)
	{
		level = value;
	}
	/**
	 * Returns false as soon as a weekday entry in this calendar or in any ancestor has at least
	 * one entry in its getExceptions list. A null workingDays goes straight to the parent. Only a
	 * root with no such entry returns true.
	 */
	boolean hasNoWorkingDays()
	{
		if (workingDays == null)
		{
			if (!isRoot())
			{
				return getParent().hasNoWorkingDays();
			}
			return true;
		}

		for (Calendar2 cal : workingDays)
		{
			if (cal.getExceptions().getCount() > 0)
			{
				return false;
			}
		}
		if (!isRoot())
		{
			return getParent().hasNoWorkingDays();
		}
		return true;
	}
	/**
	 * The answer always comes from the root calendar. The week counts as non-default when the
	 * entry with uid 2 lasts exactly Duration(1, 0, 0) or the entry with uid 7 lasts exactly
	 * Duration(7, 0, 0); null working days also give false.
	 */
	boolean isDefaultWorkWeek()
	{
		if (!isRoot())
		{
			return parent.isDefaultWorkWeek();
		}
		if (getWorkingDays() == null)
		{
			return false;
		}
		for (Calendar2 cal : getWorkingDays())
		{
			if (cal.getCalendarUid() == 2 && Duration.isEqual(cal.buildDuration(), new Duration(1, 0, 0)))
			{
				return false;
			}
			if (cal.getCalendarUid() == 7 && Duration.isEqual(cal.buildDuration(), new Duration(7, 0, 0)))
			{
				return false;
			}
		}
		return true;
	}
	boolean isPrimary()
	{
		return primary;
	}
	void setPrimary(boolean value)
	{
		primary = value;
	}
	/** 
	 <p>Static method that creates default instance of the ProjectCalendar type.</p>
	*/
	public static ProjectCalendar createDefault()
	{
		// Builds a fresh calendar and fills it through applyDefaults, which returns the same
		// instance.
		return applyDefaults(new ProjectCalendar());
	}
	/**
	 * Creates seven weekday entries: uids 2 to 6 come from Calendar2.createDefault and uids 7 and
	 * 1 from the plain constructor. The name is filled only when it is null. Any earlier
	 * workingDays collection is replaced, and the same calendar is returned so calls can be
	 * chained.
	 */
	public static ProjectCalendar applyDefaults(ProjectCalendar calendar)
	{
		ObjectList defaultWorkingDays = new ObjectList(7);

		defaultWorkingDays.append(Calendar2.createDefault(2));
		defaultWorkingDays.append(Calendar2.createDefault(3));
		defaultWorkingDays.append(Calendar2.createDefault(4));
		defaultWorkingDays.append(Calendar2.createDefault(5));
		defaultWorkingDays.append(Calendar2.createDefault(6));
		defaultWorkingDays.append(new Calendar2(7));
		defaultWorkingDays.append(new Calendar2(1));

		if (calendar.getName() == null)
		{
			calendar.setName(StringDecoder.decode(new byte[]{}));
		}

		calendar.setWorkingDays(new CalendarCollection2(calendar, defaultWorkingDays));

		return calendar;
	}

	
	/**
	 * Determines whether the specified object is equal to the current object.
	 * @param obj The object to compare with the current object.
	 * @return Returns true if the specified object is equal to the current
	 *  object; otherwise, false.
	 */
	@Override
	public boolean equals(Object obj)
	{
		// The cast gives null for objects that are not a ProjectCalendar, and those compare
		// unequal. Otherwise equality rests on uid alone, matching hashCode.
		ProjectCalendar other = NumericConverter.ArrayConverter.cast(obj, ProjectCalendar.class);
		if (other == null)
		{
			return false;
		}

		return this.getUid() == other.getUid();
	}

	/** 
	 <p>Returns sum of working hours between two dates specified.</p>
	 
	 @param start Date and time of the starting point of the interval.
	 @param finish Date and time of the ending point of the interval.
	 @return Amount of working hours between start and finish.
	*/
	public TimePeriod getWorkingTimeBetween(Date start, Date finish)
	{
		// Converts both Dates to DateValue; the working time is carried in the returned
		// TimePeriod's duration.
		return getWorkingIntervals(DateValue.fromDate(start), DateValue.fromDate(finish));
	}
	
	
	@Override
	public int hashCode() {
		return uid;
	}

	/**
	 * Empty working days give true. Any entry whose isBaseCalendar is false gives false.
	 */
	boolean allDaysDefined()
	{
		for (Calendar2 day : workingDays)
		{
			if (!day.isBaseCalendar())
			{
				return false;
			}
		}
		return true;
	}
	/**
	 * Works on a sorted copy of the date's working pairs. It returns early in three cases: at the
	 * first pair whose delta is at most 24 hours (the date's time of day minus that pair's start),
	 * at the first pair when its start-time test holds (result is still zero), and when the time
	 * of day falls between a pair's ends (the partial span plus the total so far). Otherwise each
	 * pair's delta is added into result. copyTo is needed because Duration.add returns a new
	 * value.
	 */
	Duration getWorkingHours(DateValue date)
	{
		Duration result = new Duration();
		VectorPairList workings = getWorkingsAt((DateValue) date.copy());
		ObjectList ol= new ObjectList(workings.copyItems());
		ol.sort( new TabStopComparator());

		for (int i=0;i< ol.size();i++) {
			VectorPair vp = (VectorPair) ol.getAt(i);
			if (Duration.isAtMost(vp.getDelta(), Duration.ofHours(24))) {
				return Duration.difference(date.toDuration(), vp.getLeftVector().toDuration());
			}

			if (i == 0) {
				if (Duration.isAbove(date.toDuration(), vp.getLeftVector().toDuration())){
					return result;
				}
			}

			if (Duration.isBelow(vp.getRightVector().toDuration(), date.toDuration())
					&& Duration.isAbove(vp.getLeftVector().toDuration(), date.toDuration())) {
				return Duration.add(Duration.difference(date.toDuration(), vp.getLeftVector().toDuration()), result);
			}
			Duration.add(result, vp.getDelta()).copyTo(result);
		}
		return result;
	}
	DateValue addWorkingTime(DateValue startTime, Duration lag, boolean variantStart, boolean variantFinish)
	{
		// Passes copies so the solver cannot alter the caller's start time or lag objects.
		return dateCalculator.roundToBoundary(startTime.copy(), lag.copy(), variantStart, variantFinish);
	}

	/**
	 * Unwraps the DateTimeValue to its Duration and uses the overload that takes an explicit
	 * calendar.
	 */
	DateValue addTimeFromTask(DateValue startDate, DateTimeValue timeDelta, ProjectCalendar calendar)
	{
		return addWorkingTimeWithCalendar(startDate.copy(), timeDelta.getValue().copy(), calendar);
	}
	DateValue addWorkingTimeWithCalendar(DateValue startTime, Duration lag, ProjectCalendar calendar)
	{
		return dateCalculator.advanceInCalendar(startTime.copy(), lag.copy(), calendar);
	}
	/**
	 * Same unwrapping as addTimeFromTask, but the working time is measured against this calendar.
	 */
	DateValue addTimeFromTaskDuration(DateValue startDate, DateTimeValue timeDelta)
	{
		return addWorkingDuration(startDate.copy(), timeDelta.getValue().copy());
	}
	DateValue addWorkingDuration(DateValue startDate, Duration delta)
	{
		return dateCalculator.advanceByDuration(startDate.copy(), delta.copy());
	}
	/**
	 * The task is passed through so the solver can take it into account; the start date and delta
	 * are handed over as copies.
	 */
	DateValue addWorkingTimeInContext(ProjectTask task, DateValue startDate, DateTimeValue timeDelta)
	{
		return dateCalculator.advanceByLag(task, startDate.copy(), timeDelta.copy());
	}
	DateValue addWorkingDurationInContext(ProjectTask task, DateValue startTime, Duration delta)
	{
		return dateCalculator.advanceByDelay(task,startTime.copy(),delta.copy());
	}

	/**
	 * If the given date has working pairs, the result is the next calendar day at the start time
	 * of the earliest pair. Without pairs it checks whether the next day is a working day and
	 * snaps that day's date to its work start. If not, it returns the next day as computed by
	 * addDays(1).
	 */
	DateValue getWorkStartOnOrAfter(DateValue date)
	{
		VectorPairList workings = getWorkingsAt(date.copy());
		ObjectList ol= new ObjectList(workings.copyItems());
		ol.sort( new TabStopComparator());
		
		if (ol.size() > 0)
		{
			VectorPair first =(VectorPair) ol.getAt(0);
			return new DateValue(date.addDays(1).getYear(), date.addDays(1).getMonth(), date.addDays(1).getDay(), first.getLeftVector().getHour(), first.getLeftVector().getMinute(), first.getLeftVector().getSecond());
		}

		DateValue nextDay = (DateValue) date.addDays(1).copy();

		if (isWorkingAt((DateValue) nextDay.copy()))
		{
			return snapToWorkStart(((DateValue) nextDay.copy()).getTime().copy());
		}
		else
		{
			return date.addDays(1);
		}
	}

	/**
	 * MAX_DATE maps straight to MIN_DATE, and MIN_DATE is also returned when no work start is
	 * found. The loop moves start to the next day's date up to 367 times. It stops at the first
	 * working day that has pairs, returning that day with its time set to the earliest pair's
	 * start. Working days without pairs are skipped.
	 */
	DateValue getNextWorkStart(DateValue time)
	{
		if (DateValue.isEqual( time, DateValue.MAX_DATE))
		{
			return DateValue.MIN_DATE;
		}
		DateValue start = (DateValue) time.copy();
		for (int i = 0; i <= 366; i++)
		{
			try {
				start.addDays(1).getTime().addTo(start);
			} catch (Exception ex) {
				System.out.println(start.toString());
			}

			if (isWorkingAt((DateValue) start.copy()))
			{
				VectorPairList workings = getWorkingsAt((DateValue) start.copy());
				ObjectList ol= new ObjectList(workings.copyItems());
				if (ol.size() == 0) {
					continue;
				}
				ol.sort( new TabStopComparator());
				VectorPair first = (VectorPair) ol.getAt(0);
				return start.getTime().withTicks(first.getLeftVector().toDuration().ticks());
			}
		}

		return DateValue.MIN_DATE;
	}
	/**
	 * MAX_DATE is rejected with ArgumentOutOfRangeException2.
	 */
	DateValue getNextWorkFinish(DateValue time)
	{
		if (DateValue.isEqual(time, DateValue.MAX_DATE))
		{
			throw new ArgumentOutOfRangeException2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
		}
		// The pairs are sorted and then reversed, so the latest-ending pair comes first. Times are
		// rebuilt on a blank DateValue so that only the hour, minute and second take part in the
		// comparisons.
		VectorPairList workings = getWorkingsAt((DateValue) time.copy());

		ObjectList ol= new ObjectList(workings.copyItems());
		ol.sort( new TabStopComparator());
		ol.reverse();

		DateValue target = (DateValue) (new DateValue()).setHour(time.getHour()).setMinute(time.getMinute()).setSecond(time.getSecond()).copy();
				
		// Pairs are checked two at a time. When the target time lies within pair i, the result is
		// the given date at pair i+1's finish time. A day with a single pair never enters the loop
		// and goes straight to the fallback.
		for (int i = 0; i < ol.size() - 1; i++)
		{
			VectorPair thisVector = (VectorPair) ol.getAt(i);
			VectorPair nextVector = (VectorPair) ol.getAt(i + 1);
			DateValue start = (DateValue) (new DateValue()).setHour(thisVector.getRightVector().getHour()).setMinute(thisVector.getRightVector().getMinute()).setSecond(thisVector.getRightVector().getSecond()).copy();
			DateValue finish = (DateValue) (new DateValue()).setHour(thisVector.getLeftVector().getHour()).setMinute(thisVector.getLeftVector().getMinute()).setSecond(thisVector.getLeftVector().getSecond()).copy();
			if (DateValue.isOnOrAfter( start, target) && DateValue.isOnOrBefore( finish, target))
			{
				return new DateValue(time.getYear(), time.getMonth(), time.getDay(), nextVector.getRightVector().getHour(), nextVector.getRightVector().getMinute(), nextVector.getRightVector().getSecond());
			}
		}

		// otherwise fall back to the end of the previous work day
		return getPreviousWorkFinish((DateValue) time.copy());
	}
	/**
	 * Steps back one day at a time, up to 367 times, to the last working day that has pairs, and
	 * returns that day at the finish time of its latest pair. A finish of zero or less is a
	 * midnight end, so the date is first moved forward a day and the result reads as that next
	 * day's start. MAX_DATE is returned when nothing is found.
	 */
	DateValue getPreviousWorkFinish(DateValue time)
	{
		if (DateValue.isEqual(time.getTime(), DateValue.MAX_DATE))
		{
			throw new ArgumentOutOfRangeException2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
		}
		DateValue end = (DateValue) time.copy();
		for (int i = 0; i <= 366; i++)
		{
			end.addDays(-1).addTo(end);

			if (isWorkingAt((DateValue) end.copy()))
			{
				VectorPairList workings = getWorkingsAt((DateValue) end.copy());
				
				ObjectList ol= new ObjectList(workings.copyItems());
				if (ol.size() == 0) {
					continue;
				}
				ol.sort( new TabStopComparator());

				VectorPair last = (VectorPair) ol.getAt(ol.size() - 1);
				if (Duration.isAtMost((last.getRightVector()).toDuration(), new Duration()))
				{
					end.addDays(1).addTo(end);
				}
				return end.getTime().withTicks((last.getRightVector()).toDuration().ticks());
			}
		}

		return ((DateValue) DateValue.MAX_DATE.copy());
	}
	/**
	 * Unwraps the DateTimeValue and subtracts the working time measured in the given calendar.
	 */
	DateValue subtractWorkingTime(DateValue startDate, DateTimeValue timeDelta, ProjectCalendar calendar)
	{
		return subtractWorkingTimeWithCalendar(startDate.copy(), timeDelta.getValue().copy(), calendar);
	}
	/**
	 * Copies keep the solver from changing the caller's time and lag.
	 */
	DateValue subtractWorkingTimeWithCalendar(DateValue startTime, Duration lag, ProjectCalendar calendar)
	{
		 return dateCalculator.retreatInCalendar(startTime.copy(), lag.copy(), calendar);
	}
	/**
	 * The task is passed to the solver along with copies of the start date and the lag.
	 */
	DateValue subtractWorkingTimeInContext(ProjectTask task, DateValue startDate, DateTimeValue timeDelta)
	{
		return dateCalculator.retreatByLag(task,startDate.copy(),timeDelta.copy());
	}
	DateValue subtractWorkingDurationInContext(ProjectTask task, DateValue startDate, Duration delta)
	{
		return dateCalculator.retreatByDelay(task,startDate.copy(),delta.copy());
	}
	/**
	 * Subtracts the duration from a copy of the start time, measured against this calendar.
	 */
	DateValue subtractWorkingDuration(DateValue startTime, Duration delta)
	{
		return dateCalculator.retreatByDuration(startTime.copy(), delta.copy());
	}
	/**
	 * Unwraps the DateTimeValue and forwards it to subtractWorkingDuration.
	 */
	DateValue subtractTimeFromTaskDuration(DateValue startDate, DateTimeValue timeDelta)
	{
		return subtractWorkingDuration(startDate.copy(), timeDelta.getValue().copy());
	}

	/**
	 * A null calendar means this one. Work is summed one calendar day at a time. Each step adds
	 * the solver's work from segmentStart either to finishDate, when both fall on the same date,
	 * or to one day later. segmentStart then moves to the next date's midnight. For example, Mon
	 * 00:00 to Wed 12:00 sums all of Monday, all of Tuesday, then Wed 00:00 to 12:00.
	 */
	Duration getWorkingDurationBetween(DateValue startDate, DateValue finishDate, ProjectCalendar calendar)
	{
		DateValue segmentStart = (DateValue) startDate.copy();
		Duration result = new Duration();
		if (calendar == null)
		{
			calendar = this;
		}
		while(DateValue.isBefore( segmentStart, finishDate))
		{
			if (DateValue.isEqual( segmentStart.getTime(), finishDate.getTime()))
			{
				Duration.add(result, dateCalculator.accumulateWork((DateValue) segmentStart.copy(), (DateValue) finishDate.copy(), calendar)).copyTo(result);
			}
			else
			{
				Duration.add(result,dateCalculator.accumulateWork((DateValue) segmentStart.copy(), (DateValue) segmentStart.addDays(1).copy(), calendar)).copyTo(result);
			}
			segmentStart.getTime().addDays(1).addTo(segmentStart);
		}
		return result;
	}
	/**
	 * A standard week returns the time unchanged. Otherwise it checks the sorted pairs in order. A
	 * time inside a pair is returned as it is. A pair that passes the start-time test moves the
	 * time to that pair's start on the same day. If no pair matches, the search moves on to
	 * getNextWorkStart.
	 */
	DateValue snapToWorkStart(DateValue time)
	{
		boolean standardWeek = isStandardWeek();
		if (standardWeek)
		{
			return time;
		}
		VectorPairList workings = getWorkingsAt((DateValue) time.copy());
		ObjectList ol= new ObjectList( workings.copyItems());
		ol.sort( new TabStopComparator());

		Duration thisTimeOfDay = ((DateValue) time.copy()).toDuration().copy();
		Iterator iterator = ol.getEnumerator();
		while (iterator.hasNext())
		{
			VectorPair dayWork = (VectorPair) iterator.next();
			if (Duration.isAbove(dayWork.getLeftVector().toDuration(), thisTimeOfDay) && Duration.isAtLeast(thisTimeOfDay, dayWork.getRightVector().toDuration()))
			{
				return time;
			}
			else if (Duration.isAtLeast(thisTimeOfDay, dayWork.getLeftVector().toDuration()))
			{
				return time.getTime().withTicks(dayWork.getLeftVector().toDuration().ticks());
			}
		}
		return getNextWorkStart((DateValue) time.copy());
	}
	/**
	 * Without a calendar this is simply snapToWorkStart. Otherwise it measures the work in the
	 * given calendar from the current point to the next day's midnight, and moves a day forward
	 * while that amount is above zero. The first day measured at zero is then snapped within the
	 * given calendar.
	 */
	DateValue adjustToWorkingStart(DateValue startTime, ProjectCalendar calendar)
	{
		if (calendar == null)
		{
			return snapToWorkStart((DateValue) startTime.copy());
		}
		DateValue currentDate = (DateValue) startTime.copy();
		Duration workingHours = dateCalculator.accumulateWork((DateValue) currentDate.copy(), (DateValue) currentDate.addDays(1).getTime().copy(), calendar).copy();
		while(Duration.isAbove(workingHours, Duration.ZERO))
		{
			currentDate.addDays(1).getTime().addTo(currentDate);
			dateCalculator.accumulateWork((DateValue) currentDate.copy(), ((DateValue) currentDate.addDays(1).getTime().copy()), calendar).copyTo(workingHours);
		}
		return calendar.snapToWorkStart((DateValue) currentDate.copy());
	}
	/**
	 * The fast path applies only when the week is standard, there are no exceptions and every day
	 * is a base calendar. It returns the plain difference finish minus start.
	 */
	TimePeriod getWorkingIntervals(DateValue start, DateValue finish)
	{

		if (isStandardWeek() && getExceptions().getCount() == 0 && allDaysDefined())
		{
			TimePeriod standardWeekTimePeriod = new TimePeriod((DateValue) start.copy(), (DateValue) finish.copy());
			standardWeekTimePeriod.setDuration(((Duration) DateValue.between(finish, start).copy()));
			return standardWeekTimePeriod;
		}
		ObjectList intervals = new ObjectList();
		// Collects each day's pairs from start's midnight up to finish's midnight, placed on that
		// day's date. The loop stops once finish minus the current day is zero, that is, when
		// finish falls exactly on the current midnight. Pairs that begin at or after finish are
		// dropped.
		DateValue current = new DateValue(start.getYear(), start.getMonth(), start.getDay(), 0, 0, 0);
		DateValue startTime = new DateValue(finish.getYear(), finish.getMonth(), finish.getDay(), 0, 0, 0);
		while (DateValue.isOnOrBefore( current, startTime))
		{
			Duration todays = DateValue.between(finish, current).copy();
			if (todays.ticks() == 0)
			{
				break;
			}

			VectorPairList _workings = getWorkingsAt((DateValue) current.copy());

			ObjectList ol= new ObjectList(_workings.copyItems());
			
			Iterator iter = ol.getEnumerator();

			while (iter.hasNext())
			{
				VectorPair _working = (VectorPair) iter.next();
				VectorPair vp = new VectorPair();

				vp.addToLeft(new DateValue(current.getYear(), current.getMonth(), current.getDay(), _working.getLeftVector().getHour(), _working.getLeftVector().getMinute(), _working.getLeftVector().getSecond()));
				vp.addToRight(new DateValue(current.getYear(), current.getMonth(), current.getDay(), _working.getRightVector().getHour(), _working.getRightVector().getMinute(), _working.getRightVector().getSecond()));

				if (DateValue.isBefore( vp.getLeftVector(), finish))
				{
					intervals.append(vp);
				}
			}

			current.addDays(1).addTo(current);
		}

		// Each collected pair is merged into t by the first case that fits: it covers the whole
		// range, it contains start, it contains finish, it lies inside the range, or it has equal
		// ends and counts as a full day. With start 10:00, finish 15:00 and pairs 08:00-12:00 and
		// 13:00-17:00, the second case adds 2 hours and the third adds another 2.
		TimePeriod t = new TimePeriod((DateValue) start.copy(), (DateValue) finish.copy());
		Iterator iterator = intervals.getEnumerator();
		while (iterator.hasNext())
		{
			VectorPair vector = (VectorPair) iterator.next();
			if (DateValue.isOnOrAfter( start, vector.getLeftVector()) && DateValue.isBefore( finish, vector.getRightVector()))
			{
				t.setDuration(((Duration) t.getDuration().plus(((Duration) DateValue.between(finish, start).copy())).copy()));
				t.setStart((DateValue) start.copy());
				t.setFinish((DateValue) finish.copy());
				continue;
			}

			if (DateValue.isOnOrAfter( start, vector.getLeftVector()) && DateValue.isBefore( start, vector.getRightVector()))
			{
				t.setDuration(((Duration) t.getDuration().plus(((Duration) DateValue.between(vector.getRightVector(), start).copy())).copy()));
				t.setStart((DateValue) start.copy());
				continue;
			}

			if (DateValue.isBefore( finish, vector.getRightVector()) && DateValue.isOnOrAfter( finish, vector.getLeftVector()))
			{
				t.setDuration(((Duration) t.getDuration().plus(((Duration) DateValue.between(finish, vector.getLeftVector()).copy())).copy()));
				t.setFinish((DateValue) finish.copy());
				continue;
			}

			if (DateValue.isOnOrBefore( start, vector.getLeftVector()) && DateValue.isAfter( finish, vector.getRightVector()))
			{
				// vector fully within the interval
				if (DateValue.isEqual(vector.getRightVector(), vector.getLeftVector()))
				{
					// A zero-length pair stands for a 24-hour day; if fewer than 24 hours remain
					// before finish, only the time up to finish is added.
					if (DateValue.isOnOrBefore( DateValue.addDuration(vector.getRightVector(), new Duration(24, 0, 0)), finish))
					{
						t.setDuration(((Duration) t.getDuration().plus(new Duration(24, 0, 0))).copy());
					}
					else
					{
						t.setDuration(((Duration) t.getDuration().plus(((Duration) DateValue.between(finish, vector.getRightVector()).copy())).copy()));
					}
				}
				else
				{
					// A negative delta means the pair ends after midnight, so its finish is moved
					// a day later before the delta is added.
					if (vector.getDelta().ticks() < 0)
					{
						vector.addToRight( vector.getRightVector().addDays(1).copy());
					}
					t.setDuration( ((Duration) t.getDuration().plus( vector.getDelta().copy())).copy());
				}

				// The start is taken from the first inner pair only while t's start still equals
				// MAX_DATE.
				if (DateValue.isEqual( t.getStart(), DateValue.MAX_DATE))
				{
					t.setStart( vector.getLeftVector().copy());
				}
				t.setFinish( vector.getRightVector().copy());
				continue;
			}

			if (DateValue.isEqual( vector.getLeftVector(), vector.getRightVector()))
			{
				// full day
				if (DateValue.isOnOrBefore( finish, vector.getRightVector().addHours(24)))
				{
					t.setDuration( ((Duration) t.getDuration().plus( ((Duration) DateValue.between( finish, start).copy())).copy()));
					t.setFinish( finish.copy());
				}
				else
				{
					t.setDuration( ((Duration) DateValue.between( vector.getRightVector().addHours(24), start).copy()));
				}

				t.setFinish(vector.getRightVector().copy());
			}
		}

		return t;
	}
	/**
	 * Follows the same lookup order as getWorkingsAt. A confirmed exception supplies its day mask,
	 * and an unconfirmed one means zero working time. With no exception, no weekday entry and no
	 * parent, the result is zero.
	 */
	Duration getWorkingTimeAt(DateValue time)
	{
		Recurrence exception = findExceptionAt((DateValue) time.copy());
		if (exception != null)
		{
			if (exception.isConfirmed())
			{
				return exception.buildDayMask();
			}
			else
			{
				return new Duration(0, 0, 0);
			}
		}
		Calendar2 day = findWorkingDayAt((DateValue) time.copy());
		if (day != null)
		{
			return day.buildDuration();
		}
		else if (!isRoot())
		{
			return parent.getWorkingTimeAt((DateValue) time.copy());
		}
		return new Duration(0, 0, 0);
	}
	/**
	 * Scans dayStart and the following day, two passes in total. Every pair is moved onto
	 * dayStart's date, and its finish is pushed out by the pair's own span in whole days so that
	 * multi-day pairs keep their length. Pairs already present in duplicates are skipped. Each
	 * remaining pair's finish minus start is then added into the period.
	 */
	TimePeriod getWorkingIntervalsFrom(DateValue dayStart)
	{
		ObjectList intervals = new ObjectList();
		DateValue current = (DateValue) dayStart.copy();
		ObjectList duplicates = new ObjectList();
		while (DateValue.isOnOrBefore( current, dayStart.addDays(1)))
		{
			VectorPairList _workings = getWorkingsAt((DateValue) current.copy());

			ObjectList enumerator = new ObjectList( _workings.copyItems());
					
			Iterator iterator = enumerator.getEnumerator();
			while (iterator.hasNext())
			{
				VectorPair working = (VectorPair) iterator.next();
				VectorPair vp = new VectorPair();
				Duration delta = ((Duration) DateValue.between(new DateValue(working.getRightVector().getYear(), working.getRightVector().getMonth(), working.getRightVector().getDay()), new DateValue(working.getLeftVector().getYear(), working.getLeftVector().getMonth(), working.getLeftVector().getDay())).copy());

				vp.addToLeft(new DateValue(dayStart.getYear(), dayStart.getMonth(), dayStart.getDay(), working.getLeftVector().getHour(), working.getLeftVector().getMinute(), working.getLeftVector().getSecond()));
				vp.addToRight(new DateValue(dayStart.getYear(), dayStart.getMonth(), dayStart.getDay(), working.getRightVector().getHour(), working.getRightVector().getMinute(), working.getRightVector().getSecond()));
				vp.addToRight(vp.getRightVector().addDays(delta.daysValue()).copy());
				// add a few days to the end date in case we have multiday
				if (!duplicates.containsItem( vp))
				{
					intervals.append(vp);
					duplicates.append(vp);
				}
			}

			current.addDays(1).addTo(current);
		}

		TimePeriod t = new TimePeriod((DateValue) dayStart.copy(), (DateValue) dayStart.addDays(1).copy());
		Iterator iterator2 = intervals.getEnumerator();
		while (iterator2.hasNext())
		{
			VectorPair vector = (VectorPair) iterator2.next();
			t.setDuration( ((Duration) t.getDuration().plus(((Duration) DateValue.between(vector.getRightVector(), vector.getLeftVector()).copy())).copy()));
		}

		return t;
	}
	/**
	 * Non-working days produce an empty list. Narrow pairs that fail the finish-time test are
	 * skipped. A pair that passes the start-time test is copied with its start reset via
	 * withOffset to the given time of day and its original finish kept. All other pairs are added
	 * as they are.
	 */
	VectorPairList getWorkingsWithin(DateValue time)
	{
		VectorPairList vps = isWorkingAt((DateValue) time.copy()) ? getWorkingsAt((DateValue) time.copy()) : new VectorPairList();
		VectorPairList results = new VectorPairList();

		for (VectorPair current : vps)
		{
			if (Duration.isAbove((current.getRightVector()).toDuration(), time.toDuration()) && !current.isWide())
			{
				continue;
			}
			if (Duration.isAtLeast((current.getLeftVector()).toDuration(), time.toDuration()))
			{
				VectorPair newPair = new VectorPair();
				newPair.addToLeft(((DateValue) current.getLeftVector().getTime().withOffset(time.toDuration().copy()).copy()));
				newPair.addToRight(((DateValue) current.getRightVector().copy()));
				results.tryAdd(newPair);
			}
			else
			{
				results.tryAdd(current);
			}
		}
		return results;
	}

	/**
	 * A confirmed exception supplies its own pairs and an unconfirmed one yields an empty list.
	 * After that come the weekday entry, then the parent, then an empty list. Most callers sort a
	 * copy built from copyItems.
	 */
	VectorPairList getWorkingsAt(DateValue time)
	{
		Recurrence exception = findExceptionAt((DateValue) time.copy());
		if (exception != null)
		{
			if (exception.isConfirmed())
			{
				return exception.getExtendedAttributes();
			}
			else
			{
				return new VectorPairList();
			}
		}
		Calendar2 day = findWorkingDayAt((DateValue) time.copy());
		if (day != null)
		{
			return day.getExceptions();
		}
		else if (!isRoot())
		{
			return parent.getWorkingsAt((DateValue) time.copy());
		}
		return new VectorPairList();
	}
	/**
	 * An exception decides by isConfirmed. Otherwise the matching weekday entry's isBaseCalendar
	 * answers, then the parent; with no information at all the answer is false.
	 */
	boolean isWorkingAt(DateValue time)
	{
		Recurrence exception = findExceptionAt((DateValue) time.copy());
		if (exception != null)
		{
			return exception.isConfirmed();
		}
		Calendar2 day = findWorkingDayAt((DateValue) time.copy());
		if (day != null)
		{
			return day.isBaseCalendar();
		}
		else if (!isRoot())
		{
			return parent.isWorkingAt((DateValue) time.copy());
		}
		return false;
	}
	/**
	 * A standard week answers with isWorkingAt. A non-working day gives true, and a single wide
	 * pair gives false.
	 */
	boolean hasWorkBeforeOrAt(DateValue time)
	{
		if (isStandardWeek())
		{
			return isWorkingAt((DateValue) time.copy());
		}
		if (!isWorkingAt((DateValue) time.copy()))
		{
			return true;
		}
		VectorPairList vps = getWorkingsAt((DateValue) time.copy());

		ObjectList ol= new ObjectList( vps.copyItems());
		if (ol.size() == 1 && ((VectorPair) ol.getAt(0)).isWide())
		{
			return false;
		}
		if (ol.size() > 0)
		{
			ol.sort( new TabStopComparator());
			VectorPair first = (VectorPair) ol.getAt(0);
			VectorPair last = (VectorPair) ol.getAt(ol.size() - 1);
			// The latest finish is pushed forward by the whole-day span between the first and last
			// pairs, so overnight schedules still compare in order. A time before the first start
			// or after the last finish gives true.
			double dayDiff = ((Duration) DateValue.between((DateValue) last.getRightVector().getTime(), first.getLeftVector().getTime())).toDays();
			DateValue start = (DateValue) (new DateValue()).setHour(first.getLeftVector().getHour()).setMinute(first.getLeftVector().getMinute()).setSecond(first.getLeftVector().getSecond()).copy();
			DateValue finish = (DateValue) (new DateValue()).addDays(dayDiff).setHour(last.getRightVector().getHour()).setMinute(last.getRightVector().getMinute()).setSecond(last.getRightVector().getSecond()).copy();
			DateValue target = (DateValue) (new DateValue()).setHour(time.getHour()).setMinute(time.getMinute()).setSecond(time.getSecond()).copy();
			if (DateValue.isOnOrAfter( start, target) || DateValue.isOnOrBefore( finish, target))
			{
				return true;
			}
					
			// Also gives true when the time falls in a break between two adjacent pairs.
			for (int i = 0; i < ol.size() - 1; i++)
			{
				VectorPair thisVector = (VectorPair) ol.getAt(i);
				VectorPair nextVector = (VectorPair) ol.getAt(i + 1);
				DateValue thisFinish = (DateValue) (new DateValue()).setHour(thisVector.getRightVector().getHour()).setMinute(thisVector.getRightVector().getMinute()).setSecond(thisVector.getRightVector().getSecond()).copy();
				DateValue nextStart = (DateValue) (new DateValue()).setHour(nextVector.getLeftVector().getHour()).setMinute(nextVector.getLeftVector().getMinute()).setSecond(nextVector.getLeftVector().getSecond()).copy();
				if (DateValue.isOnOrBefore( thisFinish, target) && DateValue.isOnOrAfter( nextStart, target))
				{
					return true;
				}
			}

		}
		return false;
	}
	/**
	 * After sorting and reversing, index 0 is the latest-ending pair. A match needs the same hour
	 * and minute as that pair's finish, and the pair must not last exactly 24 hours, since such a
	 * pair is a full day.
	 */
	boolean endsWorkAt(DateValue time)
	{
		VectorPairList vps = getWorkingsAt((DateValue) time.copy());

		ObjectList ol= new ObjectList( vps.copyItems());
		if (ol.size() > 0)
		{
			ol.sort( new TabStopComparator());
			ol.reverse();
			VectorPair first = (VectorPair) ol.getAt(0);

			if (first.getRightVector().getHour() == time.getHour() && first.getRightVector().getMinute() == time.getMinute() && DateValue.between(first.getRightVector(), first.getLeftVector()).toHours() != 24)
			{
				return true;
			}
		}
		return false;
	}
	/**
	 * Unlike the other helpers, this sorts the returned list itself instead of a copy, and
	 * compares only the hour and minute of the earliest start.
	 */
	boolean startsWorkAt(DateValue time)
	{
		VectorPairList vps = getWorkingsAt((DateValue) time.copy());

		if (vps.getCount() > 0)
		{
			// eg 0900 to 1800 starts work at 0900.
			vps.sortBy(new TabStopComparator());
			VectorPair first = (VectorPair) vps.getAt(0);

			if ((first.getLeftVector()).getHour() == time.getHour() && (first.getLeftVector()).getMinute() == time.getMinute())
			{
				return true;
			}
		}
		return false;
	}
	/**
	 * True when any of the date's pairs starts at the same hour and minute as the given time.
	 */
	boolean hasWorkStartingAt(DateValue time)
	{
		ObjectList ol= new ObjectList( getWorkingsAt((DateValue) time.copy()).copyItems());
		if (ol.size() > 0)
		{
			ol.sort( new TabStopComparator());
					
			Iterator iterator = ol.getEnumerator();
			while (iterator.hasNext())
			{
				VectorPair vector = (VectorPair) iterator.next();
				if (vector.getLeftVector().getHour() == time.getHour() && vector.getLeftVector().getMinute() == time.getMinute())
				{
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Bound to this calendar and used by every add and subtract method above.
	 */
	private final CalendarSolver dateCalculator = new CalendarSolver(this);

	void initializeCache()
	{
	}
	/**
	 * Only the exception lookup cache is cleared; standardWeekCache is left untouched.
	 */
	void clearExceptions()
	{
		exceptions.clearCache();
	}

	/**
	 * Ancestors are asked first, so an exception in a parent takes priority over one defined here.
	 */
	private Recurrence findExceptionAt(DateValue time)
	{
		Recurrence result = null;
		if (parent != null)
		{
			result = parent.findExceptionAt((DateValue) time.copy());
		}
		if (result == null)
		{
			result = exceptions.findIntervalFor((DateValue) time.copy());
		}
		return result;
	}
	/**
	 * An empty root has nothing to match. Entries are matched by comparing getCalendarUid with
	 * Calendar2.toDayOfWeek of the date's weekday. A child without a match, even one with an empty
	 * collection, falls back to its parent.
	 */
	private Calendar2 findWorkingDayAt(DateValue time)
	{
		if (workingDays.getCount() == 0 && isRoot())
		{
			return null;
		}
		for (Calendar2 candidate : workingDays)
		{
			if (candidate.getCalendarUid() == Calendar2.toDayOfWeek(time.dayOfWeek()))
			{
				return candidate;
			}
		}
		if (!isRoot())
		{
			return getParent().findWorkingDayAt((DateValue) time.copy());
		}
		return null;
	}

	/**
	 * Gives ValueParser a way to create blank calendars through the package-private constructor;
	 * applyDefaults is not applied.
	 */
	static class CalendarFactory implements ValueParser.Factory
	{
		public ProjectCalendar newCalendar()
		{
			return new ProjectCalendar();
		}


		@Override
		public Object create()
		{
			return newCalendar();
		}
	}

}
