/*
 * Decompresses a compressed stream starting at byte offset size2 into a new MemoryStream kept in
 * output. The data starts with a signature byte of 1 and then a sequence of chunks. Each chunk is
 * either stored raw or holds flag bytes followed by literals and back-reference copy tokens.
 * configureWindow recomputes the bit split of each copy token from how much of the current chunk
 * has been decompressed. Malformed input raises an Exception with the message "Invalid VBA
 * stream".
 */
package com.belvovio.signature.internal.visio.model;

class VbaDecompressor 
{
  private int windowStart = 0;
  private int literalCount = 0;
  private int copyCount = 0;
  private int offsetBits;
  private int offsetMask;
  private int lengthMask;
  private int maxLength;
  com.belvovio.signature.internal.visio.model.runtime.system.io.Stream output;

  VbaDecompressor() 
  {
  }

  /**
   * Offset bits are ceil(log2(bytes written since the chunk start)), with a minimum of 4. After
   * 100 bytes, log2 is about 6.64, giving 7 bits, so offsetMask is 0x1FF and lengthMask is its
   * complement.
   */
  void configureWindow(int bytesWritten, int currentWindowStart)
  {
    this.offsetBits = (int) Math.ceil(com.belvovio.signature.internal.visio.model.runtime.system.MathUtils.log((bytesWritten) - currentWindowStart, 2));
    this.offsetBits = Math.max(this.offsetBits, 4);
    this.offsetMask = 0xFFFF >> this.offsetBits;
    this.lengthMask = ~this.offsetMask;
    this.maxLength = (0xFFFF >> this.offsetBits) + 3;
  }

  void decompress(com.belvovio.signature.internal.visio.model.runtime.system.io.Stream stream, int size2) throws Exception
  {
    int position = 0;
    int bytesWritten = 0;
    long compressedLength = stream.getLength() - size2;
    // Rejects a negative start, an empty remainder, or a remainder too large to fit in one array.
    if (size2 < 0 || compressedLength <= 0 || compressedLength > Integer.MAX_VALUE)
    {
      throw new Exception("Invalid VBA stream");
    }
    byte[] compressed = new byte[(int) compressedLength];
    stream.seek(size2, 0);
    stream.read(compressed, 0, compressed.length);
    // The first byte must be the signature 1; chunks start right after it.
    if (compressed[position++] != 1)
    {
      throw new Exception("Invalid VBA stream");
    }
    com.belvovio.signature.internal.visio.model.runtime.system.io.MemoryStream decompressed = new com.belvovio.signature.internal.visio.model.runtime.system.io.MemoryStream();
    this.output = decompressed;
    while (position < compressed.length)
    {
      int chunkOffset = position;
      if (chunkOffset + 2 > compressed.length)
      {
        throw new Exception("Invalid VBA stream");
      }
      // Chunk header: the low 12 bits hold the size, bit 15 marks a compressed chunk.
      int header = (int) com.belvovio.signature.internal.visio.model.runtime.system.BitConverter.toInt16(compressed, chunkOffset) & 0xFFFF;
      // Header 0xB123 marks a compressed chunk spanning 0x123 + 3 = 294 bytes, counting its 2
      // header bytes.
      int size = (header & 0x0FFF) + 3;
      boolean isCompressed = (header & 0x8000) != 0;
      // The window restarts with each chunk, so token bit splits depend only on output written
      // within the current chunk.
      int bytesAtCurWinStart = bytesWritten;
      // Clamping to the array length lets a short final chunk end at the end of the data.
      int chunkEnd = Math.min(compressed.length, chunkOffset + size);
      chunkOffset += 2;
      if (isCompressed)
      {
        while (chunkOffset < chunkEnd)
        {
          // Each flag byte governs up to eight following items, starting from its lowest bit. A 0
          // bit is one literal byte and a 1 bit is a 2-byte copy token.
          byte flagByte = compressed[chunkOffset++];
          if (chunkOffset < chunkEnd)
          {
            for (int i = 0; i <= 7; i++)
            {
              if (chunkOffset < chunkEnd)
              {
                int flag = ((int) (flagByte & 0xFF) >> i) & 1;
                if (flag == 0)
                {
                  decompressed.write(compressed, chunkOffset, 1);
                  chunkOffset++;
                  bytesWritten++;
                }
                else
                {
                  configureWindow(bytesWritten, bytesAtCurWinStart);
                  if (chunkOffset + 2 > compressed.length)
                  {
                    throw new Exception("Invalid VBA stream");
                  }
                  int copyToken = (int) com.belvovio.signature.internal.visio.model.runtime.system.BitConverter.toInt16(compressed, chunkOffset) & 0xFFFF;
                  // The bits under offsetMask hold the length minus 3, and the remaining high bits
                  // hold the offset minus 1.
                  int length = (copyToken & this.offsetMask) + 3;
                  // The shift is by (16 - offsetBits). With 4 offset bits, token 0x2005 gives
                  // length 8 and offset 3.
                  int offset = ((copyToken & this.lengthMask) >> 16 - this.offsetBits) + 1;
                  int copySourcePosition = bytesWritten - offset;
                  // An offset that reaches before the start of the output rejects the stream.
                  if (copySourcePosition < 0)
                  {
                    throw new Exception("Invalid VBA stream");
                  }
                  // When the copy is longer than the distance, such as length 8 and offset 3, the
                  // source runs into bytes that the copy itself produces.
                  if (length > offset)
                  {
                    // Overlapping copy: the rest repeats bytes that were just written.
                    decompressed.write(decompressed.getBuffer(), copySourcePosition, offset);
                    for (int j = offset; j < length; j++)
                    {
                      decompressed.writeByte(decompressed.getBuffer()[(copySourcePosition + j)]);
                    }
                  }
                  else
                  {
                    decompressed.write(decompressed.getBuffer(), copySourcePosition, length);
                  }
                  bytesWritten += length;
                  chunkOffset += 2;
                }
              }
            }
          }
        }
      }
      else
      {
        // A raw chunk always copies exactly 4096 bytes after its header, whatever size the header
        // gives. It fails if fewer bytes remain.
        int bytesToCopy = 4096;
        if (chunkOffset + bytesToCopy > compressed.length)
        {
          throw new Exception("Invalid VBA stream");
        }
        decompressed.write(compressed, chunkOffset, bytesToCopy);
        chunkOffset += bytesToCopy;
        bytesWritten += bytesToCopy;
      }
      // The next chunk header starts wherever this chunk's parsing stopped.
      position = chunkOffset;
    }
  }
}
