package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.cad.internal.imaging.OffsetStream;
import com.belvovio.signature.internal.external.vendor.cad.internal.imaging.framework.collections.generic.ObjectList;
import com.belvovio.signature.internal.external.vendor.cad.internal.imaging.framework.streams.MemoryStream;
import com.belvovio.signature.internal.external.vendor.cad.internal.imaging.framework.streams.Stream;
import com.belvovio.signature.internal.external.vendor.cad.internal.imaging.system.io.File;
import com.belvovio.signature.internal.external.vendor.cad.internal.imaging.system.io.Path;
import com.belvovio.signature.internal.external.vendor.cad.internal.imaging.system.runtime.Guid;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Creates tracked streams in memory or on disk. Storage kinds: 0 is memory, 1 is disk;
 * stream types: 0 tries memory then disk, 1 is disk only, 2 is memory only.
 */
public class StreamFactory {
    /**
     * Every stream from this factory is registered here until it is disposed. The usage totals are
     * derived from this list.
     */
    private static final ObjectList<TrackedStream> allocatedStreams = new ObjectList<TrackedStream>();
    /**
     * Names of the temporary files behind disk streams, so the file can be removed on dispose.
     */
    private static final Map<Stream, String> diskFileNames = new WeakHashMap<Stream, String>();
    private static int memoryLimit;
    private static int diskLimit;
    private static int defaultStreamType;
    private static String tempDirectory;
    @SuppressWarnings("FieldCanBeLocal")
    private static boolean swapEnabled = false;

    /**
     * Sums the recorded lengths of memory-backed streams, not the current lengths of the streams
     * they wrap.
     */
    public static synchronized long getMemoryUsed() {
        long memoryUsed = 0L;
        for (TrackedStream stream : allocatedStreams) {
            if (stream.getStorageKind() != 0) continue;
            memoryUsed += stream.getInitialLength();
        }
        return memoryUsed;
    }

    public static synchronized long getDiskUsed() {
        long diskUsed = 0L;
        for (TrackedStream stream : allocatedStreams) {
            if (stream.getStorageKind() != 1) continue;
            diskUsed += stream.getInitialLength();
        }
        return diskUsed;
    }

    public static int getMemoryLimit() {
        return memoryLimit;
    }

    public static int getDefaultStreamType() {
        return defaultStreamType;
    }

    public static OffsetStream createStream(long size) {
        return allocateStream(size, defaultStreamType);
    }

    /**
     * Stream type 2 tries memory only and fails if that fails. Type 1 goes straight to disk. Type
     * 0 tries memory first and falls back to disk on any failure.
     */
    private static OffsetStream allocateStream(long size, int streamType) {
        TrackedStream allocated = null;
        if (streamType == 2 || streamType == 0) {
            // A memory limit of 0 means no limit.
            if (memoryLimit == 0 || StreamFactory.getMemoryUsed() + size <= (long) memoryLimit) {
                try {
                    allocated = new TrackedStream(new MemoryStream(), 0);
                    allocated.setLength(size);
                    addStream(allocated);
                } catch (Throwable throwable) {
                    // The partly built stream is disposed so it leaves the tracking list and does
                    // not count toward memory used.
                    if (allocated != null) {
                        allocated.dispose();
                        allocated = null;
                    }
                    // Only memory-only requests rethrow. Type 0 swallows the failure and continues
                    // to the disk branch.
                    if (streamType == 2) {
                        if (throwable instanceof RuntimeException) {
                            throw (RuntimeException) throwable;
                        }
                        if (throwable instanceof Error) {
                            throw (Error) throwable;
                        }
                        // Checked throwables are turned into an OutOfMemoryError so callers see
                        // one kind of failure.
                        throw new OutOfMemoryError(throwable.getMessage());
                    }
                }
            } else if (streamType == 2) {
                throw new OutOfMemoryError(StringUtil.format("Cannot allocate {0} bytes in-memory as upper limit has reached.", new Object[]{size}));
            }
        }
        if (allocated == null && (streamType == 1 || streamType == 0)) {
            Stream wrappedStream = StreamFactory.createDiskStream(size);
            try {
                allocated = new TrackedStream(wrappedStream, 1);
                addStream(allocated);
            } catch (Throwable throwable) {
                if (allocated != null) {
                    allocated.dispose();
                }
                // The disk file is disposed here because no TrackedStream may yet own it.
                StreamFactory.disposeStream(wrappedStream);
                if (throwable instanceof RuntimeException) {
                    throw (RuntimeException) throwable;
                }
                if (throwable instanceof Error) {
                    throw (Error) throwable;
                }
                throw new OutOfMemoryError(throwable.getMessage());
            }
        }
        // The OffsetStream is given the tracked stream, so disposing it should also unregister the
        // tracked one.
        return new OffsetStream(allocated, true);
    }

    public static Stream createDiskStream(long size) {
        // A disk limit of 0 means no limit. Exceeding the limit is reported as an
        // OutOfMemoryError, like the memory case.
        if (diskLimit != 0 && StreamFactory.getDiskUsed() + size > (long) diskLimit) {
            throw new OutOfMemoryError(StringUtil.format("Cannot allocate {0} bytes on disk as upper limit has reached.", new Object[]{size}));
        }
        String fileName = null;
        Stream stream = null;
        try {
            // Picks new random names until one names a file that does not exist yet.
            do {
                fileName = Path.combine(tempDirectory, StringUtil.concat(new String[]{Guid.newGuid().toString(), ".tmp"}));
            } while (File.exists(fileName));
            stream = File.create(fileName);
            synchronized (StreamFactory.class) { diskFileNames.put(stream, fileName); }
            stream.setLength(size);
        } catch (RuntimeException e) {
            // If setLength fails, the half-created file stream is closed and its file deleted
            // before the exception is rethrown.
            if (stream != null) {
                StreamFactory.disposeStream(stream);
            }
            throw e;
        }
        return stream;
    }

    private static void disposeStream(Stream stream) {
        try {
            stream.dispose();
        } finally {
            String fileName;
            synchronized (StreamFactory.class) { fileName = diskFileNames.remove(stream); }
            if (fileName != null) {
                new java.io.File(fileName).delete();
            }
        }
    }

    private static synchronized void addStream(TrackedStream stream) {
        allocatedStreams.addItem(stream);
    }

    private static synchronized void removeStream(TrackedStream stream) {
        allocatedStreams.removeItem(stream);
    }

    // Moves an in-memory stream to disk when growing it would exceed the memory limit.
    private static void reallocate(TrackedStream stream, long newLength) {
        Stream targetStream;
        long lengthDiff = newLength - stream.getInitialLength();
        // Only growth needs to be checked. The comparison is with the last recorded length, so
        // shrinking or rewriting in place returns here.
        if (!swapEnabled || lengthDiff <= 0L) {
            return;
        }
        if (stream.getStorageKind() == 0) {
            if (StreamFactory.getMemoryLimit() != 0 && StreamFactory.getMemoryUsed() + lengthDiff > (long) StreamFactory.getMemoryLimit()) {
                // The new disk stream is sized to the current length, so this call is also checked
                // against the disk limit.
                targetStream = StreamFactory.createDiskStream(stream.getLength());
                try {
                    // The position is saved because copying moves it. It is restored on the new
                    // stream once that stream is in place.
                    long streamPosition = stream.getPosition();
                    stream.seek(0L, 0);
                    StreamFactory.copyStream(stream, targetStream);
                    targetStream.setPosition(0L);
                    // This disposes the memory stream. The copy must finish before this call.
                    stream.replaceStream(targetStream, 1);
                    targetStream.setPosition(streamPosition);
                } catch (RuntimeException e) {
                    // Only the disk stream is disposed. The memory stream is still wrapped and
                    // keeps its data.
                    StreamFactory.disposeStream(targetStream);
                    throw e;
                }
            }
        } else if (diskLimit != 0 && StreamFactory.getDiskUsed() + lengthDiff > (long) diskLimit) {
            throw new OutOfMemoryError(StringUtil.format("Cannot perform reallocate for additional {0} bytes on disk as upper limit has reached.", new Object[]{lengthDiff}));
        }
    }

    private static void copyStream(Stream source, Stream destination) {
        StreamFactory.copyStreamChunked(source, destination, 4096, source.getLength());
    }

    private static void copyStreamChunked(Stream source, Stream destination, int chunkSize, long maxCount) {
        // The buffer is never larger than the bytes to copy. For example, 10000 bytes are read as
        // 4096, 4096 and 1808.
        int bufferSize = (int) MathUtils.min(chunkSize, maxCount);
        byte[] buffer = new byte[bufferSize];
        long remainingBytes = maxCount;
        while (remainingBytes > 0L) {
            int bytesRead;
            // Stops early if the source runs out before maxCount bytes.
            if ((bytesRead = source.read(buffer, 0, MathUtils.min(buffer.length, (int) remainingBytes))) <= 0) break;
            destination.write(buffer, 0, bytesRead);
            remainingBytes -= (long) bytesRead;
        }
    }

    static {
        tempDirectory = Path.getTempPath();
        memoryLimit = 0;
        diskLimit = 0;
        swapEnabled = false;
    }

    private static final class TrackedStream
            extends Stream {
        private int storageKind;
        /**
         * This is the length used for usage accounting. It changes only after a write or setLength
         * succeeds.
         */
        private long initialLength;
        private Stream wrappedStream;

        public TrackedStream(Stream wrappedStream, int storageKind) {
            this.wrappedStream = wrappedStream;
            this.storageKind = storageKind;
            this.initialLength = this.wrappedStream.getLength();
        }

        public int getStorageKind() {
            return this.storageKind;
        }

        public long getInitialLength() {
            return this.initialLength;
        }

        @Override
        public long getLength() {
            return this.wrappedStream.getLength();
        }

        @Override
        public boolean canRead() {
            return this.wrappedStream.canRead();
        }

        @Override
        public boolean canSeek() {
            return this.wrappedStream.canSeek();
        }

        @Override
        public boolean canWrite() {
            return this.wrappedStream.canWrite();
        }

        @Override
        public long getPosition() {
            return this.wrappedStream.getPosition();
        }

        @Override
        public void setPosition(long value) {
            this.wrappedStream.setPosition(value);
        }

        /**
         * Disposes the current wrapped stream before switching to the new one.
         */
        public void replaceStream(Stream wrappedStream, int storageKind) {
            this.disposeWrapped();
            this.wrappedStream = wrappedStream;
            this.storageKind = storageKind;
        }

        @Override
        public void write(byte[] buffer, int shift, int count) {
            int realCount = count;
            // Arguments that are not valid count as writing nothing, so reallocate does not grow
            // storage for them. The wrapped write still gets the original arguments.
            if (buffer == null || shift < 0 || count < 0 || shift + count > buffer.length) {
                realCount = 0;
            }
            long newLength = MathUtils.max(this.getPosition() + (long) realCount, this.getLength());
            // Checked before writing, so that a move to disk or a limit error happens before any
            // data changes.
            StreamFactory.reallocate(this, newLength);
            this.wrappedStream.write(buffer, shift, count);
            // Not reached if the write throws, so a failed write leaves the accounting unchanged.
            this.initialLength = newLength;
        }

        @Override
        public void writeByte(byte value) {
            long newLength = MathUtils.max(this.getPosition() + 1L, this.getLength());
            StreamFactory.reallocate(this, newLength);
            this.wrappedStream.writeByte(value);
            this.initialLength = newLength;
        }

        @Override
        public void flush() {
            this.wrappedStream.flush();
        }

        @Override
        public int read(byte[] buffer, int shift, int count) {
            return this.wrappedStream.read(buffer, shift, count);
        }

        @Override
        public long seek(long offset, int origin) {
            return this.wrappedStream.seek(offset, origin);
        }

        @Override
        public void setLength(long newLength) {
            // Setting the same length does nothing, including no limit check.
            if (newLength != this.wrappedStream.getLength()) {
                StreamFactory.reallocate(this, newLength);
                this.wrappedStream.setLength(newLength);
                this.initialLength = newLength;
            }
        }

        @Override
        protected void dispose(boolean disposing) {
            if (disposing) {
                try {
                    this.disposeWrapped();
                } finally {
                    StreamFactory.removeStream(this);
                }
            }
            super.dispose(disposing);
        }

        private void disposeWrapped() {
            StreamFactory.disposeStream(this.wrappedStream);
        }
    }
}
