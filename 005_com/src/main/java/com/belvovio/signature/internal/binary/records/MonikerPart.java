/*
 * Pairs a moniker with its 16-byte class id as one entry of a composite moniker. Reading takes the
 * 16 id bytes and lets OleStreamUtils.readMoniker pick and fill the matching moniker type. Writing
 * emits the moniker's class id and then the moniker itself.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.binary.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.binary.ms.System.ClassIdentifier;

public final class MonikerPart
{
    private OleRecordBase moniker;

    public MonikerPart(OleRecordBase moniker)
    {
        // A null moniker is rejected because getClassId, getSize and write all call into it.
        if (moniker == null)
        {
            throw new ArgumentNullException("moniker");
        }

        this.moniker = moniker;
    }

    public MonikerPart(BinaryReader reader)
    {
        readFields(reader);
    }

    public final ClassIdentifier getClassId()
    {
        return moniker.getClassId();
    }

    public final OleRecordBase getMoniker()
    {
        return moniker;
    }

    public final long getSize()
    {
        // Adds 16 and 4 bytes to the moniker's own size, masked to 32 bits.
        return 16 + 4 + (moniker.getSize() & 0xFFFFffffL) & 0xFFFFffffL;
    }

    public final void readFields( BinaryReader reader)
    {
        final byte[] classId = reader.readBytes(0x10);
        this.moniker = OleStreamUtils.readMoniker(new ClassIdentifier(classId).copy(), reader);
    }

    public final void write( BinaryWriter writer)
    {
        writer.write(getClassId().toByteArray());
        moniker.write(writer);
    }
}
