/*
 * Gathers the Bezier spans reported to handleSpan2 into one figure, which the constructor
 * registers in getSlot2(). For span type 0 only certain segment positions are kept.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;

final class PathBuilder extends SlotHolder
{
    private int segmentIndex;
    private EmfPlusFigure shape;



    PathBuilder()
    {
        // The figure is registered once here and then filled in place, so the slot sees every
        // segment that handleSpan2 adds later.
        shape = new EmfPlusFigure();
        this.getSlot2().addFigure(shape);
    }



    /**
     * For span type 0 only segments 0 and 1 are appended and segments 6 and 7 are inserted
     * at the front; span type 1 is always appended. Every call advances the segment counter.
     */
    @Override
    final void handleSpan2(int spanType, EmfPlusCurve bezier, int pathIndex)
    {
        switch (spanType)
        {
            case 0:
                switch (segmentIndex)
                {
                    case 0:
                    case 1:
                        shape.addSegment(bezier.copy());
                        segmentIndex++;
                        break;

                    case 6:
                    case 7:
                        // Segment 6 goes to position 0 and segment 7 to position 1, so when all
                        // four arrive the figure reads 6, 7, 0, 1.
                        shape.insertSegment(segmentIndex - 6, bezier.copy());
                        segmentIndex++;
                        break;

                    default:
                        segmentIndex++;
                        return;
                }
                break;

            case 1:
                shape.addSegment(bezier.copy());
                segmentIndex++;
                break;

            default:
                segmentIndex++;
                break;
        }
    }
}
