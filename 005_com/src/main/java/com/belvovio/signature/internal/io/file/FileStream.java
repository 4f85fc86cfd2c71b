/*
 * Wraps a BufferedRandomAccessFile as a stream whose opening depends on an integer mode (1 to 6)
 * and access (1 to 3). The private constructor validates both and rejects invalid pairings. It
 * then uses whether the file exists to decide whether to fail, delete, create or append, and opens
 * the handle with or without a buffer size. The readable, writable and seekable flags set there
 * gate every later call. Dispose clears those flags and sets closed, after which each member that
 * checks closed throws ObjectDisposedException. The asynchronous read and write methods only
 * validate arguments and hand off to the base class.
 */
package com.belvovio.signature.internal.io.file;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.FileNotFoundException2;
import com.belvovio.signature.internal.animation.exceptions.IOException2;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.animation.exceptions.ObjectDisposedException;
import com.belvovio.signature.internal.dotnet.System.AsyncInvoker;
import com.belvovio.signature.internal.dotnet.System.AsyncResult;
import com.belvovio.signature.internal.dotnet.System.Enum;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.stream.adapters.BufferedRandomAccessFile;

import java.io.File;

/**
 * Class provides stream which is bound to a file in the file system.
 */
public class FileStream extends RandomAccessStream {
	/**
	 * Set only by dispose. Most members test it first, so a closed stream reports
	 * ObjectDisposedException rather than a capability error.
	 */
	private boolean closed = false;

	/**
	 * The file providing this stream:
	 */
	private BufferedRandomAccessFile handle;

	/**
	 * Returns true if this stream was opened for reading:
	 */
	private boolean readable;
	/**
	 * The path to the file.
	 */
	private final String path;
	/**
	 * Returns true if this stream was opened for writing:
	 */
	private boolean writable;


	/**
	 * Becomes true once the constructor has opened the handle and false again after dispose; it
	 * gates getLength, getPosition, setPosition, seek and setLength.
	 */
	private boolean seekable;

	public FileStream(String path, int mode) {
		// append mode gets write access, every other mode read/write access
		this(path, mode, mode == 6 ? 2 : 3);

	}

	private FileStream(int bufferSize, String path, int mode, int access) {
		// The value -2 means no buffer size was given: it skips this positivity check and, being
		// non-positive, leaves useAsync false, so the handle is built without a size. Any other
		// value must be positive; for example, 0 or -1 throws here.
		if (bufferSize != -2) {
			if (bufferSize <= 0)
				throw new ArgumentOutOfRangeException2("bufferSize", "Positive number required.");

		}
		// useAsync only decides whether bufferSize is passed to the handle constructor; nothing in
		// this class performs asynchronous I/O.
		boolean useAsync = (bufferSize > 0);

		this.path = path;
		// II. checking of arguments
		// II.1. check file path:
		if (path == null) // wrong path's argument
			throw new ArgumentNullException2("path", "Path cannot be null.");

		if (StringUtils.trim(path).length() == 0) // bad path's argument
			throw new ArgumentException2("Empty path name is not legal.");

		// II.2. check mode and access
		if (mode < 1 || mode > 6) // invalid mode
			throw new ArgumentOutOfRangeException2("mode", "Enum value was out of legal range.");

		if (access < 1 || access > 3) // invalid access
			throw new ArgumentOutOfRangeException2("access", "Enum value was out of legal range.");

		// This is the handle's open mode. Only access 1 uses "r". Access 2 also opens with "rw"
		// but leaves readable false, so this class refuses reads rather than the file doing so.
		String sAccess;

		// II.3. check if incompatible mode and access
		if (access == 1) {
			this.writable = false;
			this.readable = true;
			sAccess = "r";
		} else if (access == 2) {
			this.writable = true;
			this.readable = false;
			sAccess = "rw";
		} else {
			this.writable = true;
			this.readable = true;
			sAccess = "rw";
		}

		File fileDescriptor = new File(path);

		// Append mode 6 accepts only access 2; access 3 and access 1 each throw with their own
		// message.
		if (mode == 6) {
			if (access == 3) {
				throw new ArgumentException2("Append access can be requested only in write-only mode.");
			} else if (access == 1) {
				throw new ArgumentException2(
						StringUtils.format("Combining FileMode: {0} with FileAccess: {1} is invalid.",
								Enum.getName(FileMode.class, mode), Enum.getName(FileAccess.class, access)));
			}
		}

		// modes that create or truncate the file cannot be combined with read-only access
		if ((mode == 1 || mode == 2 || mode == 5)
				&& (access == 1)) {
			throw new ArgumentException2(
					StringUtils.format("Combining FileMode: {0} with FileAccess: {1} is invalid.",
							Enum.getName(FileMode.class, mode), Enum.getName(FileAccess.class, access)));
		}

		// From here the code branches on whether the file exists. Mode 1 fails on an existing
		// file, and modes 3 and 5 fail on a missing one. Modes 2 and 5 delete an existing file
		// before the handle is opened.
		if (fileDescriptor.exists())
		// Current mode correlates with file existence.
		{
			if (mode == 1) {
				throw new IOException2("Can't create new file. File '" + path + "' already exist.");
			}

			if (mode == 2 || mode == 5) {
				// delete existing file and create new file:
				fileDescriptor.delete();
			}
			// bufferSize reaches this point only when it is positive; the -2 default takes the
			// two-argument handle constructor instead.
			if (useAsync) {
				this.handle = new BufferedRandomAccessFile(fileDescriptor, sAccess, bufferSize);
			}

				else
			{
				this.handle = new BufferedRandomAccessFile(fileDescriptor, sAccess);
			}
			// Putting the pointer at the current length makes the first write extend the file; for
			// a 100-byte file the position starts at 100.
			if (mode == 6) {
				// continue writing at the end of the existing file:
				handle.seek(handle.length());
			}
		} else
		// file doesn't exist, but will be created:
		{
			// Modes 3 and 5 need an existing file; every other mode lets the handle create it.
			if (mode == 3 || mode == 5) {
				// no exist file for opening:
				throw new FileNotFoundException2("Can't find file: " + path + ".", path);
			}
			if (useAsync) {
				// This pairing can occur because only modes 1, 2, 5 and 6 reject access 1, so mode
				// 4 with access 1 arrives here with sAccess "r".
				if (sAccess.equals("r") && mode == 4) {
					// the file has to be created, so it is opened for writing and then marked read-only
					this.handle = new BufferedRandomAccessFile(fileDescriptor, "rw", bufferSize);
					handle.setReadOnly(true);
				} else
					this.handle = new BufferedRandomAccessFile(fileDescriptor, sAccess, bufferSize);
			} else if (sAccess.equals("r") && mode == 4) {
				// the file has to be created, so it is opened for writing and then marked read-only
				this.handle = new BufferedRandomAccessFile(fileDescriptor, "rw");
				handle.setReadOnly(true);
			} else
				this.handle = new BufferedRandomAccessFile(fileDescriptor, sAccess);
		}
        // Every path that does not throw reaches this line, so each constructed stream starts out
        // seekable.
        seekable = true;
	}

	/**
	 * Passing -2 means no buffer size is given to the handle.
	 */
	public FileStream(String path, int mode, int access) {
		this(-2, path, mode, access);
	}

	public FileStream(String path, int mode, int access, int share) {
		this(path, mode, access);
	}

	/**
	 * bufferSize goes through the positivity check; passing -2 here behaves like the
	 * three-argument constructor.
	 */
	public FileStream(String path, int mode, int access, int share, int bufferSize) {
		this(bufferSize, path, mode, access);
	}


	@Override
	public boolean canRead() {
		return this.readable;
	}

	@Override
	public boolean canSeek() {
		return this.seekable;
	}

	@Override
	public boolean canWrite() {
		return this.writable;
	}

	/**
	 * Closed is tested before seekability. Dispose also clears seekable, so callers of a disposed
	 * stream get ObjectDisposedException, not NotSupportedException.
	 */
	@Override
	public long getLength() {
		if (this.closed) throw new ObjectDisposedException("Cannot access a closed file.");
		if (!canSeek())
			throw new NotSupportedException("Stream does not support seeking.");
		return handle.length();
	}



	@Override
	public long getPosition() {
		if (this.closed) throw new ObjectDisposedException("Cannot access a closed file.");
		if (!canSeek())
			throw new NotSupportedException("Stream does not support seeking.");
		return handle.getFilePointer();
	}

	/**
	 * The range check runs before the closed check, so a negative value on a closed stream still
	 * raises ArgumentOutOfRangeException2.
	 */
	@Override
	public void setPosition(long value) {
		if (value < 0)
			throw new ArgumentOutOfRangeException2("value", "Non-negative number required.");
		if (this.closed) throw new ObjectDisposedException("Cannot access a closed file.");
		if (!canSeek())
			throw new NotSupportedException("Stream does not support seeking.");
		this.handle.seek(value);
	}

	/**
	 * Delegates to the handle's flushBuffer; it checks only the closed flag, not writable.
	 */
	@Override
	public void flush() {
		if (this.closed) throw new ObjectDisposedException("Cannot access a closed file.");
		handle.flushBuffer();
	}


	/**
	 * Origins outside 0 to 2 are rejected before the closed check. The returned value is the
	 * position read back from the handle after the move. For a 100-byte file, seek(-10, 2) moves
	 * to 90 and returns 90. From position 20, seek(5, 1) returns 25.
	 */
	@Override
	public long seek(long offset, int origin) {
		if (origin < 0 || origin > 2)
			throw new ArgumentException2("Invalid seek origin.");
		if (this.closed) throw new ObjectDisposedException("Cannot access a closed file.");
		if (!canSeek())
			throw new NotSupportedException("Stream does not support seeking.");
		switch (origin) {
			case 0: // from the beginning
				this.handle.seek(offset);
				break;
			case 1: // from the current position
				handle.seek(handle.getFilePointer() + offset);
				break;
			case 2: // from the end
				handle.seek(handle.length() + offset);
				break;
			default:
				break;
		}

		return handle.getFilePointer();
	}




	/**
	 * The finally block clears the flags, calls the base dispose and sets closed even if closing
	 * the handle throws. The isClosed test lets dispose run more than once without closing the
	 * handle twice.
	 */
	@Override
	protected void dispose(boolean disposing) {
		try {
			if ((this.handle != null) && !this.handle.isClosed())
				this.handle.close();
		} finally {
			this.readable = false;
			this.writable = false;
			this.seekable = false;
			super.dispose(disposing);
			closed = true;
		}
	}



	/**
	 * Checks run in this order: argument range (negative or Long.MAX_VALUE), closed, seekable,
	 * then writable. Only after all of them pass is the handle resized.
	 */
	@Override
	public void setLength(long value) {
		if (value < 0L) {
			throw new ArgumentOutOfRangeException2("length", "Non-negative number required.");
		} else if (value == Long.MAX_VALUE) {
			throw new ArgumentOutOfRangeException2("length", "file length too big");
		}
		if (this.closed) throw new ObjectDisposedException("Cannot access a closed file.");
		if (!canSeek())
			throw new NotSupportedException("Stream does not support seeking.");
		if (!this.writable)
			throw new NotSupportedException("Stream does not support writing.");

		this.handle.setLength(value);
	}

	/**
	 * Returns the number of bytes the handle stored into array from offset, or 0 at end of stream
	 * where the handle reports -1. The bounds test rejects, for example, a 10-byte array with
	 * offset 8 and count 3, because 10 - 8 = 2 is less than 3.
	 */
	@Override
	public int read(byte[] array, int offset, int count) {
		if (array == null)
			throw new ArgumentNullException2("array", "Buffer cannot be null.");
		if (offset < 0)
			throw new ArgumentOutOfRangeException2("offset", "Non-negative number required.");
		if (count < 0)
			throw new ArgumentOutOfRangeException2("count", "Non-negative number required.");
		if (array.length - offset < count)
			throw new ArgumentException2("Offset and length were out of bounds for the array " +
					"or count is greater than the number of elements from index " +
					"to the end of the source collection.");
		if (this.closed) throw new ObjectDisposedException("Cannot access a closed file.");
		if (!this.readable)
			throw new NotSupportedException("Stream does not support reading.");
		else {

			int readed = handle.read(array, offset, count);
			if (readed == -1) // end of stream
				return 0;
			return readed;
		}
	}

	/**
	 * Returns whatever readBufferedByte yields; only the closed and readable flags are checked
	 * first.
	 */
	@Override
	public int readByte() {
		if (this.closed) throw new ObjectDisposedException("Cannot access a closed file.");
		if (!this.readable)
			throw new NotSupportedException("Stream does not support reading.");
		else
			return handle.readBufferedByte();
	}

	/**
	 * Uses the same argument checks as read, but tests count before offset. A stream opened with
	 * access 1 throws NotSupportedException once the argument checks have passed.
	 */
	@Override
	public void write(byte[] array, int offset, int count) {
		if (array == null)
			throw new ArgumentNullException2("array", "Buffer cannot be null.");
		if (count < 0)
			throw new ArgumentOutOfRangeException2("count", "Non-negative number required.");
		if (offset < 0)
			throw new ArgumentOutOfRangeException2("offset", "Non-negative number required.");
		if (array.length - offset < count)
			throw new ArgumentException2("Offset and length were out of bounds for the array " +
					"or count is greater than the number of elements from index " +
					"to the end of the source collection.");
		if (this.closed) throw new ObjectDisposedException("Cannot access a closed file.");
		if (this.writable)
			handle.write(array, offset, count);
		else
			throw new NotSupportedException("Stream does not support writing.");
	}

	@Override
	public void writeByte(byte value) {
		if (this.closed) throw new ObjectDisposedException("Cannot access a closed file.");
		if (this.writable)
			this.handle.write(value);
		else
			throw new NotSupportedException("Stream does not support writing.");
	}

	/**
	 * Returns the path exactly as passed to the constructor, without the trimming used in
	 * validation.
	 */
	public String getPath() {
		return this.path;
	}

    /**
     * Validates the buffer range and the closed state, then leaves the actual read to the base
     * class.
     */
    @Override
    public AsyncResult beginRead(byte[] buffer, int offset, int numBytes, AsyncInvoker userCallback, Object stateObject) {
        if (buffer == null) {
            throw new ArgumentNullException2("buffer");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException2("offset", "Non-negative number required.");
        }
        if (numBytes < 0) {
            throw new ArgumentOutOfRangeException2("numBytes", "Non-negative number required.");
        }
        if (buffer.length - offset < numBytes) {
            throw new ArgumentException2(
                    "Offset and length were out of bounds for the array " +
                            "or count is greater than the number of elements from index " +
                            "to the end of the source collection.");
        }

        if (closed) throw new ObjectDisposedException("Cannot access a closed file.");

        return super.beginRead(buffer, offset, numBytes, userCallback, stateObject);
    }

    /**
     * Rejects only a null result before delegating to the base class.
     */
    @Override
    public int endRead(AsyncResult asyncResult) {
        if (asyncResult == null) {
            throw new ArgumentNullException2("asyncResult");
        }

        return super.endRead(asyncResult);
    }

    /**
     * Mirrors the checks in beginRead, except that a null buffer is reported under the name
     * "array".
     */
    @Override
    public AsyncResult beginWrite(byte[] buffer, int offset, int numBytes, AsyncInvoker userCallback, Object stateObject) {
        if (buffer == null) {
            throw new ArgumentNullException2("array");
        }

        if (offset < 0) {
            throw new ArgumentOutOfRangeException2("offset", "Non-negative number required.");
        }

        if (numBytes < 0) {
            throw new ArgumentOutOfRangeException2("numBytes", "Non-negative number required.");
        }

        if (buffer.length - offset < numBytes) {
            throw new ArgumentException2(
                    "Offset and length were out of bounds for the array " +
                            "or count is greater than the number of elements from index " +
                            "to the end of the source collection.");
        }

        if (closed) throw new ObjectDisposedException("Cannot access a closed file.");

        return super.beginWrite(buffer, offset, numBytes, userCallback, stateObject);
    }

    @Override
    public void endWrite(AsyncResult asyncResult) {
        if (asyncResult == null) {
            throw new ArgumentNullException2("asyncResult");
        }

        super.endWrite(asyncResult);
    }
}
