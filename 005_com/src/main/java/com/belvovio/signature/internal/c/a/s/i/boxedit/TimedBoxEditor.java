package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.DrawStringRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.readers2.RasterDataReader;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.ShapeData;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

import java.util.ArrayList;
import java.util.List;

public class TimedBoxEditor extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] box, RandomAccessStream stream) {
        // position 8 bytes before the current one, passed on to the item readers
        long start = stream.getPosition() - 8L;
        // The start is taken before the BinaryReader is created and any field is read, so it is
        // fixed relative to entry and not to the items.
        BinaryReader reader = new BinaryReader(stream);
        ShapeData rec = new ShapeData(box[0]);

        rec.setBounds((Rectangle2) new WmfRectRecordReader().read(reader));
        rec.setCount(reader.readUInt32() & 0xffffffffL);
        rec.setScaleX(reader.readFloat());
        rec.setScaleY(reader.readFloat());
        rec.setFlags(reader.readUInt32());

        // The item count comes from the flags field, not from the count read earlier, and flags of
        // 0 give an empty segments array.
        long count = rec.getFlags() & 0xffffffffL;
        List<DrawStringRecord> itemList = new ArrayList<DrawStringRecord>();
        for (long i = 0; i < count; i++)
            itemList.add((DrawStringRecord) new RasterDataReader(start, 2).build(reader));

        DrawStringRecord[] items = itemList.toArray(new DrawStringRecord[0]);
        rec.setSegments(items);
        box[0] = rec;

        return true;
    }
}
