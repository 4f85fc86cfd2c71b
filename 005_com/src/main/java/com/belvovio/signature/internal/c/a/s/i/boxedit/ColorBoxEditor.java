package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.PixelColorAttribute;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfPenReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfSetPolyFillModeReader;
import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;

public class ColorBoxEditor extends HeaderReader {

    @Override
    public boolean readHeaders(MetaRecord[] box, RandomAccessStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        PixelColorAttribute rec = new PixelColorAttribute(box[0]);

        // Order matters because both readers consume the same BinaryReader, so the second starts
        // where the first stopped. The casts throw ClassCastException if a reader returns another
        // type.
        rec.setPixel((FontAttribute) new WmfSetPolyFillModeReader().read(reader));
        rec.setColor((ColorAttribute) new WmfPenReader().read(reader));
        box[0] = rec;

        return true;
    }
}
