package com.aspose.tasks.private_.y;

import com.aspose.tasks.private_.y.IFormattable.ColorSpaceType;
import com.aspose.tasks.private_.y.IFormattable.CycleMethod;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * Paint context for a linear gradient. The position along the gradient
 * line is computed incrementally for each pixel of a row.
 */
final class LinearGradientContext extends MultipleGradientPaintContext {

    /** Change of the gradient position per device pixel along X. */
    private final double slopeX;
    /** Change of the gradient position per device pixel along Y. */
    private final double slopeY;
    /** Offset to add along gradient vector to get the color ramp index. */
    private final double offset;

    /**
     * Both values are replaced in the constructor by the gradient's own alphas.
     */
    private float startAlpha = 1.0f;
    private float endAlpha = 1.0f;

    /**
     * Constructor for LinearGradientContext.
     *
     * @see MultipleGradientPaintContext
     *
     */
    LinearGradientContext(LinearGradient gradient, ColorModel cm,
                          Rectangle deviceBounds,
                          Rectangle2D userBounds,
                          AffineTransform t,
                          RenderingHints hints,
                          Point2D start, Point2D end,
                          float[] fractions,
                          Color[] colors,
                          CycleMethod cycleMethod,
                          ColorSpaceType colorSpace,
                          boolean repeat)
    {
        super(gradient, cm, deviceBounds, userBounds, t, hints,
                fractions, colors, cycleMethod, colorSpace, repeat);

        startAlpha = gradient.getStartAlpha();
        endAlpha = gradient.getEndAlpha();

        // "slope" of the gradient line
        double startX = start.getX();
        double startY = start.getY();
        double endX = end.getX();
        double endY = end.getY();

        double dX = endX - startX;
        double dY = endY - startY;
        // Coincident start and end points make dSq zero, so the divisions below yield infinite or
        // NaN slopes.
        double dSq = (dX * dX) + (dY * dY);

        // Normalize the X & Y slope components so we can use them
        // directly when calculating a particular X,Y
        dX = dX/dSq;
        dY = dY/dSq;
        this.slopeX = a00*dX + a10*dY;
        this.slopeY = a01*dX + a11*dY;

        // constant factored out of inner loop calculation
        this.offset = (a02-startX)*dX + (a12-startY)*dY;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void fillRaster(int[] pixels, int off, int adjust,
                              int x, int y, int w, int h)
    {
        // The whole block is filled by one row loop.
        fillRow(pixels, off, adjust, x, y, w, h);
    }

    /**
     * Fills the given block of pixels row by row.
     */
    private void fillRow(int[] pixels, int off, int adjust,
                         int x, int y, int w, int h)
    {
        // initial distance from the "start" in the "fraction" domain
        double dist0;

        int posIndex;

        posIndex = off + w;

        // This is the fraction at column x, before the row's Y contribution is added.
        dist0 = (slopeX * x)+offset;

        while (--h >= 0) {
            // Each row starts from the same column value, shifted by slopeY for its y.
            // Incrementing y moves to the next row.
            double dist = dist0 + slopeY * (y++);
            while (off < posIndex) {
                // calculate the index based on the current
                // distance and step the distance for the next iteration
                pixels[off++] = colorAt((float) dist, endAlpha, startAlpha);
                dist += slopeX;
            }
            // The adjust value skips the part of the scanline outside this block. The row end is
            // then recomputed from the new offset.
            off += adjust;
            posIndex = off + w;
        }
    }
}
