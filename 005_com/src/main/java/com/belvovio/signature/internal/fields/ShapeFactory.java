/*
 * Picks the point mapper from the anchor count and returns the mapped copies of the source group
 * that it renders.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.NodeVisitor;

final class ShapeFactory extends NodeVisitor
{
    static EmfPlusPathData[] buildShapes(ClipGroup sourceShape, EmfPlusPoint bounds, EmfPlusFigure[] anchors, boolean flipped)
            throws Exception
    {
        // An even anchor count means left/right anchor pairs, otherwise shapes follow a single path
        if (anchors.length % 2 == 0)
        {
            // Zero anchors also count as even and land here.
            return (new LinearShape()).render(sourceShape, bounds, anchors, flipped);
        }
        else
        {
            // This mapper reads only anchors[0].
            return (new ArcLengthPathShape()).render(sourceShape, bounds, anchors, flipped);
        }
    }
}
