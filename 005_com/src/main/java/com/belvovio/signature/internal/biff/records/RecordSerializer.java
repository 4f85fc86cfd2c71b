/*
 * Turns one BiffRecord into a byte array: a 16-byte class identifier, then one or more
 * length-prefixed sub-records chosen by the record type, then any queued blobs and, for most
 * types, a font sub-record. Each sub-record starts with two version bytes and a 2-byte size slot
 * that is skipped at first and back-filled once the body length is known. Fixed-size values are
 * written inline at 2- or 4-byte alignment. Strings and sizes are queued in pendingChunks and
 * emitted after the fixed part. Byte-array values leave a -1 marker inline and their bytes are
 * appended as blobs after the sub-record. The offset field tracks the position within the current
 * sub-record, so alignment and back-filling agree.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.office.biff.records.runtime.system.ByteConverter;
import com.belvovio.signature.internal.office.biff.records.runtime.system.collections.ListHelper;
import com.belvovio.signature.internal.office.biff.records.runtime.system.io.BinaryWriter;

import java.util.ArrayList;

class RecordSerializer {
    /**
     * Record being serialized; its type picks the layout and its property mask decides which
     * fields appear.
     */
    private BiffRecord source;

    // Binary serialization
    private BinaryWriter writer;
    /**
     * Bytes written since the start of the current sub-record header, including the 4 header
     * bytes; writeHeader resets it to 4, every write and padding skip adds to it, and writeTrailer
     * uses it both to find the size slot and to compute the body size.
     */
    private int offset;
    /**
     * Variable-length parts (string bytes, their padding, width and height) queued by
     * write(String) and writeSize; flushPending emits them after the fixed part and empties the
     * list.
     */
    private ArrayList pendingChunks;
    /**
     * Byte arrays queued by write(byte[]); writeBlobs appends each one after the sub-record
     * trailer.
     */
    private ArrayList blobs;
    /**
     * Shared padding buffers indexed by gap size, so padding[2] is a 2-byte array; index 0 stays
     * null because a zero gap adds nothing.
     */
    private byte[][] padding;

    RecordSerializer(BiffRecord record) {
        this.source = record;
    }

    /**
     * Builds the bytes anew on each call by resetting the writer, queues and padding. Type 11
     * skips all of this and returns the raw record's own array rather than a copy. A type with no
     * case yields only the 16-byte class identifier.
     */
    byte[] serialize() throws Exception {
        // Raw records return their stored bytes unchanged
        if (this.source.getType() == 11)
            return ((RawRecord) this.source).bytes;

        // Initialize the serialization state
        this.writer = new BinaryWriter();
        this.pendingChunks = new ArrayList();
        this.blobs = new ArrayList();
        this.padding = new byte[4][];
        this.padding[1] = new byte[1];
        this.padding[2] = new byte[2];
        this.padding[3] = new byte[3];

        // Write the 16-byte class identifier
        writer.write(this.source.classId, 0, 16);

        // Write the record type-specific content
        switch (this.source.getType()) {
            // Types 0 and 7 share the text layout; writeTextRecord adds three border fields for
            // type 7 only.
            case 0:
            case 7:
                writeTextRecord();
                break;
            // Types 1, 2, 3, 4, 6 and 9 share the graphics layout, which also appends a font
            // sub-record and optional extended data.
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 9:
                writeGraphicsRecord();
                break;
            // Types 5 and 10 share the shape layout; several fields, and the position of
            // mousePointer, depend on which of the two it is.
            case 5:
            case 10:
                writeShapeRecord();
                break;
            // Type 8 is the only layout here that writes no font sub-record.
            case 8:
                writeBitmapRecord();
                break;
            default:
                break;
        }

        // Flush the writer and return the buffer
        this.writer.flush();
        return this.writer.toArray();
    }

    /**
     * Each field is written only when its property bit is set, and the order of these checks fixes
     * the byte layout; the blobs and then the font sub-record follow the trailer.
     */
    private void writeTextRecord() throws Exception {
        StyleData data = this.source.properties;
        writeHeader();

        // Property mask
        write(this.source.propertyMask);

        if (this.source.hasProperty(3))
            write(data.foreColor);

        if (this.source.hasProperty(4))
            write(data.backColor);

        if (this.source.hasProperty(14))
            write(data.propertyBits);

        if (this.source.hasProperty(16))
            write(data.caption);

        if (this.source.hasProperty(12))
            write(data.picturePosition);

        if (this.source.hasProperty(8))
            writeSize();

        if (this.source.hasProperty(5))
            write(data.mousePointer);

        // Border color, border style and special effect exist only for type 7; style and effect
        // keep just their low byte and go out as 2-byte values.
        if (this.source.getType() == 7) {
            if (this.source.hasProperty(2))
                write(data.borderColor);

            if (this.source.hasProperty(1))
                write((short) (data.borderStyle & 0xFF));

            if (this.source.hasProperty(7))
                write((short) (data.specialEffect & 0xFF));
        }

        if (this.source.hasProperty(9))
            write(data.picture);

        if (this.source.hasProperty(0))
            write((short) data.accelerator);

        if (this.source.hasProperty(15))
            write(data.mouseIcon);

        // Aligning before flushing puts the queued strings and size on a 4-byte boundary; the
        // trailer must come after the flush so that the size it back-fills counts those bytes.
        alignToWord();
        flushPending();
        writeTrailer();

        // Queued blobs follow the record
        writeBlobs();

        // Font record goes at the end
        writeFontRecord();
    }

    /**
     * The written mask omits property 41's bit, and a separate int of 1 or 0 records whether that
     * bit was set. groupName is still written when the record has property 41, because hasProperty
     * reads the record and not the local copy of the mask. Casting properties to FontTables throws
     * ClassCastException for any other properties class.
     */
    private void writeGraphicsRecord() throws Exception {
        FontTables data = (FontTables) this.source.properties;
        writeHeader();

        // Property 41 is cleared from the mask and written as a separate value
        int flags = this.source.propertyMask;
        int pipIndex = FontTables.propertyBit(41);
        boolean hasPIP = false;
        // For example, if the mask holds this bit and one other, only the other bit is written,
        // followed by the int 1.
        if ((flags & pipIndex) != 0) {
            flags &= ~pipIndex;
            hasPIP = true;
        }

        write(flags);

        write(hasPIP ? 1 : 0);

        // Write the fields
        if (this.source.hasProperty(14))
            write(data.propertyBits);
        if (this.source.hasProperty(4))
            write(data.backColor);
        if (this.source.hasProperty(3))
            write(data.foreColor);
        if (this.source.hasProperty(25))
            write(data.maxLength);
        if (this.source.hasProperty(1))
            write(data.borderStyle);
        if (this.source.hasProperty(26))
            write(data.scrollBars);
        if (this.source.hasProperty(27))
            write(data.displayStyle);
        if (this.source.hasProperty(5))
            write(data.mousePointer);
        if (this.source.hasProperty(8))
            writeSize();
        if (this.source.hasProperty(28))
            write((short) data.passwordChar);
        if (this.source.hasProperty(29))
            write(data.listWidth);
        if (this.source.hasProperty(30))
            write((short) data.boundColumn);
        if (this.source.hasProperty(31))
            write((short) data.textColumn);
        if (this.source.hasProperty(32))
            write((short) data.columnCount);
        if (this.source.hasProperty(33))
            write((short) data.listRows);
        if (this.source.hasProperty(34))
            write((short) data.columnInfoCount);
        if (this.source.hasProperty(35))
            write(data.matchEntry);
        if (this.source.hasProperty(36))
            write(data.listStyle);
        if (this.source.hasProperty(37))
            write(data.showDropButtonWhen);
        if (this.source.hasProperty(38))
            write(data.dropButtonStyle);
        if (this.source.hasProperty(39))
            write(data.multiSelect);
        if (this.source.hasProperty(40))
            write(data.value);
        if (this.source.hasProperty(16))
            write(data.caption);
        if (this.source.hasProperty(12))
            write(data.picturePosition);
        if (this.source.hasProperty(2))
            write(data.borderColor);
        // Only the low byte of specialEffect is kept; unlike the text layout, it goes out as a
        // 4-byte value.
        if (this.source.hasProperty(7))
            write(data.specialEffect & 0xFF);
        if (this.source.hasProperty(15))
            write(data.mouseIcon);
        if (this.source.hasProperty(9))
            write(data.picture);
        if (this.source.hasProperty(0))
            write((short) data.accelerator);
        if (this.source.hasProperty(41))
            write(data.groupName);

        alignToWord();
        flushPending();
        writeTrailer();

        // Queued blobs follow the record
        writeBlobs();

        // Font record goes at the end
        writeFontRecord();

        // Extended data goes last
        writeExtendedData();
    }

    /**
     * Emits a separate sub-record holding the column info mask and width. This happens only when a
     * column width was set (not -1) and the properties report property 42; otherwise nothing at
     * all is written.
     */
    private void writeExtendedData() throws Exception {
        FontTables data = (FontTables) this.source.properties;

        if ((data.columnWidth != -1) && data.hasProperty(42)) {
            writeHeader();

            write(data.columnInfoMask);
            write(data.columnWidth);

            writeTrailer();
        }
    }

    /**
     * Follows the same pattern as the text layout, but with its own field set and order, and no
     * font sub-record follows the blobs.
     */
    private void writeBitmapRecord() throws Exception {
        StyleData data = this.source.properties;
        writeHeader();

        // Property mask
        write(this.source.propertyMask);

        if (this.source.hasProperty(2))
            write(data.borderColor);

        if (this.source.hasProperty(4))
            write(data.backColor);

        if (this.source.hasProperty(1))
            write(data.borderStyle);

        if (this.source.hasProperty(5))
            write(data.mousePointer);

        if (this.source.hasProperty(6))
            write(data.pictureSizeMode);

        if (this.source.hasProperty(7))
            write(data.specialEffect);

        if (this.source.hasProperty(8))
            writeSize();

        if (this.source.hasProperty(9))
            write(data.picture);

        if (this.source.hasProperty(10))
            write(data.pictureAlignment);

        if (this.source.hasProperty(14))
            write(data.propertyBits);

        if (this.source.hasProperty(15))
            write(data.mouseIcon);

        alignToWord();
        flushPending();
        writeTrailer();

        // Queued blobs follow the record
        writeBlobs();
    }

    /**
     * The cast to ShapeData must hold for types 5 and 10; any other properties class throws
     * ClassCastException.
     */
    private void writeShapeRecord() throws Exception {
        ShapeData data = (ShapeData) this.source.properties;
        writeHeader();

        // Write the flags
        write(this.source.propertyMask);

        // Write the fields
        if (this.source.hasProperty(3))
            write(data.foreColor);
        if (this.source.hasProperty(4))
            write(data.backColor);
        if (this.source.hasProperty(14))
            write(data.propertyBits);
        if (this.source.hasProperty(8))
            writeSize();
        // Type 10 writes mousePointer here, right after the size, while type 5 writes it at the
        // very end, so this field moves depending on type.
        if ((this.source.getType() == 10) && (this.source.hasProperty(5)))
            write(data.mousePointer);
        if (this.source.hasProperty(43))
            write(data.min);
        if (this.source.hasProperty(44))
            write(data.max);
        if (this.source.hasProperty(45))
            write(data.position);
        if (this.source.hasProperty(46))
            write(data.prevEnabled);
        if (this.source.hasProperty(47))
            write(data.nextEnabled);
        if (this.source.hasProperty(48))
            write(data.smallChange);
        // largeChange here and proportionalThumb further down exist only in the type 10 layout.
        if ((this.source.getType() == 10) && (this.source.hasProperty(49)))
            write(data.largeChange);
        // Orientation 3 is stored as -1, and any other value keeps only its low byte, so -1 would
        // become 255.
        if (this.source.hasProperty(50))
            write((data.orientation == 3) ? -1 : data.orientation & 0xFF);
        if ((this.source.getType() == 10) && (this.source.hasProperty(51)))
            write((short) data.proportionalThumb);
        if (this.source.hasProperty(52))
            write(data.delay);
        if (this.source.hasProperty(15))
            write(data.mouseIcon);
        if ((this.source.getType() == 5) && (this.source.hasProperty(5)))
            write(data.mousePointer);

        alignToWord();
        flushPending();
        writeTrailer();

        // Queued blobs follow the record
        writeBlobs();

        // Font record goes at the end
        writeFontRecord();
    }

    /**
     * A 4-byte placeholder comes first, and each present attribute sets a bit in presenceFlags as
     * it is written. Once the length is known, the size slot and the placeholder are overwritten
     * together.
     */
    private void writeFontRecord() throws Exception {
        FontInfo fontInfo = this.source.getFont();

        writeHeader();
        int presenceFlags = 0;

        // Placeholder for the property mask, filled in at the end
        write(0);

        // Write the name if present
        if (fontInfo.isSet(13)) {
            write(fontInfo.getName());
            presenceFlags |= RecordUtil.propertyBit(17);
        }

        // Write the style data (bold, italic, underline, strikeout)
        int fontStyle = 0;
        // Bold, italic, underline and strikeout are packed into one int as 1, 2, 4 and 8; for
        // example, bold plus underline gives 5. The int is written only when at least one bit is
        // set.
        if (fontInfo.isBold())
            fontStyle |= 0x01;
        if (fontInfo.isItalic())
            fontStyle |= 0x02;
        if (fontInfo.getUnderline() != 0)
            fontStyle |= 0x04;
        if (fontInfo.isStrikeout())
            fontStyle |= 0x08;

        if (fontStyle != 0) {
            write(fontStyle);
            presenceFlags |= RecordUtil.propertyBit(18);
        }

        // Write the height
        if (fontInfo.isSet(12)) {
            write(fontInfo.getHeight());
            presenceFlags |= RecordUtil.propertyBit(19);
        }

        // Write the charset
        if (fontInfo.isSet(15)) {
            // The charset goes out as a single byte with no alignment, so later 2- and 4-byte
            // writes pad from the resulting offset.
            write((byte) fontInfo.getCharset());
            presenceFlags |= RecordUtil.propertyBit(20);
        }

        // Write the pitch and family
        if (fontInfo.isSet(14)) {
            write(fontInfo.pitchAndFamily);
            presenceFlags |= RecordUtil.propertyBit(21);
        }

        // Write the text alignment
        if (this.source.properties.textAlign != 0) {
            write(this.source.properties.textAlign);
            presenceFlags |= RecordUtil.propertyBit(22);
        }

        // Write the weight
        if (fontInfo.isSet(17)) {
            write((short) fontInfo.getWeight());
            presenceFlags |= RecordUtil.propertyBit(23);
        }

        // Align to four bytes
        alignToWord();
        flushPending();

        // Go back and write the size
        this.writer.seek(-(this.offset - 2), 1);
        this.writer.write(ByteConverter.getBytes((short) (this.offset - 4)), 0, 2);

        // Write the flags of written data
        this.writer.write(ByteConverter.getBytes(presenceFlags), 0, 4);

        // Return to the end of the record
        this.writer.seek(this.offset - 8, 1);
    }

    /**
     * Writes the version bytes 0 and 2 and skips the 2-byte size slot for writeTrailer to fill. It
     * resets offset to 4 so that alignment is measured from the start of the sub-record.
     */
    private void writeHeader() throws Exception {
        // Version bytes
        this.writer.writeByte((byte) 0);
        this.writer.writeByte((byte) 2);

        // Size is written at the end
        this.writer.seek(2L, 1);
        this.offset = 4;
    }

    /**
     * The writer is offset bytes past the header start, so seeking back offset minus 2 lands on
     * the size slot. The size excludes the 4 header bytes, and the final seek returns to the end.
     * For example, with offset 12 it seeks back 10, writes 8, then seeks forward 8.
     */
    private void writeTrailer() throws Exception {
        // Go back and write the size
        this.writer.seek(-(this.offset - 2), 1);
        this.writer.write(ByteConverter.getBytes((short) (this.offset - 4)), 0, 2);

        // Return to the end of the record
        this.writer.seek(this.offset - 4, 1);
    }

    /**
     * Width and height are queued rather than written inline, so they come out after the fixed
     * fields, in call order with any queued strings.
     */
    private void writeSize() {
        ListHelper.add(this.pendingChunks, ByteConverter.getBytes(this.source.properties.width));
        ListHelper.add(this.pendingChunks, ByteConverter.getBytes(this.source.properties.height));
    }

    /**
     * Byte-array values leave a 2-byte -1 marker inline; the bytes themselves go to blobs and
     * appear after the sub-record, in the order they were queued.
     */
    private void write(byte[] data) throws Exception {
        write((short) -1);
        ListHelper.add(this.blobs, data);
    }

    /**
     * Each blob gets a 16-byte class identifier, a fixed 4-byte marker and a 4-byte length before
     * its bytes. offset is not updated, because these bytes sit outside any sub-record.
     */
    private void writeBlobs() throws Exception {
        for (Object x : this.blobs) {
            byte[] data = (byte[]) x;

            // Write the header
            this.writer.write(RecordUtil.blobClassId, 0, 16);

            // Marker
            this.writer.write(ByteConverter.getBytes((int) 29804), 0, 4);

            // Length
            this.writer.write(ByteConverter.getBytes((int) data.length), 0, 4);

            // Write the data
            this.writer.write(data, 0, data.length);
        }
    }

    /**
     * Writes the queued chunks in order and counts each into offset, so the trailer's size
     * includes them. Null entries are skipped, and the queue is emptied for the next sub-record.
     */
    private void flushPending() throws Exception {
        for (Object o : this.pendingChunks) {
            byte[] chunk = (byte[]) o;

            if (chunk == null)
                continue;

            this.writer.write(chunk, 0, chunk.length);
            this.offset += chunk.length;
        }
        this.pendingChunks.clear();
    }

    /**
     * Writes a 4-byte int on a 4-byte boundary within the sub-record, skipping forward first when
     * offset is not aligned. For example, at offset 6 it skips 2 bytes, writes at 8, and leaves
     * offset at 12.
     */
    private void write(int n) throws Exception {
        int padding = RecordUtil.getPadding(this.offset, 4);
        if (padding != 0) {
            this.writer.seek(padding, 1);
            this.offset += padding;
        }

        this.writer.write(ByteConverter.getBytes(n), 0, 4);
        this.offset += 4;
    }

    /**
     * Skips forward to the next 4-byte boundary without writing; it runs before flushing queued
     * chunks so that they start aligned.
     */
    private void alignToWord() throws Exception {
        int padding = RecordUtil.getPadding(this.offset, 4);
        if (padding != 0) {
            this.writer.seek(padding, 1);
            this.offset += padding;
        }
    }

    /**
     * Works like the int case but with 2-byte alignment: at offset 7 it skips 1 byte, writes at 8,
     * and leaves offset at 10.
     */
    private void write(short n) throws Exception {
        int padding = RecordUtil.getPadding(this.offset, 2);
        if (padding != 0) {
            this.writer.seek(padding, 1);
            this.offset += padding;
        }

        this.writer.write(ByteConverter.getBytes(n), 0, 2);
        this.offset += 2;
    }

    /**
     * Writes one byte with no alignment, so the next int or short write may need padding.
     */
    private void write(byte data) throws Exception {
        this.writer.writeByte(data);
        this.offset += 1;
    }

    /**
     * Writes the byte length, with the high bit set when compressed, then queues the encoded
     * bytes padded to 4. For example, 5 encoded bytes queue 5 plus 3 padding bytes.
     */
    private void write(String text) throws Exception {
        // Encode the text
        byte[] encoded = StringCodec.encode(text);
        // True when the encoding used one byte per character, which selects the flagged length
        // form.
        boolean isChars = encoded.length == text.length();

        // Write the length prefix, with the compressed flag only when compressed
        write((int) (isChars ? (text.length() | 0x80000000) : encoded.length));

        // Queue the encoded text, padded to four bytes
        ListHelper.add(this.pendingChunks, encoded);

        // Padding depends on the encoded length alone, not on offset, so the string bytes plus
        // padding form a multiple of 4; for example, 6 bytes queue padding[2].
        int padding = RecordUtil.getPadding(encoded.length, 4);
        if (padding != 0)
            ListHelper.add(this.pendingChunks, this.padding[padding]);
    }
}
