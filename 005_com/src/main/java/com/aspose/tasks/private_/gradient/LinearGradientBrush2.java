/*
 * Builds a linear-gradient brush for Java2D painting. Both constructors, whether given two points
 * or a rectangle and a mode, end in setLinearPoints or setRectangle. Each of these first resets
 * state, then stores bounds, an angle and a horizontal start/end segment, and finally calls
 * updateTransform to turn the angle into a rotate-and-scale brush transform. Colors come from the
 * two end colors, from a ColorBlend of positioned stops, or from a Blend of factors, which
 * setInterpolation turns into a ColorBlend. Each time a Paint is needed, getPaint clones the brush
 * and buildPaint turns the clone's stops, wrap mode, points, scales and transform into a
 * LinearGradient, which createContext2 asks for a PaintContext.
 */
package com.aspose.tasks.private_.gradient;

import com.aspose.tasks.private_.color.ColorSpaces;
import com.aspose.tasks.private_.drawing2.Argb;
import com.aspose.tasks.private_.drawing2.BaseBrush;
import com.aspose.tasks.private_.drawing2.FloatPoint;
import com.aspose.tasks.private_.drawing2.IntPoint;
import com.aspose.tasks.private_.drawing2.RectangleF;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors.ArrayRangeException;
import com.aspose.tasks.private_.errors2.NullReferenceException;
import com.aspose.tasks.private_.exceptions.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.y.GeometryUtil;
import com.aspose.tasks.private_.rendering.GradientSource;
import com.aspose.tasks.private_.y.LinearGradient;
import com.aspose.tasks.private_.rendering.multigradient.CycleMethod;

import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

public final class LinearGradientBrush2 extends BaseBrush {
    /**
     * Factor-based blend stored by setInterpolation. reset replaces it with a single factor 1.0 at
     * position 0.0, and getInterpolation hides it whenever hasColorBlend is set.
     */
    private Blend interpolation;
    private boolean gammaCorrection = false;
    /**
     * Positioned color stops. When hasColorBlend is set and the blend has colors, buildPaint uses
     * these instead of the two end colors.
     */
    private ColorBlend colorBlend;
    /**
     * Wrap mode code that buildPaint maps to a cycle method: 1 and 3 reflect, 4 stops cycling, and
     * any other value repeats. setWrapMode accepts only 0 to 3.
     */
    int wrapMode;
    /**
     * Rectangle the gradient spans, with its width and height made non-negative by the setters.
     * updateTransform rotates and scales the gradient about its centre.
     */
    private RectangleF bounds = new RectangleF();
    /**
     * When true, updateTransform replaces the plain rotate-and-scale transform with one built from
     * three mapped corners, for angles that lie off both axes.
     */
    private boolean angleScaled = false;
    private boolean hasColorBlend = false;
    private boolean hasInterpolation = false;
    /**
     * Gradient direction in degrees. It reaches the paint only through the transform that
     * updateTransform builds, because both setters lay the start/end segment horizontally.
     */
    private double angle = 45;
    private boolean mirrored = false;
    private boolean isFlipped = false;
    /**
     * Ends of the gradient axis before the brush transform is applied. setLinearPoints and
     * setRectangle place them at the left and right ends of the top edge of bounds.
     */
    private FloatPoint startPoint = new FloatPoint(0, 0);
    private FloatPoint endPoint = new FloatPoint(0, 0);
    private Argb startColor = new Argb();
    private Argb endColor = new Argb();
    /**
     * Scale factors passed to LinearGradient. buildPaint sets them back to 1 on its clone whenever
     * blend stops are used.
     */
    float scaleX = 1.0f;
    float scaleY = 1.0f;
    /**
     * Latest paint built by getPaint. setColorBlend, setColors, the point-based constructor and
     * clone7 set it back to null.
     */
    private LinearGradient cachedPaint = null;

    @Override
    protected Paint getPaint() {
        // Working on a clone leaves this brush unchanged, because buildPaint writes scaleX, scaleY
        // and hasInterpolation on the brush it receives. A new paint is built on every call.
        cachedPaint = buildPaint((LinearGradientBrush2) this.clone7());
        return cachedPaint;
    }

    private static LinearGradient buildPaint(LinearGradientBrush2 b) {
        // Default stops put the start color at 0 and the end color at 1. Each Argb component is
        // masked with 0xFF so a byte value maps to the 0–255 range that java.awt.Color expects.
        float[] fractions = {0.0f, 1.0f};
        Color[] colors = {new Color(b.startColor.getR() & 0xFF, b.startColor.getG() & 0xFF, b.startColor.getB() & 0xFF, b.startColor.getA() & 0xFF),
                new Color(b.endColor.getR() & 0xFF, b.endColor.getG() & 0xFF, b.endColor.getB() & 0xFF, b.endColor.getA() & 0xFF)};

        // Color-blend stops take precedence over the factor branch below. Gamma correction is
        // applied to each stop only when hasInterpolation is false.
        if (b.hasColorBlend && b.colorBlend.getColors() != null && b.colorBlend.getColors().length > 0) {
            fractions = new float[b.colorBlend.getPositions().length];
            colors = new Color[b.colorBlend.getColors().length];

            for (int i = 0; i < b.colorBlend.getPositions().length; i++) {
                fractions[i] = b.colorBlend.getPositions()[i];
            }

            for (int i = 0; i < b.colorBlend.getColors().length; i++) {
                Argb color = null;
                if (!b.hasInterpolation && b.isGammaCorrection()) {
                    color = Argb.fromArgb(ColorSpaces.gammaCorrect(b.colorBlend.getColors()[i].toArgb()));
                } else {
                    color = b.colorBlend.getColors()[i];
                }
                colors[i] = new Color(color.getR() & 0xFF, color.getG() & 0xFF, color.getB() & 0xFF, color.getA() & 0xFF);
            }
            b.scaleX = 1.0f;
            b.scaleY = 1.0f;
            // Clearing the flag here affects only the clone made in getPaint.
            b.hasInterpolation = false;
        } else if (b.hasInterpolation && b.getInterpolation() != null && b.getInterpolation().getFactors().length > 2) {
            fractions = new float[b.getInterpolation().getPositions().length];
            colors = new Color[b.getInterpolation().getFactors().length];
            for (int i = 0; i < b.getInterpolation().getPositions().length; i++) {
                fractions[i] = b.getInterpolation().getPositions()[i];
            }

            // alternates between colors measured from the start color and from the end color, beginning with the end color
            boolean top = false;
            // Signed per-channel differences, end minus start, kept as floats so that scaling by a
            // factor keeps its fraction until the int cast.
            float a = (b.endColor.getA() & 0xFF) - (b.startColor.getA() & 0xFF);
            float r = (b.endColor.getR() & 0xFF) - (b.startColor.getR() & 0xFF);
            float g = (b.endColor.getG() & 0xFF) - (b.startColor.getG() & 0xFF);
            float ba = (b.endColor.getB() & 0xFF) - (b.startColor.getB() & 0xFF);

            // Both formulas give the same value up to float rounding. For example, with start R 0,
            // end R 200 and factor 0.25, 0 + 200 × 0.25 = 50 and 200 − 200 × 0.75 = 50.
            for (int k = 0; k < b.getInterpolation().getFactors().length; k++) {
                float position = b.getInterpolation().getFactors()[k];
                // If building a color throws, the exception is swallowed and that entry in colors
                // stays null.
                try {
                    colors[k] = Argb.toAwtColor(
                            top ? (Argb.fromComponents(
                            (int) ((b.startColor.getA() & 0xFF) + a * position),
                            (int) ((b.startColor.getR() & 0xFF) + r * position),
                            (int) ((b.startColor.getG() & 0xFF) + g * position),
                            (int) ((b.startColor.getB() & 0xFF) + ba * position)))
                                    : (Argb.fromComponents(
                                    (int) ((b.endColor.getA() & 0xFF) - a * (1.0f - position)),
                                    (int) ((b.endColor.getR() & 0xFF) - r * (1.0f - position)),
                                    (int) ((b.endColor.getG() & 0xFF) - g * (1.0f - position)),
                                    (int) ((b.endColor.getB() & 0xFF) - ba * (1.0f - position)))));
                } catch (Exception ex) {
                }
                top = !top;
            }
            b.scaleX = 1.0f;
            b.scaleY = 1.0f;
        }

        // A mirrored brush reflects whatever wrapMode holds, and wrap modes 0 and 2 fall through
        // to REPEAT.
        CycleMethod cycle = CycleMethod.REPEAT;
        if ((b.mirrored
                || b.wrapMode == 1 || b.wrapMode == 3)
                ) {
            cycle = CycleMethod.REFLECT;
        } else if (b.wrapMode == 4) {
            cycle = CycleMethod.NO_CYCLE;
        }

        // The paint gets copies of the points, so it shares no point objects with the brush.
        FloatPoint start = b.startPoint.copy();
        FloatPoint end = b.endPoint.copy();

        return new LinearGradient(
                start.getX(), start.getY(), end.getX(), end.getY(),
                fractions, colors, cycle, b.scaleX, b.scaleY, b.gammaCorrection,
                b.getTransform().toAffineTransform());
    }

    @Override
    protected PaintContext createContext2(ColorModel colorModel, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform xform, RenderingHints hints) {
        // A fresh paint is built for each context, so the context reflects the brush as it is at
        // this moment.
        return getPaint().createContext(colorModel, deviceBounds, userBounds, xform, hints);
    }

    public boolean isFlipped() {
        return isFlipped;
    }

    /**
     * Default blend with one entry, installed by reset.
     */
    private void initInterpolation() {
        interpolation = new Blend(1);
        interpolation.setFactors(new float[]{1.0f});
        interpolation.setPositions(new float[]{0.0f});
    }

    /**
     * Mode codes 0, 1, 2 and 3 map to 0, 90, 45 and 135 degrees, and any other value gives 0. The
     * rectangle constructor rejects codes outside 0–3 before calling this.
     */
    private double angleForMode(int linearGradientMode) {
        switch (linearGradientMode) {
            case 1:
                return 90;
            case 2:
                return 45;
            case 3:
                return 135;
            case 0:
            default:
                return 0;
        }
    }

    /**
     * Restores the transform, bounds, gamma flag, angle and blend objects before a new setup.
     * Colors, points, hasColorBlend and hasInterpolation are not touched here.
     */
    private void reset() {
        this.wrapMode = 0;
        this.setTransform(new AffineMatrix());
        bounds = new RectangleF();
        gammaCorrection = false;
        angle = 45;
        angleScaled = false;
        colorBlend = new ColorBlend(0);
        initInterpolation();
    }

    /**
     * Starts from the current brush transform, which both callers have just reset, and appends a
     * rotation by angle about the centre of bounds plus a scale.
     */
    private void updateTransform() {
        Point2D[] ctrlPts = {
                new Point2D.Double(0, 0),
                new Point2D.Double(0, 0),
                new Point2D.Double(0, 0)};

        Rectangle2D rectangle2d = new Rectangle2D.Double(getBounds().getX(), getBounds().getY(), getBounds().getWidth(), getBounds().getHeight());

        double radAngleNorm = Math.toRadians(angle);
        double cosTheta = Math.cos(radAngleNorm);
        double sinTheta = Math.sin(radAngleNorm);

        double absCosTheta = Math.abs(cosTheta);
        double absSinTheta = Math.abs(sinTheta);
        double x = rectangle2d.getX() + rectangle2d.getWidth() / 2;
        double y = rectangle2d.getY() + rectangle2d.getHeight() / 2;

        // The scales stretch the rotated axis to cover the bounds. For 100×50 bounds at 90
        // degrees, cos is 0 and sin is 1, so scaleX = 50/100 = 0.5 and scaleY = 100/50 = 2. At 0
        // degrees both scales are 1.
        double scaleX = (absCosTheta * rectangle2d.getWidth() + absSinTheta * rectangle2d.getHeight()) / rectangle2d.getWidth();
        double scaleY = (absSinTheta * rectangle2d.getWidth() + absCosTheta * rectangle2d.getHeight()) / rectangle2d.getHeight();

        // AffineTransform applies each appended operation first. A point is therefore moved so the
        // centre sits at the origin, then scaled, rotated and moved back, and only then mapped by
        // the earlier transform.
        AffineTransform transform = getTransform().toAffineTransform();
        transform.translate(x, y);
        transform.rotate(radAngleNorm);
        transform.scale(scaleX, scaleY);
        transform.translate(-x, -y);

        // Stored at once. The angleScaled branch below may replace it.
        this.setTransform(new AffineMatrix(transform));

        if (angleScaled) {
            // Only angles off both axes take the corner-based path. At 0, 90, 180 and 270 degrees
            // the rotate-and-scale transform stays.
            if (!GeometryUtil.isZero(cosTheta) && !GeometryUtil.isZero(sinTheta)) {
                AffineTransform at = transform;

                double b_x = rectangle2d.getX() + rectangle2d.getWidth();
                double b_y = rectangle2d.getY() + rectangle2d.getHeight();

                // top-left, top-right and bottom-left corners
                ctrlPts[0].setLocation(rectangle2d.getX(), rectangle2d.getY());
                ctrlPts[1].setLocation(b_x, rectangle2d.getY());
                ctrlPts[2].setLocation(rectangle2d.getX(), b_y);

                // Maps the three corners through the transform just built.
                GeometryUtil.transformPoints(at, ctrlPts);

                // A is the slope −1/((w/h)·tan θ). Each mapped corner keeps one coordinate and
                // takes the other from the line of slope A through a corner of bounds, and the
                // quadrant decides which corner. This branch covers 0 to 90 degrees.
                if (sinTheta > 0 && cosTheta > 0) {
                    double A = -1 / (rectangle2d.getWidth() / rectangle2d.getHeight() * Math.tan(radAngleNorm));
                    ctrlPts[0].setLocation(ctrlPts[0].getX(), A * (ctrlPts[0].getX() - rectangle2d.getX()) + rectangle2d.getY());
                    ctrlPts[1].setLocation((ctrlPts[1].getY() - b_y) / A + b_x, ctrlPts[1].getY());
                    ctrlPts[2].setLocation((ctrlPts[2].getY() - rectangle2d.getY()) / A + rectangle2d.getX(), ctrlPts[2].getY());
                } else if (sinTheta > 0 && cosTheta < 0) {
                    double A = -1 / (rectangle2d.getWidth() / rectangle2d.getHeight() * Math.tan(radAngleNorm - Math.PI / 2));
                    ctrlPts[0].setLocation((ctrlPts[0].getY() - b_y) / A + b_x, ctrlPts[0].getY());
                    ctrlPts[1].setLocation(ctrlPts[1].getX(), A * (ctrlPts[1].getX() - b_x) + b_y);
                    ctrlPts[2].setLocation(ctrlPts[2].getX(), A * (ctrlPts[2].getX() - rectangle2d.getX()) + rectangle2d.getY());
                } else if (sinTheta < 0 && cosTheta < 0) {
                    double A = -1 / (rectangle2d.getWidth() / rectangle2d.getHeight() * Math.tan(radAngleNorm));
                    ctrlPts[0].setLocation(ctrlPts[0].getX(), A * (ctrlPts[0].getX() - b_x) + b_y);
                    ctrlPts[1].setLocation((ctrlPts[1].getY() - rectangle2d.getY()) / A + rectangle2d.getX(), ctrlPts[1].getY());
                    ctrlPts[2].setLocation((ctrlPts[2].getY() - b_y) / A + b_x, ctrlPts[2].getY());
                } else {
                    // all others
                    double A = -1 / (rectangle2d.getWidth() / rectangle2d.getHeight() * Math.tan(radAngleNorm - (3 * Math.PI) / 2));
                    ctrlPts[0].setLocation((ctrlPts[0].getY() - rectangle2d.getY()) / A + rectangle2d.getX(), ctrlPts[0].getY());
                    ctrlPts[1].setLocation(ctrlPts[1].getX(), A * (ctrlPts[1].getX() - rectangle2d.getX()) + rectangle2d.getY());
                    ctrlPts[2].setLocation(ctrlPts[2].getX(), A * (ctrlPts[2].getX() - b_x) + b_y);
                }

                // Maps the bounds rectangle onto the parallelogram given by the three adjusted
                // corners, replacing the transform stored above.
                setTransform(new AffineMatrix(new RectangleF((float) rectangle2d.getX(), (float) rectangle2d.getY(),
                        (float) rectangle2d.getWidth(), (float) rectangle2d.getHeight()),
                        new FloatPoint[]{
                                new FloatPoint((float) ctrlPts[0].getX(), (float) ctrlPts[0].getY()),
                                new FloatPoint((float) ctrlPts[1].getX(), (float) ctrlPts[1].getY()),
                                new FloatPoint((float) ctrlPts[2].getX(), (float) ctrlPts[2].getY())
                        }));

            }
        }
    }

    private void setLinearPoints(FloatPoint point1, FloatPoint point2,
                                 Argb color1, Argb color2, int mode) {
        boolean negWidth = false;
        boolean negHeight = false;

        // Only the points are null-checked. The colors are dereferenced further down.
        if (point1 == null || point2 == null) {
            throw new ArgumentException2("Argument of 'point1' or 'point2' is invalid");
        }

        this.reset();
        // Tolerance within which a width or height counts as zero.
        final double eps = 1e-5f;

        this.wrapMode = mode;
        this.startColor = Argb.fromArgb(color1.toArgb());
        this.endColor = Argb.fromArgb(color2.toArgb());
        this.angleScaled = false;

        // Bounds start as the signed difference, with the origin at the smaller coordinate. The
        // sizes are then made positive, and the flags record a reversed direction.
        this.bounds.setWidth(point2.getX() - point1.getX());
        this.bounds.setHeight(point2.getY() - point1.getY());
        this.bounds.setX(bounds.getWidth() < 0 ? point2.getX() : point1.getX());
        this.bounds.setY(bounds.getHeight() < 0 ? point2.getY() : point1.getY());

        if (bounds.getWidth() < 0) {
            bounds.setWidth(-bounds.getWidth());
            negWidth = true;
        }

        if (bounds.getHeight() < 0) {
            bounds.setHeight(-bounds.getHeight());
            negHeight = true;
        }


        // For a horizontal line, the height becomes the width and y moves up by half of it, so the
        // line runs through the middle of a square. The angle is 0, or 180 when point2 lies left
        // of point1.
        if (this.bounds.getHeight() >= -eps && this.bounds.getHeight() <= eps) {
            this.bounds.setHeight(this.bounds.getWidth());
            this.bounds.setY(this.bounds.getY() - (this.bounds.getHeight() / 2));
            angle = negWidth ? 180 : 0;
        } else if (this.bounds.getWidth() >= -eps && this.bounds.getWidth() <= eps) {
            this.bounds.setWidth(this.bounds.getHeight());
            this.bounds.setX(this.bounds.getX() - this.bounds.getWidth() / 2);
            angle = negHeight ? 270 : 90;
        } else {
            // From (0,0) to (−10,10), the width is 10 with negWidth set and the height is 10, so
            // atan gives 45 degrees and 180 − 45 = 135. From (10,10) to (0,0) both flags are set,
            // giving 45 → 135 → 225.
            double atan = Math.atan(this.bounds.getHeight() / this.bounds.getWidth());
            double degrees = Math.toDegrees(atan);

            if (negWidth) {
                degrees = (180 - degrees);
            }

            if (negHeight) {
                degrees = (360 - degrees);
            }

            angle = degrees;
        }

        // The axis runs along the top edge for the full width, and updateTransform supplies the
        // direction.
        startPoint.setX(bounds.getX());
        startPoint.setY(bounds.getY());
        endPoint.setX(bounds.getX() + bounds.getWidth());
        endPoint.setY(bounds.getY());

        updateTransform();
    }

    private void setRectangle(RectangleF rect, Argb color1, Argb color2, double angle_,
                              boolean isAngleScalable,
                              int mode) {
        this.reset();
        this.wrapMode = mode;
        this.startColor = Argb.fromArgb(color1.toArgb());
        this.endColor = Argb.fromArgb(color2.toArgb());
        // Java's remainder keeps the sign of angle_, so −90 stays −90 and 450 becomes 90. NaN
        // becomes 0.
        this.angle = Double.isNaN(angle_)
                ? 0
                : (angle_ % 360);

        this.angleScaled = isAngleScalable;

        startPoint.setX(rect.getX());
        startPoint.setY(rect.getY());
        endPoint.setX(rect.getX() + rect.getWidth());
        endPoint.setY(rect.getY());

        // Stores a copy, so later changes to the caller's rectangle do not move the brush.
        this.bounds = rect.copy();


        updateTransform();
    }

    /**
     * Only an exact zero width or height is rejected here.
     */
    private void validateRectangle(RectangleF rect) {
        if (!((rect.getWidth() != 0.0) && (rect.getHeight() != 0.0))) {
            throw new ArgumentException2("rectangle cannot have width or height equal to 0");
        }
    }

    /**
     * All three branches pass the points from GradientSource.getPoint with wrap mode 0. Comparing
     * locations and offsets only chooses which call runs, and the colors are copied before use.
     */
    private LinearGradientBrush2(GradientSource gradientSource1, GradientSource gradientSource2, Argb gradientColor1, Argb gradientColor2) {
        IntPoint point1FromGradientSource = GradientSource.getLocation(gradientSource1);
        IntPoint point1ToGradientSource = GradientSource.getLocation(gradientSource2);
        IntPoint point2FromGradientSource = GradientSource.getOffset(gradientSource1);
        IntPoint point2ToGradientSource = GradientSource.getOffset(gradientSource2);
        FloatPoint point1 = GradientSource.getPoint(gradientSource1);
        FloatPoint point2 = GradientSource.getPoint(gradientSource2);

        if (!point1FromGradientSource.equals(point1ToGradientSource)) {
            setLinearPoints(point1, point2, gradientColor1.copy(), gradientColor2.copy(),
                    0);
        } else if (!point2FromGradientSource.equals(point2ToGradientSource)) {
            setLinearPoints(point1, point2, gradientColor1.copy(), gradientColor2.copy(),
                    0);
        } else {
            setLinearPoints(GradientSource.getPoint(gradientSource1),
                    GradientSource.getPoint(gradientSource2),
                    gradientColor1.copy(), gradientColor2.copy(),
                    0);
        }

        cachedPaint = null;
    }

    public LinearGradientBrush2(FloatPoint point1, FloatPoint point2,
                                Argb color1, Argb color2) {
        // Wraps each point in a GradientSource. The colors are copied here and again in the
        // private constructor.
        this(GradientSource.fromPoint(point1), GradientSource.fromPoint(point2), color1.copy(), color2.copy());
    }

    public static LinearGradientBrush2 create(RectangleF rect, Argb color1, Argb color2, int mode) {
        return new LinearGradientBrush2(rect, color1, color2, mode);
    }

    private LinearGradientBrush2(RectangleF rect, Argb color1, Argb color2, int linearGradientMode) {
        // The mode is checked first and the rectangle second, both before any state changes. Wrap
        // mode is always 0 on this path.
        if (!(linearGradientMode >= 0) || !(linearGradientMode <= 3)) {
            throw new ArgumentOutOfRangeException2("linearGradientMode");
        }

        this.validateRectangle(rect);
        double angle = this.angleForMode(linearGradientMode);
        boolean angleScalable = false;
        setRectangle(rect.copy(), color1.copy(), color2.copy(), angle, angleScalable, 0);
    }

    /**
     * Returns null once a color blend is in force, including one installed by setInterpolation.
     */
    public Blend getInterpolation() {
        if (hasColorBlend) return null;
        return interpolation;
    }

    public void setInterpolation(Blend value) {
        if (value == null) {
            throw new NullReferenceException("Value of 'value' cannot be null");
        }
        if (value.getPositions().length != value.getFactors().length) {
            throw new ArrayRangeException("Requested diapason exceeds array size");
        }
        // The endpoint rule applies only to blends with more than one position. A one-entry blend
        // passes here, but setColorBlend then requires at least two colors.
        if (value.getPositions().length > 1
                && (value.getPositions()[0] != 0f || value.getPositions()[value.getPositions().length - 1] != 1f)) {
            throw new ArgumentException2("Parameter's value is invalid");
        }

        hasInterpolation = true;
        interpolation = value;

        ColorBlend colorBlend = new ColorBlend();
        colorBlend.setPositions(value.getPositions());

        Argb[] mc = new Argb[value.getFactors().length];
        // Stops are derived from the current end colors, using integer channel differences and
        // truncating each factor product. With start R 0, end R 200 and factors {0, 0.5, 1}, R
        // becomes 0, 100 and 200; a factor of 0.333 gives 66.
        Argb minColor = this.getColors()[0], maxColor = this.getColors()[1];

        int a = (maxColor.getA() & 0xFF) - (minColor.getA() & 0xFF);
        int r = (maxColor.getR() & 0xFF) - (minColor.getR() & 0xFF);
        int g = (maxColor.getG() & 0xFF) - (minColor.getG() & 0xFF);
        int b = (maxColor.getB() & 0xFF) - (minColor.getB() & 0xFF);

        for (int k = 0; k < mc.length; k++) {
            mc[k] = Argb.fromComponents(
                    (minColor.getA() & 0xFF) + (int) (a * value.getFactors()[k]),
                    (minColor.getR() & 0xFF) + (int) (r * value.getFactors()[k]),
                    (minColor.getG() & 0xFF) + (int) (g * value.getFactors()[k]),
                    (minColor.getB() & 0xFF) + (int) (b * value.getFactors()[k]));
        }
        colorBlend.setColors(mc);
        // Installing the result sets hasColorBlend and copies its first and last stops into the
        // end colors. After that, getInterpolation returns null and buildPaint uses the
        // color-blend branch.
        this.setColorBlend(colorBlend);
    }

    public boolean isGammaCorrection() {
        return gammaCorrection;
    }

    public void setColorBlend(ColorBlend value) {
        // hasColorBlend is set before the checks run, so it is true after this call whether or not
        // the value is accepted.
        hasColorBlend = true;
        if (value == null) {
            throw new ArgumentException2("ColorBlend value can not be null");
        }
        if (value.getColors().length < 2) {
            throw new ArgumentException2("ColorBlend's colors array length can not be less than 2");
        }
        if (value.getColors().length != value.getPositions().length) {
            throw new ArgumentException2("ColorBlend's positions and colors arrays must have the same length");
        }
        // Both endpoint checks compare floats exactly, so the first position must be 0f and the
        // last exactly 1f.
        if (value.getPositions()[0] != 0f) {
            throw new ArgumentException2("The ColorBlend's first position value must be equal to 0.0 (but have " + value.getPositions()[0] + ")");
        }
        if (value.getPositions()[value.getPositions().length - 1] != 1f) {
            throw new ArgumentException2("The ColorBlend's last position value must be equal to 1.0");
        }

        // The blend is stored by reference. Its first and last colors are copied into the existing
        // start and end color objects.
        colorBlend = value;
        colorBlend.getColors()[0].copyTo(startColor);
        colorBlend.getColors()[colorBlend.getColors().length - 1].copyTo(endColor);
        cachedPaint = null;
    }

    public Argb[] getColors() {
        // Returns new Argb objects, so a caller who changes them does not change the brush.
        Argb[] colors = new Argb[2];
        colors[0] = new Argb();
        colors[1] = new Argb();
        startColor.copyTo(colors[0]);
        endColor.copyTo(colors[1]);
        return colors;
    }

    public void setColors(Argb[] value) {
        if (value == null) {
            throw new ArgumentNullException2("colors");
        }
        // Only the first two elements are read. An array with fewer than two throws
        // ArrayIndexOutOfBoundsException.
        startColor = Argb.fromArgb(value[0].toArgb());
        endColor = Argb.fromArgb(value[1].toArgb());
        cachedPaint = null;
    }

    public RectangleF getBounds() {
        // Returns the field itself, so setter calls on the result change this brush's bounds.
        return bounds;
    }

    public AffineMatrix getTransform() {
        return getBrushTransform();
    }

    public void setTransform(AffineMatrix value) {
        setBrushTransform(value);
    }

    public void setWrapMode(int value) {
        // Value 4 is rejected before the range check, so only 0 to 3 are accepted. A value of 4
        // raises ArgumentException2, and any other out-of-range value raises
        // ArgumentOutOfRangeException2.
        if (value == 4) {
            throw new ArgumentException2("Argument 'value' is invalid");
        }

        if (!(value >= 0) || !(value <= 4)) {
            throw new ArgumentOutOfRangeException2("value");
        }

        wrapMode = value;
    }

    @Override
    public Object clone7() {
        // Starts from a memberwise copy. The blend arrays are then cloned, and because Java array
        // cloning is shallow, the Argb elements inside colorBlend are still shared.
        LinearGradientBrush2 result = (LinearGradientBrush2) this.memberwiseClone();


        if (result.cachedPaint != null)
            result.cachedPaint = null;
        if (this.colorBlend != null) {
            result.colorBlend = new ColorBlend();
            if (this.colorBlend.getColors() != null)
                result.colorBlend.setColors(this.colorBlend.getColors().clone());
            if (this.colorBlend.getPositions() != null)
                result.colorBlend.setPositions(this.colorBlend.getPositions().clone());
        }

        if (this.interpolation != null) {
            result.interpolation = new Blend();

            if (this.interpolation.getFactors() != null)
                result.interpolation.setFactors(this.interpolation.getFactors().clone());
            if (this.interpolation.getPositions() != null)
                result.interpolation.setPositions(this.interpolation.getPositions().clone());
        }

        // setColors rebuilds the end colors from the copies that getColors returns, so the clone
        // shares no color objects with this brush.
        result.setColors(this.getColors().clone());
        result.angle = this.angle;
        result.angleScaled = this.angleScaled;
        // Bounds and points are copied because buildPaint and the setters modify or read them on
        // the clone independently.
        result.bounds = this.bounds.copy();
        result.hasColorBlend = this.hasColorBlend;
        result.scaleX = this.scaleX;
        result.scaleY = this.scaleY;
        result.gammaCorrection = this.gammaCorrection;
        result.wrapMode = this.wrapMode;
        result.startPoint=this.startPoint.copy();
        result.endPoint=this.endPoint.copy();

        return result;
    }
}
