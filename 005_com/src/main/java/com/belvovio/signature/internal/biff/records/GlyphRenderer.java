/*
 * Declares text drawing onto a GraphicsCanvas within GlyphBounds, using a GlyphFont and a
 * StringFormat, with two int arguments and a boolean result. The second overload is identical
 * except for two trailing float arrays.
 */
package com.belvovio.signature.internal.biff.records;

interface GlyphRenderer {
    boolean draw(GraphicsCanvas canvas, com.belvovio.signature.internal.office.biff.records
            .runtime.system.drawing.GlyphBounds bounds, int first, int second, String text, com.belvovio.signature.internal.office.biff.records.runtime.system.drawing.GlyphFont font,
                 com.belvovio.signature.internal.office.biff.records.runtime.system.drawing.StringFormat format);

    boolean draw(GraphicsCanvas canvas, com.belvovio.signature.internal.office.biff.records
            .runtime.system.drawing.GlyphBounds bounds, int first, int second, String text, com.belvovio.signature.internal.office.biff.records.runtime.system.drawing.GlyphFont font,
                 com.belvovio.signature.internal.office.biff.records.runtime.system.drawing.StringFormat format, float[] firstValues, float[] secondValues);
}
