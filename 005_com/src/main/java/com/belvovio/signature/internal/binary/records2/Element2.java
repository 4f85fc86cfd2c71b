package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public abstract class Element2
{
    abstract void read(BinaryReader binaryReader);

    abstract void write(BinaryWriter binaryWriter);
}
