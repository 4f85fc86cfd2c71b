/*
 * Plain holder, not a record subclass, for three arrays: ColorVertex points, BoundingRectangle
 * types and padding bytes. Each setter stores the array reference as given. Every field starts
 * null and has no getter.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.fileformats.emf.objects.BoundingRectangle;
import com.belvovio.signature.internal.fileformats.emf.objects.ColorVertex;

public final class EmfPolyTextData {
    private ColorVertex[] points;
    private BoundingRectangle[] types;
    private byte[] padding;

    public final void setPoints(ColorVertex[] value) {
        points = value;
    }

    public final void setTypes(BoundingRectangle[] value) {
        types = value;
    }

    public final void setVertexPadding(byte[] value) {
        padding = value;
    }
}
