/*
 * Parses a MIME byte stream step by step. It reads the source in chunks of up to 100 KB into
 * buffer, and advance moves forward one byte at a time, loading that byte into current. A token is
 * marked by tokenStart. When advance runs past the buffer, it copies the bytes from tokenStart
 * into accumulator and refills, so a token's bytes are accumulator followed by buffer from
 * tokenStart to pos. readHeader takes one header name with its folded value, readPartBody copies a
 * body up to the next delimiter line for a given boundary, and isBoundary, readBoundaryContent and
 * skipBoundary inspect or consume delimiter lines. The finished flag records whether the last
 * delimiter consumed ended with two extra dashes.
 */
package com.aspose.email;

import com.aspose.email.array.ArrayBase;
import com.aspose.email.array.Disposable;
import com.aspose.email.array.exceptions.ArgumentNullException;
import com.aspose.email.exceptions.NotSupportedException;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.text2.Discard;
import com.aspose.email.internal.system.MathHelper;
import com.aspose.email.internal.text2.StringUtil;

/**
*
* MIME reader class
* 
* */
class MimeReader extends Object implements Disposable {
	/**
	 * Set by disposeCore so the stream and accumulator are disposed at most once.
	 */
	private boolean disposed;
	/**
	* Source stream.
	* 
	*/
	private com.aspose.email.filestream.BaseStream
	stream;
	/** Last token start character index in buffer. */
	private int tokenStart;

	/**
	 * Count of valid bytes in buffer; it becomes 0 once advance has passed the last byte, which is
	 * what isEndOfStream tests.
	 */
	private int bufferLength;

	/**
	 * Current chunk, sized by readFirstChunk to the smaller of the stream length and 100 KB;
	 * advance sets it to null once the stream is exhausted.
	 */
	private byte[] buffer;
	/** Current character index. */
	private int pos = -1;

	/** Accumulator for trimmed buffers. */
	private com.aspose.email.array.filestream.MemoryStream accumulator;

	/**
	* Indicates that boundary read finished by final boundary
	* 
	*/
	private boolean finished;

	/**
	 * True when the last delimiter consumed by readPartBody or skipBoundary was followed by '--'.
	 */
	public boolean getfinished() {
		return finished;
	}

	public void setfinished(boolean value) {
		finished = value;
	}

	/** Current character. */
	private byte current;

	protected byte getcurrent() {
		return current;
	}

	int getpos() {
		return pos;
	}

	/**
	 * Moves pos without reloading current; the next advance reads the byte at value + 1.
	 */
	void setpos(int value) {
		pos = value;
	}

	/**
	 * Rejects a null or unreadable stream and leaves current on the first byte after any UTF-8 BOM
	 * and any leading blanks, line breaks and colons.
	 */
	public MimeReader(com.aspose.email.filestream.BaseStream stream) {
		if (stream == null)
			throw new ArgumentNullException(com.aspose.email.StringDecryptor
					.decrypt(new byte[] {}));
		if (!stream.canRead())
			throw new NotSupportedException(com.aspose.email.StringDecryptor
					.decrypt(new byte[] {}));
		// A stream already read to its end is rewound to offset 0 so the whole message is parsed;
		// any other position is kept and parsing starts there.
		if (stream.getPosition() == stream.getLength()) {
			stream.seek(0L, 0);
		}		
		this.stream = stream;
		readFirstChunk();
	}

	protected void onInitialize() {

	}
	/**
	* Read first buffer, advance to first character, skip UTF8 BOM and
	* whitespace.
	* 
	*/
	private void readFirstChunk() {
		onInitialize();

		bufferLength = 102400; // 100 KB
		// Caps the buffer at the stream length, so a 3 KB stream gets a 3 KB buffer; the count
		// actually read then replaces bufferLength.
		bufferLength = (int) MathHelper.min(stream.getLength(),
				bufferLength);
		buffer = new byte[bufferLength];

		bufferLength = stream.read(buffer, 0, bufferLength);

		// pos starts at -1, so this first advance loads buffer[0] into current.
		advance();
		skipBom();
		while (current == ' ' || current == '\t' || current == '\r'
				|| current == '\n' || current == ':') {
			advance();
		}
	}

	/**
	 * True once advance has moved past the last byte, or when the stream held nothing to read.
	 */
	public boolean isEndOfStream() {
		return (bufferLength == 0);
	}

	/**
	* Releases the stream and the accumulator.
	*/
	@Override
	public void dispose() {
		disposeCore(true);
		Discard.discard(this);
	}

	/**
	* Read part body.
	* 
	* @param boundary
	* The boundary.
	* @return A reader bounded part body stream.
	*/
	public com.aspose.email.filestream.BaseStream readPartBody(byte[] boundary) {
		// Empty message.
                if (this.isEndOfStream()) {
                    return null;
                }
		// Without a boundary, the rest of the stream becomes the body.
		if ((boundary == null) || (boundary.length == 0)) {
			return readRest();
		}

		this.finished = false;
		// A fresh accumulator collects the body bytes that advance flushes whenever the scan
		// crosses a chunk boundary.
		accumulator = new com.aspose.email.array.filestream.MemoryStream();

		// The body runs from here to the delimiter; if matchBytes fails partway, the bytes it
		// consumed stay in the body because tokenStart is not moved.
		tokenStart = pos;

		int skippedLineFeedLength = 0;

		// We start at the top of a new line. That begins with '--'?
		boolean startOfFile = true;
		charLoop: do {
			switch (current) {
			case '\r': // CR can be followed by LF
			case '\n':
			{
				// A delimiter counts only at the start of a line: a line break, two dashes, then
				// the boundary bytes.
				int lineFeedLength = skipNewline();

				if (current == '-') {
					advance();
					if (current == '-') {
						advance();
						// lineFeedLength now covers the line break plus both dashes, all of which
						// must be cut from the body if the boundary matches.
						lineFeedLength += 2;

						if (matchBytes(boundary)) {
							// For CR LF followed by "--abc" this is 2 + 2 + 3 = 7, or 9 when a
							// closing "--" follows.
							int boundaryLength = lineFeedLength
									+ boundary.length;

							if (current == '-') {
								advance();
								++boundaryLength;
								if (current == '-') {
									++boundaryLength;
									advance();
									// finished with final
									// boundary --boundary--
									this.finished = true;
								}
							}
							// Reuses lineFeedLength for the break after the delimiter, so
							// skippedLineFeedLength totals the whole delimiter line, for example 7
							// + 2 = 9 for CR LF --abc CR LF.
							lineFeedLength = skipNewline();
							// There MUST be a linefeed after the
							// final boundary, in case of further
							// blocks. Otherwise, '--' was just a
							// coincidence.
							if (lineFeedLength > 0 || isEndOfStream()) {
								skippedLineFeedLength = boundaryLength
										+ lineFeedLength;
								break charLoop;
							}
						}
					}
				} else if (startOfFile
						&& accumulator.getLength() + pos - tokenStart == lineFeedLength) {
					// A line break at the very start of the body is not
					// part of the content: skip it.

					tokenStart = pos;
					accumulator = new com.aspose.email.array.filestream.MemoryStream();

					startOfFile = false;
				}

				// Reached only when no delimiter ended the loop, so a '--boundary--' with no line
				// break after it does not leave finished set.
				this.finished = false;
				break;
			}
			default:
				advance();
				break;
			}
		} while (bufferLength > 0);

		// Flushes the bytes still in buffer; after end of stream, advance has set pos and
		// tokenStart to 0, so nothing is written.
		if (tokenStart < pos) {
			accumulator.write(buffer, tokenStart, pos - tokenStart);
		}

		// The delimiter line was copied along with the body, so it is cut from the end; the length
		// check keeps the new length from going negative.
		if (skippedLineFeedLength > 0
				&& accumulator.getLength() >= skippedLineFeedLength) {
			accumulator.setLength(accumulator.getLength()
					- skippedLineFeedLength);
		}

		com.aspose.email.array.filestream.MemoryStream m = accumulator;
		// Clearing accumulator makes later advances start a new one instead of appending to the
		// returned stream.
		accumulator = null;
		m.seek(0L, 0);
		return m;
	}

	/**
	 * Compares the bytes one by one with the input from current, advancing past each match; it
	 * stops at the first mismatch with the matched prefix already consumed, and an empty array
	 * matches.
	 */
	private boolean matchBytes(byte[] bytes) {
		boolean result = true;
		for (byte c : bytes) {
			if (current == c) {
				advance();
			} else {
				result = false;
				break;
			}
		}
		return result;
	}

	/**
	 * Returns null when no name can be read, which happens at the blank line ending the headers,
	 * at end of input or on a rejected line; otherwise it pairs the name with its raw value bytes.
	 */
	public HeaderField readHeader()  {
		this.finished = false;
		String name = readHeaderName();
		if (StringUtil.isNullOrEmpty(name)) {
			return null;
		}
		byte[] value = readHeaderValue();

		return new HeaderField(name, value);
	}

	public byte[] readBoundaryContent()  {
		// Saves the start position so the look-ahead can be undone; only a line of the form line
		// break, '--', text yields content.
		int m = pos;
		// Skip all characters, except EOL.
		accumulator = new com.aspose.email.array.filestream.MemoryStream();
		tokenStart = pos;
		int len = 0;
		boolean operation = false;

		if (Operators.convert((current), 6) == '\r'
				|| Operators.convert((current), 6) == '\n') {
			len = skipNewline();

			if (Operators.convert((current), 6) == '-') {
				advance();
				if (Operators.convert((current), 6) == '-') {
					advance();
					operation = true;
					len += 2;
				}
			}
		}

		if (!operation) {
			accumulator = null;
			pos = m + len;
			return null;
		}

		while (Operators.convert((current), 6) != '\r'
				&& Operators.convert((current), 6) != '\n') {
			advance();
		}

		if (tokenStart + len < pos - len) {
			accumulator.write(buffer, tokenStart + len, pos - tokenStart - len);
		}

		byte[] result = accumulator.toArray();

		// Setting pos to m - 1 and then calling advance reloads current from the saved position,
		// so a successful call leaves the reader where it started.
		pos = m - 1;
		// re-read the byte at the start position
		if (buffer != null) {
			advance();
		}
		return result;
	}

	/**
	 * Looks ahead for a non-final delimiter '--' plus bytes after an optional line break: it
	 * returns true only when no '-' follows the boundary, and false for a final '--bytes--' or any
	 * other line.
	 */
	public boolean isBoundary(byte[] bytes)
			 {
		tokenStart = pos;

		skipNewline();

		if (isEndOfStream()) {
			return false;
		} else {
			if (current == '-') {
				advance();
				if (current == '-') {
					advance();

					if (matchBytes(bytes)) {
						if (current != '-') {
							pos = tokenStart;

							return true;
						}
						advance();

						if (current == '-') {
							// Final boundary matched.
							advance();
							pos = tokenStart;
							return false;
						}
					}
				}
			}
		}

		// Rewinds by going back one byte before the start and letting advance reload current.
		pos = tokenStart - 1;
		if (buffer != null) {
			advance();
		}
		return false;
	}

	/**
	 * Consumes up to two line breaks, then '--', the boundary and an optional closing '--' that
	 * sets finished, and then one more line break; if the line does not start with '-', only the
	 * line breaks are consumed.
	 */
	public void skipBoundary(byte[] bytes) {
		skipNewline();

		skipNewline();

		if (current == '-') {
			advance();
			if (current == '-') {
				advance();

				if (matchBytes(bytes) && current == '-') {
					advance();
					if (current == '-') {
						// Final boundary matched.
						advance();
						this.finished = true;
					}
				}

				skipNewline();
			}
		}
	}

	/**
	 * The stream and accumulator are disposed only when disposing is true; the references are
	 * cleared either way, and disposed makes later calls do nothing.
	 */
	protected void disposeCore(boolean disposing) {
		if (!disposed) {
			if (disposing) {
				if (stream != null) {
					stream.dispose();
				}

				if (accumulator != null) {
					accumulator.dispose();
				}
			}

			accumulator = null;
			stream = null;
		}
		disposed = true;
	}

	/**
	* Skips a line break (CR, LF or CR LF) at the current position.
	* 
	* @return the number of bytes skipped
	*/
	protected int skipNewline() {
		if (current != '\r' && current != '\n') {
			return 0;
		}
		int count;
		// CR LF gives 2 and a lone CR or LF gives 1; an LF followed by CR stops after the LF,
		// leaving the CR for the next call.
		if (current == '\r') {
			advance();
			count = 1;
			lineEnding = com.aspose.email.StringDecryptor.decrypt(new byte[] {});
		} else {
			count = 0;
			lineEnding = StringUtil.Empty;
		}

		if (current == '\n') {
			advance();
			count++;
			lineEnding = StringUtil.concat(lineEnding,
					com.aspose.email.StringDecryptor.decrypt(new byte[] {}));
		}

		return count;
	}

	/**
	 * Records the line break that skipNewline last consumed.
	 */
	private String lineEnding;

	/**
	 * Moves to the next byte and loads it into current. At the end of the buffer it first copies
	 * buffer from tokenStart to the end into accumulator, creating it if needed. It then refills
	 * from offset 0 and resets pos and tokenStart to 0, so an open token continues across chunks.
	 * With no data left it sets bufferLength to 0, buffer to null and current to 0.
	 */
	protected void advance() {
		pos++;
		if (pos >= bufferLength) {
			if (accumulator == null) {
				accumulator = new com.aspose.email.array.filestream.MemoryStream();
			}
			accumulator.write(buffer, tokenStart, bufferLength - tokenStart);
			pos = 0;
			tokenStart = 0;

			if (stream.getPosition() < stream.getLength()) {
				// Requests at most the previous chunk's byte count into the same array.
				bufferLength = stream.read(buffer, 0, bufferLength);
				current = buffer[0];
			} else {
				// That was the last data.
				bufferLength = 0;
				buffer = null;
				current = 0;
			}
		} else {
			current = buffer[pos];
		}
	}

	/**
	 * Skips one leading line break, then copies the unread part of buffer and every later read
	 * into a new memory stream rewound to 0; it returns null when nothing remains.
	 */
	private com.aspose.email.filestream.BaseStream readRest() {
		skipNewline();
		com.aspose.email.filestream.BaseStream
		result = null;

		if (isEndOfStream()) {
			return null; // empty body.
		}

		result = new com.aspose.email.array.filestream.MemoryStream();

		if (pos < bufferLength) {
			// We have a part of the body inside the buffer.
			result.write(buffer, pos, bufferLength - pos);
		}

		byte[] readBuffer = buffer;
		// Ends when read returns less than 1; each read overwrites bufferLength.
		while ((bufferLength = stream.read(readBuffer, 0, bufferLength)) >= 1) {
			result.write(readBuffer, 0, bufferLength);
		}
		result.seek(0L, 0);
		return result;
	}

	/**
	 * Returns the bytes before the next ':', decoded with the default encoding, or null. The first
	 * byte must be printable ASCII other than ':', or a byte of 128 or above.
	 */
	protected String readHeaderName() {
		if (!isEndOfStream()
				&& (current & 0xff) >= 33
				&& (current & 0xff) <= 126
				&& (current & 0xff) != ':' || (getcurrent() & 0xff) == 255
				|| !isEndOfStream() && (current & 0xff) >= 128) {
			byte prevC;

			tokenStart = pos;
			accumulator = null;
			prevC = current;

			headerName: while (!isEndOfStream()) {
				// A line break after a leading '<': this is no header line,
				// so rewind and give up.
				if ((prevC & 0xff) == 60
						&& ((current & 0xff) == 13 || (current & 0xff) == 10)
						&& tokenStart < pos) {
					if (accumulator == null) {
						// This sets pos to tokenStart - 1, so the next advance reads the line
						// again from its first byte.
						pos -= pos - tokenStart + 1;
					} else {
						// Rejoin the accumulated bytes with the buffer so
						// the line can be read again.
						com.aspose.email.array.collections.generic.GenericList list = new com.aspose.email.array.collections.generic.GenericList<>();
						list.add(accumulator.toArray());
						list.add(buffer);
						buffer = ByteConcat.concat(list);
						bufferLength = buffer.length;
						pos = -1;
						accumulator = null;
					}
					return null;
				}
				// Control bytes and DEL restart the name just after them, so they never appear in
				// it.
				if ((current & 0xff) <= 31 || (current & 0xff) == 127) {
					tokenStart = pos + 1;
					accumulator = null;
				} else if ((current & 0xff) == 32
						&& !isFieldColonAhead()) {
					// A space with no colon after it marks a line that is no header, so the scan
					// skips to its end. More than one line break after that means a blank line and
					// returns null; a single break lets the scan continue on the next line.
					int linesEnding = 0;
					boolean broken = false;

					while ((current & 0xff) != 13 && (current & 0xff) != 10) {
						if (isEndOfStream()) {
							broken = true;
							break;
						}
						advance();
					}

					if (broken) {
						return null;
					}

					while (skipNewline() > 0) {
						linesEnding++;
					}

					accumulator = null;

					if (linesEnding > 1) {
						return null;
					}
					tokenStart = pos + 1;
					accumulator = null;
				}

				if (isEndOfStream()) {
					break headerName;
				}

				advance();

				// The loop stops with pos on the colon, so the name is buffer from tokenStart up
				// to pos.
				if ((current & 0xff) == ':') {
					break headerName;
				}
			}

			// The name crossed a chunk boundary, so the rest of it is appended from buffer to the
			// flushed part.
			if (accumulator != null) {
				if (pos - 1 > tokenStart) {
					accumulator.write(buffer, tokenStart, pos - tokenStart);
				}
				byte[] value = accumulator.toArray();
				accumulator = null;
				return StringUtil.trimEndChars(
						com.aspose.email.internal.encoding.TextEncoding.getDefaultEncoding().getString(value),
						new char[]{});
			} else {
				// With no bytes before the colon, the empty name is reported as null.
				if (pos == tokenStart) {
					return null;
				}
				return StringUtil.trimEndChars(
						com.aspose.email.internal.encoding.TextEncoding.getDefaultEncoding().getStringFromRange(buffer,
								tokenStart, pos
								- tokenStart), new char[]{});
			}
		} else {
			return null;
		}
	}

	/**
	 * Looks past spaces within the current buffer only. On a colon it sets pos just before it, so
	 * the caller's next advance lands on the colon: for "To  :", scanning from the first space
	 * leaves pos on the second space. Any other byte, or the end of the buffer, returns false
	 * without moving pos.
	 */
	private boolean isFieldColonAhead() {
		for (int i = pos; i < bufferLength; i++) {
			if (buffer[i] == ':') {
				pos = i - 1;
				return true;
			}
			if (buffer[i] == ' ') {
				continue;
			}
			return false;
		}
		return false;
	}

	/**
	 * Skips the colon, any spaces and one tab, then takes the rest of the line plus each following
	 * line that starts with a space or tab. The final line break is dropped but inner breaks are
	 * kept: "a CR LF SP b CR LF X" yields "a CR LF SP b" and leaves current on X.
	 */
	private byte[] readHeaderValue()  {

		if (isEndOfStream()) {
			return null;
		}

		if (current == ':') {
			advance();
		}

		while (current == ' ') {
			advance();
		}

		if (current == '\t') {
			advance();
		}

		tokenStart = pos;
		accumulator = null;
		int lineFeedLength = 0;

		while (current != '\r' && current != '\n') {
			if (isEndOfStream()) {
				break;
			}

			advance();
		}

		while (true) {
			lineFeedLength = skipNewline();

			if (isEndOfStream() || current != ' ' && current != '\t') {
				break;
			}

			while (current != '\r' && current != '\n') {
				if (isEndOfStream()) {
					break;
				}

				advance();
			}
		}

		// The value crossed a chunk boundary. If its last line break started in the flushed part,
		// the excess is cut from accumulator: a CR ending one chunk and an LF starting the next
		// give pos 1, tokenStart 0 and lineFeedLength 2, so one byte is removed.
		if (accumulator != null) {
			if (pos - lineFeedLength > tokenStart) {
				accumulator.write(buffer, tokenStart, pos - tokenStart
						- lineFeedLength);
			} else if (lineFeedLength - (pos - tokenStart) > 0
					&& accumulator.getLength() >= lineFeedLength
					- (pos - tokenStart)) {
				accumulator.setLength(accumulator.getLength()
						- (lineFeedLength - (pos - tokenStart)));
			}

			byte[] result = accumulator.toArray();
			accumulator.close();
			return result;
		}
		// An empty array is returned when no value bytes come before the line break.
		if ((pos - lineFeedLength < tokenStart) || (buffer == null)) {
			return new byte[0];
		}

		byte[] result = new byte[pos - lineFeedLength - tokenStart];
		com.aspose.email.internal.text2.ArrayCopier.copy(
				ArrayBase.wrapVector(buffer), tokenStart,
				ArrayBase.wrapVector(result), 0, result.length);
		return result;
	}

	private void skipBom() {
		// Skips a UTF-8 byte order mark (EF BB BF).
		if ((current & 0xff) == 0xef) {
			advance();

			if ((current & 0xff) == 0xbb) {
				advance();
				if ((current & 0xff) == 0xbf) {
					advance();
				}
			}
		}
	}
}
