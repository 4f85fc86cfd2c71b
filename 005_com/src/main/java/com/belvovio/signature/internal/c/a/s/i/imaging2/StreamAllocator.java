/*
 * Hands out streams backed by memory or by temp files and keeps them in a static pool, so memory
 * and disk use can be summed against limits. allocate tries memory in modes 0 and 2 and a temp
 * file in modes 0 and 1. Each SwitchableStream calls reallocate before it grows, which may move a
 * memory stream to disk or reject disk growth, and it leaves the pool on dispose.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.InsufficientMemoryException;
import com.belvovio.signature.internal.io.file.FileHelper;
import com.belvovio.signature.internal.io.file.FileStream;
import com.belvovio.signature.internal.io.file.FontNames;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * This class allocates streams in memory or on disk and tracks
 * the memory and disk space used by them. When a limit is reached,
 * depending on the mode the stream goes to disk or an exception is thrown.
 */
public class StreamAllocator {
    /**
     * Live streams; the usage totals read only this list.
     */
    private static final GenericList<SwitchableStream> pool = new GenericList<SwitchableStream>();
    /**
     * A limit of 0 means no limit, here and in diskLimit.
     */
    private static int memoryLimit;
    private static int diskLimit;
    /**
     * 0 tries memory then disk, 1 goes straight to disk, 2 stays in memory and throws when it
     * cannot.
     */
    private static int mode;
    private static String tempDirectory = FontNames.getTempPath();
    /**
     * When false, reallocate returns at once, so streams grow with no limit checks or moves to
     * disk.
     */
    private static boolean growable;

    /**
     * Sums tracked lengths of kind 0 (memory) streams; kind 1 is disk.
     */
    public static synchronized long getMemoryUsed() {
        long used = 0;
        for (SwitchableStream item : pool) {
            if (item.getKind() == 0)
                used += item.getTrackedLength();
        }

        return used;
    }

    public static synchronized long getDiskUsed() {
        long used = 0;

        for (SwitchableStream item : pool) {
            if (item.getKind() == 1)
                used += item.getTrackedLength();
        }

        return used;
    }

    public static int getMemoryLimit() {
        return memoryLimit;
    }

    public static int getMode() {
        return mode;
    }

    /**
     * Allocates a new stream of the given length, in memory or on disk
     * depending on the mode and the limits.
     *
     * @param capacity The length of the new stream.
     * @return A new stream.
     */
    public static OffsetStream allocate(long capacity) {
        SwitchableStream memoryStream = null;
        if (mode == 2 || mode == 0) {

            // The new stream is not yet pooled, so its capacity is added by hand. Example: limit
            // 1000, used 600, capacity 500 gives 1100, so mode 0 goes to disk and mode 2 throws.
            if (memoryLimit == 0 || getMemoryUsed() + capacity <= memoryLimit) {
                try {
                    memoryStream = new SwitchableStream(new MemoryStream(), 0);
                    // setLength runs before register, so the reallocate it triggers sees only
                    // other streams in the totals.
                    memoryStream.setLength(capacity);
                    register(memoryStream);
                } catch (RuntimeException e) {
                    if (memoryStream != null) {
                        memoryStream.dispose();
                        memoryStream = null;
                    }
                    if (mode == 2) {
                        throw e;
                    }
                }
            } else if (mode == 2) {
                throw new InsufficientMemoryException(StringUtils.format("Cannot allocate {0} bytes in-memory as upper limit has reached.", capacity));
            }
        }

        // A memory stream is returned when one was made; otherwise modes 0 and 1 continue to the
        // disk path.
        if (memoryStream != null || mode != 1 && mode != 0) {
            return new OffsetStream(memoryStream, true);
        }

        // Throws if the disk limit would be passed; the file already has the requested length,
        // which the wrapper takes as its tracked length.
        RandomAccessStream fileStream = createTempFile(capacity);
        try {
            memoryStream = new SwitchableStream(fileStream, 1);
            register(memoryStream);
        } catch (RuntimeException e) {
            if (memoryStream != null) {
                memoryStream.dispose();
            }

            fileStream.dispose();
            throw e;
        }

        return new OffsetStream(memoryStream, true);
    }

    private static RandomAccessStream createTempFile(long capacity) {
        RandomAccessStream output = null;
        if (diskLimit != 0 && getDiskUsed() + capacity > diskLimit) {
            throw new InsufficientMemoryException(StringUtils.format("Cannot allocate {0} bytes on disk as upper limit has reached.", capacity));
        } else {
            String tempFileName = null;

            try {
                // Random names are drawn until one is free in the temp directory.
                do
                    tempFileName = FontNames.combine(tempDirectory, StringUtils.concatAll(ClassIdentifier.newGuid().toString(), ".tmp"));
                while(FileHelper.exists(tempFileName));

                // Created as FileHelper.create does, but the temp file is deleted once the stream is
                // disposed, also when setLength below fails.
                output = new FileStream(tempFileName, 2, 3) {
                    protected void dispose(boolean disposing) {
                        super.dispose(disposing);
                        new java.io.File(getPath()).delete();
                    }
                };
                output.setLength(capacity);
                return output;

            } catch (RuntimeException e) {
                if (output != null) {
                    output.dispose();
                }
                throw e;
            }
        }
    }

    private static synchronized void register(SwitchableStream stream) {
        pool.addItem(stream);
    }

    private static synchronized void release(SwitchableStream stream) {
        pool.removeItem(stream);
    }

    private static void reallocate(SwitchableStream stream, long requiredCapacity) {
        // Only growth beyond what the pool already counts is checked; tracked 400 and required 600
        // give 200.
        long additional = requiredCapacity - stream.getTrackedLength();

        if (!growable || additional <= 0) {
            return;
        }

        if (stream.getKind() == 0) {

            // Over the memory limit, the contents are copied to a new temp file of the current
            // length and the stream becomes kind 1; under it, the memory stream simply grows.
            if (getMemoryLimit() != 0 && getMemoryUsed() + additional > getMemoryLimit()) {
                RandomAccessStream fileStream = createTempFile(stream.getLength());

                try {
                    // Copying moves the position, so it is saved and restored on the file after
                    // the swap closes the memory backing.
                    long originalPos = stream.getPosition();
                    stream.seek(0, 0);
                    copyStream(stream, fileStream);
                    fileStream.setPosition(0);
                    stream.swapBacking(fileStream, 1);
                    fileStream.setPosition(originalPos);
                } catch (RuntimeException e) {
                    fileStream.dispose();
                    throw e;
                }
            }

        } else if (diskLimit != 0 && getDiskUsed() + additional > diskLimit) {
            // A disk stream past the limit fails here, before the calling write or setLength
            // reaches the backing.
            throw new InsufficientMemoryException(StringUtils.format("Cannot perform reallocate for additional {0} bytes on disk as upper limit has reached.", additional));
        }
    }

    private static void copyStream(RandomAccessStream source, RandomAccessStream dest) {
        copyData(source, dest, 4096, source.getLength());
    }

    private static void copyData(RandomAccessStream source, RandomAccessStream dest, int bufferSize, long count) {
        // The buffer is capped at count; a count of 0 gives an empty buffer and no loop.
        byte[] buffer = new byte[(int) Math.min(bufferSize, count)];
        int read;
        // Stops when count is used up or a read returns 0 or less; 10000 bytes copy as 4096, 4096,
        // then 1808.
        for (; count > 0L && (read = source.read(buffer, 0,
                (int) MathUtils.minLong(buffer.length, count))) > 0; count -= (long) read) {
            dest.write(buffer, 0, read);
        }
    }

    /**
     * Stream wrapper whose backing stream can be swapped from memory to disk.
     */
    private static final class SwitchableStream
            extends RandomAccessStream {
        private RandomAccessStream backing;
        private int kind;
        /**
         * Length as the pool counts it; updated after each write or setLength, but not by a swap.
         */
        private long trackedLength;

        public SwitchableStream(RandomAccessStream backing, int kind) {
            super();
            this.backing = backing;
            this.kind = kind;
            this.trackedLength = this.backing.getLength();
        }

        public int getKind() {
            return this.kind;
        }

        public long getTrackedLength() {
            return this.trackedLength;
        }

        public long getLength() {
            return this.backing.getLength();
        }

        public boolean canRead() {
            return this.backing.canRead();
        }

        public boolean canSeek() {
            return this.backing.canSeek();
        }

        public boolean canWrite() {
            return this.backing.canWrite();
        }

        public long getPosition() {
            return this.backing.getPosition();
        }

        public void setPosition(long value) {
            this.backing.setPosition(value);
        }

        /**
         * The old backing is disposed first; trackedLength stays, so the same bytes count toward
         * disk once kind is 1.
         */
        public void swapBacking(RandomAccessStream value, int newKind) {
            this.closeBacking();
            this.backing = value;
            this.kind = newKind;
        }

        public void write(
                byte[] buffer,
                int offset,
                int count)
                {
                    // Invalid arguments count as 0 bytes for tracking; the backing write still
                    // gets them as given.
                    int capacity = buffer != null && offset >= 0 && count >= 0 && offset + count <= buffer.length ? count : 0;
                    // Writing 10 bytes at position 95 of a 100-byte stream requires 105; writes
                    // inside the length add nothing. reallocate runs first because it may swap the
                    // backing that the bytes must land on.
                    long requiredCapacity = MathUtils.maxLong(this.getPosition() + capacity, this.getLength());
                    StreamAllocator.reallocate(this, requiredCapacity);
                    this.backing.write(buffer, offset, count);
                    this.trackedLength = requiredCapacity;
                    }

        public void writeByte(byte value) {
            long requiredCapacity = MathUtils.maxLong(this.getPosition() + 1, this.getLength());
            StreamAllocator.reallocate(this, requiredCapacity);
            this.backing.writeByte(value);
            this.trackedLength = requiredCapacity;
        }

        public void flush() {
            this.backing.flush();
        }

        public int read(byte[] buffer, int offset, int count) {
            return this.backing.read(buffer, offset, count);
        }

        public long seek(long offset, int origin) {
            return this.backing.seek(offset, origin);
        }

        public void setLength(long value) {
        	// An unchanged length skips all checks; shrinking passes through reallocate as a no-op
        	// and lowers the tracked length.
        	if(value != this.backing.getLength())
            {
        		long requiredCapacity = value;
                StreamAllocator.reallocate(this, requiredCapacity);
                this.backing.setLength(requiredCapacity);
                this.trackedLength = requiredCapacity;
            }
        }

        protected void dispose(boolean disposing) {
            if (disposing) {
                // release sits in finally, so a failure while closing still drops the stream from
                // the totals.
                try {
                    this.closeBacking();
                }
                finally {
                    StreamAllocator.release(this);
                }
            }

            super.dispose(disposing);
        }

        private void closeBacking() {
            this.backing.dispose();
        }
    }
}
