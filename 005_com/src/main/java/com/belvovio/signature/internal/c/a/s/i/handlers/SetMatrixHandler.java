/*
 * Converts the record's frame into a matrix with ValueConverter and applies it to the renderer
 * itself through applyBaseTransform, not to the renderer's source as SetFlagHandler does with
 * applyMatrix.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.emfplus.convert.ValueConverter;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.PointerRecord;

/**
 * Handler for SetMatrix operations.
 */
public class SetMatrixHandler implements Handler {
    @Override
    public void handle(MetafileRecord record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        PointerRecord matrixRecord = (PointerRecord) record;
        // No order argument is given, unlike applyMatrix, so how this matrix combines with earlier
        // transforms is left to applyBaseTransform.
        renderer.applyBaseTransform(ValueConverter.convertMatrix(matrixRecord.getFrame()));
    }
}
