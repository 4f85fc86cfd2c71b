/*
 * Builds a FontException4 whose message names a glyph and the list it already appears in, passing
 * the inner exception on.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

class DuplicateGlyphException extends FontException4 {
    public DuplicateGlyphException(AbstractObjectReference glyph, String fontClass, BaseException innerException) {
        super(formatMessage(glyph, fontClass), innerException);
    }

    /**
     * Static so it can run inside the super(...) argument; glyph.toString() fills {0} and
     * fontClass fills {1}, and a null glyph throws NullPointerException.
     */
    private static String formatMessage(AbstractObjectReference glyph, String fontClass) {
        return StringUtils.format("Glyph with ID = {0} already exists in {1} list", glyph.toString(), fontClass);
    }
}
