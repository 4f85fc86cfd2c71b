package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.RgbColor;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.readers2.ViewportReader;
import com.belvovio.signature.internal.metafile.records.DashAttribute;
import com.belvovio.signature.internal.metafile.records.MetaRecord;

import java.util.ArrayList;
import java.util.List;

public class SampleGroupBoxEditor extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] box, RandomAccessStream stream) {
        DashAttribute rec = new DashAttribute(box[0]);
        BinaryReader reader = new BinaryReader(stream);

        rec.setOriginX(reader.readUInt32());
        rec.setOriginY(reader.readUInt32());
        rec.setSpacing(reader.readUInt32());

        // The count is taken from getSpacing and masked to the range 0 through 4294967295. A
        // stored value of 3 builds three entries, and 0 leaves an empty array.
        long count = rec.getSpacing() & 0xffffffffL;
        List<RgbColor> dashList = new ArrayList<RgbColor>();

        for (long i = 0; i < count; i++)
            dashList.add((RgbColor) new ViewportReader().build(reader));

        RgbColor[] dashes = dashList.toArray(new RgbColor[0]);
        rec.setDashes(dashes);
        box[0] = rec;

        return true;
    }
}
