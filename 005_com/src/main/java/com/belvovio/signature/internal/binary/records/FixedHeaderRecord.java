package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/// <summary>
/// Record with three unsigned 32-bit values followed by two 32-bit values.
/// </summary>
public class FixedHeaderRecord extends ShapeRecord3
{
    protected long firstValue;
    protected long secondValue;
    protected long thirdValue;
    protected int firstShort;
    protected int secondShort;

    /**
     * The type is fixed at 11003 here. Subclasses keep it unless they set another.
     */
    FixedHeaderRecord()
    {
        getHeader().setType(11003);
    }

    /// <summary>
    /// Reads a record data from the specified stream.
    /// </summary>
    /// <param name="r">The BinaryReader to read data.</param>
    @Override
	protected void readBody(BinaryReader r)
    {this.firstValue = r.readUInt32();
this.secondValue = r.readUInt32();
this.thirdValue = r.readUInt32();
this.firstShort = r.readInt32();
this.secondShort = r.readInt32();
    }

    @Override
    public void writeBody(BinaryWriter w)
    {
        // Each unsigned field keeps only its low 32 bits on write, so anything above 0xFFFFFFFF is
        // written modulo 2^32.
        w.writeUInt32((long)((long)0x0L | (long)(firstValue & (long)0xffffffffL)));
w.writeUInt32((long)((long)0x0L | (long)(secondValue & (long)0xffffffffL)));
w.writeUInt32((long)((long)0x0L | (long)(thirdValue & (long)0xffffffffL)));
// These two fields are read and written as full signed 32-bit values.
w.writeInt32(firstShort);
w.writeInt32(secondShort);
    }

    @Override
    public int getBodySize()
    {
        // The body is five 4-byte fields, 5 * 4 = 20 bytes. This must match readBody and
        // writeBody.
        return 5 * 4;
    }

    /// <summary>
    /// Gets the first value as a 32-bit integer.
    /// </summary>
    public final int getFirstValue()
    {
        // The cast keeps the low 32 bits, so stored values above Integer.MAX_VALUE come back
        // negative. For example, 0xFFFFFFFF gives -1.
        return (int)firstValue;
    }
    public final void setFirstValue(int value)
    {
            // The int is sign-extended to long, and the mask turns it back into its unsigned form.
            // For example, -1 is stored as 4294967295.
            firstValue = value & 0xffffffffL;
    }
    
	protected final void setSecondValue(int value)
    {
            secondValue = value & 0xffffffffL;
    }
}
