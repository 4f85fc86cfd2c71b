/*
 * Holds an indentation level, an owning ExportOptions, a spacing value and an image format, each
 * read back through a package-private getter, three of them final.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.imaging.codec.ImageFormat;

public class ParagraphIndentation implements Flag {
    private int level;
    private ExportOptions owner;
    private float spacing;
    private ImageFormat format;

    /**
     * Starts the level at zero and records the owner; no other field is assigned by this factory.
     */
    public static ParagraphIndentation create(ExportOptions owner) {
        ParagraphIndentation result = new ParagraphIndentation();
        result.level = 0;
        result.owner = owner;
        return result;
    }

    int getLevel() {
        return this.level;
    }

    final ImageFormat getFormat() {
        return this.format;
    }

    final ExportOptions getOwner() {
        return this.owner;
    }

    final float getSpacing() {
        return this.spacing;
    }
}
