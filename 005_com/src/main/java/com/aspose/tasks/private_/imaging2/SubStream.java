/*
 * Presents a view of a Stream that starts where the base stream was positioned when the view was
 * built. Position and length are reported relative to that start by subtracting startPosition, and
 * absolute moves add it back. Reads and writes go straight to the base stream and share its
 * position, so moving one moves the other. Every public instance method except baseStreamOf checks
 * disposal first. Disposal closes the base stream only when ownsStream is true.
 */
package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.io.Stream;

public class SubStream extends DisposableBase {
	private final Stream baseStream;
	/**
	 * The one-argument constructor passes false, which leaves the base stream open after disposal.
	 */
	private final boolean ownsStream;
	private final long startPosition;
	public SubStream(Stream stream) {
		this(stream, false);
	}
	public SubStream(Stream stream, boolean ownsStream) {
		if (stream == null) {
			throw new ArgumentNullException2("stream");
		}
		this.baseStream = stream;
		this.ownsStream = ownsStream;
		// The start is captured once, so the base stream must already sit at the intended start
		// when this is constructed.
		this.startPosition = this.baseStream.getPosition();
	}
	public long getPosition() {
		this.checkNotDisposed();
		// With a start of 100 and the base at 150, this returns 50. It goes negative if the base
		// stream is moved before the start.
		return this.baseStream.getPosition() - this.startPosition;
	}
	public void setPosition(long value) {
		this.checkNotDisposed();
		// setPosition(10) with a start of 100 moves the base stream to 110.
		this.baseStream.setPosition(value + this.startPosition);
	}
	public Stream getBaseStream() {
		this.checkNotDisposed();
		return this.baseStream;
	}
	public long getLength() {
		this.checkNotDisposed();
		// The view runs to the end of the base stream, so a base length of 300 and a start of 100
		// give 200.
		return this.baseStream.getLength() - this.startPosition;
	}
	public void setLength(long value) {
		this.checkNotDisposed();
		this.baseStream.setLength(value + this.startPosition);
	}
	/**
	 * Unlike getBaseStream, this is static, accepts null and skips the disposal check.
	 */
	public static Stream baseStreamOf(SubStream stream) {
		Stream val = null;
		if (stream != null) {
			val = stream.baseStream;
		}
		return val;
	}
	public void write(byte[] data) {
		this.checkNotDisposed();
		if (data == null) {
			throw new ArgumentNullException2("bytes");
		}
		this.baseStream.write(data, 0, data.length);
	}
	public void writeByte(byte value) {
		this.checkNotDisposed();
		this.baseStream.writeByte(value);
	}
	public int read(byte[] buffer) {
		this.checkNotDisposed();
		if (buffer == null) {
			throw new ArgumentNullException2("bytes");
		}
		return this.baseStream.read(buffer, 0, buffer.length);
	}
	public byte[] toByteArray() {
		this.checkNotDisposed();
		// For an empty view, readBytes rejects position 0, so this throws instead of returning an
		// empty array.
		return this.readBytes(0, this.getLength());
	}
	public byte[] readBytes(long position, long bytesCount) {
		this.checkNotDisposed();
		// The position must lie in [0, length) and the span must fit. With a length of 10, a
		// position of 8 and a count of 3, the third check throws.
		if ((position >= this.getLength()) || (position < 0)) {
			throw new ArgumentOutOfRangeException2("position", "The starting position is out of stream bounds.");
		}
		if (bytesCount > this.getLength()) {
			throw new ArgumentOutOfRangeException2("bytesCount", "The stream does not contain so many bytes.");
		}
		if ((bytesCount + position) > this.getLength()) {
			if (bytesCount > 0) {
				throw new ArgumentException2("Reading so many bytes will cause passing the stream end.");
			}
		}
		// A stream that cannot seek can only be read from where it already is.
		if (this.baseStream.canSeek()) {
			this.setPosition(position);
		} else if (this.getPosition() != position) {
			throw new IllegalStateException("Cannot seek to the desired position. The stream does not support seeking.");
		}
		byte[] result = new byte[(int) (bytesCount)];
		final int BUFFER_LENGTH = 4096;
		byte[] buffer = new byte[BUFFER_LENGTH];
		int resultOffset = 0;
		while (bytesCount > 0) {
			// A count of 10000 is read as 4096, 4096 and then 1808 bytes.
			int iterSize = ((int) (MathHelper.minLong(buffer.length, bytesCount)));
			int streamBytesRead = this.baseStream.read(buffer, 0, iterSize);
			// A read that returns fewer bytes than asked ends the copy with an exception instead
			// of retrying.
			if (streamBytesRead != iterSize) {
				throw new IllegalStateException(StringHelper.concatStrings(new String[]{"Copy operation cannot complete. Cannot read ", IntParser.toString(iterSize), " bytes."}));
			}
			System.arraycopy(buffer, 0, result, resultOffset, iterSize);
			resultOffset += iterSize;
			bytesCount -= iterSize;
		}
		return result;
	}
	public int read(byte[] buffer, int offset, int count) {
		this.checkNotDisposed();
		return this.baseStream.read(buffer, offset, count);
	}
	public int readByte() {
		this.checkNotDisposed();
		return this.baseStream.readByte();
	}
	public long seek(long offset, int origin) {
		this.checkNotDisposed();
		// Only origin 0 is shifted by the start; other origins pass the offset unchanged. The
		// return value is relative to the start.
		if (origin == 0) {
			this.baseStream.seek(offset + this.startPosition, origin);
		} else {
			this.baseStream.seek(offset, origin);
		}
		return this.getPosition();
	}
	public void reset() {
		this.checkNotDisposed();
		this.baseStream.seek(this.startPosition, 0);
	}
	public void write(byte[] array, int offset, int count) {
		this.checkNotDisposed();
		this.baseStream.write(array, offset, count);
	}
	protected void onDisposed() {
	}
	protected void onDisposing() {
	}
	/**
	 * The finally block runs base-class disposal even if closing the base stream throws.
	 */
	protected void disposeManaged() {
		try {
			this.disposeStream();
		} finally {
			super.disposeManaged();
		}
	}
	private void disposeStream() {
		if (!this.ownsStream) {
			return;
		}
		// The two hooks wrap the base stream's disposal, and onDisposed runs even if that disposal
		// fails.
		this.onDisposing();
		try {
			this.baseStream.dispose();
		} finally {
			this.onDisposed();
		}
	}
}
