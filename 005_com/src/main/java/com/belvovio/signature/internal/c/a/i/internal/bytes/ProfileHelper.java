/*
 * Checks ICC profile streams for their color space and makes in-memory copies of streams. Both
 * checks parse the profile from the stream's current position and put that position back
 * afterwards, so callers can test a stream and still read it later. The copy reads the whole
 * stream from offset zero while holding a lock shared by users of that stream.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.imaging.raster.core.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.icc.profile.IccProfileReader;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class ProfileHelper {
   public static boolean isCmykProfile(final ByteStream stream) {
      boolean result = false;
      // A null stream counts as not CMYK instead of raising an error.
      if (stream != null) {
         long position = stream.getPosition();
         try {
            IccProfileReader reader = new IccProfileReader();
            reader.load(stream);
            result = reader.isCmykColorSpace();
            reader.detach();
         } finally {
            // Restoring the position in finally keeps the caller's position even when parsing
            // throws.
            stream.setPosition(position);
         }
      }

      return result;
   }

   public static boolean isRgbProfile(final ByteStream stream) {
      boolean result = false;
      // A null stream counts as not RGB; the position is restored the same way as in
      // isCmykProfile.
      if (stream != null) {
         long position = stream.getPosition();
         try {
            IccProfileReader reader = new IccProfileReader();
            reader.load(stream);
            result = reader.isRgbColorSpace();
            reader.detach();
         } finally {
            stream.setPosition(position);
         }
      }

      return result;
   }

   public static ByteStream copyToMemoryStream(final ByteStream stream, boolean allowNull) {
      if (stream == null) {
         if (allowNull) {
            return null;
         } else {
            throw new ArgumentNullException2("stream");
         }
      } else {
         RefCountedStream syncStream = null;

         ByteStream copy;
         try {
            // The registry wrapper's sync root serializes position changes among users of the same
            // stream. The finally block hands it back, passing null if acquire threw.
            syncStream = SyncStreamRegistry.getInstance().acquire(stream);
            synchronized (syncStream.getSyncRoot()) {
               long position = syncStream.getPosition();
               syncStream.setPosition(0L);
               long remaining = syncStream.getLength();
               copy = new MemoryStream();
               byte[] buffer = new byte[(int)remaining];

               // The loop handles short reads: for 1000 bytes, reads of 600 and then 400 bring
               // remaining to zero.
               while(remaining > 0L) {
                  int read = syncStream.read(buffer, 0, (int)MathUtils.min(buffer.length, remaining));
                  copy.write(buffer, 0, read);
                  remaining -= (long)read;
               }

               // Putting the position back leaves the source where other readers expect it.
               syncStream.setPosition(position);
            }
         } finally {
            SyncStreamRegistry.getInstance().releaseStream(syncStream);
         }

         return copy;
      }
   }
}
