/*
 * Mutable holder for font height, minimal kerning size, escapement and spacing, each starting as
 * NaN, plus a language id string and a boolean alternative language flag.
 */
package com.belvovio.signature.internal.chart.layout;

class FontSpacing {
    /**
     * NaN is the starting value of each numeric field, so a value that was never set can be told
     * from zero only with an isNaN check, since NaN never compares equal to itself.
     */
    public double fontHeight = Double.NaN;
    public double kerningMinimalSize = Double.NaN;
    public double escapement = Double.NaN;
    public double spacing = Double.NaN;
    public String languageId = null;
    /**
     * Unlike the fields above, this is a private boolean reached only through the final accessor
     * pair below.
     */
    private boolean alternativeLanguageId;

    public final double getFontHeight() {
        return fontHeight;
    }

    public final void setFontHeight(double value) {
        fontHeight = value;
    }

    public final double getKerningMinimalSize() {
        return kerningMinimalSize;
    }

    public final void setKerningMinimalSize(double value) {
        kerningMinimalSize = value;
    }

    public final double getSpacing() {
        return spacing;
    }

    public final void setSpacing(double value) {
        spacing = value;
    }

    public final double getEscapement() {
        return escapement;
    }

    public final void setEscapement(double value) {
        escapement = value;
    }

    public final boolean getAlternativeLanguageId() {
        return this.alternativeLanguageId;
    }

    public final void setAlternativeLanguageId(boolean value) {
        this.alternativeLanguageId = value;
    }
}
