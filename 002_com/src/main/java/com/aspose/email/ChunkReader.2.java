/*
 * Reads bytes from a ByteRope one segment at a time, keeping only the current segment's backing
 * array with its start, end and read position. Whenever the position reaches the end, nextChunk
 * loads the next segment, so readByte, readChunk and copyText can all run across segment
 * boundaries. When copying is true, copyText and copyTextLine append token text and nested
 * parenthesised runs to a ByteRope; when it is false, they only skip past them.
 */
package com.aspose.email;

class ChunkReader {
	private static final ByteSegment SPACE = new ByteSegment(" ");

	private ByteRope chunks;
	/**
	 * Index of the next segment nextChunk will load; segments are consumed strictly in order.
	 */
	private int chunkIndex;
	private byte[] buffer;
	private int bufferStart;
	private int bufferEnd;
	private int position;

	ChunkReader() {
		chunks = new ByteRope();
	}

	ChunkReader(ByteRope source) {
		chunks = source.duplicate(false);
		chunkIndex = 0;
		buffer = null;
		bufferStart = 0;
		bufferEnd = 0;
		position = 0;
		// Loads the first segment at once, so reads can start immediately; an empty source leaves
		// buffer null with position equal to bufferEnd.
		nextChunk();
	}

	final byte readByte() {
		// Returns 0 when the current segment is used up and no later segment remains.
		if (position == bufferEnd) {
			if (!nextChunk()) {
				return 0;
			}
		}
		byte result = buffer[position++];
		return result;
	}

	final void copyText(boolean copying, ByteRope text) {
		// Loops until it stops on a byte that is neither token text nor '(' or until input ends; a
		// '(' is handed to copyTextLine, and scanning resumes after the run it closes.
		while (true) {
			int length = ByteScanner.scanTokenEnd(buffer, position, bufferEnd
					- position);

			if (copying && length != 0) {
				text.releaseSegment(new ByteSegment(buffer, position, length));
			}

			position += length;

			if (position != bufferEnd) {
				if (buffer[position] == '(') {
					copyTextLine(copying, text, false);
				} else {
					return;
				}
			} else if (!nextChunk()) {
				return;
			}
		}
	}

	final void copyTextLine(boolean copying, ByteRope text,
			boolean excludeWhiteSpace) {
		// depth starts at 1 for the '(' at position, which is emitted unless excludeWhiteSpace is
		// set; scanNestedComment returns the new depth through the one-element array, and reaching
		// 0 ends the run.
		int depth = 1;
		int trim = 0;
		if (copying && !excludeWhiteSpace) {
			text.releaseSegment(new ByteSegment(buffer, position, 1));
		}
		position++;
		while (true) {
			int[] promise = new int[1];
			promise[0] = depth;
			int length = ByteScanner.scanNestedComment(buffer, position, bufferEnd
					- position, true, promise);
			depth = promise[0];
			if (length != 0) {
				if (copying) {
					if (depth == 0 && excludeWhiteSpace) {
						// Leave out the character that closes the comment.
						trim = 1;
					}
					text.releaseSegment(new ByteSegment(buffer, position, length - trim));
				}
				position += length;
				if (depth == 0)
					return;
			}

			if (position == bufferEnd) {
				if (!nextChunk()) {
					return;
				}
			} else if (buffer[position] == 0x0E || buffer[position] == 0x1B) {
				copyEscape(copying, text);
			}
		}
	}

	final ByteSegment readChunk() {
		if (position == bufferEnd) {
			if (!nextChunk()) {
				return new ByteSegment();
			}
		}

		// The count is taken within the current segment only, so one call returns at most the rest
		// of that segment, and 0 gives an empty segment.
		int accepted = ByteScanner.countUnmasked((short) 0x400, buffer, position,
				bufferEnd - position);

		if (accepted == 0) {
			return new ByteSegment();
		}

		int accepterPosition = position;
		position += accepted;

		return new ByteSegment(buffer, accepterPosition, accepted);
	}

	final boolean nextChunk() {
		BufferCursor cursor = new BufferCursor();

		if (chunkIndex >= chunks.size()) {
			buffer = null;
			bufferStart = 0;
			position = 0;
			bufferEnd = 0;
			return false;
		}

		buffer = chunks.getSegment(chunkIndex).writeTo(cursor);
		bufferStart = cursor.getOffset();
		position = bufferStart;
		bufferEnd = bufferStart + cursor.getLength();

		chunkIndex++;
		return true;
	}

	private void copyEscape(boolean copying, ByteRope text) {
		int length = ByteScanner.scanQuotedString(buffer, position, bufferEnd
				- position);
		if (copying) {
			text.releaseSegment(new ByteSegment(buffer, position, length, 0x20000000L));
		}
		position += length;
	}

	/**
	 * Moves back within the current segment only; call it at most once per readByte that returned
	 * a byte, since it cannot step back into an earlier segment.
	 */
	final void unreadByte() {
		position--;
	}
}
