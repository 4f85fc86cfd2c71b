package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.binary.helpers.TypeHelper;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Disposable;

import java.util.Iterator;

/**
 * Block payload of {@code length - 2} bytes, either:
 * <ul>
 *   <li>{@code parsed == true}: the payload bytes are parsed into
 *       a list of {@link Group} tokens (and serialised token by
 *       token on {@link #write}).</li>
 *   <li>{@code parsed == false}: the payload is kept as raw
 *       bytes.</li>
 * </ul>
 */
class Block extends Element2 {
  private GenericList<Group> items = new GenericList<Group>();
  private byte[] data;
  private final boolean parsed;
  private final long length;

  public Block(long length, boolean parse) {
    this.length = length;
    parsed = parse;
  }

  @Override
  void read(BinaryReader binaryReader) {
    data = binaryReader.readBytes((int) length - 2);
    if (parsed) {
      parseItems();
    }
  }

  @Override
  void write(BinaryWriter binaryWriter) {
    if (parsed) {
      Iterator<Group> enumerator = items.iterator();
      try {
        while (enumerator.hasNext()) {
          Group group = enumerator.next();
          group.write(binaryWriter);
        }
      }
      finally {
        if (TypeHelper.isInstance(enumerator, Disposable.class)) {
          ((Disposable) enumerator).dispose();
        }
      }
    } else {
      binaryWriter.writeBytes(data);
    }
  }

  public final byte[] getData() {
    return data;
  }

  public final GenericList<Group> getItems() {
    if (!parsed) {
      throw new InvalidOperationException2();
    }
    return items;
  }

  public final void setItems(GenericList<Group> value) {
    if (!parsed) {
      throw new InvalidOperationException2();
    }
    items = value;
  }

  private void parseItems() {
    MemoryStream memoryStream = new MemoryStream(data);
    try {
      BinaryReader binaryReader = new BinaryReader(memoryStream);
      try {
        while (binaryReader.getBaseStream().getPosition() != binaryReader.getBaseStream().getLength()) {
          Group group = new Group();
          group.read(binaryReader);
          items.addItem(group);
        }
      }
      finally {
        if (binaryReader != null) {
          binaryReader.dispose();
        }
      }
    }
    finally {
      if (memoryStream != null) {
        memoryStream.dispose();
      }
    }
  }
}
