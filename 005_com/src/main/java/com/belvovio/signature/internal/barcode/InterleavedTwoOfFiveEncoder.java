/*
 * Encodes digit text as interleaved 2 of 5. formatCodeText filters the text, with a length limit
 * chosen by subclass type. encode pads the digit count to even, adds a checksum depending on
 * symbology and mode, and then interleaves each digit pair's narrow/wide elements. The result is
 * expanded into module strings and framed by "1010" and "201". joinSupplement lets subclasses
 * change the display text stored after the checksum.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.barcode.runtime.filter.StringFilter;
import com.belvovio.signature.internal.arrays.StringUtils;

class InterleavedTwoOfFiveEncoder extends BarcodeGenerator {
	/**
	 * Indexed by digit; each pattern has five elements, exactly two of which are 'w'.
	 */
	private final String[] BAR_PATTERNS = { "nnwwn", "wnnnw", "nwnnw", "wwnnn",
			"nnwnw", "wnwnn", "nwwnn", "nnnww", "wnnwn", "nwnwn" };

	public InterleavedTwoOfFiveEncoder(BarCodeBuilder dataNode) {
		super(dataNode);
	}

	/**
	 * A ConcatenatingBarcode, Itf14Border or Itf14DefaultBorder instance filters through
	 * filterWithLength with 9, 13 or 6 respectively, and a later match overrides an earlier one.
	 */
	@Override
	protected String formatCodeText(String code) {

		String filteredCode = StringUtils.EMPTY;
		if (this instanceof ConcatenatingBarcode) {
			filteredCode = StringFilter.filterWithLength(code,
					StringFilter.CHARSET, 9);
		}
		if (this instanceof Itf14Border) {
			filteredCode = StringFilter.filterWithLength(code,
					StringFilter.CHARSET, 13);
		}
		if (this instanceof Itf14DefaultBorder) {
			filteredCode = StringFilter.filterWithLength(code,
					StringFilter.CHARSET, 6);
		}

		// Reached both when no subclass matched and when the length-limited filter kept nothing;
		// either way the plain character filter is used.
		if (StringUtils.equals(filteredCode, StringUtils.EMPTY)) {
			filteredCode = StringFilter.filter(code, StringFilter.CHARSET);
		}
		if (!StringUtils.equals(filteredCode, code)
				&& getSettings().getThrowExceptionWhenCodeTextIncorrect()) {
			throw new BarcodeException(getInvalidCodeTextMessage());
		}
		return filteredCode;
	}

	@Override
	public String encode(String code) {
		code = formatCodeText(code);
		setEncodedText(code);

		boolean isItf6 = getSettings().getSymbology().isSameType(
				BarcodeTypes2.ITF6);
		boolean isItf14 = getSettings().getSymbology().isSameType(
				BarcodeTypes2.ITF14);
		boolean isOpc = getSettings().getSymbology().isSameType(
				BarcodeTypes2.OPC);

		// Mode 1 always adds a checksum, while mode 0 adds one only for ITF14 and OPC.
		boolean addChecksum = getEnableChecksum() == 1
				|| isItf14 && getEnableChecksum() == 0
				|| isOpc && getEnableChecksum() == 0;

		// no checksum
		if (isItf6)
			addChecksum = false;

		// Pairs require an even total including the checksum. For example, "12345" without a
		// checksum becomes "012345", and "1234" with a checksum becomes "01234" plus one checksum
		// digit.
		boolean isOdd = code.length() % 2 == 1;
		if (!addChecksum && isOdd || addChecksum && !isOdd) {
			// working only with pairs, so the digit count (with checksum)
			// must be even: pad with a leading zero
			code = StringUtils.concat(new Object[] { Character.valueOf('0'), code });
		}

		// Computed over the already padded text, so the leading zero takes part in the checksum.
		if (addChecksum) {
			ChecksumCalculator c = new ChecksumFactory().createChecksum(
					getSettings().getSymbology(), code);
			if (c != null) {
				String checksum = c.calculateChecksum();
				if (checksum != null) {
					setChecksum(checksum);
					code = code + checksum;
				}
			}
		}

		// The stored text is passed through joinSupplement; here it comes back unchanged, while
		// subclasses can reshape it.
		setEncodedText(joinSupplement(getEncodedTextWithChecksum(),
				getChecksum()));

		String encodedInterlavedText = "";

		for (int i = 0; i < code.length(); i += 2) {
			// Combines the two digits into one number, so "47" gives 47; encodeDigitPair splits it
			// back with / and %.
			String encodedDigitPair = encodeDigitPair(10 * (code.charAt(i)-48)  + code.charAt(i + 1)-48);
			encodedInterlavedText += StringFilter.expand(encodedDigitPair);
		}
		String finished = StringUtils.concat(new String[] { "1010", encodedInterlavedText });
		finished = StringUtils.concat(new String[] { finished, "201" });
		return finished;
	}

	public String joinSupplement(String encodedTextWithChecksum,
			String checksum2) {
		return encodedTextWithChecksum;
	}

	/**
	 * Interleaves the two digits' elements one by one. For example, 47 takes "nnwnw" and "nnnww"
	 * and produces "nnnnwnnwww".
	 */
	private String encodeDigitPair(int nKey) {

		String compactedPair = "";
		String firstSet = BAR_PATTERNS[nKey / 10]; // first digit of the pair
		String secondSet = BAR_PATTERNS[nKey % 10]; // second digit of the pair
		for (int i = 0; i < firstSet.length(); i++) {
			compactedPair = StringUtils.concat(new Object[] { compactedPair,
					Character.valueOf(firstSet.charAt(i)), Character.valueOf(secondSet.charAt(i)) });
		}
		return compactedPair;
	}
}
