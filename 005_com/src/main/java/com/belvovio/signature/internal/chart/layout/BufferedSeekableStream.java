package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.components.office.slides.ms.System.Int32Helper;
import com.belvovio.signature.internal.components.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.SystemArray;

/**
 * Buffers reads from a RandomAccessStream. Seekable streams use a window of up to 64 KiB that is
 * reloaded on seek. Forward-only streams keep every byte read, with bufferStart 0 and length equal
 * to bufferLength.
 */
class BufferedSeekableStream {

	private byte[] buffer;
	private int bufferStart;
	private int bufferLength;
	private int length;
	private int bufferPosition;
	private RandomAccessStream stream;
	private boolean leaveOpen;

	public BufferedSeekableStream(RandomAccessStream stream, boolean leaveOpen) {
		this.stream = stream;
		this.leaveOpen = leaveOpen;
		if (this.stream.canSeek()) {
			this.length = (int) this.stream.getLength();
			this.bufferLength = MathUtils.minInt(this.length, 1024 * 64);
			// nothing has been read in.
			this.bufferStart = (int) ((long) Integer.MAX_VALUE);
		} else {
			// this is a pure forward read stream.
			this.bufferStart = (int) 0;
			this.bufferLength = 0;
			this.length = 0;
		}

		// read in the buffer.
		this.buffer = new byte[(this.bufferLength > 0) ? this.bufferLength : 1024];
		if (this.length > 0) {
			this.seek(0);
		} else {
			this.bufferPosition = 0;
		}

		// check if we've got the entire stream - if so, we no longer need the underlying stream.
		if ((this.bufferLength == this.length) && this.stream.canSeek()) {
			// When the whole stream is buffered, the underlying stream is released (closed unless
			// leaveOpen). Seek then serves every position from the buffer.
			this.close();
		}
	}

	protected BufferedSeekableStream(BufferedSeekableStream stream) {
		this.buffer = stream.buffer;
		this.bufferStart = stream.bufferStart;
		this.bufferLength = stream.bufferLength;
		this.length = stream.length;
		this.bufferPosition = stream.bufferPosition;
		this.stream = stream.stream;
		// Takes the stream over and clears it in the source, so the source's close or finalizer
		// cannot close it.
		stream.stream = null;
		this.leaveOpen = stream.leaveOpen;
	}

	//*** finalizer for this class
	@Override
	protected void finalize() throws Throwable {
		try {
			this.close();
		} finally {
			super.finalize();
		}
	}

	protected final void close() {
		if (!this.leaveOpen && this.stream != null) {
			this.stream.close();
			// Cleared so a second close does nothing.
			this.stream = null;
		}
	}

	/**
	 * Returns a byte as 0 to 255, or 65536 at the end, a value no byte can equal.
	 */
	public int read() {
		if (this.bufferPosition < this.bufferLength) {
			return this.buffer[this.bufferPosition++] & 0xFF;
		} else if (this.getPosition() < this.length) {
			// Past the window but inside the stream: reload the window at the current position.
			this.seek(this.getPosition());
			return this.buffer[this.bufferPosition++] & 0xFF;
		} else if (this.stream != null && !this.stream.canSeek()) {
			// we could have more data if we try to read in another buffer load.
			if (this.fillBuffer() > 0) {
				return this.buffer[this.bufferPosition++] & 0xFF;
			}
		} else {
			// we're at the end.
			return 65536;
		}
		return 65536;
	}

	public final int peek() {
		int savePos = this.getPosition();
		int retValue = this.read();
		// Forward-only data stays buffered, so stepping back lands inside the buffer.
		this.seek(savePos);
		return retValue;
	}

	public final int getPosition() {
		return this.bufferPosition + this.bufferStart;
	}

	public final void seek(int pos) {
		// Forward-only: keep reading until pos is covered or the stream ends.
		if (pos >= this.length && this.stream != null && !this.stream.canSeek()) {
			// we want to move up the stream by reading in until pos is reached.
			do {
				if (this.fillBuffer() <= 0) {
					break;
				}
			} while (pos >= this.length);
		}

		// A pos equal to length is allowed and means the end.
		if (pos < 0 || pos > this.length) {
			throw new WrappedException(StringUtils.concatAll("buffer out of bounds access, position: ",
					Int32Helper.intToString(pos)));
		}
		if (pos >= this.bufferStart && pos < (this.bufferStart + this.bufferLength)) {
			// we can seek within the buffer.
			this.bufferPosition = pos - this.bufferStart;
		} else if (this.stream != null && this.stream.canSeek()) {
			// bufferLength becomes the byte count actually read, which may be short near the end.
			this.stream.seek(pos, 0);
			this.bufferLength = this.stream.read(this.buffer, 0, this.buffer.length);
			this.bufferStart = pos;
			this.bufferPosition = 0; // seek in the buffer.
		} else {
			// we can seek within the buffer
			this.bufferPosition = this.length - this.bufferStart;
		}
	}

	private int fillBuffer() {
		int bufferLeft = this.buffer.length - this.bufferLength;
		// A full buffer is doubled with its bytes kept, e.g. a full 1024-byte buffer becomes 2048
		// bytes with 1024 free.
		if (bufferLeft == 0) {
			// we're full- double the buffer size- the code below will fill it up.
			byte[] newBuffer = new byte[this.bufferLength * 2];
			SystemArray.copy(SystemArray.wrap(this.buffer), SystemArray.wrap(newBuffer),
					this.bufferLength);
			this.buffer = newBuffer;
			bufferLeft = this.bufferLength;
		}

		// Needs the underlying stream; both callers check it is still open first.
		int bytesRead = this.stream.read(this.buffer, this.bufferLength, bufferLeft);
		if (bytesRead > 0) {
			// length and bufferLength move together, as the buffer holds everything read so far.
			this.length = this.bufferLength += bytesRead;
		} else {
			// at the end of the stream - no bytes have been read.
			return 0;
		}

		return bytesRead;
	}
}
