/*
 * Draws MaxiCode cells and the ring pattern through a Renderer. Cell outlines come from
 * createCellShapes, which picks a hexagon, a square or a two-point diagonal by the usable cell
 * size. The rings are filled from largest to smallest, so each smaller fill covers the centre of
 * the one before.
 */
package com.belvovio.signature.internal.common.graphics.barcode.impl.maxicode;

import com.belvovio.signature.internal.barcode.BarcodeException;
import com.belvovio.signature.internal.barcode.BarcodeLayout;
import com.belvovio.signature.internal.barcode.Renderer;
import com.belvovio.signature.internal.common.graphics.barcode.impl.conversion.IntBits;
import com.belvovio.signature.internal.common.graphics.barcode.impl.drawing.BrushSource;
import com.belvovio.signature.internal.common.graphics.barcode.impl.drawing.Point2;
import com.belvovio.signature.internal.common.graphics.barcode.impl.drawing.Rectangle2;
import com.belvovio.signature.internal.arrays.SystemArray;

public class MaxiCodeRenderer {
    // Draws the shape of a single cell
    public static void drawCentralPattern(Renderer renderer, BrushSource brush, int x, int y, int hexagonSize) {

        Point2[] cellShapes = createCellShapes(x, y, hexagonSize);
        renderer.drawPolygon(renderer.createPen(brush), cellShapes);
    }

    /**
     * The margin is a tenth of the cell size, at least 1, and drops to 0 when two margins would
     * fill the cell; the size left picks the shape. Sizes 6 and up give a six-point hexagon, 2, 4
     * and 5 a unit square, 3 a two-point diagonal, and 0 or 1 throws. Because hexagonSizeAfter is
     * a whole number, one of the branches always replaces the empty array.
     */
    private static Point2[] createCellShapes(int x, int y, int hexagonSize) {

        float sqrt3d2 = 0.57735f;

        int margin = hexagonSize / 10;

        if (margin == 0) {
            margin = 1;
        }

        if (margin * 2 >= hexagonSize) {
            margin = 0;
        }
        float hexagonSizeAfter = hexagonSize - 2 * margin;
        float hexagonHeight = hexagonSizeAfter * 2 * sqrt3d2;

        Point2[] hexagonPoints = (Point2[]) (Point2[]) SystemArray.unwrap(SystemArray.newArray(IntBits.typeOf(Point2.class), (0)));

        if (hexagonSizeAfter >= 4) {
            hexagonPoints = (Point2[]) (Point2[]) SystemArray.unwrap(SystemArray.newArray(IntBits.typeOf(Point2.class), (6)));
            // halfWidth and halfHeight are quarters of the cell's width and height, so the
            // vertices sit at 0, 2 and 4 quarters across and 0, 1, 3 and 4 quarters down.
            int halfWidth = IntBits.roundToFixed(hexagonSizeAfter / 4f, 13);
            int halfHeight = IntBits.roundToFixed(hexagonHeight / 4f, 13);

            //define the six point of the base hexagon

            hexagonPoints[0].setX(x);
            hexagonPoints[0].setY(y + halfHeight);
            hexagonPoints[0].setSize(margin, margin);

            hexagonPoints[1].setX(x + 2 * halfWidth);
            hexagonPoints[1].setY(y);
            hexagonPoints[1].setSize(margin, margin);

            hexagonPoints[2].setX(x + 4 * halfWidth);
            hexagonPoints[2].setY(y + halfHeight);
            hexagonPoints[2].setSize(margin, margin);

            hexagonPoints[3].setX(x + 4 * halfWidth);
            hexagonPoints[3].setY(y + 3 * halfHeight);
            hexagonPoints[3].setSize(margin, margin);

            hexagonPoints[4].setX(x + 2 * halfWidth);
            hexagonPoints[4].setY(y + 4 * halfHeight);
            hexagonPoints[4].setSize(margin, margin);

            hexagonPoints[5].setX(x);
            hexagonPoints[5].setY(y + 3 * halfHeight);
            hexagonPoints[5].setSize(margin, margin);
        }

        if (hexagonSizeAfter < 2) {

            if (margin == 0) {
                throw new BarcodeException("Size of barcode is too small. Please, increase the xDimension or resolution.");
            }
            hexagonPoints = (Point2[]) (Point2[]) SystemArray.unwrap(SystemArray.newArray(IntBits.typeOf(Point2.class), (2)));
            hexagonPoints[0].setX(x);
            hexagonPoints[0].setY(y);
            hexagonPoints[0].setSize(margin, margin);
            hexagonPoints[1].setX(x + 1);
            hexagonPoints[1].setY(y + 1);
            hexagonPoints[1].setSize(margin, margin);
        } else if (hexagonSizeAfter < 4) {
            hexagonPoints = (Point2[]) (Point2[]) SystemArray.unwrap(SystemArray.newArray(IntBits.typeOf(Point2.class), (4)));
            hexagonPoints[0].setX(x);
            hexagonPoints[0].setY(y);
            hexagonPoints[0].setSize(margin, margin);

            hexagonPoints[1].setX(x + 1);
            hexagonPoints[1].setY(y);
            hexagonPoints[1].setSize(margin, margin);

            hexagonPoints[2].setX(x + 1);
            hexagonPoints[2].setY(y + 1);
            hexagonPoints[2].setSize(margin, margin);

            hexagonPoints[3].setX(x);
            hexagonPoints[3].setY(y + 1);
            hexagonPoints[3].setSize(margin, margin);
        }

        return hexagonPoints;
    }

    // Draws six concentric rings, alternating the two brushes
    public static void drawConcentricRings(Renderer renderer, BrushSource darkBrush, BrushSource whiteBrush, BarcodeLayout layout, int x, int y) {
        int yDimension = layout.y();
        int xDimension = layout.x();
        float sqrt3d2 = 0.57735f;
        float hexagonHeight = xDimension * 2 * sqrt3d2;
        int halfHeight = IntBits.roundToFixed(hexagonHeight / 4 + 0.5f, 13);
        // ringOffset is 11 layout y units minus halfHeight and one hexagon height, split over 10
        // steps; ring i then has radius (i-1) times ringOffset plus half a hexagon height.
        int ringOffset = IntBits.roundToFixed((11 * yDimension - halfHeight - IntBits.roundToFixed(hexagonHeight + 0.5f, 13)) / 10.0f + 0.5f, 13);

        // Counts down from 6 so later, smaller squares paint over earlier ones; even i is dark and
        // odd i white. Each square has side 2r-1 and is centred half an X dimension right of x and
        // two halfHeights below y.
        for (int i = 6; i >= 1; i--) {
            int ring_radius = (i - 1) * ringOffset + IntBits.roundToFixed(hexagonHeight / 2 + 0.5f, 13);

            int ringY = y + halfHeight * 2 - ring_radius;
            int ringX = x + IntBits.roundToFixed(xDimension / 2f + 0.5f, 13) - ring_radius;

            BrushSource brush = darkBrush;
            if (i % 2 == 1) {
                brush = whiteBrush;
            }

            renderer.fillRectangle(renderer.createPen(brush),
                    new Rectangle2(ringX, ringY, 2 * ring_radius - 1, 2 * ring_radius - 1));
        }
    }
}
