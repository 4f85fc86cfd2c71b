/*
 * Turns a sequence of Code 128 symbol values into text. parseEntry converts all but the last value
 * to characters. It then either lets resolveSuffix split them into format and base name or, at
 * depth 2, drops the last character, and passes the rest to decodeName, which walks code sets A, B
 * and C. match wraps that text in a CODE_128 MatchResult after formatDiacritics removes or tags
 * the function characters, and isValid only checks that the resolveSuffix step succeeds.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.vendor.imaging.barcode.recognition.buffers.TextBuilder;
import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.vendor.imaging.barcode.types.BarCodeTypes;

class TextNormalizer extends ResolverBase {
	// Removes the FNC1-FNC4 function characters, or replaces them with readable tags.
	protected static String formatDiacritics(boolean openEdges, String text) {
		String formattedString;
		char fnc4 = '\u00CD';
		char fnc3 = '\u00C9';
		char fnc2 = '\u00CA';
		char fnc1 = '\u00CF';
		// match passes options.closed as openEdges, so closed output drops the function
		// characters; otherwise text with FNC1 between A and B becomes A<FNC1>B.
		if (openEdges) {
			formattedString = StringUtils.replace(text, CharClass.asString(fnc4), "");
			formattedString = StringUtils.replace(formattedString, CharClass.asString(fnc3), "");
			formattedString = StringUtils.replace(formattedString, CharClass.asString(fnc2), "");
			formattedString = StringUtils.replace(formattedString, CharClass.asString(fnc1), "");
		} else {
			formattedString = StringUtils.replace(text, CharClass.asString(fnc4), "<FNC4>");
			formattedString = StringUtils.replace(formattedString, CharClass.asString(fnc3), "<FNC3>");
			formattedString = StringUtils.replace(formattedString, CharClass.asString(fnc2), "<FNC2>");
			formattedString = StringUtils.replace(formattedString, CharClass.asString(fnc1), "<FNC1>");
		}
		return formattedString;
	}

	// Decodes Code 128 symbol values; the first character is the start code that selects code set A, B or C.
	protected static String decodeName(String encodedText) {
		if (StringUtils.isNullOrEmpty(encodedText)) {
			return null;
		}
		char charA = 'a';
		char charB = 'b';
		char charC = 'c';
		char charD = 'd';
		char charE = 'e';
		char charF = 'f';
		char charBack = '`';
		// Each character carries one symbol value as its code point, so 'g', 'h' and 'i' are 103,
		// 104 and 105; any other first character gives null.
		char keyChar = encodedText.charAt(0);
		int state = 0;
		switch (keyChar) {
		case 'g':
			state = 1;
			break;
		case 'h':
			state = 2;
			break;
		case 'i':
			state = 3;
			break;
		default:
			return null;
		}
		// The start character is cut off before the values are decoded.
		encodedText = StringUtils.substring(encodedText, 1, encodedText.length() - 1);
		char[] charValues = StringUtils.toCharArray(encodedText);
		TextBuilder extractedText = new TextBuilder();
		boolean shiftMode = false;
		for (int i = 0; i < charValues.length; i++) {
			char charValue = charValues[i];
			// In set A, values below 96 go through transformChar; 96, 97, 101 and 102 emit the
			// FNC3, FNC2, FNC4 and FNC1 markers; 99 and 100 switch to sets C and B; 98 shifts one
			// character into set B.
			switch (state) {
			case 1:
				// shiftMode here means the previous character was a shift out of set B: this
				// character is still decoded with set A rules, but the state is set back to B
				// first so later characters return to set B.
				if (shiftMode) {
					state = 2;
					shiftMode = false;
				}
				if (charValue < charBack) {
					extractedText.append(transformChar(charValue, 1));
				}
				if (charValue == charF) {
					extractedText.appendChar('\u00CF');
				}
				if (charValue == charA) {
					extractedText.appendChar('\u00CA');
				}
				if (charValue == charBack) {
					extractedText.appendChar('\u00C9');
				}
				if (charValue == charE) {
					extractedText.appendChar('\u00CD');
				}
				if (charC == charValue) {
					state = 3;
				}
				if (charD == charValue) {
					state = 2;
				}
				if (charB == charValue) {
					state = 2;
					shiftMode = true;
				}
				break;
			// Set B mirrors set A, except that 100 emits FNC4, 101 switches to set A, and a shift
			// decodes one character with set B rules before returning to A.
			case 2:
				if (shiftMode) {
					state = 1;
					shiftMode = false;
				}
				if (charValue < charBack) {
					extractedText.append(transformChar(charValue, 2));
				}
				if (charValue == charF) {
					extractedText.appendChar('\u00CF');
				}
				if (charValue == charA) {
					extractedText.appendChar('\u00CA');
				}
				if (charValue == charBack) {
					extractedText.appendChar('\u00C9');
				}
				if (charValue == charD) {
					extractedText.appendChar('\u00CD');
				}
				if (charC == charValue) {
					state = 3;
				}
				if (charE == charValue) {
					state = 1;
				}
				if (charB == charValue) {
					state = 1;
					shiftMode = true;
				}
				break;
			// Set C turns each value below 100 into digits, leaves on 100 or 101, and emits FNC1
			// on 102; it has no shift.
			case 3:
				if (charValue < charD) {
					extractedText.append(transformChar(charValue, 3));
				}
				if (charD == charValue) {
					state = 2;
				}
				if (charE == charValue) {
					state = 1;
				}
				if (charValue == charF) {
					extractedText.appendChar('\u00CF');
				}
				break;
			default:
				return null;
			}
		}
		return extractedText.toString();
	}

	/**
	 * Value 33 gives 'A' in both set A and set B, while value 65 gives the control character 1 in
	 * set A and 'a' in set B, and value 7 gives "07" in set C; an unknown state gives an empty
	 * string.
	 */
	private static String transformChar(char iteratorChar, int state) {
		switch (state) {
			case 1: {
				if (iteratorChar <= '?') {
					iteratorChar += 32;
					return CharClass.asString(iteratorChar);
				} else {
					iteratorChar -= 64;
					return CharClass.asString(iteratorChar);
				}
			}
			case 2: {
				iteratorChar += 32;
				return CharClass.asString(iteratorChar);
			}
			case 3: {
				// Values below 10 get a leading zero, so 0 to 99 each yield two digits.
				if (iteratorChar < '\n') {
					return StringUtils.concat(new String[]{"0", CharStringUtils.toNumberString(iteratorChar)});
				} else {
					return CharStringUtils.toNumberString(iteratorChar);
				}
			}
			default:
				return "";
		}
	}

	@Override
	public ResolverBase newInstance() {
		return new TextNormalizer();
	}

	/**
	 * Returns null when parseEntry fails. Otherwise level is 3 after a successful resolveSuffix,
	 * while at depth 2 it keeps whatever ResolveResult starts with.
	 */
	@Override
	public MatchResult match(Integer[] ids, BarCodeTypeBase formatFrom, DecodeOptions options) {
		MatchResult result = new MatchResult(BarCodeTypes.CODE_128, ids);
		ResolveResult item = parseEntry(ids, options);
		if (null == item) {
			return null;
		}
		result.suffix = item.format;
		result.level = item.offset;
		String name = item.baseName;
		name = formatDiacritics(options.closed, name);
		result.prefix = name;
		return result;
	}

	/**
	 * Fewer than three ids are rejected up front; otherwise every id but the last becomes a
	 * character, and the check passes when resolveSuffix with argument 1 returns a result.
	 */
	public boolean isValid(Integer[] ids) {
		if (ids.length < 3) {
			return false;
		}
		String ascii = IntegerArrayUtil.toCharStringPrefix(ids, ids.length - 1);
		if (StringUtils.isNullOrEmpty(ascii)) {
			return false;
		}
		ResolveResult item = resolveSuffix(ascii, BarCodeTypes.CODE_128, 1);
		return null != item;
	}

	/**
	 * Depth 2 skips resolveSuffix and drops only the last character, leaving format and offset
	 * unset; any other depth requires resolveSuffix to succeed. A null or empty result from
	 * decodeName makes the whole entry null.
	 */
	protected ResolveResult parseEntry(Integer[] ids, DecodeOptions options) {
		ResolveResult result = new ResolveResult();
		String ascii = IntegerArrayUtil.toCharStringPrefix(ids, ids.length - 1);
		if (StringUtils.isNullOrEmpty(ascii)) {
			return null;
		}
		String rest = ascii;
		if (2 != options.depth) {
			ResolveResult item = resolveSuffix(rest, BarCodeTypes.CODE_128, 1);
			if (null == item) {
				return null;
			}
			result.format = item.format;
			rest = item.baseName;
			result.offset = 3;
		} else {
			rest = StringUtils.remove(rest, rest.length() - 1, 1);
		}
		rest = decodeName(rest);
		if (StringUtils.isNullOrEmpty(rest)) {
			return null;
		}
		result.baseName = rest;
		return result;
	}
}
