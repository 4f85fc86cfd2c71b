/*
 * Copies CSS font size and font name onto a CharacterFormat; for the builder's current state it
 * also sets strike-through and underline from the text-decoration state. In superscript mode the
 * size starts from 12, and sub- or superscript text is enlarged by half. Both entry points share
 * applyFontSize and applyFontName.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class CssFontSizeStyler extends StyleApplier {
    private boolean superscriptMode;

    public CssFontSizeStyler(final boolean superscriptMode) {
        this.superscriptMode = superscriptMode;
    }

    @Override
    protected final void applyParagraphStyle(final CharacterFormat fmt, final HtmlDocumentBuilder b) {
        // Resetting to 12 first means a style with no font-size still ends at 12 instead of
        // keeping the size the format already had.
        if (this.superscriptMode) {
            fmt.setSize(12.0);
            fmt.setSizeBi(12.0);
        }
        this.applyFontSize(fmt, b.getCurrentStyle());
        applyFontName(fmt, b.getCurrentStyle());
        final TextDecorationState s = b.getCurrentFloat();
        if (s.getLineThroughStyle() == 2) {
            fmt.setStrikeThrough(true);
        }
        if (s.getUnderline() == 2) {
            fmt.setUnderline(1);
            if (s.getColor() != null) {
                fmt.setUnderlineColor(s.getColor());
            }
        }
    }

    @Override
    protected final void applyStyleAt(final CharacterFormat fmt, final int setting, final CssStyleDeclaration decl) {
        this.applyFontSize(fmt, decl);
        applyFontName(fmt, decl);
    }

    private void applyFontSize(final CharacterFormat fmt, final CssStyleDeclaration decl) {
        final CssProperty p;
        // Without a font-size property the size falls back to 12, but it is written only if the
        // vertical-align rule below sets changed. A sentinel value from numericOf returns without
        // touching the format.
        boolean changed = (p = decl.get("font-size")) != null;
        final double size;
        if (MathHelper.isNegativeMax(size = (p != null) ? CssLayoutHelper.numericOf(p.getValue()) : 12.0)) {
            return;
        }
        double modSize = size;
        CssProperty p2;
        // For example, font-size 10 with vertical-align super in superscript mode gives 15 for
        // both the size and the complex-script size.
        if (this.superscriptMode && (p2 = decl.get("vertical-align")) != null && (p2.getValue().matchesValue(CssKeyword.sub) || p2.getValue().matchesValue(CssKeyword.superScript))) {
            modSize = size * 1.5;
            changed = true;
        }
        if (changed) {
            fmt.setSize(modSize);
            fmt.setSizeBi(modSize);
        }
    }

    private static void applyFontName(final CharacterFormat fmt, final CssStyleDeclaration decl) {
        String name;
        if (StringHelper2.isNotEmpty(name = decl.getFontName())) {
            fmt.setName(name);
        }
    }
}
