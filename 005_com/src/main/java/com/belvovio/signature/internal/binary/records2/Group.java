package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.binary.helpers.TypeHelper;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Disposable;

import java.util.Iterator;

/**
 * A flag byte followed by up to eight tokens. A clear bit selects a
 * literal {@link SingleByteRecord}, a set bit a {@link CompressedChunk}.
 */
class Group extends Element2 {
  private byte flags;
  private final GenericList<Token> children = new GenericList<Token>();

  @Override
  void read(BinaryReader binaryReader) {
    flags = binaryReader.readByte();
    readChildren(binaryReader);
  }

  @Override
  void write(BinaryWriter binaryWriter) {
    binaryWriter.writeByte(flags);
    writeChildren(binaryWriter);
  }

  public final byte getFlags() {
    return flags;
  }

  public final void setFlags(byte value) {
    flags = value;
  }

  public final GenericList<Token> getChildren() {
    return children;
  }

  private void readChildren(BinaryReader binaryReader) {
    for (int i = 0; i < 8 && binaryReader.getBaseStream().getPosition() != binaryReader.getBaseStream().getLength(); i++) {
      if (((flags & 0xFF) >> i & 1) == 0) {
        SingleByteRecord singleByteRecord = new SingleByteRecord();
        singleByteRecord.read(binaryReader);
        children.addItem(singleByteRecord);
      } else {
        CompressedChunk compressedChunk = new CompressedChunk();
        compressedChunk.read(binaryReader);
        children.addItem(compressedChunk);
      }
    }
  }

  private void writeChildren(BinaryWriter binaryWriter) {
    Iterator<Token> enumerator = children.iterator();
    try {
      while (enumerator.hasNext()) {
        enumerator.next().write(binaryWriter);
      }
    }
    finally {
      if (TypeHelper.isInstance(enumerator, Disposable.class)) {
        ((Disposable) enumerator).dispose();
      }
    }
  }
}
