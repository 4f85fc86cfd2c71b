package com.belvovio.signature.internal.fields;

/// <summary>
/// Record header that carries a format version.
/// </summary>
final class RecordHeader implements NodeVisitor2
{
    private int formatVersion;

    RecordHeader()
    {
        this(0);
    }

    private RecordHeader(int value)
    {
        formatVersion = 0;
    }

    /// <summary>
    /// Reads a record header.
    /// </summary>
    RecordHeader(com.belvovio.signature.internal.pdf.BinaryReader r) throws Exception
    {
        // Three shorts are read and discarded; visit always writes 0, 36 and 2 in their place.
        r.readShort();
        r.readShort();
        r.readShort();
        // Read unsigned, so values above 32767 survive the short cast in visit: 40000 is written
        // as -25536 and read back as 40000.
        formatVersion = r.readUnsignedShort();
        // Reader and writer both cover 12 bytes: four shorts and one int.
        r.readInt();    // Not used.
    }

    @Override
    public final void visit(com.belvovio.signature.internal.pdf.BinaryWriter w) throws Exception
    {
        // The fixed fields are written as constants whatever was read; only the format version
        // round-trips.
        w.writeShort((short)0);
        w.writeShort((short)36);
        w.writeShort((short)2);
        w.writeShort((short)formatVersion);
        w.writeInt(0); // Not used.
    }

    final int getFormatVersion()
    {
        return formatVersion;
    }

    final void setFormatVersion(int value)
    {
        formatVersion = value;
    }
}
