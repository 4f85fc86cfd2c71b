/*
 * Holds one directory entry, either with default values or read from a fixed-size record through
 * an EntryReader. The reading constructor decodes a 64-byte UTF-16 name, then the type byte, and
 * for a used entry reads the remaining fields before moving the reader to the end of the record.
 */
package com.aspose.email;

import com.aspose.email.internal.system.Guid;
import com.aspose.email.internal.text.BorderSource2;
import com.aspose.email.internal.textio.EntryReader;

class EntryHeader
{
  String name;
  int type;
  int subtype;
  long lengthA;
  long lengthB;
  long lengthC;
  Guid attributes = new Guid ();
  long accessTime;
  long modifyTime;
  long createTime;
  long position;
  long crc;
  boolean compressed;

  EntryHeader ()
  {
    this.type = 0;
    this.subtype = 1;
    // All three lengths start at the largest unsigned 32-bit value.
    this.lengthA = 4294967295L;
    this.lengthB = 4294967295L;
    this.lengthC = 4294967295L;
      Guid.EMPTY.copyTo (this.attributes);
  }

  EntryHeader ( EntryReader reader )
  {
    // The start offset is kept so an unused entry can jump 128 bytes past it.
    int position = (int) reader.getStream ().getPosition ();
    byte[] nameBytes = reader.readBytes ( 64 );
    int nameLength = reader.readUnsignedShort () & 0xffff;
    // The stored length counts the terminating character.
    if ( nameLength > 0 )
      this.name = nameLength > nameBytes.length ? (String) null : BorderSource2.getUnicode ().getString ( nameBytes , 0 , nameLength - 2 );
    else
      this.name = (String) null;
    this.type = reader.readUnsignedByte () & 0xff;
    if ( this.type == 0 )
    {
      // Unused entry: skip the rest of its fixed-size record.
      reader.getStream ().setPosition ( (long) ( position + 128 ) );
    }
    else
    {
      this.subtype = reader.readUnsignedByte () & 0xff;
      this.lengthA = (long) reader.readUInt32 ();
      this.lengthB = (long) reader.readUInt32 ();
      this.lengthC = (long) reader.readUInt32 ();
      this.attributes = new Guid ( reader.readBytes ( 16 ) );
      this.accessTime = (long) reader.readUInt32 ();
      this.modifyTime = reader.readInt64 ();
      this.createTime = reader.readInt64 ();
      this.position = (long) reader.readUInt32 ();
      // Masked to the unsigned 32-bit range, so the value is never negative.
      this.crc = (long) reader.readUInt32 () & 0xffffffffL;
      reader.skipToEnd ();
    }
  }
}
