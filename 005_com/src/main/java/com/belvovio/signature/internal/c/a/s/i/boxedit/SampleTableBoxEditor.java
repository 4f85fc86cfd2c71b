package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.DrawStringRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.readers2.RasterDataReader;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.ShapeOffsetRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

import java.util.ArrayList;
import java.util.List;

public class SampleTableBoxEditor extends HeaderReader {

    @Override
    public boolean readHeaders(MetaRecord[] box, RandomAccessStream stream) {
        // position 8 bytes before the current one, passed on to the item readers
        long start = stream.getPosition() - 8L;
        // The start position has to be captured before the BinaryReader reads anything, otherwise
        // it would move with the header fields.
        BinaryReader reader = new BinaryReader(stream);
        ShapeOffsetRecord record = new ShapeOffsetRecord(box[0]);
        record.setStyle((Rectangle2) new WmfRectRecordReader().read(reader));
        record.setTimestamp(reader.readUInt32() & 0xffffffffL);
        record.setOffsetX(reader.readFloat());
        record.setOffsetY(reader.readFloat());
        record.setMode(reader.readUInt32());

        // The mode field doubles as the item count and is masked to an unsigned value, so a mode
        // of 2 makes two RasterDataReader builds.
        long count = record.getMode() & 0xffffffffL;
        List<DrawStringRecord> itemList = new ArrayList<DrawStringRecord>();
        for (long i = 0; i < count; i++)
            itemList.add((DrawStringRecord) new RasterDataReader(start, 1).build(reader));

        DrawStringRecord[] items = itemList.toArray(new DrawStringRecord[0]);
        record.setItems(items);
        box[0] = record;

        return true;
    }
}
