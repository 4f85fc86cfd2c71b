/*
 * Reads a TransformExRecord: a Matrix built by ExtentReader from the current stream position, then
 * a 32-bit mode word kept as an unsigned value. The matrix has to be read first because the mode
 * word follows it in the stream. The filled record replaces records[0], and the method always
 * returns true.
 */
package com.belvovio.signature.internal.components.vendor.library.imaging.boxedit;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.readers2.ExtentReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.Matrix;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.components.vendor.library.imaging.records.TransformExRecord;

public class TransformExReader extends HeaderReader {
    public TransformExReader() {
    }

    @Override
    public boolean readHeaders(MetaRecord[] records,
                               RandomAccessStream dataStream) {
        {
            TransformExRecord exRec = new TransformExRecord(records[0]);
            BinaryReader reader = new BinaryReader(dataStream);
            exRec.setXform((Matrix) new ExtentReader().build(reader));
            // Masking keeps the mode unsigned, so a stored 0xFFFFFFFF is kept as 4294967295 rather
            // than -1.
            exRec.setMode(reader.readUInt32() & 4294967295L);
            records[0] = exRec;
            return true;
        }
    }
}
