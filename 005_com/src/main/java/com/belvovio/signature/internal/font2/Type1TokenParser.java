package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

/**
 * Collects a numeric token one byte at a time as the cursor advances, and parses it into a double
 * when the match ends.
 */
public class Type1TokenParser extends PatternNode {
	private double numericValue;
	private ManagedStringBuilder tokenBuilder;

	public Type1TokenParser(PatternNode parent, byte[] pattern) {
		super(parent, pattern);
		matchPatterns = new byte[0][];
		finalPatterns = new byte[0][];

		tokenBuilder = new ManagedStringBuilder();
	}

	public final double attachChildren() {
		return numericValue;
	}

	/**
	 * Virtual method called to initialize the instance before the match
	 */
	@Override
	public void beginMatch() {
		// -Double.MAX_VALUE marks "nothing parsed yet"; attachChildren returns it if no match has
		// finished since this call.
		numericValue = -Double.MAX_VALUE;
		// A fresh builder keeps characters from an earlier match out of this token.
		tokenBuilder = new ManagedStringBuilder();
		super.beginMatch();
	}

	/**
	 * Virtual method is called to check for a particular match pattern at the
	 * specified location nStart.
	 * 
	 * @param nStart
	 *            The start index for the input data array
	 * @param token
	 *            The resulting token to be detected
	 * @param nNextStart
	 *            The starting index of the next parsing pass if the
	 *            corresponding pattern can be found at nStart index
	 * @return True if the corresponding pattern has been found otherwise False
	 */
	@Override
	protected boolean matchesAt(int nStart, byte[][] token, int[] nNextStart) {
		nNextStart[0] = -1;
		token[0] = null; // Do not consume any bytes directly

		if (NumberStrings.isNumberStart(data, nStart)) {
			// An empty token lets the node match without consuming bytes; the digits are gathered
			// through advance instead.
			nNextStart[0] = nStart; // Look for a token from the current
									// position
			token[0] = new byte[0];
			return true;
		}

		return false;
	}

	/**
	 * Finds the nearest position of a token in the input.
	 * 
	 * @param start
	 *            The start index for the input data array
	 * @param nextStart
	 *            The starting index of the next parsing pass if the
	 *            corresponding token can be found
	 * @return The immediate token if found
	 */
	@Override
	protected byte[] findMatch(int start, int[] nextStart) {
		nextStart[0] = -1;

		if (!NumberStrings.isNumberStart(data, start)) {
			// When no number starts at start, an empty token is reported one position earlier;
			// when one does start there, null is returned.
			nextStart[0] = start - 1;
			return new byte[0];
		}
		else
			return null;
	}

	/**
	 * Virtual method to advance to the next position in the source array
	 * 
	 * @param newPos
	 *            The new index after cursor is advanced
	 */
	@Override
	protected void advance(int newPos) {
		// Convert the byte value to an ASCII character and add it to the
		// string
		tokenBuilder.appendString(Encoding.getASCII()
				.getString(new byte[] { data[newPos] }));
		super.advance(newPos);
	}

	/**
	 * Virtual method called when the match finishes succesfully
	 */
	@Override
	protected void endMatch() {
		// Parses the text gathered by advance, and runs before the base class finishes the match.
		numericValue = NumberStrings.parseDouble(tokenBuilder.toString());
		super.endMatch();
	}
}
