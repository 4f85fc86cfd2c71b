/*
 * Holds a record numbered 35 whose 24-byte body is a single affine transform, read and written
 * with the same layout. Processing replaces the renderer's transform through setTransform unless
 * isDefaultFont is true, rather than combining it by a mode as record 36 does.
 */
package com.belvovio.signature.internal.metafile.transform;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

import java.awt.geom.AffineTransform;
import java.io.IOException;

public final class SetWorldTransformRecord extends Record {
    AffineTransform transform;

    /**
     * The transform is read from sp whatever bodySize holds.
     */
    @Override
    public void readBody(byte[] src, int sp, int bodySize) throws MetafileException, IOException {
        this.transform = LittleEndianUtil.readAffineTransform(src, sp);
    }

    @Override
    public int getRecordNumber() {
        return 35;
    }

    @Override
    public int getBodySize() {
        return 24;
    }

    /**
     * Returns offset + 24, the position just after the body.
     */
    @Override
    public int write(byte[] buffer, int offset) {
        LittleEndianUtil.writeAffineTransform(buffer, offset, transform);
        return offset + 24;
    }

    @Override
    protected void processRecord(EmfRenderer r, Metafile mf, int recordNumber) throws MetafileException {
        if (!r.isDefaultFont()) {
            r.setTransform(transform);
        }
    }
}
