/*
 * Reads a Windows Metafile from a stream in two phases: open parses any leading placeable and
 * clipboard headers and then the standard header, and nextRecord then returns one parsed record
 * per call until the byte budget taken from the header runs out. readHeaders, readBytes and
 * readFully share a rolling byte buffer so that bytes already read while probing for a header are
 * reused instead of re-read. nextRecord reads each record's size and function fields, picks a
 * record class by function number and lets that object parse its own parameter bytes. open must be
 * called before nextRecord gives records, and the header getters return null until then.
 */
package com.belvovio.signature.internal.c.a.s.i.f5;

import com.belvovio.signature.internal.c.a.s.i.wmf.WmfClipboard16Header;
import com.belvovio.signature.internal.c.a.s.i.wmf.WmfClipboard32Header;
import com.belvovio.signature.internal.c.a.s.i.wmf.WmfClipboardHeader;
import com.belvovio.signature.internal.c.a.s.i.wmf.WmfEmptyHeader;
import com.belvovio.signature.internal.c.a.s.i.wmf.WmfHeader;
import com.belvovio.signature.internal.c.a.s.i.wmf.WmfPlaceableHeader;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.metafilerecord.RawRecord;
import com.belvovio.signature.internal.wmf.records.BaseRecord;
import com.belvovio.signature.internal.wmf.shapes.ArcRecord;
import com.belvovio.signature.internal.wmf.shapes.ClippedRectRecord;
import com.belvovio.signature.internal.wmf.shapes.RectPairRecord;
import com.belvovio.signature.internal.wmf.shapes.RectangleOriginRecord;
import com.belvovio.signature.internal.wmf.shapes.RegionRecord;
import com.belvovio.signature.internal.shapes2.ArcShape;
import com.belvovio.signature.internal.shapes2.BitmapRectRecord;
import com.belvovio.signature.internal.shapes2.ChordShape;
import com.belvovio.signature.internal.shapes2.EllipseShape;
import com.belvovio.signature.internal.shapes2.FrameRegionRecord;
import com.belvovio.signature.internal.shapes2.MetafileRecord;
import com.belvovio.signature.internal.shapes2.PaintRegionRecord;
import com.belvovio.signature.internal.shapes2.PieShape;
import com.belvovio.signature.internal.shapes2.PointShape;
import com.belvovio.signature.internal.shapes2.PolyPolygonRecord;
import com.belvovio.signature.internal.shapes2.PolygonShape;
import com.belvovio.signature.internal.shapes2.PolylineShape;
import com.belvovio.signature.internal.shapes2.RectangleShape;
import com.belvovio.signature.internal.shapes2.ReservedRecord;
import com.belvovio.signature.internal.shapes2.RoundRectangleShape;
import com.belvovio.signature.internal.shapes2.StringShape;
import com.belvovio.signature.internal.shapes2.TextShape;
import com.belvovio.signature.internal.imaging.drawing.vector.metafiles.escape.EscapeDataRecord;
import com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects.BrushRecord;
import com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects.DeleteObjectRecord;
import com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects.DibPatternBrushRecord;
import com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects.PathDataRecord;
import com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects.PatternBrushRecord;
import com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects.PenRecord;
import com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects.RawBytesRecord;
import com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects.SelectClipRegionRecord;
import com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects.SelectObjectRecord;
import com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects.ShapeWrapperRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.ArrayRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.ByteValueRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.CharValueRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.ColorRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.ColorRecordTwo;
import com.belvovio.signature.internal.c.a.s.i.wmf2.DimensionRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.EmptyShortRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.FloatRectRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.IntPairRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.IntValueRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.LongValueRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.MoveToRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.OffsetViewportOrgRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.PlainRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.PointIntRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.PointRecordTwo;
import com.belvovio.signature.internal.c.a.s.i.wmf2.PointShortRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.RectRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.SaveDcRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.ShortValueRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.TextAlignRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.ThisValueRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.VoidValueRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.WindowOriginRecord;
import com.belvovio.signature.internal.binaryio.LittleEndianUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidParameterException;
import java.util.ArrayList;

/**
 * Stream reader for Wmf files
 */
public final class WmfReader {
    /**
     * Null until open; nextRecord reads straight from it after readHeaders has consumed the header
     * bytes.
     */
    private InputStream stream;
    /**
     * First-in, first-out queue of records that nextRecord hands out before it reads anything new
     * from the stream.
     */
    private ArrayList pendingRecords = new ArrayList();
    /**
     * Reused for the 6-byte size-and-function prefix of every record, which is one reason
     * nextRecord is synchronized.
     */
    private byte[] headerBuffer = new byte[6];
    /**
     * Records larger than this many bytes are read in pieces of this size by readRecordData.
     */
    private static final int READ_CHUNK_SIZE = 65536;
    byte[] data = null;
    /**
     * Bytes of record data left according to the standard header; it can go negative after a
     * record that is larger than the budget, and any value of 3 or less makes nextRecord report
     * the end.
     */
    long bytesRemaining = 0;

    /**
     * Stays null when the stream has no placeable header or when that header's bounds have zero
     * width or height.
     */
    WmfPlaceableHeader placeable;
    /**
     * The last clipboard header seen during readHeaders, 16- or 32-bit depending on the marker
     * bytes.
     */
    WmfClipboardHeader lastRecord;
    WmfHeader header;
    /**
     * Counts only records that were fully parsed, so it equals the zero-based index of the record
     * being read when an error is reported.
     */
    private int recordCount;

    /**
     * Because bytesRemaining starts at 0, nextRecord returns null before open instead of touching
     * the null stream.
     */
    public WmfReader() {
        this.stream = null;
    }

    /**
     * Opens Stream with data of metafile (may start with WmfPlaceableHeader or WmfClipboardHeader)
     *
     * @param strm Stream to open
     */
    public void open(InputStream strm) throws MetafileException {
        if (strm == null)
            throw new InvalidParameterException("Stream cannot be null.");

        stream = strm;
        // Reopening resets only the count; placeable, lastRecord and header keep earlier values
        // unless the new stream replaces them.
        recordCount = 0;

        // Header parsing runs eagerly, so a stream that cannot even supply the standard header
        // fails here, not on the first nextRecord.
        readHeaders();
    }

    /**
     * reads the headers of a standard metafile
     */
    private void readHeaders() throws MetafileException {
        try {
            // Starts empty so the first readBytes call must pull all requested bytes from the
            // stream; offset marks the first unconsumed byte in buf.
            byte[] buf = new byte[0];
            int offset = 0;

            try {
                // Each pass examines the next four bytes and consumes one optional prefix header;
                // the loop ends at the first bytes that look like a standard header.
                for (; ; ) {
                    // Always asks for exactly four unread bytes, keeping any leftover from the
                    // previous header at the front of the new buffer.
                    buf = readBytes(buf, offset, 4);
                    offset = 0;

                    // Both values are little-endian 16-bit fields, read as signed shorts, which is
                    // why the constants below are cast to short.
                    short marker = LittleEndianUtil.readShort(buf, 0);
                    short f1 = LittleEndianUtil.readShort(buf, 2);

                    if (marker == (short) 0xCDD7 && f1 == (short) 0x9AC6) {
                        // The four marker bytes are already in buf, so this reads 18 more and
                        // hands the placeable header all 22 bytes from position 0.
                        buf = readBytes(buf, offset, 22);
                        offset = 0;

                        WmfPlaceableHeader pheader = new WmfPlaceableHeader();
                        // The header's return value is how many bytes it consumed; any unconsumed
                        // bytes are carried into the next four-byte probe.
                        offset += pheader.read(buf, offset);
                        // a placeable header with empty bounds is ignored
                        if (pheader.bounds.getWidth() != 0 && pheader.bounds.getHeight() != 0) {
                            this.placeable = pheader;
                        }

                        continue;
                    }

                    // Taken when the first short is 1 to 8 but the pair is not a first short of 1
                    // or 2 followed by 9; for example 1 and 9 falls through to the break, while 3
                    // and 9 or 1 and 0 is treated as a clipboard header.
                    if (((marker < 0 || marker > 2) || (f1 != 9)) && (marker > 0 && marker <= 8)) {
                        WmfClipboardHeader clipHeader;
                        // A second short of 0 selects the 32-bit clipboard layout, filling the
                        // buffer to 16 bytes; any other value selects the 16-bit layout with 8
                        // bytes, both counts including the four probe bytes.
                        if (f1 == 0) {
                            buf = readBytes(buf, offset, 16);
                            clipHeader = new WmfClipboard32Header();
                        } else {
                            buf = readBytes(buf, offset, 8);
                            clipHeader = new WmfClipboard16Header();
                        }

                        // The new buffer starts with the probe bytes, so parsing begins at
                        // position 0 again.
                        offset = 0;

                        offset += clipHeader.read(buf, offset);

                        lastRecord = clipHeader;
                        continue;
                    }

                    // Anything else is taken to be the start of the standard header, and the probe
                    // bytes stay unconsumed in buf for it.
                    break;
                }
            } catch (MetafileException ex) {
                // head seems to be broken, continue further on
            }

            // Reached both after a normal break and after a MetafileException from a prefix
            // header, so the standard header is read from whatever bytes remain at offset.
            WmfHeader vh = new WmfHeader();
            // readBytes returns a fresh buffer starting with the unread bytes, typically the four
            // probe bytes plus 14 newly read ones, so the header always parses from position 0.
            offset += vh.read(readBytes(buf, offset, 18), 0);
            this.header = vh;

            // Both values are in 16-bit words; for example a file size of 100 words and a header
            // of 9 words leave 91 words, which the next line turns into 182 bytes.
            bytesRemaining = header.getFileSize() - header.headerSize(); // words
            bytesRemaining *= 2; // bytes
        } catch (IOException ex) {
            // End-of-stream during the prefix probes is not caught above, so it arrives here as an
            // IOException and fails open.
            throw new MetafileException("IOException occured during metafile reading", ex);
        }
    }

    /**
     * reads specified amount of data and appends it to the unread rest of the buffer
     *
     * @param buffer the current buffer
     * @param offset the position of the first unread byte in the buffer
     * @param count  the number of bytes needed
     * @return the new buffer
     * @throws IOException if the stream ends early
     */
    private byte[] readBytes(byte[] buffer, int offset, int count) throws IOException {
        // The returned array always begins with the bytes from offset to the end of buffer,
        // followed by whatever was read to reach count.
        byte[] dst;

        // Fewer unread bytes than needed: allocate exactly count bytes and top up from the stream;
        // for example 2 unread bytes and a count of 4 copy 2 and read 2.
        if (buffer.length - offset < count) {
            // realloc buffer
            dst = new byte[count];
            int diff = buffer.length - offset;

            // A negative difference means the previous header claimed more bytes than the buffer
            // held, so the excess is skipped in the stream and nothing is copied.
            if (diff < 0) {
                stream.skip(-diff);
            }

            int i = 0;
            for (; offset < buffer.length; i++, offset++) {
                dst[i] = buffer[offset];
            }

            readFully(dst, i, count - i);
        } else {
            // Enough bytes are already buffered: all of them are copied, so the result can be
            // longer than count and readFully is called with a zero or negative length that reads
            // nothing.
            dst = new byte[buffer.length - offset];

            int i = 0;
            for (; offset < buffer.length; i++, offset++) {
                dst[i] = buffer[offset];
            }

            readFully(dst, i, count - i);
        }

        return dst;
    }

    /**
     * ensures the specified amount of data has been read
     *
     * @param buf    the buffer to store the data in
     * @param offset the offset within the buffer
     * @param length the number of bytes to read
     * @throws IOException if the stream ends early
     */
    private void readFully(byte[] buf, int offset, int length) throws IOException {
        // Loops because InputStream.read may return fewer bytes than asked; a zero or negative
        // length returns without reading.
        int end = offset + length;

        if (length > 0) {
            for (int x = offset; x < end; ) {
                int read = stream.read(buf, x, end - x);
                // A return of -1 before end is reached means the stream closed early.
                if (read < 0) {
                    // EOF
                    throw new IOException("Unexpected end of file.");
                }

                x += read;
            }
        }
    }

    /**
     * reads the specified amount of record data, growing the buffer only as data arrives
     *
     * @param length the number of bytes to read
     * @return the data read
     * @throws IOException if the stream ends early
     */
    private byte[] readRecordData(int length) throws IOException {
        // A declared record size is not trusted for allocation: small records get one exact array,
        // larger ones grow only as their data is actually read.
        if (length <= READ_CHUNK_SIZE) {
            byte[] buf = new byte[length];
            readFully(buf, 0, length);
            return buf;
        }

        // For example a 150000-byte record is read as 65536, 65536 and 18928 bytes, and a
        // truncated stream fails in readFully before memory for the full claimed size is ever
        // reserved.
        ByteArrayOutputStream out = new ByteArrayOutputStream(READ_CHUNK_SIZE);
        byte[] chunk = new byte[READ_CHUNK_SIZE];
        int remaining = length;
        while (remaining > 0) {
            int n = Math.min(remaining, chunk.length);
            readFully(chunk, 0, n);
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    /**
     * Reads next record from the opened file
     *
     * @return the next record, or null at the end of the file
     */
    public synchronized BaseRecord nextRecord() throws MetafileException {
        // Queued records are returned first, oldest first, and do not count against
        // bytesRemaining.
        if (!pendingRecords.isEmpty()) {
            BaseRecord rec = (BaseRecord) pendingRecords.get(0);
            pendingRecords.remove(0);

            return rec;
        }

        // With 3 or fewer bytes left no record prefix can fit, so the end is reported without
        // reading.
        if (bytesRemaining <= 3) {
            return null;
        }

        try {
            // Every record starts with a 4-byte size in words and a 2-byte function number.
            int bytesToRead = 6;
            // does not advance stream if less the 6 bytes are available
            if (bytesRemaining < bytesToRead) {
                return null;
            }

            int offset = 0;
            int readBytes = 0;

            // Stops when the stream returns 0 or -1; once headerBuffer is full the requested
            // length is 0, so a full prefix also ends the loop.
            do {
                readBytes = stream.read(headerBuffer, offset, headerBuffer.length - offset);
                if (readBytes > 0) {
                    offset += readBytes;
                }
            }

            while (readBytes > 0);

            // The budget is charged for the prefix even when fewer than 6 bytes arrived.
            bytesRemaining -= bytesToRead;

            // Fewer than 4 bytes counts as a clean end of data, while 4 or 5 bytes mean a record
            // was cut off.
            if (offset < 4) {
                // EOF
                return null;
            } else if (offset != 6) {
                // unexpected EOF
                throw new MetafileException("Unexpected end of file.");
            }

            // The size covers the whole record, prefix included, in 16-bit words.
            int size = LittleEndianUtil.readInt(headerBuffer, 0);
            // A zero size ends reading without consuming anything further, even if the budget says
            // more data follows.
            if (size == 0) {
                // EOF
                return null;
            }

            // Read as a signed short, matched against the decimal cases below, whose hex form is
            // noted beside each.
            short function = LittleEndianUtil.readShort(headerBuffer, 4);

            // For example a size of 3 words is 6 bytes, all prefix, giving 0 parameter bytes, and
            // a size of 5 gives 4; the product is an int, so very large sizes can wrap.
            bytesToRead = size * 2 - 6;
            // Sizes of 1 or 2 words, negative sizes, and sizes whose doubled value wraps to a
            // negative int are rejected here.
            if (bytesToRead < 0) {
                throw new MetafileException("File broken.");
            }

            byte[] recBuffer = readRecordData(bytesToRead);
            // Charged after a successful read, so a record cut off by end of stream leaves the
            // budget unchanged before the exception is thrown.
            bytesRemaining -= bytesToRead;

            BaseRecord rec;
            // Each known function number maps to one record class; the chosen object is empty
            // until read fills it from recBuffer.
            switch (function) {
                // Function 0 still yields a record object; only a size of 0 or an exhausted budget
                // makes nextRecord return null.
                case 0:
                    // 0x0000
                    rec = new WmfEmptyHeader();
                    break;
                case 30:
                    // 0x001E
                    rec = new SaveDcRecord();
                    break;
                case 53:
                    // 0x0035
                    rec = new PlainRecord();
                    break;
                case 247:
                    // 0x00F7
                    rec = new RawBytesRecord();
                    break;
                case 258:
                    // 0x0102
                    rec = new CharValueRecord();
                    break;
                case 259:
                    // 0x0103
                    rec = new ByteValueRecord();
                    break;
                case 260:
                    // 0x0104
                    rec = new VoidValueRecord();
                    break;
                case 262:
                    // 0x0106
                    rec = new ThisValueRecord();
                    break;
                case 263:
                    // 0x0107
                    rec = new EmptyShortRecord();
                    break;
                case 264:
                    // 0x0108
                    rec = new LongValueRecord();
                    break;
                case 295:
                    // 0x0127
                    rec = new ShortValueRecord();
                    break;
                case 298:
                    // 0x012A
                    rec = new ReservedRecord();
                    break;
                case 299:
                    // 0x012B
                    rec = new PaintRegionRecord();
                    break;
                case 300:
                    // 0x012C
                    rec = new SelectClipRegionRecord();
                    break;
                case 301:
                    // 0x012D
                    rec = new SelectObjectRecord();
                    break;
                case 302:
                    // 0x012E
                    rec = new TextAlignRecord();
                    break;
                case 322:
                    // 0x0142
                    rec = new DibPatternBrushRecord();
                    break;
                case 496:
                    // 0x01F0
                    rec = new DeleteObjectRecord();
                    break;
                case 505:
                    // 0x01F9
                    rec = new PatternBrushRecord();
                    break;
                case 513:
                    // 0x0201
                    rec = new ColorRecord();
                    break;
                case 521:
                    // 0x0209
                    rec = new ColorRecordTwo();
                    break;
                case 523:
                    // 0x020B
                    rec = new WindowOriginRecord();
                    break;
                case 524:
                    // 0x020C
                    rec = new PointShortRecord();
                    break;
                case 525:
                    // 0x020D
                    rec = new IntPairRecord();
                    break;
                case 526:
                    // 0x020E
                    rec = new IntValueRecord();
                    break;
                case 527:
                    // 0x020F
                    rec = new PointIntRecord();
                    break;
                case 529:
                    // 0x0211
                    rec = new OffsetViewportOrgRecord();
                    break;
                case 531:
                    // 0x0213
                    rec = new PointShape();
                    break;
                case 532:
                    // 0x0214
                    rec = new MoveToRecord();
                    break;
                case 544:
                    // 0x0220
                    rec = new PointRecordTwo();
                    break;
                case 552:
                    // 0x0228
                    rec = new MetafileRecord();
                    break;
                case 762:
                    // 0x02FA
                    rec = new PenRecord();
                    break;
                case 763:
                    // 0x02FB
                    rec = new PathDataRecord();
                    break;
                case 764:
                    // 0x02FC
                    rec = new BrushRecord();
                    break;
                case 804:
                    // 0x0324
                    rec = new PolygonShape();
                    break;
                case 805:
                    // 0x0325
                    rec = new PolylineShape();
                    break;
                case 1040:
                    // 0x0410
                    rec = new RectRecord();
                    break;
                case 1042:
                    // 0x0412
                    rec = new FloatRectRecord();
                    break;
                case 1045:
                    // 0x0415
                    rec = new ArrayRecord();
                    break;
                case 1046:
                    // 0x0416
                    rec = new DimensionRecord();
                    break;
                case 1048:
                    // 0x0418
                    rec = new EllipseShape();
                    break;
                case 1051:
                    // 0x041B
                    rec = new RectangleShape();
                    break;
                case 1065:
                    // 0x0429
                    rec = new FrameRegionRecord();
                    break;
                case 1313:
                    // 0x0521
                    rec = new TextShape();
                    break;
                case 1336:
                    // 0x0538
                    rec = new PolyPolygonRecord();
                    break;
                case 1564:
                    // 0x061C
                    rec = new RoundRectangleShape();
                    break;
                case 1565:
                    // 0x061D
                    rec = new BitmapRectRecord();
                    break;
                case 1574:
                    // 0x0626
                    rec = new EscapeDataRecord();
                    break;
                case 1791:
                    // 0x06FF
                    rec = new ShapeWrapperRecord();
                    break;
                case 2071:
                    // 0x0817
                    rec = new ArcShape();
                    break;
                case 2074:
                    // 0x081A
                    rec = new ChordShape();
                    break;
                case 2096:
                    // 0x0830
                    rec = new PieShape();
                    break;
                case 2338:
                    // 0x0922
                    rec = new RectangleOriginRecord();
                    break;
                case 2368:
                    // 0x0940
                    rec = new ArcRecord();
                    break;
                case 2610:
                    // 0x0A32
                    rec = new StringShape();
                    break;
                case 2851:
                    // 0x0B23
                    rec = new RectPairRecord();
                    break;
                case 2881:
                    // 0x0B41
                    rec = new ClippedRectRecord();
                    break;
                case 3907:
                    // 0x0F43
                    rec = new RegionRecord();
                    break;

                // Unknown functions are not an error: RawRecord keeps the function number and
                // receives the parameter bytes like any other record.
                default:
                    rec = new RawRecord(function);
                    break;
            }

            // The record parses only the parameter bytes; an IndexOutOfBoundsException from
            // reading past them is caught below.
            rec.read(recBuffer, 0, recBuffer.length);

            // Incremented only after parsing succeeds, so a failure on the sixth record reports
            // record number 5.
            ++recordCount;

            return rec;
        } catch (IOException ex) {
            // All three failure kinds are rethrown as MetafileException carrying the record
            // number, so callers need to handle only that type.
            throw new MetafileException("Error reading Wmf record number " + recordCount, ex);
        } catch (MetafileException ex) {
            throw new MetafileException("Error reading Wmf record number " + recordCount, ex);
        } catch (IndexOutOfBoundsException ex) {
            throw new MetafileException("Error reading Wmf record number " + recordCount, ex);
        }
    }

    /**
     * Null before open, or when the placeable header was absent or had zero width or height.
     */
    public WmfPlaceableHeader getPlaceable() {
        return placeable;
    }

    /**
     * Null before open; after open it holds the standard header whose sizes set the record byte
     * budget.
     */
    public WmfHeader getHeader() {
        return header;
    }
}
