/*
 * Callback that hands a transformation matrix to an implementing element.
 */
package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;

public interface ShapeVisitor
{
    void visit(Matrix matrix);
}
