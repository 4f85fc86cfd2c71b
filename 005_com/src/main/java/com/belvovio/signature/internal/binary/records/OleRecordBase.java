/*
 * Contract shared by the moniker types: each reports its class id, its byte size and a display
 * name, and reads and writes its own fields. CompositeMoniker and MonikerPart add up getSize
 * results.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.binary.ms.System.ClassIdentifier;

/**
 * <p>Base moniker</p>
 */
public abstract class OleRecordBase
{
    public abstract ClassIdentifier getClassId();

    public abstract long getSize();

    public abstract void readFields(BinaryReader reader);

    public abstract void write(BinaryWriter writer);

    public abstract String getDisplayName();
}
