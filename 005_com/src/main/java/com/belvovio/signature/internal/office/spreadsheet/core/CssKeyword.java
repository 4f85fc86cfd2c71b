/*
 * Turns cell values into display text by reading spreadsheet-style number and date format strings.
 * formatObject is the entry point: it picks a path by the value's runtime type, sending doubles
 * and ints through formatNumber, formatNumberSection and formatNumberPattern, and dates through
 * formatDateSection and formatDateText. A number pattern is first rewritten by convertDateFormat.
 * If it matches dateTokens, the number is treated as a serial date via toDateInfo; otherwise it is
 * rendered by formatScaledNumber and formatFraction, with bracketed conditions and "[$...]"
 * currency tags handled along the way. All formatting state travels in arguments, the two static
 * fields are only read, and the instance members only create and compare instances.
 */
package com.belvovio.signature.internal.office.spreadsheet.core;

import com.belvovio.signature.internal.office.spreadsheet.core.impl.types.ArrayEnumeratorBase;
import com.belvovio.signature.internal.office.spreadsheet.core.impl.types.NameTable;
import com.belvovio.signature.internal.office.spreadsheet.core.impl.types.TypeHelper;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.office.spreadsheet.core.impl.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.regex.GroupCollection;
import com.belvovio.signature.internal.office.spreadsheet.core.impl.regex.Regex;
import com.belvovio.signature.internal.c.a.s.i.regex.RegexMatch;
import com.belvovio.signature.internal.office.spreadsheet.core.impl.context.CultureContext;
import com.belvovio.signature.internal.office.spreadsheet.core.ms.System.CharClass;
import com.belvovio.signature.internal.office.spreadsheet.core.ms.System.Convert;
import com.belvovio.signature.internal.office.spreadsheet.core.ms.System.DateTime;
import com.belvovio.signature.internal.office.spreadsheet.core.ms.System.Decimal;
import com.belvovio.signature.internal.office.spreadsheet.core.ms.System.Disposable;
import com.belvovio.signature.internal.office.spreadsheet.core.ms.System.DoubleUtil;
import com.belvovio.signature.internal.office.spreadsheet.core.ms.System.Int32Helper;
import com.belvovio.signature.internal.office.spreadsheet.core.ms.System.MathUtils;
import com.belvovio.signature.internal.office.spreadsheet.core.ms.System.ObjectHelper;
import com.belvovio.signature.internal.office.spreadsheet.core.ms.System.StringUtils;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.text.collation.DateTimeFormatInfo;

import java.util.Iterator;

/**
 Formats values using spreadsheet number and date format strings.
*/
class CssKeyword extends ArrayEnumeratorBase
{
	// Date-time tokens that mark a number format as a date format.
	static final String dateTokens = StringUtils.concatAll(
			"MMM|DD|YYYY|M/|/M|D/|D\\\\|/D|Y/|/Y|-M|M-|-D|D-|-Y|Y-|MM|M/D|D/M|",
			"M-D|D-M|^D$|\\[H\\]|H:MM|MM:SS|",
			"\u0414\u043a|\u0424\u0412|\u0418\u0425|\u041a\u00b1|\u00b7\u0426|\u0413\u043b");

	// Comparison operators; the index selects the comparison.
	private static final NameTable comparisonOperators = new NameTable("=", "<", ">", "<=", ">=", "<>");

	/**
	 * Holds no fields; all formatting is done by the static methods, and instances exist only for
	 * copy, clone and equals.
	 */
	public CssKeyword()
	{
	}

	/**
	 Formats object into string containing both value and format.
	 If format is not specified, General format is used.
	
	 @param value Date/time or numeric value.
	 @param format Format string.
	 @param full Returns full date format.
	
	 @return String representation of object.
	*/
	static String formatObject(Object value, String format, boolean full)
	{
		if (value == null)
		{
			return null;
		}

		// Booleans render as uppercase TRUE or FALSE and strings come back unchanged whatever the
		// format, so the format only affects numbers and dates.
		if (TypeHelper.isInstance(value, Boolean.class))
		{
			return TypeHelper.cast(value, boolean.class).booleanValue() ? "TRUE" : "FALSE";
		}

		if (TypeHelper.isInstance(value, String.class))
		{
			return (String) value;
		}

		// Any RuntimeException from the number or date formatters is swallowed and the value's
		// toString() is returned instead, so a malformed format never reaches the caller as an
		// error.
		try
		{
			if (TypeHelper.isInstance(value, Double.class))
			{
				return formatNumber(format, TypeHelper.cast(value, double.class).doubleValue());
			}
			else if (TypeHelper.isInstance(value, Integer.class))
			{
				// An Integer is widened to double and follows the same path as a Double.
				return formatNumber(format, ((Integer) value).intValue());
			}
			else if (TypeHelper.isInstance(value, DateTime.class))
			{
				// The full flag is passed only on the date path; number formatting does not take
				// it.
				return formatDateSection(format, TypeHelper.cast(value, DateTime.class).unwrap(), full);
			}
			else
			{
				return  value.toString();
			}
		}
		catch (RuntimeException excep)
		{
			ArrayHelper.ignoreException(excep);
		}

		return value.toString();
	}

	/** 
	 Converts date format pattern to .NET format.
	 
	 @param format Date format.
	 @return Date format suitable for .NET
	*/
	private static String normalizeDateTokens(String format)
	{
		// Walks the pattern once, one character at a time; the 'm' case advances i itself and uses
		// continue, so the shared i++ at the bottom is skipped for that case.
		int length = format.length();
		ManagedStringBuilder sb = new ManagedStringBuilder(length);
		int i = 0;

		while (i < length)
		{
			switch (format.charAt(i))
			{
				// A run of lowercase m becomes minutes when the character before the run or right
				// after it is h, s or ':', and months otherwise: "h:mm" gives "H:mm" and "mm/dd"
				// gives "MM/dd". The neighbour checks read the source string, so an 'h' already
				// written out as 'H' still counts.
				case'm':
					int j = i + 1;

					while (j < length && format.charAt(j) == 'm')
					{
						j++;
					}

					sb.appendRepeatedChar((((i > 0 && isTimeChar(format.charAt(i - 1))) || 
							(j < length && isTimeChar(format.charAt(j)))) ? 'm' : 'M'), (j - i));
					i = j;
					continue;
				// An underscore and the character after it are both dropped (the extra i++ plus
				// the loop's own); an underscore at the very end drops only itself.
				case'_':
					if (i != length - 1)
					{
						i++;
					}

					break;
				case'*':
					break;
				
				// Every h becomes H here.
				case'h':
					sb.appendChar('H');
					break;
				
				default:
					sb.appendChar(format.charAt(i));
					break;
			}

			i++;
		}

		// "General" yields an empty pattern
		if(StringUtils.equalsNullSafe(sb.toString(), "General"))
		{
			return "";
		}

		return sb.toString();
	}

	/**
	 * These are the characters that make an adjacent m-run mean minutes; both normalizeDateTokens
	 * and convertDateFormat rely on it.
	 */
	private static boolean isTimeChar(char ch)
	{
		return (ch == 'h' || ch == 's' || ch == ':');
	}

	private static String formatDateSection(String format, DateTime value, boolean full)
	{
		// Dates use only the first ';'-separated section; a format with no ';' is passed through
		// whole.
		String[] tokens = StringUtils.split(format, ';');

		if (tokens.length == 1)
		{
			return formatDateText(format, value.unwrap(), full);
		}
		else
		{
			return formatDateText(tokens[0], value.unwrap(), full);
		}
	}

	/** 
	 Formats date value according to given format string.
	 
	 @param format Date format.
	 @param value Date/time value.
	 @param full Returns full format.
	 @return Formatted date.
	*/
	private static String formatDateText(String format, DateTime value, boolean full)
	{
		// A null or empty format falls back to the DateTime's own rendering: the default culture's
		// format info when full is set, plain toString() otherwise.
		if (format == null || "".equals(format))
		{
			return full ? value.formatDefault(DateTimeFormatInfo.getDefaultInstance()) : value.toString();
		}

		String netFormat = normalizeDateTokens(format);
		// normalizeDateTokens has already turned "[hh]" into "[HH]"; unwrapping it here keeps the
		// elapsed-hours token from being removed as a bracket section below.
		netFormat = StringUtils.replaceString(netFormat, "[HH]", "HH");
		int startTimeFormat = StringUtils.indexOfString(netFormat, "[");

		// With no bracket the whole converted pattern is used, through the default culture's
		// format info when full is true.
		if (startTimeFormat == -1)
		{
			// Check if we need to use localed format
			if (full)
			{
				return value.format(netFormat, DateTimeFormatInfo.getDefaultInstance());
			}

			return value.formatPattern(netFormat);
		}

		int endTimeFormat = StringUtils.indexOfString(netFormat, "]");
		// An unclosed bracket cannot be cut out, so the value's toString() is returned.
		if (endTimeFormat == -1)
		{
			return value.toString();
		}

		// Removes the first [...] section together with both brackets, so "[ab]dd/mm", normalized
		// to "[ab]dd/MM", becomes "dd/MM"; any later bracket stays in the pattern.
		String elapsedTimeFormat = StringUtils.removeRange(netFormat, startTimeFormat, (endTimeFormat - startTimeFormat) + 1);
		String values = null;
		if (full)
		{
			values = value.format(elapsedTimeFormat, DateTimeFormatInfo.getDefaultInstance());
		}
		else
		{
			values = value.formatPattern(elapsedTimeFormat);
			// A five-M pattern outside full mode keeps only the first character of the formatted
			// text.
			if ("MMMMM".equals(elapsedTimeFormat))
			{
				values = StringUtils.substring(values, 0, 1);
			}
		}

		return values;
	}

	private static String formatNumber(String format, double value)
	{
		// Null, empty and "General" formats use the general numeric rendering.
		if (format == null || "".equals(format) || "General".equals(format))
		{
			return DoubleUtil.toStringGeneral(value);
		}

		// A format that begins with "General" and carries more text: backslashes are cleared, and
		// everything after the first seven characters (the length of "General") is appended to the
		// general rendering, so `General\ kg` gives the general digits followed by " kg".
		if (StringUtils.startsWith(format, "General"))
		{
			String format_0 = StringUtils.replaceString(format, "\\", null);
			return StringUtils.concatAll(DoubleUtil.toStringGeneral(value),
					StringUtils.substringFrom(format_0, 7));
		}

		return formatNumberSection(format, value, false);
	}

	private static String formatNumberSection(String format, double value, boolean satisfied)
	{
		// A single section is formatted directly with the original value, sign included.
		String[] formatSection = StringUtils.split(format, ';');
		if (formatSection.length == 1)
		{
			return formatNumberPattern(format, value, false);
		}

		// A leading bracket may hold a condition such as "[>=100]". A '<' followed by '=' or '>'
		// gives "<=" or "<>", a '>' followed by '=' gives ">=", otherwise the one-character
		// operator is used; any other character leaves operator null and falls through to
		// sign-based selection.
		if (format.length() > 2 && format.charAt(0) == '[')
		{
			String operator = null;
			switch (format.charAt(1))
			{
				case'<':
					switch (format.charAt(2))
					{
						case'=':
							operator = "<=";
							break;
						case'>':
							operator = "<>";
							break;
						default:
							operator = "<";
							break;
					}
					break;
				case'=':
					operator = "=";
					break;
				case'>':
					if (format.charAt(2) == '=')
					{
						operator = ">=";
					}
					else
					{
						operator = ">";
					}
					break;
			}

			if (operator != null)
			{
				// The threshold is the text between the operator and the first ']': for
				// "[>=100]0.0;0" the operator ">=" has length 2, so the substring starts at index
				// 3 with length 6 - 3 = 3, giving "100".
				int endOfParams = StringUtils.indexOfChar(format, ']');
				String param = StringUtils.substring(format, operator.length() + 1,
						endOfParams - (operator.length() + 1));

				// Only thresholds accepted by isNumericFormat are parsed, with the invariant
				// culture. A true comparison picks section 0 and a false one picks section 1;
				// section 0 still begins with its condition bracket, which formatNumberPattern
				// later cuts out as a non-currency bracket.
				if (isNumericFormat(param))
				{
					try
					{
						if (compareWithOperator(value, Convert.toDoubleFromString(param, Culture.getInvariantCulture()), operator))
						{
							return formatNumberPattern(formatSection[0], value, false);
						}
						else
						{
							return formatNumberPattern(formatSection[1], value, false);
						}
					}
					catch (RuntimeException excep)
					{
						// A parse or comparison failure is ignored, and selection falls back to
						// the sign of the value.
						ArrayHelper.ignoreException(excep);
					}
				}
			}
		}

		// Sign-based selection: positives use section 0, and negatives use section 1 with the sign
		// removed, so "0;(0)" renders -5 from "(0)" with 5. Zero uses section 2 when there are at
		// least three sections, else section 0.
		if (value > 0)
		{
			return formatNumberPattern(formatSection[0], value, false);
		}
		else if (value < 0)
		{
			return formatNumberPattern(formatSection[1], MathUtils.abs(value), false);
		}
		else
		{
			if (formatSection.length < 3)
			{
				return formatNumberPattern(formatSection[0], value, false);
			}
			else
			{
				return formatNumberPattern(formatSection[2], value, false);
			}
		}
	}

	private static String formatNumberPattern(String format, double value, boolean satisfied)
	{
		// An empty section produces empty text rather than the number.
		if (format == null || "".equals(format))
		{
			return "";
		}

		// Formats made only of '?' are rendered with "0". A pattern with question marks on either
		// side of one '/' is handed to the number formatter unchanged; group 1 takes part only for
		// the first alternative.
		RegexMatch match_0 = Regex.matchPattern(format,"(^\\?+$)|(^\\?+/\\?+$)");
		if (match_0.isFound())
		{
			if (match_0.getGroups().getGroup(1).isParticipating())
			{
				return DoubleUtil.toStringWithFormat(value,"0");
			}

			return DoubleUtil.toStringWithFormat(value,format);
		}

		String format_0 = format;
		// Removes every "_(" pair, then rewrites the rest with convertDateFormat under cultureID
		// 1, which also turns apostrophes into the "\"'" sequence tested further down.
		format_0 = StringUtils.replaceString(format_0, "_(", null);
		format_0 = convertDateFormat(format_0, 1);
		int startOfSections = StringUtils.indexOfString(format_0, "[");
		if (startOfSections == -1)
		{
			// For a zero value every '?' is removed before any further test.
			if (value == 0)
			{
				format_0 = StringUtils.replaceString(format_0, "?", null);
			}

			// Date detection runs on the format with quoted literals stripped, so text inside
			// quotes cannot match dateTokens. On a match the number is read as a serial date
			// through toDateInfo and formatted with the converted pattern.
			if (Regex.isMatch(stripQuotedText(format_0), dateTokens, 66))
			{
				DateTime dateInfo = toDateInfo(value, false);

				return dateInfo.unwrap().formatPattern(format_0);
			}
			else
			{
				// GENERAL in any letter case, or the "@" placeholder, gives the general rendering.
				if ("GENERAL".equals(StringUtils.toUpper(format_0)) || "@".equals(format_0))
				{
					return DoubleUtil.toStringGeneral(value);
				}
			}

			// copy pattern in single brackets without changes
			if (StringUtils.indexOfString(format_0, "\"'") != -1)
			{
				return DoubleUtil.toStringWithFormat(value, format_0);
			}

			// Double-quoted literals are copied verbatim, and each unquoted stretch before a quote
			// goes through formatScaledNumber; for `0.0" kg"` the stretch "0.0" is formatted and "
			// kg" appended.
			if (StringUtils.indexOfString(format_0, "\"") != -1)
			{
				ManagedStringBuilder formatBuilder = new ManagedStringBuilder();
				int st = 0;
				for (int i = 0; i < format_0.length(); i++)
				{
					if (format_0.charAt(i) == '\"')
					{
						if (st < i)
						{
							formatBuilder.appendString(formatScaledNumber(StringUtils.substring(format_0, st, i - st), value));
						}

						// The inner loop moves the shared index i past the literal, and st then
						// points just after the closing quote.
						for (i = i + 1; i < format_0.length(); i++)
						{
							if (format_0.charAt(i) == '\"')
							{
								st = i + 1;
								break;
							}

							formatBuilder.appendChar(format_0.charAt(i));
						}
					}
				}

				// Only the unquoted tail after the last literal gets sign handling. For a negative
				// value '-' is inserted at the very start of the builder, before any literal text,
				// and the tail is formatted with the absolute value, so `"Total "0` renders -3 as
				// "-Total " followed by the formatted 3.
				if (st < format_0.length())
				{
					if (value < 0)
					{
						formatBuilder.insertChar(0, '-');
						formatBuilder.appendString(formatScaledNumber(StringUtils.substringFrom(format_0, st),
								-value));
					}
					else
					{
						formatBuilder.appendString(formatScaledNumber(StringUtils.substringFrom(format_0, st),
								value));
					}
				}

				return formatBuilder.toString();
			}

			// Formats without quotes go straight to scaling and fraction handling.
			return formatScaledNumber(format_0, value);
		}
		else
		{
			int endOfSections = StringUtils.indexOfString(format_0, "]");
			// A '[' with no ']' abandons the pattern for the general rendering.
			if (endOfSections == -1)
			{
				return DoubleUtil.toStringGeneral(value);
			}

			// A bracket opening with '$' is a currency tag. Three layouts are handled: the tag at
			// the start, the whole format in parentheses, and the tag elsewhere.
			if (format_0.charAt(startOfSections + 1) == '$')
			{
				if (startOfSections == 0)
				{
					// The symbol is the text between "[$" and ']', cut at its first '-':
					// "[$R-1]0.00" gives the symbol "R" and the number format "0.00".
					String currencySymbol = StringUtils.substring(format_0, 2, endOfSections - 2);
					int startOfCurrencySymbol = StringUtils.indexOfString(currencySymbol, "-");
					if (startOfCurrencySymbol != -1)
					{
						currencySymbol = StringUtils.substring(currencySymbol, 0, startOfCurrencySymbol);
					}

					String elapsedTimeFormat = StringUtils.substringFrom(format_0, endOfSections + 1);
					// A "general" remainder in any letter case returns the general rendering
					// without the symbol.
					if ("general".equals(StringUtils.toLower(elapsedTimeFormat)))
					{
						return DoubleUtil.toStringGeneral(value);
					}

					elapsedTimeFormat = convertDateFormat(elapsedTimeFormat, 0);
					elapsedTimeFormat = StringUtils.replaceString(elapsedTimeFormat, "?", "");
					// countThousandsSeparators returns 1000 for each trailing group separator, so
					// "0,," divides the value by 1,000,000 before formatting; a result of 1 leaves
					// the value as it is.
					int cnt = countThousandsSeparators(elapsedTimeFormat, ',');
					if (cnt > 1)
					{
						value /= cnt;
					}

					String retval_0 = DoubleUtil.toStringWithFormat(value,elapsedTimeFormat);
					return StringUtils.concatAll(currencySymbol, retval_0);
				}
				else if (format_0.charAt(0) == '(' && format_0.charAt(format_0.length() - 1) == ')')
				{
					// The regex captures the tag, the spaces after it, and the number part up to
					// the closing ')'.
					Regex accountRegex = new Regex("([[]\\$\\S*-\\S*[]])([ ]*)(\\S+)\\)", 66);
					GroupCollection groups = accountRegex.match(format_0).getGroups();
					// With a single group the format minus its outer parentheses is formatted, and
					// the parentheses are put back around the result.
					if (groups.getGroupCount() == 1)
					{
						return StringUtils.concatAll("(", DoubleUtil.toStringWithFormat(value,
								StringUtils.substring(format_0, 1, (format_0.length() - 2))), ")");
					}

					String retval_0 = "";
					// Group 1 contributes its symbol only when that symbol is one character long
					// (a '-' at index 3), space-only groups are copied, and other groups are
					// formatted: "([$R-1] 0.00)" becomes "(", "R", " ", the formatted number and
					// ")".
					for (int i = 1; i < groups.getGroupCount(); i++)
					{
						String val = groups.getGroup(i).getValue();
						if (i == 1 && val.charAt(1) == '$')
						{
							if (val.length() > 3 && val.charAt(3) == '-')
							{
								retval_0 = StringUtils.concatChar(retval_0, val.charAt(2));
							}
						}
						else if ("".equals(StringUtils.replaceString(val, " ", null)))
						{
							retval_0 = StringUtils.concat(retval_0, val);
						}
						else
						{
							retval_0 = StringUtils.concat(retval_0, DoubleUtil.toStringWithFormat(value,val));
						}
					}

					return StringUtils.concatAll("(", retval_0, ")");
				}
				else
				{
					// Otherwise every "[$...-...]" tag is replaced by its symbol (the characters
					// after "[$" up to the first '-'), the text between tags is kept, and the
					// joined result is used as one format string.
					ManagedStringBuilder accountFormat = new ManagedStringBuilder();
					int st = 0;

					Iterator iterator = Regex.matchAll(format_0, "[[]\\$\\S*-\\S*[]]", 66).iterator();
					try
					{
						while (iterator.hasNext())
						{
							RegexMatch match = (RegexMatch) iterator.next();
							if (match.isFound())
							{
								startOfSections = match.getIndex();
								int idx = startOfSections;
								int len = match.getLength();
								accountFormat.appendString(StringUtils.substring(format_0, st, idx));
								for (int i = idx + 2; i < idx + len; i++)
								{
									if (format_0.charAt(i) != '-')
									{
										accountFormat.appendChar(format_0.charAt(i));
									}
									else
									{
										break;
									}
								}

								st = idx + len;
							}
						}
					}
					finally
					{
						if (TypeHelper.implementsType(iterator, Disposable.class))
						{
							((Disposable) iterator).dispose();
						}
					}

					// After the last tag, a leading '*' is skipped unless it is the final
					// character, and a trailing "_-" is left out of the tail.
					if (st != 0)
					{
						if (st < format_0.length() - 1 && format_0.charAt(st) == '*')
						{
							st += 1;
						}

						int iii = format_0.length() - st;
						if (StringUtils.endsWith(format_0, "_-"))
						{
							iii -= 2;
						}

						accountFormat.appendString(StringUtils.substring(format_0, st, iii));
					}

					// When no tag matched, the text before the bracket is the number format and
					// the bracket contents after "[$" are appended: "0.00[$R]" gives the formatted
					// number followed by "R".
					if (accountFormat.getLength() == 0)
					{
						return StringUtils.concatAll(DoubleUtil.toStringWithFormat(value,
								StringUtils.substring(format_0, 0, startOfSections)), StringUtils.substring(format_0,
								startOfSections + 2, endOfSections - startOfSections - 2));
					}

					String formatString = accountFormat.toString();
					return DoubleUtil.toStringWithFormat(value,formatString);
				}
			}
			else
			{
				// A bracket that does not open with '$', such as a colour or a condition like
				// "[>=100]", is cut out and the rest trimmed; the search for a currency tag is
				// then repeated once on the result.
				String format_1 = StringUtils.trim(StringUtils.removeRange(format_0, startOfSections,
					(endOfSections - startOfSections) + 1));
				startOfSections = StringUtils.indexOfString(format_1, "[");
				endOfSections = StringUtils.indexOfString(format_1, "]");

				if (startOfSections != -1 && format_1.charAt(startOfSections + 1) == '$')
				{
					if (startOfSections == 0)
					{
						// Currency symbol followed by the number format
						String currencySymbol = StringUtils.substring(format_1, 2, endOfSections - 2);
						int startOfCurrencySymbol = StringUtils.indexOfString(currencySymbol, "-");
						if (startOfCurrencySymbol != -1)
						{
							currencySymbol = StringUtils.substring(currencySymbol, 0, startOfCurrencySymbol);
						}

						String elapsedTimeFormat = StringUtils.substringFrom(format_1, endOfSections + 1);
						// A '*' right after the tag is removed and the rest trimmed, and a
						// trailing '_' is dropped.
						if (elapsedTimeFormat.charAt(0) == '*')
						{
							elapsedTimeFormat = StringUtils.trim(StringUtils.substringFrom(elapsedTimeFormat, 1));
						}

						if (StringUtils.endsWith(elapsedTimeFormat, "_"))
						{
							elapsedTimeFormat = StringUtils.substring(elapsedTimeFormat, 0, (elapsedTimeFormat.length() - 1));
						}

						// A remainder that compares equal to "M" makes the value a serial date and
						// returns its month rather than a number.
						if (StringUtils.compareCurrent("M", elapsedTimeFormat, true) == 0)
						{
							DateTime dateInfo = toDateInfo(value, false);
							int month = dateInfo.getMonth();
							// With "[DBNum1]" at the start of the original format, each month from
							// 1 to 12 maps to a fixed string in the table below; otherwise, or for
							// any other month value, the month number is returned as digits.
							if (StringUtils.startsWith(format, "[DBNum1]"))
							{
								switch (month)
								{
									case 1:
										return "\u0422\u00bb";
									case 2:
										return "\u00b6\u044e";
									case 3:
										return "\u0418\u044d";
									case 4:
										return "\u041b\u0414";
									case 5:
										return "\u041e\u0435";
									case 6:
										return "\u0411\u0449";
									case 7:
										return "\u0416\u042f";
									case 8:
										return "\u00b0\u041b";
									case 9:
										return "\u0455\u0415";
									case 10:
										return "\u041a\u00ae";
									case 11:
										return "\u041a\u00ae\u0422\u00bb";
									case 12:
										return "\u041a\u00ae\u00b6\u044e";
								}
							}

							return Int32Helper.intToString(month);
						}
						else
						{
							String formatString = DoubleUtil.toStringWithFormat(value,elapsedTimeFormat);
							// A trailing "_)" in the output is cut off before the symbol is
							// prefixed.
							if (StringUtils.endsWith(formatString, "_)"))
							{
								formatString = StringUtils.substring(formatString, 0, (formatString.length() - 2));
							}

							return StringUtils.concatAll(currencySymbol, formatString);
						}
					}
					else if (format_1.charAt(0) == '(' && format_1.charAt(format_1.length() - 1) == ')')
					{
						Regex accountRegex = new Regex("([[]\\$\\S*-\\S*[]])([ ]*)(\\S+)\\)", 66);
						GroupCollection groups = accountRegex.match(format_1).getGroups();
						if (groups.getGroupCount() == 1)
						{
							return StringUtils.concatAll("(", DoubleUtil.toStringWithFormat(value,
									StringUtils.substring(format_1, 1, (format_1.length() - 2))), ")");
						}

						String retval_0 = "";
						// In this layout a captured token containing '$' contributes "$" when it
						// has length 3 or a '-' at index 2, as in "[$-1]", and otherwise its
						// character at index 2. Space-only groups are copied and the number part
						// is formatted.
						for (int i = 1; i < groups.getGroupCount(); i++)
						{
							String val = groups.getGroup(i).getValue();
							if (StringUtils.indexOfString(val, "$") != -1)
							{
								if ((val.length() == 3 || val.charAt(2) == '-'))
								{
									retval_0 = StringUtils.concat(retval_0, "$");
									continue;
								}

								retval_0 = StringUtils.concatChar(retval_0, val.charAt(2));
							}
							else
							{
								if ("".equals(StringUtils.replaceString(val, " ", null)))
								{
									retval_0 = StringUtils.concat(retval_0, val);
								}
								else
								{
									retval_0 = StringUtils.concat(retval_0, DoubleUtil.toStringWithFormat(value,val));
								}
							}
						}

						return StringUtils.concatAll("(", retval_0, ")");
					}
					else
					{
						// The tag is not at the start: the text before it is the number format and
						// the tag contents after "[$" are appended, so "[Red]0[$kg]" becomes the
						// formatted "0" followed by "kg".
						String formatString = StringUtils.concatAll(DoubleUtil.toStringWithFormat(value,
								StringUtils.substring(format_1, 0, startOfSections)),
								StringUtils.substring(format_1, startOfSections + 2, endOfSections - startOfSections -
								2));
						return formatString;
					}
				}
				else
				{
					// No currency tag remains: the value is divided by the trailing-separator
					// divisor when that exceeds 1, and the rest is formatted, so "[Red]0.00" is
					// rendered with "0.00".
					int cnt = countThousandsSeparators(format_1, ',');
					if (cnt > 1)
					{
						value /= cnt;
					}

					return DoubleUtil.toStringWithFormat(value,format_1);
				}
			}
		}
	}

	/** 
	 Remove all quoted text from date format pattern
	*/
	private static String stripQuotedText(String format)
	{
		// Each double quote starts a literal that is skipped up to and including its closing
		// quote, and an unterminated literal drops the rest of the string: `"Mar"0` becomes "0".
		int length = format.length();
		ManagedStringBuilder sb = new ManagedStringBuilder(length);
		int i = 0;

		while (i < length)
		{
			switch (format.charAt(i))
			{
				case'"':
					i++;
					while (i < length && format.charAt(i) != '"')
					{
						i++;
					}

					break;
				default:
					sb.appendChar(format.charAt(i));
					break;
			}

			i++;
		}

		return sb.toString();
	}

	/** 
	 Computes the scaling divisor given by group separators after the last digit placeholder.
	 
	 @param format Number format.
	 @param separator Group separator.
	 @return 1000 for each consecutive separator, multiplied together, or 1.
	*/
	private static int countThousandsSeparators(String format, char separator)
	{
		// Scans from the end. Quoted literals are skipped whole, and a '0' or '#' met before any
		// separator returns 1. A separator starts a run, each further adjacent separator
		// multiplies by 1000, and the first digit placeholder after the run returns the product,
		// so "#,##0,," returns 1,000,000 and "0," returns 1000.
		boolean positiveSep;
		int i;
		char c;

		int length = format.length();
		int result = 1;
		for (i = length - 1; i >= 0; i--)
		{
			c = format.charAt(i);
			switch (c)
			{
				case'"':
					for (i = i - 1;i >= 0; i--)
					{
						if (format.charAt(i) == '\"')
						{
							break;
						}
					}
					break;
				case'0':
				case'#':
					return 1;
				default:
					if (c == separator)
					{
						result = 1000;
						do
						{
							i--;
							if (i < 0)
							{
								break;
							}

							c = format.charAt(i);
							switch (c)
							{
								case'0':
								case'#':
									return result;
								default:
									positiveSep = false;
									if (c == separator)
									{
										positiveSep = true;
										result *= 1000;
									}
									break;
							}
						} while (positiveSep);

						// Only a non-separator character resets the scale
						if (i >= 0)
						{
							// The run ended on some other character, so the scale is dropped and i
							// is stepped back so that the outer loop re-examines that character;
							// "a,b" therefore returns 1. A run that reaches the start of the
							// string keeps its product, so ",," returns 1,000,000.
							result = 1;
							i++;
						}
					}
					break;
			}
		}

		return result;
	}

	/** 
	 Converts a spreadsheet format to a .NET date format; cultureID selects culture-specific letters.
	*/
	private static String convertDateFormat(String format, int cultureID)
	{
		// Rewrites a spreadsheet format into the pattern language used by the DateTime and number
		// formatters, one source character at a time. Cases that consume more than one character
		// move i themselves, and the m-run case skips the shared increment with continue.
		String netFormat = format;
		char c;

		int length = netFormat.length();
		ManagedStringBuilder sb = new ManagedStringBuilder(length);
		int i = 0;

		while (i < length)
		{
			switch (netFormat.charAt(i))
			{
				// Double-quoted literals are copied with their quotes, and an unterminated literal
				// is copied to the end.
				case'"':
					for (sb.appendChar(netFormat.charAt(i));;)
					{
						i++;
						if (i >= length)
						{
							break;
						}

						sb.appendChar(netFormat.charAt(i));
						if (netFormat.charAt(i) == '"')
						{
							break;
						}
					}
					break;

				// An apostrophe opens the output literal `"'`, further apostrophes and
				// backslash-escaped characters are added to it, and the literal is closed with
				// '"': "'\-" yields `"'-"`. Any other following character is handed back to the
				// main loop, so "'a" yields `"'"a`.
				case'\'':
					sb.appendString("\"'");
					while (++i < length)
					{
						if (netFormat.charAt(i) == '\'')
						{
							sb.appendChar('\'');

							continue;
						}

						if (netFormat.charAt(i) != '\\')
						{
							i--;
							break;
						}

						sb.appendChar(netFormat.charAt(i + 1));
						i++;
					}

					sb.appendChar('"');
					break;
				// An underscore drops itself and the next character, except when it is the last
				// character.
				case'_':
					if (i != length - 1)
					{
						i++;
					}

					break;
				case'*':
					break;
				
				// A backslash is dropped before '-', '/', ' ' or an apostrophe, which are handled
				// on the next pass, and kept before anything else; a backslash at the very end is
				// dropped.
				case'\\':
					if ((i + 1 < length))
					{
						switch (netFormat.charAt(i + 1))
						{
							case'-':
							case'/':
							case ' ':
							case'\'':
								break;
							default:
								sb.appendChar(netFormat.charAt(i));
								break;
						}
					}
					break;
				// G becomes 'd' only when cultureID is 39; any other id copies it.
				case'G':
				case'g':
					switch (cultureID)
					{
						case 39:
							sb.appendChar('d');
							break;
						default:
							sb.appendChar(netFormat.charAt(i));
							break;
					}
					break;
				case'A':
				case'a':
					if ((netFormat.length() - i >= 3))
					{
						// aCount starts at 1 for this character and adds each later lowercase 'a'
						// in the string. Three give "ddd", more give "dddd", and i skips ahead by
						// aCount - 1.
						int aCount = 1;
						for (int j = i + 1; j < netFormat.length(); j++)
						{
							if (netFormat.charAt(j) == 'a')
							{
								aCount++;
							}
						}
						if (aCount >= 3)
						{
							// week day
							if (aCount == 3)
							{
								sb.appendString("ddd");
							}
							else
							{
								sb.appendString("dddd");
							}
							i += aCount - 1;
							break;
						}
					}
					// am pm
					if ((netFormat.length() > i + 4) && netFormat.charAt(i + 1) == 'M' &&
							netFormat.charAt(i + 2) == '/' && netFormat.charAt(i + 3) == 'P' && netFormat.charAt(i +
							4) == 'M')
					{
						// AM/PM becomes "tt", and each 'H' already written is turned into 'h'.
						// With cultureID 49 and a format starting "[$-F400]" nothing is written,
						// but the five characters are still consumed.
						switch (cultureID)
						{
							case 49:
								if (!StringUtils.startsWith(netFormat, "[$-F400]"))
								{
									sb.appendString("tt");
									sb.replaceChar('H', 'h');
								}
								break;
							default:
								sb.appendString("tt");
								sb.replaceChar('H', 'h');
								break;
						}
						i += 4;
						break;
					}
					// A lone A or a becomes 'y' under cultureID 39 and is copied otherwise.
					switch (cultureID)
					{
						case 39:
							sb.appendChar('y');
							break;
						default:
							sb.appendChar(netFormat.charAt(i));
							break;
					}
					break;
				// Under cultureID 49 J maps to 'y' and T to 'd'; other ids copy them.
				case'J':
					if (cultureID == 49)
					{
						sb.appendChar('y');
					}
					else
					{
						sb.appendChar('J');
					}
					break;
				case'T':
					if (cultureID == 49)
					{
						sb.appendChar('d');
					}
					else
					{
						sb.appendChar('T');
					}
					break;
				// Each H or h becomes 'H', except an 'h' right after another 'h' that is not
				// followed by ':', which is dropped: "hh:mm" keeps "HH", while a trailing "hh"
				// becomes "H".
				case'H':
				case'h':
					if (i != 0 && netFormat.charAt(i - 1) == 'h' && (i >= netFormat.length() - 1 ||
							netFormat.charAt(i + 1) != ':'))
					{
						break;
					}
					else
					{
						sb.appendChar('H');
					}
					break;
				// Minute/month choice as in normalizeDateTokens, but an uppercase 'M' can also
				// start a run; the run extends only over lowercase 'm', so "MM" is converted one
				// character at a time.
				case'M':
				case'm':
					int j = i + 1;

					while (j < length && netFormat.charAt(j) == 'm')
					{
						j++;
					}

					c = (i > 0 && isTimeChar(netFormat.charAt(i - 1)) || j < length && isTimeChar(netFormat.charAt(j)) ? 'm' : 'M');
					sb.appendRepeatedChar(c, j - i);
					i = j;
					continue;
				// D and Y are lowercased to 'd' and 'y'.
				case'D':
				case'd':
					sb.appendChar('d');
					break;
				case'Y':
				case'y':
					sb.appendChar('y');
					break;
				default:
					sb.appendChar(netFormat.charAt(i));
					break;
			}

			i++;
		}

		format = sb.toString();

		// The one post-pass: for cultureID 49 and a format starting "[$-F800]", the sequence
		// `MMMM\ dd\,` is rewritten to "dd. MMMM".
		switch (cultureID)
		{
			case 49:
				if (StringUtils.startsWith(format, "[$-F800]"))
				{
					format = StringUtils.replaceString(format, "MMMM\\ dd\\,", "dd. MMMM");
				}

				break;
		}

		return format;
	}

	private static boolean isNumericFormat(String format)
	{
		// Decides whether a condition threshold is a plain number. It needs at least one digit, at
		// most one '.' or group separator in total, an optional leading sign, and at most one 'E'
		// that is not first and is followed by a sign and at least one more character. "100",
		// "-2.5" and "1E+5" pass; "1.2.3", "+" and "abc" fail.
		if (format == null || "".equals(format))
		{
			return false;
		}

		format = StringUtils.trim(format);
		if (format.length() == 0)
		{
			return false;
		}

		int countOfSigns = 0;
		int exponentCounter = 0;
		boolean digitalExist = false;
		// The group separator comes from CultureContext's current culture, while the
		// decimal-separator check below reads Culture.current(); a character equal to either is
		// handled by whichever test it meets first.
		char tousndsSep = CultureContext.current().getCulture().getNumberFormat().getGroupSeparator().charAt(0);
		int lastPos = -1;
		for (int i = 0; i < format.length(); i++)
		{
			if (format.charAt(i) >= '0' && format.charAt(i) <= '9')
			{
				digitalExist = true;
			}
			else if (format.charAt(i) == tousndsSep ||
					format.charAt(i) == '.')
			{
				countOfSigns++;
				if (countOfSigns > 1 || format.length() == 1)
				{
					return false;
				}
			}
			else
			{
				switch (format.charAt(i))
				{
					case'-':
					case'+':
						if (i == 0 && format.length() != 1)
						{
							break;
						}
						else
						{
							return false;
						}
					case'E':
						// scientific notations
						if (format.length() == 1 || i == 0 || i > format.length() - 3)
						{
							return false;
						}

						if (format.charAt(i + 1) != '+' && format.charAt(i + 1) != '-')
						{
							return false;
						}

						exponentCounter++;
						if (exponentCounter > 1)
						{
							return false;
						}

						i++;

						break;
					default:
						// Any other character is accepted only when it equals the current decimal
						// separator, no separator has been counted yet, it lies more than three
						// characters after the previous such character, and at least three
						// characters follow it.
						if (countOfSigns == 0)
						{
							if (format.charAt(i) == Culture.current().getNumberFormat().getDecimalSeparator().charAt(0))
							{
								if (lastPos != -1 && i - lastPos <= 3)
								{
									return false;
								}
								lastPos = i;
								if (i + 3 >= format.length())
								{
									return false;
								}
							}
							else
							{
								return false;
							}
						}
						else
						{
							return false;
						}

						break;
				}
			}
		}

		return digitalExist;
	}

	private static boolean compareWithOperator(double val1, double val2, String operator)
	{
		// The operator's position in comparisonOperators selects the case: 0 "=", 1 "<", 2 ">", 3
		// "<=", 4 ">=", 5 "<>". Any other index returns false.
		switch (comparisonOperators.indexOf(operator))
		{
			// Equality accepts isApproximatelyEqual or a difference of at most 1e-16, while strict
			// < and > first reject approximately equal values, so 0.30000000000000004 > 0.3 is
			// false.
			case 0:
				if (isApproximatelyEqual(val1, val2))
				{
					return true;
				}

				if (MathUtils.abs(val1 - val2) <= 1e-16)
				{
					return true;
				}

				return false;
			case 1:
				if (isApproximatelyEqual(val1, val2))
				{
					return false;
				}

				if (val1 < val2)
				{
					return true;
				}

				return false;
			case 2:
				if (isApproximatelyEqual(val1, val2))
				{
					return false;
				}

				if (val1 > val2)
				{
					return true;
				}

				return false;
			case 3:
				// <= and >= use only the 1e-16 tolerance, and <> is false only when the difference
				// is at most Double.MIN_VALUE, in effect exact equality.
				if (val1 < val2 || MathUtils.abs(val1 - val2) <= 1e-16)
				{
					return true;
				}

				return false;
			case 4:
				if (val1 > val2 || MathUtils.abs(val1 - val2) <= 1e-16)
				{
					return true;
				}

				return false;
			case 5:
				if (MathUtils.abs(val1 - val2) <= Double.MIN_VALUE)
				{
					return false;
				}

				return true;
		}

		return false;
	}

	private static boolean isApproximatelyEqual(double valueA, double valueB)
	{
		// A zero difference returns true at once. A difference below 0.0001, for values within the
		// Decimal range, is settled by comparing both numbers as Decimals with precision 14, so
		// tiny binary rounding noise compares equal; larger differences fall back to exact ==.
		double diff = MathUtils.abs(valueA - valueB);
		if (diff < Double.MIN_VALUE)
		{
			return true;
		}

		if (diff < 0.0001 && MathUtils.abs(valueA) < TypeHelper.toDoubleWithPrecision(Decimal.MaxValue,
			15))
		{
			return Decimal.equalsOp(TypeHelper.toDecimalWithPrecision(Double.valueOf(valueA), 14), TypeHelper.toDecimalWithPrecision(Double.valueOf(valueB),
					14));
		}
		else
		{
			return valueA == valueB;
		}
	}

	private static DateTime toDateInfo(double value, boolean use1904)
	{
		// Serials above 2958465.99 give DateTime.INVALID. use1904 adds 1462 first, and serials
		// below 60 are raised by one before DateTime.fromOADate, so 59 is converted as 60 while 61
		// is converted unchanged. Both callers in this class pass false for use1904.
		if (value > 2958465.99)
		{
			return DateTime.INVALID;
		}

		if (use1904)
		{
			value += 1462;
		}

		if (value < 60)
		{
			value++;
		}

		return DateTime.fromOADate(value);
	}

	private static String formatScaledNumber(String format, double value)
	{
		// When the format ends in ',' or ",)", the trailing commas are counted, the value is
		// divided by 1000 per comma and those commas are removed: "0,," divides by 1,000,000 and
		// leaves "0", while "0,)" divides by 1000 and leaves "0)".
		int startIndex = format.length() - 1;
		int scaleCount = 0;
		if (StringUtils.endsWith(format, ",") || StringUtils.endsWith(format, ",)"))
		{
			if (format.charAt(startIndex) == ')')
			{
				startIndex -= 1;
			}

			for (int i = startIndex; i >= 0; i--)
			{
				if (format.charAt(i) != ',')
				{
					break;
				}
				scaleCount += 1;
			}
			value = value / MathUtils.pow(1000.0, scaleCount);
			format = StringUtils.removeRange(format, (startIndex - scaleCount) + 1, scaleCount);
		}
		else
		{
			int startScale;

			// Otherwise commas are counted backwards from the end until a '#', '.' or combining
			// spacing mark is reached, and '0' does not stop the scan. For "#,##0" the scan stops
			// at the last '#' with no commas counted, so the value is unchanged.
			for (startScale = startIndex; startScale >= 0; startScale--)
			{
				if (CharClass.isCombiningSpacingMark(format.charAt(startScale)) || format.charAt(startScale) == '#' || format.charAt(startScale) == '.')
				{
					break;
				}
				else if (format.charAt(startScale) == ',')
				{
					scaleCount += 1;
				}
			}
			if (scaleCount > 0)
			{
				value = value / MathUtils.pow(1000.0, scaleCount);
				if (startScale < 0)
				{
					// If the scan ran past the start, the first scaleCount characters are removed;
					// otherwise the scaleCount characters right after the stop character are
					// removed.
					format = StringUtils.substringFrom(format, scaleCount);
				}
				else
				{
					format = StringUtils.removeRange(format, startScale + 1, scaleCount);
				}
			}
		}

		// Formats without "/?" or "?/" are not fractions; quoted text or an exponent letter sends
		// them straight to the number formatter.
		if (StringUtils.indexOfString(format, "/?") == -1 && StringUtils.indexOfString(format,
			"?/") == -1)
		{
			if (StringUtils.indexOfChar(format, '"') != -1)
			{
				return DoubleUtil.toStringWithFormat(value,format);
			}

			if (StringUtils.indexOfChar(format, 'E') != -1 || StringUtils.indexOfChar(format,
				'e') != -1)
			{
				return DoubleUtil.toStringWithFormat(value,format);
			}

			// Strip backslash escapes when the format starts with one
			if (StringUtils.startsWith(format, "\\"))
			{
				format = StringUtils.replaceString(format, "\\", null);
			}

			// Splits the format into leading letters or '(' (group 1), a body of non-letters
			// (group 2) and trailing letters or ')' (group 3). Only the body, with '?' removed, is
			// formatted, so "0.0 kg" formats "0.0 " and appends "kg"; because group 2 is greedy, a
			// ')' after the digits stays in the body.
			RegexMatch match_0 = new Regex("^([a-z|A-Z|(]*)([^a-z|A-Z]+)([a-z|A-Z|)]*)$")
					.match(format);
			if (match_0.isFound())
			{
				return StringUtils.concatAll(match_0.getGroups().getGroup(1).getValue(),
						DoubleUtil.toStringWithFormat(value, StringUtils.replaceString(match_0.getGroups().getGroup(2).getValue(), "?", null)),
						match_0.getGroups().getGroup(3).getValue());
			}

			return DoubleUtil.toStringWithFormat(value,format);
		}

		// Formats containing "/?" or "?/" are rendered as fractions.
		return formatFraction(format, value);
	}

	private static String formatFraction(String format, double value)
	{
		// A space splits the format into a whole-number part and a fraction part: "# ?/?" uses "#"
		// for the whole number and "?/?" for the fraction. Whole values return at once, formatted
		// with the integer part or with "0".
		int ix = StringUtils.indexOfChar(format, ' ');
		String integralPart = null;
		double integral = MathUtils.floor(value);
		double fractional = value - integral;
		if (ix != -1)
		{
			integralPart = StringUtils.substring(format, 0, ix);
			format = StringUtils.substringFrom(format, ix + 1);
		}

		ManagedStringBuilder builder = new ManagedStringBuilder();
		if (integral == value)
		{
			return (integralPart != null)
					? DoubleUtil.toStringWithFormat(value, integralPart)
					: DoubleUtil.toStringWithFormat(value, "0");
		}

		// With an integer part, the whole number is written first followed by a space, and only
		// the fractional remainder is carried on.
		if (integralPart != null)
		{
			builder.appendString(DoubleUtil.toStringWithFormat(integral, integralPart));
			builder.appendChar(' ');
			value = value - integral;
		}

		String[] fractions = StringUtils.split(format, '/');
		// A fraction part without '/' leaves just the integer text, which is empty when there is
		// no integer part.
		if (fractions.length == 1)
		{
			return builder.toString();
		}

		double min = 1;
		int sDenominator = 2;
		int denominator = 0;

		// A literal denominator such as the 8 in "# ?/8" is used as is, and the numerator is value
		// * 8 + 0.5 converted to an int. A numerator equal to the denominator moves to the next
		// whole number, and zero leaves only the integer text.
		if (StringUtils.indexOfChar(fractions[1], '?') == -1)
		{
			denominator = Int32Helper.parseInt(fractions[1]);
			int numerator = TypeHelper.toIntWithPrecision(value * denominator + 0.5, 14);
			if (numerator == denominator)
			{
				return DoubleUtil.toStringWithFormat(integral + 1, integralPart);
			}
			else if (numerator == 0)
			{
				return builder.toString();
			}
			else
			{
				builder.appendInt(numerator);
				builder.appendString("/");
				builder.appendString(fractions[1]);
			}
		}
		else
		{
			// With '?' placeholders the denominator is searched: one '?' tries 2 to 9 and two try
			// 2 to 99 (up to 10 to the power of the part's length, exclusive). For each i it
			// measures how far fractional * i lies from a whole number; the smallest distance
			// wins, a tie keeps the lower denominator because the test is strict, and 2 is the
			// starting choice.
			int streak = TypeHelper.toIntWithPrecision(MathUtils.pow(10.0, fractions[1].length()), 14);

			for (int i = 2; i < streak; i++)
			{
				double sMinus = fractional * i;
				double sLeft = sMinus - TypeHelper.toIntWithPrecision(sMinus, 14);
				if (sLeft < 0.5)
				{
					if (sLeft < min)
					{
						min = sLeft;
						sDenominator = (i);
					}
				}
				else
				{
					sLeft = 1.0 - sLeft;
					if (sLeft < min)
					{
						min = sLeft;
						sDenominator = (i);
					}
				}
			}

			int numerator = TypeHelper.toIntWithPrecision(value * sDenominator + 0.5,
				14);
			// A numerator of zero gives the integer text, or "0" when the format has no integer
			// part.
			if (numerator == 0)
			{
				return (integralPart != null) ? builder.toString() : "0";
			}
			else
			{
				builder.appendInt(numerator);
				builder.appendString("/");
				builder.appendInt((sDenominator));
			}
		}

		return builder.toString();
	}

	public void copyFieldsTo(CssKeyword target)
	{

	}

	/**
	 * clone and Clone both delegate here and return a new instance.
	 */
	public CssKeyword copy()
	{
		CssKeyword target_0 = new CssKeyword();
		copyFieldsTo(target_0);

		return target_0;
	}

	@Override
	public java.lang.Object clone()
	{
		return copy();
	}

	private boolean matches(CssKeyword keyword)
	{

		return true;
	}

	@Override
	public boolean equals(java.lang.Object obj)
	{

		if (ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}

		if (ObjectHelper.referenceEquals(this, obj))
		{
			return true;
		}

		if (!(obj instanceof CssKeyword))
		{
			return false;
		}

		return matches((CssKeyword) obj);
	}

	@Override
	public java.lang.Object Clone()
	{
		return copy();
	}
}
