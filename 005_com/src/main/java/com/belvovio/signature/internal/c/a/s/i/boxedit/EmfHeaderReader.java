/*
 * Parses the fixed EMF header that follows the record's 8-byte prefix, then the optional extension
 * blocks, whose presence is inferred from where the description starts. It then reads the UTF-16LE
 * description and finally skips to the record's end. The record is upgraded step by step from
 * EmfDescriptionRecord to EmfExtraDataRecord to EmfInfoDataRecord, each built from the previous
 * one. Offsets are measured from the record start, pos. Any RuntimeException is logged and
 * replaced by a BaseException that carries only a fixed message.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.LogFacade;
import com.belvovio.signature.internal.metafile.records.EmfDescriptionRecord;
import com.belvovio.signature.internal.metafile.records.EmfExtraDataRecord;
import com.belvovio.signature.internal.metafile.records.EmfInfoDataRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.c.a.s.i.metafile.exception.RecordSizeException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Reads header for EMF format.
 */
public class EmfHeaderReader extends HeaderReader {

    /**
     * Reads header and returns result.
     *
     * @param data   The records; the first one is replaced.
     * @param stream Random access stream.
     * @return result of header parsing.
     */
    @Override
    public boolean readHeaders(MetaRecord[] data, RandomAccessStream stream) {
        // This value is never changed below, so the method returns false whenever it does not
        // throw.
        boolean result = false;
        try {

            BinaryReader reader = new BinaryReader(stream);
            // This stays zero and is only the base added to the 88, 100 and 108 byte thresholds.
            long offset = 0;

            // Records shorter than the fixed EMF header are left as they are.
            if (data[0].getSize() >= 88) {

                // Defaults to the record size, so when the header's own offset fails the check
                // below, the record length alone decides which extensions are read.
                long descriptionOffset = data[0].getSize() & 4294967295L;
                // Start of the record, before its 8-byte type and size prefix.
                long pos = stream.getPosition() - 8L;
                EmfDescriptionRecord record;

                record = new EmfDescriptionRecord(data[0]);

                // The 80 bytes read next, plus the 8-byte prefix, make the 88-byte fixed header.
                // They are two 16-byte rectangles, four 32-bit and two 16-bit fields, three more
                // 32-bit fields and two pairs of 32-bit sizes.
                record.getEmfHeader().getBounds().setLeft(reader.readInt32());
                record.getEmfHeader().getBounds().setTop(reader.readInt32());
                record.getEmfHeader().getBounds().setRight(reader.readInt32());
                record.getEmfHeader().getBounds().setBottom(reader.readInt32());
                record.getEmfHeader().getFrame().setLeft(reader.readInt32());
                record.getEmfHeader().getFrame().setTop(reader.readInt32());
                record.getEmfHeader().getFrame().setRight(reader.readInt32());
                record.getEmfHeader().getFrame().setBottom(reader.readInt32());
                record.getEmfHeader().setRecordSignature(reader.readInt32());
                record.getEmfHeader().setVersion(reader.readUInt32());
                record.getEmfHeader().setBytes(reader.readUInt32());
                record.getEmfHeader().setRecords(reader.readUInt32());
                record.getEmfHeader().setHandles(reader.readUInt16());
                record.getEmfHeader().setReserved(reader.readUInt16());
                record.getEmfHeader().setNumDescription(reader.readUInt32());
                record.getEmfHeader().setDescriptionOffset(reader.readUInt32());
                record.getEmfHeader().setNumPalEntries(reader.readUInt32());
                record.getEmfHeader().getDevice().setCx(reader.readUInt32());
                record.getEmfHeader().getDevice().setCy(reader.readUInt32());
                record.getEmfHeader().getMillimeters().setCx(reader.readUInt32());
                record.getEmfHeader().getMillimeters().setCy(reader.readUInt32());

                // The description offset limits the header only when the description fits inside the record.
                if ((record.getEmfHeader().getDescriptionOffset() & 4294967295L) >= offset + 88
                        && ((record.getEmfHeader().getDescriptionOffset() & 4294967295L)
                        + ((record.getEmfHeader().getNumDescription() & 4294967295L) * 2L & 4294967295L)
                        & 4294967295L) <= data[0].getSize()) {
                    // For example, a size of 140 with an offset of 108 and 16 characters gives 108
                    // + 32 = 140, which fits, so 108 is used.
                    descriptionOffset = record.getEmfHeader().getDescriptionOffset();
                }

                // An offset of at least 100 leaves room for the 12-byte extra header after the 88
                // fixed bytes, and at least 108 adds the 8-byte info block. With 108 both are
                // read; with 104 only the first is read.
                if ((descriptionOffset & 4294967295L) >= offset + 100) {
                    record = new EmfExtraDataRecord(record);
                    TypeHelper.<EmfExtraDataRecord>cast(record, EmfExtraDataRecord.class).getExtraHeader().setSignature(reader.readUInt32());
                    TypeHelper.<EmfExtraDataRecord>cast(record, EmfExtraDataRecord.class).getExtraHeader().setVersion(reader.readUInt32());
                    TypeHelper.<EmfExtraDataRecord>cast(record, EmfExtraDataRecord.class).getExtraHeader().setFlags(reader.readUInt32());
                    if ((descriptionOffset & 4294967295L) >= offset + 88 + 20) {
                        record = new EmfInfoDataRecord((EmfExtraDataRecord) record);
                        TypeHelper.<EmfInfoDataRecord>cast(record, EmfInfoDataRecord.class).getExtraInfo().setInfoSize(reader.readUInt32());
                        TypeHelper.<EmfInfoDataRecord>cast(record, EmfInfoDataRecord.class).getExtraInfo().setInfoType(reader.readUInt32());
                    }
                }

                // Uses the header's raw offset, not the checked one, and seeks to pos plus that
                // offset. NumDescription counts 16-bit characters, which is why it is doubled.
                if ((record.getEmfHeader().getDescriptionOffset() & 4294967295L) > offset) {
                    stream.seek(pos + (record.getEmfHeader().getDescriptionOffset() & 4294967295L), 0);
                    byte[] bytes = reader.readBytes((int) ((record.getEmfHeader().getNumDescription() & 4294967295L) * 2L));
                    record.setEmfDescription(Encoding.getLittleEndianUnicode().getString(bytes));
                } else {
                    // A zero offset gives an empty description and leaves the stream just after
                    // whatever header parts were read.
                    record.setEmfDescription("");
                }

                // However much was read, the stream is moved to pos plus the record size so the
                // next record starts in place. A negative distance means the reads ran past the
                // record, and it is rejected.
                int afterSize = (int) (pos + data[0].getSize() - stream.getPosition());
                if (afterSize > 0) {
                    stream.seek(afterSize, 1);
                } else if (afterSize < 0) {
                    throw new RecordSizeException("Readed more bytes than the record size.");
                }

                data[0] = record;
            }

            return result;
        } catch (RuntimeException e) {
            LogFacade.logInfo(StringUtils.concat("Exception at EmfHeaderReader ", e.getMessage()));
            throw new BaseException("EmfHeaderReaderException");
        }
    }
}
