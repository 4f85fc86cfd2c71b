/*
 * Reads an EMF record stream through a BinaryReader over the shared ByteStream, validating or
 * reading the header record first and then the remaining records. Records after the header are
 * read in one of two ways: all at once by readRecords into a metafile's record list, or one at a
 * time by calling beginParsing, then readNextRecord until isFinished, with reset clearing that
 * state. Each record's base is handed to the parser that EmfParserFactory picks for its type,
 * together with an ObjectTable shared by every record of the same pass. Any unconsumed tail of the
 * record is then skipped so the next read starts at the next record.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfreader;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLibException;
import com.belvovio.signature.internal.lib.graphics.imaging.fileformats.emf.EmfMetafile;
import com.belvovio.signature.internal.lib.graphics.imaging.fileformats.emf.EmfRecordList;
import com.belvovio.signature.internal.lib.graphics.imaging.fileformats.emf.MetafileBase;
import com.belvovio.signature.internal.fileformats.emf.records.HeaderRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.binary.BinaryReader;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.emf.handlers.HeaderHandler;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.emfparsing.EmfParserFactory;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.emfparsing.EmfRecordParser;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

public class EmfRecordReader extends RecordReaderBase {
    /**
     * Reads the same stream the base class holds, so positions taken from stream reflect what this
     * reader has consumed.
     */
    private final BinaryReader recordStream;

    /**
     * Incremental state. recordCount stays -1 until beginParsing sees a valid header; if both stay
     * -1, isFinished is true and readNextRecord returns null.
     */
    private int recordCount = -1;
    private int recordPosition = -1;

    /**
     * Object table shared by all parsers during one incremental pass; beginParsing creates it and
     * reset drops it.
     */
    private ObjectTable recordContext = null;

    public EmfRecordReader(ByteStream stream) {
        super(stream);
        recordStream = new BinaryReader(stream);
    }

    public boolean hasValidHeader() {
        // Only a record of type 1 is tried as a header; any other type means no valid header.
        RecordBase recordBase = EmfRecordParser.readRecordBase(recordStream);
        if (recordBase.getType() == 0x00000001) {
            HeaderRecord headerRecord = HeaderHandler.tryReadHeader(recordBase, recordStream);
            if (headerRecord != null && headerRecord.getEmfObject().getValid()) {
                return true;
            }
        }
        return false;
    }

    public MetafileBase readMetafile() {
        EmfMetafile metafile = new EmfMetafile();

        // The header record is kept only when it reads as valid; otherwise the metafile has no
        // header and no records, but its source is still set.
        RecordBase firstRecord = EmfRecordParser.readRecordBase(recordStream);
        HeaderRecord headerRecord = HeaderHandler.readHeader(firstRecord, recordStream);
        if (headerRecord != null && headerRecord.getEmfObject().getValid()) {
            metafile.getRecords().addItem(headerRecord);
            metafile.setHeader(headerRecord);
        }

        metafile.setSource(new OffsetStream(recordStream.getBaseStream()));

        return metafile;
    }

    public void readRecords(EmfMetafile metafile) {
        // A fresh object table per call, so objects defined by records are shared only within this
        // one pass.
        ObjectTable records = new ObjectTable();

        HeaderRecord headerRecord = metafile.getHeader();

        if (headerRecord != null && headerRecord.getEmfObject().getValid()) {
            EmfRecordList emfRecordList = metafile.getRecords();

            // The header's record count is reduced by one because the header was already read by
            // readMetafile.
            for (int i = 0, iCount = headerRecord.getEmfObject().getRecords() - 1; i < iCount; i++) {
                long recordPosition = stream.getPosition();

                RecordBase r = EmfRecordParser.readRecordBase(recordStream);

                EmfRecordParser parser = EmfParserFactory.getParser(r.getType());

                // The one-element array lets the parser replace the base record with a fuller one;
                // r is read back so the size check below uses the replaced record.
                RecordBase[] outRecord = new RecordBase[]{r};
                boolean result = parser.parse(outRecord, recordStream, records);
                r = outRecord[0];

                if (result) {
                    emfRecordList.addItem(r);
                }

                // Compares the bytes consumed against the declared record size. For example, size
                // 20 with 16 bytes consumed leaves 4, which are skipped without a report; 24 bytes
                // consumed gives -4 and throws.
                int positionDelta = (int) (stream.getPosition() - recordPosition);
                int leftBytes = r.getSize() - positionDelta;

                if (leftBytes > 0) {
                    // Skips the unread tail so the next record starts at its own boundary; more
                    // than 4 leftover bytes is reported through Check.
                    stream.seek(leftBytes, 1);
                    Check.reportIf(leftBytes > 4, StringHelper.format(ArrayHelper.typeOf(this).getName() +
                                    " Too much left bytes. LeftBytes = {0}, Emf type = {1}, StreamPosition = {2}, RecordIndex = {3}",
                            new Object[]{TypeHelper.toObject(leftBytes), TypeHelper.toObject(r.getType()), TypeHelper.toObject(stream.getPosition()), TypeHelper.toObject(i)}));

                } else if (leftBytes < 0) {
                    throw new ImageLibException("Readed more bytes than the record size. RecordIndex = " + NumberFormatter.format(i));
                }
            }
        }
    }

    public void beginParsing(HeaderRecord headerRecord) {
        // A pass may begin only once; reset must run before a second beginParsing.
        if (recordCount > -1) {
            throw new ImageLibException("Double run parsing.");
        }

        if (headerRecord != null && headerRecord.getEmfObject().getValid()) {
            recordContext = new ObjectTable();

            recordCount = headerRecord.getEmfObject().getRecords() - 1;
            recordPosition = 0;
        }
    }

    public RecordBase readNextRecord() {
        // Past the last record, or when beginParsing found no valid header, null is returned
        // without touching the stream.
        if (recordPosition < recordCount) {
            RecordBase result = null;

            long startPosition = stream.getPosition();

            RecordBase r = EmfRecordParser.readRecordBase(recordStream);

            EmfRecordParser parser = EmfParserFactory.getParser(r.getType());

            RecordBase[] outRecord = new RecordBase[]{r};
            boolean parseResult = parser.parse(outRecord, recordStream, recordContext);
            r = outRecord[0];

            // A record the parser rejects still advances the stream and the position, but null is
            // returned, so callers must use isFinished rather than a null result to detect the
            // end.
            if (parseResult) {
                result = r;
            }

            int positionDelta = (int) (stream.getPosition() - startPosition);
            int leftBytes = r.getSize() - positionDelta;

            if (leftBytes > 0) {
                stream.seek(leftBytes, 1);
                Check.reportIf(leftBytes > 4, StringHelper.format(ArrayHelper.typeOf(this).getName() +
                                " Too much left bytes. LeftBytes = {0}, Emf type = {1}, StreamPosition = {2}, RecordIndex = {3}",
                        new Object[]{TypeHelper.toObject(leftBytes), TypeHelper.toObject(r.getType()), TypeHelper.toObject(stream.getPosition()), TypeHelper.toObject(recordPosition)}));

            } else if (leftBytes < 0) {
                throw new ImageLibException("Readed more bytes than the record size. RecordIndex = " + NumberFormatter.format(recordPosition));
            }

            recordPosition++;

            return result;
        } else {
            return null;
        }
    }

    public void reset() {
        // Returns to the state before beginParsing; the stream position is not moved back.
        this.recordCount = -1;
        this.recordPosition = -1;
        this.recordContext = null;
    }

    public boolean isFinished() {
        return recordPosition == recordCount;
    }
}
