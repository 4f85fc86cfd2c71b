/*
 * Provides a file-backed Stream over a RandomAccessFile2. The constructor validates the path, mode
 * and access, sets the read and write flags, and then opens, creates, empties or positions the
 * file. After that, each data or positioning method checks the closed flag, then the capability it
 * needs, and then delegates to the raf. canSeek reports the opened flag, so length, position and
 * seeking work only between a successful construction and dispose.
 */
package com.aspose.tasks.private_.io;

import com.aspose.tasks.private_.randomaccess.RandomAccessFile2;
import com.aspose.tasks.private_.decimal.EnumBase;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.NotSupportedException;
import com.aspose.tasks.private_.errors2.ObjectDisposedException;
import com.aspose.tasks.private_.ioexceptions.CodecException;
import com.aspose.tasks.private_.ioexceptions.FileNotFoundException2;

import java.io.File;

public class FileStream extends Stream {
	@Override
	public boolean canRead() {
		return this.canRead;
	}

	@Override
	public boolean canSeek() {
		return this.opened;
	}

	@Override
	public boolean canWrite() {
		return this.canWrite;
	}

	@Override
	protected void dispose(boolean disposing) {
		// The finally block clears the flags and marks the stream closed even when closing the
		// file throws. A handle that is already closed is not closed again.
		try {
			if ((this.raf != null) && (!this.raf.isClosed())) {
				this.raf.close();
			}
		} finally {
			this.canRead = false;
			this.canWrite = false;
			this.opened = false;
			super.dispose(disposing);
			this.closed = true;
		}
	}

	@Override
	public void flush() {
		if (this.closed) {
			throw new ObjectDisposedException("Cannot access a closed file.");
		}
		this.raf.flush();
	}

	@Override
	public long getLength() {
		if (this.closed) {
			throw new ObjectDisposedException("Cannot access a closed file.");
		}

		if (!canSeek()) {
			throw new NotSupportedException("Stream does not support seeking.");
		}
		return this.raf.length();
	}

	@Override
	public long getPosition() {
		if (this.closed) {
			throw new ObjectDisposedException("Cannot access a closed file.");
		}

		if (!canSeek()) {
			throw new NotSupportedException("Stream does not support seeking.");
		}

		return this.raf.getFilePointer();
	}

	@Override
	public void setLength(long value) {
		if (value < 0L) {
			throw (RuntimeException) new ArgumentOutOfRangeException2("length", "Non-negative number required.");
		}

		// Only Long.MAX_VALUE is refused here. The argument checks run before the closed check, so
		// a bad length is reported even on a disposed stream.
		if (value == 9223372036854775807L) {
			throw (RuntimeException) new ArgumentOutOfRangeException2("length", "file length too big");
		}

		if (this.closed) {
			throw new ObjectDisposedException("Cannot access a closed file.");
		}

		if (!canSeek()) {
			throw new NotSupportedException("Stream does not support seeking.");
		}

		if (!this.canWrite) {
			throw new NotSupportedException("Stream does not support writing.");
		}

		this.raf.setLength(value);
	}

	@Override
	public void setPosition(long value) {
		if (value < 0L) {
			throw (RuntimeException) new ArgumentOutOfRangeException2("value", "Non-negative number required.");
		}

		if (this.closed) {
			throw new ObjectDisposedException("Cannot access a closed file.");
		}

		if (!canSeek()) {
			throw new NotSupportedException("Stream does not support seeking.");
		}

		this.raf.seek(value);
	}

	@Override
	public int read(byte[] array, int offset, int count) {
		if (array == null) {
			throw new ArgumentNullException2("array", "Buffer cannot be null.");
		}

		if (offset < 0) {
			throw (RuntimeException) new ArgumentOutOfRangeException2("offset", "Non-negative number required.");
		}

		if (count < 0) {
			throw (RuntimeException) new ArgumentOutOfRangeException2("count", "Non-negative number required.");
		}

		// Written as a subtraction so that offset plus count cannot overflow int. For example,
		// with length 10 and offset 4, a count of 7 gives 6 < 7 and throws, while a count of 6
		// passes.
		if (array.length - offset < count) {
			throw (RuntimeException) new ArgumentException2(
					"Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}

		if (this.closed) {
			throw new ObjectDisposedException("Cannot access a closed file.");
		}

		if (this.canRead) {
			int res = this.raf.read(array, offset, count);
			// The raf signals end of file with -1, which is turned into 0, so callers detect the
			// end by a zero count.
			return res == -1 ? 0 : res;
		} else {
			throw new NotSupportedException("Stream does not support reading.");
		}
	}

	@Override
	public int readByte() {
		if (this.closed) {
			throw new ObjectDisposedException("Cannot access a closed file.");
		}
		if (this.canRead) {
			return this.raf.readByte();
		} else {
			throw new NotSupportedException("Stream does not support reading.");
		}
	}

	@Override
	public long seek(long offset, int origin) {
		if ((origin < 0) || (origin > 2)) {
			throw (RuntimeException) new ArgumentException2("Invalid seek origin.");
		}
		if (this.closed) {
			throw new ObjectDisposedException("Cannot access a closed file.");
		}

		if (!canSeek()) {
			throw new NotSupportedException("Stream does not support seeking.");
		}

		// Origin 0 is absolute, 1 is relative to the current pointer and 2 is relative to the file
		// length. For example, with length 100, seek(-10, 2) moves to 90 and returns 90, read back
		// from the pointer.
		switch (origin) {
		case 0: {
			this.raf.seek(offset);
			break;
		}
		case 1: {
			this.raf.seek(this.raf.getFilePointer() + offset);
			break;
		}
		case 2: {
			this.raf.seek(this.raf.length() + offset);
		}
		}

		return this.raf.getFilePointer();
	}

	@Override
	public void write(byte[] array, int offset, int count) {
		if (array == null) {
			throw new ArgumentNullException2("array", "Buffer cannot be null.");
		}
		if (count < 0) {
			throw (RuntimeException) new ArgumentOutOfRangeException2("count", "Non-negative number required.");
		}
		if (offset < 0) {
			throw (RuntimeException) new ArgumentOutOfRangeException2("offset", "Non-negative number required.");
		}
		if (array.length - offset < count) {
			throw (RuntimeException) new ArgumentException2(
					"Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}

		if (this.closed) {
			throw new ObjectDisposedException("Cannot access a closed file.");
		}

		if (this.canWrite) {
			this.raf.write(array, offset, count);
		} else {
			throw new NotSupportedException("Stream does not support writing.");
		}
	}

	@Override
	public void writeByte(byte value) {
		if (this.closed) {
			throw new ObjectDisposedException("Cannot access a closed file.");
		}
		if (this.canWrite) {
			this.raf.write(value);
		} else {
			throw new NotSupportedException("Stream does not support writing.");
		}
	}

	/**
	 * Set only at the end of a successful constructor and cleared by dispose; canSeek returns it.
	 */
	private boolean opened;
	private boolean canRead;
	private boolean canWrite;
	/**
	 * The open file handle that every read, write, seek and length call goes through.
	 */
	private RandomAccessFile2 raf;
	private final String path;
	/**
	 * Set by dispose and checked first by each data and positioning method.
	 */
	private boolean closed = false;

	public FileStream(String path, int mode) {
		// Mode 6 defaults to access 2 (write-only) because the private constructor rejects mode 6
		// with any other access. Every other mode defaults to access 3 (read and write).
		this(path, mode, (mode == 6) ? 2 : 3);
	}

	// A bufferSize of -2 means no explicit buffer size was given.
	private FileStream(int bufferSize, String path, int mode, int access) {
		// Apart from the -2 sentinel, the size must be positive. Only a positive size reaches the
		// buffered RandomAccessFile2 constructor.
		if ((bufferSize != -2) && (bufferSize <= 0)) {
			throw (RuntimeException) new ArgumentOutOfRangeException2("bufferSize", "Positive number required.");
		}
		boolean hasBuffer = bufferSize > 0;
		this.path = path;
		if (path == null) {
			throw (RuntimeException) new ArgumentNullException2("path", "Path cannot be null.");
		} else if (StringHelper.trimWhitespace(path).length() == 0) {
			throw (RuntimeException) new ArgumentException2("Empty path name is not legal.");
		}

		if ((mode < 1) || (mode > 6)) {
			throw (RuntimeException) new ArgumentOutOfRangeException2("mode", "Enum value was out of legal range.");
		}

		if ((access < 1) || (access > 3)) {
			throw (RuntimeException) new ArgumentOutOfRangeException2("access", "Enum value was out of legal range.");
		}
		String fileMode;

		// Access 1 is read-only, 2 is write-only and 3 is read-write. Only "r" and "rw" are used,
		// so write-only opens "rw" and reading is blocked through canRead alone.
		if (access == 1) {
			this.canWrite = false;
			this.canRead = true;
			fileMode = "r";
		} else if (access == 2) {
			this.canWrite = true;
			this.canRead = false;
			fileMode = "rw";
		} else {
			this.canWrite = true;
			this.canRead = true;
			fileMode = "rw";
		}

		File file = new File(path);
		// Mode 6 accepts only access 2, and access 3 and access 1 are rejected with different
		// messages.
		if (mode == 6) {
			if (access == 3) {
				throw (RuntimeException) new ArgumentException2(
						"Append access can be requested only in write-only mode.");
			} else if (access == 1) {
				throw (RuntimeException) new ArgumentException2(StringHelper.format(
						"Combining FileMode: {0} with FileAccess: {1} is invalid.",
						new Object[] { EnumBase.getName(FileMode.class, mode), EnumBase.getName(FileAccess.class, access) }));
			}
		}

		// Modes 1, 2 and 5 create a file or delete an existing one, so read-only access is refused
		// for them.
		if (((mode == 2) || (mode == 1) || (mode == 5)) && (access == 1)) {
			throw (RuntimeException) new ArgumentException2(StringHelper.format(
					"Combining FileMode: {0} with FileAccess: {1} is invalid.",
					new Object[] { EnumBase.getName(FileMode.class, mode), EnumBase.getName(FileAccess.class, access) }));
		}

		// For an existing file, mode 1 fails, and modes 2 and 5 delete the file before the handle
		// is opened. Mode 6 moves the pointer to the end so that writes append.
		if (file.exists()) {
			if (mode == 1) {
				throw (RuntimeException) new CodecException("Can't create new file. File '" + path + "' already exist.");
			}
			if ((mode == 2) || (mode == 5)) {
				file.delete();
			}
			if (hasBuffer) {
				this.raf = new RandomAccessFile2(file, fileMode, bufferSize);
			} else {
				this.raf = new RandomAccessFile2(file, fileMode);
			}
			if (mode == 6) {
				this.raf.seek(this.raf.length());
			}
		} else {
			// A missing file is an error for modes 3 and 5. Mode 4 with read-only access still
			// opens "rw" and marks the handle pending-create. Every other case opens with the mode
			// string chosen above, buffered when a size was given.
			if ((mode == 3) || (mode == 5)) {
				throw (RuntimeException) new FileNotFoundException2("Can't find file: " + path + ".", path);
			}
			if (hasBuffer && fileMode.equals("r") && (mode == 4)) {
				this.raf = new RandomAccessFile2(file, "rw", bufferSize);
				this.raf.setPendingCreate(true);
			} else if (hasBuffer) {
				this.raf = new RandomAccessFile2(file, fileMode, bufferSize);
			} else if (fileMode.equals("r") && (mode == 4)) {
				this.raf = new RandomAccessFile2(file, "rw");
				this.raf.setPendingCreate(true);
			} else {
				this.raf = new RandomAccessFile2(file, fileMode);
			}
		}
		this.opened = true;
	}

	public FileStream(String path, int mode, int access) {
		this(-2, path, mode, access);
	}

	/**
	 * share is accepted but not passed on, while bufferSize is validated by the private
	 * constructor.
	 */
	public FileStream(String path, int mode, int access, int share, int bufferSize) {
		this(bufferSize, path, mode, access);
	}

	/**
	 * The fourth argument is ignored, so this behaves like the three-argument constructor with no
	 * explicit buffer size.
	 */
	public FileStream(String path, int mode, int access, int unused) {
		this(path, mode, access);
	}
}
