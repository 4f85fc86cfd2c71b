package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.FontTableEntry;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.readers2.PaletteReader;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.RegionBoundsRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

public class MetaBoxEditor extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] box, RandomAccessStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        RegionBoundsRecord rec = new RegionBoundsRecord(box[0]);

        rec.setBounds((Rectangle2) new WmfRectRecordReader().read(reader));
        rec.setRgnDataSize(reader.readUInt32());
        rec.setBrushHandle(reader.readUInt32());
        // PaletteReader continues from the position right after the brush handle. The cast to
        // FontTableEntry throws ClassCastException if the built object is of another type.
        rec.setRgnData((FontTableEntry) new PaletteReader().build(reader));
        box[0] = rec;

        return true;
    }
}
