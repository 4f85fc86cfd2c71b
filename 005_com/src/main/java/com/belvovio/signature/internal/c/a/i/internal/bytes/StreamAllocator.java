/*
 * Hands out byte streams backed by memory or by temporary files and tracks every registered one,
 * so memory and disk usage can be checked against limits, where a limit of zero means no limit.
 * allocate and allocateDefault pick a storage mode, and allocateWithMode builds a TieredStream
 * wrapper and registers it. The wrapper calls ensureCapacity before each growth, so a memory
 * stream can move to a temp file when spilling is on. Disk streams are linked to their file path
 * so disposeStream can delete the file. The list, the path map and the usage sums share the class
 * lock.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.internal.environment.UniqueIds;
import com.belvovio.signature.internal.drawing.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.drawing.internal.io.FileUtil;
import com.belvovio.signature.internal.drawing.internal.io.PathUtil;
import com.belvovio.signature.internal.drawing.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;
import java.util.Map;
import java.util.WeakHashMap;

public class StreamAllocator {
    /**
     * Every registered wrapper, in memory or on disk; usage is summed from their recorded sizes,
     * not from their live lengths.
     */
    private static final ObjectList<TieredStream> streams;
    /**
     * Names of the temporary files behind disk streams, so the file can be removed on dispose.
     */
    private static final Map<ByteStream, String> diskFileNames = new WeakHashMap<ByteStream, String>();
    private static int memoryLimit;
    private static int diskLimit;
    /**
     * Storage mode used by allocateDefault, with the same codes as allocateWithMode.
     */
    private static int limitMode;
    private static String tempDirectory;
    /**
     * When false, ensureCapacity checks nothing, so streams grow without spilling and without
     * limit errors.
     */
    private static boolean spillEnabled;

    /**
     * Sums only MEMORY streams; the class lock keeps addStream and removeStream from changing the
     * list during the loop.
     */
    public static synchronized long getMemoryUsage() {
        long size = 0L;
        for (TieredStream stream : streams) {
            if (stream.getKind() == 0) {
                size += stream.getSize();
            }
        }
        return size;
    }

    public static synchronized long getDiskUsage() {
        long size = 0L;
        for (TieredStream stream : streams) {
            if (stream.getKind() == 1) {
                size += stream.getSize();
            }
        }
        return size;
    }

    public static int getMemoryLimit() {
        return memoryLimit;
    }

    public static int getLimitMode() {
        return limitMode;
    }

    public static OffsetStream allocateDefault(long size) {
        return allocateWithMode(size, limitMode);
    }

    /**
     * The reserve counts only in the ArrayAllocator probe, not in the stream length. Example: size
     * 100 and reserve 50 ask whether 150 bytes fit; if not, mode 0 goes straight to disk and mode
     * 2 fails. Mode 1 skips the probe.
     */
    public static OffsetStream allocate(long size, long reserve) {
        if (limitMode == 0 || limitMode == 2) {
            if (!ArrayAllocator.canAllocate(size + reserve)) {
                if (limitMode == 0) {
                    return allocateWithMode(size, 1);
                } else {
                    throw new OutOfMemoryError(StringHelper.format("Cannot allocate {0} bytes in-memory as upper limit has reached.", new Object[]{TypeHelper.box(size)}));
                }
            }
        }
        return allocateDefault(size);
    }

    // Mode 2 allocates in memory only, mode 1 on disk only, mode 0 tries memory first and falls back to disk.
    private static OffsetStream allocateWithMode(long size, int mode) {
        TieredStream stream = null;
        if (mode == 2 || mode == 0) {
            // The new size must fit beside the memory sizes already counted; in mode 0, failing
            // this check falls through to the disk branch below.
            if (memoryLimit == 0 || (getMemoryUsage() + size <= memoryLimit)) {
                try {
                    stream = new TieredStream(new MemoryStream(), TieredStream.MEMORY);
                    // setLength goes through ensureCapacity while the stream is not yet in the
                    // list, so its own size is not part of that usage check.
                    stream.setLength(size);
                    addStream(stream);
                } catch (Throwable ex) {
                    if (stream != null) {
                        stream.dispose();
                        stream = null;
                    }
                    // In mode 0 the error is dropped and stream stays null, which sends control to
                    // the disk branch.
                    if (mode == 2) {
                        if (ex instanceof RuntimeException) {
                            throw (RuntimeException) ex;
                        } else if (ex instanceof Error) {
                            throw (Error) ex;
                        } else {
                            throw new OutOfMemoryError(ex.getMessage());
                        }
                    }
                }
            } else if (mode == 2) {
                throw new OutOfMemoryError(StringHelper.format("Cannot allocate {0} bytes in-memory as upper limit has reached.", new Object[]{size}));
            }
        }
        // Reached for mode 1, or for mode 0 when the memory attempt was skipped or failed.
        if (stream == null && (mode == 1 || mode == 0)) {
            ByteStream diskStream = createDiskStream(size);
            try {
                stream = new TieredStream(diskStream, TieredStream.DISK);
                addStream(stream);
            } catch (Throwable ex) {
                // Both the wrapper and the file stream are released so the temp file is deleted
                // before the error goes up.
                if (stream != null)
                    stream.dispose();
                disposeStream(diskStream);
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException) ex;
                } else if (ex instanceof Error) {
                    throw (Error) ex;
                } else {
                    throw new OutOfMemoryError(ex.getMessage());
                }
            }
        }
        return new OffsetStream(stream, true);
    }

    public static ByteStream createDiskStream(long len) {
        ByteStream diskStream = null;
        // The requested length must fit beside the disk sizes already counted.
        if (diskLimit == 0 || (getDiskUsage() + len <= diskLimit)) {
            TieredStream stream = null;
            try {
                String path;
                // New names are drawn until one does not exist yet, so an existing file is never
                // reused.
                do {
                    path = PathUtil.combine(tempDirectory, StringHelper.concat(new String[]{UniqueIds.newId().toString(), ".tmp"}));
                } while (FileUtil.exists(path));
                diskStream = FileUtil.create(path);
                // The path is recorded before setLength, so if setLength fails disposeStream can
                // still delete the file; the lock guards the WeakHashMap, which is not
                // thread-safe.
                synchronized (StreamAllocator.class) { diskFileNames.put(diskStream, path); }
                diskStream.setLength(len);
                return diskStream;
            } catch (RuntimeException ex) {
                if (diskStream != null)
                    disposeStream(diskStream);
                throw ex;
            }
        } else {
            throw new OutOfMemoryError(StringHelper.format("Cannot allocate {0} bytes on disk as upper limit has reached.", new Object[]{len}));
        }
    }

    /**
     * The temp file is deleted in finally so it goes even if dispose throws; a stream with no
     * recorded path, such as a memory stream, is only disposed.
     */
    private static void disposeStream(ByteStream stream) {
        try {
            stream.dispose();
        } finally {
            String path;
            synchronized (StreamAllocator.class) { path = diskFileNames.remove(stream); }
            if (path != null) {
                new java.io.File(path).delete();
            }
        }
    }

    /**
     * Both list methods take the class lock, the same one the usage sums take.
     */
    private static synchronized void addStream(TieredStream stream) {
        streams.addItem(stream);
    }

    private static synchronized void removeStream(TieredStream stream) {
        streams.removeItem(stream);
    }

    // Moves an in-memory stream to disk when growing it would exceed the memory limit.
    private static void ensureCapacity(TieredStream stream, long newLength) {
        // Growth is measured against the recorded size. Example: memoryLimit 1000, usage 900, a
        // stream of size 300 grows to 500, so reqSize is 200 and 1100 exceeds 1000, which moves
        // the stream to disk. Shrinking gives reqSize of zero or less and is never checked.
        long reqSize = newLength - stream.getSize();
        if (spillEnabled && reqSize > 0L) {
            if (stream.getKind() == TieredStream.MEMORY) {
                if (getMemoryLimit() == 0 || (getMemoryUsage() + reqSize <= getMemoryLimit()))
                    return;
                // The file is sized to the current length only; the caller then grows it through
                // the new backing.
                ByteStream diskStream = createDiskStream(stream.getLength());
                try {
                    // The position is saved because copying moves it, and is set again on the disk
                    // stream so the caller's next write lands where it would have in memory.
                    long pos = stream.getPosition();
                    stream.seek(0L, 0);
                    copyStream(stream, diskStream);
                    diskStream.setPosition(0);
                    // replaceBacking disposes the memory stream; size stays as it is because the
                    // content is the same.
                    stream.replaceBacking(diskStream, TieredStream.DISK);
                    diskStream.setPosition(pos);
                } catch (RuntimeException ex) {
                    disposeStream(diskStream);
                    throw ex;
                }
            } else {
                // A disk stream has nowhere further to spill, so going over diskLimit is an error.
                if (diskLimit == 0 || (getDiskUsage() + reqSize <= diskLimit)) {
                    return;
                } else {
                    throw new OutOfMemoryError(StringHelper.format("Cannot perform reallocate for additional {0} bytes on disk as upper limit has reached.", new Object[]{reqSize}));
                }
            }
        }
    }

    private static void copyStream(ByteStream inputStream, ByteStream outputStream) {
        copyStreamBuffered(inputStream, outputStream, 4096, inputStream.getLength());
    }

    /**
     * Copies at most len bytes in chunks of up to bufferSize, stopping early if a read returns
     * zero or less. Example: len 10000 gives reads of 4096, 4096 and 1808; for len 0 the buffer is
     * empty and nothing is read.
     */
    private static void copyStreamBuffered(ByteStream inputStream, ByteStream outputStream, int bufferSize, long len) {
        byte[] buffer = new byte[(int) MathUtils.min(bufferSize, len)];
        int read;
        int readCount;
        while (len > 0L) {
            read = inputStream.read(buffer, 0, MathUtils.min(buffer.length, (int) len));
            readCount = read;
            if (readCount <= 0)
                break;
            len -= readCount;
            outputStream.write(buffer, 0, read);
        }
    }


    /**
     * Forwards calls to a memory or disk stream while keeping its kind and a size used for
     * accounting; size changes only after a write or setLength succeeds, and the backing can be
     * swapped in place when spilling.
     */
    private final static class TieredStream extends ByteStream {
        private ByteStream backing;
        private int kind;
        private long size;
        public static final int MEMORY = 0;
        public static final int DISK = 1;

        public TieredStream(ByteStream backingStream, int storageKind) {
            backing = backingStream;
            kind = storageKind;
            // Snapshot of the backing length at creation; later changes come only through write,
            // writeByte and setLength.
            size = backing.getLength();
        }

        public int getKind() {
            return kind;
        }

        public long getSize() {
            return size;
        }

        @Override
        public long getLength() {
            return backing.getLength();
        }

        @Override
        public boolean canRead() {
            return backing.canRead();
        }

        @Override
        public boolean canSeek() {
            return backing.canSeek();
        }

        @Override
        public boolean canWrite() {
            return backing.canWrite();
        }

        @Override
        public long getPosition() {
            return backing.getPosition();
        }

        @Override
        public void setPosition(long value) {
            backing.setPosition(value);
        }

        public void replaceBacking(ByteStream backingStream, int storageKind) {
            closeBacking();
            backing = backingStream;
            kind = storageKind;
        }

        @Override
        public void write(byte[] srcBytes, int offset, int count) {
            // Invalid arguments count as zero bytes, so the capacity check asks for no growth; the
            // call still goes to the backing stream unchanged.
            int cnt = 0;
            if (srcBytes != null && offset >= 0 && count >= 0 && (offset + count <= srcBytes.length)) {
                cnt = count;
            }
            // Example: position 90, length 100, count 20 gives newSize 110; a write inside the
            // existing data keeps newSize at the length.
            long newSize = MathUtils.max(getPosition() + cnt, getLength());
            // The check must come first because it may replace backing, and the next line reads
            // the field again so the data goes to the new stream.
            ensureCapacity(this, newSize);
            backing.write(srcBytes, offset, count);
            size = newSize;
        }

        @Override
        public void writeByte(byte value) {
            long newSize = MathUtils.max(getPosition() + 1, getLength());
            ensureCapacity(this, newSize);
            backing.writeByte(value);
            size = newSize;
        }

        @Override
        public void flush() {
            backing.flush();
        }

        @Override
        public int read(byte[] destBuffer, int offset, int count) {
            return backing.read(destBuffer, offset, count);
        }

        @Override
        public long seek(long offset, int origin) {
            return backing.seek(offset, origin);
        }

        @Override
        public void setLength(long value) {
            // Equal lengths skip the capacity check and leave size untouched.
            if (value != backing.getLength()) {
                ensureCapacity(this, value);
                backing.setLength(value);
                size = value;
            }
        }

        @Override
        protected void dispose(boolean disposing) {
            if (disposing) {
                // removeStream runs in finally so the stream leaves the usage sums even if closing
                // the backing fails.
                try {
                    closeBacking();
                } finally {
                    removeStream(this);
                }
            }
            super.dispose(disposing);
        }

        private void closeBacking() {
            disposeStream(backing);
        }
    }

    static {
        streams = new ObjectList<TieredStream>();
        // createDiskStream places its .tmp files in this directory.
        tempDirectory = PathUtil.getTempPath();
    }
}
