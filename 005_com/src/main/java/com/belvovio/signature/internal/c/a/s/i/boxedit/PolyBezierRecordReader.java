/*
 * Decodes a long record into DrawingSettings. It reads a rectangle, three color attributes, four
 * signed ints, an ExtentReader matrix and a WmfPenReader attribute, then five unsigned values, two
 * signed ints and five more unsigned values. Each group of five feeds one EmbeddedBitmapReader:
 * the first value, masked to 16 bits, is the last argument, and the next four are the offset and
 * size arguments. Both readers then read pixel data from the same stream, shadow first. The method
 * always returns true.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.shared.metafile.objectreaders.EmbeddedBitmapReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfPenReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfSetPolyFillModeReader;
import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.DrawingSettings;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.readers2.ExtentReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.Matrix;

public class PolyBezierRecordReader extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] objects, RandomAccessStream stream) {
        // the 8-byte record header has already been consumed
        long recordStart = stream.getPosition() - 8;
        BinaryReader reader = new BinaryReader(stream);
        DrawingSettings record = new DrawingSettings(objects[0]);
        record.setPen((Rectangle2) new WmfRectRecordReader().read(reader));
        // The array must exist before the three reads below fill slots 0 to 2 in stream order.
        record.setStops(new ColorAttribute[3]);
        record.getStops()[0] = (ColorAttribute) new WmfSetPolyFillModeReader().read(reader);
        record.getStops()[1] = (ColorAttribute) new WmfSetPolyFillModeReader().read(reader);
        record.getStops()[2] = (ColorAttribute) new WmfSetPolyFillModeReader().read(reader);
        record.setOffsetX(reader.readInt());
        record.setOffsetY(reader.readInt());
        record.setRotation(reader.readInt());
        record.setOpacity(reader.readInt());
        record.setBrush((Matrix) new ExtentReader().build(reader));
        record.setTransform((FontAttribute) new WmfPenReader().read(reader));
        // The mask keeps the low 32 bits as a long. Only its low 16 bits reach the shadow reader.
        record.setStartTime(reader.readUInt32() & 0xFFFFFFFFL);
        record.setEndTime(reader.readUInt32());
        record.setDuration(reader.readUInt32());
        record.setDelay(reader.readUInt32());
        record.setTimeout(reader.readUInt32());
        record.setFlags(reader.readInt());
        record.setRepeat(reader.readInt());
        // Spacing plays the same role for the glow reader, so 0x00020001 hands it 1.
        record.setSpacing(reader.readUInt32() & 0xFFFFFFFFL);
        record.setPadding(reader.readUInt32());
        record.setMargin(reader.readUInt32());
        record.setLimit(reader.readUInt32());
        record.setThreshold(reader.readUInt32());
        // Shadow is read before glow because both share one reader, so the glow pixel data starts
        // where the shadow data ended.
        record.setShadow(new EmbeddedBitmapReader(recordStart, record.getSize(), record.getEndTime(), record.getDuration(), record.getDelay(), record.getTimeout(), (int) (record.getStartTime() & 0xFFFF)).readPixelData(reader));
        record.setGlow(new EmbeddedBitmapReader(recordStart, record.getSize(), record.getPadding(), record.getMargin(), record.getLimit(), record.getThreshold(), (int) (record.getSpacing() & 0xFFFF)).readPixelData(reader));
        objects[0] = record;
        return true;
    }
}
