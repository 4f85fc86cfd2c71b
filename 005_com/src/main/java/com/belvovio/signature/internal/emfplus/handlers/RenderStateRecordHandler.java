/*
 * Reads a rendering-options record field by field in a fixed order: four byte-coded modes, three
 * 16-bit values, two more byte-coded modes, a rectangle through RectangleReader, and a palette
 * when the record says it has one. The order of the reads is the stream layout, so moving any call
 * shifts every later field.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.SetRenderingOptions;
import com.belvovio.signature.internal.core.api.imaging.internal.binaryio.BinaryReader;
import com.belvovio.signature.internal.core.api.imaging.internal.common.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.PaletteParser;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.RectangleReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;

public class RenderStateRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] ref, BinaryReader reader, ObjectTable objectTable) {
        SetRenderingOptions record = new SetRenderingOptions(ref[0]);
        record.setAntiAliasMode(TypeHelper.decodeEnum(reader.readByte(), 6));
        record.setTextRenderHint(TypeHelper.decodeEnum(reader.readByte(), 6));
        record.setCompositingMode(TypeHelper.decodeEnum(reader.readByte(), 6));
        record.setCompositingQuality(TypeHelper.decodeEnum(reader.readByte(), 6));
        record.setRenderOriginX(reader.readInt16());
        record.setRenderOriginY(reader.readInt16());
        record.setTextContrast(reader.readInt16());
        record.setFilterType(TypeHelper.decodeEnum(reader.readByte(), 6));
        record.setPixelOffset(TypeHelper.decodeEnum(reader.readByte(), 6));
        record.setRegion(RectangleReader.readRectangle(reader));

        // When getHavePalette is false, no palette bytes are consumed and the stream stays just
        // after the region rectangle.
        if (record.getHavePalette())
        {
            record.setPalette(PaletteParser.readPalette(reader));
        }

        ref[0] = record;
        return true;
    }
}
