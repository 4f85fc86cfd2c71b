package com.belvovio.signature.internal.io.file;

import com.belvovio.signature.internal.encoding.Encoding;

/**
 * Writer that forwards every call to a target writer while holding its own lock.
 */
final class SynchronizedTextWriter extends BufferedStream {
	/**
	 * Every call locks this wrapper, not the target. Code that writes to the target directly is
	 * not serialized with these calls, and a sequence of calls is not atomic.
	 */
	private BufferedStream target;

	/**
	 * The field was initialized by constructor<br>
	 * <i>If true, close() does nothing. </i>
	 */
	private boolean ignoreClose;

	/**
	 * @param target
	 *            Be careful, only one method (like WriteLine) will executed atomically! Next
	 *            method call will executed non-synchronously.
	 * @param ignoreClose
	 *            If true tw.Close() returns nop call.
	 */
	public SynchronizedTextWriter(BufferedStream target, boolean ignoreClose) {
		this.target = target;
		this.ignoreClose = ignoreClose;
	}

	@Override
	public void close() {
		// Checked outside the lock; when ignoreClose is set, the target is never closed through
		// this wrapper.
		if (this.ignoreClose) // see constructor
			return;

		// Holding the same lock as the writes means close cannot interleave with a write in
		// progress on this wrapper.
		synchronized (this) {
			target.close();
		}
	}

	@Override
	public void flush() {
		synchronized (this) {
			target.flush();
		}
	}

	@Override
	public void write(char value) {
		synchronized (this) {
			target.write(value);
		}
	}

	@Override
	public void write(char[] value) {
		synchronized (this) {
			target.write(value);
		}
	}


	@Override
	public void write(String value) {
		synchronized (this) {
			target.write(value);
		}
	}

	@Override
	public void write(String format, Object arg0) {
		synchronized (this) {
			target.write(format, arg0);
		}
	}

	@Override
	public void write(char[] buffer, int index, int count) {
		synchronized (this) {
			target.write(buffer, index, count);
		}
	}

	@Override
	public void write(String format, Object arg0, Object arg1) {
		synchronized (this) {
			target.write(format, arg0, arg1);
		}
	}

	@Override
	public void write(String format, Object arg0, Object arg1, Object arg2) {
		synchronized (this) {
			target.write(format, arg0, arg1, arg2);
		}
	}

	@Override
	public void writeLine() {
		synchronized (this) {
			target.writeLine();
		}
	}

	@Override
	public void writeLine(String value) {
		synchronized (this) {
			target.writeLine(value);
		}
	}

	@Override
	public void writeLine(String format, Object arg0) {
		synchronized (this) {
			target.writeLine(format, arg0);
		}
	}

	@Override
	public void writeLine(String format, Object arg0, Object arg1) {
		synchronized (this) {
			target.writeLine(format, arg0, arg1);
		}
	}


	@Override
	public void writeLine(String format, Object arg0, Object arg1, Object arg2) {
		synchronized (this) {
			target.writeLine(format, arg0, arg1, arg2);
		}
	}

	/**
	 * Reads are locked as well, so they never run in the middle of a locked write.
	 */
	@Override
	public Encoding getFormatProvider() {
		synchronized (this) {
			return target.getFormatProvider();
		}
	}

	@Override
	public String getNewLine() {
		synchronized (this) {
			return target.getNewLine();
		}
	}

	@Override
	public void writeString(String value) {
		synchronized (this) {
			target.writeString(value);
		}
	}

}
