/*
 * Lazily creates three shared solid-colour brushes, each from a copy of a fixed known colour, and
 * caches them in static fields so later calls return the same instance.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

public final class StrokeDefaults {
    /**
     * Null until the matching getter first runs. Setting one back to null makes the next call
     * build a new brush.
     */
    static SolidColorBrush defaultStroke;
    static SolidColorBrush alternateStroke;
    static SolidColorBrush fallbackStroke;

    public static TransformedPaint getDefaultStroke() {
        if (defaultStroke == null) {
            defaultStroke = new SolidColorBrush(ArgbColor.knownColor35().copyOf());
        }

        return defaultStroke;
    }

    public static TransformedPaint getAlternateStroke() {
        if (alternateStroke == null) {
            alternateStroke = new SolidColorBrush(ArgbColor.knownColor27().copyOf());
        }

        return alternateStroke;
    }

    public static TransformedPaint getFallbackStroke() {
        if (fallbackStroke == null) {
            fallbackStroke = new SolidColorBrush(ArgbColor.knownColor164().copyOf());
        }

        return fallbackStroke;
    }

}
