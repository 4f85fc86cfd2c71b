/*
 * Reads the fields of a head table in order from the reader's current position, so the reader must
 * be at the table start. Each read advances the stream, which means reordering the statements
 * shifts every later field. The low 32 bits of the first value must equal 65536; otherwise
 * NotSupportedException is thrown before any other field is read.
 */
package com.belvovio.signature.internal.font.cff;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.support.BinaryReader;

public class HeadTable extends FontTable {    
    public long version;
    public short fontRevisionMajor;
    public short fontRevisionMinor;
    public short checksumAdjustment;
    public int magicNumber;
    public short flags;
    public short unitsPerEm;
    public short created;
    public short modified;
    public short xMin;
    public short yMin;
    public short xMax;
    public short yMax;
    public short macStyle;
    public short lowestRecPpem;
    public short fontDirectionHint;
    public int indexToLocFormat;

    public HeadTable(BinaryReader reader){
      version = reader.readInt64();
      if ((version & 0xffffffffL) != 65536L) { throw new NotSupportedException("Unsupported font head version."); }
      fontRevisionMajor = reader.readInt16();
      fontRevisionMinor = reader.readInt16();
      checksumAdjustment = reader.readInt16();
      magicNumber = reader.readUInt32();
      flags = reader.readInt16();
      unitsPerEm = reader.readInt16();
      created = reader.readInt16();
      modified = reader.readInt16();
      xMin = reader.readInt16();
      yMin = reader.readInt16();
      xMax = reader.readInt16();
      yMax = reader.readInt16();
      macStyle = reader.readInt16();
      lowestRecPpem = reader.readInt16();
      fontDirectionHint = reader.readInt16();
      indexToLocFormat = reader.readUInt32();
    }
}
