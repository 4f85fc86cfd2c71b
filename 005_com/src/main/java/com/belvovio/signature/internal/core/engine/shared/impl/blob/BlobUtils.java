/*
 * Reads or copies a RandomAccessStream in fixed-size chunks. readChunks drives the loop and hands
 * each chunk to a ChunkReader callback. readToMemory uses it to append the chunks to a
 * MemoryStream, and readAll returns that stream's array. copy runs the same kind of loop straight
 * into another stream.
 */
package com.belvovio.signature.internal.core.engine.shared.impl.blob;

import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.engine.shared.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Delegate;

public class BlobUtils
{
  /**
   * Chunk size for the overloads without a chunkSize argument, and the default chunk size in
   * BlobManagerOptions.
   */
  public static final long DEFAULT_BUFFER_SIZE = TypeHelper.convert(4096, 9);
  
  public static byte[] readAll(RandomAccessStream stream)
  {
    return readAll(stream, DEFAULT_BUFFER_SIZE);
  }
  
  public static byte[] readAll(RandomAccessStream stream, long chunkSize) {
    return readToMemory(stream, chunkSize).toArray();
  }
  
  public static MemoryStream readToMemory(RandomAccessStream stream)
  {
    return readToMemory(stream, DEFAULT_BUFFER_SIZE);
  }
  
  public static MemoryStream readToMemory(RandomAccessStream stream, long chunkSize) {
    final MemoryStream memory = new MemoryStream(0);
    
    // The callback always returns true, so reading ends only when a read returns 0.
    readChunks(stream, new ChunkReader()
    {
      public boolean onChunk(byte[] buffer, int bytesRead)
      {
        memory.write(buffer, 0, bytesRead);
        return true;
      }
    }, chunkSize);
    
    return memory;
  }
  
  public static abstract class ChunkReader extends Delegate
  {
    public abstract boolean onChunk(byte[] paramArrayOfByte, int paramInt);
  }
  
  /**
   * Reads repeatedly into one reused buffer, so a reader must consume the bytes before it returns.
   * The final 0-byte read is also passed to the reader. The method returns false when the reader
   * stopped early and true when the stream ended. Example: with a chunk of 4 and 10 bytes, where
   * each read fills the buffer, the reader sees 4, 4, 2 and then 0.
   */
  public static boolean readChunks(RandomAccessStream stream, ChunkReader reader, long chunkSize) {
    boolean breakRead = false;
    // chunkSize is cast to int, so it must fit in an int.
    byte[] buffer = new byte[(int)chunkSize];
    
    int readBytes;
    do {
      readBytes = stream.read(buffer, 0, buffer.length);
      breakRead = !reader.onChunk(buffer, readBytes);
    } while ((!breakRead) && (readBytes != 0));
    
    return !breakRead;
  }
  
  public static void copy(RandomAccessStream source, RandomAccessStream destination)
  {
    copy(source, destination, DEFAULT_BUFFER_SIZE);
  }
  
  public static void copy(RandomAccessStream source, RandomAccessStream destination, long chunkSize) {
    byte[] buffer = new byte[(int)chunkSize];
    
    int readBytes;
    // Stops on the first read that returns 0; chunkSize is cast to int here as well.
    while ((readBytes = source.read(buffer, 0, buffer.length)) != 0) {
      destination.write(buffer, 0, readBytes);
    }
  }
}
