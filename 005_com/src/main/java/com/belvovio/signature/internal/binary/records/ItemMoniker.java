/*
 * Models an item moniker made of two items, each a 32-bit size, a null-terminated ANSI string and
 * an optional UTF-16LE display string. readFields reads the first item and then the second, write
 * emits them in the same order, and getDisplayName joins the two strings. firstPart and secondPart
 * are set only by readFields, so the length, size and write methods need a read first.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.binary.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.binary.ms.System.StringUtils;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.binary.util.BinaryHelper;

public final class ItemMoniker extends OleRecordBase
{

    @Override
    public ClassIdentifier getClassId()
    {
        return OleStreamUtils.itemClassId;
    }

    public final long getFirstLength()
    {
        // Length written for an item is the string length plus one for the terminator, so "ab"
        // gives 3.
        return (getFirstPart().length() & 0xFFFFffffL) + 1 & 0xFFFFffffL;
    }

    private long firstSize;
    private String firstDisplay;

    public final String getFirstDisplay()
    {
        return firstDisplay;
    }

    private String firstPart;

    public final String getFirstPart()
    {
        return firstPart;
    }

    private String secondPart;

    public final String getSecondPart()
    {
        return secondPart;
    }

    public final String getSecondDisplay()
    {
        return secondDisplay;
    }

    public final long getSecondLength()
    {
        return (getSecondPart().length() & 0xFFFFffffL) + 1 & 0xFFFFffffL;
    }

    private long secondSize;
    private String secondDisplay;

    @Override
    public long getSize()
    {
        // Each item adds 4 for its size field, its characters plus a terminator, and two bytes per
        // display character; items "ab" and "c" with no display text give 7 + 6 = 13.
        return 4 + firstPart.length() + 1 + (firstDisplay == null ? 0 : (firstDisplay.length() * 2)) + 4 + secondPart.length() + 1 + (secondDisplay == null ? 0 : (secondDisplay.length() * 2)) & 0xFFFFffffL;
    }

    @Override
    public void readFields( BinaryReader reader)
    {
        firstSize = reader.readUInt32();
        firstPart = BinaryHelper.readNullTerminatedString(reader);
        // When the size is larger than the string plus its terminator, the rest is display text;
        // (size - length) / 2 bytes are read, so size 13 with "ab" reads 5 bytes.
        if ((firstSize & 0xFFFFffffL) > firstPart.length() + 1)
        {
            byte[] data = reader.readBytes((int) (((firstSize & 0xFFFFffffL) - firstPart.length()) / 2 & 0xFFFFffffL));
            firstDisplay = Encoding.getLittleEndianUnicode().getString(data);
        }

        secondSize = reader.readUInt32();
        secondPart = BinaryHelper.readNullTerminatedString(reader);
        if ((secondSize & 0xFFFFffffL) > secondPart.length() + 1)
        {
            byte[] data = reader.readBytes((int) (((secondSize & 0xFFFFffffL) - secondPart.length()) / 2 & 0xFFFFffffL));
            secondDisplay = Encoding.getLittleEndianUnicode().getString(data);
        }
    }

    @Override
    public void write( BinaryWriter writer)
    {
        writer.writeUInt32(getFirstLength());
        // A length of 1 means an empty string, so only the terminator byte follows.
        if ((getFirstLength() & 0xFFFFffffL) > 1)
        {
            writer.write(Encoding.getDefault().getBytes(getFirstPart()));
        }

        writer.writeByte((byte) 0);
        // Display text is written only when it is non-empty, directly after the terminator.
        if (!StringUtils.isNullOrEmpty(getFirstDisplay()))
        {
            writer.write(Encoding.getLittleEndianUnicode().getBytes(getFirstDisplay()));
        }

        writer.writeUInt32(getSecondLength());
        if ((getSecondLength() & 0xFFFFffffL) > 1)
        {
            writer.write(Encoding.getDefault().getBytes(getSecondPart()));
        }

        writer.writeByte((byte) 0);
        if (!StringUtils.isNullOrEmpty(getSecondDisplay()))
        {
            writer.write(Encoding.getLittleEndianUnicode().getBytes(getSecondDisplay()));
        }
    }

    @Override
    public String getDisplayName()
    {
        return StringUtils.format("{0}{1}", getFirstPart(), getSecondPart());
    }
}
