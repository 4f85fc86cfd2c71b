/*
 * Writes a Windows metafile into an OffsetStream: little-endian primitive writers, the metafile
 * header, size-prefixed records, and whole images with an optional watermark added after their own
 * records. setHeader writes the header and resets the largest-record tracker. Each writeRecord
 * then writes a placeholder size and the record type, lets a WmfRecordHandler write the body, and
 * patches the size in words afterward. writeImage chooses a path by whether the image holds its
 * records in memory or reads them from its data source. It then writes the bounds and the records,
 * and calls writeFinalHeader to go back and patch the file size, the object count and the largest
 * record size.
 */
package com.belvovio.signature.internal.c.a.i.internal.readers;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.fileformats.emf.EmfRecordList;
import com.belvovio.signature.internal.fileformats.emf.objects.BrushObject;
import com.belvovio.signature.internal.fileformats.emf.objects.ExtPenObject;
import com.belvovio.signature.internal.fileformats.emf.objects.FontObject;
import com.belvovio.signature.internal.drawing.fileformats.wmf.WmfImage;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.fileformats.wmf.objects.CreateBrushRecord;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.fileformats.wmf.objects.CreateFontRecord;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.fileformats.wmf.objects.CreatePenRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.EmptyRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.ExtTextOutRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.IndexRecord;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.fileformats.wmf.objects.SelectObjectRecord;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.fileformats.wmf.objects.SetBkColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetBkModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetTextColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfClipRect;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.drawing.ColorInfo;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.drawing.FontInfo;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.geometry.PointValue;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.geometry.SizeValue;
import com.belvovio.signature.internal.c.a.i.internal.header.MetaHeader;
import com.belvovio.signature.internal.c.a.i.internal.metafile.WmfRecordRegistry;
import com.belvovio.signature.internal.c.a.i.internal.recordindex.RecordIndexer;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.text.TextEncoding;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.util.TypeHelper;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.watermark.WatermarkLayout;
import com.belvovio.signature.internal.c.a.i.internal.wmfhandlers.WmfRecordHandler;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.system.collections.Generic.ObjectList;

/**
 * Holds one output stream plus header state shared across calls, so one instance serves one
 * metafile: setHeader first, then records or an image, with writeFinalHeader patching the header
 * last.
 */
public class WmfWriter {
    /**
     * Besides appending, writeRecord and writeFinalHeader move back into bytes already written, so
     * this stream must support getPosition, setPosition and getLength.
     */
    private final OffsetStream stream;
    /**
     * Read by writeFinalHeader for isPlaceable and getNumberOfObjects, so setHeader must run
     * before any image is written or this is still null.
     */
    private MetaHeader header;
    /**
     * Largest record seen so far in 16-bit words, counting the size and type fields; reset by
     * setHeader, raised by writeRecord and written into the header by writeFinalHeader.
     */
    private long maxRecordSize;

    public WmfWriter(OffsetStream stream) {
        this.stream = stream;
    }

    public OffsetStream getStream() {
        return this.stream;
    }

    /**
     * Writes low byte first, so 0x1234 becomes the bytes 34 12.
     */
    public void writeInt16(short value) {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) value;
        bytes[1] = (byte) (value >> 8);
        this.stream.write(bytes, 0, 2);
    }

    /**
     * Takes an int so values up to 65535 fit; only the low 16 bits are written, e.g. 65535 gives
     * FF FF and 65536 gives 00 00.
     */
    public void writeUInt16(int value) {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) value;
        bytes[1] = (byte) (value >> 8);
        this.stream.write(bytes, 0, 2);
    }

    /**
     * Little-endian over four bytes: 0x11223344 is written as 44 33 22 11.
     */
    public void writeInt32(int value) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) value;
        bytes[1] = (byte) (value >> 8);
        bytes[2] = (byte) (value >> 16);
        bytes[3] = (byte) (value >> 24);
        this.stream.write(bytes, 0, 4);
    }

    /**
     * Writes each value with its own four-byte write; an empty array writes nothing.
     */
    public void writeInt32s(int[] values) {
        int[] items = values;
        int count = values.length;

        for (int i = 0; i < count; ++i) {
            int value = items[i];
            this.writeInt32(value);
        }

    }

    /**
     * Packs every value into one buffer and writes it in a single call, each value low byte first.
     */
    public void writeInt16s(short[] values) {
        byte[] bytes = new byte[values.length * 2];
        int offset = 0;

        for (int i = 0; i < values.length; ++i) {
            bytes[offset++] = (byte) values[i];
            bytes[offset++] = (byte) (values[i] >> 8);
        }

        this.stream.write(bytes, 0, bytes.length);
    }

    /**
     * Writes left, top, right, bottom as 16-bit values; coordinates outside the short range wrap,
     * e.g. 40000 becomes -25536.
     */
    public void writeRectangle(Rectangle2 rectangle) {
        this.writeInt16s(new short[]{(short) rectangle.getX(), (short) rectangle.getY(), (short) rectangle.getRight(), (short) rectangle.getBottom()});
    }

    /**
     * Takes a long so unsigned 32-bit values such as header sizes fit; bits above 32 are dropped.
     */
    public void writeUInt32(long value) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) ((int) value);
        bytes[1] = (byte) ((int) (value >> 8));
        bytes[2] = (byte) ((int) (value >> 16));
        bytes[3] = (byte) ((int) (value >> 24));
        this.stream.write(bytes, 0, 4);
    }

    public void writeByte(byte value) {
        this.stream.write(new byte[]{value}, 0, 1);
    }

    public void writeBytes(byte[] bytes) {
        this.stream.write(bytes, 0, bytes.length);
    }

    /**
     * Writes Y before X, the reverse of writePoint; each coordinate is narrowed to 16 bits.
     */
    public void writePointYX(Point2 point) {
        short y = (short) point.getY();
        this.writeInt16(y);
        short x = (short) point.getX();
        this.writeInt16(x);
    }

    public void writePoint(Point2 point) {
        short x = (short) point.getX();
        this.writeInt16(x);
        short y = (short) point.getY();
        this.writeInt16(y);
    }

    /**
     * Interleaves the coordinates as x0, y0, x1, y1 before one writeInt16s call, so n points
     * produce 4n bytes.
     */
    public void writePoints(Point2[] points) {
        short[] values = new short[points.length * 2];
        int offset = 0;

        for (int i = 0; i < points.length; ++i) {
            values[offset++] = (short) points[i].getX();
            values[offset++] = (short) points[i].getY();
        }

        this.writeInt16s(values);
    }

    /**
     * Writes bottom, right, top, left, the reverse of writeRectangle's field order.
     */
    public void writeRectangleReversed(Rectangle2 rectangle) {
        this.writeInt16s(new short[]{(short) rectangle.getBottom(), (short) rectangle.getRight(), (short) rectangle.getY(), (short) rectangle.getX()});
    }

    /**
     * Unlike the integer writers this is high byte first, and bits above 24 are dropped: 0x123456
     * becomes 12 34 56 00.
     */
    public void writeUInt24Padded(int value) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (value >> 16);
        bytes[1] = (byte) (value >> 8);
        bytes[2] = (byte) value;
        bytes[3] = 0;
        this.writeBytes(bytes);
    }

    /**
     * Same byte order as writeUInt24Padded but the caller supplies the fourth byte.
     */
    public void writeUInt24WithByte(int value, byte lastByte) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (value >> 16);
        bytes[1] = (byte) (value >> 8);
        bytes[2] = (byte) value;
        bytes[3] = lastByte;
        this.writeBytes(bytes);
    }

    /**
     * Encodes with code page 1250, so a three-byte result gets one padding byte and takes four
     * bytes in the stream.
     */
    public void writeStringPadded(String text, byte padding) {
        byte[] bytes = TextEncoding.getEncoding(1250).getBytes(text);
        this.stream.write(bytes, 0, bytes.length);
        // keep the string aligned to a 16-bit word
        if (bytes.length % 2 != 0) {
            this.stream.writeByte(padding);
        }

    }

    /**
     * Uses the default encoding, not code page 1250 as in writeStringPadded, and always appends a
     * single zero byte.
     */
    public void writeStringZeroTerminated(String text) {
        byte[] bytes = TextEncoding.getDefault().getBytes(text);
        this.stream.write(bytes, 0, bytes.length);
        this.stream.writeByte((byte) 0);
    }

    /**
     * The placeable part adds 22 bytes (4+2+8+2+4+2) before the standard header; writeFinalHeader
     * relies on this layout when it seeks back to patch the file size.
     */
    public void writeHeader(MetaHeader metaHeader) {
        if (metaHeader.isPlaceable()) {
            // The checksum is recomputed and stored before any field is written, so the value
            // written last agrees with the fields written before it.
            metaHeader.getPlaceableHeader().setChecksum((int) metaHeader.getPlaceableHeader().computeChecksum());
            // placeable metafile key
            this.writeUInt32(2596720087L);
            this.writeUInt16(metaHeader.getPlaceableHeader().getHandle());
            this.writeRectangle(metaHeader.getPlaceableHeader().getBoundingBox().toRectangle());
            this.writeUInt16(metaHeader.getPlaceableHeader().getInch());
            this.writeInt32(metaHeader.getPlaceableHeader().getReserved());
            this.writeUInt16(metaHeader.getPlaceableHeader().getChecksum());
        }

        // File size and largest record are written as the header holds them; writeFinalHeader
        // later overwrites them with the real values.
        this.writeUInt16(metaHeader.getFileType());
        this.writeUInt16(metaHeader.getHeaderSize());
        this.writeUInt16(metaHeader.getVersion());
        this.writeUInt32(metaHeader.getFileSize());
        this.writeUInt16(metaHeader.getNumberOfObjects());
        this.writeUInt32(metaHeader.getMaxRecord());
        this.writeUInt16(metaHeader.getNumberOfMembers());
    }

    /**
     * Must run before writeRecord and writeFinalHeader: it records the header for the placeable
     * check and starts the largest-record count from zero.
     */
    public void setHeader(MetaHeader metaHeader) {
        this.header = metaHeader;
        this.writeHeader(metaHeader);
        this.maxRecordSize = 0L;
    }

    /**
     * Example: the record starts at byte 100 and the handler writes 5 bytes, so the size is
     * 4+2+5=11, padded to 12 and stored as 6 words. The position then jumps to the stream's end,
     * so records are expected to be appended there.
     */
    public void writeRecord(WmfRecordHandler handler, WmfRecord record) {
        // The size counts from here, so it includes the 4-byte size field and the 2-byte type.
        long start = this.stream.getPosition();
        // placeholder for the record size, patched once the record is written
        this.writeUInt32(0L);
        this.writeUInt16(WmfRecordRegistry.getRecordType(record));
        handler.writeRecord(record, this);
        long size = this.stream.getPosition() - start;
        // An odd byte count gets one zero pad byte so the record ends on a 16-bit boundary before
        // halving.
        if (size % 2L != 0L) {
            this.stream.writeByte((byte) 0);
            ++size;
        }

        // record sizes are counted in 16-bit words
        size /= 2L;
        this.maxRecordSize = size > this.maxRecordSize ? size : this.maxRecordSize;
        // Seeks back to overwrite the placeholder written at the start of this record.
        this.stream.setPosition(start);
        this.writeUInt32(size);
        this.stream.setPosition(this.stream.getLength());
    }

    /**
     * Standard header offsets: file type, header size and version take 6 bytes, so the file size
     * field is at 6, or at 22+6=28 after a placeable header.
     */
    void writeFinalHeader(int objectCount) {
        long length = this.stream.getLength();
        // the placeable header takes 11 words before the standard header
        this.stream.setPosition(this.header.isPlaceable() ? 28L : 6L);
        // Example: a 1000-byte placeable stream stores 500-11=489 words, counting only the
        // standard header and what follows it.
        this.writeUInt32(length / 2L - (this.header.isPlaceable() ? 11 : 0));
        if (objectCount != 0 || objectCount <= this.header.getNumberOfObjects()) {
            this.writeUInt16(objectCount);
        } else {
            // Moves past the two-byte object count field so the largest record size below still
            // lands in its own field.
            this.stream.seek(2L, 1);
        }

        // The writes from the file size on are consecutive: file size (4 bytes), object count (2),
        // then largest record size in words.
        this.writeUInt32(this.maxRecordSize);
    }

    public void writeImage(WmfImage image) {
        // Cached images write from their in-memory record list; others reread records from their
        // data source stream.
        if (image.isCached()) {
            this.writeCachedImage(image);
        } else {
            this.writeUncachedImage(image);
        }

    }

    void writeCachedImage(WmfImage image) {
        EmfRecordList records = image.getRecords();
        // Appends an EmptyRecord to the image's own list when the list is empty or does not end in
        // one, so the list ends with an EmptyRecord, which the watermark branch relies on.
        if (records.size() == 0 || !(records.get_Item(records.size() - 1) instanceof EmptyRecord)) {
            image.addRecord(new EmptyRecord());
        }

        // The bounds go to the stream's current position before any record.
        this.writeRectangle(image.getBounds());
        WmfRecord[] watermarkRecords = createWatermarkRecords(image);
        int objectCount;
        if (watermarkRecords == null) {
            int count = records.size();

            for (int i = 0; i < count; ++i) {
                WmfRecord record = (WmfRecord) records.get_Item(i);
                this.writeRecord(WmfRecordHandlerMap.getHandler(record), record);
            }

            // Without a watermark the object count comes from counting indices across the image's
            // full record list.
            objectCount = RecordIndexer.countIndices(image.getRecords());
        } else {
            // The state carries indexing from the image's records into the watermark records so
            // both are tracked as one sequence.
            RecordIndexer.IndexState indexState = new RecordIndexer.IndexState();
            // the trailing end record is replaced by the end of the watermark records
            int count = records.size() - 1;

            for (int i = 0; i < count; ++i) {
                WmfRecord record = (WmfRecord) records.get_Item(i);
                RecordIndexer.updateIndexState(record, indexState);
                this.writeRecord(WmfRecordHandlerMap.getHandler(record), record);
            }

            int lastIndex = -1;
            WmfRecord[] extraRecords = watermarkRecords;
            int extraCount = watermarkRecords.length;

            // Each select record gets the index of the nearest preceding IndexRecord, read after
            // updateIndexState has seen that record; a select with none before it gets -1.
            for (int i = 0; i < extraCount; ++i) {
                WmfRecord record = extraRecords[i];
                RecordIndexer.updateIndexState(record, indexState);
                // each selection refers to the most recently created object
                if (record instanceof IndexRecord) {
                    lastIndex = ((IndexRecord) record).getIndex();
                } else if (record instanceof SelectObjectRecord) {
                    ((SelectObjectRecord) record).setObjectIndex(lastIndex);
                }

                this.writeRecord(WmfRecordHandlerMap.getHandler(record), record);
            }

            // With a watermark the object count is taken from the watermark records alone.
            objectCount = RecordIndexer.maxIndex(watermarkRecords);
        }

        this.writeFinalHeader(objectCount);
    }

    void writeUncachedImage(WmfImage image) {
        this.writeRectangle(image.getBounds());
        // The reader is positioned to the records of the source stream; markRecordsStart stores
        // that spot so it can be restored after writing.
        MetafileReader reader = new MetafileReader(image.getDataSource().getStream());
        reader.markRecordsStart();
        WmfRecord[] watermarkRecords = createWatermarkRecords(image);
        int objectCount;
        // Without a watermark the object count is the highest index seen plus one, e.g. indices 0
        // and 3 give 4, and no IndexRecord at all gives 1.
        if (watermarkRecords == null) {
            int maxIndex = 0;

            while (!reader.isEndOfRecords()) {
                WmfRecord record = reader.readNextRecord();
                // Records the reader returns as null are skipped rather than written.
                if (record != null) {
                    this.writeRecord(WmfRecordHandlerMap.getHandler(record), record);
                    IndexRecord indexRecord = TypeHelper.tryCast(record, IndexRecord.class);
                    if (indexRecord != null && indexRecord.getIndex() > maxIndex) {
                        maxIndex = indexRecord.getIndex();
                    }
                }
            }

            objectCount = maxIndex + 1;
        } else {
            RecordIndexer.IndexState indexState = new RecordIndexer.IndexState();

            while (!reader.isEndOfRecords()) {
                WmfRecord record = reader.readNextRecord();
                // EmptyRecords from the source are skipped so the only EmptyRecord written is the
                // one closing the watermark list.
                if (record != null && !(record instanceof EmptyRecord)) {
                    RecordIndexer.updateIndexState(record, indexState);
                    this.writeRecord(WmfRecordHandlerMap.getHandler(record), record);
                }
            }

            int lastIndex = -1;
            WmfRecord[] extraRecords = watermarkRecords;
            int extraCount = watermarkRecords.length;

            for (int i = 0; i < extraCount; ++i) {
                WmfRecord record = extraRecords[i];
                RecordIndexer.updateIndexState(record, indexState);
                // each selection refers to the most recently created object
                if (record instanceof IndexRecord) {
                    lastIndex = ((IndexRecord) record).getIndex();
                } else if (record instanceof SelectObjectRecord) {
                    ((SelectObjectRecord) record).setObjectIndex(lastIndex);
                }

                this.writeRecord(WmfRecordHandlerMap.getHandler(record), record);
            }

            objectCount = RecordIndexer.maxIndex(watermarkRecords);
        }

        // Returns the source reader to the marked records start once every record has been copied.
        reader.resetToRecordsStart();
        this.writeFinalHeader(objectCount);
    }

    /**
     * Returns null when WatermarkLayout.tryLayout reports no watermark; otherwise the records set
     * colors, pen, brush and font, then clip, write each text line and close with an EmptyRecord.
     */
    private static WmfRecord[] createWatermarkRecords(WmfImage image) {
        String[] textLines = null;
        int clipWidth = 0;
        int clipHeight = 0;
        FontInfo font = null;
        SizeValue fontSize = new SizeValue();
        PointValue[] linePositions = null;
        ColorInfo penColor = null;
        ColorInfo fillColor = null;
        // One-element arrays serve as output parameters for tryLayout; their contents are copied
        // back into the locals right after the call.
        String[][] textLinesRef = new String[][]{textLines};
        int[] clipWidthRef = new int[]{clipWidth};
        int[] clipHeightRef = new int[]{clipHeight};
        FontInfo[] fontRef = new FontInfo[]{font};
        SizeValue[] fontSizeRef = new SizeValue[]{fontSize};
        PointValue[][] linePositionsRef = new PointValue[][]{linePositions};
        ColorInfo[] penColorRef = new ColorInfo[]{penColor};
        ColorInfo[] fillColorRef = new ColorInfo[]{fillColor};
        // The layout is sized from the image's width and height and receives the background color
        // as an ARGB ColorInfo.
        boolean hasWatermark = WatermarkLayout.tryLayout(new SizeValue(image.getWidth(), image.getHeight()), image, new ColorInfo(image.getBackgroundColor().toArgb()), textLinesRef, clipWidthRef, clipHeightRef, fontRef, fontSizeRef, linePositionsRef, penColorRef, fillColorRef);
        textLines = textLinesRef[0];
        clipWidth = clipWidthRef[0];
        clipHeight = clipHeightRef[0];
        font = fontRef[0];
        fontSizeRef[0].copyTo(fontSize);
        linePositions = linePositionsRef[0];
        penColor = penColorRef[0];
        fillColor = fillColorRef[0];
        if (hasWatermark) {
            ObjectList records = new ObjectList();
            SetTextColorRecord textColorRecord = new SetTextColorRecord();
            textColorRecord.setColorRef(fillColor.toArgb());
            records.addItem(textColorRecord);
            SetBkModeRecord bkModeRecord = new SetBkModeRecord();
            bkModeRecord.setBkMode((short) 2);
            records.addItem(bkModeRecord);
            CreatePenRecord penRecord = new CreatePenRecord();
            // Pen, brush and font are created with indices 0, 1 and 2, and each is followed by a
            // select of that index; the writers still reassign each select from the preceding
            // IndexRecord.
            penRecord.setIndex(0);
            penRecord.setPen(new ExtPenObject());
            penRecord.getPen().setArgb32ColorRef(penColor.toArgb());
            penRecord.getPen().setPenStyle(0);
            penRecord.getPen().setWidth(new Point2(1, 1));
            records.addItem(penRecord);
            SelectObjectRecord selectPen = new SelectObjectRecord();
            selectPen.setObjectIndex(0);
            records.addItem(selectPen);
            CreateBrushRecord brushRecord = new CreateBrushRecord();
            brushRecord.setIndex(1);
            brushRecord.setBrush(new BrushObject());
            brushRecord.getBrush().setArgb32ColorRef(fillColor.toArgb());
            brushRecord.getBrush().setBrushStyle(0);
            records.addItem(brushRecord);
            SelectObjectRecord selectBrush = new SelectObjectRecord();
            selectBrush.setObjectIndex(1);
            records.addItem(selectBrush);
            CreateFontRecord fontRecord = new CreateFontRecord();
            fontRecord.setIndex(2);
            fontRecord.setFont(new FontObject());
            fontRecord.getFont().setFacename(font.getName());
            // The font height is the layout's font size height converted to int.
            fontRecord.getFont().setHeight(TypeHelper.toInt(fontSize.getHeight()));
            records.addItem(fontRecord);
            SelectObjectRecord selectFont = new SelectObjectRecord();
            selectFont.setObjectIndex(2);
            records.addItem(selectFont);
            WmfClipRect clipRect = new WmfClipRect();
            // The clip rectangle starts at the origin and spans the width and height chosen by the
            // layout.
            clipRect.setRectangle(new Rectangle2(0, 0, clipWidth, clipHeight));
            records.addItem(clipRect);
            SetBkColorRecord bkColorRecord = new SetBkColorRecord();
            // The background color is set to the pen color, while the text color and brush use the
            // fill color.
            bkColorRecord.setColorRef(penColor.toArgb());
            records.addItem(bkColorRecord);

            // textLines and linePositions are paired by index, so linePositions needs at least as
            // many entries as there are text lines.
            for (int i = 0; i < textLines.length; ++i) {
                ExtTextOutRecord textRecord = new ExtTextOutRecord();
                textRecord.setText(textLines[i]);
                textRecord.setStartPoint(new Point2(TypeHelper.toInt(linePositions[i].getX()), TypeHelper.toInt(linePositions[i].getY())));
                records.addItem(textRecord);
            }

            // This closing EmptyRecord ends the written record stream, replacing the image's own
            // trailing EmptyRecord that the cached path leaves out.
            records.addItem(new EmptyRecord());
            return (WmfRecord[]) records.toArray(new WmfRecord[0]);
        } else {
            return null;
        }
    }
}
