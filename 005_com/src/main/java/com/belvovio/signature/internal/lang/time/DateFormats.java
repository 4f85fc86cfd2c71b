package com.belvovio.signature.internal.lang.time;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Contains useful functions related to date format.
 */
public class DateFormats {
	private static final TimeZone GMT_ZONE	= TimeZone.getTimeZone("GMT");

	/**
	 * Formatter for dates in the following format: "yyyy-MM-dd'T'HH:mm:ss".
	 */
	public static final FastDateFormat	XSD_DATE_TIME		= FastDateFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");

	/**
	 * Formatter for dates in the following format: "yyyy-MM-dd'T'HH:mm:ssZZ".
	 */
	public static final FastDateFormat	XSD_DATE_TIME_ZONE	= FastDateFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ");

	/**
	 * Formatter for dates in the following format: "yyyy-MM-dd".
	 */
	public static final FastDateFormat	XSD_DATE			= FastDateFormat.forPattern("yyyy-MM-dd");
	/**
	 * Formatter for dates in the following format: "yyyy-MM-ddZZ".
	 */
	public static final FastDateFormat	XSD_DATE_ZONE		= FastDateFormat.forPattern("yyyy-MM-ddZZ");
	/**
	 * Formatter for dates in the following format: "'T'HH:mm:ss".
	 */
	public static final FastDateFormat	XSD_TIME			= FastDateFormat.forPattern("'T'HH:mm:ss");
	/**
	 * Formatter for dates in the following format: "'T'HH:mm:ssZZ".
	 */
	public static final FastDateFormat	XSD_TIME_ZONE		= FastDateFormat.forPattern("'T'HH:mm:ssZZ");
	/**
	 * Formatter for dates in the following format: "HH:mm:ss".
	 */
	public static final FastDateFormat	HH_MM_SS			= FastDateFormat.forPattern("HH:mm:ss");
	/**
	 * Formatter for dates in the following format: "HH:mm:ssZZ".
	 */
	public static final FastDateFormat	HH_MM_SS_ZONE		= FastDateFormat.forPattern("HH:mm:ssZZ");
	/**
	 * Formatter for dates in the following RFC 822 format.
	 */
	public static final FastDateFormat	RFC_822	= FastDateFormat.getLocaleInstance("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
	

	/**
	 * Formats a date to string using the specified format.
	 *
	 * @param date The date to format.
	 * @param format The format to use.
	 * @return The formatted date.
	 */
	public static String format( Date date, String format ) {
		// Passes null for both time zone and locale, which getInstance accepts.
		return format(date, format, null, null);
	}

	/**
	 * Formats a date to string using the specified format.
	 *
	 * @param date The date to format.
	 * @param format The format to use.
	 * @param timeZone The time zone.
	 * @param locale The locale.
	 * @return The formatted date.
	 */
	public static String format( Date date, String format, TimeZone timeZone, Locale locale ) {
		// This goes through the shared factory on every call. For the fixed patterns above, the
		// constants avoid repeating this lookup.
		FastDateFormat formatter = FastDateFormat.getInstance(format, timeZone, locale);
		return formatter.format(date);
	}

}
