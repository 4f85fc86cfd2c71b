/*
 * Shared state for loaders that read fixed-layout index lines pointing into a data stream.
 * Subclasses set the line size, record size and key offset, then fill three maps keyed by object
 * id: raw record, raw index line, and the line's position in the index.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.io.Stream;

abstract class IndexedStreamBase
{
 private final Stream dataStream;
 private final Stream indexStream;
 private final IDictionaryBase<Integer, byte[]> secondaryCache;

 /**
  * Object id to the zero-based position of its line in the index stream.
  */
 private final IDictionaryBase<Integer, Integer> offsetMap;

 // Size of the data record in the main data stream
 private int entrySize;
 // Size of the index line in index stream
 private int headerOffset;

 // Offset of the key attribute in data block
 private int keyOffset;

 private IDictionaryBase<Integer, byte[]> primaryCache;

 protected IndexedStreamBase(Stream indexStream, Stream dataStream)
 {
  this.dataStream = dataStream;
  this.indexStream = indexStream;
  primaryCache = new HashIntMap<>();
  secondaryCache = new HashIntMap<>();
  offsetMap = new HashIntMap<>();
 }

 public IDictionaryBase<Integer, byte[]> getPrimaryCache() { return primaryCache; }
 /**
  * Replaces the map object, so a reference taken earlier from getPrimaryCache keeps pointing at
  * the old map.
  */
 protected void setPrimaryCache(IDictionaryBase<Integer, byte[]> value) { this.primaryCache = value; }

 public IDictionaryBase<Integer, byte[]> getSecondaryCache() { return secondaryCache; }
 public IDictionaryBase<Integer, Integer> getOffsetMap() { return offsetMap; }
 protected Stream getDataStream() { return dataStream; }

 protected int getEntrySize() { return entrySize; }
 protected void setEntrySize(int value) { this.entrySize = value; }

 protected Stream getIndexStream() { return indexStream; }

 protected int getHeaderOffset() { return headerOffset; }
 protected void setHeaderOffset(int headerOffset) { this.headerOffset = headerOffset; }

 protected int getKeyOffset() { return keyOffset; }

 protected void setKeyOffset(int value) { this.keyOffset = value; }
}
