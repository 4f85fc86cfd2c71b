/*
 * Builds and draws the outline of a rectangle with some corners cut off diagonally. The cut sizes
 * come from up to two adjustment values, and the shape's orientation picks which corners each size
 * applies to. createGeometry turns the adjustments into cut lengths a1 and b1, picks a six-point,
 * eight-point or plain rectangular outline, and returns it as a ShapePath. render first shrinks
 * the shape's bounds with insetBounds, which works out the same cut lengths on its own, and passes
 * the smaller rectangle to renderInBounds in the base class. Both methods read the adjustments and
 * orientation of the shape held by ShapeRenderer, so the two cut calculations must be kept in step
 * when either one changes.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.engine.render.shapes.graphics.core.ValueConverter;
import com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatRect;
import com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.paths.ShapePath;

/**
 * Renderer for a rectangle whose corners are cut diagonally. It overrides only the geometry and
 * the bounds used for rendering, and leaves the drawing itself to ShapeRenderer.
 */
class CornerCutShape extends ShapeRenderer {
    /**
     * Passes canvas, position and anchor straight to the base renderer; this subclass keeps no
     * state of its own.
     */
    CornerCutShape(GraphicsCanvas canvas, float top, float left, ClientAnchor controlClientAnchor) {
        super(canvas, top, left, controlClientAnchor);
    }

    /**
     * Returns the outline for rect. Within each branch, orientations 1 and 3 produce identical
     * geometry, as do 2 and 4, so each branch has only two distinct corner layouts. When
     * adjustments are present, the branch is chosen by which of a1 and b1 is nonzero. When they
     * are absent, a single default cut is used instead.
     */
    @Override
    com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.paths.ShapePath createGeometry(FloatRect rect) {
        // a1 is set only when the first adjustment value exists, and b1 only when a second one
        // also exists. With a single value, b1 stays zero and the a1-only branch is taken.
        float a1 = 0;
        float b1 = 0;
        ShapePath g = new ShapePath();
        // Six points are enough when only one cut length applies, because just two opposite
        // corners are cut. Eight are needed when both apply, because all four corners are cut.
        com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint[] points = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint[6];
        com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint[] points8 = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint[8];

        // Default cut ratio, used only when the shape has no adjustments object at all: 16 percent
        // of the shorter side.
        float val = 0.16f;
        if (this.shape.adjustments != null) {
            // adjust values are given in 1/100000 of the shorter side
            if (this.shape.adjustments.values.size() > 0) {
                // Example: for a 200 by 100 rect whose first value converts to 25000, a1 = 100 *
                // 25000 / 100000 = 25. Scaling by the shorter side keeps the cut the same fraction
                // of the shape however it is stretched.
                a1 = Math.min(rect.getWidth(), rect.getHeight()) * ValueConverter.convert(this.shape.adjustments.values.get(0)) / 100000.0f;
                // The second value is scaled the same way; without a second value, b1 is zero
                // rather than reusing a1.
                b1 = this.shape.adjustments.values.size() > 1 ? Math.min(rect.getWidth(), rect.getHeight()) * ValueConverter.convert(this.shape.adjustments.values.get(1)) / 100000.0f : 0;
            }

            if (a1 != 0 && b1 == 0) {
                // Only a1 is set. Orientations 2 and 4 cut the top-right and bottom-left corners
                // by a1, and orientations 1 and 3 cut the top-left and bottom-right.
                switch (this.shape.orientation) {
                    case 1:
                        // Example for orientation 1 with rect at (0,0), 200 by 100, and a1 = 25:
                        // the points run (25,0), (200,0), (200,75), (175,100), (0,100), (0,25).
                        points[0] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(a1 + rect.getX(), rect.getY());
                        points[1] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getY());
                        points[2] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getBottom() - a1);
                        points[3] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight() - a1, rect.getBottom());
                        points[4] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getBottom());
                        points[5] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), a1 + rect.getY());
                        break;
                    case 2:
                        points[0] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getY());
                        points[1] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight() - a1, rect.getY());
                        points[2] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), a1 + rect.getY());
                        points[3] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getBottom());
                        points[4] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(a1 + rect.getX(), rect.getBottom());
                        points[5] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getBottom() - a1);
                        break;
                    case 3:
                        points[0] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(a1 + rect.getX(), rect.getY());
                        points[1] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getY());
                        points[2] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getBottom() - a1);
                        points[3] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight() - a1, rect.getBottom());
                        points[4] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getBottom());
                        points[5] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), a1 + rect.getY());
                        break;
                    case 4:
                        points[0] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getY());
                        points[1] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight() - a1, rect.getY());
                        points[2] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), a1 + rect.getY());
                        points[3] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getBottom());
                        points[4] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(a1 + rect.getX(), rect.getBottom());
                        points[5] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getBottom() - a1);
                        break;
                }
                // The edges are added in order around the outline, and the last one returns to
                // points[0]. The switch case that was taken has to fill all six slots for these
                // calls to get real points.
                g.addLine(points[0], points[1]);
                g.addLine(points[1], points[2]);
                g.addLine(points[2], points[3]);
                g.addLine(points[3], points[4]);
                g.addLine(points[4], points[5]);
                g.addLine(points[5], points[0]);
            } else if (a1 == 0 && b1 != 0) {
                // Only b1 is set. The corner pairs swap compared with the a1-only branch:
                // orientations 1 and 3 cut the top-right and bottom-left corners by b1, and
                // orientations 2 and 4 cut the top-left and bottom-right.
                switch (this.shape.orientation) {
                    case 1:
                        // Example for orientation 1 with rect at (0,0), 200 by 100, and b1 = 20:
                        // the points run (0,0), (180,0), (200,20), (200,100), (20,100), (0,80).
                        points[0] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getY());
                        points[1] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight() - b1, rect.getY());
                        points[2] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), b1 + rect.getY());
                        points[3] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getBottom());
                        points[4] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(b1 + rect.getX(), rect.getBottom());
                        points[5] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getBottom() - b1);
                        break;
                    case 2:
                        // Orientation 2 starts at the cut on the top-left corner and ends on the
                        // left edge b1 below the top, leaving the top-right and bottom-left
                        // corners square.
                        points[0] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(b1 + rect.getX(), rect.getY());
                        points[1] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getY());
                        points[2] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getBottom() - b1);
                        points[3] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight() - b1, rect.getBottom());
                        points[4] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getBottom());
                        points[5] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), b1 + rect.getY());
                        break;
                    case 3:
                        points[0] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getY());
                        points[1] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight() - b1, rect.getY());
                        points[2] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), b1 + rect.getY());
                        points[3] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getBottom());
                        points[4] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(b1 + rect.getX(), rect.getBottom());
                        points[5] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getBottom() - b1);
                        break;
                    case 4:
                        points[0] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(b1 + rect.getX(), rect.getY());
                        points[1] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getY());
                        points[2] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getBottom() - b1);
                        points[3] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight() - b1, rect.getBottom());
                        points[4] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getBottom());
                        points[5] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), b1 + rect.getY());
                        break;
                }
                // Same six-edge walk as the a1-only branch, closing back to points[0].
                g.addLine(points[0], points[1]);
                g.addLine(points[1], points[2]);
                g.addLine(points[2], points[3]);
                g.addLine(points[3], points[4]);
                g.addLine(points[4], points[5]);
                g.addLine(points[5], points[0]);
            } else if (a1 != 0 && b1 != 0) {
                // Both lengths are set, so all four corners are cut. In orientations 1 and 3, a1
                // cuts top-left and bottom-right and b1 cuts top-right and bottom-left.
                // Orientations 2 and 4 swap which length goes to each pair of corners.
                switch (this.shape.orientation) {
                    case 1:
                        // Example for orientation 1 with rect at (0,0), 200 by 100, a1 = 10 and b1
                        // = 20: the points run (10,0), (180,0), (200,20), (200,90), (190,100),
                        // (20,100), (0,80), (0,10).
                        points8[0] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(a1 + rect.getX(), rect.getY());
                        points8[1] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight() - b1, rect.getY());
                        points8[2] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), b1 + rect.getY());
                        points8[3] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getBottom() - a1);
                        points8[4] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight() - a1, rect.getBottom());
                        points8[5] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(b1 + rect.getX(), rect.getBottom());
                        points8[6] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getBottom() - b1);
                        points8[7] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), a1 + rect.getY());
                        break;
                    case 2:
                        // Orientation 2 mirrors orientation 1: the top-left and bottom-right
                        // corners take b1, and the top-right and bottom-left take a1.
                        points8[0] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(b1 + rect.getX(), rect.getY());
                        points8[1] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight() - a1, rect.getY());
                        points8[2] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), a1 + rect.getY());
                        points8[3] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getBottom() - b1);
                        points8[4] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight() - b1, rect.getBottom());
                        points8[5] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(a1 + rect.getX(), rect.getBottom());
                        points8[6] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getBottom() - a1);
                        points8[7] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), b1 + rect.getY());
                        break;
                    case 3:
                        points8[0] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(a1 + rect.getX(), rect.getY());
                        points8[1] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight() - b1, rect.getY());
                        points8[2] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), b1 + rect.getY());
                        points8[3] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getBottom() - a1);
                        points8[4] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight() - a1, rect.getBottom());
                        points8[5] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(b1 + rect.getX(), rect.getBottom());
                        points8[6] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getBottom() - b1);
                        points8[7] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), a1 + rect.getY());
                        break;
                    case 4:
                        points8[0] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(b1 + rect.getX(), rect.getY());
                        points8[1] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight() - a1, rect.getY());
                        points8[2] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), a1 + rect.getY());
                        points8[3] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getBottom() - b1);
                        points8[4] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight() - b1, rect.getBottom());
                        points8[5] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(a1 + rect.getX(), rect.getBottom());
                        points8[6] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getBottom() - a1);
                        points8[7] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), b1 + rect.getY());
                        break;
                }
                // Eight edges follow the points in order, and the last one closes back to
                // points8[0].
                g.addLine(points8[0], points8[1]);
                g.addLine(points8[1], points8[2]);
                g.addLine(points8[2], points8[3]);
                g.addLine(points8[3], points8[4]);
                g.addLine(points8[4], points8[5]);
                g.addLine(points8[5], points8[6]);
                g.addLine(points8[6], points8[7]);
                g.addLine(points8[7], points8[0]);
            } else if (a1 == 0 && b1 == 0) {
                // Both lengths are zero, which also covers an adjustments object with an empty
                // value list. No corner is cut, so the plain rect is added as the outline.
                g.addRectangle(rect);
            }
        } else {
            // No adjustments object at all. A single default cut of 16 percent of the shorter side
            // is used, for example 16 for a 200 by 100 rect. The corners follow the b1-only
            // layout: orientations 1 and 3 cut top-right and bottom-left, and 2 and 4 cut top-left
            // and bottom-right.
            float cut = Math.min(rect.getWidth(), rect.getHeight()) * val;
            switch (this.shape.orientation) {
                case 1:
                    // Example for orientation 1 with rect at (0,0), 200 by 100, and cut = 16: the
                    // points run (0,0), (184,0), (200,16), (200,100), (16,100), (0,84).
                    points[0] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getY());
                    points[1] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight() - cut, rect.getY());
                    points[2] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), cut + rect.getY());
                    points[3] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getBottom());
                    points[4] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(cut + rect.getX(), rect.getBottom());
                    points[5] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getBottom() - cut);
                    break;
                case 2:
                    // Orientation 2 cuts the top-left and bottom-right corners by the default
                    // amount, starting just right of the top-left cut.
                    points[0] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(cut + rect.getX(), rect.getY());
                    points[1] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getY());
                    points[2] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getBottom() - cut);
                    points[3] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight() - cut, rect.getBottom());
                    points[4] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getBottom());
                    points[5] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), cut + rect.getY());
                    break;
                case 3:
                    points[0] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getY());
                    points[1] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight() - cut, rect.getY());
                    points[2] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), cut + rect.getY());
                    points[3] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getBottom());
                    points[4] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(cut + rect.getX(), rect.getBottom());
                    points[5] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getBottom() - cut);
                    break;
                case 4:
                    points[0] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(cut + rect.getX(), rect.getY());
                    points[1] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getY());
                    points[2] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight(), rect.getBottom() - cut);
                    points[3] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getRight() - cut, rect.getBottom());
                    points[4] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), rect.getBottom());
                    points[5] = new com.belvovio.signature.internal.engine.render.shapes.graphics.core.geometry.FloatPoint(rect.getX(), cut + rect.getY());
                    break;
            }
            // Six edges around the default outline, with the last closing back to points[0].
            g.addLine(points[0], points[1]);
            g.addLine(points[1], points[2]);
            g.addLine(points[2], points[3]);
            g.addLine(points[3], points[4]);
            g.addLine(points[4], points[5]);
            g.addLine(points[5], points[0]);
        }

        // This call is shared by every branch, so the rectangle case and the polygon cases all end
        // their figure the same way before the path is returned.
        g.closeFigure();
        return g;
    }

    /**
     * Draws within bounds shrunk by insetBounds instead of the shape's own bounds. The shrinking
     * happens before the base class renders, so a change to the cut calculation in createGeometry
     * should be matched in insetBounds.
     */
    @Override
    void render() throws Exception {
        super.renderInBounds(this.insetBounds(this.shape.getBounds()));
    }

    // shrinks the bounds on every side by half of the larger corner cut
    private FloatRect insetBounds(FloatRect rect) {
        // Repeats the cut-length calculation of createGeometry, scaled by the shorter side of the
        // rect given here.
        float a1 = 0;
        float b1 = 0;
        if (this.shape.adjustments != null) {
            if (this.shape.adjustments.values.size() > 0) {
                // A rect of 200 by 100 with a first value that converts to 25000 gives a1 = 25
                // here, the same length the geometry uses.
                a1 = Math.min(rect.getWidth(), rect.getHeight()) * ValueConverter.convert(this.shape.adjustments.values.get(0)) / 100000.0f;
                b1 = this.shape.adjustments.values.size() > 1 ? Math.min(rect.getWidth(), rect.getHeight()) * ValueConverter.convert(this.shape.adjustments.values.get(1)) / 100000.0f : 0;
            }
        } else {
            // Without adjustments, the default 16 percent cut is stored in b1 and a1 stays zero,
            // so the single default cut from createGeometry is matched.
            b1 = Math.min(rect.getWidth(), rect.getHeight()) * 0.16f;
        }

        // When no cut is positive, including an empty value list, the bounds are left as they are
        // and the same rect object is returned.
        if (a1 <= 0 && b1 <= 0) {
            return rect;
        } else {
            // A new FloatRect is built so the setters below change only the copy and never the
            // caller's rect.
            FloatRect result = new FloatRect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
            float a = (a1 / 2f);
            float b = (b1 / 2f);
            // a1, b1 and c all end up equal to the larger half-cut, so every side moves in by the
            // same amount whichever length was larger.
            a1 = a > b ? a : b;
            b1 = a > b ? a : b;
            float c = a > b ? a : b;
            // The left and top edges move in by the half-cut, and the width and height each lose
            // it twice, once per side. Example: a 200 by 100 rect at (10,20) with no adjustments
            // gives b1 = 16 and a half-cut of 8, so the result is at (18,28) and measures 184 by
            // 84.
            result.setX(result.getX() + a1);
            result.setWidth(result.getWidth() - a1);
            result.setWidth(result.getWidth() - b1);
            // The vertical inset repeats the horizontal one with c, which holds the same value as
            // a1 and b1.
            result.setY(result.getY() + c);
            result.setHeight(result.getHeight() - c);
            result.setHeight(result.getHeight() - b1);
            return result;
        }
    }
}
