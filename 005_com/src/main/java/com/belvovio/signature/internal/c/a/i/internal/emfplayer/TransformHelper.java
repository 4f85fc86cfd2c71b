/*
 * Builds a pure scale matrix that undoes another matrix's scale factors: scales 2 and 4 give 0.5
 * and 0.25, and rotation and translation are ignored.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplayer;

import com.belvovio.signature.internal.drawing.internal.graphics.TransformMatrix;

public class TransformHelper {

    public static TransformMatrix inverseScaleMatrix(TransformMatrix source) {
        TransformMatrix result = new TransformMatrix();
        result.scale(1.0f / source.getScaleX(), 1.0f / source.getScaleY(), 0);
        return result;
    }
}
