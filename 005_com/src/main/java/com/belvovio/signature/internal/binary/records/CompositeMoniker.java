/*
 * Holds a composite moniker: a 32-bit count followed by that many MonikerPart entries, each with
 * its own class id and nested moniker. readFields fills the count and the array in stream order,
 * and write emits them in the same order. getSize adds up the parts so an enclosing record can
 * size this one. The display name is the parts' display names joined with no separator.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.binary.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

import java.util.ArrayList;
import java.util.List;

public final class CompositeMoniker extends OleRecordBase
{
    public final long getCount()
    {
        return count;
    }

    private long count;

    public final MonikerPart[] getMonikers()
    {
        return monikers;
    }

    private MonikerPart[] monikers;

    @Override
    public ClassIdentifier getClassId()
    {
        return OleStreamUtils.compositeClassId;
    }

    @Override
    public long getSize()
    {
        // A zero count returns just the 4-byte count field and never touches monikers, which may
        // still be null.
        if ((count & 0xFFFFffffL) == (long) 0)
        {
            return 4;
        }

        long res = 4;
        for (MonikerPart p : monikers)
        {
            // Each part's size is added under a 32-bit mask; for parts of 30 and 50 bytes the
            // result is 4 + 30 + 50 = 84.
            res = (res & 0xFFFFffffL) + (p.getSize() & 0xFFFFffffL) & 0xFFFFffffL;
        }

        return res;
    }

    @Override
    public void readFields(BinaryReader reader)
    {
        count = reader.readUInt32();
        List<MonikerPart> parts = new ArrayList<MonikerPart>();
        for (long i = 0; (i) < (count & 0xFFFFffffL); i++)
        {
            parts.add(new MonikerPart(reader));
        }
        monikers = parts.toArray(new MonikerPart[0]);
    }

    @Override
    public void write(BinaryWriter writer)
    {
        writer.writeUInt32(getCount());
        if (getMonikers() != null)
        {
            for (MonikerPart child : getMonikers())
            {
                child.write(writer);
            }
        }
    }

    @Override
    public String getDisplayName()
    {
        // With no parts the display name is the empty string rather than null.
        if (monikers == null || monikers.length == 0)
        {
            return "";
        }
        ManagedStringBuilder retval = new ManagedStringBuilder();
        for (MonikerPart item : monikers)
        {
            retval.appendString(item.getMoniker().getDisplayName());
        }
        return retval.toString();
    }
}
