/*
 * Reads a fixed byte range of a TiffDataReader in steps, into one reusable buffer, and reports
 * each step as a BufferState. The constructor fixes the end of the range and sizes the buffer to
 * the whole range. Each readNext call asks for whatever remains and advances the position by what
 * was actually read. It reports the end of the range or a failed read through a numeric state code
 * and a message instead of throwing.
 */
package com.belvovio.signature.internal.vendor.imaging.core.internal.rasterio;

import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataReader;
import com.belvovio.signature.internal.vendor.imaging.core.internal.Exceptions.ArgumentException;
import com.belvovio.signature.internal.vendor.imaging.core.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BufferState;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.vendor.imaging.core.internal.environment.StringHelper;

/// <summary>
/// Makes stepped reads from stream into array of bytes 
/// of specified size from range of stream.
/// </summary>
public class BlockReader
{
   private final TiffDataReader source;
   /**
    * Exclusive end of the range: startOffset plus bytesCount.
    */
   private final long endOffset;
   /**
    * Reused by every readNext call, so the array handed out in one BufferState is overwritten by
    * the next read.
    */
   private final byte[] buffer;
   private long bytesRead;
   private long position;

   /// <summary>
   /// Initializes a new instance of the <see cref= "BlockReader" /> class 
   /// having a buffer of specified size.
   /// </summary>
   /// <param name="source">The source stream.</param>   
   /// <param name="startOffset">The start position.</param>
   /// <param name="bytesCount">The length of data.</param>
   public BlockReader(TiffDataReader source, long startOffset, long bytesCount)
   {

      if (source == null)
      {
         throw new ArgumentNullException("stream");
      }

      if (bytesCount < 0)
      {
         throw new ArgumentException("bytesCount", "Must be positive number.");
      }

      this.source = source;

      this.position = startOffset;
      if (bytesCount == 0)
      {
         buffer = new byte[0];
      }
      else
      {
         // The buffer spans the whole range, so a complete first read needs one call. For example,
         // startOffset 100 and bytesCount 50 give endOffset 150 and a 50-byte request; if 30 bytes
         // arrive, position becomes 130 and the next call asks for 20.
         buffer = ArrayAllocator.allocateBytes(bytesCount);
      }

      this.endOffset = this.position + bytesCount;
   }

   /// <summary>
   /// Reads the block of data from stream.
   /// </summary>
   /// <returns>The read block.</returns>
   public BufferState readNext()
   {
      int residual = 0;
      int state = 0;
      String message = null;
      // Reset on each call so that a failed or empty step reports a width of 0 rather than the
      // previous count.
      bytesRead = 0;
      // Caps the request at both the buffer length and the bytes left before endOffset.
      int bytesToRead = (int) MathUtils.min(buffer.length, endOffset - position);
      if (bytesToRead > 0)
      {
         // Bytes always land at index 0 of the buffer, so only the first width bytes of data
         // belong to this step.
         long count = this.source.readBytes(buffer, 0, position, bytesToRead);
         if (count > 0L)
         {
            position += count;
            bytesRead = count;
         }
         else if (endOffset > source.getLength())
         {
            // State 2 marks a read that returned nothing. A residual of 1 additionally records
            // that the range end lies beyond the source length.
            state = 2;

            residual = 1;
            message = StringHelper.concat(new String[] { "Cannot read ", NumberFormatter.formatInt(bytesToRead), " bytes from stream." });
         }
         else
         {
            state = 2;
            message = StringHelper.concat(new String[] { "Cannot read ", NumberFormatter.formatInt(bytesToRead), " bytes from stream." });
         }

      }
      else if (bytesToRead == 0)
      {

         // State 1 means the range is used up, and every later call keeps returning it.
         state = 1;
         message = "There is no more data to read.";
      }

      BufferState bufferItem = new BufferState();
      // The BufferState carries the message in name, the state code (0 read, 1 no more data, 2
      // failure) in height, the shared buffer in data, the bytes read in width and the past-length
      // flag in stride.
      bufferItem.name = message;
      bufferItem.height = state;
      bufferItem.data = buffer;
      bufferItem.width = (int) bytesRead;
      bufferItem.stride = residual;
      return bufferItem;
   }
}
