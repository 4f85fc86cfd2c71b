/*
 * Wraps another stream and passes every byte through an ArrayInfo transform, decoding while
 * reading in mode 0 or encoding while writing in mode 1. Reads pull up to 4096 bytes from the
 * inner stream into a buffer and let the transform's convert move them into the caller's array,
 * with a DecodeCursor reporting the bytes consumed (getPosition) and produced (getLength). Seeking
 * is emulated by reading forward, or by restarting from the start to go back. In read mode the
 * length is found by decoding an independent copy obtained from getContext. The stream counts as
 * open while inner is non-null.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.TypeCast;
import com.aspose.email.internal.text2.NumberUtil;
import com.aspose.email.exceptions.ArgumentException2;
import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.exceptions.NotSupportedException;
import com.aspose.email.exceptions.ObjectDisposedException;
import com.aspose.email.filestream.BaseStream;

class LineFormat extends BaseStream implements ContextProvider, Cloneable {
   private BaseStream inner;
   private ArrayInfo transform;
   // 0 = reading, 1 = writing
   private final byte mode;
   /**
    * Handed to SourceStream when getContext has to wrap the inner stream.
    */
   private boolean trackPosition;
   private byte[] buffer;
   private int bufferPos;
   private int bufferLength;
   /**
    * Set once the inner stream is spent and the transform reports end of stream; reads then return
    * 0 until a backward seek clears it.
    */
   private boolean endReached;
   private long position;
   /**
    * Long.MAX_VALUE means the decoded length is not known yet.
    */
   private long knownLength;

   private void ensureOpen() {
      if (!this.isOpen()) {
         throw new ObjectDisposedException(U.a(new byte[]{}));
      }
   }

   /**
    * Mode 0 requires a readable inner stream, and any other mode a writable one.
    */
   public LineFormat(BaseStream inner, ArrayInfo transform, byte mode) {
      if (inner == null) {
         throw new ArgumentNullException2(U.a(new byte[]{}));
      } else if (transform == null) {
         throw new ArgumentNullException2(U.a(new byte[]{}));
      } else {
         if (mode == 0) {
            if (!inner.canRead()) {
               throw new NotSupportedException();
            }
         } else if (!inner.canWrite()) {
            throw new NotSupportedException();
         }

         this.inner = inner;
         this.transform = transform;
         this.mode = mode;
         this.trackPosition = true;
         this.knownLength = Long.MAX_VALUE;
         this.buffer = new byte[4096];
      }
   }

   @Override
   public BaseStream getContext() {
      this.ensureOpen();
      if ((byte)1 == this.mode) {
         throw new NotSupportedException();
      } else {
         ContextProvider provider = TypeCast.tryCast(this.inner, ContextProvider.class);
         if (provider == null && this.inner.canSeek()) {
            this.inner = new SourceStream(this.inner, this.trackPosition);
            this.trackPosition = true;
            provider = TypeCast.tryCast(this.inner, ContextProvider.class);
         }

         if (provider == null) {
            throw new NotSupportedException();
         } else {
            LineFormat copy = null;

            try {
               copy = TypeCast.tryCast(super.clone(), LineFormat.class);
            } catch (CloneNotSupportedException cloneError) {
               throw new IllegalStateException(cloneError);
            }

            copy.buffer = TypeCast.tryCast(this.buffer.clone(), byte[].class);
            copy.inner = provider.getContext();

            try {
               copy.transform = this.transform.copy();
               return copy;
            } catch (CloneNotSupportedException cloneError) {
               throw new IllegalStateException(cloneError);
            }
         }
      }
   }

   /**
    * Pending output is flushed before inner is cleared, because canWrite depends on isOpen, which
    * tests inner.
    */
   public final void close() {
      if (this.isOpen()) {
         if (this.canWrite()) {
            this.flushBuffer(true);
         }

         this.inner = null;
         this.transform.dispose();
         this.transform = null;
         super.close();
      }
   }

   protected void dispose(boolean disposing) {
      if (disposing) {
         if (this.inner != null) {
            this.inner.dispose();
         }

         if (this.transform != null) {
            this.transform.dispose();
         }
      }

      this.inner = null;
      this.transform = null;
      super.dispose(disposing);
   }

   public final void flush() {
      this.ensureOpen();
      if (!this.canWrite()) {
         throw new NotSupportedException();
      } else {
         this.flushBuffer(true);
         this.inner.flush();
      }
   }

   /**
    * Drains output held by the transform by calling convert with no input and writing each
    * produced chunk to inner, until a call produces nothing or reports end of stream.
    */
   private void flushBuffer(boolean finalBlock) {
      DecodeCursor cursor = new DecodeCursor();

      do {
         this.transform.convert(null, 0, 0, this.buffer, 0, this.buffer.length, finalBlock, cursor);
         this.inner.write(this.buffer, 0, cursor.getLength());
      } while(0 < cursor.getLength() && !cursor.isEndOfStream());

   }

   /**
    * offset plus count is checked against the array before the signs, so negative values that pass
    * the first check are rejected last with an out-of-range error.
    */
   public final int read(byte[] bytes, int offset, int count) {
      this.ensureOpen();
      if (!this.canRead()) {
         throw new NotSupportedException();
      } else if (bytes == null) {
         throw new ArgumentNullException2(U.a(new byte[]{}));
      } else if (offset + count > bytes.length) {
         throw new ArgumentOutOfRangeException2();
      } else if (0 <= offset && 0 <= count) {
         int total = 0;

         while(!this.endReached && count != 0) {
            DecodeCursor cursor = new DecodeCursor();
            // An empty buffer is refilled; a refill of 0 bytes means the inner stream is spent,
            // which makes the next convert call final.
            if (this.bufferLength == 0) {
               this.bufferPos = 0;
               this.bufferLength = this.inner.read(this.buffer, 0, 4096);
            }

            this.transform.convert(this.buffer, this.bufferPos, this.bufferLength, bytes, offset, count, this.bufferLength == 0, cursor);
            if (this.bufferLength == 0 && cursor.isEndOfStream()) {
               this.endReached = true;
            }

            count -= cursor.getLength();
            offset += cursor.getLength();
            total += cursor.getLength();
            this.position += (long)cursor.getLength();
            // Example: with 4096 bytes buffered, a convert that consumes 3000 and produces 2000
            // leaves bufferPos at 3000 and bufferLength at 1096, and lowers count by 2000.
            this.bufferPos += cursor.getPosition();
            this.bufferLength -= cursor.getPosition();
         }

         return total;
      } else {
         throw new ArgumentOutOfRangeException2(offset < 0 ? U.a(new byte[]{}) : U.a(new byte[]{}));
      }
   }

   /**
    * Origin 0 is absolute, 1 is relative to position and 2 is relative to the end. A target before
    * position resets the transform and the inner stream and decodes again from 0; a target after
    * it is reached by reading and discarding in steps of up to 4096 bytes.
    */
   public final long seek(long offset, int origin) {
      this.ensureOpen();
      if (!this.canSeek()) {
         throw new NotSupportedException();
      } else {
         if (origin == 1) {
            offset += this.position;
         } else if (origin == 2) {
            // Seeking to the end while the length is unknown aims at Long.MAX_VALUE, so the loop
            // below reads until the data runs out instead of getLength first decoding a copy.
            if (this.knownLength == Long.MAX_VALUE && offset == 0L) {
               offset = Long.MAX_VALUE;
            } else {
               offset += this.getLength();
            }
         }

         if (offset < 0L) {
            throw new ArgumentOutOfRangeException2(U.a(new byte[]{}));
         } else {
            // Seeking backwards restarts decoding from the beginning
            if (offset < this.position) {
               this.bufferPos = 0;
               this.bufferLength = 0;
               this.endReached = false;
               this.transform.reset();
               this.inner.seek(0L, 0);
               this.position = 0L;
            }

            if (offset > this.position) {
               long remaining = offset - this.position;
               byte[] scratch = new byte[4096];

               while(remaining > 0L) {
                  int read = this.read(scratch, 0, (int)NumberUtil.min(remaining, 4096L));
                  // When the data runs out early, the position reached is recorded as the length
                  // and returned in place of the requested offset.
                  if (read == 0) {
                     if (this.knownLength == Long.MAX_VALUE) {
                        this.knownLength = this.position;
                     }

                     return this.position;
                  }

                  remaining -= (long)read;
               }
            }

            return offset;
         }
      }
   }

   /**
    * Each convert call encodes the input it consumes into the buffer, and the produced bytes go
    * straight to inner; anything the transform keeps back is written later by flushBuffer.
    */
   public final void write(byte[] bytes, int offset, int count) {
      this.ensureOpen();
      if (!this.canWrite()) {
         throw new NotSupportedException();
      } else if (bytes == null) {
         throw new ArgumentNullException2(U.a(new byte[]{}));
      } else if (count + offset > bytes.length) {
         throw new ArgumentException2();
      } else if (0 <= offset && 0 <= count) {
         while(count != 0) {
            DecodeCursor cursor = new DecodeCursor();
            this.transform.convert(bytes, offset, count, this.buffer, 0, this.buffer.length, false, cursor);
            count -= cursor.getPosition();
            offset += cursor.getPosition();
            // In write mode, position counts consumed input bytes, not encoded output bytes.
            this.position += (long)cursor.getPosition();
            this.inner.write(this.buffer, 0, cursor.getLength());
         }

      } else {
         throw new ArgumentOutOfRangeException2(offset < 0 ? U.a(new byte[]{}) : U.a(new byte[]{}));
      }
   }

   public final boolean canRead() {
      return (byte)0 == this.mode && this.isOpen();
   }

   public final boolean canSeek() {
      // Seeking is offered only in read mode and only over a seekable inner stream, because a
      // backward seek rewinds inner to 0.
      return (byte)0 == this.mode && this.isOpen() && this.inner.canSeek();
   }

   public final boolean canWrite() {
      return (byte)1 == this.mode && this.isOpen();
   }

   private boolean isOpen() {
      return null != this.inner;
   }

   public final long getLength() {
      this.ensureOpen();
      // In write mode the length is the number of input bytes written so far.
      if ((byte)0 != this.mode) {
         return this.position;
      } else {
         // The length is found by reading a copy of the stream to its end
         if (Long.MAX_VALUE == this.knownLength) {
            // The copy starts at the current point, so its decoded bytes are added to position; at
            // position 100 with 900 bytes left, the length comes to 1000.
            BaseStream copy = this.getContext();
            long length = this.position;
            byte[] scratch = new byte[4096];
            long read;

            do {
               read = copy.read(scratch, 0, 4096);
               length += read;
            } while(read > 0L);

            this.knownLength = length;
         }

         return this.knownLength;
      }
   }

   public final long getPosition() {
      this.ensureOpen();
      return this.position;
   }

   public final void setPosition(long value) {
      this.ensureOpen();
      // Setting the position is a seek from origin 0, so it may restart decoding or read forward.
      this.seek(value, 0);
   }
}
