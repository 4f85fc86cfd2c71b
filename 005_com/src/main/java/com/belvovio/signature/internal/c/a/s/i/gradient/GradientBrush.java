/*
 * Gradient paint whose geometry is a DrawingPath, built either from a given path or from two or
 * more points joined as a polyline. Construction runs initialize, which validates the path and the
 * wrap mode, recomputes the bounds, installs a locked one-entry blend, a single-stop set of
 * interpolation colors and default colors, and sets startPoint to the mean of the flattened path
 * points. Setters copy their value into an owned field and then call reinitialize, which resets
 * only the parts they invalidate. setFocusScale replaces the blend with a generated falloff, and
 * createContext passes the brush and its path to ShadingPaintContext.
 */
package com.belvovio.signature.internal.c.a.s.i.gradient;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.InsufficientMemoryException;
import com.belvovio.signature.internal.animation.exceptions.InvalidEnumArgumentException;
import com.belvovio.signature.internal.animation.exceptions.NullReferenceException;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint;
import com.belvovio.signature.internal.core.engine.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Enum;
import com.belvovio.signature.internal.core.engine.shared.ms.System.SystemArray;
import com.belvovio.signature.internal.paint.ShadingPaintContext;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

public final class GradientBrush extends TransformedPaint {
    /**
     * Reset by initialize to a locked blend with position 1 and factor 0. setBlend stores and
     * locks the caller's instance.
     */
    private GradientBlend blend;
    /**
     * setColor copies into this object instead of replacing it, so the instance returned by
     * getColor follows later changes.
     */
    private ArgbColor color = new ArgbColor();

    @Override
    protected Paint getBasePaint() {
        return this;
    }

    @Override
    public int getTransparency() {
        if (isEmpty())
            return OPAQUE;

        return TRANSLUCENT;
    }

    @Override
    public PaintContext createContext(ColorModel colorModel, Rectangle deviceBounds, Rectangle2D userBounds,
            AffineTransform xform, RenderingHints hints) {
        return new ShadingPaintContext(colorModel, deviceBounds, userBounds, xform, hints, this, path);
    }

    private PointF startPoint = new PointF();

    private PointF endPoint = new PointF();

    /**
     * Always passes isRadial=true. That flag matters only when colors is true, which among
     * reinitialize callers happens only in the points constructor.
     */
    private void reinitialize(DrawingPath path, int value, boolean colors, boolean blendCenter, boolean resetBlend,
            boolean resetInterp) {
        initialize(path, value, colors, blendCenter, resetBlend, resetInterp, true);
    }

    /**
     * Throws before any field changes if path is null, its bounds are empty, or value is not a
     * defined WrapMode.
     */
    private void initialize(DrawingPath path, int value, boolean colors, boolean blendCenter, boolean resetBlend,
            boolean resetInterp, boolean isRadial) {
        if (path == null) {
            throw new ArgumentNullException2("Argument path cannot be null");
        }

        if (path.getBounds().isEmpty()) {
            throw new InsufficientMemoryException("Argument path cannot be empty");
        }

        if (!Enum.isDefined(WrapMode.class, value)) {
            throw new InvalidEnumArgumentException(
                    "Argument value [" + value + "] is invalid for Enum type 'wrapMode'");
        }

        this.path = path;
        this.wrapMode = value;

        bounds = path.getBounds3();

        if (resetInterp) {
            interpolationColors = new ColorStops(1);
            interpolationColors.getColors()[0] = ArgbColor.fromInt(0);
            interpolationColors.getFactors()[0] = 0f;
        }

        if (resetBlend) {
            // Filled through the force methods and then locked, so setters on the object returned
            // by getBlend cannot change it.
            blend = new GradientBlend(1);
            blend.forcePositions(new float[] { 1 });
            blend.forceFactors(new float[] { 0 });
            blend.lock();
        }

        if (colors) {
            // The path constructor starts with knownColor164 and the points constructor with
            // knownColor35. Both get a one-element colorArray.
            if (isRadial) {
                ArgbColor.knownColor35().copyTo(this.color);
            } else {
                ArgbColor.knownColor164().copyTo(this.color);
            }
            colorArray = new ArgbColor[] { ArgbColor.knownColor164() };
        }
        DrawingPath shape = (DrawingPath) path.deepClone();
        shape.flatten();
        PointF[] pts = shape.getPoints();
        // Adds every point onto the current startPoint and then divides by the count. For example,
        // starting from zero, the points (0,0), (4,0) and (2,3) give (2,1). Only the constructors
        // pass true here.
        if (blendCenter) {
            for (int i = 0; i < pts.length; i++) {
                startPoint.setX(startPoint.getX() + pts[i].getX());
                startPoint.setY(startPoint.getY() + pts[i].getY());
            }
            startPoint.setX(startPoint.getX() / pts.length);
            startPoint.setY(startPoint.getY() / pts.length);
        }
    }

    public GradientBrush(DrawingPath path) {
        // A null path is passed through uncloned, so initialize raises ArgumentNullException2.
        // Wrap mode 4 matches the field's default.
        initialize((path != null) ? (DrawingPath) path.deepClone() : null, 4, true, true, true, true,
                false);
    }

    public GradientBrush(PointF[] points) {
        this(points, 4);
    }

    public GradientBrush(PointF[] points, int wrapMode) {
        super();
        if (points == null) {
            throw new ArgumentNullException2("Argument 'points' cannot be null");
        }
        if (points.length < 2) {
            throw new InsufficientMemoryException("Gradient points count must be 2 or more");
        }

        DrawingPath path = new DrawingPath();
        path.appendPolyline(points);
        reinitialize(path, wrapMode, true, true, true, true);
    }

    /**
     * Returns null once interpolation colors have been set. Every constructor installs a blend, so
     * the lazy branch builds an unlocked default only if none exists.
     */
    public GradientBlend getBlend() {
        if (interpolationSet) {
            return null;
        }
        if (blend == null) {
            final float[] positions = new float[] { 1 };
            final float[] factors = new float[] { 0 };

            GradientBlend blend = new GradientBlend();
            blend.forcePositions(positions);
            blend.forceFactors(factors);

            this.blend = blend;
        }

        return blend;
    }

    /**
     * Factors and positions must have equal lengths. With more than one entry, the first factor
     * must be exactly 0 and the last exactly 1, while a one-entry blend skips that check. The
     * caller's object is kept by reference and locked.
     */
    public void setBlend(GradientBlend value) {
        if (value == null) {
            throw new NullReferenceException("The blend value cannot be null");
        }

        if (value.getFactors().length != value.getPositions().length) {
            throw new ArgumentOutOfRangeException2("Requested diapason exceeds array size");
        }

        if (value.getFactors().length > 1) {
            if (value.getFactors()[0] != 0 || value.getFactors()[value.getFactors().length - 1] != 1) {
                throw new ArgumentException2("Parameter's value is invalid");
            }
        }

        blend = value;

        blend.lock();
        blendSet = true;
    }

    public ArgbColor getColor() {
        return color;
    }

    public void setColor(ArgbColor value) {
        // After copying, reinitialize resets the interpolation colors to the single default stop
        // and leaves the blend and colorArray alone.
        value.copyTo(this.color);
        this.reinitialize(path, wrapMode, false, false, false, true);
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(PointF value) {
        // reinitialize then revalidates the path and recomputes the bounds. blendCenter is false,
        // so the mean is not recomputed over the new value.
        value.copyTo(this.startPoint);
        this.reinitialize(path, wrapMode, false, false, false, false);
    }

    public PointF getEndPoint() {
        return endPoint;
    }

    public void copyEndPointTo(PointF point) {
        point.copyTo(this.endPoint);
    }

    /**
     * Until setInterpolationColors runs, each call stores and returns a fresh stop, a copy of
     * ArgbColor.empty at factor 0, replacing the stop set by initialize.
     */
    public ColorStops getInterpolationColors() {
        if (!interpolationSet) {
            float[] interpFactors = new float[] { 0 };

            ColorStops interpolationColors_tmp = new ColorStops();
            interpolationColors_tmp.setColors(new ArgbColor[] { ArgbColor.empty.copyOf() });
            interpolationColors_tmp.setFactors(interpFactors);

            interpolationColors = interpolationColors_tmp;
        }

        return interpolationColors;
    }

    public void setInterpolationColors(ColorStops value) {
        // The flags switch before the null check. The reinitialize call resets the blend, and
        // getBlend returns null from then on.
        interpolationSet = true;
        blendSet = false;
        if (value == null) {
            throw new NullPointerException("The InterpolationColors value cannot be null");
        }
        this.interpolationColors = value;
        this.reinitialize(path, wrapMode, false, false, true, false);
    }

    public ArgbColor[] getColors() {
        if (colorArray == null) {
            return new ArgbColor[] { ArgbColor.knownColor164() };
        }
        // Returns copies of the elements, so editing the result does not change the brush.
        ArgbColor[] result = new ArgbColor[colorArray.length];
        for (int i = 0; i < colorArray.length; i++)
            result[i] = colorArray[i].copyOf();
        return result;
    }

    public void setColors(ArgbColor[] value) {
        if (value == null) {
            throw new NullReferenceException("Argument value cannot be null");
        }

        if (value.length == 0) {
            throw new ArgumentException2("Argument value cannot be empty");
        }

        if (value.length > path.getPointCount()) {
            throw new ArgumentException2("Parameter is not valid");
        }

        GenericList _colors = new GenericList(value.length);

        // nonEmpty is the first index of the current trailing run of empty colors, or value.length
        // after a non-empty color breaks the run.
        int nonEmpty = value.length;
        for (int i = 0; i < value.length; ++i) {
            if (value[i].isEmpty()) {
                if (nonEmpty == value.length)
                    nonEmpty = i;
            } else {
                nonEmpty = value.length;
            }

            _colors.addItem(value[i].copyOf());
        }

        // Keeps only the first color of that run. For [A, empty, B, empty, empty], nonEmpty ends
        // at 3 and index 4 is removed, leaving [A, empty, B, empty].
        for (int i = value.length - 1; i >= nonEmpty + 1; --i) {
            _colors.remove(i); ///remove the last empties
        }

        colorArray = (ArgbColor[]) _colors.toArray(new ArgbColor[_colors.size()]);

        reinitialize(path, wrapMode, false, false, false, true);
    }

    public Matrix getTransform() {
        return this.getMatrix();
    }

    public void setTransform7(Matrix value) {
        setMatrix(value);
    }

    public int getWrapMode() {
        return wrapMode;
    }

    public void setWrapMode(int value) {
        // Only validates and stores the value. The path, bounds and stops stay as they are.
        if (!Enum.isDefined(WrapMode.class, value)) {
            throw new InvalidEnumArgumentException("The value of argument 'value' is invalid for Enum type 'WrapMode'");
        }

        wrapMode = value;
    }

    public void prependTransform(Matrix matrix) {
        super.concatenate3(matrix);
    }

    public void prependTransformWithOrder(Matrix matrix, int matrixOrder) {
        super.concatenateOrdered(matrix, matrixOrder);
    }

    public void applyRotation(float angle, int matrixOrder) {
        super.scale(angle, matrixOrder);
    }

    private DrawingPath path;
    private boolean focusSet = false;
    private boolean focusScaleSet = false;
    private float focus = 1.0f;
    private float scale = 1.0f;

    /**
     * focusScaleSet becomes true whatever the argument is.
     */
    private void markFocusSet(boolean set) {
        focusSet = set;
        focusScaleSet = true;
    }

    public void setFocusScale(float xFocus, float yScale) {
        // Both arguments must lie in [0,1]. The blend and interpolation colors are reset first,
        // and then buildColorLookup replaces the blend through setBlend. interpolationSet is not
        // cleared here.
        if (xFocus > 1 || xFocus < 0) {
            throw new ArgumentException2("Parameter 'focus' is not valid");
        }
        if (yScale > 1 || yScale < 0) {
            throw new ArgumentException2("Parameter 'scale' is not valid");
        }

        markFocusSet(false);

        focus = xFocus;
        scale = yScale;

        reinitialize(path, wrapMode, false, false, true, true);
        buildColorLookup(xFocus, yScale);
    }

    private int wrapMode = 4;

    /**
     * Builds a rising ramp over [0, xFocus] that reaches yScale at xFocus, followed by a falling
     * ramp over [xFocus, 1] back to 0, for 511 entries. At xFocus 0 or 1 one range is empty, so
     * only 256 entries are built and only the other ramp runs, which keeps the helpers from
     * dividing by a zero width.
     */
    private void buildColorLookup(float xFocus, float yScale) {
        focus = xFocus;
        scale = yScale;

        int count = ((xFocus == 0 || xFocus == 1) ? 256 : 511);
        float[] factors = new float[count];
        float[] positions = new float[count];
        float sigma = 2f;

        if (xFocus == 0) {
            positions[0] = xFocus;
            factors[0] = yScale;

            fillLutRampFrom(positions, factors, 0, xFocus, yScale, sigma);

            positions[count - 1] = 1f;
            factors[count - 1] = 0f;
        } else if (xFocus == 1) {
            positions[0] = 0f;
            factors[0] = 0f;

            fillLutRamp(positions, factors, xFocus, yScale, sigma);

            positions[count - 1] = xFocus;
            factors[count - 1] = yScale;
        } else {
            positions[0] = 0;
            factors[0] = 0;

            fillLutRamp(positions, factors, xFocus, yScale, sigma);

            // For 0<xFocus<1, index 0 holds (0,0), indices 1–254 come from fillLutRamp, 255 holds
            // (xFocus,yScale), 256–509 come from fillLutRampFrom at offset 255, and 510 holds
            // (1,0).
            positions[255] = xFocus;
            factors[255] = yScale;

            fillLutRampFrom(positions, factors, 255, xFocus, yScale, sigma);

            positions[count - 1] = 1;
            factors[count - 1] = 0;
        }

        // The x array, local positions, becomes the blend's factors. It starts at 0 and ends at 1
        // in every branch, so setBlend's check passes.
        GradientBlend blend = new GradientBlend();
        blend.setPositions(factors);
        blend.setFactors(positions);
        this.setBlend(blend);
    }

    /**
     * The caller's positions arrive as factors and its weights as positions. The x value steps by
     * xFocus/255. The weight follows a normal CDF with mean xFocus/2 and deviation xFocus/4,
     * offset by base and scaled by div so that it would be 0 at x=0 and yScale at xFocus. Near
     * x=mean, for example index 127 when xFocus=0.5, the weight is about yScale/2.
     */
    private void fillLutRamp(float[] factors, float[] positions, float xFocus, float yScale, float sigma) {
        float sig = xFocus / (sigma * 2);
        float mean = xFocus / 2;
        float step = xFocus / 255;
        float base = 0.5f * (1 + erfApprox(0, sig, mean));
        float div = 0.5f * (1 + erfApprox(xFocus, sig, mean)) - base;

        float pts = step;
        for (int i = 1; i < 255; i++, pts += step) {
            factors[i] = pts;
            positions[i] = yScale / div * (0.5f * (1 + erfApprox(pts, sig, mean)) - base);
        }
    }

    /**
     * Mirrors fillLutRamp over [xFocus, 1]. The x value starts one step past xFocus and is written
     * from offset+1. The weight is 1 minus a normal CDF with mean (1+xFocus)/2 and deviation
     * (1−xFocus)/4, scaled toward yScale at xFocus and 0 at x=1.
     */
    private void fillLutRampFrom(float[] factors, float[] positions, int offset, float xFocus, float yScale,
            float sigma) {
        float sig = (1 - xFocus) / (sigma * 2);
        float mean = (1 + xFocus) / (float) 2;
        float step = (1 - xFocus) / 255;
        float base = 0.5f * (1 - erfApprox(1, sig, mean));
        float div = 0.5f * (1 - erfApprox(xFocus, sig, mean)) - base;

        float pts = xFocus + step;
        for (int i = 1; i < 255; i++, pts += step) {
            factors[i + offset] = pts;
            positions[i + offset] = yScale / div * (0.5f * (1 - erfApprox(pts, sig, mean)) - base);
        }
    }

    /**
     * Standardizes pos as (pos−mean)/(sig·√2) and multiplies an odd polynomial in that value, up
     * to the 11th power, by 2/√π as an error-function approximation. Being odd, it returns exactly
     * 0 at pos=mean.
     */
    float erfApprox(float pos, float sig, float mean) {
        float y = (float) (2 / Math.sqrt(Math.PI));
        float x = (float) ((pos - mean) / sig / Math.sqrt(2));
        return y * (float) (x - Math.pow(x, 3) / 3 + Math.pow(x, 5) / 10 - Math.pow(x, 7) / 42
                + Math.pow(x, 9) / 216 - Math.pow(x, 11) / 1420);
    }

    public void applyScaleAt(float sx, float sy, int order) {
        super.translateOrdered(sx, sy, order);
    }

    private ArgbColor[] colorArray;

    private ColorStops interpolationColors;

    private FloatRectangle bounds = new FloatRectangle();

    /**
     * When true, getBlend returns null and getInterpolationColors stops replacing the stored
     * stops.
     */
    private boolean interpolationSet = false;
    /**
     * Set by setBlend and cleared by setInterpolationColors. Here it is only copied by deepClone.
     */
    private boolean blendSet = false;

    /**
     * Builds on cloneWithMatrix and gives the clone its own path, stops, blend with the same lock
     * state, points, color and bounds. Array clone() copies ArgbColor references, not the colors.
     */
    @Override
    public Object deepClone() {
        GradientBrush gb = (GradientBrush) cloneWithMatrix();
        if (gb.colorArray != null)
            SystemArray.copy(SystemArray.wrap(gb.colorArray), 0, SystemArray.wrap(gb.colorArray), 0,
                    gb.colorArray.length);
        if (gb.path != null)
            gb.path = (DrawingPath) gb.path.deepClone();
        if (interpolationColors != null) {
            gb.interpolationColors = new ColorStops();
            if (interpolationColors.getColors() != null) {
                gb.interpolationColors.setColors((ArgbColor[]) interpolationColors.getColors().clone());
            }

            if (interpolationColors.getFactors() != null) {
                gb.interpolationColors.setFactors((float[]) interpolationColors.getFactors().clone());
            }
        }
        if (blend != null) {
            gb.blend = new GradientBlend();
            if (blend.getPositions() != null) {
                gb.blend.forcePositions((float[]) blend.getPositions().clone());
            }
            if (blend.getFactors() != null) {
                gb.blend.forceFactors((float[]) blend.getFactors().clone());
            }
            gb.blend.locked = blend.locked;
        }
        gb.startPoint = startPoint.copy();
        gb.color = this.color.copyOf();
        gb.bounds = this.bounds.copy();
        gb.focusSet = focusSet;
        gb.focusScaleSet = focusScaleSet;
        gb.scale = this.scale;
        gb.focus = this.focus;
        gb.interpolationSet = this.interpolationSet;
        gb.blendSet = this.blendSet;
        gb.endPoint = endPoint.copy();
        gb.wrapMode = wrapMode;
        return gb;
    }
}
