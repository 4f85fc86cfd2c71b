/*
 * Holds the font settings handed to a resource callback for one export. DefaultSvgCallback.Adapter
 * fills all six fields from the caller's font configuration, runs the callback, then copies back
 * only the output stream, dispose flag, font file URI and store type. Changes a callback makes to
 * the font name or font stream are not returned.
 */
package com.belvovio.signature.internal.core.api.imaging.fileformats.svg;

import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Defines the font settings passed to {@link SvgResourceCallback#configureFontSettings(SvgFontSettings)}.
 */
public class SvgFontSettings {
    /**
     * Settable only within this package; it has no getter here.
     */
    private String fontName;
    private ByteStream fontStream;
    private ByteStream outputStream;
    private String fontFileUri;
    private boolean disposeStream;
    private int fontStoreType;

    void setFontName(String value) {
        fontName = value;
    }

    void setFontStream(ByteStream value) {
        fontStream = value;
    }

    public ByteStream getOutputStream() {
        return outputStream;
    }

    public void setOutputStream(ByteStream outputStream) {
        this.outputStream = outputStream;
    }

    public String getFontFileUri() {
        return fontFileUri;
    }

    public void setFontFileUri(String fontFileUri) {
        this.fontFileUri = fontFileUri;
    }

    public boolean getDisposeStream() {
        return disposeStream;
    }

    public void setDisposeStream(boolean disposeStream) {
        this.disposeStream = disposeStream;
    }

    public int getFontStoreType() {
        return fontStoreType;
    }

    /**
     * DefaultSvgCallback sets this to 0.
     */
    public void setFontStoreType(int fontStoreType) {
        this.fontStoreType = fontStoreType;
    }
}
