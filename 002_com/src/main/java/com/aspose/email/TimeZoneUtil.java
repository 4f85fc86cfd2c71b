/*
 * Converts time-zone text into a TimeSpan offset. A static table maps zone names to offsets in
 * hours. parseOffset tries empty text first, then a table lookup, then a numeric +HHMM or signed
 * HHMM form. The table is filled once in the static initializer, and afterwards parseOffset and
 * listNames only read it. Several names share one offset, so a name cannot be recovered from an
 * offset.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.Dictionary;

class TimeZoneUtil {

	public static String listNames() {
		// listNames passes each table key through one shared format string and appends each result
		// to a single builder, returning everything as one text.
		TextBuilder sb = new TextBuilder(1024);
		for (String key : hoursByName.getKeys()) {
			sb.appendFormat(zbnx.a(new byte[]{}), new Object[] { key });
		}
		return sb.toString();
	}

	/**
	 * Parses a zone name or a numeric offset into a time span.
	 */
	public static TimeSpan parseOffset(String text) {
		// Empty text must be handled first, because the later branches read charAt(0) and length()
		// - 2 and would fail on it.
		if (StringHelper.equals(text, StringHelper.EMPTY))
			return TimeSpan.Zero;
		// A name in the table is chosen before any numeric parsing. Its double becomes a span
		// through fromHours, so an entry of 5.75 yields 5 hours 45 minutes.
		if (hoursByName.containsKey(text)) {
			return TimeSpan.fromHours(hoursByName.get_Item(text));
		}
		// In the explicit plus form, characters 1-2 are taken as hours and 3-4 as minutes, so
		// "+0530" is rebuilt as "05:30" without the sign and parses as a positive span.
		if (text.charAt(0) == '+') {
			return TimeSpan.parse(StringHelper.concat(new String[] { StringHelper.substring(text, 1, 2), ":",
					StringHelper.substring(text, 3, 2) }));
		}
		// Any other text, including a leading minus, gets a colon before its last two characters,
		// so "-0800" becomes "-08:00". The text must therefore end with two minute digits.
		return TimeSpan.parse(StringHelper.insert(text, text.length() - 2, ":"));
	}

	/**
	 * Maps a zone name to its offset in hours, where fractions such as 4.5 or 12.75 carry the
	 * minutes. The field is declared above the static block, so the dictionary exists before
	 * entries are added.
	 */
	private static final Dictionary<String, Double> hoursByName = new Dictionary<String, Double>();

	static {
		// Each entry pairs a name with its hours. The value stays a double until parseOffset
		// converts it, and the same offset, for example -3.0, appears under several names.
		hoursByName.addItem(zbnx.a(new byte[]{}), 10.5);
		hoursByName.addItem(zbnx.a(new byte[]{}), 9.5);
		hoursByName.addItem(zbnx.a(new byte[]{}), -3.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 11.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 10.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 4.5);
		hoursByName.addItem(zbnx.a(new byte[]{}), -8.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -9.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 4.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -3.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 9.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 8.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -1.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 4.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 8.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 6.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -12.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -4.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -3.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 6.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 2.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 6.5);
		hoursByName.addItem(zbnx.a(new byte[]{}), -5.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 2.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 1.0);
		// Quarter-hour fractions convert exactly: 13.75 hours is 13 h 45 min, and 12.75 below is
		// 12 h 45 min.
		hoursByName.addItem(zbnx.a(new byte[]{}), 13.75);
		hoursByName.addItem(zbnx.a(new byte[]{}), 12.75);
		hoursByName.addItem(zbnx.a(new byte[]{}), -8.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -10.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -3.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -4.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -5.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -1.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 7.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 10.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 1.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -6.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 3.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -4.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 3.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 2.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -5.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 12.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -3.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -4.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -6.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 4.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -3.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 12.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -9.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 0.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -4.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -9.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 2.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -10.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 8.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 5.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -10.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 7.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 3.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 8.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 3.5);
		hoursByName.addItem(zbnx.a(new byte[]{}), 9.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 7.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 9.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 10.5);
		// 14.0 is the largest value in the table and -12.0 the smallest, so every offset returned
		// from a lookup lies between these two.
		hoursByName.addItem(zbnx.a(new byte[]{}), 14.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 11.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -6.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 1.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 2.0);
		// Negative fractions keep the sign on the whole span: -9.5 hours becomes minus 9 h 30 min,
		// and -3.5 below becomes minus 3 h 30 min.
		hoursByName.addItem(zbnx.a(new byte[]{}), -9.5);
		hoursByName.addItem(zbnx.a(new byte[]{}), 3.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 4.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 8.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -2.5);
		hoursByName.addItem(zbnx.a(new byte[]{}), 11.5);
		hoursByName.addItem(zbnx.a(new byte[]{}), 5.75);
		hoursByName.addItem(zbnx.a(new byte[]{}), -3.5);
		hoursByName.addItem(zbnx.a(new byte[]{}), 13.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 12.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 6.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -7.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 12.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 13.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 5.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 4.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 4.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 2.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 11.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 4.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 8.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 5.5);
		hoursByName.addItem(zbnx.a(new byte[]{}), -10.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 7.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -2.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -3.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), -4.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 10.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 1.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 1.0);
		// A 0.0 entry gives a zero span through fromHours, the same result that empty input
		// returns.
		hoursByName.addItem(zbnx.a(new byte[]{}), 0.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 9.0);
		hoursByName.addItem(zbnx.a(new byte[]{}), 5.0);
		hoursByName.addItem("", 0.0);
		hoursByName.addItem("", 0.0);

	}

}
