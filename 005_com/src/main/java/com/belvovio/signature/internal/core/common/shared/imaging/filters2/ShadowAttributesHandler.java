/*
 * Reads a 32-bit thickness into a ShadowAttributes record built from records[0] and uses it as the
 * number of items to read next. isReadOnly() is tested first and selects MarkerArrayFactory;
 * otherwise isVisible() selects MarkerArrayFactoryB; otherwise PointF values are read. The wrapped
 * array is stored with setBrush.
 */
package com.belvovio.signature.internal.core.common.shared.imaging.filters2;

import com.belvovio.signature.internal.core.common.shared.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusPointFReader;
import com.belvovio.signature.internal.c.a.s.i.readers.MarkerArrayFactory;
import com.belvovio.signature.internal.c.a.s.i.readers.MarkerArrayFactoryB;
import com.belvovio.signature.internal.core.common.shared.imaging.records4.BaseRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.ShadowAttributes;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ShadowAttributesHandler extends RecordHandler {
    @Override
    public boolean readRecords(BaseRecord[] records, RandomAccessStream recordsData) {
        ShadowAttributes penRecord = new ShadowAttributes(records[0]);
        BinaryReader reader = new BinaryReader(recordsData);

        penRecord.setThickness(reader.readInt32());
        // A thickness below zero or above getDataSize() stops parsing with false before any items
        // are read. With a data size of 24, values 0 through 24 pass and 25 fails.
        if (penRecord.getThickness() < 0 || penRecord.getThickness() > penRecord.getDataSize()) {
            return false;
        }
        if (penRecord.isReadOnly()) {
            penRecord.setBrush(SystemArray.wrap(MarkerArrayFactory.readMarkerArray(penRecord.getThickness(), reader)));
        }
        else if (penRecord.isVisible()) {
            penRecord.setBrush(SystemArray.wrap(MarkerArrayFactoryB.readMarkerArrayB(penRecord.getThickness(), reader)));
        }
        else {
            penRecord.setBrush(SystemArray.wrap(EmfPlusPointFReader.readPointFArray(penRecord.getThickness(), reader)));
        }
        records[0] = penRecord;
        return true;
    }
}
