/*
 * Holds image export settings: a rendering context built from the given options, outline options,
 * a compression flag and a JPEG quality that defaults to 95 and stays within 0 to 100.
 */
package com.belvovio.signature.internal.pdf;

public final class ImageExportOptions extends DefaultStyleHolder {
    private RenderingContext canvas;
    private OutlineOptions metadata = new OutlineOptions();
    private boolean compressed;
    private int jpegQuality = 95;

    public ImageExportOptions(Options2 options) {

        canvas = new RenderingContext(options);
    }

    public final RenderingContext getCanvas() {
        return canvas;
    }

    public final void setCanvas(RenderingContext value) {
        canvas = value;
    }

    public final OutlineOptions getMetadata() {
        return metadata;
    }

    public final void setMetadata(OutlineOptions value) {
        // A null argument is replaced with a fresh OutlineOptions, and the field starts non-null,
        // so getMetadata never returns null.
        metadata = value == null ? new OutlineOptions() : value;
    }

    public final boolean isCompressed() {
        return compressed;
    }

    public final void setCompressed(boolean value) {
        compressed = value;
    }


    public final int getJpegQuality() {
        return jpegQuality;
    }


    public final void setJpegQuality(int value) {
        // Both ends are inclusive, so 0 and 100 are accepted; -1 or 101 throws and keeps the
        // previous quality.
        if (value >= 0 && value <= 100) {
            jpegQuality = value;
        } else {
            throw new IllegalArgumentException("value");
        }
    }
}
