/*
 * Provides a seekable file stream over a RandomAccessFileWrapper, opened by the integer mode and
 * access codes from FileModeType and FileAccessType. The constructor checks the codes and their
 * combinations, decides whether to create, truncate, open or append, and records readable,
 * writable and seekable flags that later read, write and positioning calls check. Each public
 * operation checks its arguments, then rejects a closed stream, then checks the needed capability
 * before it delegates to the wrapper. Disposal closes the wrapper, clears the flags and marks the
 * stream closed, so later reads, writes, flushes and positioning calls throw
 * ObjectDisposedException.
 */
package com.aspose.email.filestream;

import com.aspose.email.array.EnumHelper;
import com.aspose.email.exceptions.ArgumentException2;
import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.exceptions.FileNotFoundException2;
import com.aspose.email.exceptions.IoException;
import com.aspose.email.exceptions.NotSupportedException;
import com.aspose.email.exceptions.ObjectDisposedException;
import com.aspose.email.internal.text2.StringUtil;
import com.aspose.email.internal.io.RandomAccessFileWrapper;

import java.io.File;

public class FileStream extends BaseStream {
    /**
     * Set only by dispose, and checked before every use of backingFile.
     */
    private boolean closed = false;
    private boolean readable;
    private boolean writable;
    private boolean seekable;
    private RandomAccessFileWrapper backingFile;
    private final String path;

    /**
     * The check order decides which exception a caller sees: buffer size first, then a null or
     * blank path, then the mode and access ranges, then invalid combinations, and only then the
     * file system.
     */
    private FileStream(int bufferSize, String path, int mode, int access) {
        // -2 is accepted and selects the unbuffered wrapper
        if (bufferSize != -2 && bufferSize <= 0) {
            throw new ArgumentOutOfRangeException2("bufferSize", "Positive number required.");
        }
        boolean hasBuffer = bufferSize > 0;

        this.path = path;

        if (path == null) {
            throw new ArgumentNullException2("path", "Path cannot be null.");
        }

        if (StringUtil.trim(path).length() == 0) {
            throw new ArgumentException2("Empty path name is not legal.");
        }

        if (mode < 1 || mode > 6) {
            throw new ArgumentOutOfRangeException2("mode", "Enum value was out of legal range.");
        }

        if (access < 1 || access > 3) {
            throw new ArgumentOutOfRangeException2("access", "Enum value was out of legal range.");
        }
        // The wrapper gets "r" only for read-only access; write-only also uses "rw", so the
        // readable field, not the file mode, is what blocks reads on a write-only stream.
        String fileFlags;
        if (access == 1) {
            this.writable = false;
            this.readable = true;
            fileFlags = "r";
        } else if (access == 2) {
            this.writable = true;
            this.readable = false;
            fileFlags = "rw";
        } else {
            this.writable = true;
            this.readable = true;
            fileFlags = "rw";
        }
        File file = new File(path);

        // Append is allowed only with write-only access (2); ReadWrite and Read both throw here.
        if ((mode) == 6) {
            if (access == 3) {
                throw new ArgumentException2("Append access can be requested only in write-only mode.");
            }

            if (access == 1) {
                throw new ArgumentException2(StringUtil.format("Combining FileMode: {0} with FileAccess: {1} is invalid.", new Object[]{EnumHelper.getName(FileModeType.class, mode), EnumHelper.getName(FileAccessType.class, access)}));
            }
        }

        // Modes that create or empty the file (CreateNew 1, Create 2, Truncate 5) need write
        // access and throw with Read. Example: mode 2 with access 1 fails with a message that
        // names both enum constants.
        if (((mode == 2) || (mode == 1) || (mode == 5)) && access == 1) {
            throw new ArgumentException2(StringUtil.format("Combining FileMode: {0} with FileAccess: {1} is invalid.", new Object[]{EnumHelper.getName(FileModeType.class, mode), EnumHelper.getName(FileAccessType.class, access)}));
        }

        // An existing file is reopened in place: CreateNew refuses it, while Create and Truncate
        // delete it before the wrapper opens the path.
        if (file.exists()) {
            if (mode == 1) {
                throw new IoException("Can't create new file. File '" + path + "' already exist.");
            }
            if (mode == 2 || mode == 5) {
                file.delete();
            }
            if (hasBuffer) {
                this.backingFile = new RandomAccessFileWrapper(file, fileFlags, bufferSize);
            } else {
                this.backingFile = new RandomAccessFileWrapper(file, fileFlags);
            }
            // Setting the file pointer to the current length makes later writes go after the
            // existing content.
            if (mode == 6) {
                this.backingFile.seek(this.backingFile.length());
            }
        } else {
            // Open and Truncate need an existing file; CreateNew, Create, OpenOrCreate and Append
            // go on to open the missing path through the wrapper.
            if (mode == 3 || mode == 5) {
                throw new FileNotFoundException2("Can't find file: " + path + ".", path);
            } else {
                if (hasBuffer) {
                    if (fileFlags.equals("r") && mode == 4) {
                        // the missing file has to be created, so it is opened writable and then marked read-only
                        this.backingFile = new RandomAccessFileWrapper(file, "rw", bufferSize);
                        this.backingFile.setReadOnly(true);
                    } else {
                        this.backingFile = new RandomAccessFileWrapper(file, fileFlags, bufferSize);
                    }
                } else {
                    if (fileFlags.equals("r") && mode == 4) {
                        // the missing file has to be created, so it is opened writable and then marked read-only
                        this.backingFile = new RandomAccessFileWrapper(file, "rw");
                        this.backingFile.setReadOnly(true);
                    } else {
                        this.backingFile = new RandomAccessFileWrapper(file, fileFlags);
                    }
                }
            }
        }
        // A stream that gets through construction is always seekable, and dispose is the only
        // place that clears this.
        this.seekable = true;
    }

    /**
     * Forwards path, mode, access and bufferSize to the private constructor, which takes
     * bufferSize first.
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

    @Override
    public long getLength() {
        // Closed state is checked before seekability, so a closed stream reports
        // ObjectDisposedException and not NotSupportedException, even though dispose also clears
        // seekable.
        if (this.closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (!this.canSeek()) {
            throw new NotSupportedException("Stream does not support seeking.");
        }

        return this.backingFile.length();
    }

    @Override
    public long getPosition() {
        if (this.closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        if (!this.canSeek()) {
            throw new NotSupportedException("Stream does not support seeking.");
        }
        return this.backingFile.getFilePointer();
    }

    @Override
    public void setPosition(long position) {
        // The sign check runs before the closed check, so a negative position on a closed stream
        // reports the argument error.
        if (position < 0) {
            throw new ArgumentOutOfRangeException2("value", "Non-negative number required.");
        }

        if (this.closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        if (!this.canSeek()) {
            throw new NotSupportedException("Stream does not support seeking.");
        }

        this.backingFile.seek(position);
    }

    @Override
    public void flush() {
        if (this.closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        // Flush has no capability check, so a read-only stream still delegates to the wrapper.
        this.backingFile.flush();
    }

    @Override
    public long seek(long offset, int origin) {
        // origin: 0 = begin, 1 = current, 2 = end
        if (origin < 0 || origin > 2) {
            throw new ArgumentException2("Invalid seek origin.");
        }

        if (this.closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        if (!this.canSeek()) {
            throw new NotSupportedException("Stream does not support seeking.");
        }
        // Each case computes an absolute target, seeks to it and returns the new pointer. Example:
        // with the pointer at 10, seek(-4, 1) moves to 6; with length 100, seek(-10, 2) moves to
        // 90.
        switch (origin) {
            case 0:
                this.backingFile.seek(offset);
                break;
            case 1:
                this.backingFile.seek(this.backingFile.getFilePointer() + offset);
                break;
            case 2:
                this.backingFile.seek(this.backingFile.length() + offset);
                break;
        }
        return this.backingFile.getFilePointer();
    }

    @Override
    protected void dispose(boolean disposing) {
        // The isClosed check lets a repeated close skip the wrapper, and the finally block makes
        // sure the flags are cleared, the base class releases its resource and closed is set even
        // if closing the wrapper throws.
        try {
            if (this.backingFile != null && !this.backingFile.isClosed()) {
                this.backingFile.close();
            }
        } finally {
            this.readable = false;
            this.writable = false;
            this.seekable = false;
            super.dispose(disposing);
            this.closed = true;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {

        if (buffer == null) {
            throw new ArgumentNullException2("array", "Buffer cannot be null.");
        }

        if (offset < 0) {
            throw new ArgumentOutOfRangeException2("offset", "Non-negative number required.");
        }

        if (count < 0) {
            throw new ArgumentOutOfRangeException2("count", "Non-negative number required.");
        }

        // Written as a subtraction so that offset plus count cannot overflow. Example: length 10,
        // offset 8 and count 3 give 2 < 3, so the call throws.
        if (buffer.length - offset < count) {
            throw new ArgumentException2("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        if (this.closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        if (this.readable) {
            int bytesRead = this.backingFile.read(buffer, offset, count);

            // The wrapper's -1 at end of file becomes 0, so callers detect the end by a zero
            // return.
            if (bytesRead == -1) {
                return 0;
            } else {
                return bytesRead;
            }
        } else {
            throw new NotSupportedException("Stream does not support reading.");
        }
    }

    @Override
    public int readByte() {
        if (this.closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (this.readable) {
            return this.backingFile.readByte();
        }

        throw new NotSupportedException("Stream does not support reading.");
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        if (buffer == null) {
            throw new ArgumentNullException2("array", "Buffer cannot be null.");
        }

        // Unlike read, count is checked before offset, so a call with both negative reports count.
        if (count < 0) {
            throw new ArgumentOutOfRangeException2("count", "Non-negative number required.");
        }

        if (offset < 0) {
            throw new ArgumentOutOfRangeException2("offset", "Non-negative number required.");
        }

        if (buffer.length - offset < count) {
            throw new ArgumentException2("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        if (this.closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        // Write-only and read-write streams both reach the wrapper here; for Append the
        // constructor has already moved the pointer to the end.
        if (this.writable) {
            this.backingFile.write(buffer, offset, count);
        } else {
            throw new NotSupportedException("Stream does not support writing.");
        }
    }
}
