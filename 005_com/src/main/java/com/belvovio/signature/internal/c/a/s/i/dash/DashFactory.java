/*
 * Sets up dashing for a pen and picks the painter for dash ends. createGenerator scales the pen's
 * dash offset and pattern by the pen width, with an extra adjustment when the pen has dash caps,
 * and wraps the downstream sink in a DashGenerator. It returns null when the dash style leaves
 * nothing to dash, so callers must stroke solid in that case. createCap chooses a LineEndPainter
 * from the dash cap and from whether the pen's transform is empty. Neither method keeps state
 * between calls.
 */
package com.belvovio.signature.internal.c.a.s.i.dash;

import com.belvovio.signature.internal.animation.exceptions.InvalidEnumArgumentException;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.lineend.ArrowEndPainter;
import com.belvovio.signature.internal.c.a.s.i.lineend.LineEndPainter;
import com.belvovio.signature.internal.c.a.s.i.lineend.NullEndPainter;
import com.belvovio.signature.internal.c.a.s.i.lineend.RoundEndPainter;
import com.belvovio.signature.internal.c.a.s.i.lineend.ShapeEndPainter;
import com.belvovio.signature.internal.c.a.s.i.lineend.TransformEndPainter;
import com.belvovio.signature.internal.c.a.s.i.pathalignment.Offset;
import com.belvovio.signature.internal.c.a.s.i.pathalignment.SymmetricScaledOffset;
import com.belvovio.signature.internal.stroke.PathSink;

public class DashFactory {

    public static DashGenerator createGenerator(Pen pen, DrawingPath path, PathSink target) {
        // solid pen: nothing to dash
        if (pen.getDashStyle() == 0) {
            return null;
        }
        // custom pattern with a single entry: nothing to dash
        if (pen.getDashStyle() == 5 && pen.getDashPattern().length == 1) {
            return null;
        }
        // The phase is in the same units as the scaled dashes; DashGenerator throws for a phase
        // below zero, so the result must not be negative.
        float phase = scaledPhase(pen, path.hasCurves());
        float[] transformedDashes = scaledDashes(pen);
        return new DashGenerator(phase, transformedDashes, target);
    }

    /**
     * Starts from the offset times the width. With caps on a path that has curves, it adds the
     * whole pattern length in width units and takes one width off; e.g. offset 0, pattern {3, 1}
     * and width 2 give 0 + 4 * 2 - 2 = 6.
     */
    private static float scaledPhase(Pen pen, boolean hasCurves) {
        float phase = pen.getDashOffset() * pen.getWidth();
        if (pen.getDashCap() != 0 && hasCurves) {
            // shift the phase for capped dashes on paths with curves
            float sum = 0.0f;
            for (float f : pen.getDashPattern()) {
                sum += f;
            }
            phase = phase + sum * pen.getWidth() - pen.getWidth();
        }
        return phase;
    }

    private static float[] scaledDashes(Pen pen) {
        float[] pattern = pen.getDashPattern();
        // An odd-length pattern gets a trailing zero so that entries pair up as dash and gap; e.g.
        // {2, 1, 1} becomes {2, 1, 1, 0}.
        float[] transformedDashes =
                new float[((pattern.length % 2 == 0) ? pattern.length : (pattern.length + 1))];
        for (int i = 0; i < pattern.length; i++) {
            transformedDashes[i] = pattern[i];
        }

        float width = pen.getWidth();
        for (int i = 0; i < transformedDashes.length; ++i) {
            transformedDashes[i] *= width;

            // Each dash loses one width and the gap after it gains one, so a dash-gap pair keeps
            // its total unless the floor applies; e.g. {2, 1} at width 3 scales to {6, 3} and then
            // becomes {3, 6}. The 0.01 floor keeps a dash shorter than the width from becoming
            // zero or negative.
            if (pen.getDashCap() != 0) {
                // Compensate for the dash caps
                if (i % 2 == 0) { // subtract width from lines
                    transformedDashes[i] = Math.max(transformedDashes[i] - pen.getWidth(),
                            0.01f);
                } else { // add width to gaps
                    transformedDashes[i] = transformedDashes[i] + pen.getWidth();
                }
            }
        }
        return transformedDashes;
    }

    public static LineEndPainter createCap(Pen pen, Offset  offset) {
        LineEndPainter cap;
        switch (pen.getDashCap()) {
            case 0: // flat
                cap = new NullEndPainter();
                break;

            case 2: // round
                if (pen.getTransform().isEmpty()) {
                    cap = new RoundEndPainter();
                } else {
                    // Under a transform the painter is given the half width and the transform's
                    // scale instead of being the plain round painter.
                    cap = new ShapeEndPainter(pen.getWidth() / 2.0f, pen.getTransform().getScale() );
                }
                break;
            case 3: // triangle
                // With a SymmetricScaledOffset the triangle cap yields null, so callers of
                // createCap must handle a null painter.
                if (offset instanceof SymmetricScaledOffset) {
                    cap = null;
                } else {
                    if (pen.getTransform().isEmpty()) {
                        cap = new ArrowEndPainter();
                    } else {
                        cap = new TransformEndPainter(pen.getWidth() / 2.0f, pen.getTransform().getScale() );
                    }
                }
                break;
            // Any value other than 0, 2 or 3, including 1, is rejected here.
            default: //invalid input
                throw new InvalidEnumArgumentException("DashCap");
        }
        return cap;
    }
}
