/*
 * Parses a binary header held in a byte array and copies its fields onto an Attachment. read()
 * pulls a name, a category, a note and, outside mode 1, a payload from one shared reader, and
 * disposes that reader in its finally block. writeTo only carries over what read has filled in:
 * data becomes the content, name the extension, category the MIME type and note the source. Every
 * length taken from the input is capped at the input's total size.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.encoding.TextBuilder;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.NumericConverter;

class ArchiveHeader
{
    public ArchiveHeader(byte[] data)
    {
        this.reader = new BinaryReader(new MemoryStream(data));
        // Kept so boundedCount can cap stored lengths: a size of 1000 read from a 200-byte input
        // becomes 200.
        this.sourceLength = data.length;
    }


    public void writeTo(Attachment attachment)
    {
        attachment.setContent(data);
        attachment.setExtension(name);
        attachment.setMimeType(category);
        attachment.setSource(note);
    }

    public void read()
    {
        try
        {
            this.reader.readInt32();
            this.reader.readInt16();
            this.name = this.readString();
            this.category = this.readString();

            // Skip a value that is not used.
            this.reader.readInt16();
            int flag2 = this.reader.readInt16();
            // Mode 1 ends after the note; any other value also skips padding and reads a
            // length-prefixed payload.
            readTrailer(flag2);
        }
        finally
        {
            if (reader != null)
            {
            	reader.dispose();
            }
        }
    }

    public void readPayload()
    {
        int payloadSize = this.reader.readInt32();
        // The stored size is reduced by 4 before reading, so a size of 24 reads 20 bytes, and
        // never more than the input length.
        this.data = this.reader.readBytes(boundedCount(payloadSize - 4));
    }

    private void readTrailer(int mode)
    {
        if (mode == 1)
        {
            // Skip a value that is not used.
            this.reader.readInt16();
            this.note = this.readString();
        }
        else
        {
            this.reader.readInt16();
            this.skipPadding();
            this.note = this.readString();

            // Get the payload size.
            int payloadSize = this.reader.readInt32();
            data = this.reader.readBytes(boundedCount(payloadSize));
        }
    }

    private int boundedCount(int count)
    {
        return Math.min(count, sourceLength);
    }

    private String readString()
    {
        TextBuilder sb = new TextBuilder();

        // The loop stops on the first byte whose bits selected by getBits(ch, 6) are zero. That
        // terminator is consumed but not appended, and every other byte is appended after
        // clearBits(ch, 6).
        while (true)
        {
            byte ch = this.reader.readByte();
            if (NumericConverter.ArrayConverter.getBits(ch, 6) == 0)
            {
                break;
            }

            sb.appendChar(NumericConverter.ArrayConverter.clearBits(ch, 6));
        }

        return sb.toString();
    }

    private void skipPadding()
    {
        while (true)
        {
            if (this.reader.readChar() != 0)
            {
                break;
            }

            this.reader.readSingleChar();
        }
    }


    private final BinaryReader reader;

    private final int sourceLength;

    private String category;

    private byte[] data;

    private String name;

    private String note;

    public static final String fallbackText = StringHelper.concatStrings(new String[] { "", StringDecoder.decode(new byte[] {}) });
}
