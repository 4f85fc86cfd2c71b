/*
 * Converts calendar recurrence patterns to and from JSON property bags. writeRecurrence puts the
 * bag built by toPropertyBag into a caller's bag, followed by a range bag that holds either an end
 * date or an occurrence count and, optionally, an expiry date. readRecurrence reverses this, and
 * readPattern picks the pattern subclass from a type string. Day numbers become string codes
 * through toDayCode and go back through parseDayCode, while parsePosition turns position strings
 * into 1 to 5. Every method is static and no state is shared.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.system.DateTime;

class RecurrencePatternMapper extends DateHelper
{
	/**
	 * A null pattern writes nothing at all. With a non-null pattern, bag must be non-null, or the
	 * first set call throws a NullPointerException.
	 */
	static void writeRecurrence(com.aspose.email.RecurrencePattern recurrencePattern, DateTime iCalExpire, com.aspose.email.internal.json.PropertyBag bag)
	{
		if (recurrencePattern != null)
		{
			// toPropertyBag throws AsposeArgumentException for a pattern subclass it does not
			// handle, so nothing reaches bag in that case.
			com.aspose.email.internal.json.PropertyBag json = toPropertyBag(recurrencePattern);
			bag.set(StringDecoder.decode(new byte[]{}), json);
			// Write the range: an end date or an occurrence count, if any.
			com.aspose.email.internal.json.PropertyBag content = null;
			// The end date wins over the count. A pattern with an until date and occurs of 5 gets
			// only the date range, and the count is never written.
			if (recurrencePattern.getUntil() != null && DateTime.op_Inequality(recurrencePattern.getUntil(), DateTime.MinValue))
			{
				content = new com.aspose.email.internal.json.PropertyBag();
				content.set(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
				content.set(StringDecoder.decode(new byte[]{}), formatLocal(recurrencePattern.getUntil()));
				bag.set(StringDecoder.decode(new byte[]{}), content);
			}
			else if (recurrencePattern.getOccurs() > 0)
			{
				content = new com.aspose.email.internal.json.PropertyBag();
				content.set(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
				content.set(StringDecoder.decode(new byte[]{}), recurrencePattern.getOccurs());
				bag.set(StringDecoder.decode(new byte[]{}), content);
			}
			// Write the iCalExpire value
			if (content != null && iCalExpire != null && DateTime.op_Inequality(iCalExpire, DateTime.MinValue))
			{
				// The expiry is only added to a range bag that already exists. With no until date
				// and occurs of 0, content stays null and iCalExpire is dropped.
				content.set(StringDecoder.decode(new byte[]{}), formatLocal(iCalExpire));
			}
		}
	}
	
	/**
	 * Dispatches on the runtime subclass, and each branch first writes a type entry. Interval and
	 * week start are appended after the subclass fields. A null pattern leaves the bag empty, so
	 * the method returns null.
	 */
	static com.aspose.email.internal.json.PropertyBag toPropertyBag(RecurrencePattern recurrencePattern)
	{
		com.aspose.email.internal.json.PropertyBag json = new com.aspose.email.internal.json.PropertyBag();
		if (recurrencePattern != null)
		{
			if (recurrencePattern instanceof com.aspose.email.DailyRecurrencePattern)
			{
				json.add(StringDecoder.decode(new byte[]{}), (Object) StringDecoder.decode(new byte[]{}));
			}
			else if (recurrencePattern instanceof com.aspose.email.WeeklyRecurrencePattern)
			{
				json.add(StringDecoder.decode(new byte[]{}), (Object) StringDecoder.decode(new byte[]{}));
						
				// Each start day passes through toDayCode. A value outside 1 to 10 turns into a
				// null entry in the list.
				int[] sDays = ((WeeklyRecurrencePattern)recurrencePattern).getStartDays();
				if (sDays != null && sDays.length > 0)
				{
					com.aspose.email.internal.json.PropertyList days = new com.aspose.email.internal.json.PropertyList();
					{
						for (int startDay : sDays)
						{
							days.add(toDayCode(startDay));
						}
					}
					json.set(StringDecoder.decode(new byte[]{}), days);
				}
			}
			else if (recurrencePattern instanceof com.aspose.email.MonthlyRecurrencePattern)
			{
				MonthlyRecurrencePattern pattern = (MonthlyRecurrencePattern)recurrencePattern;
				// A positive offset selects the absolute-day form, which writes only the type and
				// the offset. An offset of 0 or less selects the relative form, with a day list
				// and a position.
				if (pattern.getStartOffset() > 0)
				{
					json.add(StringDecoder.decode(new byte[]{}), (Object) StringDecoder.decode(new byte[]{}));
					json.set(StringDecoder.decode(new byte[]{}), pattern.getStartOffset());
				}
				else
				{
					json.add(StringDecoder.decode(new byte[]{}), (Object) StringDecoder.decode(new byte[]{}));
					String day = toDayCode(pattern.getStartDay());
					if (day != null)
					{
						// The code is split on commas so that each part becomes its own list
						// element. The reader joins the parts back with joinDays before parsing.
						String[] dayParts = day.split(",");
						com.aspose.email.internal.json.PropertyList daysList = new com.aspose.email.internal.json.PropertyList();
						for (String str : dayParts)
						{
							daysList.add(str);
						}
						json.set(StringDecoder.decode(new byte[]{}), daysList);
					}
					if (pattern.getStartPosition() != 0)
					{
						// Position 0 means no position and is not written. Any other value is
						// stored as the lowercased DayPosition enum name.
						json.set(StringDecoder.decode(new byte[]{}), com.aspose.email.system.Enum.getName(DayPosition.class, pattern.getStartPosition()).toLowerCase());
					}
				}
			}
			else if (recurrencePattern instanceof com.aspose.email.YearlyRecurrencePattern)
			{
				YearlyRecurrencePattern pattern = (YearlyRecurrencePattern)recurrencePattern;
				// The month is written before the branch, so both yearly forms carry it.
				json.set(StringDecoder.decode(new byte[]{}), pattern.getStartMonth());
				if (pattern.getStartOffset() > 0)
				{
					json.add(StringDecoder.decode(new byte[]{}), (Object) StringDecoder.decode(new byte[]{}));
					json.set(StringDecoder.decode(new byte[]{}), pattern.getStartOffset());
				}
				else
				{
					json.add(StringDecoder.decode(new byte[]{}), (Object) StringDecoder.decode(new byte[]{}));
					String day = toDayCode(pattern.getStartDay());
					if (day != null)
					{
						String[] dayParts = day.split(",");
						com.aspose.email.internal.json.PropertyList daysList = new com.aspose.email.internal.json.PropertyList();
						for (String str : dayParts)
						{
							daysList.add(str);
						}
						json.set(StringDecoder.decode(new byte[]{}), daysList);
					}
					if (pattern.getStartPosition() != 0)
					{
						json.set(StringDecoder.decode(new byte[]{}), com.aspose.email.system.Enum.getName(DayPosition.class, pattern.getStartPosition()).toLowerCase());
					}
				}
			}
			else
			{
				throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
			}
			// Week start and interval are written only when the interval is positive. With
			// interval 0, a set week start is also lost.
			if (recurrencePattern.getInterval() > 0)
			{
				if (recurrencePattern.getWeekStart() != 0)
				{
					json.set(StringDecoder.decode(new byte[]{}), toDayCode(recurrencePattern.getWeekStart()));
				}
				json.set(StringDecoder.decode(new byte[]{}), recurrencePattern.getInterval());
			}
		}
		// An empty bag becomes null, so callers can tell that nothing was produced.
		return json.isEmpty() ? null : json;
	}
	
	/**
	 * Days 1 to 7 map to lowercased CalendarDay names, and 8, 9 and 10 map to decoded codes. Any
	 * other number, such as 0 or 11, returns null instead of throwing.
	 */
	private static String toDayCode(int intCalDay)
	{
		switch (intCalDay)
		{
			// The days of the week
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				return CalendarDay.getName(CalendarDay.class, intCalDay).toLowerCase();
			case 8:
				return StringDecoder.decode(new byte[]{});
			case 9:
				return StringDecoder.decode(new byte[]{});
			case 10:
				return StringDecoder.decode(new byte[]{});
			default:
				return null;
		}
	}
	
	/**
	 * Returns null when the pattern key is absent. A range bag without a type, or with a type that
	 * matches neither decoded constant, leaves the pattern without an end date or count. Type
	 * names are compared case-insensitively.
	 */
	static RecurrencePattern readRecurrence(com.aspose.email.internal.json.PropertyBag json)
	{
		if (json.containsKey(StringDecoder.decode(new byte[]{})))
		{
			RecurrencePattern pattern = readPattern(json.getBag(StringDecoder.decode(new byte[]{})));
			if (json.containsKey(StringDecoder.decode(new byte[]{})))
			{
				com.aspose.email.internal.json.PropertyBag rangeJson = json.getBag(StringDecoder.decode(new byte[]{}));
				if (rangeJson.containsKey(StringDecoder.decode(new byte[]{})))
				{
					String rangeType = rangeJson.getString(StringDecoder.decode(new byte[]{}));
					if (StringDecoder.decode(new byte[]{}).equalsIgnoreCase(rangeType))
					{
						pattern.setUntil(readDate(rangeJson, StringDecoder.decode(new byte[]{})));
					}
					else if (StringDecoder.decode(new byte[]{}).equalsIgnoreCase(rangeType))
					{
						pattern.setOccurs(rangeJson.getInt(StringDecoder.decode(new byte[]{})));
					}
				}
			}
			return pattern;
		}
		return null;
	}
	
	static RecurrencePattern readPattern(com.aspose.email.internal.json.PropertyBag recurrenceJson)
	{
		RecurrencePattern pattern = null;
		// A missing or empty type, or one that matches none of the decoded constants, leaves
		// pattern null. The method then returns null.
		String recurrenceType = recurrenceJson.getString(StringDecoder.decode(new byte[]{}));
		if (!StringHelper.isNullOrEmpty(recurrenceType))
		{
			if (recurrenceType.equalsIgnoreCase(StringDecoder.decode(new byte[]{})))
			{
				pattern = new DailyRecurrencePattern();
			}
			else if (recurrenceType.equalsIgnoreCase(StringDecoder.decode(new byte[]{})))
			{
				pattern = new WeeklyRecurrencePattern();
				
				// Read the list of days.
				String[] dayParts = readStringArray(recurrenceJson, StringDecoder.decode(new byte[]{}));
				if (dayParts != null && dayParts.length > 0)
				{
					((WeeklyRecurrencePattern)pattern).setStartDays(new int[dayParts.length]);
					// parseDayCode throws on an unknown code, so one bad entry makes the whole
					// read fail.
					for (int i = 0; i < dayParts.length; i++)
					{
						((WeeklyRecurrencePattern)pattern).getStartDays()[i] = parseDayCode(dayParts[i]);
					}
				}
			}
			else if (recurrenceType.equalsIgnoreCase(StringDecoder.decode(new byte[]{})))
			{
				pattern = new MonthlyRecurrencePattern();
				// The absolute monthly form carries only the day offset. Start day and position
				// keep their constructor defaults.
				int day = recurrenceJson.getInt(StringDecoder.decode(new byte[]{}));
				// Read the Day Offset value.
				((MonthlyRecurrencePattern)pattern).setStartOffset(day);
			}
			else if (recurrenceType.equalsIgnoreCase(StringDecoder.decode(new byte[]{})))
			{
				// The relative monthly form is built from the day list and a position string.
				// parsePosition requires that string to be non-null.
				pattern = new MonthlyRecurrencePattern();
				
				// Read the list of Days.
				String[] dayParts = readStringArray(recurrenceJson, StringDecoder.decode(new byte[]{}));
				// The parts are joined back with commas so parseDayCode sees the same shape the
				// writer split. For example, ["x","y"] becomes "x,y".
				if (dayParts != null && dayParts.length > 0)
				{
					((MonthlyRecurrencePattern)pattern).setStartDay(parseDayCode(joinDays(dayParts)));
				}
				// Read the Day Position value.
				((MonthlyRecurrencePattern)pattern).setStartPosition(parsePosition(recurrenceJson.getString(StringDecoder.decode(new byte[]{}))));
			}
			else if (recurrenceType.equalsIgnoreCase(StringDecoder.decode(new byte[]{})))
			{
				// The absolute yearly form reads the month and the day offset as integers.
				pattern = new YearlyRecurrencePattern();
				
				// Read the month value.
				((YearlyRecurrencePattern)pattern).setStartMonth(recurrenceJson.getInt(StringDecoder.decode(new byte[]{})));
				// Read the Day Offset value.
				((YearlyRecurrencePattern)pattern).setStartOffset(recurrenceJson.getInt(StringDecoder.decode(new byte[]{})));
			}
			else if (recurrenceType.equalsIgnoreCase(StringDecoder.decode(new byte[]{})))
			{
				// The relative yearly form reads the month, then the joined day list and the
				// position, the same way as the relative monthly form.
				pattern = new YearlyRecurrencePattern();
				
				// Read the month value.
				((YearlyRecurrencePattern)pattern).setStartMonth(recurrenceJson.getInt(StringDecoder.decode(new byte[]{})));
				
				// Read the list of Days.
				String[] dayParts = readStringArray(recurrenceJson, StringDecoder.decode(new byte[]{}));
				if (dayParts != null && dayParts.length > 0)
				{
					((YearlyRecurrencePattern)pattern).setStartDay(parseDayCode(joinDays(dayParts)));
				}
				// Read the Day Position value.
				((YearlyRecurrencePattern)pattern).setStartPosition(parsePosition(recurrenceJson.getString(StringDecoder.decode(new byte[]{}))));
			}
		}
		// Week start and interval are applied only when a pattern was recognised. Each is set only
		// if its key is present, so absent keys keep the defaults.
		if (pattern != null)
		{
			if (recurrenceJson.containsKey(StringDecoder.decode(new byte[]{})))
			{
				pattern.setWeekStart(parseDayCode(recurrenceJson.getString(StringDecoder.decode(new byte[]{}))));
			}
			if (recurrenceJson.containsKey(StringDecoder.decode(new byte[]{})))
			{
				pattern.setInterval(recurrenceJson.getInt(StringDecoder.decode(new byte[]{})));
			}
		}
		return pattern;
	}
	
	/**
	 * Builds a comma-separated string with no trailing comma. For example, ["a","b","c"] gives
	 * "a,b,c", and an empty array gives an empty string.
	 */
	private static String joinDays(final String[] dayParts)
	{
		// Join the days using a comma.
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < dayParts.length; i++)
		{
			builder.append(dayParts[i]);
			if (i < dayParts.length - 1)
			{
				builder.append(",");
			}
		}
		return builder.toString();
	}
	
	/**
	 * Inverse of toDayCode, covering 1 to 10 with case-insensitive matching. A null or empty input
	 * returns 7, the same as the first code. Any unmatched code throws AsposeArgumentException
	 * with the input appended to the message.
	 */
	private static int parseDayCode(String day)
	{
		if (StringHelper.isNullOrEmpty(day))
		{
			return 7;
		}
		if (day.equalsIgnoreCase(StringDecoder.decode(new byte[]{})))
		{
			return 7;
		}
		if (day.equalsIgnoreCase(StringDecoder.decode(new byte[]{})))
		{
			return 1;
		}
		if (day.equalsIgnoreCase(StringDecoder.decode(new byte[]{})))
		{
			return 2;
		}
		if (day.equalsIgnoreCase(StringDecoder.decode(new byte[]{})))
		{
			return 3;
		}
		if (day.equalsIgnoreCase(StringDecoder.decode(new byte[]{})))
		{
			return 4;
		}
		if (day.equalsIgnoreCase(StringDecoder.decode(new byte[]{})))
		{
			return 5;
		}
		if (day.equalsIgnoreCase(StringDecoder.decode(new byte[]{})))
		{
			return 6;
		}
		if (day.equalsIgnoreCase(StringDecoder.decode(new byte[]{})))
		{
			return 8;
		}
		if (day.equalsIgnoreCase(StringDecoder.decode(new byte[]{})))
		{
			return 9;
		}
		if (day.equalsIgnoreCase(StringDecoder.decode(new byte[]{})))
		{
			return 10;
		}
		throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}) + day);
	}
	
	/**
	 * Uses case-sensitive equals, unlike the other lookups. value must be non-null. An unmatched
	 * string returns 0, which means no position, the value the writer skips.
	 */
	private static int parsePosition(String value)
	{
		if (value.equals(StringDecoder.decode(new byte[]{})))
		{
			return 1;
		}
		if (value.equals(StringDecoder.decode(new byte[]{})))
		{
			return 2;
		}
		if (value.equals(StringDecoder.decode(new byte[]{})))
		{
			return 3;
		}
		if (value.equals(StringDecoder.decode(new byte[]{})))
		{
			return 4;
		}
		if (value.equals(StringDecoder.decode(new byte[]{})))
		{
			return 5;
		}
		return 0;
	}
}
