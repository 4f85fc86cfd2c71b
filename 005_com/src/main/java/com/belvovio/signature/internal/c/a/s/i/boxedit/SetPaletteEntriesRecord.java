/*
 * Wraps records[0] in a ClipRecord whose transform is a Matrix produced by ExtentReader.build from
 * the stream. The wrapper is then put back into records[0] for the caller.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.metafile.emf.base.HeaderReader;
import com.belvovio.signature.internal.c.a.s.i.readers2.ExtentReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.Matrix;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.ClipRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;

public class SetPaletteEntriesRecord extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream stream) {
        ClipRecord clipRecord = new ClipRecord(records[0]);
        BinaryReader reader = new BinaryReader(stream);

        // ExtentReader alone decides how many bytes make up the matrix, and this method reads
        // nothing more afterwards.
        clipRecord.setTransform((Matrix) new ExtentReader().build(reader));

        records[0] = clipRecord;
        return true;
    }
}
