/*
 * Point path with a tension value that defaults to 0.5 and has only a getter; asking it for
 * segments always throws NotSupportedException.
 */
package com.belvovio.signature.internal.shapes;

import com.belvovio.signature.internal.drawing.LineSegment;
import com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.core.api.imaging.system.TypeAttribute;

@TypeAttribute
public final class CardinalSpline extends PointPath {
    private float tension = 0.5f;

    public float getTension() {
        return tension;
    }

    @Override
    public LineSegment[] getSegments() {
        throw new NotSupportedException();
    }
}
