/*
 * Returns n multiplied by the tangent of n2, after Adapters.toRadians converts n2.
 */
package com.belvovio.signature.internal.fields;

final class TangentFunction implements BinaryDoubleOp
{
    @Override
    public final double combine(final double n, final double n2) {
        return n * Math.tan(com.belvovio.signature.internal.pdf.Adapters.toRadians(n2));
    }
}
