/*
 * Turns a spreadsheet number-format string into a FillType formatter. parse scans the text once
 * and splits it at ';' into at most four sections. While scanning, it rewrites each section into a
 * buffer and sets per-section fields (state, simple, decimalIndex, hasOptionalDigits, eraSeen).
 * parsePart then reads those fields to choose a text, number, date/time, fraction or scientific
 * formatter, and reset clears them before the next section. Each section is looked up in, and may
 * be stored to, the context's format cache under its source text. When there are several sections,
 * their bracketed conditions are gathered and completed with implied comparisons into a
 * ConditionalFormat.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.common.strings.StringBuilderUtils;
import com.belvovio.signature.internal.spreadsheet.biff.records.util.globalization.CultureSeparators;
import com.belvovio.signature.internal.spreadsheet.biff.records.util.text.EraFormatter;
import com.belvovio.signature.internal.spreadsheet.biff.records.util.text.NumberParser;

/**
 * Scanning state lives in fields shared by parse and parsePart, so one instance must not run two
 * parses at once.
 */
class FormatParser {
	/**
	 * Keeps the context's base code, which serves as the calendar for era runs when a section's
	 * parser reports condition value 0.
	 */
	public FormatParser(NoteReference context) {
		this.context = context;
		this.baseCode = context.getBaseCode();
	}

	private NoteReference context;

	private short baseCode;

	/**
	 * Section kind read by parsePart: 7 undecided (text unless a decimal point was seen), 1 text,
	 * 2 number, 3 date/time, 4 fraction (a '/' after number placeholders), 5 scientific.
	 */
	private int state = 7;

	/**
	 * Sub-formats on either side of the keyword matched by GeneralKeyword, combined by parsePart
	 * into a GeneralCompositeFormat.
	 */
	private FormatPart leftPart;
	private FormatPart rightPart;

	/**
	 * Cleared by constructs such as a second decimal point, '*' or '_', separators inside
	 * literals, '?' or five-letter m runs; parsePart then picks a Custom class instead of a simple
	 * one.
	 */
	private boolean simple = true;

	/**
	 * Set when GeneralKeyword matches in the section; parsePart then takes the
	 * GeneralCompositeFormat path.
	 */
	private boolean eraSeen = false;

	/**
	 * Set in fraction state by '0', '#', '?' or a digit after the '/', which makes parsePart
	 * return a FractionFormat.
	 */
	private boolean hasOptionalDigits = false;

	/**
	 * Offset of the first '.' in the section's output buffer, not in the source text, so parsePart
	 * can index the buffer string with it; -1 means none.
	 */
	private int decimalIndex = -1;

	/**
	 * Called after each ';' so one section's findings do not carry into the next.
	 */
	private void reset() {
		state = 7;
		simple = true;
		eraSeen = false;
		hasOptionalDigits = false;
		decimalIndex = -1;
		leftPart = null;
		rightPart = null;
	}

	/**
	 * Cache lookups happen whenever the context has a cache; the cache flag only controls whether
	 * new results are stored.
	 */
	public FillType parse(String value, boolean cache) {

		NumberFormatParser parser = createContext();
		// A one-character format maps straight to a formatter and skips separator lookup, scanning
		// and the cache; other single characters go through the full scan.
		if (value.length() == 1) {
			switch (value.charAt(0)) {
				case 'd':
				case 'D':
				case 'y':
				case 'Y':
				case 'm':
				case 'M':
				case 'h':
				case 'H':
				case 's':
				case 'S':
					return new SingleTokenDateFormat(parser, value);
				case '0':
				case '#':
					return new SimpleNumberFormat(parser, value);
				case '@':
					return new TextFormat(parser, value);
			}
		}
		char decimalSep;
		// These separators are only used to clear simple when they appear inside quotes or after a
		// backslash; the group separator counts only when the culture group separator is in use.
		if (this.context.getSeparatorSettings().useCultureDecimalSeparator()) {
			decimalSep = CultureSeparators.getDecimalSeparator(this.context.getCulture());
		} else
			decimalSep = this.context.getSeparatorSettings().getDecimalSeparator();

		char thousandsSep;
		if (this.context.getSeparatorSettings().useCultureGroupSeparator()) {
			thousandsSep = CultureSeparators.getGroupSeparator(this.context.getCulture());
		} else {
			thousandsSep = this.context.getSeparatorSettings().getGroupSeparator();
		}
		char[] chars = value.toCharArray();
		// Up to four sections and their bracketed conditions, indexed by count; a condition goes
		// into the slot of the section being scanned.
		FillType[] parts = new FillType[4];
		FormatCondition[] conditions = new FormatCondition[4];
		int count = 0;
		// Receives each section rewritten for the formatters: literals keep their quotes and
		// backslashes, day and am/pm runs are normalised, era runs are expanded, and comparison
		// brackets are dropped.
		StringBuilder textBuffer = new StringBuilder(chars.length);
		int partStartIndex = 0;
		int x = 0;
		loop:
		while (x < chars.length) {
			switch (chars[x]) {
				// A quoted literal is copied with both quotes, and an empty pair "" is skipped
				// entirely; an unclosed quote copies the rest of the value.
				case '\"':
					x++;
					if (x < chars.length && chars[x] == '\"') {
						x++;
						continue;
					}
					textBuffer.append('\"');
					while (x < chars.length) {
						textBuffer.append(chars[x]);
						if (chars[x] == '\"') {
							x++;
							break;
						}
						// A separator character inside the literal clears simple, so the section
						// goes to a custom formatter.
						if (this.simple && (chars[x] == decimalSep || (this.context.getSeparatorSettings().useCultureGroupSeparator() && chars[x] == thousandsSep))) {
							this.simple = false;
						}
						x++;
					}
					continue;
				// The escaped character is copied with its backslash and is not interpreted; a
				// trailing backslash is copied alone.
				case '\\':
					textBuffer.append('\\');
					x++;
					if (x < chars.length) {
						if (this.simple && (chars[x] == decimalSep || (this.context.getSeparatorSettings().useCultureGroupSeparator() && chars[x] == thousandsSep))) {
							this.simple = false;
						}
						textBuffer.append(chars[x]);
						x++;
					}
					continue;
				// Breaking out to the shared append at the loop bottom also copies the next
				// character, the fill or padding character, without interpreting it.
				case '*':
				case '_':
					this.simple = false;
					textBuffer.append(chars[x]);
					x++;
					break;
				// At a section end, the raw source text is the cache key, while the rewritten
				// buffer is what gets parsed.
				case ';':
					parser.setTextFormat(new String(chars, partStartIndex, x - partStartIndex));
					FillType part = null;
					if (this.context.getFormatCache() != null) {
						Object cached = this.context.getFormatCache().get(parser.getTextFormat());
						if (cached != null) {
							part = (FillType) cached;
						}
					}

					if (part == null) {
						part = this.parsePart(StringBuilderUtils.asString(textBuffer), parser);
						if (cache) {
							this.context.getFormatCache().put(parser.getTextFormat(), part);
						}
					}

					// A fresh parser and reset are needed because bracket results and scanning
					// flags belong to the finished section.
					textBuffer.setLength(0);
					parser = this.createContext();
					this.reset();
					parts[count] = part;
					count++;
					// After the fourth section, x jumps to the end so the rest of the value is
					// ignored; the trailing block then sees count == 4 and adds nothing.
					if (count >= parts.length) {
						x = chars.length;
					} else {
						x++;
						partStartIndex = x;
					}
					continue;
				case '[':
					x++;
					if (x < chars.length) {
						// Operator codes: '=' 1, '>' 2, '>=' 3, '<' 4, '<=' 5, '<>' 8; 6 remains
						// when '<' or '>' is the last character.
						int valueCode = 6;
						switch (chars[x]) {
							case '<':
								x++;
								if (x < chars.length) {
									switch (chars[x]) {
										case '>':
											valueCode = 8;
											x++;
											break;
										case '=':
											valueCode = 5;
											x++;
											break;
										default:
											valueCode = 4;
									}
								}
								break;
							case '>':
								x++;
								if (x < chars.length) {
									if (chars[x] == '=') {
										valueCode = 3;
										x++;
									} else
										valueCode = 2;
								}
								break;
							case '=':
								valueCode = 1;
								x++;
								break;
							case 'm':
							case 'M':
								// When matchGeneral fails, '[' and the letter are copied and
								// scanning resumes after the letter, so the remaining letters and
								// ']' go through the normal cases and the section becomes a
								// non-simple date; on a match, eight characters are skipped
								// without output.
								if (!parser.matchGeneral(chars, x, chars.length)) {
									this.state = 3;
									this.simple = false;
									textBuffer.append('[');
									textBuffer.append(chars[x]);
									x++;
									continue;
								}
								x += 8;
								continue;
							// '[h', '[s' and their upper-case forms are copied as date syntax and
							// force a non-simple date section.
							case 'h':
							case 'H':
							case 's':
							case 'S':
								this.state = 3;
								this.simple = false;
								textBuffer.append('[');
								textBuffer.append(chars[x]);
								x++;
								continue;
							default:
								// Other brackets are handled by the parser, which returns the
								// index after them; condition values -3072 and -2048 make this a
								// date section, and parsePart later returns a DateTimeFormat for
								// them.
								x = parser.parseBracket(chars, x, chars.length, textBuffer, false);
								switch (parser.getConditionValue()) {
									case -2048:
									case -3072:
										this.state = 3;
								}
								continue;
						}

						// Reads the number up to ']'; for example "[>=100]" gives code 3 and value
						// 100.0. Without a ']' the scan stops at the end of the value and the
						// value stays 0.
						int start = x;
						double conditionValue = 0.0D;
						do {
							if (x >= chars.length) {
								break;
							}

							if (chars[x] == ']') {
								try {
									conditionValue = NumberParser.parseDouble(new String(chars, start, x - start).trim());
								} catch (Exception ignored) {
									// an unparsable value leaves the condition at 0
								}
								++x;
								break;
							}

							++x;
						} while (true);

						// Stored at count, so a section's condition may appear anywhere before its
						// ';', and a later bracket in the same section overwrites it.
						conditions[count] = new FormatCondition(valueCode, conditionValue);
					}
					continue;
				// After number placeholders, '/' switches to fraction state; otherwise, when the
				// two characters before and after it match the AngleUnits markers, the section
				// becomes a non-simple date.
				case '/':
					if (this.state == 2) {
						this.state = 4;
					} else if (x > 1) {
						if (x + 2 < chars.length) {
							if ((chars[x - 2]) == AngleUnits.firstMarker[0] && (chars[x - 1]) == AngleUnits.firstMarker[1] && (chars[x + 1]) == AngleUnits.secondMarker[0] && (chars[x + 2]) == AngleUnits.secondMarker[1]) {
								this.state = 3;
								this.simple = false;
							}
						}
					}
					break;
				case '.':
					// A second point clears simple; the first records the buffer offset it is
					// about to be written at.
					if (this.decimalIndex > -1) {
						this.simple = false;
					} else {
						this.decimalIndex = textBuffer.length();
					}
					break;
				case '0':
				case '#':
					// The first placeholder run of a simple section is scanned here in one pass;
					// later placeholders in number state mean the digits are split by other text,
					// which clears simple.
					switch (this.state) {
						case 7:
							this.state = 2;
							if (this.simple) {
								// decimalDigits stays true until a '0' appears before the point,
								// and noDecimalZero stays true until a '0' appears after it.
								// hasDecimalDigits flags an earlier '0' before the point or an
								// earlier '#' after it; the opposite placeholder following it
								// clears simple.
								boolean noLeadingDigits = x == 0;
								boolean decimalDigits = true;
								boolean noDecimalZero = true;
								boolean hasDecimalDigits = false;
								if ((chars[x]) == '0') {
									if (this.decimalIndex > -1) {
										noDecimalZero = false;
									} else {
										decimalDigits = false;
										hasDecimalDigits = true;
									}
								} else if (this.decimalIndex > -1) {
									hasDecimalDigits = true;
								}
								textBuffer.append(chars[x]);
								for (++x; x < chars.length; ++x) {
									if ((chars[x]) == '0') {
										if (this.decimalIndex > -1) {
											noDecimalZero = false;
											if (hasDecimalDigits) {
												this.simple = false;
											}
										} else {
											hasDecimalDigits = true;
											decimalDigits = false;
										}
										textBuffer.append(chars[x]);
									} else if ((chars[x]) == '#') {
										if (this.decimalIndex > -1) {
											hasDecimalDigits = true;
										} else if (hasDecimalDigits) {
											this.simple = false;
										}
										textBuffer.append(chars[x]);
									} else if ((chars[x]) == '.') {
										if (this.decimalIndex > -1) {
											this.simple = false;
										} else {
											this.decimalIndex = textBuffer.length();
											hasDecimalDigits = false;
										}
										textBuffer.append(chars[x]);
									} else if ((chars[x]) == ',') {
										textBuffer.append(chars[x]);
									} else {
										break;
									}
								}
								// The run stays simple only if it has a '0' before the point and,
								// when there is a point, also one after it, unless the run starts
								// at the first character and reaches the end. For example
								// "#,##0.00" stays simple, "#.#" alone stays simple, and "#.# x"
								// does not.
								if (this.simple && (decimalDigits || (this.decimalIndex > -1 && noDecimalZero)) && (!noLeadingDigits || x < chars.length)) {
									this.simple = false;
								}
								// continue skips the bottom append because the run was already
								// copied; x now points at the first character after it.
								continue;
							}
							break;
						case 2:
							this.simple = false;
							break;
						case 4:
							this.hasOptionalDigits = true;
							break;
					}
					break;
				// '?' always makes a number section non-simple; after '/' it marks fraction
				// digits.
				case '?':
					switch (this.state) {
						case 7:
							this.state = 2;
							this.simple = false;
							break;
						case 4:
							this.hasOptionalDigits = true;
					}
					break;
				// '@' makes the section text for parsePart, whatever was seen before it.
				case '@':
					this.state = 1;
					break;
				case 'd':
				case 'D':
					// 'd' and 'dd' are copied as written and set date state only from the
					// undecided state; three or more d's always force a non-simple date.
					++x;
					if (this.state == 7) {
						this.state = 3;
					}
					if (x < chars.length) {
						// OR-ing with 0x20 folds ASCII upper case to lower, so 100 ('d') matches
						// both 'd' and 'D'; the same test is used with 97 'a', 101 'e', 103 'g',
						// 109 'm' and 112 'p'.
						if (((chars[x]) | 0x20) == 100) {
							++x;
							if (x < chars.length && ((chars[x]) | 0x20) == 100) {
								this.state = 3;
								this.simple = false;
								++x;
								// "ddd" and longer runs are stored as "aaa" / "aaaa"
								if (x < chars.length && ((chars[x]) | 0x20) == 100) {
									textBuffer.append("aaaa");
									++x;
									while (x < chars.length && ((chars[x]) | 0x20) == 100) {
										++x;
									}

								} else {
									textBuffer.append("aaa");
								}
								continue;
							}
							textBuffer.append(chars, x - 2, 2);
						} else {
							textBuffer.append(chars[x - 1]);
						}
					} else {
						textBuffer.append(chars[x - 1]);
					}
					continue;
				case 'a':
				case 'A':
					textBuffer.append(chars[x]);
					++x;
					if (x < chars.length) {
						// Only a/p, three or more a's and am/pm make a non-simple date here; any
						// other following character is left for the next pass, and "aa" is copied
						// without changing state.
						switch (chars[x]) {
							case '/':
								textBuffer.append('/');
								++x;
								if (x < chars.length) {
									if (((chars[x]) | 0x20) == 112) {
										this.state = 3;
										this.simple = false;
										textBuffer.append(chars[x]);
										++x;
									}
								}
								continue;
							case 'A':
							case 'a':
								textBuffer.append(chars[x]);
								++x;
								if (x < chars.length) {
									// A third 'a' is written as one lowercase 'a' after the two
									// already copied, and four or more collapse to "aaaa".
									if (((chars[x]) | 0x20) == 97) {
										this.state = 3;
										this.simple = false;
										++x;
										if (x < chars.length && ((chars[x]) | 0x20) == 97) {
											textBuffer.append("aa");
											++x;
											while (x < chars.length && ((chars[x]) | 0x20) == 97) {
												++x;
											}

										} else {
											textBuffer.append("a");
										}
									}
								}
								continue;
							case 'M':
							case 'm':
								// am/pm needs '/', 'p' and 'm' to follow; otherwise x stays on the
								// 'm', so it is scanned next as an m token.
								if (x + 3 < chars.length) {
									if ((chars[x + 1]) == '/' && ((chars[x + 2]) | 0x20) == 112 && ((chars[x + 3]) | 0x20) == 109) {
										this.state = 3;
										this.simple = false;
										textBuffer.append(chars, x, 4);
										x += 4;
									}
								}
								continue;
							default:
								continue;
						}
					} else {
						textBuffer.append(chars[x - 1]);
					}
					continue;
				// Spaces and further s's join the seconds token, and zeros after a point clear
				// simple, as in "ss.00".
				case 'S':
				case 's':
					if (this.state == 7) {
						this.state = 3;
					}
					textBuffer.append(chars[x]);
					++x;
					while (x < chars.length) {
						switch (chars[x]) {
							case '.':
								textBuffer.append(chars[x]);
								++x;
								while (x < chars.length) {
									if ((chars[x]) == '0') {
										this.simple = false;
										++x;
										textBuffer.append('0');
									} else {
										break;
									}
								}
								// continue loop resumes the outer scan at the character after the
								// token.
								continue loop;
							case ' ':
							case 'S':
							case 's':
								textBuffer.append(chars[x]);
								++x;
								break;
							default:
								continue loop;
						}
					}
					continue;
				case 'm':
				case 'M':
					if (this.state == 7) {
						this.state = 3;
					}
					textBuffer.append(chars[x]);
					++x;
					// While still simple, the whole run of m's is copied here and exactly five
					// letters clear simple; when not simple, each letter is copied on its own
					// pass.
					if (this.simple) {
						int letterCount = 1;
						while (x < chars.length && ((chars[x]) | 0x20) == 109) {
							textBuffer.append(chars[x]);
							++x;
							++letterCount;
						}

						if (letterCount == 5) {
							this.simple = false;
						}
					}
					continue;
				case 'H':
				case 'h':
				case 'Y':
					if (this.state == 7) {
						this.state = 3;
					}
					break;
				case 'e':
				case 'E':
					// After number placeholders, 'e' starts a scientific section; in other states
					// and before any point, it makes a date section instead.
					if (this.state == 2) {
						this.state = 5;
					} else if (this.decimalIndex < 0) {
						this.state = 3;
						textBuffer.append(chars[x]);
					}
					break;
				case 'y':
					if (this.state == 7) {
						this.state = 3;
					}
					break;
				case 'G':
				case 'g':
					// Text before the first match is parsed into leftPart at once, and the state
					// restarts as undecided for the text after it; later matches only skip seven
					// characters without splitting again.
					if (GeneralKeyword.matches(chars, x, chars.length)) {
						if (!this.eraSeen) {
							if (textBuffer.length() > 0) {
								this.leftPart = this.parsePart(StringBuilderUtils.asString(textBuffer), parser);
								textBuffer.setLength(0);
							}
							this.state = 7;
							this.eraSeen = true;
						}
						x += 7;
					} else {
						int runStart = x;
						++x;
						while (x < chars.length && ((chars[x]) | 0x20) == 103) {
							++x;
						}

						this.state = 3;
						// An era run uses the parser's condition value as its calendar, falling
						// back to baseCode when that is 0. For example "ggge" appends
						// EraFormatter.format(3, calendar) followed by one 'y'.
						short calendar = parser.getConditionValue();
						if (calendar == 0) {
							calendar = this.baseCode;
						}
						textBuffer.append(EraFormatter.format(x - runStart, calendar));
						while (x < chars.length && ((chars[x]) | 0x20) == 101) {
							textBuffer.append('y');
							++x;
						}
					}
					continue;
				default:
					// A digit after '/' also selects FractionFormat; '0' never reaches here
					// because it has its own case.
					if (!this.hasOptionalDigits && this.state == 4 && (chars[x] >= '0' && chars[x] <= '9')) {
						this.hasOptionalDigits = true;
					}
			}

			// Shared tail for cases that break: the current character is copied as is.
			textBuffer.append(chars[x]);
			x++;
		}
		// The last or only section; when no ';' was seen, its cache key is the whole value.
		if (count < parts.length) {
			parser.setTextFormat(count == 0 ? value : new String(chars, partStartIndex, x - partStartIndex));
			FillType lastPart = null;
			if (this.context.getFormatCache() != null) {
				Object cached = this.context.getFormatCache().get(parser.getTextFormat());
				if (cached != null) {
					lastPart = (FillType) cached;
				}
			}
			if (lastPart == null) {
				lastPart = this.parsePart(StringBuilderUtils.asString(textBuffer), parser);
				if (cache) {
					this.context.getFormatCache().put(parser.getTextFormat(), lastPart);
				}
			}
			parts[count] = lastPart;
			count++;
		}
		// With several sections, the ones without a bracketed condition are counted, and
		// missingIndex ends at the last of them.
		if (count > 1) {
			int missingIndex = -1;
			int missingCount = 0;
			for (int index = 0; index < count; index++) {
				if (conditions[index] == null) {
					missingIndex = index;
					missingCount++;
				}
			}
			FillType[] trimmedParts = null;
			FormatCondition[] trimmedConditions = null;
			FillType defaultPart = null;
			// When every section has a condition there is no default part, and the arrays are only
			// trimmed to count.
			if (missingCount == 0) {
				if (count < parts.length) {
					trimmedParts = new FillType[count];
					trimmedConditions = new FormatCondition[count];
					System.arraycopy(parts, 0, trimmedParts, 0, count);
					System.arraycopy(conditions, 0, trimmedConditions, 0, count);
					parts = trimmedParts;
					conditions = trimmedConditions;
				}
			} else if (missingCount == 1) {
				defaultPart = parts[missingIndex];
				trimmedParts = new FillType[count - 1];
				trimmedConditions = new FormatCondition[count - 1];
				if (missingIndex > 0) {
					System.arraycopy(parts, 0, trimmedParts, 0, missingIndex);
					System.arraycopy(conditions, 0, trimmedConditions, 0, missingIndex);
				}
				if (missingIndex < count - 1) {
					System.arraycopy(parts, missingIndex + 1, trimmedParts, missingIndex, count - missingIndex - 1);
					System.arraycopy(conditions, missingIndex + 1, trimmedConditions, missingIndex, count - missingIndex - 1);
				}
				parts = trimmedParts;
				conditions = trimmedConditions;
			} else {
				// Two or more sections without conditions get implied conditions by position,
				// using the bracket codes: 2 '>', 3 '>=', 4 '<'.
				switch (count) {
					case 2:
						// With two sections, a trailing non-literal text section becomes the
						// default and the first is kept under code 6 with 1.0; otherwise "0;(0)"
						// gives the first section '>= 0' and the second '< 0'.
						if (parts[1].getType() == 1 && !((TextFormat) parts[1]).isLiteral()) {
							defaultPart = parts[1];
							parts = new FillType[]{parts[0]};
							conditions = new FormatCondition[]{new FormatCondition(6, 1.0)};
						} else {
							parts = new FillType[]{parts[0], parts[1]};
							conditions = new FormatCondition[]{new FormatCondition(3, 0.0), new FormatCondition(4, 0.0)};
						}
						break;
					case 3:
						// Three sections ending in non-literal text make that text the default.
						// The two others keep any given condition and get the missing one filled
						// in; code 6 uses 0.0 when the given value is 0 and 2.0 otherwise.
						if (parts[2].getType() == 1 && !((TextFormat) parts[2]).isLiteral()) {
							defaultPart = parts[2];
							parts = new FillType[]{parts[0], parts[1]};
							if (missingCount < count) {
								trimmedConditions = new FormatCondition[2];
								if (conditions[0] != null) {
									trimmedConditions[0] = conditions[0];
									trimmedConditions[1] = new FormatCondition(6, conditions[0].getValue() == 0.0 ? 0.0 : 2.0);
								} else {
									trimmedConditions[0] = new FormatCondition(3, 0.0);
									if (conditions[1] != null) {
										trimmedConditions[1] = conditions[1];
									} else {
										trimmedConditions[1] = new FormatCondition(6, 0.0);
									}
								}
								conditions = trimmedConditions;
							} else {
								conditions = new FormatCondition[]{new FormatCondition(3, 0.0), new FormatCondition(6, 0.0)};
							}
						} else {
							// Otherwise three sections are kept as '> 0', '< 0' and a code-6
							// section. A condition given on the first or second section replaces
							// its default, and the third section's value follows it by the same
							// 0.0/2.0 rule.
							if (parts.length > 3) {
								parts = new FillType[]{parts[0], parts[1], parts[2]};
							}
							if (missingCount < count && conditions[2] == null) {
								trimmedConditions = new FormatCondition[3];
								if (conditions[0] != null) {
									trimmedConditions[0] = conditions[0];
									trimmedConditions[1] = new FormatCondition(4, 0.0);
									trimmedConditions[2] = new FormatCondition(6, conditions[0].getValue() == 0.0 ? 0.0 : 2.0);
								} else {
									trimmedConditions[0] = new FormatCondition(2, 0.0);
									trimmedConditions[1] = conditions[1];
									trimmedConditions[2] = new FormatCondition(6, conditions[1].getValue() == 0.0 ? 0.0 : 2.0);
								}
								conditions = trimmedConditions;
							} else {
								conditions = new FormatCondition[]{new FormatCondition(2, 0.0), new FormatCondition(4, 0.0), new FormatCondition(6, 0.0)};
							}
						}
						break;
					case 4:
						// With four sections, the fourth is the default and the first three map to
						// '> 0', '< 0' and code 6, keeping any condition given on the first or
						// second section in place.
						defaultPart = parts[3];
						parts = new FillType[]{parts[0], parts[1], parts[2]};
						if (conditions[0] != null) {
							trimmedConditions = new FormatCondition[3];
							trimmedConditions[0] = conditions[0];
							if (conditions[1] != null) {
								trimmedConditions[1] = conditions[1];
								trimmedConditions[2] = new FormatCondition(6, conditions[0].getValue() == 0.0 && conditions[1].getValue() == 0.0 ? 0.0 : 2.0);
							} else {
								trimmedConditions[1] = new FormatCondition(4, 0.0);
								trimmedConditions[2] = new FormatCondition(6, conditions[0].getValue() == 0.0 ? 0.0 : 2.0);
							}
							conditions = trimmedConditions;
						} else if (conditions[1] != null) {
							trimmedConditions = new FormatCondition[3];
							trimmedConditions[0] = new FormatCondition(2, 0.0);
							trimmedConditions[1] = conditions[1];
							trimmedConditions[2] = new FormatCondition(6, conditions[1].getValue() == 0.0 ? 0.0 : 2.0);
							conditions = trimmedConditions;
						} else {
							conditions = new FormatCondition[]{new FormatCondition(2, 0.0), new FormatCondition(4, 0.0), new FormatCondition(6, 0.0)};
						}
						break;
				}
			}
			// The composite gets its own parser whose text is the whole value, which is also its
			// cache key.
			var compositeParser = this.createContext();
			compositeParser.setTextFormat(value);
			ConditionalFormat conditional = new ConditionalFormat(compositeParser, parts, conditions, defaultPart);
			if (cache) {
				this.context.getFormatCache().put(value, conditional);
			}
			return conditional;
		} else {
			// A single section is returned as is; it was already looked up or cached under its own
			// text.
			return parts[0];
		}
	}

	/**
	 * Each section needs its own parser because bracket parsing leaves condition values on it.
	 */
	private NumberFormatParser createContext() {
		var parser = new NumberFormatParser();
		parser.setWorkbookStyles(this.context);
		return parser;
	}

	/**
	 * Chooses the formatter from the fields parse set while scanning this section, so it must run
	 * before reset.
	 */
	private FormatPart parsePart(String value, NumberFormatParser parser) {
		switch (parser.getConditionValue()) {
			case -3072:
			case -2048:
				return new DateTimeFormat(parser, value, false, 0);
		}

		// Text after the keyword is parsed normally into rightPart by recursing with eraSeen
		// cleared; an empty remainder with no left part and a general parser returns the context's
		// general format.
		if (this.eraSeen) {
			if (value.length() > 0) {
				this.eraSeen = false;
				this.rightPart = this.parsePart(value, parser);
			} else if (this.leftPart == null && parser.isGeneral()) {
				return this.context.getGeneralFormat();
			}
			return new GeneralCompositeFormat(parser, this.leftPart, this.rightPart);
		} else {
			// A decimal point with no other kind seen makes this a number section.
			if (this.decimalIndex > -1 && this.state == 7) {
				this.state = 2;
			}
			switch (this.state) {
				case 1:
					return new TextFormat(parser, value);
				case 2:
					// A simple number needs a placeholder on each side of the point: "0.00" stays
					// simple, while ".00" or "0." does not. decimalIndex can index value because
					// both come from the same buffer.
					if (this.simple && this.decimalIndex > -1) {
						if (this.decimalIndex == 0 || this.decimalIndex == value.length() - 1) {
							this.simple = false;
						} else if (!this.isDigitPlaceholder(value.charAt(this.decimalIndex - 1))) {
							this.simple = false;
						} else if (!this.isDigitPlaceholder(value.charAt(this.decimalIndex + 1))) {
							this.simple = false;
						}
					}
					if (this.simple)
						return new SimpleNumberFormat(parser, value);
					return new CustomNumberFormat(parser, value);
				case 3:
					if (this.simple) {
						// A simple date uses the single-token class for one character; otherwise
						// the value goes through FormatPart.replaceChar with 'h' and 'H', and the
						// new text is taken only when that call returns true.
						if (value.length() == 1) {
							return new SingleTokenDateFormat(parser, value);
						}
						char[] chars = value.toCharArray();
						if (FormatPart.replaceChar(chars, 0, chars.length, 'h', 'H')) {
							value = new String(chars);
						}
						return new DateTimeFormat(parser, value, true, 0);
					}
					return new CustomDateTimeFormat(parser, value);
				case 4:
					if (this.hasOptionalDigits)
						return new FractionFormat(parser, value);
					if (this.simple)
						return new SimpleNumberFormat(parser, value);
					return new CustomNumberFormat(parser, value);
				case 5:
					return new ScientificFormat(parser, value);
			}
			// Undecided sections (state 7) and any unlisted state become text.
			return new TextFormat(parser, value);
		}
	}

	private boolean isDigitPlaceholder(char ch) {
		return (ch == '0' || ch == '#');
	}
}
