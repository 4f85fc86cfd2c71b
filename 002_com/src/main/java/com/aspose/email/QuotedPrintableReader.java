/*
 * Reads header names and values from a stream through HeaderReader. fillBuffer, readRemaining and
 * isFieldNameAhead forward to readHeaderName, readHeaderValue and the current byte.
 * skipByteOrderMark reads a value that may span lines joined by a trailing '='.
 */
package com.aspose.email;

import com.aspose.email.internal.util.ArrayCopy;
import com.aspose.email.system.Array;
import com.aspose.email.system.io.Stream;

class QuotedPrintableReader extends HeaderReader {
	public QuotedPrintableReader(Stream source) {
		super(source);
	}

	final String fillBuffer() {
		return readHeaderName();
	}

	final byte[] readRemaining() {
		return readHeaderValue();
	}

	final byte isFieldNameAhead() {
		return current;
	}

	final byte[] skipByteOrderMark() {
		if (isAtEnd()) {
			return null;
		}

		// Skips one ':', then any run of spaces, then at most one tab; the value starts at
		// tokenStart after these.
		if ((current & 0xFF) == ':') {
			advance();
		}

		while ((current & 0xFF) == ' ') {
			advance();
		}

		if ((current & 0xFF) == 9) {
			advance();
		}

		tokenStart = position;
		valueStream = null;
		int newLineLength = 0;
		while (true) {
			if ((current & 0xFF) == 13 || (current & 0xFF) == 10) {
				// A line ending after '=' is a soft line break; keep reading.
				if (position > 0 && ((char) (buffer[position - 1] & 0xFF) != '=')) {
					break;
				}

				newLineLength = skipNewlines();

				if (isAtEnd()) {
					break;
				}
				newLineLength = 0;
			}
			if (isAtEnd()) {
				break;
			}
			advance();
		}

		if (valueStream != null) {
			if (position - newLineLength > tokenStart) {
				valueStream.write(buffer, tokenStart, position - tokenStart - newLineLength);
			} else {
				// If the trailing line break began before tokenStart, its earlier part is cut from
				// valueStream: newLineLength 2 with one byte since tokenStart removes 1 byte.
				int newLineDifference = newLineLength - (position - tokenStart);
				if (newLineDifference > 0) {
					if (valueStream.getLength() >= newLineDifference) {
						valueStream.setLength(valueStream.getLength() - newLineDifference);
					}
				}
			}
			byte[] array = valueStream.toArray();
			valueStream.close();
			return array;
		}

		// Copies from tokenStart up to the trailing line break: tokenStart 10, position 20 and
		// newLineLength 2 give 8 bytes.
		if (position - newLineLength >= tokenStart && buffer != null) {
			byte[] result = new byte[position - newLineLength - tokenStart];
			ArrayCopy.copy(Array.boxing(buffer), tokenStart, Array.boxing(result), 0, result.length);
			return result;
		}

		return new byte[0];
	}

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public String toString() {
		return super.toString();
	}

	@Override
	protected void dispose(boolean disposing) {
		super.dispose(disposing);
	}

	@Override
	protected String readHeaderName() {
		return super.readHeaderName();
	}

	@Override
	protected byte[] readHeaderValue() {
		return super.readHeaderValue();
	}

	@Override
	protected int skipNewlines() {
		return super.skipNewlines();
	}

	@Override
	void advance() {
		super.advance();
	}
}
