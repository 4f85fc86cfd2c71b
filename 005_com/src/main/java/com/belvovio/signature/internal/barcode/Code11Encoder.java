/*
 * Turns digit-and-dash text into the pattern string for Code 11. encode first filters the text and
 * records it as the encoded text. It may then append a checksum from ChecksumFactory, and finally
 * frames the per-character patterns between copies of the start/stop pattern.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.barcode.runtime.filter.StringFilter;
import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.runtime.text.TextBuilder;

class Code11Encoder extends BarcodeGenerator {
	/**
	 * Indexes 0 to 9 hold the digits, 10 the dash and 11 the start/stop pattern, which matches the
	 * mapping in symbolIndex.
	 */
	private static final String[] PATTERNS = new String[] { "1010110", //0
			"11010110", //1
			"10010110", //2
			"11001010", //3
			"10110110", //4
			"11011010", //5
			"10011010", //6
			"10100110", //7
			"11010010", //8
			"1101010", //9
			"1011010", //"-" dash
			"10110010", //stop / start
	};

	public Code11Encoder(BarCodeBuilder dataNode) {
		super(dataNode);
	}

	/**
	 * Keeps only digits and dashes. If anything was dropped and the builder asks for exceptions,
	 * it throws; otherwise "12a-3" quietly becomes "12-3".
	 */
	@Override
	protected String formatCodeText(String text) {
		String filteredText = StringFilter.filter(text, "0123456789-");
		if (!StringUtils.equals(filteredText, text)
				&& getSettings().getThrowExceptionWhenCodeTextIncorrect()) {
			throw new BarcodeException(getInvalidCodeTextMessage());
		}
		return filteredText;
	}

	@Override
	public String encode(String code) {
		code = formatCodeText(code);
		setEncodedText(code);

		// Mode 2 is refused for any symbology that ChecksumFactory.isNoChecksumSymbology reports.
		if (getEnableChecksum() == 2
				&& ChecksumFactory.isNoChecksumSymbology(getSettings()
						.getSymbology()))
			throw new BarcodeException(
					StringUtils.format(
							"Unable to use {0} symbology without checksum.",
							new Object[] { getSettings().getSymbology().toString() }));

		// Modes 0 and 1 both try to add a checksum. The text is stored through setEncodedText
		// beforehand, so the checksum is kept separately through setChecksum and only appended to
		// the text being encoded.
		if (getEnableChecksum() == 0
				|| getEnableChecksum() == 1) {
			ChecksumCalculator c = new ChecksumFactory().createChecksum(
					getSettings().getSymbology(), code);
			if (c != null) {
				String checksum = c.calculateChecksum();
				if (checksum != null) {
					setChecksum(checksum);
					code = StringUtils.concat(code, checksum);
				}
			}
		}

		TextBuilder encodedCode = new TextBuilder();
		// The same pattern at index 11 opens and closes the symbol.
		encodedCode.append(PATTERNS[11]); // start symbol
		for (char c : StringUtils.toCharArray(code)) {
			encodedCode.append(PATTERNS[symbolIndex(c)]);
		}

		encodedCode.append(PATTERNS[11]); // stop symbol

		return encodedCode.toString();
	}

	/**
	 * Maps '0' to '9' to indexes 0 to 9 by subtracting 48, so '7' gives 7, and maps '-' to 10.
	 * Checksum characters pass through here too, and any other character throws BarcodeException.
	 */
	private int symbolIndex(char c) {
		int index = -1;
		if (CharClass.isDigit(c)) {
			index = (short) c - 48;
		} else if (c == '-') {
			index = 10;
		}

		if (index == -1) {
			throw new BarcodeException(
					"Encoder error: code not correct (not code11)");
		}

		return index;
	}
}
