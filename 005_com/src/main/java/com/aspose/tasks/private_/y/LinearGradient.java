package com.aspose.tasks.private_.y;

import com.aspose.tasks.private_.y.IFormattable.ColorSpaceType;
import com.aspose.tasks.private_.y.IFormattable.CycleMethod;

import java.awt.Color;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * LinearGradient produces a linear ramp of colors along the line defined by
 * a starting point and an ending point using the specified gradient
 * fractions and colors.
 *
 * @see java.awt.Paint
 * @see java.awt.Graphics2D#setPaint
 */
public final class LinearGradient extends MultipleGradientPaint {

    /**
     * The start point in user space of the gradient line.
     */
    final private Point2D startPoint;

    /**
     * The end point in user space of the gradient line.
     */
    final private Point2D endPoint;
    /**
     * These defaults hold only for the point-based constructor. The float-coordinate constructor
     * overwrites all three.
     */
    private float startAlpha = 1.0f;
    private float endAlpha = 1.0f;
    private boolean repeat = false;

    /**
     * Constructs a <code>LinearGradient</code> between two points with the
     * given stops, cycle method, color space and transform.
     *
     * @param startPoint  the starting {@link Point2D} for the gradient
     * @param endPoint    the ending {@code Point2D} for the gradient
     * @param fractions   the positions of the color stops
     * @param colors      the colors of the stops
     * @param cycleMethod the cycle method of the gradient
     * @throws NullPointerException if <code>startPoint</code> or
     *                              <code>endPoint</code> is null
     */
    public LinearGradient(Point2D startPoint,
                          Point2D endPoint,
                          float[] fractions,
                          Color[] colors,
                          CycleMethod cycleMethod,
                          ColorSpaceType colorSpace,
                          AffineTransform gradientTransform)
    {
        // Java requires the superclass call first, so the null check on the points runs only after
        // the stops have been handed to the superclass.
        super(fractions, colors,
                cycleMethod,colorSpace,
                gradientTransform);
        if (startPoint == null || endPoint == null) {
            throw new NullPointerException("Start and end points must be "+
                    "non-null");
        }

        // The points are copied, so later changes to the caller's Point2D objects do not move the
        // gradient.
        this.startPoint = new Point2D.Double(startPoint.getX(), startPoint.getY());
        this.endPoint =
                new Point2D.Double(endPoint.getX(), endPoint.getY());
    }

    /**
     * Constructs a <code>LinearGradient</code> in the
     * <code>SRGB</code> color space with start and end alpha factors
     * and a repeat flag.
     *
     * @param startX  the X coordinate, in user space, of the starting
     *                 {@link Point2D} for the gradient
     * @param startY  the Y coordinate, in user space, of the starting
     *                 {@code Point2D} for the gradient
     * @param endX    the X coordinate, in user space, of the ending
     *                 {@code Point2D} for the gradient
     * @param endY    the Y coordinate, in user space, of the ending
     *                 {@code Point2D} for the gradient
     * @param colors      the colors of the stops
     * @param cycleMethod the cycle method of the gradient
     */
    public LinearGradient(float startX,float startY,float endX,float endY,float[] fractions,
                          Color[] colors, CycleMethod cycleMethod, float endAlpha, float startAlpha, boolean repeat,
                          AffineTransform gradientTransform)
    {
        // The fields are assigned after delegating because this(...) must be the first statement.
        // The color space is always SRGB here. Note that endAlpha precedes startAlpha in this
        // signature.
        this(new Point2D.Float(startX,startY), new Point2D.Float(endX,endY),
                fractions,colors,cycleMethod,ColorSpaceType.SRGB,gradientTransform);
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.repeat = repeat;
    }

    /**
     * Read by LinearGradientContext when a paint context is created.
     */
    float getStartAlpha()
    {
        return startAlpha;
    }

    float getEndAlpha()
    {
        return endAlpha;
    }

    /**
     * Creates and returns a {@link PaintContext} used to
     * generate a linear color ramp pattern.
     *
     * @param cm the preferred {@link ColorModel}
     * @param deviceBounds the device space bounding box of the
     *                     graphics primitive being rendered
     * @param userBounds the user space bounding box of the
     *                   graphics primitive being rendered
     * @param transform the {@link AffineTransform} from user
     *                  space into device space
     * @param hints the set of hints that the context object can use to
     *              choose between rendering alternatives
     * @return the {@code PaintContext} for
     *          generating color patterns.
     */
    @Override
    public PaintContext createContext(ColorModel cm,
                                      Rectangle deviceBounds,
                                      Rectangle2D userBounds,
                                      AffineTransform transform,
                                      RenderingHints hints)
    {
        // avoid modifying the user's transform...
        transform = new AffineTransform (transform);
        // concatenate puts the gradient transform on the right. User points therefore pass through
        // gradientTransform first and the device transform second.
        transform.concatenate(gradientTransform);
        // The alphas are not passed here; the context reads them from this gradient.
        return new LinearGradientContext(this, cm, deviceBounds,
                userBounds,
                transform, hints,
                startPoint, endPoint,
                fractions, colors,
                cycleMethod, colorSpace, repeat);
    }
}
