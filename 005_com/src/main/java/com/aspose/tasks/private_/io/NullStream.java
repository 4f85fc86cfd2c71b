/*
 * Implements Stream as a sink that reports read, write and seek support but holds no data. Writes,
 * flush and setLength do nothing, reads return 0 bytes, readByte returns -1, and length, position
 * and seek all report 0.
 */
package com.aspose.tasks.private_.io;

import com.aspose.tasks.private_.errors2.NotSupportedException;

class NullStream extends Stream {
	public NullStream() {
	}

	@Override
	public boolean canRead() {
		return true;
	}

	@Override
	public boolean canSeek() {
		return true;
	}

	@Override
	public boolean canWrite() {
		return true;
	}

	@Override
	public void flush() {
	}

	@Override
	public long getLength() {
		return 0L;
	}

	@Override
	public long getPosition() {
		return 0L;
	}

	@Override
	public void setLength(long length) {
	}

	/**
	 * Setting the position throws NotSupportedException, while seek returns 0 without error.
	 */
	@Override
	public void setPosition(long position) {
		throw new NotSupportedException("The NullStream does not support setPosition operation.");
	}

	@Override
	public int read(byte[] buf, int offset, int count) {
		return 0;
	}

	@Override
	public int readByte() {
		return -1;
	}

	@Override
	public long seek(long offset, int origin) {
		return 0L;
	}

	@Override
	public void write(byte[] array, int offset, int count) {
	}

	@Override
	public void writeByte(byte value) {
	}
}
