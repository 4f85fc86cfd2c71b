/*
 * Reads a float scale and three 32-bit values, top, left and right, into a ReflectionAttributes
 * record built from records[0]. Right is then used as an item count. When isVisible() is true the
 * items are marker entries read through MarkerArrayFactoryB; otherwise they are PointF values. The
 * wrapped array is stored with setFill before the record replaces records[0].
 */
package com.belvovio.signature.internal.core.common.shared.imaging.filters2;

import com.belvovio.signature.internal.core.common.shared.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusPointFReader;
import com.belvovio.signature.internal.c.a.s.i.readers.MarkerArrayFactoryB;
import com.belvovio.signature.internal.core.common.shared.imaging.records4.BaseRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.ReflectionAttributes;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ReflectionAttributesHandler extends RecordHandler {
    @Override
    public boolean readRecords(BaseRecord[] records, RandomAccessStream recordsData) {
        ReflectionAttributes setPageTransformRecord = new ReflectionAttributes(records[0]);
        BinaryReader reader = new BinaryReader(recordsData);

        setPageTransformRecord.setScale(reader.readFloat());
        setPageTransformRecord.setTop(reader.readInt32());
        setPageTransformRecord.setLeft(reader.readInt32());
        setPageTransformRecord.setRight(reader.readInt32());
        // Only right sizes an array, so only right is limited to 0 through getDataSize(). A
        // failing value returns false after 16 bytes have been read and leaves records[0] as it
        // was.
        if (setPageTransformRecord.getRight() < 0 || setPageTransformRecord.getRight() > setPageTransformRecord.getDataSize()) {
            return false;
        }

        if (setPageTransformRecord.isVisible()) {
            setPageTransformRecord.setFill(SystemArray.wrap(MarkerArrayFactoryB.readMarkerArrayB(setPageTransformRecord.getRight(), reader)));
        }
        else {
            setPageTransformRecord.setFill(SystemArray.wrap(EmfPlusPointFReader.readPointFArray(setPageTransformRecord.getRight(), reader)));
        }
        records[0] = setPageTransformRecord;
        return true;
    }
}
