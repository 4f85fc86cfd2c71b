/*
 * Carries the settings passed to image loading: an Options2 context, a PartStyle color space that
 * falls back to Defaults.PART_STYLE when none is given, and a mutable mirrored flag.
 */
package com.belvovio.signature.internal.pdf;

final class ImageOptions {
    private Options2 context;
    private PartStyle colorSpace;
    private boolean mirrored;

    public ImageOptions(Options2 context) {
        this(context, Defaults.PART_STYLE);
    }

    public ImageOptions(Options2 context, StyleProvider styleProvider) {
        this(context, styleProvider != null ? styleProvider.getColorSpace() : Defaults.PART_STYLE);
    }

    private ImageOptions(Options2 context, PartStyle colorSpace) {
        this.context = context;
        // A provider that returns a null color space gets the default as well.
        this.colorSpace = colorSpace != null ? colorSpace : Defaults.PART_STYLE;
    }

    public final boolean isMirrored() {
        return this.mirrored;
    }

    public final void setMirrored(boolean value) {
        this.mirrored = value;
    }

    public final Options2 getContext() {
        return this.context;
    }

    public final PartStyle getColorSpace() {
        return this.colorSpace;
    }
}
