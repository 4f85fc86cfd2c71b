/*
 * Exposes one picture fill, plus separate fill holders for the background, foreground, line,
 * shadow, text and effect fills.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Provides fill-related state accessors.
 */
interface FillProvider {
    PictureFill getPictureFill();

    FillHolder getBackgroundFill();

    FillHolder getForegroundFill();

    FillHolder getLineFill();

    FillHolder getShadowFill();

    FillHolder getTextFill();

    FillHolder getEffectFill();
}
