/*
 * Reads and writes a region object held in a BrushHolder's brush: a header of chain, type, count,
 * size, scan count, max scan and bounds, followed by one scan object per scan. readRecord
 * validates the scan count and delegates each scan to WmfScanObjectCodec. writeRecord computes
 * scan count and max scan from the scans themselves. It then seeks back to overwrite the size
 * field with the number of bytes actually written.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.fileformats.wmf.objects.BrushHolder;
import com.belvovio.signature.internal.fileformats.wmf.objects.PolyPolygonBounds;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.embedded.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.embedded.graphics.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;

/**
 * Region object record handler class
 */
public class RegionRecordHandler extends IndexHandler {
    /**
     * The IndexHandler part is read before the region header, so the reads below start where it
     * stops.
     */
    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header) {
        BrushHolder brushRecord = TypeHelper.tryCast(record, BrushHolder.class);
        if (brushRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(record).getName()}));
        }
        super.readRecord(record, reader, header);

        brushRecord.getBrush().setNextInChain(reader.readInt16());
        brushRecord.getBrush().setObjectType(reader.readInt16());
        brushRecord.getBrush().setObjectCount(reader.readInt32());
        brushRecord.getBrush().setRegionSize(reader.readInt16());
        brushRecord.getBrush().setScanCount(reader.readInt16());
        brushRecord.getBrush().setMaxScan(reader.readInt16());
        brushRecord.getBrush().setBounds(reader.readRectangle().toRectangle());
        // The scan count is a signed 16-bit value; a negative one is rejected here because it
        // would be an invalid array length, and zero gives an empty scan array.
        if (brushRecord.getBrush().getScanCount() < 0) {
            throw new CoreFormatException("Region scan count must not be negative");
        }
        brushRecord.getBrush().setScans(new PolyPolygonBounds[brushRecord.getBrush().getScanCount()]);
        for (int i = 0; i < brushRecord.getBrush().getScanCount(); i++) {
            brushRecord.getBrush().getScans()[i] = new PolyPolygonBounds();
            // Each slot is allocated before the codec fills it, so after a successful read the
            // array holds no nulls.
            WmfScanObjectCodec.readScanObject(brushRecord.getBrush().getScans()[i], reader);
        }
    }

    /**
     * The writer's stream must allow seeking back, since the size field is patched after the body
     * is written.
     */
    @Override
	public void writeRecord(WmfRecord record, WmfWriter writer) {
        BrushHolder brushRecord = TypeHelper.tryCast(record, BrushHolder.class);
        if (brushRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(record).getName()}));
        }
        // The start is taken before the chain field, so the patched size counts the whole region
        // object, header fields included.
        long recordStart = writer.getStream().getPosition();
        writer.writeInt16(brushRecord.getBrush().getNextInChain());
        writer.writeInt16(brushRecord.getBrush().getObjectType());
        writer.writeInt32(brushRecord.getBrush().getObjectCount());

        long sizePosition = writer.getStream().getPosition();
        // The stored size is only a placeholder here; it is overwritten once the body is written.
        writer.writeInt16(brushRecord.getBrush().getRegionSize());
        // Without scans, scan count and max scan are both written as 0 and no scan objects follow.
        if (brushRecord.getBrush().getScans() == null) {
            writer.writeInt16((short)0);
            writer.writeInt16((short)0);
        } else {
            writer.writeInt16((short)brushRecord.getBrush().getScans().length);
            int scanListLengthWin31 = 0;
            // Max scan is the largest entries length among the scans: scans with 2, 6 and 4
            // entries give 6.
            for (int i = 0; i < brushRecord.getBrush().getScans().length; i++) {
                if (scanListLengthWin31 < brushRecord.getBrush().getScans()[i].getEntries().length) {
                    scanListLengthWin31 = brushRecord.getBrush().getScans()[i].getEntries().length;
                }
            }
            writer.writeInt16((short)scanListLengthWin31);
        }
        writer.writeRectangle(brushRecord.getBrush().getBounds().toRectangle());
        if (brushRecord.getBrush().getScans() != null) {
            for (int i = 0; i < brushRecord.getBrush().getScans().length; i++) {
                WmfScanObjectCodec.writeScanObject(brushRecord.getBrush().getScans()[i], writer);
            }
        }
        // Patch the region size field with the number of bytes written
        long recordEnd = writer.getStream().getPosition();
        // If 70 bytes were written from recordStart, the field becomes 70; values above 32767 wrap
        // when cast to short.
        short size = (short)(recordEnd - recordStart);
        writer.getStream().setPosition(sizePosition);
        writer.writeInt16(size);
        // The position is restored to the end so later writes append after the region.
        writer.getStream().setPosition(recordEnd);
    }
}
