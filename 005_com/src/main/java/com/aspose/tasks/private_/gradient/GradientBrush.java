/*
 * Path-gradient brush that stores a shape, its bounds, a center point, a start color, surround
 * colors, a blend and interpolation colors, and acts as its own AWT Paint by handing rendering to
 * GradientPaintContext. The constructors and most setters route through configure, which validates
 * the path and wrap mode, refreshes the bounds, can reset the interpolation colors, blend and
 * colors to one-entry defaults, and can recompute the center point as the average of the flattened
 * path points. The flags interpolationSet and blendSet record which color ramp the caller supplied
 * last, and getBlend returns null once interpolation colors are set.
 */
package com.aspose.tasks.private_.gradient;

import com.aspose.tasks.private_.decimal.EnumBase;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.drawing2.Argb;
import com.aspose.tasks.private_.drawing2.BaseBrush;
import com.aspose.tasks.private_.drawing2.FloatPoint;
import com.aspose.tasks.private_.drawing2.RectangleF;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.NullReferenceException;
import com.aspose.tasks.private_.errors2.OutOfMemoryException;
import com.aspose.tasks.private_.exceptions.InvalidEnumArgumentException;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

public final class GradientBrush extends BaseBrush
{
    private Blend blend;

    private Argb startColor = new Argb();
    private FloatPoint centerPoint = new FloatPoint();
    private FloatPoint focusPoint = new FloatPoint();
    private RectangleF bounds = new RectangleF();
    private Argb[] colors;

    private ColorBlend interpolationColors;

    // 4 = Clamp
    private int wrapMode = 4;
    private PathShape path;
    private boolean gammaEnabled = false;
    private boolean clampColors = false;

    @Override
    protected Paint getPaint()
    {

        // The brush itself is the Paint; AWT calls back into getTransparency and createContext
        // below.
        return this;
    }

    @Override
    public int getTransparency()

    {
        if (isOpaque())
        {
            return Transparency.OPAQUE;
        }
        return Transparency.TRANSLUCENT;
    }

    @Override
    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
            AffineTransform xform, RenderingHints hints)
    {
        // Each rendering pass gets a fresh context built from this brush and its stored path.
        return new com.aspose.tasks.private_.gradient2.GradientPaintContext(cm, deviceBounds, userBounds, xform, hints, this, path);

    }

    private float focusScaleX = 1.0f;
    private float focusScaleY = 1.0f;
    /**
     * interpolationSet is raised by setInterpolationColors, which makes getBlend return null and
     * getInterpolationColors keep the stored value; blendSet is raised by setBlend and cleared by
     * setInterpolationColors.
     */
    private boolean interpolationSet = false;
    private boolean blendSet = false;

    private void configureDefault(PathShape ppath, int ppwrapMode, boolean resetColor, boolean resetCenterPoint,
            boolean resetBlend, boolean resetInterpolation)
    {
        // Same as configure with copycolor true, so a color reset uses the start default rather
        // than the plain default.
        this.configure(ppath, ppwrapMode, resetColor, resetCenterPoint, resetBlend, resetInterpolation, true);
    }

    private void configure(PathShape ppath, int ppwrapMode, boolean resetColor, boolean resetCenterPoint,
            boolean resetBlend, boolean resetInterpolation, boolean copycolor)
    {
        if (ppath == null)

        {
            throw new ArgumentNullException2("Argument path cannot be null");
        }

        // A path with empty bounds is refused with OutOfMemoryException, the same type the point
        // constructor uses for fewer than two points.
        if (ppath.getBounds().isEmpty())

        {
            throw new OutOfMemoryException("Argument path cannot be empty");
        }
        if (!EnumBase.isDefined(WrapMode.class,ppwrapMode))

        {
            throw new InvalidEnumArgumentException(
                    "Argument value [" + ppwrapMode + "] is invalid for Enum type 'wrapMode'");
        }

        // The path and bounds are stored again on every call, including calls from setters that
        // pass the current path back in.
        this.path = ppath;
        wrapMode = ppwrapMode;

        this.bounds = ppath.getBoundsF();

        // Resets to a single color built from ARGB value 0 at position 0.
        if (resetInterpolation)

        {
            this.interpolationColors = new ColorBlend(1);

            this.interpolationColors.getColors()[0] = Argb.fromArgb(0);
            this.interpolationColors.getPositions()[0] = 0.0f;
        }
        // Resets to one factor of 1 at position 0 and then normalizes it.
        if (resetBlend)

        {
            blend = new Blend(1);
            this.blend.setFactors(new float[] { 1.0f });
            this.blend.setPositions(new float[] { 0.0f });
            this.blend.normalize();
        }
        if (resetColor)

        {
            
            // Only configureDefault passes copycolor true; the PathShape constructor passes false,
            // so the two constructors begin with different start colors.
            if (copycolor)

            {
                Argb.getStartDefault().copyTo(startColor);
            }
            else
            {
                Argb.getDefault().copyTo(startColor);
            }
            colors = new Argb[] { Argb.getDefault()};
        }

        // A deep copy is flattened so the stored path keeps its own segments while the center
        // point is computed from flattened points.
        PathShape path = (PathShape) ppath.deepClone();
        path.flatten();
        FloatPoint[] floatPoints1 = path.getPathPoints();
        if (resetCenterPoint)

        {
            // Sums the flattened points into centerPoint and divides by the point count; for
            // example, the points (0,0), (4,0) and (4,2) give (8/3, 2/3). Only the constructors
            // ask for this step.
            for (int i = 0; i < floatPoints1.length; i++)
            {
                FloatPoint target = this.centerPoint;
                target.setX(target.getX() + floatPoints1[i].getX());
                target = this.centerPoint;
                target.setY(target.getY() + floatPoints1[i].getY());
            }

            this.centerPoint.setX(this.centerPoint.getX() / floatPoints1.length);
            this.centerPoint.setY(this.centerPoint.getY() / floatPoints1.length);
        }

    }

    public GradientBrush(PathShape ppath)
    {
        // The caller's path is deep-copied so later edits to it do not reach the brush; a null
        // path is passed on so configure reports it.
        this.configure(ppath == null ? null : (PathShape) ppath.deepClone(), 4, true, true, true, true, false);
    }

    public GradientBrush(FloatPoint[] ppoint)
    {
        this(ppoint, 4);
    }

    public GradientBrush(FloatPoint[] ppoint, int ppwrapMode)
    {
        if (ppoint == null)

        {
            throw new ArgumentNullException2("Argument 'points' cannot be null");
        }
        // Fewer than two points are refused before any path is built.
        if (ppoint.length < 2)

        {
            throw new OutOfMemoryException("Gradient points count must be 2 or more");
        }

        PathShape path = new PathShape();
        path.addPoints(ppoint);
        this.configureDefault(path, ppwrapMode, true, true, true, true);
    }

    public Blend getBlend()
    {
        // While interpolation colors are in force, there is no blend to report.
        if (interpolationSet)
        {
            return null;
        }
        else
        {
            // A missing blend is filled lazily with one factor of 1 at position 0 and stored for
            // later calls, without the normalize step that configure applies.
            if (blend == null)

            {
                float[] factors = new float[] { 1 };
                float[] positions = new float[] { 0 };
                Blend blend = new Blend();
                blend.setFactors(factors);
                blend.setPositions(positions);
                this.blend = blend;
            }

            return blend;
        }
    }

    public void setBlend(Blend value)
    {

        if (value == null)

        {
            throw new NullReferenceException("The blend value cannot be null");
        }

        // Factors and positions must have the same length, and with two or more entries the
        // positions must start at 0 and end at 1; for example, {0, 0.5, 1} passes while {0.1, 1}
        // throws ArgumentException2. A single entry skips the endpoint check.
        if (value.getPositions().length != value.getFactors().length)

        {
            throw new ArgumentOutOfRangeException2("Requested diapason exceeds array size");
        }

        if (value.getPositions().length > 1 && (value.getPositions()[0] != 0 || value.getPositions()[value.getPositions().length - 1] != 1.0f))

        {
            throw new ArgumentException2("Parameter's value is invalid");
        }

        // The caller's Blend object is kept and normalized in place, not copied.
        blend = value;
        blend.normalize();
        blendSet = true;
    }

    public Argb getStartColor()
    {
        return this.startColor;
    }

    public void setStartColor(Argb value)
    {

        // Copies into the existing startColor, so an object earlier returned by getStartColor sees
        // the change; configure then resets the blend and the interpolation colors.
        value.copyTo(startColor);
        this.configure(path, wrapMode, false, false, true, true, false);
    }

    public FloatPoint getCenterPoint()
    {

        return centerPoint;
    }

    public void setCenterPoint(FloatPoint value)
    {
        // configure runs with no resets, so it only revalidates the path and refreshes the bounds,
        // and the new center is kept.
        value.copyTo(centerPoint);
        this.configure(path, wrapMode, false, false, false, false, false);
    }

    public FloatPoint getFocusPoint()
    {
        return focusPoint;
    }

    public void setFocusPoint(FloatPoint value)
    {
        // Stored only; nothing is reconfigured.
        value.copyTo(focusPoint);
    }

    public ColorBlend getInterpolationColors()
    {

        // Until setInterpolationColors is called, each call replaces the stored value with a new
        // one-entry blend holding an empty color at 0, so edits made to an earlier returned object
        // are dropped.
        if (!interpolationSet)
        {
            float[] positions = new float[] { 0F };

            ColorBlend blend = new ColorBlend();
            blend.setColors(new Argb[] { Argb.EMPTY.copy() });
            blend.setPositions(positions);
            interpolationColors = blend;
        }

        return interpolationColors;
    }

    public void setInterpolationColors(ColorBlend value)
    {
        interpolationSet = true;
        blendSet = false;
        if (value == null)
        {
            throw new NullPointerException("The InterpolationColors value cannot be null");
        }

        // The caller's ColorBlend is kept by reference; configure then resets the blend but leaves
        // the interpolation colors just stored.
        interpolationColors = value;
        this.configure(path, wrapMode, false, false, true, false, false);
    }

    public Argb[] getColors()
    {
        // Returns copies, so callers cannot change the brush's colors through the result.
        if (colors == null)
        {
            return new Argb[] { Argb.getDefault() };
        }

        Argb[] result = new Argb[colors.length];
        for (int i = 0; i < colors.length; i++)
        {
            result[i] = colors[i].copy();
        }

        return result;
    }

    public void setColors(Argb[] value)

    {
        if (value == null)

        {
            throw new NullReferenceException("Argument value cannot be null");
        }
        if (value.length == 0)

        {
            throw new ArgumentException2("Argument value cannot be empty");
        }
        // There may be no more colors than the stored path has points.
        if (value.length > path.getPointCount())
        {

            throw new ArgumentException2("Parameter is not valid");
        }

        ObjectList colorList = new ObjectList(value.length);
        // trailing empty colors are dropped
        int colorsLength = value.length;
        // colorsLength becomes the index of the first empty color in a trailing run and returns to
        // the full length whenever a non-empty color follows. Trace {red, empty, empty}: 3, then
        // 1, then stays 1; the removal loop then drops only index 2, leaving {red, empty}.
        for (int ic = 0; ic < value.length; ic++)
        {
            if (value[ic].isEmpty())
            {
                if (colorsLength == value.length)
                {
                    colorsLength = ic;
                }
            }
            else
            {
                colorsLength = value.length;
            }

            colorList.append(value[ic].copy());
        }
        for (int i = value.length - 1; i >= colorsLength + 1; i--)
        {
            colorList.remove(i);
        }
        colors = (Argb[]) colorList.toArray(new Argb[colorList.size()]);

        // Setting new colors also resets the blend and the interpolation colors.
        this.configure(path, wrapMode, false, false, true, true, false);
    }

    public void setTransform(AffineMatrix value)

    {
        this.setBaseTransform(value);
    }

    public int getWrapMode()
    {
        return this.wrapMode;
    }

    public void setWrapMode(int value)

    {
        // Same check as configure: only the WrapMode constants 0 to 4 are accepted.
        if (!EnumBase.isDefined(WrapMode.class,value))

        {
            throw new InvalidEnumArgumentException(
                    "The value of argument 'value' is invalid for Enum type 'WrapMode'");
        }
        this.wrapMode = value;
    }

    @Override
    public Object deepClone()

    {
        // memberwiseClone copies fields shallowly, so the mutable members are replaced with their
        // own copies below.
        GradientBrush brush = (GradientBrush) memberwiseClone();
        if (brush.colors != null)

        {
            SystemArray.copyRange(SystemArray.wrap(brush.colors), 0, SystemArray.wrap(brush.colors), 0, brush.colors.length);

        }

        if (brush.path != null)

        {
            brush.path = (PathShape) brush.path.deepClone();
        }
        if (this.interpolationColors != null)

        {
            brush.interpolationColors = new ColorBlend();

            if (this.interpolationColors.getColors() != null)

            {
                // The arrays are new, but cloning an Argb array shares its Argb entries with the
                // source.
                brush.interpolationColors.setColors((Argb[]) this.interpolationColors.getColors().clone());
            }
            if (this.interpolationColors.getPositions() != null)

            {
                brush.interpolationColors.setPositions((float[]) this.interpolationColors.getPositions().clone());
            }
        }

        if (this.blend != null)

        {
            brush.blend = new Blend();
            if (this.blend.getFactors() != null)

            {
                brush.blend.setFactors((float[]) this.blend.getFactors().clone());
            }
            if (this.blend.getPositions() != null)

            {
                brush.blend.setPositions((float[]) this.blend.getPositions().clone());
            }
            // Carries the normalized state over together with the arrays.
            brush.blend.normalized = this.blend.normalized;
        }
        brush.centerPoint = centerPoint.copy();
        brush.startColor = startColor.copy();
        brush.focusPoint = focusPoint.copy();
        brush.bounds = this.bounds.copy();
        brush.clampColors = this.clampColors;
        brush.gammaEnabled = this.gammaEnabled;
        brush.focusScaleY = this.focusScaleY;
        brush.focusScaleX = this.focusScaleX;
        brush.interpolationSet = interpolationSet;
        brush.blendSet = blendSet;
        brush.wrapMode = wrapMode;

        return brush;

    }
}
