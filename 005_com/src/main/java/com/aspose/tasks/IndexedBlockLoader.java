/*
 * Loads records addressed by a main index stream and, for each one, a linked block addressed by a
 * secondary index stream, all once in the constructor. Each index is read whole and sorted by the
 * data offset stored in its lines, so a record's length is the gap to the next offset. The
 * inherited caches receive the record and its index line per object key, while primaryCache2 and
 * secondaryCache2 receive the linked block and its secondary line.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.SortedKeyValueMap;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.numeric.ArrayConverter;

/// <summary>
/// Stream reader for linked block data.
/// </summary>
class IndexedBlockLoader extends IndexedStreamBase
{
 /**
  * Object key to the bytes read from the block stream for the secondary line linked to that
  * object.
  */
 private final IDictionaryBase<Integer, byte[]> primaryCache2;
 private final Stream blockStream;
 private final Stream indexStream2;
 private final IDictionaryBase<Integer, byte[]> secondaryCache2;
 private final int entrySize2;

 /// <summary>
 /// Stream reader for linked block data.
 /// </summary>
 /// <param name="indexStream">Main index stream.</param>
 /// <param name="dataStream">Main data stream.</param>
 /// <param name="indexStream2">Secondary (block) index stream.</param>
 /// <param name="blockStream">Secondary (block) data stream.</param>
 /// <param name="headerOffset">Size of entry line in the main index stream.</param>
 /// <param name="entrySize2">Size of entry line in the secondary (block) index stream.</param>
 public IndexedBlockLoader(Stream indexStream, Stream dataStream, Stream indexStream2, Stream blockStream, int headerOffset, int entrySize2)
 {
  // Passes 0 for entrySize and keyOffset, so keys are read at offset 0 of each record and the
  // minimum-size check in loadEntries never rejects one.
  this(indexStream, dataStream, indexStream2, blockStream, headerOffset, entrySize2, 0, 0);
 }

 /// <summary>
 /// Stream reader for linked block data.
 /// </summary>
 /// <param name="indexStream">Main index stream.</param>
 /// <param name="dataStream">Main data stream.</param>
 /// <param name="indexStream2">Secondary (block) index stream.</param>
 /// <param name="blockStream">Secondary (block) data stream.</param>
 /// <param name="headerOffset">Size of entry line in the main index stream.</param>
 /// <param name="entrySize2">Size of entry line in the secondary (block) index stream.</param>
 /// <param name="entrySize">Size of entry line in the main data stream.</param>
 /// <param name="keyOffset">Offset of the key field in the main data stream.</param>
 public IndexedBlockLoader(Stream indexStream, Stream dataStream, Stream indexStream2, Stream blockStream, int headerOffset, int entrySize2, int entrySize, int keyOffset) {
  // The sizes, key offset, block streams and block caches must all be set before loadEntries runs,
  // because it reads every one of them.
  super(indexStream, dataStream);
  this.setHeaderOffset(headerOffset);
  this.setEntrySize(entrySize);
  this.blockStream = blockStream;
  this.indexStream2 = indexStream2;
  this.entrySize2 = entrySize2;
  this.setKeyOffset(keyOffset);
  primaryCache2 = new HashIntMap<>();
  secondaryCache2 = new HashIntMap<>();
  this.loadEntries();
 }

 /// <summary>
 /// Gets cache of block data for loaded objects, where key is object identifier.
 /// </summary>
 public IDictionaryBase<Integer, byte[]> getPrimaryCache2() { return primaryCache2; }

 /// <summary>
 /// Gets cache of block index entry lines for loaded objects, where key is object identifier.
 /// </summary>
 public IDictionaryBase<Integer, byte[]> getSecondaryCache2() { return secondaryCache2; }

 private void loadEntries()
 {
  // Header of the index stream
  ByteReader.readInt(this.getIndexStream());
  ByteReader.readInt(this.getIndexStream());
  // The count is the third header field; a count below 1 leaves every cache empty.
  final int entryCount = ByteReader.readInt(this.getIndexStream());
  if (entryCount < 1)
   return;

  // Shift base pointer
  ByteReader.readInt(this.getIndexStream());

  // The long cast keeps the product from overflowing int. For example 1,000 lines of 9 bytes need
  // 9,000 bytes, so a 5,000-byte index stream is rejected and nothing is loaded.
  if ((long) entryCount * this.getHeaderOffset() > this.getIndexStream().getLength())
   return;

  // Index entry lines (key is data offset)
  SortedKeyValueMap<Integer, byte[]> entryMap = new SortedKeyValueMap<>();
  // Maps a record's data offset back to its line's position in index-stream order, since entryMap
  // reorders lines by offset.
  IDictionaryBase<Integer, Integer> indexByKey = new HashIntMap<>();
  for (int i = 0; i < entryCount; i++)
  {
   // Index line
   byte[] entry = ByteReader.readBytes(this.getIndexStream(), this.getHeaderOffset());
   // The int at byte 4 of a line is the data offset; keying the sorted map by it lets each
   // record's length come from its neighbour.
   int key = ByteReader.readInt32At(entry, 4);
   entryMap.add(key, entry);
   indexByKey.add(key, i);
  }

  // Header of the secondary index stream
  ByteReader.readInt(indexStream2);
  ByteReader.readInt(indexStream2);
  final int entryCount2 = ByteReader.readInt(indexStream2);
  // Returning here, or at the length check below, happens before any main record is read, so the
  // inherited caches stay empty as well.
  if (entryCount2 < 1)
   return;

  // Shift base pointer
  ByteReader.readInt(indexStream2);

  if ((long) entryCount2 * this.entrySize2 > indexStream2.getLength())
   return;

  // Index entry lines (key is data offset)
  SortedKeyValueMap<Integer, byte[]> indexEntryMap = new SortedKeyValueMap<>();
  // Maps a secondary line's position to its block offset; a main line and a secondary line are
  // linked only by sharing the same position in their index streams.
  IDictionaryBase<Integer, Integer> KeyByIndex = new HashIntMap<>();
  for (int i = 0; i < entryCount2; i++)
  {
   // Index line
   byte[] entry = ByteReader.readBytes(indexStream2, this.entrySize2);
   int key = ByteReader.readInt32At(entry, 4);
   indexEntryMap.add(key, entry);
   KeyByIndex.add(i, key);
  }

  // Read data lines from primary data stream
  for (int i = 0; i < entryCount; i++)
  {
   // Index line and offset of associated data
   byte[] entry = entryMap.getValueCollection().getAt(i);
   int offset = entryMap.getKeyCollection().getAt(i);

   // Size of associated data
   int length;
   // Length is the gap to the next offset, and the last record runs to the end of the data stream.
   // For offsets 0, 40 and 100 in a 130-byte stream the lengths are 40, 60 and 30.
   if (i + 1 < entryCount)
    length = entryMap.getKeyCollection().getAt(i + 1) - offset;
   else
    length = ArrayConverter.convertToInt(Long.valueOf(getDataStream().getLength()), 11) - offset;

   if (!isWithin(this.getDataStream(), offset, length))
    continue;

   // Read data
   this.getDataStream().seek(offset, 0);
   byte[] dataBlock = ByteReader.readBytes(this.getDataStream(), length);
   if (dataBlock.length < this.getEntrySize())
    continue;

   int key = ByteReader.readInt32At(dataBlock, this.getKeyOffset());
   // Only records with a non-negative key whose index line has the bit with value 2 clear in its
   // first byte are cached.
   if (key > -1 && (ArrayConverter.convertToInt(Byte.valueOf(entry[0]), 6) & 2) == 0)
   {
    // Store line
    if (!this.getPrimaryCache().containsKey(key))
    {
     // The first record seen for a key, in offset order, wins; later records with the same key are
     // ignored.
     this.getPrimaryCache().add(key, dataBlock);
     this.getSecondaryCache().add(key, entry);
     // offsetMap keeps the line's position in the original index order, not its sorted position.
     int entryIndex = indexByKey.get(offset);
     this.getOffsetMap().add(key, entryIndex);

     // Check secondary index link
     if (KeyByIndex.containsKey(entryIndex))
     {
      int blockKey = KeyByIndex.get(entryIndex);
      byte[] blockEntry = indexEntryMap.get(blockKey);
      int position = indexEntryMap.indexOfKey(blockKey);

      // Size of the buffer which contains whole entry
      int blockLength;
      // Same gap rule as for main records: up to the next secondary offset, or to the end of the
      // block stream for the last one.
      if (position + 1 < entryCount2)
       blockLength = ((Integer)indexEntryMap.getKeyCollection().getAt(position + 1)) - blockKey;
      else
       blockLength = ArrayConverter.convertToInt(Long.valueOf(blockStream.getLength()), 11) - blockKey;

      // Read entry from the secondary data stream
      if (isWithin(blockStream, blockKey, blockLength))
      {
       // A block out of range is skipped, leaving the object with primary data but no block
       // entries.
       blockStream.seek(blockKey, 0);
       byte[] blockData = ByteReader.readBytes(blockStream, blockLength);
       primaryCache2.add(key, blockData);
       secondaryCache2.add(key, blockEntry);
      }
     }
    }
   }
  }
 }

 /**
  * The int arguments widen to long, so offset plus length cannot overflow; offset 120 with length
  * 20 in a 130-byte stream returns false.
  */
 private static boolean isWithin(Stream stream, long offset, long length)
 {
  return offset >= 0 && length >= 0 && offset + length <= stream.getLength();
 }
}
