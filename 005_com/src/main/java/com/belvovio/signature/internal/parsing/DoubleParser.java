/*
 * Converts text to a double using the sign, separator, exponent, NaN and infinity symbols that
 * NodeContainer supplies for a provider. tryParseDouble checks the style bits, trims whitespace
 * and tests the special symbols. It then feeds the remaining characters one at a time to a
 * ParseState, switching on its state number. The handlers copy accepted characters into a
 * normalized buffer, writing the decimal separator as '.' and a sign found after 'e' as '-', while
 * a number sign is only recorded in isNegative; Double.parseDouble converts the buffer. Each
 * handler returns a ParseResult that tells the loop to advance, stop with an error, or fall into
 * the next case.
 */
package com.belvovio.signature.internal.parsing;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.compat.runtime.core.exceptions.FormatException2;
import com.belvovio.signature.internal.animation.exceptions.OverflowException2;
import com.belvovio.signature.internal.compat.runtime.core.ms.System.CharClass;
import com.belvovio.signature.internal.compat.runtime.core.ms.System.DoubleUtil;
import com.belvovio.signature.internal.compat.runtime.core.ms.System.FormatProvider;
import com.belvovio.signature.internal.compat.runtime.core.ms.System.StringUtils;
import com.belvovio.signature.internal.compat.runtime.core.text.collation.NodeContainer;

public final class DoubleParser
{

	/**
	 * Mutable cursor and scratch state for one parse; the outer loop in tryParseDouble reads and
	 * writes its fields directly, so a fresh instance is needed per call.
	 */
	private static class ParseState
	{

		/**
		 * None lets the switch fall through to the next case, Break advances one character,
		 * Continue advances one character from inside the switch, and Return ends the parse with
		 * the stored error.
		 */
		enum ParseResult {
			None, Break, Continue, Return
		}

		/**
		 * The caller's style bits, tested here as 1 leading whitespace, 2 trailing whitespace, 4
		 * leading sign, 8 trailing sign, 0x20 decimal separator, 0x40 group separator, 0x80
		 * 'e'/'E' and 0x100 exponent symbol.
		 */
		private int flags;
		private NodeContainer numberFormat;
		private String positiveSign;
		private String negativeSign;
		private int decimalSeparatorLength = 0;
		private int groupSeparatorLength = 0;
		private int exponentSymbolLength = 0;
		private String decimalSeparator = null;
		private String groupSeparator = null;
		private String exponentSymbol = null;
		private String input;
		private int state = 1; // leading 1, integer 2, fraction 3, exponent 4, exponent digits 5, whitespace 6
		private char currentChar;
		private int index;
		private int outputIndex;
		/**
		 * Parallel output buffers sized valueLength + 1. Each input position writes at most one
		 * character, so outputIndex never passes valueLength and the terminating slot always
		 * exists; bytes keeps only the low eight bits of each char.
		 */
		private byte[] bytes;
		private char[] chars;
		/**
		 * Set only when throwOnError is false; tryParseDouble copies it out when a handler returns
		 * Return.
		 */
		private RuntimeException error;
		private boolean isNegative = false;
		private boolean sawSign = false;
		private boolean sawExponent = false;
		private boolean sawDigit = false;
		/**
		 * Snapshot of sawDigit taken when the exponent symbol is consumed; the integer handler
		 * uses it to reject mark characters that come after that symbol.
		 */
		private boolean sawDigitBeforeExponent = false;
		boolean throwOnError;

		public RuntimeException getError() {
			return error;
		}
	

		/**
		 * Separator and exponent symbols are fetched only when their style bit is set; otherwise
		 * their lengths stay 0, which disables every check that compares against them.
		 */
		public ParseState(int flags, NodeContainer numformat, String input,
				byte[] bytes, char[] chars, int curIndex, int outputIndex,
				boolean throwOnError) {
			this.flags = flags;
			this.numberFormat = numformat;
			this.input = input;
			this.bytes = bytes;
			this.chars = chars;
			this.index = curIndex;
			this.outputIndex = outputIndex;
			this.throwOnError = throwOnError;

			positiveSign = numformat.getPositiveSign();
			negativeSign = numformat.getNegativeSign();

			if ((flags & 0x20) != 0) {
				this.decimalSeparator = numformat.getDecimalSeparator();
				this.decimalSeparatorLength = this.decimalSeparator.length();
			}

			if ((flags & 0x40) != 0) {
				this.groupSeparator = numformat.getGroupSeparator();
				this.groupSeparatorLength = this.groupSeparator.length();
			}

			if ((flags & 0x100) != 0) {
				this.exponentSymbol = numformat.getExponentSymbol();
				this.exponentSymbolLength = this.exponentSymbol.length();
			}
		}

		/**
		 * Accepts at most one number sign per parse. The index moves by length - 1 because the
		 * main loop adds the final 1, so a two-character negative sign at index 0 leaves index at
		 * 1 and the next character read is at 2.
		 */
		private boolean tryParseSign() {

			if (!this.sawSign) {
				boolean isPositive = isPositiveSign();
				if (isPositive || isNegativeSign()) {
					state = 2;
					index += ((isPositive) ? this.positiveSign.length()
							: this.negativeSign.length()) - 1;
					isNegative = !isPositive;
					sawSign = true;
					return true;
				}
			}
			return false;
		}

		/**
		 * Used only after 'e'/'E', where a negative sign must stay in the text passed to
		 * Double.parseDouble instead of being applied to the whole value.
		 */
		private boolean tryParseGroupSeparator() {
			// a positive sign is skipped, a negative one is copied to the output
			if (isPositiveSign()) {
				state = 2;
				index += (positiveSign.length()) - 1;
				return true;
			} else if (isNegativeSign()) {
				state = 2;
				chars[outputIndex] = '-';
				bytes[outputIndex++] = (byte) '-';
				index += (negativeSign.length()) - 1;
				return true;
			} else
				return false;
		}

		/**
		 * Runs only when a leading (4) or trailing (8) sign is allowed; a second sign is refused
		 * because tryParseSign checks sawSign.
		 */
		private boolean tryParseSignedNumber() {

			if (((flags & 4) == 0)
					&& ((flags & 8) == 0))
				return false;

			if (!tryParseSign())
				return false;
			else
				return true;
		}

		/**
		 * The first-character test avoids building a substring on most characters; the substring
		 * comparison then confirms multi-character signs.
		 */
		private boolean isPositiveSign() {
			return (currentChar == positiveSign.charAt(0) && StringUtils
					.equalsNullSafe(StringUtils.substring(input, index,
							positiveSign.length()), positiveSign));
		}

		private boolean isNegativeSign() {
			return (currentChar == negativeSign.charAt(0) && StringUtils
					.equalsNullSafe(StringUtils.substring(input, index,
							negativeSign.length()), negativeSign));
		}

		private boolean isSign() {
			return this.isPositiveSign() || this.isNegativeSign();
		}

		/**
		 * A sign while leading signs are disallowed ends the parse; any other character is
		 * reprocessed as the integer part.
		 */
		public ParseResult handleLeadingState() {
			if (isSign()) {
				if ((flags & 4) == 0) {
					if (!throwOnError) {
						error = new FormatException2();
					}
					return ParseResult.Return;
				}
				if (tryParseSignedNumber()) {
					return ParseResult.Continue;
				}
			}
			state = 2;
			return handleIntegerState();
		}

		/**
		 * The target state differs by caller: 1 from the integer state, 2 from the fraction state,
		 * 6 from the whitespace state. A second occurrence of the symbol is an error.
		 */
		private ParseResult tryParseExponent(final int state) {
			if (exponentSymbolLength > 0
					&& exponentSymbol.charAt(0) == currentChar
					&& StringUtils.equalsNullSafe(
							StringUtils.substring(input, index,
									this.exponentSymbolLength),
							this.exponentSymbol)) {
				if (!sawExponent) {
					index += (exponentSymbolLength) - 1;
					this.state = state;
					this.sawExponent = true;
					this.sawDigitBeforeExponent = sawDigit;
					return ParseResult.Break;
				} else {
					if (!throwOnError) {
						this.error = new FormatException2();
					}
					return ParseResult.Return;
				}
			}

			return ParseResult.None;
		}

		/**
		 * Any branch that changes state to 3 or 6 hands the same character on, so nothing is
		 * consumed twice.
		 */
		public ParseResult handleIntegerState() {
			// After an exponent symbol has been seen together with earlier digits, further mark
			// characters here are reported as currency inside a number.
			if (CharClass.isCombiningSpacingMark(currentChar)) {
				if (!sawDigitBeforeExponent) {
					sawDigit = true;
					chars[outputIndex] = currentChar;
					bytes[outputIndex++] = (byte) currentChar;
					return ParseResult.Break;
				} else {
					if (!throwOnError) {
						this.error = new FormatException2(StringUtils.concatObjects(
								"Currency inside a number: ",
								currentChar));
					}
					return ParseResult.Return;
				}
			} else if (currentChar == 'e' || currentChar == 'E') {
				// goto fracState
				state = 3;
				// 'e' is handed straight to the fraction handler, which checks the 0x80 bit and
				// copies it to the buffer.
				return handleFractionState();
			}
			// A multi-character decimal separator becomes a single '.' in the buffer, and index
			// skips its remaining characters.
			if ((decimalSeparatorLength > 0)
					&& (decimalSeparator.charAt(0) == currentChar)
					&& (StringUtils.compareSubstrings(input, index,
							decimalSeparator, 0, decimalSeparatorLength) == 0)) {
				chars[outputIndex] = '.';
				bytes[outputIndex++] = (byte) '.';
				index += (decimalSeparatorLength - 1);
				// goto fracState
				state = 3;
				return ParseResult.Break;
			} else if (groupSeparatorLength > 0
					&& (groupSeparator.charAt(0) == currentChar || CharClass
							.isWhiteSpace(groupSeparator.charAt(0))
							&& CharClass.isWhiteSpace(currentChar))) {
				// Group separators are dropped from the output. When the separator starts with
				// whitespace, any whitespace character counts as one.
				index += (groupSeparatorLength - 1);
				state = 2;
				return ParseResult.Break;
			} else {
				// Exponent symbol first, then whitespace, then a trailing sign when bit 8 allows
				// it; anything else is an unknown character.
				ParseResult result = tryParseExponent(1);
				if (result != ParseResult.None) {
					return result;
				}

				if (CharClass.isWhiteSpace(currentChar)) {
					return this.handleWhitespaceState();
				} else if (((flags & 8) != 0)
						&& this.tryParseSignedNumber()) {
					return ParseResult.Continue;
				}
				if (!throwOnError) {
					this.error = new FormatException2(StringUtils.concatObjects(
							"Unknown char: ",
							currentChar));
				}
				return ParseResult.Return;
			}
		}

		/**
		 * Reached after a decimal separator or directly for 'e'/'E'. Unlike the integer handler it
		 * accepts no group separators or further decimal separators.
		 */
		private ParseResult handleFractionState() {
			if (CharClass.isCombiningSpacingMark(currentChar)) {
				chars[outputIndex] = currentChar;
				bytes[outputIndex++] = (byte) currentChar;
				return ParseResult.Break;
			} else if (currentChar == 'e' || currentChar == 'E') {
				// Without bit 0x80 an 'e' is rejected even though the integer handler routed it
				// here.
				if ((flags & 0x80) == 0) {
					if (!throwOnError) {
						this.error = new FormatException2(StringUtils.concatObjects(
								"Unknown char: ",
								currentChar));
					}
					return ParseResult.Return;
				}
				// Allow but don't verify afterwards
				chars[outputIndex] = currentChar;
				bytes[outputIndex++] = (byte) currentChar;
				state = 4;
				return ParseResult.Break;
			} else {

				ParseResult result = tryParseExponent(2);
				if (result != ParseResult.None) {
					return result;
				}

				if (CharClass.isWhiteSpace(currentChar)) {
					return this.handleWhitespaceState();
				}

				if (!throwOnError) {
					this.error = new FormatException2(StringUtils.concatObjects(
							"Unknown char: ",
							currentChar));
				}
				return ParseResult.Return;
			}
		}

		/**
		 * State 4 follows an 'e': a mark character moves to state 5 without being consumed, a sign
		 * goes through tryParseGroupSeparator, and whitespace goes to the whitespace handler.
		 */
		public ParseResult handleExponentState() {
			if (CharClass.isCombiningSpacingMark(currentChar)) {
				// the digit itself is handled by the exponent digits state
				state = 5;
				// Returning None makes the switch fall from case 4 into case 5, which copies this
				// same character.
				return ParseResult.None;
			} else if (tryParseGroupSeparator()) {
				return ParseResult.Continue;
			} else if (CharClass.isWhiteSpace(currentChar)) {
				return handleWhitespaceState();
			} else {
				if (!throwOnError) {
					this.error = new FormatException2(StringUtils.concatObjects(
							"Unknown char: ",
							currentChar));
				}
				return ParseResult.Return;
			}
		}

		/**
		 * Only mark characters and whitespace are accepted after the exponent begins; a second
		 * sign or separator here is an unknown character.
		 */
		public ParseResult handleExponentDigitsState() {
			if (CharClass.isCombiningSpacingMark(currentChar)) {
				chars[outputIndex] = currentChar;
				bytes[outputIndex++] = (byte) currentChar;
				return ParseResult.Break;
			} else if (CharClass.isWhiteSpace(currentChar)) {
				return handleWhitespaceState();
			} else {

				if (!throwOnError) {
					this.error = new FormatException2(StringUtils.concatObjects(
							"Unknown char: ",
							currentChar));
				}
				return ParseResult.Return;
			}
		}

		/**
		 * Also the entry state, because tryParseDouble sets state 6 before the loop, so the first
		 * non-space character is routed from here.
		 */
		private ParseResult handleWhitespaceState() {
			if (CharClass.isWhiteSpace(currentChar)) {
				// A sign followed by whitespace before any digit is refused, for example "- 5"
				// when leading signs are allowed.
				if (this.sawSign && !this.sawDigit && !this.sawExponent) {
					if (!throwOnError) {
						this.error = new FormatException2(
								"Whitespace between sign and number");
					}
					return ParseResult.Return;
				}
				// Whitespace is consumed only where allowed: bit 1 before any digit, bit 2 after
				// one.
				if ((flags & 1) != 0
						&& !sawDigit) {
					state = 6;
					return ParseResult.Break;
				} else if ((flags & 2) != 0
						&& sawDigit) {
					this.state = 6;
					return ParseResult.Break;
				}

			}
			// The first mark character or decimal separator moves to the integer handler; after a
			// digit has been seen, returning to the number from whitespace is an error.
			if (CharClass.isCombiningSpacingMark(currentChar)
					|| decimalSeparatorLength > 0
					&& decimalSeparator.charAt(0) == currentChar) {
				if (!sawDigit) {
					this.state = 2;
					return handleIntegerState();
				}
				if (!throwOnError) {
					this.error = new FormatException2("Unknown char");
				}
				return ParseResult.Return;
			}

			ParseResult result = tryParseExponent(6);
			if (result != ParseResult.None) {
				return result;
			}

			// A sign before any digit needs bit 4 and a sign after digits needs bit 8, so with the
			// default style 231 a trailing sign is refused.
			if (((flags & 4) != 0) && !sawDigit
					&& tryParseSignedNumber()) {
				return ParseResult.Continue;
			}

			if (((flags & 8) != 0) && sawDigit
					&& tryParseSignedNumber()) {
				return ParseResult.Continue;
			}

			if (!throwOnError) {
				this.error = new FormatException2("Unknown char");
			}
			return ParseResult.Return;
		}

		public int getState() {
			return state;
		}
	}

	/**
	 * Style 231 sets bits 1, 2, 4, 0x20, 0x40 and 0x80; the exponent symbol bit 0x100 is not among
	 * them.
	 */
	public static double parseDouble(String s) {
		return parseDouble(s, 231, null);
	}

	public static double parseDouble(String s, FormatProvider provider) {
		return parseDouble(s, 231, provider);
	}

	/**
	 * Calls tryParseDouble with throwOnError false so that each failure stores an exception, which
	 * is then thrown here.
	 */
	public static double parseDouble(String s, int style, FormatProvider provider) {
		double result = 0;

		RuntimeException error = null;
		// One-element arrays act as out parameters for the result and the error.
		double[] resultArray = new double[] { result };
		RuntimeException[] errorArray = new RuntimeException[] { error };
		if (!tryParseDouble(s, style, provider, false, resultArray,
				errorArray)) {
			throw errorArray[0];
		}
		return resultArray[0];
	}

	/**
	 * With throwOnError true, failures return false and leave error[0] null; the hex-style and
	 * missing-format cases throw in either mode.
	 */
	static boolean tryParseDouble(String value, int style, FormatProvider provider,
			boolean throwOnError, double[] result, RuntimeException[] error) {

		result[0] = 0;
		error[0] = null;

		if (value == null) {
			if (!throwOnError) {
				error[0] = new ArgumentNullException2("s");
			}
			return false;
		}

		if (value.length() == 0) {
			if (!throwOnError) {
				error[0] = new FormatException2();
			}
			return false;
		}

		// Bit 0x200 is refused outright for doubles, and any value above 511 uses bits that this
		// parser does not define.
		if ((style & 0x200) != 0) {
			String message = StringUtils.format(
					"Double doesn't support parsing with '{0}'.", //$NON-NLS-1$
					"AllowHexSpecifier"); //$NON-NLS-1$
			throw new ArgumentException2(message);
		}

		if (style > 511) {
			if (!throwOnError) {
				error[0] = new ArgumentException2();
			}
			return false;
		}

		NodeContainer numformat = NodeContainer.fromProvider(provider);
		if (numformat == null) {
			throw new BaseException("How did this happen?"); //$NON-NLS-1$
		}

		int valueLength = value.length();
		int index = 0;

		// skip leading whitespace
		if ((style & 1) != 0) {
			// Leading whitespace is skipped here before the state machine starts; an input made
			// only of whitespace fails.
			while (index < valueLength) {
				if (CharClass.isWhiteSpace(value.charAt(index))) {
					index++;
					continue;
				}
				break;
			}

			if (index == valueLength) {
				if (!throwOnError) {
					error[0] = BigDecimal2.createFormatException();
				}
				return false;
			}
		}

		// end is inclusive; trimming it keeps trailing whitespace out of both the symbol
		// comparisons and the character loop.
		int end = value.length() - 1;

		// skip trailing whitespace
		if ((style & 2) != 0) {
			while (CharClass.isWhiteSpace(value.charAt(end))) {
				end--;
			}
		}

		// The trimmed text must match the whole symbol: with index 0 and end 2, a three-character
		// NaN symbol is compared over exactly those characters.
		if (regionEquals(numformat.getNaNSymbol(), value, index, end)) {
			result[0] = Double.NaN;
			return true;
		}

		if (regionEquals(numformat.getPositiveInfinitySymbol(), value, index,
				end)) {
			result[0] = Double.POSITIVE_INFINITY;
			return true;
		}

		if (regionEquals(numformat.getNegativeInfinitySymbol(), value, index,
				end)) {
			result[0] = Double.NEGATIVE_INFINITY;
			return true;
		}

		int outputIndex = 0;
		byte[] bytes = new byte[valueLength + 1];
		char[] chars = new char[valueLength + 1];

		ParseState state = new ParseState(style, numformat, value, bytes, chars,
				index, outputIndex, throwOnError);

		// Starting in the whitespace state makes the first non-space character go through
		// handleWhitespaceState's routing to sign or integer handling.
		state.state = 6;

		while (state.index <= end) {
			state.currentChar = value.charAt(state.index);
			// A NUL character ends the scan: index is pushed past valueLength, so the loop
			// condition fails and the characters read so far are converted.
			if (state.currentChar == 0) {
				state.index = valueLength;
				state.index++;
				continue;
			}

			// a None result falls through to the next state's handler
			ParseState.ParseResult result2 = ParseState.ParseResult.None;
			// Cases have no break after a None result, so control falls into the next state's
			// handler with the same character.
			switch (state.getState()) {
			case 6: // whitespace
				result2 = state.handleWhitespaceState();
				if (result2 == ParseState.ParseResult.Return) {
					error[0] = state.getError();
					return false;
				} else if (result2 == ParseState.ParseResult.Break) {
					break;
				} else if (result2 == ParseState.ParseResult.Continue) {
					// continue outer while.
					state.index++;
					continue;
				}
			case 1: // leading
				result2 = state.handleLeadingState();
				if (result2 == ParseState.ParseResult.Return) {
					error[0] = state.getError();
					return false;
				} else if (result2 == ParseState.ParseResult.Break) {
					break;
				} else if (result2 == ParseState.ParseResult.Continue) {
					// continue outer while.
					state.index++;
					continue;
				}
			case 2: // integer
				result2 = state.handleIntegerState();
				if (result2 == ParseState.ParseResult.Return) {
					error[0] = state.getError();
					return false;
				} else if (result2 == ParseState.ParseResult.Break) {
					break;
				} else if (result2 == ParseState.ParseResult.Continue) {
					// continue outer while.
					state.index++;
					continue;
				}
			case 3: // fraction
				result2 = state.handleFractionState();
				if (result2 == ParseState.ParseResult.Return) {
					error[0] = state.getError();
					return false;
				} else if (result2 == ParseState.ParseResult.Break) {
					break;
				} else if (result2 == ParseState.ParseResult.Continue) {
					// continue outer while.
					state.index++;
					continue;
				}
			case 4: // exponent
				result2 = state.handleExponentState();
				if (result2 == ParseState.ParseResult.Return) {
					error[0] = state.getError();
					return false;
				} else if (result2 == ParseState.ParseResult.Break) {
					break;
				} else if (result2 == ParseState.ParseResult.Continue) {
					// continue outer while.
					state.index++;
					continue;
				}
			case 5: // exponent digits
				result2 = state.handleExponentDigitsState();
				if (result2 == ParseState.ParseResult.Return) {
					error[0] = state.getError();
					return false;
				} else if (result2 == ParseState.ParseResult.Break) {
					break;
				} else if (result2 == ParseState.ParseResult.Continue) {
					// continue outer while.
					state.index++;
					continue;
				}
				break;
			default:
				break;
			}
			if (state.getState() == 7) {
				break;
			}

			// Advances once per character on Break or after a case ends; handlers that consumed a
			// multi-character token already added length - 1.
			state.index++;
		}

		// Terminates the copied text after the last written character.
		state.bytes[state.outputIndex] = 0;
		state.chars[state.outputIndex] = 0;

		double conv = 0;
		boolean fail = false;
		try {
			// The sign recorded by tryParseSign is applied after conversion, since that sign is
			// never copied into the buffer.
			conv = Double.parseDouble(StringUtils.fromCharArray(chars));
			if (state.isNegative) {
				conv = -conv;
			}
		} catch (RuntimeException ex) {
			fail = true;
		}

		if (fail) {
			if (!throwOnError) {
				error[0] = BigDecimal2.createFormatException();
			}
			return false;
		}

		// Text that converts to an infinity, such as a huge exponent, is reported as overflow
		// rather than returned; NaN and infinity are accepted only through the symbol checks
		// above.
		if (DoubleUtil.isPositiveInfinity(conv)
				|| DoubleUtil.isNegativeInfinity(conv)) {
			if (!throwOnError) {
				error[0] = new OverflowException2();
			}
			return false;
		}
		result[0] = conv;
		return true;
	}

	/**
	 * Compares the inclusive range regionIndex..regionEnd of region against all of container;
	 * ranges whose length differs from container's never match.
	 */
	static boolean regionEquals(String container, String region, int regionIndex, int regionEnd) {
		if (regionEnd - regionIndex + 1 == container.length()) {
			return StringUtils.compareSubstrings(container, 0, region, regionIndex, container.length())
					== 0;
		}
		return false;
	}
}
