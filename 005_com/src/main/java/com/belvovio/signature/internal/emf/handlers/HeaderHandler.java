/*
 * Parses the metafile header record in two ways. readHeader reads every fixed field into an
 * EmfHeader and upgrades the record to ExtendedHeaderRecord or ExtendedHeaderDetailRecord when the
 * usable size allows the extra fields. It then decodes the optional description and leaves the
 * stream at the record's end; read wraps it and returns false on null. tryReadHeader walks the
 * same layout mostly by seeking and checks the signature and the value at the version position, so
 * a caller can probe for this header. Both trap runtime exceptions, trace them and return null.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLibException;
import com.belvovio.signature.internal.fileformats.emf.objects.EmfHeader;
import com.belvovio.signature.internal.fileformats.emf.records.ExtendedHeaderDetailRecord;
import com.belvovio.signature.internal.fileformats.emf.records.ExtendedHeaderRecord;
import com.belvovio.signature.internal.fileformats.emf.records.HeaderRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.core.api.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.api.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.api.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.core.api.imaging.internal.reflection.TypeHelper;
import com.belvovio.signature.internal.core.api.imaging.internal.text.StringExtensions;
import java.nio.charset.StandardCharsets;

public class HeaderHandler extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] result, BinaryReader reader, ObjectTable objectTable) {
        HeaderRecord record = readHeader(result[0], reader);
        if (record != null) {
            result[0] = record;
            return true;
        }

        return false;
    }

    /**
     * Returns null when the record is under 88 bytes or a runtime exception occurs. The 88 bytes
     * are the fixed part: 8 already consumed, 32 for the two rectangles, 16 for signature through
     * record count, 4 for the two shorts, 12 for the description and palette counts and 16 for the
     * two sizes.
     */
    public static HeaderRecord readHeader(RecordBase result, BinaryReader reader) {
        try {
            if (result.getSize() < 88) {
                return null;
            }

            int size = result.getSize();
            // The stream sits 8 bytes into the record, so this is the record's first byte; the
            // description offset is relative to it.
            long posStart = reader.getBaseStream().getPosition() - 8L;

            HeaderRecord record = new HeaderRecord(result);

            Rectangle2 bounds = new Rectangle2();
            {
                bounds.setLeft(reader.readInt32());
                bounds.setTop(reader.readInt32());
                bounds.setRight(reader.readInt32());
                bounds.setBottom(reader.readInt32());
            }

            Rectangle2 frame = new Rectangle2();
            {
                frame.setLeft(reader.readInt32());
                frame.setTop(reader.readInt32());
                frame.setRight(reader.readInt32());
                frame.setBottom(reader.readInt32());
            }

            EmfHeader emfObject = new EmfHeader();

            emfObject.copyBoundsTo(bounds.copy());
            emfObject.copyFrameTo(frame.copy());
            emfObject.setRecordSignature(reader.readInt32());
            emfObject.setVersion(reader.readInt32());
            emfObject.setBytes(reader.readInt32());
            emfObject.setRecords(reader.readInt32());
            emfObject.setHandles(reader.readInt16());
            emfObject.setReserved(reader.readInt16());
            emfObject.setNDesription(reader.readInt32());
            emfObject.setOffDescription(reader.readInt32());
            emfObject.setNPalEntries(reader.readInt32());

            emfObject.copyDeviceTo(new Size(reader.readInt32(), reader.readInt32()));
            emfObject.copyMillimetersTo(new Size(reader.readInt32(), reader.readInt32()));

            // When the description lies wholly inside the record after the fixed part, its offset
            // caps the space for header extensions. For example, with size 108, offDescription 100
            // and nDescription 4: 100 + 8 = 108 fits, so size becomes 100 and only the 12-byte
            // pixel format block is read. An offset under 88 leaves the record size in force.
            if (emfObject.getOffDescription() >= 88
                    && emfObject.getOffDescription() + emfObject.getNDesription() * 2 <= result.getSize()) {
                size = emfObject.getOffDescription();
            }

            if (size >= 100) {
                // Replaces the record object with a wider subtype built from it; later setters act
                // on whichever instance record now holds.
                record = new ExtendedHeaderRecord(record);

                {
                    ExtendedHeaderRecord tempVar = TypeHelper.asType(record, ExtendedHeaderRecord.class);
                    tempVar.getPixelFormat().setCbPixelFormat(reader.readInt32());
                    tempVar.getPixelFormat().setOffPixelFormat(reader.readInt32());
                    tempVar.getPixelFormat().setBOpenGl(reader.readInt32());
                }

                if (size >= 108) {
                    record = new ExtendedHeaderDetailRecord((ExtendedHeaderRecord) record);
                    ExtendedHeaderDetailRecord tempVar2 = TypeHelper.asType(record, ExtendedHeaderDetailRecord.class);
                    tempVar2.getColorInfo().setMicrometersX(reader.readInt32());
                    tempVar2.getColorInfo().setMicrometersY(reader.readInt32());
                }

                if (emfObject.getNDesription() > 0) {
                    // Jumps to the description by absolute position; it holds nDescription
                    // UTF-16LE code units of two bytes each and is decoded only when size reached
                    // 100.
                    reader.getBaseStream().seek(posStart + emfObject.getOffDescription(), 0);
                    byte[] descBytes = reader.readBytes(emfObject.getNDesription() * 2);
                    record.setEmfDescription(new String(descBytes, StandardCharsets.UTF_16LE));
                }
            }

            // Counts the bytes left to the record end. A positive count is skipped so the stream
            // ends at the record boundary; a negative count means the fields ran past the declared
            // size.
            int curSize = (int) (posStart + result.getSize() - reader.getBaseStream().getPosition());
            if (curSize > 0) {
                reader.getBaseStream().seek(curSize, 1);
            } else if (curSize < 0) {
                throw new ImageLibException("Readed more bytes than the record size.");
            }

            record.setEmfObject(emfObject);

            return record;
        } catch (RuntimeException ex) {
            Check.trace(StringExtensions.concat(new String[]{TypeHelper.getType(HeaderRecord.class).getName(), " Exception: ", ex.getMessage()}));
            return null;
        }
    }

    /**
     * Unlike readHeader, fills only the signature and the description count and offset. It returns
     * null instead of throwing when the layout does not fit, and leaves the stream where parsing
     * stopped rather than at the record end.
     */
    public static HeaderRecord tryReadHeader(RecordBase result, BinaryReader reader) {
        try {
            if (result.getSize() < 88) {
                return null;
            }

            int size = result.getSize();
            long posStart = reader.getBaseStream().getPosition() - 8L;

            HeaderRecord record = new HeaderRecord(result);

            EmfHeader emfObject = new EmfHeader();

            // Skips the bounds and frame rectangles, 16 bytes each.
            reader.getBaseStream().seek(32L, 1);
            emfObject.setRecordSignature(reader.readInt32());
            // the " EMF" signature
            if (emfObject.getRecordSignature() != 1179469088) {
                return null;
            }

            // This int sits where readHeader stores the version; any other value rejects the data.
            if (reader.readInt32() != 0x00010000) {
                return null;
            }

            // Skips bytes, records, handles and reserved, 4 + 4 + 2 + 2 = 12 bytes; the later
            // 20-byte skip covers the palette count and the device and millimetre sizes.
            reader.getBaseStream().seek(12L, 1);
            emfObject.setNDesription(reader.readInt32());
            emfObject.setOffDescription(reader.readInt32());
            reader.getBaseStream().seek(20L, 1);

            if (emfObject.getOffDescription() >= 88
                    && emfObject.getOffDescription() + emfObject.getNDesription() * 2 <= result.getSize()) {
                size = emfObject.getOffDescription();
            }

            if (size >= 100) {
                reader.getBaseStream().seek(12L, 1);

                if (size >= 108) {
                    reader.getBaseStream().seek(8L, 1);
                }

                if (emfObject.getNDesription() > 0) {
                    reader.getBaseStream().seek(posStart + emfObject.getOffDescription(), 0);
                    reader.getBaseStream().seek(emfObject.getNDesription() * 2, 1);
                }
            }

            int curSize = (int) (posStart + result.getSize() - reader.getBaseStream().getPosition());
            if (curSize < 0) {
                return null;
            }

            record.setEmfObject(emfObject);

            return record;
        } catch (RuntimeException ex) {
            Check.trace(StringExtensions.concat(new String[]{TypeHelper.getType(HeaderHandler.class).getName(), ".TryRead throw exception: ", ex.getMessage()}));
            return null;
        }
    }
}
