/*
 * Drives reading of a WMF stream through a WmfReader: it fills the image header and then reads
 * records one at a time. Record handlers come from WmfRecordHandlerMap, which the code calls
 * directly. convertToEmf reads the header and, when it yields no size, renders the records to
 * measure their bounds. readNextRecord keeps the previous header so that it can stop after a
 * type-0 record. Record size times two gives the byte length used to skip any unread tail.
 */
package com.belvovio.signature.internal.c.a.i.internal.readers;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.emf.MetafileBase;
import com.belvovio.signature.internal.drawing.fileformats.wmf.WmfImage;
import com.belvovio.signature.internal.fileformats.wmf.objects.EmptyRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderer;
import com.belvovio.signature.internal.c.a.i.internal.emfreader.RecordReaderBase;
import com.belvovio.signature.internal.c.a.i.internal.emfrender.EmfDrawingRecorder;
import com.belvovio.signature.internal.c.a.i.internal.header.MetaHeader;
import com.belvovio.signature.internal.c.a.i.internal.metafile.WmfRecordRegistry;
import com.belvovio.signature.internal.c.a.i.internal.rounding.HalfEvenRounding;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

public class MetafileReader extends RecordReaderBase {
    private final WmfReader reader;
    /**
     * Holds the last header read, so the next call can see that the previous record was type 0.
     */
    private RecordHeader previousRecord;
    private boolean endOfRecords;
    /**
     * Set by readRecords and markRecordsStart, and read by resetToRecordsStart.
     */
    private long recordsStart;

    public boolean isEndOfRecords() {
        return endOfRecords;
    }

    public void setEndOfRecords(boolean value) {
        endOfRecords = value;
    }

    public MetafileReader(ByteStream stream) {
        super(stream);
        reader = new WmfReader(stream);
    }

    public MetafileBase convertToEmf() {
        WmfImage value = new WmfImage();
        value.fromData(reader.getReader());
        MetaHeader header = value.getData();

        if (!reader.readHeader(header))
            throw new CoreFormatException("Read header error");

        // A zero device width or height means the header gave no usable size, so the size is
        // measured by rendering the records.
        if ((header.getWidth2() == 0) || (header.getHeight2() == 0)) {
            long pos = reader.getPosition();
            reader.reset();
            Rectangle2 imageBounds = new BoundsRenderer(value,
                    new EmfDrawingRecorder(header)).renderBounds();
            // The logical width is set to 96 and the rendered bounds and size are stored directly,
            // without going through setWidth or setHeight.
            header.getMapping()
                    .setLogicalWidth(
                            HalfEvenRounding.roundHalfEvenToInt(96f));
            header.getMapping().setBounds(imageBounds);
            header.getMapping().setSize(
                    new Size(imageBounds.getWidth(), imageBounds
                            .getHeight()));
            // Restores the position saved before reset, so reading goes on from just after the
            // header.
            reader.getReader().setPosition(pos);
        }

        return value;
    }

    /**
     * Appends every record up to and including the one that is an EmptyRecord, then restores the
     * position captured before reset.
     */
    public void readRecords(WmfImage img) {
        WmfRecord record = null;

        recordsStart = reader.getReader().getPosition();

        reader.reset();
        previousRecord = null;

        while (!TypeHelper.isInstanceOf(record, EmptyRecord.class)) {
            record = readNextRecord();
            img.getRecords().addItem(record);
        }

        reader.getReader().setPosition(recordsStart);
    }

    /**
     * Unlike readRecords, this takes the position after reset and also clears the end flag, so
     * resetToRecordsStart later returns to that point.
     */
    public void markRecordsStart() {
        reader.reset();
        previousRecord = null;
        setEndOfRecords(false);
        recordsStart = reader.getReader().getPosition();
    }

    public void resetToRecordsStart() {
        reader.getReader().setPosition(recordsStart);
    }

    /**
     * Each call reads one header, builds the record through WmfRecordRegistry, lets the matching
     * handler read its body and then skips any unread tail. Once the previous record had type 0,
     * it returns null and sets the end flag.
     */
    public WmfRecord readNextRecord() {
        // a record of type 0 marks the end of the records
        if ((previousRecord != null)
                && (previousRecord.getRecordType() == 0)) {
            setEndOfRecords(true);
            return null;
        }

        // The offset marks where this record starts, and the tail length below is measured from
        // it.
        reader.setOffset(reader.getPosition());
        RecordHeader header = reader.readRecord();
        WmfRecord record = WmfRecordRegistry.createRecord(header);

        WmfRecordHandlerMap.getHandler(record).read(record, reader, header);

        // skip whatever part of the record was not read
        int tailLength = (int) ((header.getSize() * 2L) - (reader.getPosition() - reader
                .getOffset()));
        // The header size is in 16-bit words. Example: size 5 is 10 bytes, and if the handler
        // consumed 8 the reader seeks 2 more. A negative tail seeks backward, and records under 6
        // bytes are never adjusted.
        if (tailLength != 0 && header.getSize() * 2L >= 6)
            reader.getReader().seek(tailLength, 1);

        // Stored after the skip, so the type-0 check on the next call sees this record.
        previousRecord = header;
        return record;
    }

    /**
     * Delegates to readHeader with no header object, and its boolean result is returned unchanged.
     */
    public boolean hasNextRecord() {
        return reader.readHeader(null);
    }
}
