/*
 * Converts between the matrix package's Matrix and TransformMatrix by passing six affine elements
 * across.
 */
package com.belvovio.signature.internal.c.a.s.i.fontrender;

import com.belvovio.signature.internal.c.a.s.i.brushes.TransformMatrix;

/**
 * Matrix converter methods.
 */
public class MatrixConverter {
    public static TransformMatrix toDescriptor(com.belvovio.signature.internal.c.a.s.i.matrix.Matrix t) {
        // The arguments are passed in the order scaleX, shearY, shearX, scaleY, translateX,
        // translateY.
        return new TransformMatrix(t.getScaleX(), t.getShearY(),
                t.getShearX(), t.getScaleY(),
                t.getTranslateX(), t.getTranslateY());
    }

    public static com.belvovio.signature.internal.c.a.s.i.matrix.Matrix fromDescriptor(TransformMatrix d) {
        // Expects toArray to return at least six values; elements 0 to 5 go to the Matrix
        // constructor in that order.
        float[] elem = d.toArray();

        return new com.belvovio.signature.internal.c.a.s.i.matrix.Matrix(elem[0], elem[1], elem[2], elem[3], elem[4], elem[5]);
    }
}
