/*
 * Parses a binary list of entries, each read by its own PropertyReader, and keeps the readers in
 * parse order. The header is skipped apart from the entry count. Each entry holds the offset of
 * its property block.
 */
package com.belvovio.signature.internal.visio.model;

import java.util.ArrayList;

class ItemListReader 
{
  private ArrayList items = new ArrayList();

  public void parse(byte[] data) throws Exception
  {
    // Clearing first means a second parse replaces earlier items instead of adding to them.
    this.items.clear();
    int offs = 0;
    int firstWord = BinaryReader.readUInt16(data, offs) & 0xFFFF;
    offs += 2;
    int secondWord = BinaryReader.readUInt16(data, offs) & 0xFFFF;
    offs += 2;
    BinaryReader.readInt32(data, offs);
    offs += 4;
    BinaryReader.readGuid(data, offs);
    offs += 16;
    // The count sits at byte 24, after two 16-bit words, an int32 and a 16-byte GUID. Entry k then
    // starts at 28 + 20k: a 16-byte GUID followed by an int32 offset.
    int entriesCount = BinaryReader.readInt32(data, offs);
    offs += 4;
    for (int index = 0; index < entriesCount; index++)
    {
      BinaryReader.readGuid(data, offs);
      offs += 16;
      int entryOffs = BinaryReader.readInt32(data, offs);
      offs += 4;
      PropertyReader reader = new PropertyReader();
      // The offset is absolute within data, so property blocks can lie anywhere in the array.
      reader.parse(data, entryOffs);
      com.belvovio.signature.internal.visio.model.runtime.system.collections.CollectionUtils.add(this.items, reader);
    }
  }

  public ArrayList getItems()
  {
    return this.items;
  }
}
