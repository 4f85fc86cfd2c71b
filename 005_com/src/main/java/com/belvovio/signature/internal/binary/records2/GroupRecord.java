package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.binary.helpers.TypeHelper;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Disposable;

import java.util.Iterator;

/**
 * Record of type 0x000F: a uint32, a uint16 count, a
 * {@link ProjectCompatRecord} and the {@link VbaModule} records
 * that follow while the next uint16 is 0x0019.
 * <p>On write the uint32 is always {@code 2} and the count is the
 * number of entries.</p>
 */
public class GroupRecord extends TypedRecord {
  private final int level;
  private final GenericList<VbaModule> entries = new GenericList<VbaModule>();
  private long position;
  private int count;
  private ProjectCompatRecord header = new ProjectCompatRecord();

  GroupRecord(int level) {
    this.level = level;
  }

  /** Record type code. */
  @Override
  public int getTypeCode() {
    return 0x000F;
  }

  @Override
  protected void readBody(BinaryReader binaryReader) {
    position = binaryReader.readUInt32();
    count = binaryReader.readUInt16();
    header.read(binaryReader);
    while ((ReaderUtils.peekUInt16(binaryReader) & 0xFFFF) == 0x0019) {
      VbaModule vbaModule = new VbaModule(level);
      vbaModule.read(binaryReader);
      entries.addItem(vbaModule);
    }
  }

  @Override
  protected void writeBody(BinaryWriter binaryWriter) {
    binaryWriter.writeUInt32(2L);
    binaryWriter.writeUInt16(entries.size() & 0xFFFF);
    header.write(binaryWriter);
    Iterator<VbaModule> iterator = entries.iterator();
    try {
      while (iterator.hasNext()) {
        VbaModule vbaModule = iterator.next();
        vbaModule.write(binaryWriter);
      }
    }
    finally {
      if (TypeHelper.isInstance(iterator, Disposable.class)) {
        ((Disposable) iterator).dispose();
      }
    }
  }

  public final GenericList<VbaModule> getEntries() {
    return entries;
  }
}
