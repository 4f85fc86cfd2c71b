/*
 * Wraps a glyph name string; two instances are equal when their names match, and NOTDEF is the
 * shared instance for ".notdef".
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.api.shared.ms.System.StringExtensions;

/**
 * Glyph name
 */
public class GlyphName extends AbstractObjectReference {
    public GlyphName(String name) {
        this.name = name;
    }

    /**
     * Gets glyph name
     */
    public final String getName() {
        return name;
    }

    // Fields
    private String name;

    public static GlyphName NOTDEF = new GlyphName(".notdef");

    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        GlyphName gn = com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.asType(obj, GlyphName.class);
        if (gn != null) {
            // Uses the null-safe string helper, so a null name does not throw during comparison.
            return StringExtensions.equalsNullSafe(name, gn.name);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this dereferences the name, so it needs a non-null name.
        return (int) name.hashCode();
    }
}
