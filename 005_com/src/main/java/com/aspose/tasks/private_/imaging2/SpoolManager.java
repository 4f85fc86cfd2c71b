/*
 * Allocates scratch streams in memory or in temporary files and tracks their sizes against global
 * limits. allocate picks the store from the mode and limits, wraps it in a SpoolStream registered
 * in a shared list, and returns it inside a SubStream. Each write or length change on a
 * SpoolStream passes through ensureCapacity, which may move its content from memory to disk, and
 * disposal removes it from the list. Usage totals are sums over that list.
 */
package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.UniqueId;
import com.aspose.tasks.private_.errors2.OutOfMemoryException;
import com.aspose.tasks.private_.io.FileUtil;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.io.TempPaths;

import java.util.Iterator;

public class SpoolManager {
   /**
    * Shared registry of live spool streams; register, unregister and the usage sums all lock on
    * the class.
    */
   private static final ObjectList<SpoolStream> allocations = new ObjectList<SpoolStream>();
   /**
    * A limit of 0 means unlimited, for memory and disk alike.
    */
   private static int memoryLimit = 0;
   private static int diskLimit = 0;
   // 0: memory with disk fallback, 1: disk only, 2: memory only
   private static int mode = 0;
   private static String tempDir = TempPaths.getTempPath();
   /**
    * While false, ensureCapacity does nothing, so streams can grow past the limits after
    * allocation.
    */
   private static boolean resizeEnabled = false;

   /**
    * Sums tracked lengths, not current backing lengths, of streams whose kind is memory.
    */
   public static synchronized long getMemoryUsage() {
      long result = 0L;
      Iterator iterator = allocations.iterator();

      while(iterator.hasNext()) {
         SpoolStream alloc = (SpoolStream)iterator.next();
         if (alloc.getKind() == 0) {
            result += alloc.getTrackedLength();
         }
      }

      return result;
   }

   public static synchronized long getDiskUsage() {
      long result = 0L;
      Iterator iterator = allocations.iterator();

      while(iterator.hasNext()) {
         SpoolStream alloc = (SpoolStream)iterator.next();
         if (alloc.getKind() == 1) {
            result += alloc.getTrackedLength();
         }
      }

      return result;
   }

   public static int getMemoryLimit() {
      return memoryLimit;
   }

   public static int getMode() {
      return mode;
   }

   /**
    * Example with memory limit 1000, usage 800 and a request for 300: 1100 exceeds the limit, so
    * mode 0 falls through to disk while mode 2 throws.
    */
   public static SubStream allocate(long length) {
      SpoolStream spoolStream = null;
      if (getMode() == 2 || getMode() == 0) {
         if (getMemoryLimit() == 0 || getMemoryUsage() + length <= (long)getMemoryLimit()) {
            try {
               spoolStream = new SpoolStream(new MemoryStream(), 0);
               // The length is set before registering, so this stream is not yet counted in memory
               // usage when ensureCapacity runs.
               spoolStream.setLength(length);
               register(spoolStream);
            } catch (RuntimeException e) {
               if (spoolStream != null) {
                  spoolStream.dispose();
                  spoolStream = null;
               }

               // In mode 0 a failed memory allocation is swallowed and disk is tried next; mode 2
               // rethrows.
               if (getMode() == 2) {
                  throw e;
               }
            }
         } else if (getMode() == 2) {
            throw new OutOfMemoryException(StringHelper.format("Cannot allocate {0} bytes in-memory as upper limit has reached.", new Object[]{length}));
         }
      }

      // Reached when memory was skipped, over its limit or failed, or in disk-only mode.
      if (spoolStream == null && (getMode() == 1 || getMode() == 0)) {
         Stream diskStream = allocateOnDisk(length);

         try {
            spoolStream = new SpoolStream(diskStream, 1);
            register(spoolStream);
         } catch (RuntimeException e) {
            if (spoolStream != null) {
               spoolStream.dispose();
            }

            // The disk stream is disposed here too, covering the case where the wrapper was never
            // created.
            diskStream.dispose();

            throw e;
         }
      }

      return new SubStream(spoolStream, true);
   }

   /**
    * Checks the disk limit, then keeps generating random .tmp names in the temp directory until
    * one does not exist, opens and sizes it; a failure disposes the half-made stream.
    */
   private static Stream allocateOnDisk(long length) {
      if (diskLimit == 0 || getDiskUsage() + length <= (long)diskLimit) {
         Stream diskStream = null;

         try {
            while(true) {
               String fileName = TempPaths.combine(tempDir, StringHelper.concatStrings(new String[]{UniqueId.newId().toString(), ".tmp"}));
               if (!FileUtil.fileExists(fileName)) {
                  diskStream = FileUtil.openFile(fileName);
                  diskStream.setLength(length);
                  return diskStream;
               }
            }
         } catch (RuntimeException e) {
            if (diskStream != null) {
               diskStream.dispose();
            }

            throw e;
         }
      } else {
         throw new OutOfMemoryException(StringHelper.format("Cannot allocate {0} bytes on disk as upper limit has reached.", new Object[]{length}));
      }
   }

   private static synchronized void register(SpoolStream stream) {
      allocations.append(stream);
   }

   private static synchronized void unregister(SpoolStream stream) {
      allocations.removeItem(stream);
   }

   /**
    * Only growth matters, measured against the tracked length. A memory stream whose growth would
    * break the memory limit is copied into a new disk file of its current length with its position
    * kept; a disk stream over the disk limit fails instead.
    */
   private static void ensureCapacity(SpoolStream stream, long newSize) {
      long expansion = newSize - stream.getTrackedLength();
      if (resizeEnabled && expansion > 0L) {
         if (stream.getKind() == 0) {
            // memory limit exceeded: move the content to a disk stream
            if (getMemoryLimit() != 0 && getMemoryUsage() + expansion > (long)getMemoryLimit()) {
               Stream diskStream = allocateOnDisk(stream.getLength());

               try {
                  long position = stream.getPosition();
                  // Copying starts at the beginning; the position saved above is restored on the
                  // new backing.
                  stream.seek(0L, 0);
                  copyStream(stream, diskStream);
                  diskStream.setPosition(0L);
                  // Disposes the memory backing and changes the kind, so the tracked length now
                  // counts toward disk usage.
                  stream.switchBacking(diskStream, 1);
                  diskStream.setPosition(position);
               } catch (RuntimeException e) {
                  diskStream.dispose();
                  throw e;
               }
            }
         } else if (diskLimit != 0 && getDiskUsage() + expansion > (long)diskLimit) {
            throw new OutOfMemoryException(StringHelper.format("Cannot perform reallocate for additional {0} bytes on disk as upper limit has reached.", new Object[]{expansion}));
         }
      }

   }

   private static void copyStream(Stream src, Stream dst) {
      copyStreamBytes(src, dst, 4096, src.getLength());
   }

   private static void copyStreamBytes(Stream src, Stream dst, int bufferSize, long length) {
      // The buffer is at most 4096 bytes and no larger than the data; with zero length it is empty
      // and the loop never runs.
      byte[] buffer = new byte[(int)Math.min((long)bufferSize, length)];

      int readBytesCount;
      // Stops once the requested length is copied or a read returns no bytes.
      for(; length > 0L && (readBytesCount = src.read(buffer, 0, (int)MathHelper.min((long)buffer.length, length))) > 0; length -= (long)readBytesCount) {
         dst.write(buffer, 0, readBytesCount);
      }

   }

   /**
    * Stream wrapper that forwards to a replaceable backing and records its kind and last accounted
    * length, so the manager can sum usage and check growth before each write.
    */
   private static final class SpoolStream extends Stream {
      // 0: memory, 1: disk
      private int kind;
      private long trackedLength;
      private Stream backing;

      public SpoolStream(Stream stream, int kind) {
         this.backing = stream;
         this.kind = kind;
         // Accounting starts from the backing's current length.
         this.trackedLength = this.backing.getLength();
      }

      public int getKind() {
         return this.kind;
      }

      public long getTrackedLength() {
         return this.trackedLength;
      }

      @Override
      public long getLength() {
         return this.backing.getLength();
      }

      @Override
      public boolean canRead() {
         return this.backing.canRead();
      }

      @Override
      public boolean canSeek() {
         return this.backing.canSeek();
      }

      @Override
      public boolean canWrite() {
         return this.backing.canWrite();
      }

      @Override
      public long getPosition() {
         return this.backing.getPosition();
      }

      @Override
      public void setPosition(long position) {
         this.backing.setPosition(position);
      }

      public void switchBacking(Stream stream, int kind) {
         this.disposeBacking();
         this.backing = stream;
         this.kind = kind;
      }

      @Override
      public void write(byte[] buffer, int offset, int count) {
         // The projected end is position plus count, counted only for valid arguments so the
         // backing still reports bad ones; position 100, length 120 and count 50 give 150.
         long expectedSize = MathHelper.max(this.getPosition() + (long)(buffer != null && offset >= 0 && count >= 0 && offset + count <= buffer.length ? count : 0), this.getLength());
         // Capacity is checked first so a move to disk happens before the bytes are written.
         SpoolManager.ensureCapacity(this, expectedSize);
         this.backing.write(buffer, offset, count);
         // Updated only after the backing write returns, so a failed write leaves the old
         // accounting.
         this.trackedLength = expectedSize;
      }

      @Override
      public void writeByte(byte value) {
         long expectedSize = MathHelper.max(this.getPosition() + 1L, this.getLength());
         SpoolManager.ensureCapacity(this, expectedSize);
         this.backing.writeByte(value);
         this.trackedLength = expectedSize;
      }

      @Override
      public void flush() {
         this.backing.flush();
      }

      @Override
      public int read(byte[] buffer, int offset, int count) {
         return this.backing.read(buffer, offset, count);
      }

      @Override
      public long seek(long offset, int origin) {
         return this.backing.seek(offset, origin);
      }

      @Override
      public void setLength(long value) {
         // An unchanged length skips both the capacity check and the backing call.
         if (value != this.backing.getLength()) {
            SpoolManager.ensureCapacity(this, value);
            this.backing.setLength(value);
            this.trackedLength = value;
         }

      }

      @Override
      protected void dispose(boolean disposing) {
         if (disposing) {
            // Unregisters in finally so the registry entry goes away even when disposing the
            // backing throws.
            try {
               this.disposeBacking();
            } finally {
               SpoolManager.unregister(this);
            }
         }

         super.dispose(disposing);
      }

      private void disposeBacking() {
         this.backing.dispose();
      }
   }
}
