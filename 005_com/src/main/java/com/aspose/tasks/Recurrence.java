/*
 * Describes a repeating date rule and tests whether a given date falls on it. matches checks the
 * date against startDate with isOnOrAfter and endDate with isOnOrBefore, then dispatches on type
 * to one check that reads period, month, weekOfMonth, dayOfMonth, dayOfWeekMask and exceptionDates
 * as described at each check. buildDayMask separately totals the spans held in extendedAttributes.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.util.Operators;

/**
 * Recurrence.
 */
public class Recurrence {
	/**
	 * Maps month numbers 1 to 12 to 0 to 11, so a date's month can be compared with the zero-based
	 * month field.
	 */
	private static final HashIntMap<Integer, Integer> monthIndexMap = createMonthMap();

	private boolean confirmed;
	private FlagSet exceptionDates = new FlagSet();
	private boolean flagged;
	private DateValue startDate = new DateValue();
	/**
	 * With these -1 defaults the yearly month test, the week-range test and the weekday test all
	 * fail until the fields are set.
	 */
	private int month = -1;
	private int weekOfMonth;
	private int dayOfWeekMask = -1;
	private int dayOfMonth = -1;
	private String name;
	private int occurrences;
	private ProjectCalendar calendar;
	/**
	 * period must stay nonzero for the day-interval and monthly checks, whose int modulo would
	 * otherwise throw ArithmeticException.
	 */
	private int period = 1;
	private DateValue endDate = new DateValue();
	private int type;
	private VectorPairList extendedAttributes = new VectorPairList();

	/**
	 * Indicates if this recurrence was confirmed.
	 */
	public boolean isConfirmed() {
		return confirmed;
	}

	public void setConfirmed(boolean confirmed) {
		this.confirmed = confirmed;
	}

	public FlagSet getExceptionDates() {
		return exceptionDates;
	}

	void setExceptionDates(FlagSet exceptionDates) {
		this.exceptionDates = exceptionDates;
	}

	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getWeekOfMonth() {
		return weekOfMonth;
	}

	public void setWeekOfMonth(int weekOfMonth) {
		this.weekOfMonth = weekOfMonth;
	}

	public int getDayOfWeekMask() {
		return dayOfWeekMask;
	}

	public void setDayOfWeekMask(int dayOfWeekMask) {
		this.dayOfWeekMask = dayOfWeekMask;
	}

	public int getDayOfMonth() {
		return dayOfMonth;
	}

	public void setDayOfMonth(int dayOfMonth) {
		this.dayOfMonth = dayOfMonth;
	}

	/**
	 * Name.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The number of occurrences in the recurrence.
	 */
	public int getOccurrences() {
		return occurrences;
	}

	/**
	 * The number of occurrences in the recurrence.
	 */
	public void setOccurrences(int occurrences) {
		// Negative counts are rejected with ProjectStateException; zero is accepted.
		if (occurrences < 0) {
			throw new ProjectStateException(StringDecoder.decode(new byte[]{}));
		}

		this.occurrences = occurrences;
	}

	/**
	 * The project calendar that contains this recurrence.
	 */
	void setCalendar(ProjectCalendar value) {
		this.calendar = value;
	}

	/**
	 * The period that defines the interval. Interpretation depends on the recurrence type.
	 */
	public int getPeriod() {
		return period;
	}

	/**
	 * The period that defines the interval. Interpretation depends on the recurrence type.
	 */
	public void setPeriod(int value) {
		this.period = value;
	}

	/**
	 * Type of the recurrence.
	 */
	public int getType() {
		return type;
	}

	public void setType(int value) {
		this.type = value;
	}

	public VectorPairList getExtendedAttributes() {
		return extendedAttributes;
	}

	public void setExtendedAttributes(VectorPairList value) {
		this.extendedAttributes = value;
	}

	DateValue getStartDate() {
		return startDate;
	}

	void copyStartTo(DateValue other) {
		// The field object is kept and handed to other.copyTo, so getStartDate returns the same
		// instance afterwards.
		other.copyTo(startDate);
	}

	DateValue getEndDate() {
		return endDate;
	}

	void copyEndTo(DateValue other) {
		// As with the start, the endDate instance is kept and passed to other.copyTo.
		other.copyTo(endDate);
	}

	Duration buildDayMask() {
		Duration result = new Duration();

		// Each pair adds the difference of its right and left DateValue, e.g. two pairs of 4 hours
		// each total 8 hours.
		for (VectorPair pair : extendedAttributes) {
			DateValue endDate = pair.getRightVector();
			DateValue startDate = pair.getLeftVector();
			// add's result is copied back into result, so the total builds up in place.
			result.add(DateValue.difference(endDate, startDate).toDuration()).copyTo(result);
		}

		// Pairs whose total reports zero minutes give a full 24-hour Duration; with no pairs the
		// empty Duration is returned.
		if (result.getMinutes() == 0 && extendedAttributes.getCount() > 0) {
			result = new Duration(24, 0, 0);
		}

		return result;
	}

	private static HashIntMap<Integer, Integer> createMonthMap() {
		HashIntMap<Integer, Integer> result = new HashIntMap<>(12);
		result.put(1, 0);
		result.put(2, 1);
		result.put(3, 2);
		result.put(4, 3);
		result.put(5, 4);
		result.put(6, 5);
		result.put(7, 6);
		result.put(8, 7);
		result.put(9, 8);
		result.put(10, 9);
		result.put(11, 10);
		result.put(12, 11);
		return result;
	}

	boolean matches(DateValue source) {
		// Perform these checks to determine whether a date matches.

		if (DateValue.isOnOrAfter(startDate, source) && DateValue.isOnOrBefore(endDate, source)) {
			// Code 0 accepts every date in range, 1 and 2 go to the yearly checks, 3 and 4 to the
			// monthly ones, 5 to the weekly check and 6 to the day interval; 7, 8 and unknown
			// codes give false.
			switch (type) {
			case 5:
				return matchesWeekly(source.toDateValue());
			case 3:
				return matchesMonthlyDate(source.toDateValue());
			case 1:
				return matchesYearlyDate(source.toDateValue());
			case 0:
				return matchesDaily(source.toDateValue());
			case 2:
				return matchesYearlyNth(source.toDateValue());
			case 4:
				return matchesMonthlyNth(source.toDateValue());
			case 6:
				return matchesDayInterval(source.toDateValue());
			case 8:
				return matchesNothing(source.toDateValue());
			case 7:
				return matchesNever(source.toDateValue());
			}
		}

		return false;
	}

	private boolean matchesDayInterval(DateValue source) {
		// Accepts dates a whole multiple of period days from startDate, e.g. period 3 accepts
		// offsets 0, 3 and 6.
		return DateValue.difference(startDate, source).getDays() % period == 0;
	}

	private boolean matchesNever(DateValue source) {
		return false;
	}

	private boolean matchesDaily(DateValue source) {
		return true;
	}

	private boolean matchesMonthlyDate(DateValue source) {
		// Counting months as year*12+month lets differences cross year ends, e.g. year 10 month 11
		// (131) to year 11 month 1 (133) is 2.
		int routine1 = source.getYear() * 12 + source.getMonth();
		int routine2 = startDate.getYear() * 12 + startDate.getMonth();
		// The day of month is compared with weekOfMonth, so that field holds a day number such as
		// 15 here.
		return (routine1 - routine2) % period == 0 && source.getDayOfMonth() == weekOfMonth;
	}

	private boolean matchesMonthlyNth(DateValue source) {
		int routine1 = source.getYear() * 12 + source.getMonth();
		int routine2 = startDate.getYear() * 12 + startDate.getMonth();
		// Here dayOfMonth is read as a week ordinal 0 to 4 and dayOfWeekMask as a weekday code 3
		// to 9.
		return ((routine1 - routine2) % period == 0) && matchesWeekRange(dayOfMonth, source.toDateValue())
				&& matchesDayOfWeekOrdinal(dayOfWeekMask, source.getWeekday());
	}

	private boolean matchesWeekly(DateValue source) {
		int dayOfWeek = DayOfWeekHelper.toDayOfWeek(source.getWeekday());
		double num3 = DateValue.difference(startDate, source).getDays();
		// The day difference divided by 7 gives weeks since start, e.g. 14 days with period 2
		// gives 2, remainder 0.
		if (((Operators.roundValue(num3, 14) / 7) % period) == 0) {
			// In a matching week the weekday, converted by DayOfWeekHelper, must be in
			// exceptionDates.
			return exceptionDates.contains(dayOfWeek);
		}

		return false;
	}

	private boolean matchesYearlyDate(DateValue source) {
		// month holds a zero-based month and weekOfMonth the day of month.
		return monthIndexMap.get(source.getMonth()) == month && weekOfMonth == source.getDayOfMonth();
	}

	private boolean matchesYearlyNth(DateValue source) {
		return (monthIndexMap.get(source.getMonth()) == month) && matchesWeekRange(dayOfMonth, source.toDateValue())
				&& matchesDayOfWeekOrdinal(dayOfWeekMask, source.getWeekday());
	}

	private boolean matchesDayOfWeekOrdinal(int dayOfWeekMask, int dayIn01) {
		// Weekday codes 0 to 6 need mask values 3 to 9, weekday plus 3, e.g. weekday 2 needs 5;
		// other weekdays give false.
		switch (dayIn01) {
		case 1:
			return (dayOfWeekMask == 4);
		case 2:
			return (dayOfWeekMask == 5);
		case 3:
			return (dayOfWeekMask == 6);
		case 4:
			return (dayOfWeekMask == 7);
		case 5:
			return (dayOfWeekMask == 8);
		case 6:
			return (dayOfWeekMask == 9);
		case 0:
			return (dayOfWeekMask == 3);
		}

		return false;
	}

	private boolean matchesWeekRange(int week, DateValue source) {
		// Week 0 covers days 1-7, 1 days 8-14, 2 days 15-21, 3 days 22-28 and 4 days 25 onward;
		// other values give false.
		switch (week) {
		case 0:
			return source.getDayOfMonth() < 8;
		case 1:
			return (source.getDayOfMonth() < 0x0f) && (source.getDayOfMonth() > 7);
		case 2:
			return (source.getDayOfMonth() < 0x16) && (source.getDayOfMonth() > 14);
		case 3:
			return (source.getDayOfMonth() < 0x1d) && (source.getDayOfMonth() > 21);
		case 4:
			return source.getDayOfMonth() > 24;
		}

		return false;
	}

	private boolean matchesNothing(DateValue source) {
		return false;
	}
}
