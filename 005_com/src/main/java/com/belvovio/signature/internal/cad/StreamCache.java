/*
 * Hands out scratch streams held in memory or in temp files, and keeps every live CachedStream in
 * a shared static list so memory and disk totals can be checked against limits. createStream picks
 * the storage by cacheType, wraps the result in a BoundedStream that owns it, and disposing that
 * stream removes the item from the list. Writes and length changes on a CachedStream go through
 * reallocate, which can move a memory stream into a temp file and then raise eventHandler. A limit
 * of zero turns its check off.
 */
package com.belvovio.signature.internal.cad;

import com.belvovio.signature.internal.external.imaging.cad.internal.core.Disposable;
import com.belvovio.signature.internal.external.imaging.cad.internal.core.EventArgs;
import com.belvovio.signature.internal.external.imaging.cad.internal.core.EventHandler;
import com.belvovio.signature.internal.external.imaging.cad.internal.core.Guid;
import com.belvovio.signature.internal.external.imaging.cad.internal.core.MathUtils;
import com.belvovio.signature.internal.external.imaging.cad.internal.core.Strings;
import com.belvovio.signature.internal.external.imaging.cad.internal.io.FileUtils;
import com.belvovio.signature.internal.external.imaging.cad.internal.io.PathUtils;
import com.belvovio.signature.internal.external.imaging.cad.internal.runtime.NumberConverter;
import com.belvovio.signature.internal.external.imaging.cad.system.MulticastDelegate;
import com.belvovio.signature.internal.external.imaging.cad.system.collections.generic.CadList;
import com.belvovio.signature.internal.external.imaging.cad.system.io.MemoryStream;
import com.belvovio.signature.internal.external.imaging.cad.system.io.RandomAccessStream;

import java.util.Iterator;

public class StreamCache {
    /**
     * Items are added by createStream and removed when a CachedStream is disposed; the
     * synchronized methods use the class lock when touching this list.
     */
    private static final CadList<CachedStream> cacheItems = new CadList<CachedStream>();
    /**
     * Byte limit for memory-backed streams; 0 skips the check in createStream and reallocate.
     */
    private static int maxMemory;
    /**
     * Byte limit for disk-backed streams; 0 skips the check in createTempFileStream and
     * reallocate.
     */
    private static int maxDisk;
    // 0 - memory with disk fallback, 1 - disk only, 2 - memory only
    private static int cacheType;
    /**
     * Folder where createTempFileStream creates GUID-named .tmp files.
     */
    private static String tempDirectory = PathUtils.getTempPath();
    /**
     * While false, reallocate returns at once, so no memory stream is ever moved to disk.
     */
    private static boolean reallocEnabled;

    /**
     * Set by the HandlerRegistry constructor; called after a memory stream's contents have been
     * copied to disk.
     */
    static EventHandler eventHandler;

    /**
     * Constructing this registry installs its forwarder into eventHandler, so handlers added here
     * get the move-to-disk event.
     */
    public static final MulticastDelegate<EventHandler> handlerRegistry = new HandlerRegistry();

    /**
     * Sums allocatedLength over the items with storage type 0 (memory), not their current lengths.
     */
    public static synchronized long getAllocatedMemoryBytesCount() {
        long res = 0;

        Iterator it = cacheItems.getEnumerator();
        try {
            while (it.hasNext()) {
                CachedStream current = (CachedStream) it.next();
                if (current.getStorageType() == 0)
                    res += current.getAllocatedLength();
            }
        } finally {
            // The enumerator is released even if iterating throws.
            if (NumberConverter.isInstanceOf(it, Disposable.class))
                ((Disposable) it).dispose();
        }
        return res;
    }

    /**
     * Same total as above, but for items with storage type 1 (disk).
     */
    public static synchronized long getAllocatedDiskBytesCount() {
        long res = 0;

        Iterator it = cacheItems.getEnumerator();
        try {
            while (it.hasNext()) {
                CachedStream current = (CachedStream) it.next();
                if (current.getStorageType() == 1)
                    res += current.getAllocatedLength();
            }
        } finally {
            if (NumberConverter.isInstanceOf(it, Disposable.class))
                ((Disposable) it).dispose();
        }
        return res;
    }

    public static int getMaxMemoryForCache() {
        return maxMemory;
    }

    public static int getCacheType() {
        return cacheType;
    }

    /**
     * Example: cacheType 0, maxMemory 1000, 800 bytes already in memory and length 300 give 1100 >
     * 1000, so memory is skipped and a temp file is used; with cacheType 2 the same numbers throw
     * OutOfMemoryError.
     */
    public static BoundedStream createStream(long length) {
        CachedStream stream = null;

        if (cacheType == 2 || cacheType == 0) {
            if ((maxMemory == 0) || (getAllocatedMemoryBytesCount() + length <= maxMemory)) {
                try {
                    // setLength below goes through CachedStream.setLength, which records the
                    // allocated length that the memory totals use.
                    stream = new CachedStream(new MemoryStream(), 0);

                    stream.setLength(length);

                    addCacheItem(stream);

                } catch (RuntimeException e) {
                    // The half-built stream is disposed; with cacheType 0 the error is dropped and
                    // the null stream lets the disk branch run.
                    if (stream != null) {
                        stream.dispose();
                        stream = null;
                    }

                    if (cacheType == 2)
                        throw e;
                }
            } else if (cacheType == 2) {
                // OutOfMemoryError is an Error, so the RuntimeException handlers in this class do
                // not catch it.
                throw new OutOfMemoryError(Strings.format("Cannot allocate {0} bytes in-memory as upper limit has reached.",
                        new Object[]{NumberConverter.box(Long.valueOf(length))}));
            }
        }

        // Disk is used for cacheType 1, or for cacheType 0 when memory was over the limit or
        // failed.
        if (stream == null && (cacheType == 1 || cacheType == 0)) {
            // May throw OutOfMemoryError before any stream exists, so nothing needs disposing
            // then.
            RandomAccessStream underlyingStream = createTempFileStream(length);

            try {
                stream = new CachedStream(underlyingStream, 1);
                addCacheItem(stream);

            } catch (RuntimeException e) {
                if (stream != null)
                    stream.dispose();

                underlyingStream.dispose();

                throw e;
            }

        }

        // For a cacheType other than 0, 1 or 2 neither branch runs, stream stays null and the
        // BoundedStream constructor throws ArgumentNullException.
        return new BoundedStream(stream, true);
    }

    /**
     * Example: maxDisk 1000, 900 bytes already on disk and length 200 give 1100 > 1000, so it
     * throws before any file is made; the returned stream is not added to the cache list here.
     */
    public static RandomAccessStream createTempFileStream(long length) {
        RandomAccessStream stream = null;

        if ((maxDisk != 0) && (getAllocatedDiskBytesCount() + length > maxDisk))
            throw new OutOfMemoryError(Strings.format(
                    "Cannot allocate {0} bytes on disk as upper limit has reached.",
                    new Object[]{NumberConverter.box(Long.valueOf(length))}));

        String path = null;
        try {
            // A new GUID name is drawn for as long as a file with that name already exists.
            do {
                path = PathUtils.combine(tempDirectory,
                        Strings.concat(new String[]{Guid.newGuid().toString(), ".tmp"}));
            } while (FileUtils.exists(path));


            stream = new TempFileStream2(path);
            stream.setLength(length);

            return stream;
        } catch (RuntimeException e) {
            // Disposing a TempFileStream2 also deletes its file, so a failed setLength leaves no
            // file behind.
            if (stream != null)
                stream.dispose();

            throw e;
        }

    }

    /**
     * Synchronized so changes to the list never overlap with the totalling methods.
     */
    private static synchronized void addCacheItem(CachedStream item) {
        cacheItems.addItem(item);
    }

    private static synchronized void removeCacheItem(CachedStream item) {
        cacheItems.removeItem(item);
    }

    /**
     * Callers pass the total length the stream will have, not a difference; e.g. allocatedLength
     * 4096 and a target of 5000 give 904 newly required bytes, while shrinking gives a value of
     * zero or less and returns.
     */
    private static void reallocate(CachedStream stream, long additionalBytes) {
        long newlyRequiredBytes = additionalBytes - stream.getAllocatedLength();
        if (!reallocEnabled || newlyRequiredBytes <= 0)
            return;

        // Memory case: when the limit is set and would be passed, the contents move to a temp file
        // instead of failing.
        if (stream.getStorageType() == 0) {
            // memory limit exceeded: move the stream contents to a temp file
            if ((getMaxMemoryForCache() != 0)
                    && (getAllocatedMemoryBytesCount() + newlyRequiredBytes > getMaxMemoryForCache())) {
                // The temp file is sized to the current length and is itself checked against the
                // disk limit.
                RandomAccessStream disk = createTempFileStream(stream.getLength());

                try {
                    // The position is saved because the copy rewinds and reads to the end; it is
                    // restored on the new disk stream after the swap.
                    long position = stream.getPosition();

                    stream.seek(0, 0);

                    copyStream(stream, disk);

                    // The sender passed is StreamCache's type object, and the event fires before
                    // the swap.
                    if (eventHandler != null)
                        eventHandler.invoke(NumberConverter.typeOf(StreamCache.class), EventArgs.EMPTY);

                    disk.setPosition(0);

                    // Disposes the memory base and switches the item to storage type 1;
                    // allocatedLength is kept, so it now counts toward the disk total.
                    stream.replaceStream(disk, 1);

                    disk.setPosition(position);
                } catch (RuntimeException e) {
                    disk.dispose();
                    throw e;
                }
            }
        } else {
            // Disk case: only the limit is checked here; the caller's write or setLength does the
            // growing.
            if ((maxDisk != 0) && (getAllocatedDiskBytesCount() + newlyRequiredBytes > maxDisk))
                throw new OutOfMemoryError(Strings.format(
                        "Cannot perform reallocate for additional {0} bytes on disk as upper limit has reached.",
                        new Object[]{NumberConverter.box(Long.valueOf(newlyRequiredBytes))}));
        }
    }

    /**
     * Copies from src's current position, so callers seek to 0 first.
     */
    private static void copyStream(RandomAccessStream src, RandomAccessStream dst) {
        copyStreamChunked(src, dst, 4096, src.getLength());
    }

    /**
     * Example: length 10000 with 4096 chunks reads 4096, 4096 and 1808 bytes; a zero length makes
     * an empty buffer and skips the loop, and a read of zero or less ends the copy early.
     */
    private static void copyStreamChunked(RandomAccessStream src, RandomAccessStream dst, int chankSize, long length) {
        byte[] buffer = new byte[(int) MathUtils.min(chankSize, length)];
        while (length > 0) {
            int bytesRead = src.read(buffer, 0, (int) MathUtils.min(buffer.length, length));
            if (bytesRead <= 0)
                break;

            dst.write(buffer, 0, bytesRead);

            length -= bytesRead;
        }
    }

    /**
     * Wraps a base stream and passes calls through to it, while keeping the storage type and the
     * allocated byte count that the cache totals read; the base can be swapped by replaceStream.
     */
    private final static class CachedStream extends RandomAccessStream {
        public CachedStream(RandomAccessStream baseStream, int storageType) {
            this.baseStream = baseStream;
            this.storageType = storageType;

            // The allocated count starts as the base stream's length at wrap time.
            this.allocatedLength = this.baseStream.getLength();
        }

        // 0 - memory, 1 - disk
        public int getStorageType() {
            return storageType;
        }

        /**
         * Changes only through replaceStream.
         */
        private int storageType;
        private long allocatedLength;
        private RandomAccessStream baseStream;

        public long getAllocatedLength() {
            return allocatedLength;
        }

        @Override
        public long getLength() {
            return baseStream.getLength();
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
        public long getPosition() {
            return baseStream.getPosition();
        }

        @Override
        public void setPosition(long position) {
            baseStream.setPosition(position);
        }


        /**
         * The old base is disposed first, so its contents must already be copied to newStream.
         */
        public void replaceStream(RandomAccessStream newStream, int newStorageType) {
            disposeBase();
            this.baseStream = newStream;
            this.storageType = newStorageType;
        }

        @Override
        public void write(byte[] bytes, int offset, int count) {
            // With a valid range, the projected end is position + count, e.g. position 100, count
            // 50 and length 120 give 150; otherwise only the position is used and the base write
            // still gets the original arguments.
            boolean arrayRangeIsCorrect = (bytes != null && offset >= 0 && count >= 0) && offset + count <= bytes.length;
            if (arrayRangeIsCorrect) {
                long pos = getPosition() + count;
                long newLength = MathUtils.max(pos, getLength());
                // reallocate runs before the write so a move to disk happens first and the bytes
                // land in the new base stream.
                reallocate(this, newLength);
                baseStream.write(bytes, offset, count);

                // The allocated count is updated only after the base write has returned.
                this.allocatedLength = newLength;
            } else {
                long pos = getPosition();
                long newLength = MathUtils.max(pos, getLength());
                reallocate(this, newLength);
                baseStream.write(bytes, offset, count);

                this.allocatedLength = newLength;
            }
        }

        @Override
        public void writeByte(byte value) {
            // Example: position 9 and length 5 give a new length of 10.
            long pos = getPosition() + 1;
            long newLength = MathUtils.max(pos, getLength());
            reallocate(this, newLength);
            baseStream.writeByte(value);

            this.allocatedLength = newLength;
        }

        @Override
        public void flush() {
            baseStream.flush();
        }

        @Override
        public int read(byte[] bytes, int offset, int count) {
            return baseStream.read(bytes, offset, count);
        }

        @Override
        public long seek(long offset, int seekOrigin) {
            return baseStream.seek(offset, seekOrigin);
        }

        @Override
        public void setLength(long value) {
            // Equal lengths do nothing; a smaller value makes reallocate return at once and then
            // lowers the allocated count.
            if (value != baseStream.getLength()) {
                reallocate(this, value);
                baseStream.setLength(value);
                this.allocatedLength = value;
            }
        }
        


        @Override
        protected void dispose(boolean disposing) {
            // Only an explicit dispose releases the base and leaves the cache list; the removal
            // sits in finally so it happens even if disposing the base throws.
            if (disposing) {
                try {
                    disposeBase();
                } finally {
                    removeCacheItem(this);
                }
            }

            super.dispose(disposing);
        }

        private void disposeBase() {
            baseStream.dispose();
        }
    }
}
