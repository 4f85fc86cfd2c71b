/*
 * Base for the PDF color spaces. Each space supplies its name, component count, stroke and fill
 * operators, and a formatter for an RGB color's components. Five shared instances are built once
 * in the static initializer and handed out by the static lookup methods rather than being
 * constructed per use.
 */
package com.belvovio.signature.internal.pdf;

abstract class ColorSpace {
    private static ColorSpace gray;
    private static ColorSpace rgb;
    private static ColorSpace cmyk;
    private static ColorSpace indexed;
    private static ColorSpace pattern;

    protected ColorSpace() {
    }

    abstract String getFullName();

    abstract int getComponentCount();

    abstract String getStrokeOperator();

    abstract String getFillOperator();

    abstract String formatComponents(final RgbColor p0);

    /**
     * Bitmap types 0 to 3 map to RGB, indexed, gray and CMYK; any other type throws. No getter
     * returns the CMYK instance, so this mapping is the only way to obtain it.
     */
    static ColorSpace fromBitmapType(final int type) {
        switch (type) {
            case 0: {
                return ColorSpace.rgb;
            }
            case 1: {
                return ColorSpace.indexed;
            }
            case 2: {
                return ColorSpace.gray;
            }
            case 3: {
                return ColorSpace.cmyk;
            }
            default: {
                throw new IllegalStateException("Unknown bitmap color space.");
            }
        }
    }

    static ColorSpace of(final RgbColor color) {
        // Gray colors get the one-component gray space; every other color uses RGB.
        if (color.isGray()) {
            return ColorSpace.gray;
        }
        return ColorSpace.rgb;
    }

    static ColorSpace getGray() {
        return ColorSpace.gray;
    }

    static ColorSpace getRgb() {
        return ColorSpace.rgb;
    }

    static ColorSpace getIndexed() {
        return ColorSpace.indexed;
    }

    static ColorSpace getPattern() {
        return ColorSpace.pattern;
    }

    static {
        ColorSpace.gray = new GrayColorSpace();
        ColorSpace.rgb = new RgbColorSpace();
        ColorSpace.cmyk = new CmykColorSpace();
        ColorSpace.indexed = new IndexedColorSpace();
        ColorSpace.pattern = new PatternColorSpace();
    }
}
