/*
 * Builds a PaletteRecord whose palette comes from PaletteEntryReader.build, cast to
 * FontStyleFlags, and stores it in slot 0. It never returns false.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.PaletteRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.imaging.shared.metafile.structreaders.PaletteEntryReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.FontStyleFlags;

public class PathRecordReader extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] objects, RandomAccessStream stream) {
        PaletteRecord record = new PaletteRecord(objects[0]);
        BinaryReader reader = new BinaryReader(stream);
        // PaletteEntryReader alone decides how many bytes are consumed here.
        record.setPalette((FontStyleFlags) new PaletteEntryReader().build(reader));
        objects[0] = record;
        return true;
    }
}
