package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.LookupTable;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.FormatException;

/**
 * Stores a recurrence field.
 */
class RecurrenceField extends HeaderField2
{

	private SetCookieHeader cookie;
	
	public SetCookieHeader getCookie() {
		return cookie;
	}

	/**
	 * Initializes a new instance of the RecurrenceField class.
	 */
	public RecurrenceField()
	{
	    super(literalAC);
	    this.cookie = new SetCookieHeader(SetCookieHeader.attrNameD, 1);
	}

	/**
	 * Initializes a new instance of the RecurrenceField class.
	 * @param parametersContainer The attributes of the field.
	 * @param value The field value.
	 */
	public RecurrenceField(ContentParameters parametersContainer, String value)
	{
	    super(literalAC, parametersContainer);
	    setValue(value);
	}

	/**
	 * Initializes a new instance of the RecurrenceField class.
	 * @param recurrenceHeader The cookie header.
	 */
	public RecurrenceField(SetCookieHeader recurrenceHeader)
	{
		super(literalAC);
		this.cookie = recurrenceHeader;
	}

	@Override
	protected void setValue(String value)
	{
		this.cookie = new SetCookieHeader(value);
	}
	
	@Override
	protected String getValue() {
		return getCookie().toString();
	}
	
	/**
	 * Converts the Recurrence Object into a RecurrencePattern object.
	 * @param recurrenceField The RecurrenceField.
	 * @return RecurrencePattern The RecurrencePattern.
	 */
	static RecurrencePattern toRecurrencePattern(RecurrenceField recurrenceField)
	{
		// Validate the input.
		ArgumentGuard.requireNonNull(recurrenceField, TextDecoder.decode(new byte[] {}));
		ArgumentGuard.requireNonNull(recurrenceField, TextDecoder.decode(new byte[] {}));

		// Determine the max occurs; negative values become 0.
		int occurs = recurrenceField.getCookie().getMaxAge() >= 0 ? recurrenceField.getCookie().getMaxAge() : 0;

		// Build the day collection.
		String days = buildDayString(recurrenceField);

		// Determine the pattern type.
		RecurrencePattern pattern;
		switch (lookup.indexOf(recurrenceField.getCookie().getValue()))
		{
			case 0:
				pattern = new DailyRecurrencePattern(occurs);
				break;

			case 1:
				pattern = new WeeklyRecurrencePattern(occurs);
				applyWeekly(recurrenceField, (WeeklyRecurrencePattern)pattern);
				break;

			case 2:
				pattern = new MonthlyRecurrencePattern();
				pattern.setOccurs(occurs);
				applyMonthly(recurrenceField, (MonthlyRecurrencePattern)pattern, days);
				break;

			case 3:
				pattern = new YearlyRecurrencePattern();
				pattern.setOccurs(occurs);
				applyYearly(recurrenceField, (YearlyRecurrencePattern)pattern, days);
				break;

			default:
				throw new FormatException(TextDecoder.decode(new byte[] {}));
		}

		applyCommon(recurrenceField, pattern);
		return pattern;
	}

	/**
	 * @param recurrenceField The recurrencefield.
	 * @param pattern The pattern.
	 */
	private static void applyCommon(RecurrenceField recurrenceField, RecurrencePattern pattern)
	{
		// Apply end date.
		if (recurrenceField.getCookie().getExpires() != null)
		{
			pattern.applyEndDate(recurrenceField.getCookie().getExpires().getDateTime().Clone());
		}

		// Apply interval.
		if (recurrenceField.getCookie().getVersion() >= 0)
		{
			pattern.setInterval(recurrenceField.getCookie().getVersion());
		}

		// Apply week start.
		if (!StringHelper.isNullOrEmpty(recurrenceField.getCookie().getPath()))
		{
			pattern.setWeekStart(new LanguageTag(recurrenceField.getCookie().getPath()).getSortKey());
		}
	}

	/**
	 * Applies the rules to the yearly pattern.
	 * @param recurrenceField The RecurrenceField.
	 * @param pattern The YearlyRecurrencePattern.
	 */
	private static void applyYearly(RecurrenceField recurrenceField, YearlyRecurrencePattern pattern, String days)
	{
		// Apply start offset.
		if (recurrenceField.getCookie().getBccList() != null && recurrenceField.getCookie().getBccList().size() > 0)
		{
			pattern.setStartOffset(recurrenceField.getCookie().getBccList().get_Item(0));
		}

		// Apply start month.
		if (recurrenceField.getCookie().getReplyToList() != null && recurrenceField.getCookie().getReplyToList().size() > 0)
		{
			pattern.setStartMonth(recurrenceField.getCookie().getReplyToList().get_Item(0));
		}

		if (recurrenceField.getCookie().getExtensions() != null && !StringHelper.isNullOrEmpty(days))
		{
			pattern.setStartDay(new LanguageTag(days, 0).getSortKey());
			int position = recurrenceField.getCookie().getExtensions().get_Item(0).getCount();
			if (position != 0)
			{
				// -1 means the last one, stored as position 5.
				pattern.setStartPosition(position == -1 ? 5 : position);
			}
		}

		// Apply start position.
		if (recurrenceField.getCookie().getHeaderList() != null && recurrenceField.getCookie().getHeaderList().size() > 0)
		{
			pattern.setStartPosition(recurrenceField.getCookie().getHeaderList().get_Item(0) == -1 ? 5 : recurrenceField.getCookie().getHeaderList().get_Item(0));
		}
	}

	/**
	 * Applies the rules to the monthly pattern.
	 * @param recurrenceField The RecurrenceField.
	 * @param pattern The MonthlyRecurrencePattern.
	 */
	private static void applyMonthly(RecurrenceField recurrenceField, MonthlyRecurrencePattern pattern, String days)
	{
		// Apply start offset.
		if (recurrenceField.getCookie().getBccList() != null && recurrenceField.getCookie().getBccList().size() > 0)
		{
			pattern.setStartOffset(recurrenceField.getCookie().getBccList().get_Item(0));
		}

		// Apply start day.
		if (recurrenceField.getCookie().getExtensions() != null && !StringHelper.isNullOrEmpty(days))
		{
			pattern.setStartDay(new LanguageTag(days, 0).getSortKey());
			int position = recurrenceField.getCookie().getExtensions().get_Item(0).getCount();

			// -1 means the last one, stored as position 5.
			pattern.setStartPosition(position == -1 ? 5 : position);
		}

		// Apply start position.
		if (recurrenceField.getCookie().getHeaderList() != null && recurrenceField.getCookie().getHeaderList().size() > 0)
		{
			pattern.setStartPosition(recurrenceField.getCookie().getHeaderList().get_Item(0) == -1 ? 5 : recurrenceField.getCookie().getHeaderList().get_Item(0));
		}
	}

	/**
	 * Applies the rules to the weekly pattern.
	 * @param recurrenceField The RecurrenceField.
	 * @param pattern The WeeklyRecurrencePattern.
	 */
	private static void applyWeekly(RecurrenceField recurrenceField, WeeklyRecurrencePattern pattern)
	{
		// Check if the list is set.
		if (recurrenceField.getCookie().getExtensions() != null && recurrenceField.getCookie().getExtensions().size() > 0)
		{
			// Convert to day of weeks.
			List<Integer> dayList = new List<Integer>();
			for (LanguageTag tag : recurrenceField.getCookie().getExtensions())
			{
				dayList.addItem(tag.getSortKey());
			}

			pattern.setStartDays(toIntArray(dayList));
		}
	}

	/**
	 * Converts the integer list to an array.
	 * @param list The integer list.
	 * @return int[] The array.
	 */
	static int[] toIntArray(List<Integer> list)
	{
		int[] result = new int[list.size()];
		for (int x = 0; x < result.length; x++)
		{
			result[x] = list.get_Item(x);
		}

		return result;
	}

	/**
	 * Joins the days of the recurrencefield with commas.
	 * @param recurrenceField The recurrencefield.
	 * @return The comma separated days, or an empty string if there are none.
	 */
	private static String buildDayString(RecurrenceField recurrenceField)
	{
		// Add the first value.
		if (recurrenceField.getCookie().getExtensions() != null && recurrenceField.getCookie().getExtensions().size() > 0)
		{
			TextBuilder dayBuilder;
			dayBuilder = new TextBuilder(recurrenceField.getCookie().getExtensions().get_Item(0).getText());
			for (int x = 1; x < recurrenceField.getCookie().getExtensions().size(); x++)
			{
				dayBuilder.append(",");
				dayBuilder.append(recurrenceField.getCookie().getExtensions().get_Item(x).getText());
			}

			return dayBuilder.toString();
		}

		return StringHelper.EMPTY;
	}
	
	private static final LookupTable lookup = new LookupTable(
			TextDecoder.decode(new byte[] {}), 
			TextDecoder.decode(new byte[] {}), 
			TextDecoder.decode(new byte[] {}), 
			TextDecoder.decode(new byte[] {}));

}
