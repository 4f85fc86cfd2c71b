/*
 * Converts short text values into decimals, doubles, integers, characters, flags, times, durations
 * and formatted strings, and keeps named field entries on tasks and resources up to date. Many
 * parsers take a ScanIterator whose prefix, quote, separator, width, flags and suffix settings
 * decide how the text is cut before a try-parse helper fills a one-element array. When that helper
 * reports failure, the method returns a default such as zero, DecimalNumber.MinValue or a fresh
 * DateValue. removeSubstring and parseIntOrZero are the shared building blocks, and tokenTable
 * backs both keyword lookups.
 */
package com.aspose.tasks;

import java.util.Iterator;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.CharClassifier;
import com.aspose.tasks.private_.decimal.Conversions;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.exceptions.FormatException;
import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.runtime.KeywordIndex;
import com.aspose.tasks.private_.encoding.TextBuilder;

class ValueParser2 {
	/**
	 * Twelve keywords shared by two lookups: lookupCode reads the results 0 to 7 and
	 * lookupSecondCode reads 8 to 11; any other result, including -1, falls to their default
	 * branch.
	 */
	private static final KeywordIndex tokenTable = new KeywordIndex(ByteUtil.decode(new byte[]{}),
			ByteUtil.decode(new byte[]{}),
			ByteUtil.decode(new byte[]{}),
			ByteUtil.decode(new byte[]{}),
			ByteUtil.decode(new byte[]{}),
			ByteUtil.decode(new byte[]{}),
			ByteUtil.decode(new byte[]{}),
			ByteUtil.decode(new byte[]{}), ByteUtil.decode(new byte[]{}), ByteUtil.decode(new byte[]{}),
			ByteUtil.decode(new byte[]{}), ByteUtil.decode(new byte[]{}));

	/**
	 * Removes the first occurrence of the iterator's prefix, then parses the rest; on failure it
	 * returns DecimalNumber.MinValue, so callers can tell a bad value from a parsed zero.
	 */
	static DecimalNumber parseTypedValue(final ScanIterator iterator, final String value) {
		DecimalNumber newValue = null;
		final String text = removeSubstring(value, iterator.getPrefix());
		// The one-element array serves as the out parameter that tryParse fills.
		final DecimalNumber[] array = { newValue };
		final boolean b = DecimalNumber.tryParse(text, array);
		newValue = array[0];
		if (b) {
			return newValue;
		}
		return DecimalNumber.MinValue;
	}

	/**
	 * Same steps as parseTypedValue but for a double, and failure returns 0.0, which looks the
	 * same as a parsed zero.
	 */
	static double parseDoubleWithPrefix(final ScanIterator iterator, final String value) {
		double newValue = 0.0;
		final String text = removeSubstring(value, iterator.getPrefix());
		final double[] array = { newValue };
		final boolean b = DoubleUtil.tryParseDouble(text, array);
		newValue = array[0];
		if (b) {
			return newValue;
		}
		return 0.0;
	}

	/**
	 * Tests two markers in turn (comparison mode 4) and parses the integer before the first 'd' or
	 * the first 'h'; a failed parse or neither marker gives 0.
	 */
	static int parseCountValue(final String value) {
		int newValue = 0;
		if (StringHelper.indexOfComparisonAll(value, ByteUtil.decode(new byte[]{}), (short)4) != -1) {
			final String[] split = StringHelper.split(value, 'd');
			final int[] array = { newValue };
			final boolean b = IntParser.tryParseInt(split[0], array);
			newValue = array[0];
			if (b) {
				return newValue;
			}
			return 0;
		}
		else {
			if (StringHelper.indexOfComparisonAll(value, ByteUtil.decode(new byte[]{}), (short)4) != -1) {
				final String[] split2 = StringHelper.split(value, 'h');
				final int[] array2 = { newValue };
				final boolean b2 = IntParser.tryParseInt(split2[0], array2);
				newValue = array2[0];
				if (b2) {
					// Integer division truncates, so 20 gives 2 and 7 gives 0.
					return newValue / 8;
				}
				return 0;
			}
			else {
				return 0;
			}
		}
	}

	/**
	 * True when s equals the first keyword exactly, or when its upper-cased form equals either of
	 * the other two.
	 */
	static boolean matchesFlagKeyword(final String s) {
		return ByteUtil.decode(new byte[]{}).equals(s) || ByteUtil.decode(new byte[]{}).equals(StringHelper.toUpper(s)) || ByteUtil.decode(new byte[]{}).equals(StringHelper.toUpper(s));
	}

	/**
	 * Returns the converted boxed char, or null when CharClassifier rejects the text.
	 */
	static Object parseCharValue(final String value) {
		char newValue = '\0';
		final char[] array = { newValue };
		final boolean b = CharClassifier.tryParseChar(value, array);
		newValue = array[0];
		if (b) {
			return ArrayConverter.convert(Character.valueOf(newValue));
		}
		return null;
	}

	/**
	 * Table results 4 and 5 both give code 4, so 5 is never returned; unmatched keys give -1.
	 */
	static int lookupCode(final String key) {
		switch (ValueParser2.tokenTable.lookup(key)) {
		case 0: {
			return 0;
		}
		case 1: {
			return 1;
		}
		case 2: {
			return 2;
		}
		case 3: {
			return 3;
		}
		case 4: {
			return 4;
		}
		case 5: {
			return 4;
		}
		case 6: {
			return 6;
		}
		case 7: {
			return 7;
		}
		default: {
			return -1;
		}
		}
	}

	/**
	 * Four branches, chosen by whether the prefix and a '/' are present; the prefix is removed
	 * when found and only the part before the first '/' is parsed. With prefix "$", "$10/2"
	 * becomes "10/2", then "10", giving 10.
	 */
	static DecimalNumber parseRangeKind(final ScanIterator iterator, final String value) {
		DecimalNumber newValue = null;
		if (StringHelper.indexOfCurrent(value, iterator.getPrefix()) != -1 && StringHelper.indexOfChar(value, '/') != -1) {
			final String[] split = StringHelper.split(removeSubstring(value, iterator.getPrefix()), '/');
			final DecimalNumber[] array = { newValue };
			final boolean b = DecimalNumber.tryParse(split[0], array);
			newValue = array[0];
			if (b) {
				return newValue;
			}
			return DecimalNumber.MinValue;
		}
		else if (StringHelper.indexOfCurrent(value, iterator.getPrefix()) != -1 && StringHelper.indexOfChar(value, '/') == -1) {
			final String text = removeSubstring(value, iterator.getPrefix());
			final DecimalNumber[] array2 = { newValue };
			final boolean b2 = DecimalNumber.tryParse(text, array2);
			newValue = array2[0];
			if (b2) {
				return newValue;
			}
			return DecimalNumber.MinValue;
		}
		else if (StringHelper.indexOfChar(value, '/') != -1 && StringHelper.indexOfCurrent(value, iterator.getPrefix()) == -1) {
			final String[] split2 = StringHelper.split(value, '/');
			final DecimalNumber[] array3 = { newValue };
			// The ternary picks the parsed value or MinValue, the same outcome as the other
			// branches.
			final DecimalNumber copy = DecimalNumber.tryParse(split2[0], array3) ? array3[0] : DecimalNumber.MinValue;
			final DecimalNumber newValue2 = array3[0];
			return copy;
		}
		else {
			final DecimalNumber[] array4 = { newValue };
			final boolean b3 = DecimalNumber.tryParse(value, array4);
			newValue = array4[0];
			if (b3) {
				return newValue;
			}
			return DecimalNumber.MinValue;
		}
	}

	/**
	 * Returns 0.0 when the text is not a valid double; buildDuration and parseDuration depend on
	 * this fallback.
	 */
	static double parseDecimal(final String value) {
		final double[] array = { 0.0 };
		final boolean b = DoubleUtil.tryParseDouble(value, array);
		final double newValue = array[0];
		if (b) {
			return newValue;
		}
		return 0.0;
	}

	/**
	 * Same branch layout as parseRangeKind but for doubles, so "$10/2" with prefix "$" gives 10.0
	 * and any failure gives 0.0.
	 */
	static double parseDoubleRange(final ScanIterator iterator, final String value) {
		double newValue = 0.0;
		if (StringHelper.indexOfCurrent(value, iterator.getPrefix()) != -1 && StringHelper.indexOfChar(value, '/') != -1) {
			final String[] split = StringHelper.split(removeSubstring(value, iterator.getPrefix()), '/');
			final double[] array = { newValue };
			final boolean b = DoubleUtil.tryParseDouble(split[0], array);
			newValue = array[0];
			if (b) {
				return newValue;
			}
			return 0.0;
		}
		else if (StringHelper.indexOfCurrent(value, iterator.getPrefix()) != -1 && StringHelper.indexOfChar(value, '/') == -1) {
			final String text = removeSubstring(value, iterator.getPrefix());
			final double[] array2 = { newValue };
			final boolean b2 = DoubleUtil.tryParseDouble(text, array2);
			newValue = array2[0];
			if (b2) {
				return newValue;
			}
			return 0.0;
		}
		else if (StringHelper.indexOfChar(value, '/') != -1 && StringHelper.indexOfCurrent(value, iterator.getPrefix()) == -1) {
			final String[] split2 = StringHelper.split(value, '/');
			final double[] array3 = { newValue };
			final boolean b3 = DoubleUtil.tryParseDouble(split2[0], array3);
			newValue = array3[0];
			if (b3) {
				return newValue;
			}
			return 0.0;
		}
		else {
			final double[] array4 = { newValue };
			final boolean b4 = DoubleUtil.tryParseDouble(value, array4);
			newValue = array4[0];
			if (b4) {
				return newValue;
			}
			return 0.0;
		}
	}

	/**
	 * Shared integer fallback: text that fails to parse yields 0.
	 */
	static int parseIntOrZero(final String s) {
		final int[] array = { 0 };
		if (IntParser.tryParseInt(s, array)) {
			return array[0];
		}
		return 0;
	}

	/**
	 * Drops everything from the first '.', so "12.75" gives 12 by truncation; without the cut the
	 * whole text would fail to parse and give 0.
	 */
	static int parseIntBeforeDot(String s) {
		if (StringHelper.indexOfChar(s, '.') != -1) {
			final String[] split = StringHelper.split(s, '.');
			s = split[0];
		}
		return parseIntOrZero(s);
	}

	static BoolFlag toFlag(final String s) {
		return new BoolFlag(matchesFlagKeyword(s));
	}

	static String stripPrefixFor(final String s, final ScanIterator scanIterator) {
		return removeSubstring(s, scanIterator.getPrefix());
	}

	/**
	 * Splits the format on the iterator's left quote character and reads three pieces
	 * unconditionally, so the text must contain at least two such quotes. The first piece goes
	 * through extractAfterTag, and the width picks a template and an argument order.
	 */
	static String formatParts(String format, final ScanIterator iterator) {
		final String[] split = StringHelper.split(format, iterator.getLeftQuote());
		final String afterTag = extractAfterTag(split[0]);
		final String s = split[1];
		final String s2 = split[2];
		// Width 0 passes (third, tag, second), width 1 (third, second, tag), width 2 (tag, second,
		// third); any other width yields StringHelper.empty.
		switch (iterator.getWidth()) {
		case 0: {
			format = ByteUtil.decode(new byte[]{});
			final Object[] args = { s2, afterTag, s };
			format = StringHelper.format(format, args);
			break;
		}
		case 1: {
			format = ByteUtil.decode(new byte[]{});
			final Object[] args2 = { s2, s, afterTag };
			format = StringHelper.format(format, args2);
			break;
		}
		case 2: {
			format = ByteUtil.decode(new byte[]{});
			final Object[] args3 = { afterTag, s, s2 };
			format = StringHelper.format(format, args3);
			break;
		}
		default: {
			format = StringHelper.empty;
			break;
		}
		}
		return format;
	}

	/**
	 * Checks for 'h', then 'd', then 'm', and the first letter found wins, so text containing both
	 * 'h' and 'd' takes the 'h' branch; text with none of them is returned as is.
	 */
	static String formatDuration(final String text, final ScanIterator scanIterator) {
		if (StringHelper.indexOfChar(text, 'h') != -1) {
			final String[] split = StringHelper.split(text, 'h');
			return StringHelper.format(ByteUtil.decode(new byte[]{}), new Object[] { split[0] });
		}
		if (StringHelper.indexOfChar(text, 'd') != -1) {
			final String[] split2 = StringHelper.split(text, 'd');
			final int[] array = { 0 };
			// The parse result is ignored, so an unparsable count leaves 0 in the array and
			// formats as 0 hours.
			IntParser.tryParseInt(split2[0], array);
			final int value = array[0];
			// days are turned into hours of an eight-hour day
			return StringHelper.format(ByteUtil.decode(new byte[]{}), new Object[] { ArrayConverter.convert(Integer.valueOf(value * 8)) });
		}
		if (StringHelper.indexOfChar(text, 'm') != -1) {
			final String[] split3 = StringHelper.split(text, 'm');
			final DecimalNumber[] array2 = { null };
			DecimalNumber.tryParse(split3[0], array2);
			final DecimalNumber newValue = array2[0];
			// The number before 'm' is multiplied by 60 and rounded half to even, so "2.5m" yields
			// 150.
			return StringHelper.format(ByteUtil.decode(new byte[]{}), new Object[] { ArrayConverter.convert(MathHelper.roundHalfEven(DecimalNumber.multiply(newValue, ArrayConverter.convertScaled(Integer.valueOf(60), 9)).copy())) });
		}
		return text;
	}

	static String normalizeText(final String s, final ScanIterator scanIterator) {
		return s;
	}

	/**
	 * Reads the text as base 2, so "101" gives 5.
	 */
	static int parseBinary(final String value) {
		return Conversions.parseIntWithBase(value, 2);
	}

	/**
	 * Maps table results 8 to 11 onto 0 to 3; anything else gives -1.
	 */
	static int lookupSecondCode(final String key) {
		switch (ValueParser2.tokenTable.lookup(key)) {
		case 8: {
			return 0;
		}
		case 9: {
			return 1;
		}
		case 10: {
			return 2;
		}
		case 11: {
			return 3;
		}
		default: {
			return -1;
		}
		}
	}

	/**
	 * Swaps 0 with 1 and 2 with 3; unparsable text counts as 0 and so gives 1, and other numbers
	 * give -1.
	 */
	static int swapPairIndex(final String s) {
		switch (parseIntOrZero(s)) {
		case 0: {
			return 1;
		}
		case 1: {
			return 0;
		}
		case 2: {
			return 3;
		}
		case 3: {
			return 2;
		}
		default: {
			return -1;
		}
		}
	}

	/**
	 * Every width from 0 to 2 parses with an empty format array, the default culture and style 39;
	 * other widths, or a FormatException, yield a default DateValue.
	 */
	static DateValue parseDateTime(final ScanIterator iterator, final String value) {
		final String[] array = new String[0];
		final String[] array2 = new String[0];
		final String[] array3 = new String[0];
		DateValue value2;
		try {
			switch (iterator.getWidth()) {
			case 0: {
				value2 = DateValue.parseWithCulture(value, array, Culture.getDefault(), 39);
				break;
			}
			case 1: {
				value2 = DateValue.parseWithCulture(value, array2, Culture.getDefault(), 39);
				break;
			}
			case 2: {
				value2 = DateValue.parseWithCulture(value, array3, Culture.getDefault(), 39);
				break;
			}
			default: {
				value2 = new DateValue();
				break;
			}
			}
		}
		catch (FormatException ex) {
			value2 = new DateValue();
		}
		return value2;
	}

	/**
	 * n picks the divisor and unit code: 0 divides by the project's minutesPerDayKey field (unit
	 * 4), 1 by its minutesPerWeekKey field (unit 6), and 2 or 3 by 60 (unit 2). With n 2, "90"
	 * gives 1.5.
	 */
	static GraphicsCanvas buildDuration(final ProjectCanvasHolder projectCanvasHolder, final int n, final String s) {
		switch (n) {
		case 0: {
			// intValue() drops any fraction of the stored field before the division.
			return new GraphicsCanvas(projectCanvasHolder, parseDecimal(s) / projectCanvasHolder.getField(ContextKeys.minutesPerDayKey).intValue(), 4);
		}
		case 1: {
			return new GraphicsCanvas(projectCanvasHolder, parseDecimal(s) / projectCanvasHolder.getField(ContextKeys.minutesPerWeekKey).intValue(), 6);
		}
		case 2:
		case 3: {
			return new GraphicsCanvas(projectCanvasHolder, parseDecimal(s) / 60.0, 2);
		}
		default: {
			return new GraphicsCanvas();
		}
		}
	}

	/**
	 * The first of 'h', 'd' or 'm' found picks the unit code 2, 4 or 0 and the number before that
	 * letter; text without them is treated like 'h'. "3d" gives 3.0 with code 4.
	 */
	static GraphicsCanvas parseDuration(final ProjectCanvasHolder projectCanvasHolder, final String s) {
		if (StringHelper.indexOfChar(s, 'h') != -1) {
			final String[] split = StringHelper.split(s, 'h');
			return new GraphicsCanvas(projectCanvasHolder, parseDecimal(split[0]), 2);
		}
		if (StringHelper.indexOfChar(s, 'd') != -1) {
			final String[] split2 = StringHelper.split(s, 'd');
			return new GraphicsCanvas(projectCanvasHolder, parseDecimal(split2[0]), 4);
		}
		if (StringHelper.indexOfChar(s, 'm') != -1) {
			final String[] split3 = StringHelper.split(s, 'm');
			return new GraphicsCanvas(projectCanvasHolder, parseDecimal(split3[0]), 0);
		}
		return new GraphicsCanvas(projectCanvasHolder, parseDecimal(s), 2);
	}

	/**
	 * A quote toggles n, and the separator splits only while n is nonzero, so ',' applied to
	 * a,"b,c",d gives a, "b,c" and d, with the quotes kept in the piece.
	 */
	static ObjectList<String> splitOutsideQuotes(final String s, final char c) {
		if (!StringHelper.isNullOrEmpty(s)) {
			final TextBuilder textBuilder = new TextBuilder();
			final ObjectList<String> list = new ObjectList<String>();
			// separators between double quotes are kept as text
			int n = 1;
			for (int i = 0; i < s.length(); ++i) {
				if (s.charAt(i) == '\"') {
					n = ((n == 0) ? 1 : 0);
				}
				if (s.charAt(i) == c && n != 0) {
					list.append(textBuilder.toString());
					// Clears the builder so the next piece starts empty.
					textBuilder.remove(0, textBuilder.getLength());
				}
				else {
					textBuilder.appendChar(s.charAt(i));
				}
			}
			// The last piece is always appended, so a trailing separator adds an empty final item;
			// null or empty input returns an empty list.
			list.append(textBuilder.toString());
			return list;
		}
		return new ObjectList<String>();
	}

	/**
	 * Only 1 maps to false; every other value, including 0, maps to true.
	 */
	static BoolFlag intToFlag(final int n) {
		if (n == 1) {
			return new BoolFlag(false);
		}
		return new BoolFlag(true);
	}

	/**
	 * Builds a time on day 1/1/1 from hour and minute pieces split on the iterator's decimal
	 * separator. A second piece longer than two characters must contain a space, since the word
	 * after it is read as the suffix. With separator ':' and suffix "PM", "3:15 pm" gives 15:15.
	 */
	static DateValue parseDateParts(final ScanIterator iterator, final String value) {
		String empty = StringHelper.empty;
		String empty2 = StringHelper.empty;
		String empty3 = StringHelper.empty;
		final String[] split = StringHelper.split(value, iterator.getDecimalSeparator());
		// Only exactly two pieces fill the hour and minute; any other count leaves all three at
		// StringHelper.empty.
		if (split.length == 2) {
			empty2 = split[0];
			if (split[1].length() > 2) {
				empty = StringHelper.split(split[1], ' ')[0];
				empty3 = StringHelper.split(split[1], ' ')[1];
			}
			else {
				empty = split[1];
			}
		}
		final int intOrZero = parseIntOrZero(empty);
		final int intOrZero2 = parseIntOrZero(empty2);
		DateValue dateValue;
		// Both suffix rules apply only when the iterator's flags are 0, and the comparison ignores
		// case on both sides.
		if (iterator.getFlags() == 0 && StringHelper.equalsOrdinal(StringHelper.toLower(iterator.getSuffix()), StringHelper.toLower(empty3))) {
			// Hour 12 stays 12 under the suffix rule, while every other hour gains 12.
			if (intOrZero2 == 12) {
				dateValue = new DateValue(1, 1, 1, 12, intOrZero, 0);
			}
			else {
				dateValue = new DateValue(1, 1, 1, intOrZero2 + 12, intOrZero, 0);
			}
		}
		else if (iterator.getFlags() == 0 && StringHelper.equalsOrdinal(StringHelper.toLower(iterator.getName()), StringHelper.toLower(empty3))) {
			// Under the name rule, hour 12 becomes 0 and every other hour is kept.
			if (intOrZero2 == 12) {
				dateValue = new DateValue(1, 1, 1, 0, intOrZero, 0);
			}
			else {
				dateValue = new DateValue(1, 1, 1, intOrZero2, intOrZero, 0);
			}
		}
		else {
			dateValue = new DateValue(1, 1, 1, intOrZero2, intOrZero, 0);
		}
		return dateValue;
	}

	/**
	 * Doubles an index from 0 to 3 (0, 2, 4, 6); unparsable text counts as 0, and other numbers
	 * give -1.
	 */
	static int mapIndexToOffset(final String s) {
		switch (parseIntOrZero(s)) {
		case 0: {
			return 0;
		}
		case 1: {
			return 2;
		}
		case 2: {
			return 4;
		}
		case 3: {
			return 6;
		}
		default: {
			return -1;
		}
		}
	}

	/**
	 * Parses the integer before the first '%', so "45%" gives 45 and "12.5%" fails and gives 0.
	 */
	static int parsePercentPrefix(final String text) {
		return parseIntOrZero(StringHelper.split(text, '%')[0]);
	}

	static String normalizeInput(final String s, final ScanIterator scanIterator) {
		return s;
	}

	/**
	 * Removes only the first occurrence, so removing "-" from "a-b-c" gives "ab-c"; text without s
	 * comes back as given.
	 */
	static String removeSubstring(String text, final String s) {
		if (StringHelper.indexOfCurrent(text, s) != -1) {
			text = StringHelper.removeRange(text, StringHelper.indexOfCurrent(text, s), s.length());
		}
		return text;
	}

	/**
	 * If any of the five capital letters appears anywhere, the second space-separated word is
	 * returned, such as "5" from "Mon 5"; such text must contain a space. Otherwise the whole
	 * string is returned.
	 */
	static String extractAfterTag(final String s) {
		final char[] array = { 'S', 'M', 'T', 'W', 'F' };
		if (StringHelper.indexOfChar(s, array[0]) != -1) {
			return StringHelper.split(s, ' ')[1];
		}
		if (StringHelper.indexOfChar(s, array[1]) != -1) {
			return StringHelper.split(s, ' ')[1];
		}
		if (StringHelper.indexOfChar(s, array[2]) != -1) {
			return StringHelper.split(s, ' ')[1];
		}
		if (StringHelper.indexOfChar(s, array[3]) != -1) {
			return StringHelper.split(s, ' ')[1];
		}
		if (StringHelper.indexOfChar(s, array[4]) != -1) {
			return StringHelper.split(s, ' ')[1];
		}
		return s;
	}

	/**
	 * Updates the first dependency entry whose field name equals s, or appends a new entry when
	 * none matches, so repeated calls do not add duplicates.
	 */
	static void ensureField(final ProjectTask projectTask, final String s, final String s2) {
		if (findAndSetValue(projectTask.getDependencies(), s, s2) == null) {
			projectTask.getDependencies().addItem(createNamedValue(s, s2));
		}
	}

	/**
	 * Same update-or-append rule as the task overload, applied to the resource's schedule list.
	 */
	static void ensureField(final Resource resource, final String s, final String s2) {
		if (findAndSetValue(resource.getSchedule(), s, s2) == null) {
			resource.getSchedule().addItem(createNamedValue(s, s2));
		}
	}

	static String passThroughText(final String s, final ScanIterator scanIterator) {
		return s;
	}

	/**
	 * Each new entry gets its own Cell carrying the field name.
	 */
	private static CellEntry createNamedValue(final String fieldName, final String value) {
		final CellEntry cellEntry = new CellEntry();
		final Cell record = new Cell();
		record.setFieldName(fieldName);
		cellEntry.setRecord(record);
		cellEntry.setValue(value);
		return cellEntry;
	}

	/**
	 * Field names are compared ordinally and case-sensitively, and the loop stops at the first
	 * match, so later entries with the same name keep their value; it returns null when nothing
	 * matches.
	 */
	private static CellEntry findAndSetValue(final RecordList list, final String s, final String value) {
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			final CellEntry cellEntry = (CellEntry) iterator.next();
			if (StringHelper.equalsOrdinal(cellEntry.getRecord().getFieldName(), s)) {
				cellEntry.setValue(value);
				return cellEntry;
			}
		}
		return null;
	}
}
