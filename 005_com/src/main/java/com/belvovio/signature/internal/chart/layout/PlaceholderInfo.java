/*
 * Holds placeholder data read from one of three binary record kinds. Each public constructor sets
 * a key, a record type, flags, and a source code 0, 1 or 2 that matches the PlaceholderType
 * constants. The type can only be set during construction, while the other fields keep setters.
 * toString renders source and type through their enum classes.
 */
package com.belvovio.signature.internal.chart.layout;

final class PlaceholderInfo
{
    private int source;

    final int getSource()
    {
        return source;
    }

    final void setSource(int value)
    {
        source = value;
    }

    private long key;

    final long getKey()
    {
        return key;
    }

    final void setKey(long value)
    {
        key = value;
    }

    private int type;

    final int getType()
    {
        return type;
    }

    private void setType(int value)
    {
        type = value;
    }

    private byte flags;

    final byte getFlags()
    {
        return flags;
    }

    final void setFlags(byte value)
    {
        flags = value;
    }

    PlaceholderInfo(com.belvovio.signature.internal.binary.records.TripleValueRecord p)
    {
        // The mask reads the first value as unsigned 32-bit, so -1 becomes key 4294967295 rather
        // than a negative long.
        this(p.getFirstValue() & 0xffff_ffffL, p.getSecondValue());
        setFlags((byte) p.getThirdValue());

        // Placeholder
        setSource(0);
    }

    PlaceholderInfo(com.belvovio.signature.internal.binary.records.UnsignedByteValueRecord record)
    {
        // A single-byte record carries only a type, so the key and flags are both zero.
        this(0, record.getValue());
        setFlags((byte) 0);

        // HFPlaceholder
        setSource(1);
    }

    PlaceholderInfo(com.belvovio.signature.internal.binary.records.UnsignedByteRecord record)
    {
        this(0, record.getValue());
        setFlags((byte) 0);

        // NewPlaceholder
        setSource(2);
    }

    private PlaceholderInfo(long key, int type)
    {
        setKey(key);
        setType(type);
    }

    @Override
    public String toString()
    {
        // Source is formatted through PlaceholderType and type through PlaceholderRecordType,
        // giving text of the form "placeholder [Source: …|Type: …]".
        return com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils.concatAll("placeholder [Source: ",
                com.belvovio.signature.internal.core.office.slides.ms.System.EnumUtils.formatEnum
                        (PlaceholderType.class, getSource()
                        ), "|Type: ",
                com.belvovio.signature.internal.core.office.slides.ms.System.EnumUtils.formatEnum
                        (com.belvovio.signature.internal.core.office.slides.internal.records.PlaceholderRecordType.class, getType()
                        ),
                "]");
    }
}
