/*
 * Holds the settings of a gradient fill: tile flip, linear angle, a scaling flag, shape, a
 * direction preset, a stop collection and two rectangles called transform and origin. Changes are
 * tracked by a version counter that most setters bump; getVersion adds it to the versions of the
 * stop collection and both rectangles, so a change in any child also shows. Direction and origin
 * are linked both ways: setting a direction writes preset rectangles, and setting the origin
 * derives the direction back. copyFrom and setFromData load state from another fill or a data
 * view. buildColorStops turns the stops into a position-to-ARGB map, adding gamma-corrected stops
 * for plain two-stop and symmetric three-stop gradients.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.interop.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;

import java.util.Iterator;

class GradientFill3 implements Versioned, IntMap {
    /**
     * Distances from the end of a span at which buildColorStops inserts extra stops; each entry
     * pairs by index with the weight below.
     */
    private static final float[] offsets = {0.05f, 0.1f, 0.2f, 0.3f, 0.4f};
    /**
     * Fraction of the way from the start color to the end color, in linear light, used at the
     * matching offset; e.g. offset 0.05 gets 1.4% and its mirror at 0.95 gets 98.6%.
     */
    private static final float[] weights = {0.014f, 0.033f, 0.096f, 0.2f, 0.333f};
    // Per gradient direction: origin left, origin top, then transform left, top, right, bottom
    private static final float[][] presets = {{0f, 0f, -1f, -1f, 2f, 2f},
            {1f, 0f, 0f, -1f, 2f, 2f},
            {0f, 1f, -1f, 0f, 2f, 2f},
            {1f, 1f, 0f, 0f, 2f, 2f},
            {.5f, .5f, 0f, 0f, 1f, 1f}
    };

    /**
     * Returned by getOwner; it stays null for DEFAULT.
     */
    private IChartElement owner;
    /**
     * Own change counter only; getVersion masks it to 32 bits before adding the child versions.
     */
    private long version;
    private int tileFlip;
    private float linearGradientAngle;
    private byte linearGradientScaled;
    private byte gradientShape;
    private int gradientDirection;
    private GradientStopCollection2 stops;

    /**
     * Both rectangles are final: they are changed in place or copied into, never replaced.
     */
    private final FontTables transform;
    private final FontTables origin;

    /**
     * Built by the private constructor, so its fields hold the unset markers (-1 and NaN) that
     * every instance from the public constructor starts with.
     */
    static final GradientFill3 DEFAULT = new GradientFill3();

    /**
     * Takes the stops and rectangles as given and copies the scalar settings from DEFAULT, so a
     * new fill starts with every scalar unset and version 0.
     */
    GradientFill3(IChartElement owner, GradientStopCollection2 stops, FontTables transform, FontTables origin) {
        this.owner = owner;
        this.stops = stops;
        this.transform = transform;
        this.origin = origin;
        this.tileFlip = DEFAULT.getTileFlip();
        this.linearGradientAngle = DEFAULT.getLinearGradientAngle();
        this.linearGradientScaled = DEFAULT.getLinearGradientScaled();
        this.gradientShape = DEFAULT.getGradientShape();
        this.gradientDirection = DEFAULT.getGradientDirection();
    }

    private GradientFill3() {
        this.tileFlip = -1;
        // 0f / 0.0f is NaN, marking the angle as unset; NaN never compares equal, so equals
        // returns false for shape 0 while the angle is NaN.
        this.linearGradientAngle = 0f / 0.0f;
        this.linearGradientScaled = -1;
        this.gradientShape = -1;
        this.gradientDirection = -1;
        stops = new GradientStopCollection2(this);
        transform = new FontTables();
        origin = new FontTables();
    }

    @Override
    public final int getTileFlip() {
        return tileFlip;
    }

    /**
     * Bumps the version even when the value does not change.
     */
    public final void setTileFlip(int value) {
        tileFlip = value;
        incrementVersion();
    }

    @Override
    public final int getGradientDirection() {
        return gradientDirection;
    }

    @Override
    public final void setGradientDirection(int value) {
        // Returning early on an unchanged value leaves both the rectangles and the version
        // untouched.
        if (gradientDirection == value) return;
        gradientDirection = value;
        // -1 means no preset, so the rectangles keep whatever they held.
        if (gradientDirection != -1) {
            // The value indexes presets directly; any value other than -1 outside 0 to 4 throws
            // ArrayIndexOutOfBoundsException.
            int index = gradientDirection - 0;
            origin.setLeft(presets[index][0]);
            origin.setTop(presets[index][1]);
            origin.setRight(0f);
            origin.setBottom(0f);
            transform.setLeft(presets[index][2]);
            transform.setTop(presets[index][3]);
            transform.setRight(presets[index][4]);
            transform.setBottom(presets[index][5]);
        }
        incrementVersion();
    }

    @Override
    public final float getLinearGradientAngle() {
        return linearGradientAngle;
    }

    @Override
    public final void setLinearGradientAngle(float value) {
        // Java's % keeps the sign of the dividend, so negatives are wrapped into [0, 360): -90
        // gives -90 and then 270, and 725 gives 5. A NaN input stays NaN.
        float angle = value % 360f;
        if (angle < 0f) angle += 360f;
        linearGradientAngle = angle;
        incrementVersion();
    }

    @Override
    public final byte getLinearGradientScaled() {
        return linearGradientScaled;
    }

    @Override
    public final void setLinearGradientScaled(byte value) {
        linearGradientScaled = value;
        incrementVersion();
    }

    @Override
    public final byte getGradientShape() {
        return gradientShape;
    }

    @Override
    public final void setGradientShape(byte value) {
        gradientShape = value;
        incrementVersion();
    }

    @Override
    public final GradientStopCollection3 getGradientStops() {
        return stops;
    }

    /**
     * The cast throws ClassCastException for any other collection type, and the version is not
     * bumped here.
     */
    final void setStops(GradientStopCollection3 value) {
        stops = (GradientStopCollection2) value;
    }

    final FontTables getTransform() {
        return transform;
    }

    final FontTables getOrigin() {
        return origin;
    }

    /**
     * Same as copyFrom, plus one version bump so observers see the change.
     */
    final void setFrom(IntMap gradientFill) {
        copyFrom(gradientFill);
        incrementVersion();
    }

    /**
     * Scalars are always copied, but rectangles only when the source is a GradientFill4 (tile and
     * rect settings) or a GradientFill3; any other IntMap leaves them as they were. The version is
     * not bumped here.
     */
    final void copyFrom(IntMap gradientFill) {
        tileFlip = gradientFill.getTileFlip();
        linearGradientAngle = gradientFill.getLinearGradientAngle();
        linearGradientScaled = gradientFill.getLinearGradientScaled();
        gradientShape = gradientFill.getGradientShape();
        gradientDirection = gradientFill.getGradientDirection();
        if (TypeHelper.isInstanceOf(gradientFill, GradientFill4.class)) {
            transform.copyFrom(((GradientFill4) gradientFill).getTileSettings());
            origin.copyFrom(((GradientFill4) gradientFill).getRectSettings());
        } else if (TypeHelper.isInstanceOf(gradientFill, GradientFill3.class)) {
            transform.copyFrom(((GradientFill3) gradientFill).getTransform());
            origin.copyFrom(((GradientFill3) gradientFill).getOrigin());
        }
        stops.resetChanges();
        // Source stops are appended one by one; the cast below requires every source stop to be a
        // GradientStop2.
        Iterator iterator = gradientFill.getGradientStops().getStopEnumerator();
        try {
            while (iterator.hasNext()) {
                GradientStop2 obj = (GradientStop2) iterator.next();
                GradientStop2 newStop = (GradientStop2) stops.addStopSilently();
                newStop.copyFrom(obj);
            }
        } finally {
            // Runs in finally so the enumerator is disposed even when copying a stop throws.
            if (TypeHelper.implementsInterface(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Loads a data view: the boolean scaled flag becomes 1 or 0, and the stops are cleared and
     * rebuilt from GradientStopInfo entries.
     */
    final void setFromData(GradientFillView gradientFill) {
        tileFlip = gradientFill.getTileFlip();
        linearGradientAngle = gradientFill.getLinearGradientAngle();
        linearGradientScaled = gradientFill.getLinearGradientScaled() ? (byte) 1 : 0;
        gradientShape = gradientFill.getGradientShape();
        stops.clear();
        Iterator iterator = gradientFill.getGradientStops().getStopEnumerator();
        try {
            while (iterator.hasNext()) {
                GradientStopInfo obj = (GradientStopInfo) iterator.next();
                GradientStop2 newStop = (GradientStop2) stops.addDefaultStop();
                newStop.applyState(obj);
            }
        } finally {
            if (TypeHelper.implementsInterface(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Applied after the stops and without setGradientDirection's early return, so the preset
        // rectangles are rewritten even when the direction is unchanged; the version is bumped
        // once at the end.
        gradientDirection = gradientFill.getGradientDirection();
        if (gradientDirection != -1) {
            int index = gradientDirection - 0;
            origin.setLeft(presets[index][0]);
            origin.setTop(presets[index][1]);
            origin.setRight(0f);
            origin.setBottom(0f);
            transform.setLeft(presets[index][2]);
            transform.setTop(presets[index][3]);
            transform.setRight(presets[index][4]);
            transform.setBottom(presets[index][5]);
        }
        incrementVersion();
    }

    /**
     * Returns null for fewer than two stops. Stops are read in enumerator order; the first stop at
     * a position wins and later duplicates are skipped, while lastStop tracks the stop with the
     * greatest position, with ties going to the later stop.
     */
    final OrderedDictionary<Float, ArgbColor> buildColorStops(
            ISlide slide, FloatColor color) {
        if (stops.size() < 2) return null;
        OrderedDictionary dictionary = new OrderedDictionary<>();
        float lastStopPos = -1.0f;
        SolidColorFormat lastStop = null;
        Iterator iterator = stops.getStopEnumerator();
        try {
            while (iterator.hasNext()) {
                GradientStop2 stop = (GradientStop2) iterator.next();
                if (!dictionary.containsKey(Float.valueOf(stop.getPosition()))) {
                    dictionary.addItem(Float.valueOf(stop.getPosition()), ((SolidColorFormat) stop.getColorFormat()).getFloatColor(slide, color));
                }
                if (stop.getPosition() >= lastStopPos) {
                    lastStopPos = stop.getPosition();
                    lastStop = (SolidColorFormat) stop.getColorFormat();
                }
            }
        } finally {
            if (TypeHelper.implementsInterface(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // If the last key in insertion order is below 1, an entry at 1 is added with the color of
        // the greatest-position stop, so the gradient reaches the end.
        if (((Float) dictionary.getKeys().get_Item(dictionary.size() - 1)).floatValue() < 1.0f) {
            dictionary.addItem(1f, lastStop.getFloatColor(slide, color));
        }
        // Only one entry is left when every stop shares one position of 1 or more; e.g. two stops
        // at 1.0 give key 1, and key 0 is then added after it with the same color.
        if (dictionary.size() == 1) {
            dictionary.addItem(0f, dictionary.getValues().get_Item(0));
        }
        // Two-stop and symmetric three-stop gradients get extra gamma-corrected stops for a smoother blend
        if (stops.size() == 2 && dictionary.size() == 2 && ((Float) dictionary.getKeys().get_Item(0)).floatValue() == 0.0f && ((Float) dictionary.getKeys().get_Item(1)).floatValue() == 1.0f) {
            FloatColor startColor = (FloatColor) dictionary.getValues().get_Item(0);
            FloatColor endColor = (FloatColor) dictionary.getValues().get_Item(1);
            // Equal end colors need no smoothing, so the map is left as it is.
            if (!endColor.equalsColor(startColor)) {
                // gammaDecode (power 2.2) turns each channel into linear light for interpolation,
                // and gammaEncode maps each result back.
                float startA = gammaDecode(startColor.alpha);
                float startR = gammaDecode(startColor.red);
                float startG = gammaDecode(startColor.green);
                float startB = gammaDecode(startColor.blue);
                float endA = gammaDecode(endColor.alpha);
                float endR = gammaDecode(endColor.red);
                float endG = gammaDecode(endColor.green);
                float endB = gammaDecode(endColor.blue);
                dictionary.setCapacity(2 + weights.length * 2);
                // For a channel going from 0 to 1, offset 0.1 uses weight 0.033, which encodes to
                // about 0.21, and offset 0.9 uses 0.967, about 0.985. New keys come after the
                // existing ones and are not sorted here.
                for (int i = 0; i < weights.length; i++) {
                    dictionary.addItem(offsets[i], new FloatColor(
                            gammaEncode(startA + (endA - startA) * weights[i]),
                            gammaEncode(startR + (endR - startR) * weights[i]),
                            gammaEncode(startG + (endG - startG) * weights[i]),
                            gammaEncode(startB + (endB - startB) * weights[i])));
                    dictionary.addItem(1f - offsets[i], new FloatColor(
                            gammaEncode(startA + (endA - startA) * (1f - weights[i])),
                            gammaEncode(startR + (endR - startR) * (1f - weights[i])),
                            gammaEncode(startG + (endG - startG) * (1f - weights[i])),
                            gammaEncode(startB + (endB - startB) * (1f - weights[i]))));
                }
            }
        } else if (stops.size() == 3 && dictionary.size() == 3 && ((FloatColor) dictionary.getValues().get_Item(0)).equalsColor((FloatColor) dictionary.getValues().get_Item(2)) && ((Float) dictionary.getKeys().get_Item(0)).floatValue() == 0.0f && ((Float) dictionary.getKeys().get_Item(2)).floatValue() == 1.0f) {
            FloatColor startColor = (FloatColor) dictionary.getValues().get_Item(0);
            // In this branch endColor is the middle stop's color, and the weights run from the
            // outer color toward it.
            FloatColor endColor = (FloatColor) dictionary.getValues().get_Item(1);
            if (!endColor.equalsColor(startColor)) {
                float startA = gammaDecode(startColor.alpha);
                float startR = gammaDecode(startColor.red);
                float startG = gammaDecode(startColor.green);
                float startB = gammaDecode(startColor.blue);
                float endA = gammaDecode(endColor.alpha);
                float endR = gammaDecode(endColor.red);
                float endG = gammaDecode(endColor.green);
                float endB = gammaDecode(endColor.blue);
                dictionary.setCapacity(2 + weights.length * 2);
                // Each half is smoothed like the two-stop case. With the center at 0.4 and i = 0,
                // keys go to 0.02 (1.4% toward the middle), 0.38 (98.6%), 0.97 (1.4%) and 0.43
                // (98.6%).
                float centerPos = ((Float) dictionary.getKeys().get_Item(1)).floatValue();
                for (int i = 0; i < weights.length; i++) {
                    dictionary.addItem(centerPos * offsets[i], new FloatColor(
                            gammaEncode(startA + (endA - startA) * weights[i]),
                            gammaEncode(startR + (endR - startR) * weights[i]),
                            gammaEncode(startG + (endG - startG) * weights[i]),
                            gammaEncode(startB + (endB - startB) * weights[i])));
                    dictionary.addItem(centerPos * (1f - offsets[i]), new FloatColor(
                            gammaEncode(startA + (endA - startA) * (1f - weights[i])),
                            gammaEncode(startR + (endR - startR) * (1f - weights[i])),
                            gammaEncode(startG + (endG - startG) * (1f - weights[i])),
                            gammaEncode(startB + (endB - startB) * (1f - weights[i]))));
                    dictionary.addItem(1f - (1f - centerPos) * offsets[i], new FloatColor(
                            gammaEncode(startA + (endA - startA) * weights[i]),
                            gammaEncode(startR + (endR - startR) * weights[i]),
                            gammaEncode(startG + (endG - startG) * weights[i]),
                            gammaEncode(startB + (endB - startB) * weights[i])));
                    dictionary.addItem(centerPos + (1f - centerPos) * offsets[i], new FloatColor(
                            gammaEncode(startA + (endA - startA) * (1f - weights[i])),
                            gammaEncode(startR + (endR - startR) * (1f - weights[i])),
                            gammaEncode(startG + (endG - startG) * (1f - weights[i])),
                            gammaEncode(startB + (endB - startB) * (1f - weights[i]))));
                }
            }
        }
        // Keys and their order are kept; each FloatColor is converted to ARGB.
        OrderedDictionary colorStops = new OrderedDictionary<>();
        for (int i = 0; i < dictionary.size(); i++) {
            colorStops.addItem(
                    dictionary.getKeys().get_Item(i),
                    ((FloatColor) dictionary.getValues().get_Item(i)).toColor().toArgbColor());
        }
        return colorStops;
    }

    /**
     * The version rises by two: once inside updateGradientDirection and once here.
     */
    final void setOrigin(float left, float top, float right, float bottom) {
        origin.setLeft(left);
        origin.setTop(top);
        origin.setRight(right);
        origin.setBottom(bottom);
        updateGradientDirection();
        incrementVersion();
    }

    // Sum of own and child versions, kept in unsigned 32-bit range
    @Override
    public final long getVersion() {
        // Every partial sum is masked, so own version 0xFFFFFFFF plus a stop version of 1 gives 0.
        return (((version & 0xffffffffL) + (stops.getVersion() & 0xffffffffL) & 0xffffffffL) + (transform.getVersion() & 0xffffffffL)
                & 0xffffffffL) + (origin.getVersion() & 0xffffffffL) & 0xffffffffL;
    }

    private void incrementVersion() {
        ++version;
    }

    /**
     * Works only when right and bottom are exactly 0. It maps (left, top) (0,0) to 0, (0,1) to 1,
     * (1,0) to 2, (1,1) to 3 and (0.5,0.5) to 4, and anything else to -1, using exact float
     * equality.
     */
    private void updateGradientDirection() {
        if (origin.getRight() == 0f && origin.getBottom() == 0f) {
            if (origin.getLeft() == 0f) {
                if (origin.getTop() == 0f) {
                    gradientDirection = 0;
                } else if (origin.getTop() == 1f) {
                    gradientDirection = 1;
                } else {
                    gradientDirection = -1;
                }
            } else if (origin.getLeft() == 1f) {
                if (origin.getTop() == 0f) {
                    gradientDirection = 2;
                } else if (origin.getTop() == 1f) {
                    gradientDirection = 3;
                } else {
                    gradientDirection = -1;
                }
            } else if (origin.getLeft() == 0.5f && origin.getTop() == 0.5f) {
                gradientDirection = 4;
            } else {
                gradientDirection = -1;
            }
        } else {
            gradientDirection = -1;
        }
        incrementVersion();
    }

    /**
     * The exponent is about 1/2.2, the inverse of gammaDecode: 0.5 decodes to about 0.218 and
     * encodes back to about 0.5.
     */
    private static float gammaEncode(float value) {
        return (float) MathUtils.pow(value, 0.45454543828964233);
    }

    private static float gammaDecode(float value) {
        return (float) MathUtils.pow(value, 2.2f);
    }

    @Override
    public final IChartElement getOwner() {
        return owner;
    }

    /**
     * A non-IntMap falls back to Object.equals, which compares identity. Shape 0 compares angle,
     * scaling, tile flip and each stop by index. Shapes 1 and 2 need only matching direction and
     * shape, which are already checked, and any other shape is equal at that point too.
     */
    @Override
    public boolean equals(Object obj) {
        IntMap g = TypeHelper.asType(obj, IntMap.class);
        if (g == null) return super.equals(obj);

        if (getGradientDirection() != g.getGradientDirection()) return false;
        if (gradientShape != g.getGradientShape()) return false;

        switch (gradientShape) {
            case 0:
                if (linearGradientAngle != g.getLinearGradientAngle()) return false;
                if (linearGradientScaled != g.getLinearGradientScaled()) return false;
                if (tileFlip != g.getTileFlip()) return false;
                if (stops.size() != g.getGradientStops().size()) return false;
                for (int i = 0; i < stops.size(); ++i)
                    if (!stops.getStop(i).equals(g.getGradientStops().getStop(i))) return false;
                return true;
            case 1:
            case 2:
                return getGradientDirection() == g.getGradientDirection();
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash is consistent with any equals, including this one over mutable fields,
        // but every instance lands in the same hash bucket.
        return 23456;
    }
}
