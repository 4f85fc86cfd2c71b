/*
 * Applies a fixed opacity percentage to pixel grids and also exposes it as an AlphaEffect. The
 * value passed to the constructor is read by createEffect, getProvider, getDisplayName and
 * transform, and is not changed afterwards within this class. transform edits the given grid in
 * place, overwriting the alpha byte of every pixel while keeping the colour bits, and returns that
 * same grid object.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.slides.impl.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.StringUtils;

public class AlphaBrush extends VersionedElement implements
        ColorTransformSource<AlphaEffect>,
        Provider, TextEffectContainer {

    private float opacity;

    AlphaBrush(final float alpha, final IChartElement graphics) {
        super(graphics);
        this.opacity = alpha;
    }

    public AlphaEffect createEffect() {
        return new AlphaEffect(this.opacity);
    }
    
    final float getOpacity() {
        return this.opacity;
    }

    @Override
    PixelGrid transform(final PixelGrid bitmap, final ISlide context,
            final FloatColor backgroundColor) {
        // Any opacity below 100 marks the grid as having alpha; 100 or more marks it opaque.
        if (this.opacity < 100.0f) {
            bitmap.markHasAlpha();
        } else {
            bitmap.markOpaque();
        }
        final int transparencyValue = 255;

        final int alphaValue =
                TypeHelper.shiftRight(
                        MathUtils.roundToEven(
                                (this.opacity * transparencyValue) / 100.0f
                        ), 14
                );
        // Clamping to 0..255 keeps the value within one byte, so shifting it left by 24 fills only
        // the alpha byte and leaves the low 24 bits free for the RGB part kept by the mask in the
        // loop.
        final int alphaValueClamped =
                ArrayHelper.clampInt(alphaValue, 0, transparencyValue);
        final int alpha = alphaValueClamped << 24;
        // Replace the alpha channel of every pixel, keeping its RGB part.
        for (int i = 0; i < bitmap.getPixels().length; i++) {
            bitmap.getPixels()[i] = alpha | (bitmap.getPixels()[i] & 0xFFFFFF);
        }

        return bitmap;
    }

    @Override
    String getDisplayName(final ISlide context,
            final FloatColor backgroundColor) {
        return StringUtils.concatAll(
                super.getDisplayName(context, backgroundColor),
                DoubleUtils.format(this.opacity)
        );
    }

    @Override
    public FillBase getProvider() {
        // Builds a new AlphaEffect on each call, so callers never share one effect object.
        return this.createEffect();
    }
}
