/*
 * Holds one font's bytes together with a format code, a style slot and a subset flag, and converts
 * between formats 0 and 1. Format 1 bytes are parsed directly. Format 0 bytes are first unpacked
 * with Adapters.unpackFontData and are produced by FontConverter.pack. The parsed FontInfo is
 * computed once, on the first call to getParsedFont, and then cached.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.common.FontConverter;
import com.belvovio.signature.internal.pdf.FontInfo;

final class FontEntry {
    private byte[] fontBytes;
    private int format;
    private int style;
    private boolean subset;
    private FontInfo parsedFont;
    private boolean parsed;

    /**
     * Rejects null data up front, so each entry always holds a byte array.
     */
    FontEntry(final byte[] data, final int fontFormat, final int fontStyle, final boolean isSubset) {
        if (data == null) {
            throw new NullPointerException("fontData");
        }
        this.fontBytes = data;
        this.format = fontFormat;
        this.style = fontStyle;
        this.subset = isSubset;
    }

    /**
     * Returns this when the entry is already format 1. Otherwise it returns a new entry with the
     * same style and subset flag, or null when unpacking yields null.
     */
    final FontEntry convertToFormat1() throws Exception {
        if (this.fontBytes == null) {
            return null;
        }
        if (this.format == 1) {
            return this;
        }
        final byte[] converted = Adapters.unpackFontData(this.fontBytes);
        if (converted == null) {
            return null;
        }
        return new FontEntry(converted, 1, this.style, this.subset);
    }

    /**
     * embeddedName and the subset flag are passed to the packer. Returns this when the entry is
     * already format 0, or null when packing yields null.
     */
    final FontEntry convertToFormat0(final String embeddedName) throws Exception {
        if (this.fontBytes == null) {
            return null;
        }
        if (this.format == 0) {
            return this;
        }
        final byte[] converted = new FontConverter().pack(this.fontBytes, embeddedName, this.subset);
        if (converted == null) {
            return null;
        }
        return new FontEntry(converted, 0, this.style, this.subset);
    }

    /**
     * Any exception during unpacking or parsing is caught and turned into null. A format other
     * than 0 or 1 also gives null. A successfully parsed font is flagged as embedded.
     */
    private FontInfo parseFont() {
        try {
            if (this.fontBytes == null) {
                return null;
            }
            byte[] otfData = null;
            if (this.format == 1) {
                otfData = this.fontBytes;
            } else if (this.format == 0) {
                otfData = Adapters.unpackFontData(this.fontBytes);
            }
            if (otfData == null) {
                return null;
            }
            final FontConverter parser = new FontConverter();
            final FontInfo parsed = parser.parse(otfData, null);
            parsed.setEmbedded(true);
            return parsed;
        } catch (Exception e) {
            return null;
        }
    }

    final byte[] getData() {
        return this.fontBytes;
    }

    final int getFormat() {
        return this.format;
    }

    final int getStyle() {
        return this.style;
    }

    final boolean isSubset() {
        return this.subset;
    }

    final FontInfo getParsedFont() {
        // The parsed flag, not a null parsedFont, marks completion. So a failed parse is cached as
        // null and never retried.
        if (!this.parsed) {
            this.parsedFont = this.parseFont();
            this.parsed = true;
        }
        return this.parsedFont;
    }
}
