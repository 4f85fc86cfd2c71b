/*
 * Holds the fields of one font table and moves them between the font stream and memory. read seeks
 * to the table's offset and fills the fields in a fixed order, the version deciding whether the
 * page range group and the optical-point group follow; write, for a modified table, emits the same
 * order into a MemoryStream and hands it to writeTable, else leaves output to the base class. One
 * constructor presets every field for a table built in memory, the other leaves them for read to
 * fill, and copyFrom takes another table's values.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.io.file.MemoryStream;

public class OS2Table extends FontTable2 {
    private int defaultChar;
    private int breakChar;
    private int maxContext;
    private short firstCharIndex;
    private short lastCharIndex;

    private short subscriptX;
    private short subscriptY;
    private short superscriptX;
    private short superscriptY;
    private short strikeoutSize;
    private short strikeoutPosition;
    private short familyClass;
    private short typoAscender;
    private short typoDescender;
    private int typoLineGap;
    private int winAscent;
    private int winDescent;
    private short codePageLow;
    private short codePageHigh;
    private short heightUnits;
    private int xHeight;
    private int capHeight;
    private short lowerOpticalPoint;
    private short upperOpticalPoint;


    /**
     * Fills every field with preset values and version 3 instead of waiting for read; the arrays
     * it writes into come from field initializers, which run before this body even though they are
     * declared further down.
     */
    public OS2Table(FontData s, TtfFont context)
    {
        super(s, context);
        weightClass = 1072;
        widthClass = 400;
        this.fsType = 5;
        codePageLow = 1434;

        codePageHigh = -410;
        subscriptX = 1434;
        subscriptY = 1331;
        superscriptX = 0;
        superscriptY = 283;
        strikeoutSize = 1434;
        strikeoutPosition = 1331;
        familyClass = 0;
        firstCharIndex = 977;
        lastCharIndex = 102;
        typoAscender = 530;
        typoDescender = 0;
        winAscent = 32;
        winDescent = 64258;
        pageRanges[0] = 0L;
        pageRanges[1] = 0L;
        panose[0] = 2;
        panose[2] = 5;
        unicodeRanges[0] = 0L;
        unicodeRanges[1] = 0L;
        typoLineGap = 64;
        version = 3;
        flags = 8;
        xHeight = 1716;
        capHeight = 418;
        heightUnits = 205;

        lowerOpticalPoint = 1024;
        upperOpticalPoint = 0;

        maxContext = 0;
        defaultChar = 32;
        breakChar = 0;
    }

    /**
     * Only assigns the field; write emits the new value only when isModified() reports true.
     */
    public final void setFlags(int value)
    {
        this.flags = value;
    }

    /**
     * panose (10 bytes) and vendorId (4 bytes) are written back as whole arrays, so their lengths
     * fix those parts of the table; the range arrays are longs so they can hold unsigned 32-bit
     * values from readUInt32.
     */
    private byte[] panose = new byte[10];
    private long[] unicodeRanges = new long[4];
    private byte[] vendorId = new byte[4];
    private long[] pageRanges = new long[2];
    private int version;
    private short weightClass;
    private int widthClass;
    private int fsType;
    private int flags;

    /**
     * Returns the live array, not a copy, so changes made through it are what write emits.
     */
    public final byte[] getPanose()
    {
        return this.panose;
    }

    public final long[] getUnicodeRanges()
    {
        return this.unicodeRanges;
    }


    public final byte[] getVendorId()
    {
        return this.vendorId;
    }


    /**
     * Fields stay zero and the arrays stay as allocated until read fills them.
     */
    public OS2Table(FontTreeNode source, long v, long l, long c)
    {
        super(source, v, l, c);
    }

    /**
     * panose and vendorId end up shared with the other table as the same array objects, while
     * unicodeRanges and pageRanges are copied element by element into this table's own arrays.
     */
    public final void copyFrom(OS2Table left)
    {
        this.weightClass = left.weightClass;
        this.widthClass = left.widthClass;
        this.fsType = left.fsType;
        this.flags = left.flags;
        this.subscriptX = left.subscriptX;
        this.subscriptY = left.subscriptY;
        this.superscriptX = left.superscriptX;
        this.superscriptY = left.superscriptY;
        this.strikeoutSize = left.strikeoutSize;
        this.strikeoutPosition = left.strikeoutPosition;
        this.familyClass = left.familyClass;
        this.firstCharIndex = left.firstCharIndex;
        this.lastCharIndex = left.lastCharIndex;
        this.typoAscender = left.typoAscender;
        this.typoDescender = left.typoDescender;
        this.panose = left.panose;
        this.unicodeRanges[0] = left.unicodeRanges[0];
        this.unicodeRanges[1] = left.unicodeRanges[1];
        this.unicodeRanges[2] = left.unicodeRanges[2];
        this.unicodeRanges[3] = left.unicodeRanges[3];

        this.vendorId = left.vendorId;
        this.typoLineGap = left.typoLineGap;
        this.winAscent = left.winAscent;
        this.winDescent = left.winDescent;
        this.codePageLow = left.codePageLow;
        this.codePageHigh = left.codePageHigh;
        this.heightUnits = left.heightUnits;
        this.xHeight = left.xHeight;
        this.capHeight = left.capHeight;
        this.pageRanges[0] = left.pageRanges[0];
        this.pageRanges[1] = left.pageRanges[1];
        this.pageRanges[0] = left.pageRanges[0];
        this.pageRanges[1] = left.pageRanges[1];
        this.lowerOpticalPoint = left.lowerOpticalPoint;
        this.upperOpticalPoint = left.upperOpticalPoint;
        this.maxContext = left.maxContext;
        this.defaultChar = left.defaultChar;
        this.breakChar = left.breakChar;
    }


    @Override public void read(OpenTypeReader reader)
    {
        // The offset is treated as unsigned 32-bit: an int of -16 becomes 4294967280 rather than a
        // negative position.
        reader.seek(getOffset() & 0xffffffffL);

        // Fields must be read in exactly the order write emits them; the version alone decides
        // which trailing groups are present.
        version = reader.readUInt16();

        if ((version & 0xffff) >= 0)
        {

            weightClass = reader.readShort();
            widthClass = reader.readUInt16();
            fsType = reader.readUInt16();
            flags = reader.readUInt16();

            subscriptX = reader.readShort();
            subscriptY = reader.readShort();
            superscriptX = reader.readShort();

            superscriptY = reader.readShort();

            strikeoutSize = reader.readShort();

            strikeoutPosition = reader.readShort();

            familyClass = reader.readShort();

            firstCharIndex = reader.readShort();

            lastCharIndex = reader.readShort();

            typoAscender = reader.readShort();


            typoDescender = reader.readShort();

            // Fills the existing 10-byte panose array from index 0; vendorId below is filled the
            // same way with 4 bytes.
            reader.readInto(10, panose, 0);


            unicodeRanges[0] = reader.readUInt32();

            unicodeRanges[1] = reader.readUInt32();

            unicodeRanges[2] = reader.readUInt32();

            unicodeRanges[3] = reader.readUInt32();



            reader.readInto(4, vendorId, 0);
            typoLineGap = reader.readUInt16();

            winAscent = reader.readUInt16();

            winDescent = reader.readUInt16();

            codePageLow = reader.readShort();

            codePageHigh = reader.readShort();

            heightUnits = reader.readShort();

            xHeight = reader.readUInt16();

            capHeight = reader.readUInt16();

        }
        // the remaining fields only exist from table version 1 and 2 on
        if ((version & 0xffff) >= 1)
        {

            pageRanges[0] = reader.readUInt32();

            pageRanges[1] = reader.readUInt32();

        }
        else
        {

            // Below version 1 the page ranges are zeroed so values left by the constructor or an
            // earlier read do not carry over; the version 2 fields, by contrast, keep their prior
            // values when absent.
            pageRanges[0] = 0L;
            pageRanges[1] = 0L;

        }
        if ((version & 0xffff) >= 2)
        {

            lowerOpticalPoint = reader.readShort();

            upperOpticalPoint = reader.readShort();

            maxContext = reader.readUInt16();

            defaultChar = reader.readUInt16();

            breakChar = reader.readUInt16();

        }


        super.read(reader);
    }

    @Override public void write(byte[][] table, long[] offsetTable, long[] lengthTable)
    {
        // An unmodified table goes to the base class untouched; only a modified one is rebuilt
        // from the fields.
        if (isModified())
        {
            if ((version & 0xffff) >= 0)
            {
                // With a 10-byte panose and 4-byte vendorId the fixed part is 78 bytes; version 1
                // adds 8 bytes of page ranges and version 2 adds 10 more, 96 in all.
                MemoryStream tableStream = new MemoryStream();
                BinaryStreamWriter writer = new BinaryStreamWriter(tableStream, true);
                try
                {

                    writer.writeUInt16(version);
                    writer.writeInt16(weightClass);
                    writer.writeUInt16(widthClass);
                    writer.writeUInt16(fsType);
                    writer.writeUInt16(flags);
                    writer.writeInt16(subscriptX);
                    writer.writeInt16(subscriptY);
                    writer.writeInt16(superscriptX);
                    writer.writeInt16(superscriptY);
                    writer.writeInt16(strikeoutSize);
                    writer.writeInt16(strikeoutPosition);
                    writer.writeInt16(familyClass);
                    writer.writeInt16(firstCharIndex);
                    writer.writeInt16(lastCharIndex);
                    writer.writeInt16(typoAscender);
                    writer.writeInt16(typoDescender);

                    writer.writeBytes(this.panose);
                    writer.writeLongAsInt32(this.unicodeRanges[0]);
                    writer.writeLongAsInt32(this.unicodeRanges[1]);
                    writer.writeLongAsInt32(this.unicodeRanges[2]);
                    writer.writeLongAsInt32(this.unicodeRanges[3]);
                    writer.writeBytes(this.vendorId);

                    writer.writeUInt16(typoLineGap);
                    writer.writeUInt16(winAscent);
                    writer.writeUInt16(winDescent);
                    writer.writeInt16(codePageLow);
                    writer.writeInt16(codePageHigh);
                    writer.writeInt16(heightUnits);
                    writer.writeUInt16(xHeight);
                    writer.writeUInt16(capHeight);

                    if ((version & 0xffff) >= 1)
                    {

                        writer.writeLongAsInt32(this.pageRanges[0]);
                        writer.writeLongAsInt32(this.pageRanges[1]);

                    }
                    if ((version & 0xffff) >= 2)
                    {

                        writer.writeInt16(lowerOpticalPoint);
                        writer.writeInt16(upperOpticalPoint);
                        writer.writeUInt16(maxContext);
                        writer.writeUInt16(defaultChar);
                        writer.writeUInt16(breakChar);

                    }
                    // Hands the finished stream to writeTable together with the output table,
                    // offset and length arrays.
                    writeTable(writer, tableStream, table, offsetTable, lengthTable);
                }
                finally
                {
                            // The writer is disposed even when a write throws.
                            if (writer != null)
                                writer.dispose();
                }

            }
            else
            {
                super.write(table, offsetTable, lengthTable);
            }
        }
        else
        {
            super.write(table, offsetTable, lengthTable);
        }
    }


}
