/*
 * Holds the parameters of a gradient fill (shape, direction, linear angle and scaling, tile flip,
 * a transform, bounds and an ordered list of color stops) and converts them for rendering. State
 * arrives through loadFrom1, which overlays only the properties a GradientFormat actually sets, or
 * through copyFrom, which rebuilds this instance from another one. The base-class hooks
 * loadSource, assign and matches route to loadFrom1, copyFrom and isSameAs. buildColorStops turns
 * the stop list into a position-to-color dictionary, pads missing ends, and for simple two- or
 * three-stop gradients inserts extra stops blended in linearized (power 2.2) space.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.core.office.slides.impl.util.Operators;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.MathUtils;

import java.util.Iterator;

/**
 Defines rendering parameters for gradient fills of shape geometry.
 */
final class GradientFill2 extends CameraStateBase implements GradientFillView {

    /**
     * Positions of the extra stops that buildColorStops inserts, as fractions of the distance from
     * an end; paired index by index with blendWeights.
     */
    private final static float[] stopOffsets  = {
            0.05f, 0.1f, 0.2f, 0.3f, 0.4f};

    /**
     * Fraction of the start-to-end color difference, in linear space, used for the stop at the
     * matching stopOffsets entry; the mirrored stop uses one minus this weight.
     */
    private final static float[] blendWeights = {
            0.014f, 0.033f, 0.096f, 0.2f, 0.333f};

    int tileFlip;
    int gradientDirection;
    float linearGradientAngle;
    boolean linearGradientScaled;

    byte gradientShape;
    private GradientStopList stops = new GradientStopList();
    private TransformRect matrix;
    private TransformRect bounds;

    GradientFill2() {
        stops.clear();
        matrix = new TransformRect();
        bounds = new TransformRect();
        // -1 marks the direction as unset; loadFrom1 with a non-null source replaces it in every
        // branch.
        gradientDirection = -1;
    }

    /**
     Sets this gradient fill to have the same values as another gradient fill.

     @param fh Another gradient fill.
     */
    void copyFrom(GradientFill2 fh) {
        // A null source is a no-op that leaves every field unchanged.
        if (fh == null) {
            return;
        }
        tileFlip = fh.tileFlip;
        this.gradientDirection = fh.getGradientDirection();
        linearGradientAngle = fh.linearGradientAngle;
        linearGradientScaled = fh.linearGradientScaled;
        gradientShape = fh.gradientShape;
        matrix.setFrom(fh.matrix);
        bounds.setFrom(fh.bounds);
        // Existing stops are discarded first so the list ends up with the source's stops in the
        // source's order.
        stops.clear();
        final Iterator i = fh.stops.getStopEnumerator();
        try {
            while (i.hasNext()) {
                final GradientStop fq = (GradientStop) i.next();
                stops.addStop(fq);
            }
        }
        finally {
            // The enumerator is released in finally, so a failure while adding a stop still
            // disposes it.
            if (Operators.isInstance(i, Disposable.class)) {
                ((Disposable) i).dispose();
            }
        }
    }

    /**
     Updates this gradient fill with properties present in a <see cref="GradientFormat"/>
     container.

     @param source The source <see cref="GradientFormat"/> container.
     */
    void loadFrom1(GradientFormat source) {
        super.apply(source);
        if (source == null) {
            return;
        }
        // Each property uses a sentinel (-1, or NaN for the angle) meaning not set, so only the
        // properties the source specifies overwrite the current values.
        if (source.getGradientShape() != -1) {
            gradientShape = source.getGradientShape();
        }
        if (source.getGradientDirection() != -1) {
            this.gradientDirection = source.getGradientDirection();
            // Bounds are taken from the source rectangle only when a direction is given or implied
            // by shape 2; in the fallback case the previous bounds stay.
            bounds.setFrom(new TransformRect(source.getRectLeft(), source.getRectTop(), source.getRectRight(), source.getRectBottom()));
        }
        else if (source.getGradientShape() == 2) {
            // With no explicit direction, shape 2 defaults to direction 4 and every other shape to
            // 0.
            this.gradientDirection = 4;
            bounds.setFrom(new TransformRect(source.getRectLeft(), source.getRectTop(), source.getRectRight(), source.getRectBottom()));
        }
        else {
            this.gradientDirection = 0;
        }
        if (!DoubleUtils.isNaN(source.getLinearGradientAngle())) {
            linearGradientAngle = source.getLinearGradientAngle();
        }
        if (source.getLinearGradientScaled() != -1) {
            // The source value is a tri-state: -1 means unset, 1 means true, and anything else
            // means false.
            linearGradientScaled = source.getLinearGradientScaled() == 1;
        }
        if (source.getTileFlip() != -1) {
            tileFlip = source.getTileFlip();
        }
        if (source.getMatrix() != null) {
            matrix.setFrom(source.getMatrix());
        }
        // The stop list is replaced only when the source has at least one stop; an empty or null
        // list keeps the current stops.
        if (source.getGradientStops() != null && source.getGradientStops().size() > 0) {
            stops.clear();
            final Iterator i = source.getGradientStops().getStopEnumerator();
            try {
                while (i.hasNext()) {
                    final GradientStop2 cc1 = (GradientStop2) i.next();
                    // Source stops are re-added by position and color format rather than as stop
                    // objects.
                    stops.addStop(cc1.getPosition(), (SolidColorFormat) cc1.getColorFormat());
                }
            }
            finally {
                if (Operators.isInstance(i, Disposable.class)) {
                    ((Disposable) i).dispose();
                }
            }
        }
    }

    @Override
    void readChildWith(ISlide z, RenderOptions2 qm) {
        // Pushes every stop onto the given slide and render options, in list order.
        final Iterator enumerator = stops.getStopEnumerator();
        try {
            while (enumerator.hasNext()) {
                ((GradientStop) enumerator.next()).applyTo(z, qm);
            }
        }
        finally {
            if (Operators.isInstance(enumerator, Disposable.class)) {
                ((Disposable) enumerator).dispose();
            }
        }
    }

    @Override
    void readChild1(ISlide z) {
    }

    /**
     Check whether this gradient fill has the same parameters as another gradient
     fill.

     @param fh Another gradient fill.
     */
    boolean isSameAs(GradientFill2 fh) {
        if (fh == null) {
            return false;
        }
        // Direction and shape must match for every shape before any shape-specific check runs.
        if (this.gradientDirection != fh.getGradientDirection()) {
            return false;
        }
        if (gradientShape != fh.getGradientShape()) {
            return false;
        }
        switch (gradientShape) {
            case 0:
                // Linear gradients (shape 0) also need an equal angle, scaling flag, tile flip and
                // stop count. Each stop pair, compared by index, must then agree on exact position
                // and ARGB color, so stops at 0.0 and 0.5 never equal stops at 0.0 and 0.50001.
                if (ArrayHelper.floatEquals(linearGradientAngle, fh.linearGradientAngle) && linearGradientScaled == fh.linearGradientScaled) {
                    if (tileFlip == fh.getTileFlip() && stops.size() == fh.getGradientStops().size()) {
                        for (int i = 0; i < stops.size(); ++i) {
                            if (stops.getStop(i).getPosition() != fh.getGradientStops().getStop(i).getPosition()
                                    || ArgbColor.notEqual(ArgbColor.fromColor(stops.getStop(i).getColor()),
                                    ArgbColor.fromColor(fh.getGradientStops().getStop(i).getColor()))) {
                                return false;
                            }
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            // Shapes 1 and 2 compare only direction and shape, and any other shape matches once
            // those agree; stops and angle are ignored for them.
            case 1:
            case 2:
                return this.gradientDirection == fh.getGradientDirection();
            default:
                return true;
        }
    }

    @Override
    public final int getTileFlip() {
        return tileFlip;
    }

    @Override
    public final int getGradientDirection() {
        return gradientDirection;
    }

    @Override
    public final float getLinearGradientAngle() {
        return linearGradientAngle;
    }

    @Override
    public final boolean getLinearGradientScaled() {
        return linearGradientScaled;
    }

    @Override
    public final byte getGradientShape() {
        return gradientShape;
    }

    @Override
    public final GradientColorStops getGradientStops() {
        return stops;
    }

    /**
     Gets the transform taken from the source format.
     */
    final TransformRect getMatrix() {
        return this.matrix;
    }

    /**
     Gets the bounds taken from the source format.

     @see GradientFill2#getMatrix
     */
    final TransformRect getBounds() {
        return this.bounds;
    }

    /**
     Raises a component value to the power 1/2.2.

     @param v A component value.

     @return The converted value.
     */
    private static float toSrgbGamma(float v) {
        // Inverse of toLinearGamma; for v in 0..1 the result stays in 0..1.
        return (float) MathUtils.pow((double) v, 0.45454543828964233);
    }

    /**
     Raises a component value to the power 2.2.

     @param v A component value.

     @return The converted value.
     */
    private static float toLinearGamma(float v) {
        // Maps a component in 0..1 to linear space; for example, 0.5 becomes about 0.218.
        return (float) MathUtils.pow((double) v, 2.200000047683716);
    }

    /**
     Gets a transformed representation of this <see cref="GradientFill2"/>
     instance.

     @return A collection of gradient stops built from the stops of
     <see cref="GradientFill2.getGradientStops"/>, or null if there are fewer
     than two stops.
     */
    final OrderedDictionary<Float, ArgbColor> buildColorStops() {
        // At least two raw stops are required; with fewer, the method returns null rather than a
        // padded dictionary.
        if (stops.size() < 2) {
            return null;
        }
        final OrderedDictionary<Float, ArgbColor> colorStops = new OrderedDictionary<Float, ArgbColor>();
        // Tracks the color of the stop with the greatest position; the >= test makes the later
        // stop win a tie.
        float maxPos = -1.0f;
        ArgbColor maxColor = ArgbColor.empty.copyOf();
        final Iterator i = stops.getStopEnumerator();
        try {
            while (i.hasNext()) {
                final GradientStop fq = (GradientStop) i.next();
                // Only the first stop at a given position is kept, so duplicates collapse; for
                // example, stops at 0.0, 0.5 and 0.5 give two entries.
                if (!colorStops.containsKey(fq.getPosition())) {
                    colorStops.addItem(fq.getPosition(), fq.getColorValue().copyOf());
                }
                if (fq.getPosition() >= maxPos) {
                    maxPos = fq.getPosition();
                    fq.getColorValue().copyTo(maxColor);
                }
            }
        }
        finally {
            if (Operators.isInstance(i, Disposable.class)) {
                ((Disposable) i).dispose();
            }
        }
        // If the last entry sits before 1.0, the color of the highest stop is repeated at 1.0 so
        // the gradient reaches the end.
        if (((Float) colorStops.getKeys().get_Item(colorStops.size() - 1)).floatValue() < 1.0f) {
            colorStops.addItem(1.0f, maxColor.copyOf());
        }
        // A single entry remains only when every stop shares one position of at least 1.0; that
        // color is mirrored at 0.0 to make two entries.
        if (colorStops.size() == 1) {
            colorStops.addItem(0.0f, ((ArgbColor) colorStops.getValues().get_Item(0)).copyOf());
        }
        // Smoothing applies only to exactly two raw stops at 0.0 and 1.0, or to exactly three
        // stops whose outer colors match and sit at 0.0 and 1.0; any other list is returned as
        // built.
        if (stops.size() != 2 || colorStops.size() != 2 || ((Float) colorStops.getKeys().get_Item(0)).floatValue() != 0.0f || ((Float) colorStops.getKeys().get_Item(1)).floatValue() != 1.0f) {
            if (stops.size() != 3 || colorStops.size() != 3 || !((ArgbColor) colorStops.getValues().get_Item(0)).equals(((ArgbColor) colorStops.getValues().get_Item(2)).copyOf()) || ((Float) colorStops.getKeys().get_Item(0)).floatValue() != 0.0f || ((Float) colorStops.getKeys().get_Item(2)).floatValue() != 1.0f) {
                return colorStops;
            }
            // In the three-stop case the outer color is the start and the middle stop's color is
            // the end, so the blend runs out to the middle and back.
            final ArgbColor cstart = ((ArgbColor) colorStops.getValues().get_Item(0)).copyOf();
            final ArgbColor cend = ((ArgbColor) colorStops.getValues().get_Item(1)).copyOf();
            // Equal colors need no blending.
            if (cend.equals(cstart.copyOf())) {
                return colorStops;
            }
            // Components are scaled to 0..1 and linearized so that interpolation happens in linear
            // space; each step is the end value minus the start value in that space.
            final float mAlpha = toLinearGamma((float) (cstart.getAlpha() & 0xFF) / 255.0f);
            final float mRed = toLinearGamma((float) (cstart.getRed() & 0xFF) / 255.0f);
            final float mGreen = toLinearGamma((float) (cstart.getGreen() & 0xFF) / 255.0f);
            final float mBlue = toLinearGamma((float) (cstart.getBlue() & 0xFF) / 255.0f);
            final float alphaStep = toLinearGamma((float) (cend.getAlpha() & 0xFF) / 255.0f) - mAlpha;
            final float redStep = toLinearGamma((float) (cend.getRed() & 0xFF) / 255.0f) - mRed;
            final float greenStep = toLinearGamma((float) (cend.getGreen() & 0xFF) / 255.0f) - mGreen;
            final float blueStep = toLinearGamma((float) (cend.getBlue() & 0xFF) / 255.0f) - mBlue;
            colorStops.setCapacity(2 + GradientFill2.blendWeights.length * 2);
            float midPos = (float) colorStops.getKeys().get_Item(1);
            // Each pass adds four stops: one near each end with weight w, and one on each side of
            // midPos with 1 - w. For example, with midPos 0.5 and j = 0, positions 0.025 and 0.975
            // get 1.4% of the way to the middle color, while 0.475 and 0.525 get 98.6%.
            for (int j = 0; j < GradientFill2.blendWeights.length; ++j) {
                colorStops.addItem(midPos * GradientFill2.stopOffsets[j], new FloatColor(toSrgbGamma(mAlpha + alphaStep * GradientFill2.blendWeights[j]), toSrgbGamma(mRed + redStep * GradientFill2.blendWeights[j]), toSrgbGamma(mGreen + greenStep * GradientFill2.blendWeights[j]), toSrgbGamma(mBlue + blueStep * GradientFill2.blendWeights[j])).toColor().copyOf());
                colorStops.addItem(midPos * (1.0f - GradientFill2.stopOffsets[j]), new FloatColor(toSrgbGamma(mAlpha + alphaStep * (1.0f - GradientFill2.blendWeights[j])), toSrgbGamma(mRed + redStep * (1.0f - GradientFill2.blendWeights[j])), toSrgbGamma(mGreen + greenStep * (1.0f - GradientFill2.blendWeights[j])), toSrgbGamma(mBlue + blueStep * (1.0f - GradientFill2.blendWeights[j]))).toColor().copyOf());
                colorStops.addItem(1.0f - (1.0f - midPos) * GradientFill2.stopOffsets[j], new FloatColor(toSrgbGamma(mAlpha + alphaStep * GradientFill2.blendWeights[j]), toSrgbGamma(mRed + redStep * GradientFill2.blendWeights[j]), toSrgbGamma(mGreen + greenStep * GradientFill2.blendWeights[j]), toSrgbGamma(mBlue + blueStep * GradientFill2.blendWeights[j])).toColor().copyOf());
                colorStops.addItem(midPos + (1.0f - midPos) * GradientFill2.stopOffsets[j], new FloatColor(toSrgbGamma(mAlpha + alphaStep * (1.0f - GradientFill2.blendWeights[j])), toSrgbGamma(mRed + redStep * (1.0f - GradientFill2.blendWeights[j])), toSrgbGamma(mGreen + greenStep * (1.0f - GradientFill2.blendWeights[j])), toSrgbGamma(mBlue + blueStep * (1.0f - GradientFill2.blendWeights[j]))).toColor().copyOf());
            }
            return colorStops;
        }
        // Two-stop case, with stops at exactly 0.0 and 1.0.
        final ArgbColor start = ((ArgbColor) colorStops.getValues().get_Item(0)).copyOf();
        final ArgbColor end = ((ArgbColor) colorStops.getValues().get_Item(1)).copyOf();
        if (end.equals(start.copyOf())) {
            return colorStops;
        }
        final float aStart = toLinearGamma((float) (start.getAlpha() & 0xFF) / 255.0f);
        final float rStart = toLinearGamma((float) (start.getRed() & 0xFF) / 255.0f);
        final float gStart = toLinearGamma((float) (start.getGreen() & 0xFF) / 255.0f);
        final float bStart = toLinearGamma((float) (start.getBlue() & 0xFF) / 255.0f);
        final float aStep = toLinearGamma((float) (end.getAlpha() & 0xFF) / 255.0f) - aStart;
        final float rStep = toLinearGamma((float) (end.getRed() & 0xFF) / 255.0f) - rStart;
        final float gStep = toLinearGamma((float) (end.getGreen() & 0xFF) / 255.0f) - gStart;
        final float bStep = toLinearGamma((float) (end.getBlue() & 0xFF) / 255.0f) - bStart;
        colorStops.setCapacity(2 + GradientFill2.blendWeights.length * 2);
        // Adds ten stops placed symmetrically about the centre. For example, j = 0 puts 0.05 at
        // 1.4% of the way from start to end and 0.95 at 98.6%, and j = 4 puts 0.4 at 33.3% and 0.6
        // at 66.7%, easing the curve near the ends.
        for (int j = 0; j < GradientFill2.blendWeights.length; ++j) {
            colorStops.addItem(GradientFill2.stopOffsets[j], new FloatColor(toSrgbGamma(aStart + aStep * GradientFill2.blendWeights[j]), toSrgbGamma(rStart + rStep * GradientFill2.blendWeights[j]), toSrgbGamma(gStart + gStep * GradientFill2.blendWeights[j]), toSrgbGamma(bStart + bStep * GradientFill2.blendWeights[j])).toColor().copyOf());
            colorStops.addItem(1.0f - GradientFill2.stopOffsets[j], new FloatColor(toSrgbGamma(aStart + aStep * (1.0f - GradientFill2.blendWeights[j])), toSrgbGamma(rStart + rStep * (1.0f - GradientFill2.blendWeights[j])), toSrgbGamma(gStart + gStep * (1.0f - GradientFill2.blendWeights[j])), toSrgbGamma(bStart + bStep * (1.0f - GradientFill2.blendWeights[j]))).toColor().copyOf());
        }
        return colorStops;
    }

    @Override
    boolean matches(CameraStateBase vr1) {
        // The cast throws ClassCastException for any CameraStateBase that is not a GradientFill2.
        return this.isSameAs((GradientFill2) vr1);
    }

    @Override
    void loadSource(Object o) {
        // The cast throws ClassCastException unless the object is a GradientFormat or null.
        this.loadFrom1((GradientFormat) o);
    }

    @Override
    void assign(CameraStateBase vr1) {
        // The cast throws ClassCastException for any CameraStateBase that is not a GradientFill2.
        this.copyFrom((GradientFill2) vr1);
    }
}
