/*
 * Builds a linear gradient paint from either two points or a rectangle plus angle, optionally
 * shaped by multi-stop color blends or by blend-factor tables. Each init path reduces its input to
 * a normalized rectangle, an angle, start/end colors and a start/end pair along the rectangle's
 * top edge, then updateTransform folds the direction into the inherited matrix. setFactors
 * converts a factor table into color stops through buildColorBlendFromFactors and applyColorBlend,
 * while setFocusScale fills a bell-shaped factor table and empties the color blend. Each paint
 * request deep-clones the brush and has buildPaint choose stops and a cycle method from that copy.
 */
package com.belvovio.signature.internal.c.a.s.i.gradient;

import com.belvovio.signature.internal.ported.dotnet.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.dotnet.runtime.exceptions.ArgumentException;
import com.belvovio.signature.internal.ported.dotnet.runtime.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.ported.dotnet.runtime.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.animation.exceptions.InsufficientMemoryException;
import com.belvovio.signature.internal.animation.exceptions.InvalidEnumArgumentException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.animation.exceptions.NullReferenceException;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.PointInt;
import com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.ImageMath;
import com.belvovio.signature.internal.c.a.s.i.geom.DualNumber;
import com.belvovio.signature.internal.ported.dotnet.runtime.imaging.geometry.GeometryUtils;
import com.belvovio.signature.internal.c.a.s.i.gradient2.GradientTypes.CycleMethod;
import com.belvovio.signature.internal.c.a.s.i.gradient2.LinearGradientPaint;
import com.belvovio.signature.internal.ported.dotnet.runtime.ms.System.MathUtils;
import com.belvovio.signature.internal.ported.dotnet.runtime.ms.System.SystemArray;

import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

public final class LinearGradientBrush2 extends TransformedPaint {
    /**
     * Gradient direction in degrees. initFromRectangle stores it reduced modulo 360,
     * initFromPoints derives it from the point offsets, and updateTransform turns it into the
     * rotation.
     */
    private double angle = 45.0;
    /**
     * When true and the angle is not axis-aligned, updateTransform replaces the rotate-and-scale
     * matrix with a mapping of the rectangle onto a parallelogram.
     */
    private boolean angleScalable = false;
    /**
     * Its center is the pivot for the rotation and its size sets the scale factors in
     * updateTransform, so width and height must be non-zero there.
     */
    private FloatRectangle rectangle = new FloatRectangle();
    /**
     * Set by applyColorBlend and cleared by buildFactors. When true and colorBlend has colors,
     * buildPaint takes its stops from colorBlend instead of the start/end pair.
     */
    private boolean useColorBlend = false;
    /**
     * Set by setFactors for tables of more than one entry and by setFocusScale. It selects the
     * factor branch in buildPaint and turns off gamma removal in the color-blend branch.
     */
    private boolean useFactors = false;
    /**
     * Color stops whose factors array holds axis locations from 0 to 1. reset leaves it empty, and
     * buildFactors empties it by nulling both arrays.
     */
    private ColorStops colorBlend;
    /**
     * Within this class a GradientBlend's factors array is read as locations along the axis, and
     * its positions array as blend amounts from start color toward end color. buildPaint,
     * setFactors, buildColorBlendFromFactors and buildFactors all follow that reading.
     */
    private GradientBlend factors;
    /**
     * Forwarded to LinearGradientPaint; when true, color-blend stops also have gamma removed
     * unless useFactors is set.
     */
    private boolean gammaCorrection = false;
    /**
     * Forces REFLECT cycling in buildPaint whatever wrapMode holds.
     */
    private boolean reflect = false;
    /**
     * Mode code: buildPaint maps 1 and 3 to REFLECT, 4 to NO_CYCLE and any other value to REPEAT.
     */
    int wrapMode;
    /**
     * Start and end of the axis lie on the rectangle's top edge, left and right corners; the
     * matrix supplies the rotation toward the real direction.
     */
    private PointF startPoint = new PointF(0.0F, 0.0F);
    private PointF endPoint = new PointF(0.0F, 0.0F);
    private ArgbColor startColor = new ArgbColor();
    private ArgbColor endColor = new ArgbColor();
    /**
     * Focus and scale from the last buildFactors call, passed on to LinearGradientPaint.
     * buildPaint resets them to 1 on the brush it receives when stops come from a color blend or a
     * factor table.
     */
    float focus = 1;
    float scale = 1;
    private boolean prepared = false;
    /**
     * Last paint produced by getBasePaint; setters that change appearance reset it to null.
     */
    private LinearGradientPaint cachedPaint = null;

    @Override
    protected Paint getBasePaint() {
        // buildPaint writes focus, scale and useFactors on the brush it receives, and here that
        // brush is the result of deepClone.
        cachedPaint = buildPaint((LinearGradientBrush2) this.deepClone());
        return cachedPaint;
    }

    /**
     * Chooses stops in priority order: a non-empty color blend, then the factor table when
     * useFactors is set, else the start/end pair at locations 0 and 1. Then picks the cycle method
     * from reflect and wrapMode.
     */
    private static LinearGradientPaint buildPaint(LinearGradientBrush2 brush) {
        // REPEAT is kept when neither reflect nor a mode of 1, 3 or 4 applies.
        CycleMethod linearGradientMode = CycleMethod.REPEAT;
        float[] dist = new float[] { 0f, 1f };
        // Masking with 0xFF keeps each channel in the 0-255 range that java.awt.Color expects.
        Color[] colors = new Color[] { new Color(brush.startColor.getRed() & 0xFF, brush.startColor.getGreen() & 0xFF,
                brush.startColor.getBlue() & 0xFF, brush.startColor.getAlpha() & 0xFF),
                new Color(brush.endColor.getRed() & 0xFF, brush.endColor.getGreen() & 0xFF, brush.endColor.getBlue() & 0xFF,
                        brush.endColor.getAlpha() & 0xFF) };
        // The null check is needed because buildFactors empties colorBlend by nulling its arrays
        // while leaving the object in place.
        if (brush.useColorBlend && brush.colorBlend.getColors() != null && brush.colorBlend.getColors().length > 0) {
            ArgbColor color = null;
            // applyColorBlend has already required equal-length colors and locations, and
            // normalizeColorBlend keeps them paired, so both arrays come out the same size.
            dist = new float[brush.colorBlend.getFactors().length];
            colors = new Color[brush.colorBlend.getColors().length];
            for (int i = 0; i < brush.colorBlend.getFactors().length; i++)
                dist[i] = brush.colorBlend.getFactors()[i];

            for (int i = 0; i < brush.colorBlend.getColors().length; i++) {
                color = null;
                // Gamma is removed from a stop only when gamma correction is on and the blend did
                // not come from a factor table.
                if (brush.useFactors || !brush.getGammaCorrection()) {
                    color = brush.colorBlend.getColors()[i];
                } else {
                    color = ArgbColor.fromInt(ImageMath.removeGammaCorrection(brush.colorBlend.getColors()[i].toArgb()));
                }
                colors[i] = new Color(color.getRed() & 0xFF, color.getGreen() & 0xFF, color.getBlue() & 0xFF,
                        color.getAlpha() & 0xFF);
            }
            // A color blend fully describes the stops, so focus and scale go to the paint as the
            // neutral value 1.
            brush.focus = 1.0f;
            brush.scale = 1.0f;
            brush.useFactors = false;
        } else if (brush.useFactors && brush.getFactors() != null) {
            // Locations come from the factors array and blend amounts from the positions array,
            // following the reading used across this class.
            dist = new float[brush.getFactors().getFactors().length];
            colors = new Color[brush.getFactors().getPositions().length];
            for (int i = 0; i < brush.getFactors().getFactors().length; i++)
                dist[i] = brush.getFactors().getFactors()[i];

            // mark alternates two interpolation forms. Even indices count back from the end color
            // by (1 - position), and odd indices count up from the start color by position. For
            // start alpha 0, end alpha 255 and position 0.5, both forms give 127 after truncation:
            // 255 - 127.5 and 0 + 127.5 both cast to 127.
            boolean mark = false;
            // The channel deltas are floats, so multiplying by a fractional position keeps
            // precision until the final int cast.
            float dA = (brush.endColor.getAlpha() & 0xFF) - (brush.startColor.getAlpha() & 0xFF),
                    dR = (brush.endColor.getRed() & 0xFF) - (brush.startColor.getRed() & 0xFF),
                    dG = (brush.endColor.getGreen() & 0xFF) - (brush.startColor.getGreen() & 0xFF),
                    dB = (brush.endColor.getBlue() & 0xFF) - (brush.startColor.getBlue() & 0xFF);
            for (int i = 0; i < brush.getFactors().getPositions().length; i++) {
                float position = brush.getFactors().getPositions()[i];
                // If building the color throws, the exception is swallowed and that slot of colors
                // stays null.
                try {
                    colors[i] = ArgbColor.toColorOrNull(
                            mark
                                    ? ArgbColor.fromArgbParts(
                                    ((int) (((brush.startColor.getAlpha() & 0xFF) + dA * position))),
                                    ((int) ((brush.startColor.getRed() & 0xFF) + dR * position)),
                                    ((int) ((brush.startColor.getGreen() & 0xFF) + dG * position)),
                                    ((int) ((brush.startColor.getBlue() & 0xFF) + dB * position)))
                                    : ArgbColor.fromArgbParts(
                                    ((int) ((brush.endColor.getAlpha() & 0xFF) - dA * (1 - position))),
                                    ((int) ((brush.endColor.getRed() & 0xFF) - dR * (1 - position))),
                                    ((int) ((brush.endColor.getGreen() & 0xFF) - dG * (1 - position))),
                                    ((int) ((brush.endColor.getBlue() & 0xFF) - dB * (1 - position)))));
                } catch (Exception ex) {
                }
                mark = !mark;
            }

            // The factor table already carries scale inside its blend amounts, so focus and scale
            // go to the paint as 1.
            brush.focus = 1.0f;
            brush.scale = 1.0f;
        }

        // reflect takes precedence over wrapMode.
        if (brush.reflect || (brush.wrapMode == 1) || (brush.wrapMode == 3))
            linearGradientMode = CycleMethod.REFLECT;
        else if (brush.wrapMode == 4)
            linearGradientMode = CycleMethod.NO_CYCLE;

        // Copies keep the paint's end points apart from later changes to the brush's points.
        PointF start = brush.startPoint.copy();
        PointF end = brush.endPoint.copy();

        // The brush's matrix travels with the paint as its affine transform, and it carries the
        // rotation and scale set by updateTransform.
        return new LinearGradientPaint(start.getX(), start.getY(), end.getX(), end.getY(), dist, colors, linearGradientMode,
                brush.focus, brush.scale, brush.gammaCorrection, brush.getTransform().getAffineTransform());

    }

    @Override
    protected PaintContext createTransformedContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
            AffineTransform xform, RenderingHints hints) {
        // A fresh base paint is built on every call, so field changes since the previous call are
        // picked up.
        return this.getBasePaint().createContext(cm, deviceBounds, userBounds, xform, hints);
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * A one-entry table (location 1, amount 1) is the neutral state; setFactors leaves useFactors
     * off for a table of this size.
     */
    private void initFactors() {
        this.factors = new GradientBlend(1);
        this.factors.forcePositions(new float[] { 1.0F });
        this.factors.forceFactors(new float[] { 1.0F });
    }

    /**
     * Maps mode codes to angles: 0 to 0°, 1 to 90°, 2 to 45° and 3 to 135°. Any other value gives
     * 0°, but the constructor rejects codes outside 0-3 before calling this.
     */
    private double modeToAngle(int mode) {
        switch (mode) {
            case 1:
                return 90.0D;
            case 2:
                return 45.0D;
            case 3:
                return 135.0D;
        }
        return 0.0D;
    }

    /**
     * Returns geometry, transform, gamma and blend state to defaults before an init method fills
     * them. Colors, points and the use flags are left as they are.
     */
    private void reset() {
        this.wrapMode = 0;
        // A new Matrix replaces the old one, so updateTransform composes onto it rather than onto
        // a transform left from an earlier init.
        this.setTransform6(new Matrix());
        this.rectangle = new FloatRectangle();
        this.gammaCorrection = false;
        this.angle = 45D;
        this.angleScalable = false;
        this.colorBlend = new ColorStops(0);
        initFactors();
    }

    /**
     * Adds to the current matrix a rotation by angle about the rectangle's center, with scales
     * that stretch the axis over the rectangle's extent in that direction. For a 100x100 square at
     * 45°, cos and sin are about 0.7071, so scaleX = (70.71 + 70.71) / 100 ≈ 1.414; at 0° both
     * scales are 1. Width and height are both divisors, so neither may be zero.
     */
    private void updateTransform() {
        Point2D[] points = new Point2D[] { new Point2D.Double(0, 0), new Point2D.Double(0, 0),
                new Point2D.Double(0, 0) };
        Rectangle2D rect = new Rectangle2D.Double(getRectangle().getX(), getRectangle().getY(), getRectangle().getWidth(),
                getRectangle().getHeight());
        double angle = Math.toRadians(this.angle);
        double angleCos = Math.cos(angle);
        double angleSin = Math.sin(angle);
        double divX = Math.abs(angleCos);
        double divY = Math.abs(angleSin);
        double centerX = rect.getX() + rect.getWidth() / 2;
        double centerY = rect.getY() + rect.getHeight() / 2;
        // scaleX is the rectangle's projection onto the rotated axis divided by its width; scaleY
        // is the projection onto the perpendicular axis divided by its height.
        double scaleX = (divX * rect.getWidth() + divY * rect.getHeight()) / rect.getWidth();
        double scaleY = (divY * rect.getWidth() + divX * rect.getHeight()) / rect.getHeight();
        AffineTransform transform = this.getTransform().getAffineTransform();
        // AffineTransform appends each call on the right, so a point is first moved to put the
        // center at the origin, then scaled, then rotated, then moved back.
        transform.translate(centerX, centerY);
        transform.rotate(angle);
        transform.scale(scaleX, scaleY);
        transform.translate(-centerX, -centerY);
        this.setTransform6(new Matrix(transform));
        // Angle-scalable mode applies only off the axes. At multiples of 90° the tangent in the
        // slopes below would be zero or unbounded, so there the plain rotate-and-scale matrix
        // stays.
        if (this.angleScalable && !GeometryUtils.isNearZero(angleCos) && !GeometryUtils.isNearZero(angleSin)) {
            AffineTransform matrix = transform;
            double right = rect.getX() + rect.getWidth();
            double bottom = rect.getY() + rect.getHeight();
            // The top-left, top-right and bottom-left corners go through the rotated matrix. Each
            // quadrant branch then slides them along one coordinate onto a line of slope direction
            // through a corner of the original rectangle.
            points[0].setLocation(rect.getX(), rect.getY());
            points[1].setLocation(right, rect.getY());
            points[2].setLocation(rect.getX(), bottom);
            GeometryUtils.transformPoints(matrix, points);
            double direction = 0;
            // Branches cover 0-90°, 90-180°, 180-270° and the remaining 270-360° by the signs of
            // sin and cos. The second and fourth take the tangent of the angle shifted by 90° and
            // 270°.
            if (angleSin > 0 && angleCos > 0) {
                // direction is minus the reciprocal of tan(angle) times the aspect ratio
                // width/height. For a 200x100 rectangle at 45°: -1 / (2 × 1) = -0.5.
                direction = -1 / (rect.getWidth() / rect.getHeight() * Math.tan(angle));
                points[0].setLocation(points[0].getX(), direction * (points[0].getX() - rect.getX()) + rect.getY());
                points[1].setLocation((points[1].getY() - bottom) / direction + right, points[1].getY());
                points[2].setLocation((points[2].getY() - rect.getY()) / direction + rect.getX(), points[2].getY());
            } else if (angleSin > 0 && angleCos < 0) {
                direction = -1 / (rect.getWidth() / rect.getHeight() * Math.tan(angle - Math.PI / 2D));
                points[0].setLocation((points[0].getY() - bottom) / direction + right, points[0].getY());
                points[1].setLocation(points[1].getX(), direction * (points[1].getX() - right) + bottom);
                points[2].setLocation(points[2].getX(), direction * (points[2].getX() - rect.getX()) + rect.getY());
            } else if (angleSin < 0 && angleCos < 0) {
                direction = -1 / (rect.getWidth() / rect.getHeight() * Math.tan(angle));
                points[0].setLocation(points[0].getX(), direction * (points[0].getX() - right) + bottom);
                points[1].setLocation((points[1].getY() - rect.getY()) / direction + rect.getX(), points[1].getY());
                points[2].setLocation((points[2].getY() - bottom) / direction + right, points[2].getY());
            } else {
                direction = -1 / (rect.getWidth() / rect.getHeight() * Math.tan(angle - (3 * Math.PI / 2D)));
                points[0].setLocation((points[0].getY() - rect.getY()) / direction + rect.getX(), points[0].getY());
                points[1].setLocation(points[1].getX(), direction * (points[1].getX() - rect.getX()) + rect.getY());
                points[2].setLocation(points[2].getX(), direction * (points[2].getX() - right) + bottom);
            }
            // The final matrix maps the rectangle onto the parallelogram spanned by the three
            // adjusted corners, and it replaces the matrix set above.
            this.setTransform6(new Matrix(new FloatRectangle((float) rect.getX(), (float) rect.getY(),
                    (float) rect.getWidth(), (float) rect.getHeight()),
                    new PointF[] { new PointF((float) points[0].getX(), (float) points[0].getY()),
                            new PointF((float) points[1].getX(), (float) points[1].getY()),
                            new PointF((float) points[2].getX(), (float) points[2].getY()) }));
        }
    }

    /**
     * Reduces two points to a bounding rectangle of positive size whose origin is at the smaller
     * coordinates. The signs of the original offsets choose the quadrant of the angle. The matrix
     * is built last.
     */
    private void initFromPoints(PointF point1, PointF point2, ArgbColor color1, ArgbColor color2, int wrapMode) {
        boolean signX = false;
        boolean signY = false;
        // Null points are rejected before reset, so a failing call leaves the brush as it was.
        if ((point1 == null) || (point2 == null)) {
            throw new ArgumentException("Argument of 'point1' or 'point2' is invalid");
        }
        reset();
        // Offsets within 0.00001 of zero count as a horizontal or vertical line.
        double accuracy = 0.00001F;
        this.wrapMode = wrapMode;
        this.startColor = ArgbColor.fromInt(color1.toArgb());
        this.endColor = ArgbColor.fromInt(color2.toArgb());
        this.angleScalable = false;
        this.rectangle.setWidth(point2.getX() - point1.getX());
        this.rectangle.setHeight(point2.getY() - point1.getY());
        // The origin comes from whichever point has the smaller coordinate; this is decided before
        // the sizes are made positive.
        this.rectangle.setX((this.rectangle.getWidth() < 0.0F) ? point2.getX() : point1.getX());
        this.rectangle.setY((this.rectangle.getHeight() < 0.0F) ? point2.getY() : point1.getY());
        if (this.rectangle.getWidth() < 0.0F) {
            this.rectangle.setWidth(-this.rectangle.getWidth());
            signX = true;
        }
        if (this.rectangle.getHeight() < 0.0F) {
            this.rectangle.setHeight(-this.rectangle.getHeight());
            signY = true;
        }
        // A horizontal line would give zero height, so the rectangle becomes a square of side
        // width, centered vertically on the line. The angle is 0° or 180° by the sign of the x
        // offset. Example: (0,5) to (10,5) gives the rectangle (0,0,10,10) and angle 0.
        if ((this.rectangle.getHeight() >= -accuracy) && (this.rectangle.getHeight() <= accuracy)) {
            this.rectangle.setHeight(this.rectangle.getWidth());
            this.rectangle.setY(this.rectangle.getY() - this.rectangle.getHeight() / 2.0f);
            this.angle = signX ? 180.0 : 0.0;
        } else if ((this.rectangle.getWidth() >= -accuracy) && (this.rectangle.getWidth() <= accuracy)) {
            this.rectangle.setWidth(this.rectangle.getHeight());
            this.rectangle.setX(this.rectangle.getX() - this.rectangle.getWidth() / 2.0f);
            this.angle = signY ? 270.0 : 90.0f;
        } else {
            // atan(height/width) gives a first-quadrant angle, which is then mirrored for negative
            // offsets. From (0,0) to (-10,10), 45° becomes 135°. To (10,-10) it becomes 315°. To
            // (-10,-10) it becomes 135° and then 225°.
            double value = Math.toDegrees(Math.atan(this.rectangle.getHeight() / this.rectangle.getWidth()));
            if (signX) {
                value = 180.0 - value;
            }
            if (signY) {
                value = 360.0 - value;
            }
            this.angle = ((double) (value));
        }

        // The start and end points span the rectangle's top edge; the direction comes from the
        // matrix built next.
        this.startPoint.setX(this.rectangle.getX());
        this.startPoint.setY(this.rectangle.getY());
        this.endPoint.setX(this.rectangle.getX() + this.rectangle.getWidth());
        this.endPoint.setY(this.rectangle.getY());
        updateTransform();
    }

    /**
     * Stores a copy of the rectangle, the colors and the angle reduced modulo 360, then builds the
     * matrix. Java's % keeps the sign, so -30 stays -30 and 370 becomes 10; NaN becomes 0.
     */
    private void initFromRectangle(FloatRectangle rect, ArgbColor color1, ArgbColor color2, double angle,
            boolean isAngleScalable, int wrapMode) {
        reset();
        this.wrapMode = wrapMode;
        this.startColor = ArgbColor.fromInt(color1.toArgb());
        this.endColor = ArgbColor.fromInt(color2.toArgb());
        this.angle = !Double.isNaN(angle) ? angle % 360.0D : 0.0D;
        this.angleScalable = isAngleScalable;
        this.startPoint.setX(rect.getX());
        this.startPoint.setY(rect.getY());
        this.endPoint.setX(rect.getX() + rect.getWidth());
        this.endPoint.setY(rect.getY());
        this.rectangle = rect.copy();
        updateTransform();
    }

    /**
     * Only exact zeros are rejected; a negative width or height passes.
     */
    private void validateRectangle(FloatRectangle rectangle) {
        if ((rectangle.getWidth() != 0.0F) && (rectangle.getHeight() != 0.0F)) {
            return;
        }
        throw new ArgumentException("rectangle cannot have width or height equal to 0");
    }

    /**
     * Converts both points from DualNumber. The two integer forms only pick a branch, and each
     * branch passes the float forms of both points with wrap mode 0.
     */
    private LinearGradientBrush2(DualNumber p1, DualNumber p2, ArgbColor c1, ArgbColor c2) {
        PointInt p1int = DualNumber.toPointIntAlt(p1);
        PointInt p2int = DualNumber.toPointIntAlt(p2);
        PointInt p1intC = DualNumber.toPointInt(p1);
        PointInt p2intC = DualNumber.toPointInt(p2);
        PointF p1float = DualNumber.toPointF(p1);
        PointF p2float = DualNumber.toPointF(p2);
        if (!p1int.equals(p2int)) {
            this.initFromPoints(p1float, p2float, c1.copyOf(), c2.copyOf(), 0);
        } else if (!p1intC.equals(p2intC)) {
            this.initFromPoints(p1float, p2float, c1.copyOf(), c2.copyOf(), 0);
        } else {
            this.initFromPoints(DualNumber.toPointF(p1), DualNumber.toPointF(p2), c1.copyOf(), c2.copyOf(), 0);
        }
        cachedPaint = null;
    }

    public LinearGradientBrush2(PointF point1, PointF point2, ArgbColor color1, ArgbColor color2) {
        this(DualNumber.fromPointF(point1), DualNumber.fromPointF(point2), color1.copyOf(), color2.copyOf());
    }

    public LinearGradientBrush2(FloatRectangle rect, ArgbColor color1, ArgbColor color2, float angle) {
        this(rect, color1.copyOf(), color2.copyOf(), angle, false);
    }

    public LinearGradientBrush2(FloatRectangle rect, ArgbColor color1, ArgbColor color2, float angle,
            boolean isAngleScalable) {
        validateRectangle(rect);
        this.initFromRectangle(rect, color1, color2, angle, isAngleScalable, 0);
    }

    /**
     * An int mode resolves to the private int constructor rather than the public float-angle one,
     * because Java prefers the exact int match. So mode is a code from 0 to 3, not a number of
     * degrees.
     */
    public static LinearGradientBrush2 createLinear(FloatRectangle rect, ArgbColor color1, ArgbColor color2, int mode) {
        return new LinearGradientBrush2(rect, color1, color2, mode);
    }

    private LinearGradientBrush2(FloatRectangle rect, ArgbColor color1, ArgbColor color2, int mode) {
        // Codes outside 0-3 are rejected before the rectangle is checked.
        if ((mode < 0) || (mode > 3)) {
            throw new InvalidEnumArgumentException("linearGradientMode");
        }
        validateRectangle(rect);
        this.initFromRectangle(rect.copy(), color1.copyOf(), color2.copyOf(), this.modeToAngle(mode), false, 0);
    }

    /**
     * Returns a copy with cloned arrays, or null after setColorBlend has cleared the table;
     * changing the result does not change the brush.
     */
    public GradientBlend getFactors() {
        if (this.factors == null) {
            return null;
        }
        GradientBlend blend = new GradientBlend();
        blend.forcePositions((float[]) this.factors.getPositions().clone());
        blend.forceFactors((float[]) this.factors.getFactors().clone());
        return blend;
    }

    /**
     * Validates and stores a copy. A table of more than one entry is then converted into color
     * stops right away, so the stored factors and the color blend agree.
     */
    public void setFactors(GradientBlend value) {
        if (value == null) {
            throw new NullReferenceException("Value of 'value' cannot be null");
        }
        // Lengths must match because each location pairs with one blend amount.
        if (value.getFactors().length != value.getPositions().length) {
            throw new ArgumentOutOfRangeException("Requested diapason exceeds array size");
        }
        // Only multi-entry tables must start at location 0 and end at 1. After rounding to 7
        // digits, each difference may be at most 1e-7.
        if (value.getFactors().length > 1) {
            if ((MathUtils.roundDigits(MathUtils.abs(value.getFactors()[0] - 0.0f), 7) > 0.0000001f) || (MathUtils
                    .roundDigits(MathUtils.abs(value.getFactors()[value.getFactors().length - 1] - 1.0f), 7) > 0.0000001f)) {
                throw new ArgumentException("Parameter's value is invalid");
            }
        }
        GradientBlend blend = new GradientBlend();
        blend.forcePositions((float[]) value.getPositions().clone());
        blend.forceFactors((float[]) value.getFactors().clone());
        this.factors = blend;
        if (this.factors.getFactors().length > 1) {
            this.useFactors = true;
            // applyColorBlend validates and normalizes the derived stops and sets useColorBlend.
            // buildPaint then takes the color-blend branch, with gamma removal skipped because
            // useFactors is set.
            this.applyColorBlend(buildColorBlendFromFactors());
        }
    }

    /**
     * Turns the factor table into color stops between the start and end colors. Blend amounts
     * above 1 wrap around: each time an amount crosses a whole number, two stops at the same
     * location give a hard jump between the end and start colors.
     */
    private ColorStops buildColorBlendFromFactors() {
        GradientBlend newColorBlend = this.getFactors();
        ArgbColor startColor = this.getColors()[0];
        ArgbColor endColor = this.getColors()[1];
        float[] factors = newColorBlend.getFactors();
        float[] positions = newColorBlend.getPositions();
        ColorStops result = new ColorStops();
        GenericList<ArgbColor> colorList = new GenericList<ArgbColor>();
        GenericList<Float> positionList = new GenericList<Float>();
        int dA = ((endColor.getAlpha() & 0xFF) - (startColor.getAlpha() & 0xFF)),
                dR = ((endColor.getRed() & 0xFF) - (startColor.getRed() & 0xFF)),
                dG = ((endColor.getGreen() & 0xFF) - (startColor.getGreen() & 0xFF)),
                dB = ((endColor.getBlue() & 0xFF) - (startColor.getBlue() & 0xFF));
        // Each pair of neighboring entries is one segment from location p1 to p2 with amounts f1
        // to f2. The stop at a location shared by two segments is emitted once for each of them.
        for (int i = 1; i < positions.length; i++) {
            float p1 = factors[i - 1], p2 = factors[i], f1 = positions[i - 1], f2 = positions[i];
            if ((f1 < 0) || (f2 < 0)) {
                throw new NotImplementedException("Support for factors < 0 is not implemented now");
            } else {
                // The whole and fractional parts set the color of a segment's end stops. A
                // fractional amount is interpolated from the start color. A whole amount gives the
                // start or end color, depending on whether the amounts rise or fall.
                int part1 = (int) (f1), part2 = (int) (f2);
                float frac1 = f1 - part1, frac2 = f2 - part2;
                if (frac1 > 0) {
                    positionList.add(p1);
                    colorList.add(ArgbColor.fromArgbParts(((startColor.getAlpha() & 0xFF) + ((int) (dA * frac1))),
                            ((startColor.getRed() & 0xFF) + ((int) (dR * frac1))),
                            ((startColor.getGreen() & 0xFF) + ((int) (dG * frac1))),
                            ((startColor.getBlue() & 0xFF) + ((int) (dB * frac1)))));
                } else {
                    positionList.add(p1);
                    colorList.add((f1 < f2) ? startColor : endColor);
                }
                float dF = f2 - f1, dP = p2 - p1, a = p1;
                // When the amounts span one or more whole units, each integer crossing gets a
                // jump. Example: locations 0 to 1, amounts 0.5 to 1.5. Then step = 1, a starts at
                // 0 - 0.5 = -0.5, and the one crossing lands at 0.5. The stops are (0, midway
                // color), (0.5, end), (0.5, start), (1, midway color).
                if (MathUtils.abs(dF) >= 1) {
                    float step = dP / Math.abs(dF),
                            aD = 0;
                    if (frac1 > 0) {
                        if (dF > 0) {
                            a -= step * frac1;
                        } else {
                            a -= step * (1 - frac1);
                        }
                    }
                    for (int j = 0; j < (int) Math.abs(dF); j++) {
                        a += step;
                        positionList.add(a);
                        colorList.add((dF > 0) ? endColor : startColor);
                        positionList.add(a);
                        colorList.add((dF > 0) ? startColor : endColor);
                    }
                } else if ((f1 == 0) || (f1 == 1) || ((int) (f1) == (int) (f2))) {
                } else {
                    // Otherwise exactly one whole number lies between f1 and f2. For amounts 0.8
                    // to 1.2 over locations 0 to 1: step = 2.5 and a = 0 - 2.5 × 0.8 + 2.5 = 0.5,
                    // which is the crossing point.
                    float step = dP / Math.abs(dF),
                            aD = 0;
                    if (frac1 > 0) {
                        if (dF > 0) {
                            a -= step * frac1;
                        } else {
                            a -= step * (1 - frac1);
                        }
                    }
                    a = a + step;
                    positionList.add(a);
                    colorList.add((dF > 0) ? endColor : startColor);
                    positionList.add(a);
                    colorList.add((dF > 0) ? startColor : endColor);
                }
                if (frac2 > 0) {
                    positionList.add(p2);
                    colorList.add(ArgbColor.fromArgbParts(((startColor.getAlpha() & 0xFF) + ((int) (dA * frac2))),
                            ((startColor.getRed() & 0xFF) + ((int) (dR * frac2))),
                            ((startColor.getGreen() & 0xFF) + ((int) (dG * frac2))),
                            ((startColor.getBlue() & 0xFF) + ((int) (dB * frac2)))));
                } else {
                    positionList.add(p2);
                    colorList.add((f1 < f2) ? endColor : startColor);
                }
            }
        }
        // GenericList holds boxed Floats, so the locations are unboxed into a plain array for
        // ColorStops.
        float[] positionArray = new float[positionList.size()];
        for (int i = 0; i < positionList.size(); i++)
            positionArray[i] = positionList.get_Item(i);

        result.setFactors(positionArray);
        result.setColors(colorList.toArray(new ArgbColor[0]));
        return result;
    }

    public boolean getGammaCorrection() {
        return this.gammaCorrection;
    }

    /**
     * After this, getFactors returns null until setFactors or setFocusScale is called.
     */
    public void setColorBlend(ColorStops value) {
        this.applyColorBlend(value);
        // Factors are cleared only after the blend is applied, so an invalid blend throws with the
        // old factors still in place.
        this.factors = null;
    }

    /**
     * Requires at least two colors, arrays of equal length, and first and last locations equal to
     * 0 and 1 within 1e-7. State changes only after all checks pass.
     */
    private void applyColorBlend(ColorStops value) {
        if (value == null) {
            throw new ArgumentException("ColorBlend value can not be null");
        }
        if (value.getColors().length < 2) {
            throw new ArgumentException("ColorBlend's colors array length can not be less than 2");
        }
        if (value.getColors().length != value.getFactors().length) {
            throw new ArgumentException("ColorBlend's positions and colors arrays must have the same length");
        }
        if (MathUtils.roundDigits(MathUtils.abs(value.getFactors()[0] - 0.0f), 7) > 0.0000001f) {
            throw new ArgumentException(
                    "The ColorBlend's first position value must be equal to 0.0 (but have " + value.getFactors()[0] + ")");
        }
        if (MathUtils.roundDigits(
                MathUtils.abs(value.getFactors()[value.getFactors().length - 1] - 1.0f), 7) > 0.0000001f) {
            throw new ArgumentException("The ColorBlend's last position value must be equal to 1.0");
        }
        // Stops go through normalizeColorBlend, so locations that step backward or run past 1 are
        // resolved before painting.
        this.colorBlend = normalizeColorBlend(value);
        this.useColorBlend = true;
        cachedPaint = null;
    }

    /**
     * Makes locations non-decreasing and caps them at 1, in two passes. The first pass keeps the
     * first stop and stops scanning after the first location above 1. It drops a stop below the
     * running maximum when its successor is below it too. The second pass replaces each backward
     * step with a stop at the previous location, colored toward the next stop beyond it, and clips
     * a location above 1 to 1.
     */
    private ColorStops normalizeColorBlend(ColorStops source) {
        float minValue = 1.0f, gPos;
        ArgbColor[] resultColor;
        float[] resultPosition;
        int resultSize = 0;
        ArgbColor[] container = source.getColors();
        float[] positions = source.getFactors();
        resultColor = new ArgbColor[container.length];
        resultPosition = new float[positions.length];
        resultColor[resultSize] = container[0];
        resultPosition[resultSize] = positions[0];
        resultSize++;
        float curMax = positions[0];
        for (int i = 1; i < container.length; i++) {
            // The first stop past 1 is kept so the second pass can work out the color at exactly
            // 1; later stops are ignored.
            if (positions[i] > 1.0f) {
                resultColor[resultSize] = container[i];
                resultPosition[resultSize] = positions[i];
                resultSize++;
                break;
            } else if (positions[i] > curMax) {
                curMax = positions[i];
            }
            // A stop is dropped only when it and its successor both lie below the running maximum.
            // The last stop of a backward run is kept so the second pass can interpolate from it.
            if ((positions[i] < curMax) && (i + 1 < container.length) && (positions[i + 1] < curMax)) {
            } else {
                resultColor[resultSize] = container[i];
                resultPosition[resultSize] = positions[i];
                resultSize++;
            }
        }
        int count = resultSize;
        container = new ArgbColor[count];
        positions = new float[count];
        resultSize = 0;
        for (int i = 0; i < count; i++)
            if (i == 0) {
                positions[resultSize] = resultPosition[i];
                container[resultSize] = resultColor[i];
                resultSize++;
            } else {
                // Backward step: find the first later stop beyond the previous location,
                // defaulting to location 1 and the last stop. Place a stop at the previous
                // location with the color at that fraction. For locations 0, 0.6, 0.4, 1, the
                // third stop becomes location 0.6, colored 0.2 / 0.6 ≈ 0.33 of the way from its
                // own color toward the last stop's.
                if (resultPosition[i] < resultPosition[i - 1]) {
                    minValue = 1.0f;
                    int minIndex = count - 1;
                    for (int j = i; j < count; j++)
                        if (resultPosition[j] > resultPosition[i - 1]) {
                            minValue = resultPosition[j];
                            minIndex = j;
                            break;
                        }

                    gPos = (resultPosition[i - 1] - resultPosition[i]) / (minValue - resultPosition[i]);
                    int aD = (resultColor[minIndex].getAlpha() & 0xFF) - (resultColor[i].getAlpha() & 0xFF),
                            rD = (resultColor[minIndex].getRed() & 0xFF) - (resultColor[i].getRed() & 0xFF),
                            gD = (resultColor[minIndex].getGreen() & 0xFF) - (resultColor[i].getGreen() & 0xFF),
                            bD = (resultColor[minIndex].getBlue() & 0xFF) - (resultColor[i].getBlue() & 0xFF);
                    positions[resultSize] = resultPosition[i - 1];
                    container[resultSize] = ArgbColor.fromArgbParts(((resultColor[i].getAlpha() & 0xFF) + ((int) (aD * gPos))),
                            ((resultColor[i].getRed() & 0xFF) + ((int) (rD * gPos))),
                            ((resultColor[i].getGreen() & 0xFF) + ((int) (gD * gPos))),
                            ((resultColor[i].getBlue() & 0xFF) + ((int) (bD * gPos))));
                    resultSize++;
                } else if (resultPosition[i] > 1.0f) {
                    positions[resultSize] = 1.0f;
                    ArgbColor c1 = resultColor[i - 1].copyOf();
                    ArgbColor c2 = resultColor[i].copyOf();
                    float gPos1 = resultPosition[i - 1];
                    gPos = resultPosition[i];
                    int aD = (c2.getAlpha() & 0xFF) - (c1.getAlpha() & 0xFF),
                            rD = (c2.getRed() & 0xFF) - (c1.getRed() & 0xFF),
                            gD = (c2.getGreen() & 0xFF) - (c1.getGreen() & 0xFF),
                            bD = (c2.getBlue() & 0xFF) - (c1.getBlue() & 0xFF);
                    positions[resultSize] = 1.0f;
                    gPos = (1.0f - gPos1) / (gPos - gPos1);
                    container[resultSize] = ArgbColor.fromArgbParts(((c1.getAlpha() & 0xFF) + ((int) (aD * gPos))),
                            ((c1.getRed() & 0xFF) + ((int) (rD * gPos))), ((c1.getGreen() & 0xFF) + ((int) (gD * gPos))),
                            ((c1.getBlue() & 0xFF) + ((int) (bD * gPos))));
                    resultSize++;
                    break;
                } else {
                    positions[resultSize] = resultPosition[i];
                    container[resultSize] = resultColor[i];
                    resultSize++;
                }
            }

        // Dropped stops leave resultSize below the original length, so the stops are copied into
        // arrays of exact size.
        ColorStops temp = new ColorStops(resultSize);
        resultColor = new ArgbColor[resultSize];
        resultPosition = new float[resultSize];
        SystemArray.copy(SystemArray.wrap(container), SystemArray.wrap(resultColor), resultSize);
        SystemArray.copy(SystemArray.wrap(positions), SystemArray.wrap(resultPosition), resultSize);
        temp.setColors(resultColor);
        temp.setFactors(resultPosition);
        return temp;
    }

    /**
     * Returns copies of the start and end colors in a new two-element array; changing it does not
     * change the brush.
     */
    public ArgbColor[] getColors() {
        ArgbColor[] colors = new ArgbColor[]{new ArgbColor(), new ArgbColor()};
        this.startColor.copyTo(colors[0]);
        this.endColor.copyTo(colors[1]);
        return colors;
    }

    /**
     * Only the first two entries are read; an array with fewer throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setColors(ArgbColor[] colors) {
        if (colors == null) {
            throw new ArgumentNullException("colors");
        }
        this.startColor = ArgbColor.fromInt(colors[0].toArgb());
        this.endColor = ArgbColor.fromInt(colors[1].toArgb());
        cachedPaint = null;
    }

    /**
     * Returns the brush's own rectangle object, not a copy, so changing it changes the brush's
     * rectangle directly.
     */
    public FloatRectangle getRectangle() {
        return this.rectangle;
    }

    public Matrix getTransform() {
        return this.getMatrix();
    }

    public void setTransform6(Matrix value) {
        this.setMatrix(value);
    }

    /**
     * 4 is rejected with ArgumentException before the range test, so the accepted codes are 0 to
     * 3.
     */
    public void setWrapMode(int value) {
        if (value == 4) {
            throw new ArgumentException("Argument 'value' is invalid");
        }
        if ((value < 0) || (value > 4)) {
            throw new InvalidEnumArgumentException("value");
        }
        this.wrapMode = value;
    }

    public void prependTransform(Matrix matrix) {
        this.concatenateOrdered(matrix, 1);
    }

    /**
     * Both values must lie in [0,1]. buildFactors fills the factor table and empties colorBlend,
     * so buildPaint takes the factor branch afterward.
     */
    public void setFocusScale(float focus, float scale) {
        if ((focus < 0.0F) || (focus > 1.0F) || (scale < 0.0F) || (scale > 1.0F)) {
            throw new ArgumentException("Parameter is invalid");
        }
        buildFactors(focus, scale);
        this.useFactors = true;
        cachedPaint = null;
    }

    @Override
    public Object deepClone() {
        // cloneWithMatrix supplies the instance and its matrix. The blocks below give the clone
        // its own arrays for the color blend and factor table, so editing one brush's stops does
        // not show in the other.
        LinearGradientBrush2 clone = (LinearGradientBrush2) this.cloneWithMatrix();
        if (clone.cachedPaint != null) {
            clone.cachedPaint = null;
        }
        if (colorBlend != null) {
            clone.colorBlend = new ColorStops();
            if (colorBlend.getColors() != null) {
                clone.colorBlend.setColors((ArgbColor[]) colorBlend.getColors().clone());
            }
            if (colorBlend.getFactors() != null) {
                clone.colorBlend.setFactors((float[]) colorBlend.getFactors().clone());
            }
        }
        if (this.factors != null) {
            clone.factors = new GradientBlend();
            if (this.factors.getPositions() != null) {
                clone.factors.forcePositions((float[]) this.factors.getPositions().clone());
            }
            if (this.factors.getFactors() != null) {
                clone.factors.forceFactors((float[]) this.factors.getFactors().clone());
            }
        }
        clone.setColors((ArgbColor[]) this.getColors().clone());
        clone.angle = this.angle;
        clone.angleScalable = this.angleScalable;
        clone.rectangle = this.rectangle.copy();
        clone.useColorBlend = this.useColorBlend;
        clone.focus = this.focus;
        clone.scale = this.scale;
        clone.gammaCorrection = this.gammaCorrection;
        clone.wrapMode = this.wrapMode;
        clone.startPoint = startPoint.copy();
        clone.endPoint = endPoint.copy();
        return clone;
    }

    // Error function of the normalized value, taken from the first terms of its Taylor series.
    private float inverseErf(float a, float b, float e) {
        // x is the offset of a from the center e, divided by b times √2. The result is 2/√π times
        // an alternating sum of odd powers of x. For a = 1, b = 0.5 and e = 0.5, x = 0.5 / 0.5 /
        // 1.414 ≈ 0.707.
        float multiplier = (float) (2 / Math.sqrt(Math.PI));
        float x = (float) ((a - e) / b / Math.sqrt(2.0F));

        return multiplier * (float) (x - Math.pow(x, 3) / 3 + Math.pow(x, 5) / 10 - Math.pow(x, 7) / 42
                + Math.pow(x, 9) / 216 - Math.pow(x, 11) / 1420);
    }

    // Fills the blend with a bell-shaped curve peaking at the focus point.
    private boolean buildFactors(float focus, float scale) {
        // 256 entries for a one-sided curve at focus 0 or 1. 511 for a curve that rises to focus
        // and falls after it, which is 255 samples per side sharing the peak entry.
        int datacount = 511;
        float dvar = 2.0f;
        this.focus = focus;
        this.scale = scale;
        if ((focus == 0.0f) || (focus == 1.0f)) {
            datacount = 256;
        }
        // factors is null after setColorBlend, so a single-entry table is created before its
        // length is read.
        if (this.factors == null) {
            initFactors();
        }
        // Arrays are replaced only when the size differs. Both new arrays have datacount entries,
        // and the fill below writes every index.
        if (this.getFactors().getFactors().length != datacount) {
            float[] fac = new float[datacount];
            if ((Object) fac == null) {
                throw new InsufficientMemoryException();
            }
            float[] pos = new float[datacount];
            if ((Object) pos == null) {
                throw new InsufficientMemoryException();
            }
            if (this.getFactors().getFactors().length != 0) {
                factors.forcePositions(null);
                factors.forceFactors(null);
            }
            factors.forcePositions(fac);
            factors.forceFactors(pos);
        }
        // Emptying colorBlend and clearing useColorBlend make buildPaint take the factor branch.
        if (this.colorBlend.getColors() != null && this.colorBlend.getColors().length != 0) {
            this.colorBlend.setColors(null);
            this.colorBlend.setFactors(null);
            this.useColorBlend = false;
        }
        // Focus 0: amounts fall from scale at location 0 to 0 at location 1 along the
        // complementary erf curve. p is the curve's value at 1 and m its rise from there to
        // location 0. So scale / m × (value - p) maps location 0 to scale and location 1 to 0.
        if (focus == 0.0f) {
            float square2 = 1.0f / dvar;
            float center = 0.5f;
            // The step is about 1/255, so 254 inner samples plus the two end entries span
            // locations 0 to 1.
            float t = 0.003921569f;
            float p = 0.5F * (1 - inverseErf(1.0F, square2, center)),
                    m = 0.5F * (1 - inverseErf(focus, square2, center)) - p;
            factors.getFactors()[0] = focus;
            factors.getPositions()[0] = scale;
            int i = 1;
            float ctx = t;
            while (i < 255) {
                factors.getFactors()[i] = ctx;
                factors.getPositions()[i] = scale / m * (0.5F * (1 - inverseErf(ctx, square2, center)) - p);
                i++;
                ctx += t;
            }
            factors.getFactors()[datacount - 1] = 1.0F;
            factors.getPositions()[datacount - 1] = 0;
        } else if (focus == 1.0f) {
            float square2 = 1.0f / dvar;
            float center = 0.5f;
            float t = 0.003921569f;
            float p = 0.5F * (1 + inverseErf(0.0F, square2, center)),
                    m = 0.5F * (1 + inverseErf(focus, square2, center)) - p;
            factors.getFactors()[0] = 0.0F;
            factors.getPositions()[0] = 0.0F;
            int i = 1;
            float ctx = t;
            while (i < 255) {
                factors.getFactors()[i] = ctx;
                factors.getPositions()[i] = scale / m * (0.5F * (1 + inverseErf(ctx, square2, center)) - p);
                i++;
                ctx += t;
            }
            factors.getFactors()[datacount - 1] = focus;
            factors.getPositions()[datacount - 1] = scale;
        } else //focus = 0..1
        {
            // Middle focus: a rising curve centered at focus/2 covers [0, focus], then a falling
            // one centered at (1 + focus)/2 covers [focus, 1]. Each curve's spread is proportional
            // to the width of its interval. Index 255 holds the peak (focus, scale).
            float square2 = focus / (2 * dvar), center = focus / 2;
            float t = focus / 255;
            factors.getFactors()[0] = 0.0F;
            factors.getPositions()[0] = 0.0F;
            float p = 0.5F * (1 + inverseErf(0.0F, square2, center)), m = 0.5F *
                    (1 + inverseErf(focus, square2, center)) - p;
            int i = 1;
            float ctx = t;
            while (i < 255) {
                factors.getFactors()[i] = ctx;
                factors.getPositions()[i] = scale / m * (0.5F * (1 + inverseErf(ctx, square2, center)) - p);
                i++;
                ctx += t;
            }
            factors.getFactors()[i] = focus;
            factors.getPositions()[i] = scale;
            // The second half uses the same normalization with p taken at location 1 and m
            // measured back to focus, so amounts go from scale at focus down to 0 at location 1.
            square2 = (1 - focus) / (2 * dvar);
            center = (1 + focus) / 2;
            t = (1 - focus) / 255;
            p = 0.5F * (1 - inverseErf(1.0F, square2, center));
            m = 0.5F * (1 - inverseErf(focus, square2, center)) - p;
            i++;
            ctx = focus + t;
            while (i < 510) {
                factors.getFactors()[i] = ctx;
                factors.getPositions()[i] = scale / m * (0.5F * (1 - inverseErf(ctx, square2, center)) - p);
                i++;
                ctx += t;
            }
            factors.getFactors()[datacount - 1] = 1.0F;
            factors.getPositions()[datacount - 1] = 0;
        }
        return true;
    }
}
