package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryWriter;

abstract class Token extends Element2 {
  public abstract void writeTo(BinaryWriter binaryWriter);
}
