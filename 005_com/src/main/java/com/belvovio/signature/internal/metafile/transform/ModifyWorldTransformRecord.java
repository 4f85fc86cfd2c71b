/*
 * Holds a record numbered 36 whose 28-byte body is a 24-byte affine transform followed by a 4-byte
 * little-endian mode. readBody and write use this same layout. processRecord passes both values to
 * the renderer's applyTransform unless the renderer reports isDefaultFont.
 */
package com.belvovio.signature.internal.metafile.transform;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

import java.awt.geom.AffineTransform;
import java.io.IOException;

public final class ModifyWorldTransformRecord extends Record {
    AffineTransform transform;
    /**
     * Passed unchanged to applyTransform; its value is not checked here.
     */
    int mode;


    @Override
    public void readBody(byte[] src, int sp, int bodySize) throws MetafileException, IOException {
        transform = LittleEndianUtil.readAffineTransform(src, sp);
        sp += 24;

        this.mode = LittleEndianUtil.readInt(src, sp);
        sp += 4;
    }


    @Override
    public int getRecordNumber() {
        return 36;
    }

    @Override
    public int getBodySize() {
        return 28;
    }


    /**
     * Returns the offset just past the body, sp + 28; for example, writing at offset 8 returns 36.
     */
    @Override
    public int write(byte[] buffer, int sp) {
        LittleEndianUtil.writeAffineTransform(buffer, sp, transform);
        sp += 24;

        LittleEndianUtil.writeInt(buffer, sp, mode);
        sp += 4;

        return sp;
    }

    @Override
    protected void processRecord(EmfRenderer r, Metafile mf, int recordNumber) throws MetafileException {
        if (!r.isDefaultFont()) {
            r.applyTransform(transform, mode);
        }
    }
}
