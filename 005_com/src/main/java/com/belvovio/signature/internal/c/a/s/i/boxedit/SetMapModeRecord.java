/*
 * Reads two signed 32-bit integers, X first and then Y, into a PointSettings built from
 * records[0], and hands that wrapper back through records[0].
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.metafile.emf.base.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.core.imaging.metafile.emf.records.PointSettings;

public class SetMapModeRecord extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream randomAccessStream) {
        PointSettings pointSettings = new PointSettings(records[0]);
        BinaryReader reader = new BinaryReader(randomAccessStream);

        // X comes before Y in the stream, so swapping these two reads would transpose the point.
        // Eight bytes are consumed in all.
        pointSettings.setX(reader.readInt32());
        pointSettings.setY(reader.readInt32());

        records[0] = pointSettings;
        return true;
    }
}
