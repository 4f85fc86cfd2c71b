package com.belvovio.signature.internal.c.a.s.i.compression;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.core.common.shared.dotnet.System.StringUtils;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * Write-only compressing stream. Reading, seeking and position are unsupported, and the deflater
 * is created on first use.
 */
public class ZlibOutputStream extends RandomAccessStream {

	private final boolean leaveOpen;
	private final int level;
	private final boolean noWrap;

	// The ZLIB stream.
	private ZlibDeflater deflater;

	// The checksum calculation instance.
	private Crc32 checksum;

	// The size of the buffer to read/write from the Base stream.
	protected int bufferSize = 8192;

	// The byte array buffer to read to/write bytes from the Base stream.
	protected byte[] buffer;

	// The base stream to output to.
	protected RandomAccessStream baseStream;

	private boolean disposed;

	public ZlibOutputStream(RandomAccessStream stream, int level, boolean noWrap, boolean leaveOpen) {
		baseStream = stream;
		this.leaveOpen = leaveOpen;
		this.level = level;
		this.noWrap = noWrap;
	}

	@Override
	public boolean canRead() {
		return baseStream.canRead();
	}

	@Override
	public boolean canSeek() {
		return baseStream.canSeek();
	}

	@Override
	public boolean canWrite() {
		return baseStream.canWrite();
	}

	@Override
	public long getLength() {
		return baseStream.getLength();
	}

	// This property is not used and throws a <see cref="T:System.NotImplementedException"/>
	@Override
	public long getPosition() {
		throw new NotImplementedException();
	}

	@Override
	public void setPosition(long value) {
		throw new NotImplementedException();
	}

	private ZlibDeflater getDeflater() {
		if (deflater == null) {
			deflater = new ZlibDeflater();
			deflater.totalOut = 0;
			deflater.initialize(this.level, this.noWrap);
		}
		return this.deflater;
	}

	// The byte buffer associated with this stream.
	private byte[] getBuffer() {
		if (this.buffer == null)
			this.buffer = new byte[this.bufferSize];
		return this.buffer;
	}

	// Closes the stream and the base stream. Calling this method flushes the buffer and ends the
	// stream (the Zlib ending handshake bytes). If this has been constructed with leaveOpen set to true,
	// the base stream it will remain open.
	@Override
	public void close() {
		// baseStream is set to null at the end, so a second close returns here.
		if (baseStream == null)
			return;

		try {
			finish();
		} finally {
			// getDeflater creates a deflater if nothing was written, so end() runs on every close.
			if (this.getDeflater() != null)
				deflater.end();
			if (!this.leaveOpen)
				baseStream.close();
			baseStream = null;
		}
	}

	// Flush pending written bytes to the base stream.
	@Override
	public void flush() {
		baseStream.flush();
	}

	// This method is not used and will throw <see cref="T:System.NotImplementedException"/>.
	@Override
	public int read(byte[] buffer, int offset, int count) {
		throw new NotImplementedException();
	}

	// This method is not used and will throw <see cref="T:System.NotImplementedException"/>.
	@Override
	public long seek(long offset, int origin) {
		throw new NotImplementedException();
	}

	@Override
	public void setLength(long value) {
		baseStream.setLength(value);
	}

	// Write an array of bytes to the ZLIB stream (and to the base stream).
	@Override
	public void write(byte[] buffer, int offset, int count) {
		if (checksum != null)
			checksum.update(buffer, offset, count);
		// Zero-length writes return before the deflater is created.
		if (count == 0)
			return;
		getDeflater().input = buffer;
		deflater.inputOffset = offset;
		deflater.inputLength = count;

		final byte[] buff = getBuffer();
		int result;
		do {
			deflater.output = buff;
			deflater.outputOffset = 0;
			deflater.outputLength = this.buffer.length;
			result = deflater.deflate(false);
			// Only results 0 and 1 are treated as success. Any other result throws.
			if (result != 0 && result != 1)
				throw new InvalidOperationException2(StringUtils.format("CompressorException: deflating error."));
			// Bytes produced are the buffer length minus the unused outputLength.
			baseStream.write(this.buffer, 0, this.buffer.length - deflater.outputLength);
		} while (!(deflater.inputLength == 0 && deflater.outputLength != 0));

	}

	@Override
	protected void dispose(boolean disposing) {
		if (!this.disposed) {
			// close() runs only while the base stream is still set. The disposed flag makes
			// repeated calls do nothing.
			if (disposing && (baseStream != null)) {
				this.close();
			}
			this.disposed = true;
		}
	}

	private void finish() {
		// If nothing was ever written, no compressed data, not even a trailer, is emitted.
		if (deflater == null)
			return;

		int result;
		final byte[] buff = getBuffer();
		do {
			deflater.output = buff;
			deflater.outputOffset = 0;
			deflater.outputLength = buffer.length;
			// Passing true finishes the stream so the closing bytes are produced.
			result = deflater.deflate(true);
			if (result != 1 && result != 0)
				throw new InvalidOperationException2(StringUtils.format("CompressorException: deflating error."));
			if ((buffer.length - deflater.outputLength) > 0)
				baseStream.write(buffer, 0, buffer.length - deflater.outputLength);
		} while (!(deflater.inputLength == 0 && deflater.outputLength != 0));

		flush();
	}
}
