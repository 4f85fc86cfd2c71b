/*
 * Treats the font name as a file path. getFontData opens that file for reading, and isEmbeddable
 * is true only when the name is non-null and the file exists.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.io.file.FileHelper;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * Font source for named font reference in file system.
 */
public class NamedFontSource extends FontSource {
    private final String fontName;

    public final String getFontName() {
        return fontName;
    }

    public NamedFontSource(String fontName) {
        this.fontName = fontName;
    }

    @Override
    public RandomAccessStream getFontData() {
        return FileHelper.openRead(getFontName());
    }

    @Override
    public boolean isEmbeddable() {
        // A null name is rejected before the file system is queried.
        if (getFontName() == null) {
            return false;
        }

        return FileHelper.exists(getFontName());
    }
}
