/*
 * Reads a property bundle record: a box rectangle, three header values, then arrays of nested
 * structures whose lengths come from the first two values. The first value is the number of clip
 * paths, each built by TextReader. The third value decides how the second is used. For 0 or 1, the
 * record holds that many fill patterns from RectReader followed by four raw bytes per pattern. For
 * 2, it holds that many stroke patterns from BrushReader, and for any other value no patterns are
 * read. The assembled PropertyBundle becomes the record's source, and the record replaces
 * records[0].
 */
package com.belvovio.signature.internal.components.vendor.library.imaging.boxedit;

import com.belvovio.signature.internal.components.vendor.library.imaging.drawing.Rectangle;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.readers2.BrushReader;
import com.belvovio.signature.internal.c.a.s.i.readers2.RectReader;
import com.belvovio.signature.internal.c.a.s.i.readers2.TextReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.FontVersion;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.IntValuesRecord;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.LongTripleRecord;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.PropertyBundle;
import com.belvovio.signature.internal.components.vendor.library.imaging.records.PropertyBundleRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;

public class PropertyBundleReader extends HeaderReader {
    public PropertyBundleReader() {
    }

    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream dataStream) {
        BinaryReader reader = new BinaryReader(dataStream);
        PropertyBundleRecord bundleRecord = new PropertyBundleRecord(records[0]);
        Rectangle rect = (Rectangle) new WmfRectRecordReader().read(reader);
        bundleRecord.setBox(rect);

        bundleRecord.setFirstValue(reader.readUInt32());
        bundleRecord.setSecondValue(reader.readUInt32());
        bundleRecord.setThirdValue(reader.readUInt32() & 4294967295L);
        // Both array lengths are checked against this size before any array is allocated, so a
        // header claiming more entries than the record has bytes returns false early.
        long recordSize = records[0].getSize() & 4294967295L;
        if ((bundleRecord.getFirstValue() & 4294967295L) > recordSize
                || (bundleRecord.getSecondValue() & 4294967295L) > recordSize) {
            return false;
        }

        PropertyBundle bundle = new PropertyBundle();
        IntValuesRecord[] clipPaths = new IntValuesRecord[(int) bundleRecord.getFirstValue()];
        // Each TextReader call takes the next structure from the stream, so the clip paths have to
        // be read before the patterns that follow them.
        for (int i = 0; i < clipPaths.length; i++) {
            clipPaths[i] = (IntValuesRecord) new TextReader().build(reader);
        }

        bundle.setClipPaths(clipPaths);
        if ((bundleRecord.getThirdValue() == 0) || (bundleRecord.getThirdValue() == 1)) {
            FontVersion[] patterns = new FontVersion[(int) bundleRecord.getSecondValue()];
            for (int i = 0; i < patterns.length; i++) {
                patterns[i] = (FontVersion) new RectReader().build(reader);
            }

            bundle.setFillPatterns(patterns);
            // Reads the second value times 4 bytes, so three fill patterns are followed by 12 raw
            // bytes.
            bundle.setRawData(reader.readBytes((int) bundleRecord.getSecondValue() * 4));
        } else if (bundleRecord.getThirdValue() == 2) {
            LongTripleRecord[] patterns = new LongTripleRecord[(int) bundleRecord.getSecondValue()];
            for (int i = 0; i < patterns.length; i++) {
                patterns[i] = (LongTripleRecord) new BrushReader().build(reader);
            }

            bundle.setStrokePatterns(patterns);
        }

        bundleRecord.setSource(bundle);
        records[0] = bundleRecord;
        return true;
    }
}
