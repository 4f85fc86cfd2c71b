/*
 * Resolves the FontInfo to use for a run, one per style, from its run properties. The constructor
 * reads the plain and complex-script bold and italic flags, plus four font-slot names resolved
 * against the owner's theme. getFont then asks the Options2 factory for a font by name and style
 * flags, and keeps the result per style for later calls.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.FontInfo;
import com.belvovio.signature.internal.pdf.Options2;

final class FontResolver2 {
    private boolean bold;
    private boolean boldlean;
    private boolean italicBold;
    boolean useBoldVariant;
    private FontInfo boldItalicFont;
    private FontInfo italicFont;
    private FontInfo boldFont;
    private Options2 fontFactory;
    private String asciiFontName;
    private String highAnsiFontName;
    private String boldFontName;
    private String italicFontName;
    private boolean otherFontHint;
    private FontInfo regularFont;
    CharacterFormat fontContext;

    FontResolver2(final RunProperties2 rp, final Run r, final Options2 fr) {
        super();
        final DrawingDocument ss;
        final ThemeOverride theme = (ss = r.getOwnerContainer()).getSectionsRoot();
        this.fontContext = new CharacterFormat(rp, null);
        this.bold = rp.getBold().toBool();
        this.italicBold = rp.getBoldBi().toBool();
        this.boldlean = rp.getItalic().toBool();
        this.otherFontHint = rp.getItalicBi().toBool();
        this.asciiFontName = NamedObject.getName(rp.getAsciiFontObj(), theme);
        this.highAnsiFontName = NamedObject.getName(rp.getFarEastFontObj(), theme);
        this.boldFontName = NamedObject.getName(rp.getBiFontObj(), theme);
        this.italicFontName = NamedObject.getName(rp.getOtherFontObj(), theme);
        this.useBoldVariant = ((BoolExpr) rp.getEffectiveValue(110)).toBool();
        ((Integer) rp.getEffectiveValue(150)).intValue();
        this.fontFactory = fr;
    }

    /**
     * Styles 1, 2 and 3 each have their own cached slot, and any other value shares the regular
     * slot. The cache does not depend on charset, so the first call for a style decides the font
     * that later calls receive whatever their charset.
     */
    final FontInfo getFont(final int charset, final int style) throws Exception {
        FontInfo f = null;
        switch (style) {
        case 1: {
            f = this.boldFont;
            break;
        }
        case 2: {
            f = this.italicFont;
            break;
        }
        case 3: {
            f = this.boldItalicFont;
            break;
        }
        default: {
            f = this.regularFont;
            break;
        }
        }
        if (f == null) {
            final String fontName = this.getFontName(style);
            final Options2 fontFactory = this.fontFactory;
            final boolean buildIn = Adapters.isSymbol(charset);
            // Style 2 takes its flags from the pair read through getBoldBi and getItalicBi, and
            // drops the italic bit for a symbol charset. Every other style uses the values read
            // through getBold and getItalic.
            final FontInfo font = fontFactory.getFont(fontName, (style == 2) ? styleFlags(this.italicBold, !buildIn && this.otherFontHint)
                    : styleFlags(this.bold, this.boldlean));
            f = font;
            switch (style) {
            case 1: {
                this.boldFont = f;
                break;
            }
            case 2: {
                this.italicFont = f;
                break;
            }
            case 3: {
                this.boldItalicFont = f;
                break;
            }
            default: {
                this.regularFont = f;
                break;
            }
            }
        }
        return f;
    }

    final String getFontName(final int style) {
        return FontNameSelector.resolveName(style, this.asciiFontName, this.boldFontName, this.highAnsiFontName,
                this.italicFontName);
    }

    /**
     * Bold sets 1 and italic adds 2, so both true gives 3 and neither gives 0.
     */
    private static int styleFlags(final boolean bold, final boolean italic) {
        int flags = 0;
        if (bold) {
            flags = 1;
        }
        if (italic) {
            flags |= 2;
        }
        return flags;
    }
}
