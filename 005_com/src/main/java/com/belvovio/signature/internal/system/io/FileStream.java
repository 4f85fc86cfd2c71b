package com.belvovio.signature.internal.system.io;

import com.belvovio.signature.internal.core.shared.runtime.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.core.shared.runtime.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.shared.runtime.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.shared.runtime.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.core.shared.runtime.internal.Exceptions.ObjectDisposedException;
import com.belvovio.signature.internal.core.shared.runtime.internal.Exceptions.IO.FileAccessException;
import com.belvovio.signature.internal.core.shared.runtime.internal.Exceptions.IO.RuntimeIoException;
import com.belvovio.signature.internal.core.shared.runtime.internal.files.NativeFileHandle;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.runtime.system.AsyncInvoker;
import com.belvovio.signature.internal.runtime.system.EnumBase;
import com.belvovio.signature.internal.runtime.system.IAsyncResult;

import java.io.File;

/**
 * Provides a {@link Stream} for a file, supporting both synchronous and
 * asynchronous read and write operations.
 */
public class FileStream extends Stream
{

    /**
     * Set only by dispose. Once true, every I/O and position member throws
     * ObjectDisposedException, and the can* getters report false.
     */
    private boolean closed = false;
    private boolean readable;
    private boolean writable;
    private boolean seekable;

    private NativeFileHandle stream;
    private final String path;

    /**
     * Initializes a new instance of the FileStream class with the specified
     * path and creation mode.
     * 
     * @param path
     *            A relative or absolute path for the file that the current
     *            FileStream object will encapsulate.
     * @param mode
     *            One of the enumeration values that determines how to open or
     *            create the file.
     */
    public FileStream(String path, int mode)
    {
        // Append (6) defaults to Write (2) because the shared constructor refuses Append with Read
        // or ReadWrite. Every other mode defaults to ReadWrite (3).
        this(path, mode, ((mode) == 6) ? 2 : 3);
    }

    /**
     * Shared constructor. A bufferSize of -2 means no size was given, and any other value must be
     * positive. All argument and mode/access checks run before the file is examined, so an invalid
     * combination never creates or deletes a file.
     */
    private FileStream(int bufferSize, String path, int mode, int access)
    {
        boolean getBuffering = bufferSize != -2;
        if (getBuffering && bufferSize <= 0)
        {
            throw new ArgumentException2("bufferSize", "Positive number required.");
        }

        // Nonzero only for an explicit positive size. For example, 4096 gives 1 and the -2
        // sentinel gives 0.
        int bufferFlag = bufferSize > 0 ? 1 : 0;
        this.path = path;
        if (path == null)
        {
            throw new ArgumentNullException2("path", "Path cannot be null.");
        }

        // A path of only whitespace is refused, as well as an empty one.
        if (StringHelper.trim(path).length() == 0)
        {
            throw new InvalidValueException("Empty path name is not legal.");
        }

        if (!(((mode) >= 1 && (mode) <= 6)))
        {
            throw new ArgumentException2("mode", "Enum value was out of legal range.");
        }

        if ((access) < 1 || (access) > 3)
        {
            throw new ArgumentException2("access", "Enum value was out of legal range.");
        }

        // The handle modes used here have no write-only form, so Write also opens with "rw". The
        // readable flag, not the handle mode, is what refuses reads.
        String openMode;
        if ((access) == 1)
        {
            writable = false;
            readable = true;
            openMode = "r";
        }
        else if ((access) == 2)
        {
            writable = true;
            readable = false;
            openMode = "rw";
        }
        else
        {
            writable = true;
            readable = true;
            openMode = "rw";
        }
        java.io.File file = new java.io.File(path);
        // Append requires Write access. ReadWrite and Read are both refused, each with its own
        // message.
        if ((mode) == 6)
        {
            if ((access) == 3)
            {
                throw new InvalidValueException("Append access can be requested only in write-only mode.");
            }
            else if ((access) == 1)
            {
                throw new InvalidValueException(StringHelper.format("Combining FileMode: {0} with FileAccess: {1} is invalid.", new Object[] { EnumBase.getName(FileMode.class, mode), EnumBase.getName(FileAccess.class, access) }));
            }
        }
        // Create, CreateNew and Truncate all need write access, so Read alone is refused for them.
        if ((((mode) == 2) || ((mode) == 1) || ((mode) == 5)) && ((access) == 1))
        {
            throw new InvalidValueException(StringHelper.format("Combining FileMode: {0} with FileAccess: {1} is invalid.", new Object[] { EnumBase.getName(FileMode.class, mode), EnumBase.getName(FileAccess.class, access) }));
        }

        if ((file.exists()))
        {
            // CreateNew must not overwrite an existing file. Create and Truncate remove the
            // existing file so that the handle opens an empty one.
            if ((mode) == 1)
            {
                throw new RuntimeIoException("Can't create new file. File '" + path + "' already exist.");
            }
            else if ((mode) == 2 || (mode) == 5)
            {
                file.delete();
            }
            if (bufferFlag != 0)
            {
                stream = new NativeFileHandle(file, openMode, bufferSize);
            }
            else
            {
                stream = new NativeFileHandle(file, openMode);
            }
            // Append starts at the current end, so writes extend the file instead of overwriting
            // its start.
            if ((mode) == 6)
            {
                stream.seek(stream.length());
            }
        }
        else
        {
            // Open and Truncate need an existing file. CreateNew, Create, OpenOrCreate and Append
            // fall through and create it. Append on a new file needs no seek because the file
            // starts empty.
            if ((((mode) == 3) || ((mode) == 5)))
            {
                throw new FileAccessException("Can't find file: " + path + ".", path);
            }
            if (bufferFlag != 0 && openMode.equals("r") && ((mode) == 4))
            {
                // a read-only OpenOrCreate still has to be able to create the file
                stream = new NativeFileHandle(file, "rw", bufferSize);
                stream.setSynchronous(true);
            }
            else if (bufferFlag != 0)
            {
                stream = new NativeFileHandle(file, openMode, bufferSize);
            }
            else if (openMode.equals("r") && ((mode) == 4))
            {
                // a read-only OpenOrCreate still has to be able to create the file
                stream = new NativeFileHandle(file, "rw");
                stream.setSynchronous(true);
            }
            else
            {
                stream = new NativeFileHandle(file, openMode);
            }

        }
        // Every handle opened here is seekable. Only dispose clears this.
        seekable = true;
    }

    /**
     * Initializes a new instance of the FileStream class with the specified
     * path, creation mode, and access rights.
     * 
     * @param path
     *            A relative or absolute path for the file that the current
     *            FileStream object will encapsulate.
     * @param mode
     *            One of the enumeration values that determines how to open or
     *            create the file.
     * @param access
     *            A bitwise combination of the enumeration values that determine
     *            how the file can be accessed by the FileStream object.
     */
    public FileStream(String path, int mode, int access)
    {
        this(-2, path, mode, access);
    }

    /**
     * Initializes a new instance of the FileStream class with the specified
     * path, creation mode and access rights; the fourth argument is ignored.
     * 
     * @param path
     *            A relative or absolute path for the file that the current
     *            FileStream object will encapsulate.
     * @param mode
     *            One of the enumeration values that determines how to open or
     *            create the file.
     * @param access
     *            A bitwise combination of the enumeration values that determine
     *            how the file can be accessed by the FileStream object.
     * @param bufferSize
     *            Not used.
     */
    public FileStream(String path, int mode, int access, int bufferSize)
    {
        // The buffer size is dropped, so this takes the unbuffered path through the -2 sentinel.
        this(path, mode, access);
    }

    /**
     * Initializes a new instance of the FileStream class with the specified
     * path, creation mode, access rights and buffer size.
     * 
     * @param path
     *            A relative or absolute path for the file that the current
     *            FileStream object will encapsulate.
     * @param mode
     *            One of the enumeration values that determines how to open or
     *            create the file.
     * @param access
     *            A bitwise combination of the enumeration values that determine
     *            how the file can be accessed by the FileStream object.
     * @param options
     *            Not used.
     * @param bufferSize
     *            A positive Integer greater than 0 which contains the size of
     *            the buffer.
     */
    public FileStream(String path, int mode, int access, int options, int bufferSize)
    {
        // Options are ignored. bufferSize must be positive unless it equals -2, which the shared
        // constructor reads as no size given.
        this(bufferSize, path, mode, access);
    }

    /**
     * Gets a value indicating whether the current stream supports reading.
     * 
     * @return {@code true} if the stream supports reading; otherwise, {@code
     *         false}.
     */
    @Override
    public boolean canRead()
    {
        return readable;
    }

    /**
     * Gets a value indicating whether the current stream supports seeking.
     * 
     * @return {@code true} if the stream supports seeking; otherwise, {@code
     *         false}.
     */
    @Override
    public boolean canSeek()
    {
        return seekable;
    }

    /**
     * Gets a value indicating whether the current stream supports writing.
     * 
     * @return {@code true} if the stream supports writing; otherwise, {@code
     *         false}.
     */
    @Override
    public boolean canWrite()
    {
        return writable;
    }

    /**
     * Gets the length in bytes of the stream.
     * 
     * @return A long value representing the length of the stream in bytes.
     */
    @Override
    public long getLength()
    {
        // The closed check comes before the seek check, so a disposed stream reports
        // ObjectDisposedException rather than NotSupportedDetail.
        if (closed)
        {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        if (!canSeek())
        {
            throw new NotSupportedDetail("Stream does not support seeking.");
        }

        long fileLength = stream.length();
        return fileLength;
    }

    /**
     * Gets the position within the current stream.
     * 
     * @return The current position within the stream.
     */
    @Override
    public long getPosition()
    {
        if (closed)
        {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        if (!canSeek())
        {
            throw new NotSupportedDetail("Stream does not support seeking.");
        }

        return stream.position();
    }

    /**
     * Sets the position within the current stream.
     * 
     * @param value
     *            The new position within the stream.
     */
    @Override
    public void setPosition(long value)
    {
        // The argument is checked before the closed state, so a negative value on a closed stream
        // reports the argument error.
        if (value < 0)
        {
            throw new ArgumentException2("value", "Non-negative number required.");
        }

        if (closed)
        {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        if (!canSeek())
        {
            throw new NotSupportedDetail("Stream does not support seeking.");
        }

        stream.seek(value);
    }

    /**
     * Clears buffers for this stream and causes any buffered data to be written
     * to the file.
     */
    @Override
    public void flush()
    {
        if (closed)
        {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        stream.flush();
    }

    /**
     * Sets the current position of this stream to the given value.
     * 
     * @param value
     *            The point relative to origin from which to begin seeking.
     * @param origin
     *            Specifies the beginning, the end, or the current position as a
     *            reference point for origin, using a value of type
     *            SeekOrigin.Begin, SeekOrigin.Current, or SeekOrigin.End.
     * 
     * @return The new position in the stream.
     */
    @Override
    public long seek(long value, int origin)
    {
        // Origins are 0 = Begin, 1 = Current and 2 = End. An unknown origin fails before the
        // closed check.
        if ((origin) < 0 || (origin) > 2)
        {
            throw new InvalidValueException("Invalid seek origin.");
        }

        if (closed)
        {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        if (!canSeek())
        {
            throw new NotSupportedDetail("Stream does not support seeking.");
        }

        switch (origin)
        {
        case 0:
            stream.seek(value);
            break;
        case 1:
            stream.seek(stream.position() + value);
            break;
        // The offset is relative to the length. For example, a length of 100 and a value of -10
        // gives position 90.
        case 2:
            stream.seek(stream.length() + value);
            break;
        }
        // Returns the position the handle reports after seeking.
        return stream.position();
    }

    /**
     * Releases the resources used by the {@link FileStream}.
     */
    @Override
    protected void dispose(boolean disposing)
    {
        // The finally block clears the handle and flags even if close throws, so the stream always
        // ends disposed. Because of the null and isClosed test, a second dispose leaves the handle
        // alone.
        try
        {
            if (stream != null && !stream.isClosed())
            {
                stream.close();
            }
        }
        finally
        {
            stream = null;
            readable = false;
            writable = false;
            seekable = false;
            super.dispose(disposing);
            closed = true;
        }
    }

    /**
     * Sets the length of this stream to the given value.
     * 
     * @param value
     *            The new length of the stream.
     */
    @Override
    public void setLength(long value)
    {
        if (value < 0)
        {
            throw new ArgumentException2("length", "Non-negative number required.");
        }
        // Long.MAX_VALUE is refused as a length even though it is non-negative.
        if (value == Long.MAX_VALUE)
        {
            throw new ArgumentException2("length", "file length too big");
        }
        if (closed)
        {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        if (!canSeek())
        {
            throw new NotSupportedDetail("Stream does not support seeking.");
        }

        // Changing the length needs write access as well as seeking.
        if (!writable)
        {
            throw new NotSupportedDetail("Stream does not support writing.");
        }

        stream.setLength(value);
    }

    /**
     * Reads a block of bytes from the stream and writes the data in a given
     * buffer.
     * 
     * @param buffer
     *            An array of bytes. When this method returns, the buffer
     *            contains the specified byte array with the values between
     *            offset and (offset + count -1) replaced by the bytes read from
     *            the current source.
     * @param offset
     *            The zero-based byte offset in array at which to begin storing
     *            the data read from the current stream.
     * @param count
     *            The maximum number of bytes to be read from the current stream.
     * 
     * @return The total number of bytes read into the buffer. This might be
     *         less than the number of bytes requested if that number of bytes
     *         are not currently available, or zero if the end of the stream is
     *         reached.
     */
    @Override
    public int read(byte[] buffer, int offset, int count)
    {
        if (buffer == null)
        {
            throw new ArgumentNullException2("array", "Buffer cannot be null.");
        }

        if (offset < 0)
        {
            throw new ArgumentException2("offset", "Non-negative number required.");
        }

        if (count < 0)
        {
            throw new ArgumentException2("count", "Non-negative number required.");
        }

        // Written as a subtraction so that offset + count cannot overflow. For example, offset
        // 2147483647 plus count 1 would wrap negative. An offset past the end makes the left side
        // negative, so it is refused even for count 0.
        if (buffer.length - offset < count)
        {
            throw new InvalidValueException(
                "Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        if (closed)
        {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        if (!readable)
        {
            throw new NotSupportedDetail("Stream does not support reading.");
        }

        // The handle signals end of file with -1, which is mapped to 0. A count of 0 and end of
        // file therefore both return 0.
        final int readResult = stream.read(buffer, offset, count);
        return readResult == -1 ? 0 : readResult;
    }

    /**
     * Reads a byte from the stream.
     * 
     * @return The byte read from the underlying file.
     */
    @Override
    public int readByte()
    {
        if (closed)
        {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (!readable)
        {
            throw new NotSupportedDetail("Stream does not support reading.");
        }

        // Returns the handle's value unchanged, with no mapping as in read.
        return stream.readByte();
    }

    /**
     * Writes a block of bytes to this stream using data from a buffer.
     * 
     * @param buffer
     *            The buffer to write data from.
     * @param offset
     *            The zero-based byte offset in buffer at which to begin copying
     *            bytes to the current stream.
     * @param count
     *            The maximum number of bytes to write.
     */
    @Override
    public void write(byte[] buffer, int offset, int count)
    {
        if (buffer == null)
        {
            throw new ArgumentNullException2("array", "Buffer cannot be null.");
        }

        // Count is checked before offset here, the reverse of read, so when both are negative the
        // error names count.
        if (count < 0)
        {
            throw new ArgumentException2("count", "Non-negative number required.");
        }

        if (offset < 0)
        {
            throw new ArgumentException2("offset", "Non-negative number required.");
        }

        if (buffer.length - offset < count)
        {
            throw new InvalidValueException(
                "Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        if (closed)
        {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        if (!writable)
        {
            throw new NotSupportedDetail("Stream does not support writing.");
        }

        stream.write(buffer, offset, count);
    }

    /**
     * Writes a byte to the current position in the stream and advances the
     * position within the stream by one byte.
     * 
     * @param value
     *            The byte to write to the stream.
     */
    @Override
    public void writeByte(byte value)
    {
        if (closed)
        {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        if (!writable)
        {
            throw new NotSupportedDetail("Stream does not support writing.");
        }

        stream.write(value);
    }

    /**
     * Returns the path exactly as passed to the constructor.
     */
    public String getName()
    {
        return path;
    }

    /**
     * Checks the arguments and the closed state, then delegates to Stream.
     */
    @Override
    public IAsyncResult beginRead(byte[] buffer, int offset, int count, AsyncInvoker callback, Object state)
    {
        if (buffer == null)
        {
            throw new ArgumentNullException2("buffer");
        }

        if (offset < 0)
        {
            throw new ArgumentException2("offset", "Non-negative number required.");
        }

        if (count < 0)
        {
            throw new ArgumentException2("numBytes", "Non-negative number required.");
        }

        if (buffer.length - offset < count)
        {
            throw new InvalidValueException(
                "Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        if (closed)
        {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        return super.beginRead(buffer, offset, count, callback, state);
    }

    @Override
    public int endRead(IAsyncResult asyncResult)
    {
        if (asyncResult == null)
        {
            throw new ArgumentNullException2("asyncResult");
        }
        return super.endRead(asyncResult);
    }

    /**
     * Same argument and closed checks as beginRead, then delegates to Stream.
     */
    @Override
    public IAsyncResult beginWrite(byte[] buffer, int offset, int count, AsyncInvoker callback, Object state)
    {
        if (buffer == null)
        {
            throw new ArgumentNullException2("array");
        }

        if (offset < 0)
        {
            throw new ArgumentException2("offset", "Non-negative number required.");
        }

        if (count < 0)
        {
            throw new ArgumentException2("numBytes", "Non-negative number required.");
        }

        if (buffer.length - offset < count)
        {
            throw new InvalidValueException(
                "Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        if (closed)
        {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        return super.beginWrite(buffer, offset, count, callback, state);
    }

    @Override
    public void endWrite(IAsyncResult asyncResult)
    {
        if (asyncResult == null)
        {
            throw new ArgumentNullException2("asyncResult");
        }
        super.endWrite(asyncResult);
    }
}
