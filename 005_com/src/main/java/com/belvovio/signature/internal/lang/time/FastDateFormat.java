package com.belvovio.signature.internal.lang.time;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Wraps a printer and a parser built from the same pattern, time zone and locale. Formatting goes
 * to the printer and parsing to the parser.
 */
public class FastDateFormat extends Format {

	/**
	 * The factory builds every instance through the three-argument constructor, so factory-made
	 * formats always have a null century start.
	 */
	private static final NodeContainer<FastDateFormat> factory = new NodeContainer() {
		protected FastDateFormat create( String pattern, TimeZone timeZone, Locale locale ) {
			return new FastDateFormat( pattern, timeZone, locale );
		}

		@Override
		protected Format createInstance( String pattern, TimeZone timeZone, Locale locale ) {
			// This hook delegates to create so the factory's generic Format method yields a
			// FastDateFormat.
			return create( pattern, timeZone, locale );
		};
	};

	private final FastDatePrinter printer;
	private final FastDateParser parser;

	/**
	 * Gets a FastDateFormat instance with the specified pattern.
	 *
	 * @param pattern the pattern to use
	 * @return a pattern based date format
	 */
	public static FastDateFormat forPattern( String pattern )	{
		// Time zone and locale are both passed as null.
		return factory.getInstance( pattern, null, null );
	}

	public static FastDateFormat getLocaleInstance( String pattern, Locale locale )	{
		return factory.getInstance( pattern, null, locale);
	}

	/**
	 * Gets a FastDateFormat instance with the specified pattern, time zone and locale.
	 *
	 * @param pattern
	 *            the pattern to use
	 * @param timeZone
	 *            the time zone, may be null
	 * @param locale
	 *            the locale, may be null
	 * @return a pattern based date format
	 */
	public static FastDateFormat getInstance( String pattern, TimeZone timeZone, Locale locale ) {
		return factory.getInstance( pattern, timeZone, locale );
	}

	// Constructor
	//-----------------------------------------------------------------------
	/**
	 * Constructs a new FastDateFormat.
	 *
	 * @param pattern
	 *            {@link SimpleDateFormat} compatible pattern
	 * @param timeZone
	 *            time zone to use
	 * @param locale
	 *            locale to use
	 */
	protected FastDateFormat( String pattern, TimeZone timeZone, Locale locale ) {
		// Passes a null century start on to the four-argument constructor.
		this( pattern, timeZone, locale, null );
	}

	/**
	 * Constructs a new FastDateFormat.
	 *
	 * @param pattern
	 *            {@link SimpleDateFormat} compatible pattern
	 * @param timeZone
	 *            time zone to use
	 * @param locale
	 *            locale to use
	 * @param centuryStart passed on to the parser for two-digit year parsing, may be null
	 */
	protected FastDateFormat( String pattern, TimeZone timeZone, Locale locale, Date centuryStart ) {
		printer = new FastDatePrinter( pattern, timeZone, locale );
		// Only the parser receives centuryStart. The printer never uses it.
		parser = new FastDateParser( pattern, timeZone, locale, centuryStart );
	}

	@Override
	public StringBuffer format( Object obj, StringBuffer buf, FieldPosition pos ) {
		return printer.format( obj, buf, pos );
	}

	/**
	 * Formats a Date object using the pattern for this formatter.
	 *
	 * @param date
	 *            the date object
	 * @return a formatted date string
	 */
	public String format( Date date ) {
		return printer.format( date );
	}

	@Override
	public Object parseObject( String source, ParsePosition pos ) {
		return parser.parseObject( source, pos );
	}

	/**
	 * Compares two objects for equality.
	 *
	 * @param obj
	 *            the reference object.
	 * @return <true> if this object is the same as the obj argument; <false> otherwise.
	 */
	@Override
	public boolean equals( Object obj ) {
		// A null argument fails this instanceof test and returns false.
		if ( !(obj instanceof FastDateFormat) ) {
			return false;
		}

		FastDateFormat rhs = ( FastDateFormat ) obj;
		// Equality and the hash code look only at the printer. Two formats that differ only in
		// century start therefore compare equal and hash alike.
		return printer.equals( rhs.printer );
	}

	/**
	 * Returns a hash code for this format object.
	 *
	 * @return a hash code value for this object.
	 */
	@Override
	public int hashCode() {
		return printer.hashCode();
	}

	/**
	 * Gets a debugging string version of this formatter.
	 *
	 * @return a debugging string.
	 */
	@Override
	public String toString() {
		return "FastDateFormat[" + printer.getPattern() + "," + printer.getLocale() + "," + printer.getTimeZone().getID() + "]";
	}

}
