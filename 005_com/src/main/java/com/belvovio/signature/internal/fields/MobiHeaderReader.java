/*
 * Reads the start of a MOBI header from a DataReader. isMobiFormat consumes the fixed header
 * fields and stores the type string. readRecordOffsets then reads the record table, and it
 * requires that string to be "BOOKMOBI". The two calls must run in that order on one stream.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.DataReader;
import com.belvovio.signature.internal.pdf.DateTime;
import com.belvovio.signature.internal.pdf.StringHelper;

final class MobiHeaderReader
{
    // Fields
    int[] recordOffsets;
    private String fileType;
    private static DateTime epochDate = new DateTime(1970, 1, 1);

    final boolean isMobiFormat(DataReader reader) throws Exception
    {
        // At least 68 bytes must remain; that equals the reads below when each char takes one
        // byte: 32 + 2 + 2 + 12 + 12 + 8.
        if ((reader.getStream().getLength() - reader.getStream().getPosition()) < 0x44L)
        {
            return false;
        }

        char[] chars = reader.readChars(0x20);
        int index = chars.length - 1;
        while (index >= 0)
        {
            if (chars[index] != 0)
            {
                break;
            }
            index--;
        }

        new String(chars, 0, index + 1);

        // skip the fixed-size header fields before the type/creator pair
        reader.readUShort();
        reader.readUShort();

        readEpochDate(reader);
        readEpochDate(reader);
        readEpochDate(reader);

        reader.readUInt();
        reader.readUInt();
        reader.readUInt();

        this.fileType = new String(reader.readChars(8));
        return "BOOKMOBI".equals(this.fileType);
    }

    final void readRecordOffsets(DataReader reader) throws Exception
    {
        if (!"BOOKMOBI".equals(this.fileType))
        {
            // Throws when isMobiFormat has not run or found another type.
            throw new java.lang.IllegalStateException(StringHelper.format("Unknown MOBI file format \'{0}\'.", this.fileType));
        }
        reader.readUInt();
        reader.readUInt();

        // The count is an unsigned 16-bit value, so the mask gives 0..65535 rather than a negative
        // size.
        this.recordOffsets = new int[reader.readUShort() & 0xffff];
        for (int index = 0; index < this.recordOffsets.length; index++)
        {
            this.recordOffsets[index] = reader.readUInt();
            // Each entry is two 4-byte words; only the first is kept as the offset.
            reader.readUInt();
        }
        // skip two padding bytes
        reader.getStream().setPosition(reader.getStream().getPosition() + 2L);
    }

    private static DateTime readEpochDate(DataReader reader) throws Exception
    {
        // Each date is a 4-byte count of seconds added to 1970-01-01.
        return epochDate.addSeconds(reader.readUInt());
    }
}
