package com.belvovio.signature.internal.xmp.types.basic;

import com.belvovio.signature.internal.bundled.library.runtime.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.bundled.library.runtime.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.bundled.library.runtime.internal.environment.AssignmentList;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.bundled.library.runtime.internal.environment.TimeSpan;
import com.belvovio.signature.internal.bundled.library.runtime.internal.globalization.CultureInfo;
import com.belvovio.signature.internal.xmp.types.XmpBaseValue;

/**
 * The <b>XmpDate</b> class represents an XMP date value, parsed from one of
 * the supported date formats.
 */
public final class XmpDate extends XmpBaseValue
{
	/**
	 * Formats are tried in this order and the first exact match wins. Its pattern is also used for
	 * output, so reordering can change how a string is written back.
	 */
	private final String[] formats = new String[] {
	"yyyy",
	"yyyy-MM",
	"yyyy-MM-dd",
	"yyyy-MM-dd HH:mm",
	"yyyy-MM-dd HH:mm:ss",
	"yyyy-MM-ddTHH:mmTZD",
	"yyyy-MM-ddTHH:mm:ssTZD",
	"yyyy-MM-ddTHH:mm:ss.sTZD",
	"yyyy-MM-ddTHH:mm:ss" };

	private AssignmentList dateTime = new AssignmentList();
	/**
	 * Stays null when the value was built from a date part plus an offset after 'T'.
	 * getXmpRepresentation then falls back to toString.
	 */
	private String pattern;

	/**
	 * Initializes an XmpDate instance with specified date value and default date format (<b>"yyyy-MM-dd"</b>).
	 * 
	 * @param value
	 *            The date value.
	 */
	public XmpDate(AssignmentList value)
	{
		setDateTime(value);
		// Set after the value, so the output keeps only the date part, whatever the value holds.
		pattern = "yyyy-MM-dd";
	}

	/**
	 * Initializes an XmpDate instance with string representation of Date and Time.
	 * 
	 * @param value
	 *            String representation of date and time.
	 */
	public XmpDate(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
		{
			throw new ArgumentNullException("dateString");
		}

		boolean parsed = false;

		AssignmentList date = new AssignmentList();
		{
			// One-element arrays carry the date and pattern out of tryParseDate, and both are
			// copied back right after the call.
			AssignmentList[] tempRef_date = new AssignmentList[] { date };
			String[] tempRef_pattern = new String[] { pattern };
			parsed = tryParseDate(value, tempRef_date, tempRef_pattern);
			tempRef_date[0].assignTo(date);
			pattern = tempRef_pattern[0];
		}
		if (parsed)
		{
			setDateTime(date.copy());
		}
		else
		{
			// Date string could be in ISO 8601 form (special case)
			if (StringHelper.contains(value, StringHelper.repeat('T', 1)))
			{
				// Only a value that splits into exactly two pieces on 'T' is handled further.
				// Anything else ends in InvalidValueException.
				String[] dateTimeParts = StringHelper.split(value, 'T');
				if (dateTimeParts.length == 2)
				{
					AssignmentList t = new AssignmentList();
					String p = null;

					boolean dateParsed = false;
					{
						AssignmentList[] tempRef_t = new AssignmentList[] { t };
						String[] tempRef_p = new String[] { p };
						dateParsed = tryParseDate(dateTimeParts[0], tempRef_t, tempRef_p);
						tempRef_t[0].assignTo(t);
						p = tempRef_p[0];
					}
					if (dateParsed)
					{
						String[] timeParts;
						if (StringHelper.contains(dateTimeParts[1], StringHelper.repeat('-', 1)))
						{
							// Datetime contains time zone.
							pattern = "yyyy-MM-ddTHH:mm:ssTZD";

							timeParts = StringHelper.split(dateTimeParts[1], '-');
							if (timeParts.length == 2)
							{
								TimeSpan timeZone = new TimeSpan();
								try
								{
									TimeSpan.parse(timeParts[1]).assignTo(timeZone);
									setDateTime(t.applyOffset(TimeSpan.parse(timeParts[0]).copy()).applyOffset(timeZone.copy()).copy());
									parsed = true;
								}
								catch (RuntimeException e)
								{
									parsed = false;
								}
							}
						}
						else
						{
							// Without a '-', the part after 'T' is parsed as a TimeSpan and
							// applied as an offset to the date part. A bad TimeSpan throws from
							// here, not as InvalidValueException.
							setDateTime(t.applyOffset(TimeSpan.parse(dateTimeParts[1]).copy().copy()).copy());
							parsed = true;
						}
					}
				}
			}
		}

		if (!parsed)
		{
			// Reached for any string that neither the formats nor the 'T' split could read.
			throw new InvalidValueException(StringHelper.format("Invalid date format: {0}", value), "dateString");
		}
	}

	/**
	 * Gets the Date and Time of current <see cref="XmpDate"/> instance.
	 * 
	 * @return Date and Time.
	 */
	public AssignmentList getDateTime()
	{
		// A copy is returned, and setDateTime stores a copy, so callers never share the stored
		// value.
		return dateTime.copy();
	}

	void setDateTime(AssignmentList value)
	{
		dateTime = value.copy();
	}

	/**
	 * Gets a string representation of <see cref="XmpDate"/> using the detected
	 * date format, if any.
	 * 
	 * @return String representation of date and time.
	 */
	@Override
	public String getXmpRepresentation()
	{
		if (pattern == null)
		{
			return getDateTime().toString();
		}

		return getDateTime().format(pattern);
	}

	private boolean tryParseDate(String dateString, AssignmentList[] result, String[] pattern)
	{
		// Outputs are reset first, so a failed parse leaves an empty value and a null pattern.
		AssignmentList.empty.assignTo(result[0]);
		pattern[0] = null;
		AssignmentList value = AssignmentList.empty.copy();

		for (String p : formats)
		{
			AssignmentList[] tempRef_value = new AssignmentList[] { value };
			boolean matched = AssignmentList.tryParseExact(dateString, p, CultureInfo.getInvariantCulture(), 0, tempRef_value);
			value = tempRef_value[0];
			if (matched)
			{
				pattern[0] = p;
				value.assignTo(result[0]);
				return true;
			}
		}

		try
		{
			// Fallback for strings that match none of the formats. The output pattern becomes
			// "yyyy-MM-ddTHH:mm:ssZ" whatever shape the input had.
			AssignmentList.parse(dateString, CultureInfo.getInvariantCulture(), 128).assignTo(value);
		}
		catch (RuntimeException e)
		{
			return false;
		}

		pattern[0] = "yyyy-MM-ddTHH:mm:ssZ";
		value.assignTo(result[0]);
		return true;
	}
}
