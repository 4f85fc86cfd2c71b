/*
 * Loads index-addressed data blocks of varying length into caches keyed by an id read from each
 * block. Depending on the constructor it hands the streams to DataBlockReader, detects the index
 * line size and reads the lines, or uses a given line size. Read lines are sorted by data offset
 * and each block runs up to the next offset, with separate sizing for the last one.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.SortedKeyValueMap;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.numeric.ArrayConverter;

/// <summary>
/// Stream reader for indexed data.
/// </summary>
class TableIndexLoader extends IndexedStreamBase
{
 private TableIndexLoader(Stream indexStream, Stream dataStream)
 {
  super(indexStream, dataStream);
 }

 /// <summary>
 /// Stream reader for indexed data.
 /// </summary>
 /// <param name="indexStream">Index stream.</param>
 /// <param name="dataStream">Data stream.</param>
 /// <param name="useIndex">Whether to read entries through the index stream.</param>
 public TableIndexLoader(Stream indexStream, Stream dataStream, boolean useIndex) {
  this(indexStream, dataStream);
  if (!useIndex)
  {
   // Only the primary cache is filled on this path; the line and position maps stay empty.
   this.setPrimaryCache(new DataBlockReader(indexStream, dataStream).getEntries());
  }
  else
  {
   this.loadIndex(indexStream, dataStream);
  }
 }

 /// <summary>
 /// Stream reader for indexed data.
 /// </summary>
 /// <param name="indexStream">Index stream.</param>
 /// <param name="dataStream">Data stream.</param>
 /// <param name="headerOffset">Size of entry line in index stream.</param>
 public TableIndexLoader(Stream indexStream, Stream dataStream, int headerOffset)
 {
  this(indexStream, dataStream);
  this.setHeaderOffset(headerOffset);
  this.buildEntryMaps();
 }

 /**
  * The line size starts at 0, so if neither size is detected loadIndex falls back to
  * DataBlockReader.
  */
 private void adjustHeaderEntries()
 {
  // Streams shorter than 26 bytes keep the size unset.
  if (this.getIndexStream().getLength() < 26)
   return;

  // Detect the size of the index entry line from the header layout
  this.getIndexStream().seek(16L, 0);
  int first = ByteReader.readUShort(this.getIndexStream());
  // Offsets 25 and 26 equal 16 plus the candidate sizes 9 and 10, so the two bytes at 16 are
  // compared with the two bytes that would open a second line of each size.
  this.getIndexStream().seek(25L, 0);
  int second = ByteReader.readUShort(this.getIndexStream());
  if (ArrayConverter.convertNumber(second, 8) != ArrayConverter.convertNumber(first, 8)
    && ArrayConverter.convertNumber(second, 8) != 2)
  {
   this.getIndexStream().seek(26L, 0);
   if (ArrayConverter.convertNumber(ByteReader.readUShort(this.getIndexStream()), 8) == ArrayConverter.convertNumber(first, 8))
    this.setHeaderOffset(10);
  }
  else
   this.setHeaderOffset(9);
 }

 /**
  * Rewinds to the start because adjustHeaderEntries may have moved the index stream.
  */
 private void buildEntryMaps()
 {
  // Read main entries
  this.getIndexStream().seek(0L, 0);

  // Index stream header
  ByteReader.readInt(this.getIndexStream());
  ByteReader.readInt(this.getIndexStream());
  final int entryCount = ByteReader.readInt(this.getIndexStream());
  if (entryCount < 1)
   return;

  // Shift base pointer
  ByteReader.readInt(this.getIndexStream());
  // Long multiplication avoids int overflow; lines that cannot fit leave the caches empty.
  if ((long) entryCount * this.getHeaderOffset() > this.getIndexStream().getLength())
   return;
  SortedKeyValueMap<Integer, byte[]> entryMap = new SortedKeyValueMap<>();
  for (int i = 0; i < entryCount; i++)
  {
   byte[] entry = ByteReader.readBytes(this.getIndexStream(), this.getHeaderOffset());
   entryMap.add(ByteReader.readInt32At(entry, 4), entry);
  }

  // Index entry of the first data block
  byte[] current = entryMap.getValueCollection().getAt(0);
  // The count check above guarantees at least one line here.
  int key = ByteReader.readInt32At(current, 4);
  int id = 0;
  for (int i = 1; i < entryCount; i++)
  {
   byte[] next = entryMap.getValueCollection().getAt(i);
   int nextKey = ByteReader.readInt32At(next, 4);

   // Read data block of the current entry, then store key-value pair in
   // cache
   int size = nextKey - key;
   // Each block spans from its offset to the next; out-of-range blocks are skipped but the cursor
   // still advances, so later blocks stay aligned.
   if (!isWithin(this.getDataStream(), key, size))
   {
    key = nextKey;
    current = next;
    continue;
   }

   // Move position to the current entry
   this.getDataStream().seek(key, 0);
   byte[] data = ByteReader.readBytes(this.getDataStream(), size);
   // The id is always read at offset 0 here; keyOffset is not used by this loader.
   id = ByteReader.readInt32At(data, 0);

   // Skip entry in case object with id equal this value does not associate
   // with data record
   if (id > -1 && ArrayConverter.convertToInt((byte) current[0], 6) != 2
     && ArrayConverter.convertToInt((byte) current[0], 6) != 6)
   {
    // Store line
    if (!this.getPrimaryCache().containsKey(id))
    {
     // The first block with a given id wins; later duplicates are ignored.
     this.getPrimaryCache().add(id, data);
     this.getSecondaryCache().add(id, current);
    }
   }

   // Shift position reference
   key = nextKey;
   current = next;
  }

  // Read data block of the last entry
  // Skip entry in case object with id equal this value does not associate
  // with data record
  if ((id > -1 && ArrayConverter.convertToInt((byte) current[0], 6) != 2
    && ArrayConverter.convertToInt((byte) current[0], 6) != 6)
   || (id == -65534 || id == -65533))
  {
   int size;
   // The last block has no following offset: for a line with value 4 it takes at most 16 bytes,
   // otherwise everything to the end. In a 1,000-byte stream, offset 990 gives 10 bytes and offset
   // 900 gives 16.
   if (ArrayConverter.convertToInt((byte) current[0], 6) == 4)
    size = ArrayConverter
      .convertToInt((getDataStream().getLength() - key) > 15 ? 16 : (getDataStream().getLength() - key),
        11);
   else
    size = ArrayConverter.convertToInt(getDataStream().getLength(), 11)
      - key;

   // An out-of-range last block is dropped by returning.
   if (!isWithin(this.getDataStream(), key, size))
    return;

   // Move position to the last entry
   this.getDataStream().seek(key, 0);
   byte[] dataBlock = ByteReader.readBytes(this.getDataStream(), size);

   // Put entry into the first level in case you did not load this content
   // before
   int blockId = ByteReader.readInt32At(dataBlock, 0);
   // The last block's id is read from its own data and also follows first-wins.
   if (!this.getPrimaryCache().containsKey(blockId))
   {
    this.getPrimaryCache().add(blockId, dataBlock);
    this.getSecondaryCache().add(blockId, current);
   }
  }
 }

 private void loadIndex(Stream indexStream, Stream dataStream)
 {
  // Check size of the index entry line
  this.adjustHeaderEntries();

  // Read entry lines of the first index level, then put data from
  // appropriate entries into hash-map
  if (getHeaderOffset() > 0)
   this.buildEntryMaps();
  else
  {
   // A line size of 0 after detection means lines are not read; DataBlockReader supplies the whole
   // cache instead.
   IDictionaryBase<Integer, byte[]> map = new DataBlockReader(indexStream, dataStream).getEntries();
   this.setPrimaryCache(map);
  }
 }

 /**
  * Same check as in IndexedBlockLoader; long arguments keep offset plus length from overflowing.
  */
 private static boolean isWithin(Stream stream, long offset, long length)
 {
  return offset >= 0 && length >= 0 && offset + length <= stream.getLength();
 }
}
