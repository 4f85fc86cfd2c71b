/*
 * Stores a float as a payload with type tag 2, converting it through BitConverter on construction
 * and decoding it into a cached value on the first getFloat call.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.c.a.s.ms.System.BitConverter;
import com.belvovio.signature.internal.c.a.s.ms.System.Nullable;

public class FloatRecord extends ByteRecord2
{
    private Nullable<Float> cachedValue = new Nullable<>();

    public FloatRecord()
    {
        setType(2);
    }

    public FloatRecord(float val)
    {
        setType(2);
        // Round-trips the float's bytes through an unsigned 32-bit value before storing them as
        // the payload.
        setData(BitConverter.getBytesUInt32(BitConverter.toUInt32(BitConverter.getBytesSingle(val), 0)));
    }

    public final float getFloat()
    {
        if (!cachedValue.hasValue())
        {
            readPayload();
        }
        return cachedValue.getValue();
    }

    @Override
    protected void readPayload()
    {
        cachedValue = new Nullable<>(BitConverter.toSingle(getData(), 0));
    }
}
