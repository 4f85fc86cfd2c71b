package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.c.a.s.i.codec.PointInt;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/// <summary>
/// Record with a transform pair, an offset and two flags.
/// </summary>
public class TransformRecord2 extends RecordBase
{
    /**
     * This field is never null. readBody fills the existing pair in place.
     */
    private RecordPair transform = new RecordPair();
    private PointInt offset = new PointInt(0, 0);

    private boolean reversed;

    private boolean mirrored;

    /// <summary>
    /// Initializes a new instance of the <see cref="TransformRecord2"/> class.
    /// </summary>

    TransformRecord2()
    {
        // The type is fixed at 1021.
        getHeader().setType(1021);
    }

    /// <summary>
    /// Gets the transform pair.
    /// </summary>
    public final RecordPair getTransform()
    {
        return transform;
    }

    /// <summary>
    /// Gets or sets the reversed flag.
    /// </summary>
    public final boolean isReversed()
    {
        return reversed;
    }
    public final void setReversed(boolean value)
    {
        reversed = value;
    }

    /**
     * Preset 0 sets a 68/100 pair with an offset and reversed on. Preset 1 sets an identity
     * 100/100 pair with mirrored on. Any other value leaves every field unchanged.
     */
    final void applyPreset(int preset)
    {
        switch (preset)
        {
            case 0:
                transform.setPrimary(new IntPair(68, 100));
                transform.setSecondary(new IntPair(68, 100));
                offset = new PointInt(-102, -26);
                reversed = true;
                mirrored = false;
                break;
            case 1:
                transform.setPrimary(new IntPair(100, 100));
                transform.setSecondary(new IntPair(100, 100));
                offset = new PointInt(0, 0);
                reversed = false;
                mirrored = true;
                break;
        }
    }

    /// <summary>
    /// Reads a record data from the specified stream.
    /// </summary>
    /// <param name="r">The BinaryReader to read data.</param>
    @Override
	protected void readBody(BinaryReader r)
    {
        transform.readFields(r);
        // These 24 bytes are skipped on read. writeBody writes six zero UInt32s in their place, so
        // their content is not kept on a round trip.
        r.readBytes(24);
        offset = new PointInt(r.readInt32(), r.readInt32());
        // Any nonzero byte counts as true.
        reversed = r.readByte() != 0;
        mirrored = r.readByte() != 0;
        // The 2 trailing bytes are ignored on read and written as zero.
        r.readInt16();
    }

    /// <summary>
    /// Writes a record data from the specified stream.
    /// </summary>
    /// <param name="w">The BinaryWriter with the data.</param>
    @Override
    public void writeBody(BinaryWriter w)
    {
        transform.writeFields(w);
        // 6 * 4 = 24 zero bytes, matching the block that readBody skips.
        for (int i = 0; i < 6; i++)
            w.writeUInt32((long)0x0L);
        w.writeInt32(offset.getX());
        w.writeInt32(offset.getY());
        w.writeByte((byte)(reversed ? 0x01 : 0x00));
        w.writeByte((byte)(mirrored ? 0x01 : 0x00));
        w.writeUInt16(0);
    }

    /// <summary>
    /// Gets the size, in bytes, of the record body.
    /// </summary>
    @Override
    public int getBodySize()
    {
        // 52 = transform pair (16) + 24 reserved + 8 offset + 2 flag bytes + 2 padding. The pair
        // must therefore write exactly 16 bytes.
        return 52;
    }
}
