/*
 * Reads every line of an index stream in the constructor and loads the fixed-size data record each
 * line points to, keyed by an id read from that record.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.numeric.ArrayConverter;

/// <summary>
/// Stream reader for simple indexed data.
/// </summary>
class SimpleIndexLoader extends IndexedStreamBase
{
 /// <summary>
 /// Stream reader for simple indexed data.
 /// </summary>
 /// <param name="indexStream">Index stream.</param>
 /// <param name="dataStream">Data stream.</param>
 /// <param name="headerOffset">Size of entry line in index stream.</param>
 /// <param name="entrySize">Size of entry line in data stream.</param>
 public SimpleIndexLoader(Stream indexStream, Stream dataStream, int headerOffset, int entrySize)
 {
  // keyOffset defaults to 0, so ids are read from the start of each record.
  this(indexStream, dataStream, headerOffset, entrySize, 0);
 }

 /// <summary>
 /// Stream reader for simple indexed data.
 /// </summary>
 /// <param name="indexStream">Index stream.</param>
 /// <param name="dataStream">Data stream.</param>
 /// <param name="headerOffset">Size of entry line in index stream.</param>
 /// <param name="entrySize">Size of entry line in data stream.</param>
 /// <param name="keyOffset">Offset of the key field in data stream.</param>
 public SimpleIndexLoader(Stream indexStream, Stream dataStream, int headerOffset, int entrySize, int keyOffset) {
  super(indexStream, dataStream);
  this.setHeaderOffset(headerOffset);
  this.setEntrySize(entrySize);
  this.setKeyOffset(keyOffset);
  this.populateMaps();
 }

 private void populateMaps()
 {
  // Index stream header
  ByteReader.readInt(this.getIndexStream());
  ByteReader.readInt(this.getIndexStream());
  // Entry count
  final int entryCount = ByteReader.readInt(this.getIndexStream());
  // A count below 1 leaves the caches empty.
  if (entryCount < 1)
   return;

  // Shift base pointer
  ByteReader.readInt(this.getIndexStream());
  // Long multiplication avoids int overflow; if the lines cannot fit in the stream nothing is
  // loaded.
  if ((long) entryCount * this.getHeaderOffset() > this.getIndexStream().getLength())
   return;

  // Load individual lines into cache
  for (int i = 0; i < entryCount; i++)
  {
   byte[] entry = ByteReader.readBytes(this.getIndexStream(), this.getHeaderOffset());

   // Read the data record of the entry line unless its type is 2 or 4
   if (ArrayConverter.convertToInt((byte) entry[0], 6) != 2 && ArrayConverter.convertToInt((byte) entry[0], 6) != 4)
   {
    // The int at byte 4 of the line is the record's offset in the data stream.
    int key = ByteReader.readInt32At(entry, 4);

    // Move position to the record
    this.getDataStream().seek(key, 0);
    byte[] dataBlock = ByteReader.readBytes(this.getDataStream(), this.getEntrySize());

    // Store key-value pair in cache
    int id = ByteReader.readInt32At(dataBlock, this.getKeyOffset());
    // set overwrites, so when two lines yield the same id the later line's record, line and
    // position replace the earlier ones; position i counts skipped lines too.
    this.getOffsetMap().set(id, i);
    getPrimaryCache().set(id, dataBlock);
    getSecondaryCache().set(id, entry);
   }
  }
 }
}
