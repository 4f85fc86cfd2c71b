/*
 * Loads index-addressed, fixed-size records keyed by an id read from each record, giving every
 * duplicate id a fresh one. A first pass finds the largest id and seeds a counter above it; a
 * second pass loads the records and draws from the counter on each collision.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.numeric.ArrayConverter;

class SortedIndexLoader extends IndexedStreamBase
{
 private int entryCount;
 /**
  * Seeded in the constructor at the largest id found plus one.
  */
 private Counter idAllocator;

 /// <summary>
 /// Stream reader for simple indexed data.
 /// </summary>
 /// <param name="indexStream">Index stream.</param>
 /// <param name="dataStream">Main data stream.</param>
 /// <param name="headerOffset">Size of entry line in index stream.</param>
 /// <param name="entrySize">Size of entry line in the main data stream.</param>
 /// <param name="keyOffset">Offset of the key field in the main data stream.</param>
 public SortedIndexLoader(Stream indexStream, Stream dataStream, int headerOffset, int entrySize, int keyOffset) {
  super(indexStream, dataStream);
  this.setHeaderOffset(headerOffset);
  this.setEntrySize(entrySize);
  this.setKeyOffset(keyOffset);

  // Scan all entries in the index stream in order to find maximal object
  // identifier
  this.idAllocator = new Counter(this.findMaxId() + 1);

  // Read index for main objects
  this.populateEntries();
 }

 /**
  * Reads the entry count at byte 8 and scans lines from byte 16; it also sets entryCount for
  * populateEntries, so it must run first.
  */
 private int findMaxId() {
  // Header of the index stream
  this.getIndexStream().setPosition((long) 8);
  this.entryCount = ByteReader.readInt(this.getIndexStream());
  // If the lines cannot fit in the stream the count becomes 0, so neither pass reads anything and
  // maxId stays Integer.MIN_VALUE; the counter then starts at Integer.MIN_VALUE + 1 without
  // overflow.
  if ((long) this.entryCount * this.getHeaderOffset() > this.getIndexStream().getLength())
   this.entryCount = 0;

  int maxId = Integer.MIN_VALUE;

  // Seek first entry line
  this.getIndexStream().setPosition((long) 16);

  // Scan individual lines
  for (int i = 0; i < this.entryCount; i++) {
   byte[] entry = ByteReader
     .readBytes(this.getIndexStream(), this.getHeaderOffset());

   // Read the data record of the entry line unless its type is 4
   if (ArrayConverter.convertToInt((byte) entry[0], 6) != 4) {
    // Unlike populateEntries, lines with value 2 are included here, so their ids also count toward
    // the maximum.
    int key = ByteReader.readInt32At(entry, 4);

    // Move position to the record
    this.getDataStream().seek(key, 0);
    byte buffer[] = ByteReader.readBytes(this.getDataStream(),
      this.getEntrySize());
    int id = ByteReader.readInt32At(buffer, this.getKeyOffset());
    if (maxId < id)
     maxId = id;
   }
  }
  return maxId;
 }

 /**
  * Rewinds to the first line because findMaxId left the stream past the last line.
  */
 private void populateEntries() {
  // Seek first entry line
  this.getIndexStream().setPosition((long) 16);

  // Load individual lines into cache
  for (int i = 0; i < this.entryCount; i++) {
   byte[] entry = ByteReader
     .readBytes(this.getIndexStream(), this.getHeaderOffset());

   // Read the data record of the entry line unless its type is 2 or 4
   if (ArrayConverter.convertToInt((byte) entry[0], 6) != 2 && ArrayConverter.convertToInt((byte) entry[0], 6) != 4) {
    int key = ByteReader.readInt32At(entry, 4);

    // Move position to the record
    this.getDataStream().seek(key, 0);
    byte buffer[] = ByteReader.readBytes(this.getDataStream(),
      this.getEntrySize());
    int id = ByteReader.readInt32At(buffer, this.getKeyOffset());
    // Duplicate identifiers get a fresh one above the maximum
    if (this.getPrimaryCache().containsKey(id))
     id = this.idAllocator.next();
    // Example: ids 5, 7, 5 give a maximum of 7, so the second 5 is stored under an id from the
    // counter seeded at 8; position i still counts every line.
    this.getOffsetMap().add(id, i);
    this.getPrimaryCache().add(id, buffer);
    this.getSecondaryCache().add(id, entry);
   }
  }
 }
}
