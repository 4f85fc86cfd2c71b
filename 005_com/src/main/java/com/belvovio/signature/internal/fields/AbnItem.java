/*
 * Holds three 16-bit values that the reader constructor fills in a fixed order, and visit writes
 * them back in that same order, casting each stored int to a short.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

final class AbnItem implements NodeVisitor2
{
    private static boolean initialized = false;

    int first;
    private int second;
    private int flags;

    AbnItem()
    {
    }

    AbnItem(BinaryReader reader) throws Exception
    {
        first = reader.readInt16();
        second = reader.readInt16();
        flags = reader.readInt16();
    }

    @Override
    public final void visit(BinaryWriter visitor) throws Exception
    {
        // The write order must match the read order in the reader constructor, or a round trip
        // would swap values.
        visitor.writeInt16((short) first);
        visitor.writeInt16((short) second);
        visitor.writeInt16((short) flags);
    }
}
