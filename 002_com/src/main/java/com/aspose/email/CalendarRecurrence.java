/*
 * Parses line-based recurrence text into a start date, an end date, inclusion and exclusion rules,
 * and inclusion, exclusion and override date lists, and expands them into sorted occurrence lists.
 * The public generateOccurrences overloads pass through generateBetween, which checks that a start
 * exists and may cap the range end. collectOccurrences then merges rule output from
 * collectFromRules with exclusions, extra dates and overrides, and trims the result through
 * limitTo. toiCalendar writes the parts back out as text. Equality and hashing cover the date
 * lists, rules, start and end, but not the override dates.
 */
package com.aspose.email;

import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlElement;
import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.reflection.ObjectConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

import java.util.Date;

public class CalendarRecurrence
{
	public CalendarRecurrence()
	{
	}
	
	/**
	 * Reads the text line by line with three flags: inEntry is set by the first marker, and
	 * skipSection and skipSubsection are set by the next two and cleared by their closing markers.
	 * Rule and date lines count only while neither skip flag is set.
	 */
	public CalendarRecurrence(String pattern)
	{
		this();
		Preconditions.requireNonNull(pattern, zbnx.a(new byte[]{}));
		pattern = HeaderTextUtil.normalizeHeader(pattern);
		pattern = StringHelper.trim(pattern);
		boolean inEntry = false;
		boolean skipSection = false;
		boolean skipSubsection = false;
		String referenceValue = StringHelper.EMPTY;
		String startValue = StringHelper.EMPTY;
		
		for (String line : StringHelper.split(pattern, '\n'))
		{
			if (StringHelper.startsWith(line, zbnx.a(new byte[]{})))
				inEntry = true;
			else if (StringHelper.startsWith(line, zbnx.a(new byte[]{})))
				skipSection = true;
			else if (StringHelper.startsWith(line, zbnx.a(new byte[]{})))
				skipSubsection = true;
			else
			{
				// rules and dates are only read outside of skipped sections
				if (!skipSection && !skipSubsection)
				{
					if (StringHelper.startsWith(line, zbnx.a(new byte[]{})))
					{
						getRRules().add(RecurrenceRule.parse(line));
						continue;
					}
					if (StringHelper.startsWith(line, zbnx.a(new byte[]{})))
					{
						getExRules().add(RecurrenceRule.parse(line));
						continue;
					}
					if (StringHelper.startsWith(line, zbnx.a(new byte[]{})))
					{
						// Splitting on ':' and taking the last piece keeps only the value, even
						// when parameters come before it on the line.
						String[] elements = StringHelper.split(line, ':');
						if (elements.length > 1)
						{
							String dtstartStr = elements[elements.length - 1];
							// An empty value after the colon is an error, while a line with no
							// colon leaves the start date unchanged.
							if (StringHelper.isNullOrEmpty(dtstartStr))
								throw new AsposeException(zbnx.a(new byte[]{}));
							
							setStartDateTime(HeaderTextUtil.parseInternalDate(dtstartStr).Clone());
						}
						
						// The raw text after the colon is kept so that a closing entry marker can
						// compare it against the entry's reference value.
						startValue = StringHelper.substring(line,
								StringHelper.indexOf(line, ":", (short) 5) + 1);
						
					}
					if (StringHelper.startsWith(line, zbnx.a(new byte[]{})))
					{
						String[] elements = StringHelper.split(line, ':');
						if (elements.length > 1)
						{
							String dtEndStr = elements[elements.length - 1];
							// Unlike the start date, an empty end value is ignored rather than
							// rejected.
							if (!StringHelper.isNullOrEmpty(dtEndStr))
								setEndDateTime(HeaderTextUtil.parseInternalDate(dtEndStr).Clone());
						}
						continue;
					}
					if (StringHelper.startsWith(line, zbnx.a(new byte[]{})))
					{
						// Repeated lines append to the list instead of replacing it.
						if (exDates == null)
							exDates = parseDateList(line);
						else
						{
							exDates.addRange(parseDateList(line));
						}
						continue;
					}
					if (StringHelper.startsWith(line, zbnx.a(new byte[]{})))
					{
						if (rDates == null)
							rDates = parseDateList(line);
						else { rDates.addRange(parseDateList(line)); }
						continue;
					}
				}

				// Inside an entry, two markers capture the reference value and the entry's own
				// start value, which decide whether the entry is an override.
				if (inEntry)
				{
					if (StringHelper.startsWith(line, zbnx.a(new byte[]{})))
					{
						referenceValue = StringHelper.substring(line,
								StringHelper.lastIndexOf(line, ":", (short) 5) + 1);
						continue;
					}
					if (StringHelper.startsWith(line, zbnx.a(new byte[]{})))
					{
						startValue = StringHelper.substring(line,
								StringHelper.lastIndexOf(line, ":", (short) 5) + 1);
						continue;
					}
				}
				// At the closing entry marker, an entry whose reference differs from its start
				// counts as moved, and its start is stored as an override. For example, reference
				// A with start B adds parsed B. Both values are then reset for the next entry.
				if (StringHelper.startsWith(line, zbnx.a(new byte[]{})))
				{
					if (referenceValue.length() != 0
							&& !StringHelper.matchesValue(referenceValue, startValue))
					{
						if (overrideDates == null)
							overrideDates = new DateCollection();
						overrideDates.addItem(HeaderTextUtil.parseInternalDate(startValue).Clone());
					}
					inEntry = false;
					referenceValue = StringHelper.EMPTY;
					startValue = StringHelper.EMPTY;
				}
				
				if (StringHelper.startsWith(line, zbnx.a(new byte[]{})))
				{
					skipSection = false;
				}
				
				if (StringHelper.startsWith(line, zbnx.a(new byte[]{})))
				{
					skipSubsection = false;
				}
			}
		}
		
		// Rules need an anchor date, and MinValue means no start was read.
		if ((getRRules().size() != 0 || getExRules().size() != 0)
				&& DateTime.op_Equality(this.startDate, DateTime.MinValue))
			throw new AsposeException(zbnx.a(new byte[]{}));
	}
	
	public final DateCollection generateOccurrences()
	{
		// Runs from the start date to MAX_END with no count limit, and still passes through the
		// cap in generateBetween.
		return this.generateBetween(getStartDateTime().Clone(), MAX_END.Clone());
	}
	
	final DateCollection generateAll()
	{
		if (DateTime.op_Equality(this.getStartDateTime(), DateTime.MinValue))
			throw new AsposeException(zbnx.a(new byte[]{}));
		
		// Unlike generateBetween, this path applies no range-end cap.
		return this.collectOccurrences(getStartDateTime().Clone(), MAX_END.Clone(), java.lang.Integer.MAX_VALUE);
	}
	
	public final DateCollection generateOccurrences(int nNextOccurrences)
	{
		return this.generateBetween(getStartDateTime().Clone(), MAX_END.Clone(), nNextOccurrences);
	}
	
	final DateCollection generateNext(int nNextOccurrences)
	{
		// A count of zero or less is rejected before any expansion.
		if (nNextOccurrences <= 0)
			throw new ArgumentOutOfRangeException(zbnx.a(new byte[]{}),
					zbnx.a(new byte[]{}));
		
		if (DateTime.op_Equality(this.getStartDateTime(), DateTime.MinValue))
			throw new AsposeException(zbnx.a(new byte[]{}));
		
		return this.collectOccurrences(getStartDateTime().Clone(), MAX_END.Clone(), nNextOccurrences);
	}
	public final DateCollection generateOccurrences(Date rangeStart, Date rangeEnd)
	{
		return this.generateBetween(DateTime.fromJava(rangeStart), DateTime.fromJava(rangeEnd));
	}

	DateCollection generateBetween(DateTime rangeStart, DateTime rangeEnd)
	{
		if (DateTime.op_Equality(this.getStartDateTime(), DateTime.MinValue))
			throw new AsposeException(zbnx.a(new byte[]{}));
		
		// When checkLicense returns 0 and rangeEnd lies past defaultLimit, defaultLimit is copied
		// into rangeEnd, so expansion stops at that cutoff.
		if (LicenseVerifier.checkLicense() == 0 &&
				DateTime.op_GreaterThan(rangeEnd, defaultLimit))
			defaultLimit.CloneTo(rangeEnd);
		
		return this.collectOccurrences(rangeStart.Clone(), rangeEnd.Clone(), java.lang.Integer.MAX_VALUE);
	}
	
	/**
	 * Skips both the missing-start check and the range-end cap.
	 */
	final DateCollection generateFrom(DateTime rangeEnd)
	{
		return this.collectOccurrences(getStartDateTime().Clone(), rangeEnd.Clone(), java.lang.Integer.MAX_VALUE);
	}
	
	public final DateCollection generateOccurrences(Date rangeStart, Date rangeEnd, int nNextOccurrences)
	{
		return this.generateBetween(DateTime.fromJava(rangeStart), DateTime.fromJava(rangeEnd), nNextOccurrences);
	}
	
	DateCollection generateBetween(DateTime rangeStart, DateTime rangeEnd, int nNextOccurrences)
	{
		// The count and start checks come before the cap, which mirrors the two-argument overload.
		if (nNextOccurrences <= 0)
			throw new ArgumentOutOfRangeException(zbnx.a(new byte[]{}),
					zbnx.a(new byte[]{}));
		
		if (DateTime.op_Equality(this.getStartDateTime(), DateTime.MinValue))
			throw new AsposeException(zbnx.a(new byte[]{}));
		
		if (LicenseVerifier.checkLicense() == 0 &&
				DateTime.op_GreaterThan(rangeEnd, defaultLimit))
			defaultLimit.CloneTo(rangeEnd);
		
		return this.collectOccurrences(rangeStart.Clone(), rangeEnd.Clone(), nNextOccurrences);
	}
	
	private DateCollection collectOccurrences(DateTime rangeStart, DateTime rangeEnd, int max)
	{
		// Rule expansion gets the same max, so each rule stops early once enough dates are
		// produced.
		DateCollection occurrences = this.collectFromRules(this.getRRules(), rangeStart.Clone(), rangeEnd.Clone(), max);
		
		// With no rule hits, the start date itself counts as the single occurrence if it falls
		// within the range.
		if (occurrences.size() == 0 &&
				DateTime.op_GreaterThanOrEqual(this.getStartDateTime(), rangeStart) &&
				DateTime.op_LessThanOrEqual(this.getStartDateTime(), rangeEnd))
		{
			occurrences.addItem(this.getStartDateTime().Clone());
		}
		
		// When nothing can add, remove or replace dates, a full batch is already final and the
		// remaining steps are skipped.
		if (this.hasNoExtras() && occurrences.size() == max)
		{
			occurrences.sort();
			return occurrences;
		}

		DateCollection exclusions = new DateCollection();
		
		// Exclusion rules are expanded against the same start and range as the inclusion rules.
		for (int i = 0; i < getExRules().size(); i++)
		{
			exclusions.addRange(
				getExRules().get_Item(i).getOccurrences(
					this.getStartDateTime().Clone(), rangeStart.Clone(), rangeEnd.Clone(), max));
		}

		for (int i = 0; i < exclusions.size(); i++)
		{
			occurrences.removeItem(exclusions.get_Item(i).Clone());
		}

		// The list is reused for explicit exclusion dates after the rule exclusions are removed.
		exclusions.clear();
		
		// Explicit inclusion dates are added only when they are not already present, which keeps
		// the list free of duplicates.
		for (int i = 0; i < getRDates().size(); i++)
		{
			if (!occurrences.containsItem(getRDates().get_Item(i).Clone()))
				occurrences.addItem(getRDates().get_Item(i).Clone());
		}
		
		for (int i = 0; i < getExDates().size(); i++)
		{
			if (!exclusions.containsItem(getExDates().get_Item(i).Clone()))
				exclusions.addItem(getExDates().get_Item(i).Clone());
		}

		for (int i = 0; i < exclusions.size(); i++)
		{
			occurrences.removeItem(exclusions.get_Item(i).Clone());
		}
		
		// Without overrides, only trimming is left, and limitTo sorts before cutting.
		if ((overrideDates == null || overrideDates.size() == 0) &&
				occurrences.size() >= max)	
			return this.limitTo(occurrences, max);
		
		// Sorting first makes "first occurrence after the override" mean the earliest such date.
		occurrences.sort();
		
		// each override date replaces the first occurrence that lies after it
		if (overrideDates != null)
		{
			for (int i = 0; i < overrideDates.size(); i++)
			{
				for (int j = 0; j < occurrences.size(); j++)
				{
					// Strictly later only. For occurrences 1, 8, 15 and override 10, the 15
					// becomes 10, which gives 1, 8, 10.
					if (DateTime.op_LessThan(overrideDates.get_Item(i), occurrences.get_Item(j)))
					{
						occurrences.set_Item(j, overrideDates.get_Item(i).Clone());
						break;
					}
				}
			}
		}
		
		// limitTo sorts again because replacements can break the order.
		return this.limitTo(occurrences, max);
	}
	
	public static CalendarRecurrence fromiCalendar(String pattern)
	{
		return new CalendarRecurrence(pattern);
	}
	
	/**
	 * Loads the XML text and parses its root element.
	 */
	public static CalendarRecurrence fromRecurrence(String xmlString)
	{
		XmlDocument doc = new XmlDocument();
		doc.load(xmlString);
		XmlElement docEl = doc.getDocumentElement();
		return CalendarRecurrence.fromRecurrence(docEl);
	}
	
	public static CalendarRecurrence fromRecurrence(XmlElement xmlElement)
	{
		RecurrenceParser parser = new RecurrenceParser();
		return parser.parse(xmlElement);
	}
	
	public final String toiCalendar()
	{
		// Pieces come in a fixed order: start, inclusion rules, exclusion rules, inclusion dates,
		// exclusion dates. An empty collection adds an empty string.
		String result = StringHelper.join(new String[]{this.formatStart(),
				this.formatRules(zbnx.a(new byte[]{}), this.getRRules()),
				this.formatRules(zbnx.a(new byte[]{}), this.getExRules()),
				this.formatDates(zbnx.a(new byte[]{}), this.getRDates()),
				this.formatDates(zbnx.a(new byte[]{}), this.getExDates())});
		
		// Only one trailing newline is removed before line breaks are handled.
		if (StringHelper.endsWith(result, "\n"))
			result = StringHelper.substring(result, 0, result.length() - 1);
		return HeaderTextUtil.removeLineBreaks(result);
	}
	
	public final Date getStartDate()
	{
		return DateTime.toJava(this.getStartDateTime());
	}
	
	DateTime getStartDateTime()
	{
		return startDate;
	}
	
	public final void setStartDate(Date value)
	{
		this.setStartDateTime(DateTime.fromJava(value));
	}
	
	/**
	 * Copies into the instance's own startDate, so the passed value and the shared MinValue stay
	 * separate from this object.
	 */
	void setStartDateTime(DateTime value)
	{
		value.CloneTo(startDate);
	}
	
	public final Date getEndDate()
	{
		return DateTime.toJava(this.getEndDateTime());
	}
	
	DateTime getEndDateTime()
	{
		return endDate;
	}
	
	public final void setEndDate(Date value)
	{
		this.setEndDateTime(DateTime.fromJava(value));
	}
	
	void setEndDateTime(DateTime value)
	{
		value.CloneTo(endDate);
	}
	
	/**
	 * Created on first access. Because of this, equals and hashCode on a fresh instance compare
	 * and hash empty collections, never null.
	 */
	public final RecurrenceRuleCollection getRRules()
	{
		if (rRules == null)
			rRules = new RecurrenceRuleCollection();
		
		return rRules;
	}
	
	public final RecurrenceRuleCollection getExRules()
	{
		if (exRules == null)
			exRules = new RecurrenceRuleCollection();
		
		return exRules;
	}
	
	public final DateCollection getRDates()
	{
		if (rDates == null)
			rDates = new DateCollection();
		
		return rDates;
	}
	
	public final DateCollection getExDates()
	{
		if (exDates == null)
			exDates = new DateCollection();
		
		return exDates;
	}

	/**
	 * Merges the occurrences of all given rules without duplicates. It returns as soon as max
	 * distinct dates are gathered, but only when no extras follow. For example, with max 2 and a
	 * rule that yields a, b, c, it returns a, b.
	 */
	private DateCollection collectFromRules(RecurrenceRuleCollection rules, DateTime rangeStart, DateTime rangeEnd, int max)
	{
		DateCollection occurrences = new DateCollection();
		
		for (int i = 0; i < rules.size(); i++)
		{
			DateCollection dp = rules.get_Item(i).getOccurrences(this.getStartDateTime().Clone(), rangeStart
				.Clone(), rangeEnd.Clone(), max);
			
			for (int j = 0; j < dp.size(); j++)
			{
				if (!occurrences.containsItem(dp.get_Item(j).Clone()))
					occurrences.addItem(dp.get_Item(j).Clone());

				if (this.hasNoExtras() && occurrences.size() == max)
					return occurrences;
			}
		}

		return occurrences;
	}

	/**
	 * Takes the text after the first colon, splits it on commas and parses each piece as a date.
	 * An empty string gives an empty collection.
	 */
	private static DateCollection parseDateList(String value)
	{
		DateCollection result = new DateCollection();
		if (!"".equals(value))
		{
			String dates = StringHelper.substring(value, StringHelper.indexOf(value, ":") + 1);
			String[] items = StringHelper.split(dates, ',');
			for (int i = 0; i < items.length; i++)
			{
				result.addItem(HeaderTextUtil.parseInternalDate(items[i]).Clone());
			}
		}
		
		return result;
	}
	
	/**
	 * Builds the output by formatting one rule at a time onto the accumulated text.
	 */
	private String formatRules(String name, RecurrenceRuleCollection rules)
	{
		String result = "";
		
		if (rules.size() != 0)
		{
			for (int i = 0; i < rules.size(); i++)
			{
				result =
					StringHelper.format(zbnx.a(new byte[]{}),
						new Object[]{result, name, rules.get_Item(i).toRuleText()});
			}
		}
		
		return result;
	}
	
	/**
	 * Writes the name and a colon, then the dates with a comma after each one except the last, and
	 * finally wraps the result in one more format step.
	 */
	private String formatDates(String name, DateCollection dates)
	{
		if (dates.size() > 0)
		{
			String result = StringHelper.format(zbnx.a(new byte[]{}), new Object[]{name, ":"});

			for (int i = 0; i < dates.size(); i++)
			{
				result = StringHelper.format(zbnx.a(new byte[]{}),
					new Object[]{result, dates.get_Item(i).Clone(), i + 1 == dates.size() ? "" : ","});
			}
			
			return StringHelper.format(zbnx.a(new byte[]{}), new Object[]{result});
		}
		else
			return "";
	}
	
	private String formatStart()
	{
		return StringHelper.format(zbnx.a(new byte[]{}), new Object[]{this.getStartDateTime().Clone()});
	}
	/**
	 * MinValue marks an unset start, and the generators reject that state.
	 */
	private DateTime startDate = DateTime.MinValue.Clone();
	private DateTime endDate = DateTime.MinValue.Clone();
	private DateCollection rDates;
	private DateCollection exDates;
	/**
	 * Filled only by the text constructor. Each override date replaces a generated occurrence and
	 * takes no part in equality.
	 */
	private DateCollection overrideDates;
	private RecurrenceRuleCollection rRules;
	private RecurrenceRuleCollection exRules;
	
	/**
	 * True when only the inclusion rules shape the result. Early exits rely on this, because any
	 * extra could still change a full batch.
	 */
	private boolean hasNoExtras()
	{
		return
		(this.getExRules() == null || this.getExRules().size() == 0) &&
		(this.getRDates() == null || this.getRDates().size() == 0) &&
		(this.getExDates() == null || this.getExDates().size() == 0) &&
		(overrideDates == null || overrideDates.size() == 0);
	}
	
	/**
	 * Sorts in place, then returns either the same collection or a new one holding only the first
	 * maxItems dates.
	 */
	private DateCollection limitTo(DateCollection dates, int maxItems)
	{
		dates.sort();
		
		if (dates.size() <= maxItems)
		{
			return dates;
		}
		else
		{
			DateCollection result = new DateCollection();
			
			for (int i = 0; i < maxItems; i++)
			{
				result.addItem(dates.get_Item(i).Clone());
			}
			
			return result;
		}
	}
	/**
	 * Upper bound used when the caller gives no range end.
	 */
	private static final DateTime MAX_END = new DateTime(9000, 12, 31);
	/**
	 * Cutoff that generateBetween applies when checkLicense returns 0.
	 */
	static final DateTime defaultLimit = new DateTime(2004, 12, 31, 23, 59, 59);
	
	/**
	 * A null argument is never equal, the same instance always is, and otherwise all six parts
	 * must match.
	 */
	public boolean equals(CalendarRecurrence other)
	{
		if (ObjectHelper.referenceEquals(null, other))
			return false;
		
		if (ObjectHelper.referenceEquals(this, other))
			return true;
		
		return ObjectHelper.equals(other.getRDates(), this.getRDates()) &&
				ObjectHelper.equals(other.getExDates(), this.getExDates()) &&
				ObjectHelper.equals(other.getRRules(), this.getRRules()) &&
				ObjectHelper.equals(other.getExRules(), this.getExRules()) &&
				other.getStartDateTime().equals(this.getStartDateTime().Clone()) &&
				other.getEndDateTime().equals(this.getEndDateTime().Clone());
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (ObjectHelper.referenceEquals(null, obj))
			return false;
		
		if (ObjectHelper.referenceEquals(this, obj))
			return true;
		
		// Requires the exact class, so a subclass instance is never equal.
		if (ObjectHelper.getClass(obj) != ObjectConverter.typeOf(CalendarRecurrence.class))
			return false;
		
		return equals((CalendarRecurrence) obj);
	}
	
	@Override
	public int hashCode()
	{
		// Combines the same six parts as equals, multiplying by 397 before each XOR.
		int result = this.getRDates().hashCode();
		result = (result * 397) ^ this.getExDates().hashCode();
		result = (result * 397) ^ this.getRRules().hashCode();
		result = (result * 397) ^ this.getExRules().hashCode();
		result = (result * 397) ^ this.getStartDateTime().hashCode();
		result = (result * 397) ^ this.getEndDateTime().hashCode();
		return result;
	}

	public static boolean op_Equality(CalendarRecurrence left, CalendarRecurrence right)
	{
		return ObjectHelper.equals(left, right);
	}

	public static boolean op_Inequality(CalendarRecurrence left, CalendarRecurrence right)
	{
		return !ObjectHelper.equals(left, right);
	}
}
