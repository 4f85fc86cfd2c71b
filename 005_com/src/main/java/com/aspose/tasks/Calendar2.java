/*
 * Models a calendar as a list of time intervals (VectorPair left and right dates) plus a uid, a
 * base flag and start and finish dates. The interval list drives both working-time measures:
 * totalDuration sums raw interval lengths and buildDuration sums them into a Duration. The factory
 * methods fill a calendar with the two default intervals, and deepCopy rebuilds every interval.
 * Equality and hashing compare the uid, the dates and the intervals in list order. Clearing the
 * base flag replaces the interval list with an empty one, so setBaseCalendar(false) must run
 * before any intervals are added.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.decimal.BooleanConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;

public  class Calendar2
	{
		/**
		 * Holds the same pairs that toDayOfWeek returns, 0..6 to 1..7, and is filled once when the
		 * class loads.
		 */
		private static final HashIntMap<Integer, Integer> dayMap;
		/**
		 * The value -1 marks the hash as not yet computed; hashCode fills it on first use.
		 */
		private int hashCache = -1;

		static
		{
			dayMap = buildDayMap();
		}

		private int calendarUid;
		private boolean baseCalendar;
		private DateValue start = new DateValue();
		private DateValue finish = new DateValue();
		private VectorPairList exceptions;
		public int getCalendarUid()
		{
			return calendarUid;
		}

		public void setCalendarUid(int value)
		{
			calendarUid = value;
		}

		public boolean isBaseCalendar()
		{
			return baseCalendar;
		}

		public void setBaseCalendar(boolean value)
		{
			baseCalendar = value;
			// Clearing the flag discards any intervals already held by swapping in an empty list;
			// setting the flag leaves the list as it is.
			if (!baseCalendar)
			{
				exceptions = new VectorPairList();
			}
		}

		public VectorPairList getExceptions()
		{
			return exceptions;
		}

		void setExceptions(VectorPairList value)
		{
			exceptions = value;
		}

		DateValue getStart()
		{
			return start;
		}

		void setStart(DateValue value)
		{
			value.copyTo(start);
		}

		DateValue getFinish()
		{
			return finish;
		}

		void setFinish(DateValue value)
		{
			value.copyTo(finish);
		}

    public Calendar2(int uid)
    {
        exceptions = new VectorPairList();
        this.calendarUid = uid;
    }

    public Calendar2()
    {
        exceptions = new VectorPairList();
    }

    /**
     * Adds getTotal of right minus left for every interval. An empty list gives 0.0, which
     * CalendarCollection2.hasWorkingTime reads as no working time.
     */
    double totalDuration()
    {
        double totalDuration = 0.0;
        for (VectorPair interval : exceptions)
        {
            totalDuration += DateValue.subtract(interval.getRightVector(), interval.getLeftVector()).getTotal();
        }
        return totalDuration;
    }

    Duration buildDuration()
    {
        Duration resultDuration = new Duration();

        for (VectorPair interval : exceptions)
        {
            DateValue end = interval.getRightVector();
            DateValue begin = interval.getLeftVector();
            Duration value = DateValue.subtract(end, begin);
            // The sum returned by add is written back into resultDuration, so it accumulates
            // across the intervals.
            resultDuration.add(value.copy()).copyTo(resultDuration);
        }

        // When there is at least one interval and getHours() of the sum is 0, the result becomes a
        // full 24-hour day. An empty list keeps the zero Duration.
        if ((resultDuration.getHours() == 0) && (exceptions.getCount() > 0))
        {
            resultDuration = new Duration(24, 0, 0);
        }

        return resultDuration;
    }

    /**
     * Shifts 0..6 up by one to 1..7; any other input, negative values included, yields 0.
     */
    public static int toDayOfWeek(int o)
    {
        switch(o)
        {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                return 0;
        }
    }

    public static Calendar2 createDefault(int calendarUid)
    {
        // The uid constructor starts with an empty interval list, so the result holds exactly the
        // two default intervals.
        Calendar2 result = new Calendar2(calendarUid);
        applyDefaults(result);
        return result;
    }

    // Working time of 8:00-12:00 and 13:00-17:00
    public static void applyDefaults(Calendar2 work)
    {
        // Appends to whatever intervals work already holds. Setting the base flag last leaves the
        // list intact, because only clearing the flag replaces it.
        VectorPair morning = new VectorPair();
        VectorPair afternoon = new VectorPair();

        morning.addToLeft(new DateValue(1, 1, 1, 8, 0, 0, 0));
        morning.addToRight(new DateValue(1, 1, 1, 12, 0, 0, 0));

        afternoon.addToLeft(new DateValue(1, 1, 1, 13, 0, 0, 0));
        afternoon.addToRight(new DateValue(1, 1, 1, 17, 0, 0, 0));

        work.getExceptions().tryAdd(morning);
        work.getExceptions().tryAdd(afternoon);
        work.setBaseCalendar(true);
    }

    private static HashIntMap<Integer, Integer> buildDayMap()

    {
        HashIntMap<Integer, Integer> map = new HashIntMap<Integer, Integer>();
        map.addEntry(1, 2);
        map.addEntry(2, 3);
        map.addEntry(3, 4);
        map.addEntry(4, 5);
        map.addEntry(5, 6);
        map.addEntry(6, 7);
        map.addEntry(0, 1);
        return map;
    }

    public Calendar2 deepCopy()
    {
        Calendar2 result = new Calendar2();

        result.setCalendarUid(this.getCalendarUid());
        // The flag is copied before the interval list is replaced below, so the copy keeps the
        // fresh list whatever the flag's value.
        result.setBaseCalendar(this.isBaseCalendar());

        result.setStart(this.getStart().copy());
        result.setFinish(this.getFinish().copy());

        result.setExceptions(new VectorPairList());

        // Each interval is rebuilt from copy() of its two dates, so the two calendars share no
        // VectorPair objects.
        for (VectorPair interval : this.getExceptions())
        {
            VectorPair newInterval = new VectorPair();
            newInterval.addToLeft(interval.getLeftVector().copy());
            newInterval.addToRight(interval.getRightVector().copy());
            result.getExceptions().tryAdd(newInterval);
        }

        return result;
    }

    @Override
    public boolean equals(Object other)
    {
        // Returns false whenever tryCast yields no Calendar2.
        Calendar2 c = ArrayConverter.tryCast(other, Calendar2.class);
        if (c == null)
        {
            return false;
        }

        if (c.getCalendarUid() != this.getCalendarUid())
        {
            return false;
        }

        if (!BooleanConverter.booleansEqual(c.isBaseCalendar(), this.isBaseCalendar()))
        {
            return false;
        }

        if (!c.getStart().equals(this.getStart().copy()))
        {
            return false;
        }

        if (!c.getFinish().equals(this.getFinish().copy()))
        {
            return false;
        }

        if (c.getExceptions().getCount() != this.getExceptions().getCount())
        {
            return false;
        }

        // Intervals are compared by position, so the same intervals in a different order make the
        // calendars unequal.
        for (int i = 0; i < this.getExceptions().getCount(); i++)
        {
            VectorPair sourceException = c.getExceptions().getAt(i);
            VectorPair localException = this.getExceptions().getAt(i);

            if (!sourceException.equals(localException))
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // Computed once from the uid, both dates and each interval in order; the base flag is not
        // part of it. A computed value of exactly -1 matches the sentinel, so it is recomputed on
        // every call.
        if (hashCache == -1)
        {
            final int prime = 31;
            int result = 17;
            result = prime * result + calendarUid;
            result = prime * result + start.hashCode();
            result = prime * result + finish.hashCode();

            for (int i = 0; i < exceptions.getCount(); i++)
            {
                result = prime * result + exceptions.getAt(i).hashCode();
            }

            hashCache = result;
        }

        return hashCache;
    }
}
