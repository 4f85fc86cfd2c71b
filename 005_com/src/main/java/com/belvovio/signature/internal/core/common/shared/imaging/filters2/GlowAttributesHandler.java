/*
 * Reads a count and then that many items into a GlowAttributes record built from records[0]. The
 * count is checked before any items are read. The item kind is chosen by isEnabled(), then by
 * isVisible(), with PointF values as the fallback. The resulting array is wrapped with
 * SystemArray.wrap and stored through setColor.
 */
package com.belvovio.signature.internal.core.common.shared.imaging.filters2;

import com.belvovio.signature.internal.core.common.shared.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusPointFReader;
import com.belvovio.signature.internal.c.a.s.i.readers.MarkerArrayFactoryB;
import com.belvovio.signature.internal.c.a.s.i.readers.MarkerArrayFactory;
import com.belvovio.signature.internal.c.a.s.i.records4.GlowAttributes;
import com.belvovio.signature.internal.core.common.shared.imaging.records4.BaseRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class GlowAttributesHandler extends RecordHandler {
    @Override
    public boolean readRecords(BaseRecord[] records, RandomAccessStream recordsData) {
        GlowAttributes edgeFlagsRecord = new GlowAttributes(records[0]);
        BinaryReader reader = new BinaryReader(recordsData);

        edgeFlagsRecord.setRadius(reader.readInt32());
        // A negative count, or one larger than getDataSize(), ends parsing with false before any
        // array is read, and records[0] keeps its original record. For example, a data size of 40
        // with a count of 50 is rejected.
        if (edgeFlagsRecord.getRadius() < 0 || edgeFlagsRecord.getRadius() > edgeFlagsRecord.getDataSize()) {
            return false;
        }
        if (edgeFlagsRecord.isEnabled()) {
            edgeFlagsRecord.setColor(SystemArray.wrap(MarkerArrayFactory.readMarkerArray(edgeFlagsRecord.getRadius(), reader)));
        }
        else if (edgeFlagsRecord.isVisible()) {
            edgeFlagsRecord.setColor(SystemArray.wrap(MarkerArrayFactoryB.readMarkerArrayB(edgeFlagsRecord.getRadius(), reader)));
        }
        else {
            edgeFlagsRecord.setColor(SystemArray.wrap(EmfPlusPointFReader.readPointFArray(edgeFlagsRecord.getRadius(), reader)));
        }
        records[0] = edgeFlagsRecord;
        return true;
    }
}
