/*
 * Models a file moniker: an ANSI path whose leading "..\" or "../" groups are stored as a count, a
 * 16-bit index, and an optional UTF-16LE UNC path. setPath keeps upLevels and path in step, and
 * getLength and getUncPathLength derive the written length fields from them. write emits the
 * fields in the order readFields consumes them. readFields rebuilds the prefix from the stored
 * count and passes the text back through setPath, so the count is recomputed from the string.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.binary.exceptions.ArgumentException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.binary.io.Path;
import com.belvovio.signature.internal.binary.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.binary.ms.System.StringUtils;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.binary.util.BinaryHelper;

public final class FileMonikerData extends OleRecordBase
{

    private int upLevels;

    @Override
    public ClassIdentifier getClassId()
    {
        return OleStreamUtils.fileClassId;
    }

    public final int getUpLevels()
    {
        return BinaryHelper.intToUnsigned(upLevels);
    }

    public final long getLength()
    {
        // Length written for the ANSI path is the characters after the parent prefix plus one
        // terminator; for "..\..\a.txt" that is 11 - 2*3 + 1 = 6.
        return (path != null ? path.length() - (upLevels & 0xFFFF) * 3 : 0) + 1 & 0xFFFFffffL;
    }

    private String path;

    public final String getPath()
    {
        return path;
    }

    public final void setPath(String value)
    {
        if (value != null)
        {
            int parentRefs = countParentRefs(value);
            // Only the text after the prefix is written, so the 32767 limit applies to that
            // remainder and not to the full string.
            if ((value.length() - (parentRefs & 0xFFFF) * 3) > 0x7FFF)
            {
                throw new ArgumentException("AnsiPath length can't be more than 32767 (with null-terminator inclusive).");
            }

            upLevels = parentRefs;
            path = value;
        }
        else
        {
            upLevels = 0;
            path = null;
        }
    }

    private int index;

    public final int getIndex()
    {
        return BinaryHelper.intToUnsigned(index);
    }

    public final void setIndex(int value)
    {
        index = value;
    }

    public final long getUncPathLength()
    {
        // Byte count of the UNC section as write emits it: a 4-byte length, a 2-byte marker and
        // two bytes per UTF-16 character, so a 5-character path gives 5*2 + 6 = 16.
        return ((uncPath != null && uncPath.length() > 0) ? uncPath.length() * 2 + 6 : 0) & 0xFFFFffffL;
    }

    public final long getUncLength()
    {
        return ((uncPath != null && uncPath.length() > 0) ? uncPath.length() * 2 : 0) & 0xFFFFffffL;
    }

    private String uncPath;

    public final String getUncPath()
    {
        return uncPath;
    }

    public final void setUncPath(String value)
    {
        uncPath = value;
    }

    private byte[] extraData;

    public FileMonikerData()
    {
        // Defaults to index 0xFFFF and no paths, which makes getLength 1 and leaves the UNC
        // section empty.
        index = 0xFFFF;
        setPath(null);
        setUncPath(null);
    }

    @Override
    public long getSize()
    {
        // Sums the fields write emits: 2-byte count and 4-byte length (6), path bytes with
        // terminator (getLength), 2-byte index, 2-byte marker, 16 and 4 zero bytes, the 4-byte UNC
        // size, then the UNC section when present.
        return ((((((6L + (getLength() & 0xFFFFffffL) & 0xFFFFffffL) + 2L & 0xFFFFffffL) + 2L & 0xFFFFffffL) + 0x10 & 0xFFFFffffL) + 4L & 0xFFFFffffL) + 4L & 0xFFFFffffL)
                + (((getUncPathLength() & 0xFFFFffffL) > 0L ? getUncPathLength() : 0L) & 0xFFFFffffL) & 0xFFFFffffL;
    }

    @Override
    public void readFields(BinaryReader reader)
    {
        // The first uint16, held in classId, is used as the parent-reference count; blobSize
        // counts the path bytes including the terminator.
        int classId = reader.readUInt16();
        long blobSize = reader.readUInt32();
        ManagedStringBuilder sb = new ManagedStringBuilder();
        // A blobSize of 0 or 1 means there is no path text, so path keeps its earlier value.
        if ((blobSize & 0xFFFFffffL) > 1)
        {
            sb.appendString(Encoding.getDefault().getString(reader.readBytes((int) blobSize - 1)));
            // Restore the leading "..\" parts that were stored as a count
            for (int i = 0; i < (classId & 0xFFFF); i++)
            {
                // Each pass inserts the separator and then ".." at the front, giving one group per
                // count; a count of 2 and "a.txt" become "..\..\a.txt" where the separator is a
                // backslash.
                sb.insertChar(0, Path.DIRECTORY_SEPARATOR_CHAR);
                sb.insert(0, "..");
            }
            setPath(sb.toString());
        }
        // Consumes the path terminator, then the index, the marker word and the 16 and 4 padding
        // bytes that write produces.
        reader.readByte();
        setIndex(reader.readUInt16());
        reader.readUInt16();
        reader.readBytes(0x10);
        reader.readBytes(4);

        // done is the UNC section size; any bytes beyond its 4-byte length, 2-byte marker and
        // string are kept in extraData.
        long done = reader.readUInt32();
        if ((done & 0xFFFFffffL) > 0)
        {
            blobSize = reader.readUInt32();
            reader.readUInt16();

            setUncPath(Encoding.getLittleEndianUnicode().getString(reader.readBytes((int) blobSize)));
            if ((done & 0xFFFFffffL) > ((blobSize & 0xFFFFffffL) + 6 & 0xFFFFffffL))
            {
                extraData = reader.readBytes((int) done - 6 - (int) blobSize);
            }
        }
    }

    @Override
    public void write(BinaryWriter writer)
    {
        writer.writeUInt16(BinaryHelper.intToUnsigned(getUpLevels()));
        writer.writeUInt32(getLength());

        if ((getLength() & 0xFFFFffffL) > 1)
        {
            writer.write(Encoding.getDefault().getBytes(StringUtils.substringFrom(getPath(), (getUpLevels() & 0xFFFF) * 3)));
        }

        writer.writeByte((byte) 0);
        writer.writeUInt16(BinaryHelper.intToUnsigned(getIndex()));

        writer.writeUInt16(BinaryHelper.intToUnsigned(0xDEAD));
        writer.write(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0});
        writer.write(new byte[]{0, 0, 0, 0});

        writer.writeUInt32(getUncPathLength());

        if ((getUncPathLength() & 0xFFFFffffL) > 0)
        {
            writer.writeUInt32(getUncLength());

            writer.writeUInt16(3);
            writer.write(Encoding.getLittleEndianUnicode().getBytes(getUncPath()));
        }
    }

    @Override
    public String getDisplayName()
    {
        return getUncPath() != null ? getUncPath() : getPath();
    }

    private static int countParentRefs(String path)
    {
        if (path == null)
        {
            return 0;
        }

        int count = 0;
        // Counts leading three-character groups of two dots and a slash or backslash and stops at
        // the first other group. A group counts only when more text follows it, so "..\" alone
        // gives 0.
        while ((path.length() > (count & 0xFFFF) * 3 + 3) && (path.charAt((count & 0xFFFF) * 3) == '.') && (path.charAt((count & 0xFFFF) * 3 + 1) == '.') && ((path.charAt((count & 0xFFFF) * 3 + 2) == '\\') || (path.charAt((count & 0xFFFF) * 3 + 2) == '/')))
        {
            count++;
        }

        return count;
    }
}
