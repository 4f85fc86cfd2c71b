/*
 * Measures text against a fixed width, using one font that the constructor builds from the given
 * name, size and style, together with its average char width. isPrimaryUsable() reports the
 * hasFontChanged flag, which starts true, so the base-class measurements take the primary-font
 * path while it holds. prepareSecondaryFont() is the only method that builds a second measurer.
 */
package com.belvovio.signature.internal.biff.records;

class FixedColumnWidth extends AbstractColumnWidth {

    private boolean hasFontChanged = true;
    private String fontName;
    private int fontSize;
    private int fontStyle;
    private double fixedWidth;

    public FixedColumnWidth(String fontName, int fontSize, int fontStyle, boolean useRawWidth) {
        super(useRawWidth);
        primaryFont = new FontMeasurer(fontName, fontSize, fontStyle, true, null);
        computePrimaryWidth();
    }

    @Override
    protected boolean isPrimaryUsable() {
        return hasFontChanged;
    }

    /**
     * Left empty because the constructor already creates primaryFont and its width.
     */
    @Override
    protected void preparePrimaryFont() {
    }

    @Override
    protected void prepareSecondaryFont() {
        // The font is compared against the fontName, fontSize and fontStyle fields. A null name,
        // or a match in both face and size, keeps the primary path. Otherwise a secondary measurer
        // is made, reusing an existing native font where one exists.
        if (fontName == null) {
            hasFontChanged = true;
            return;
        }
        if (primaryFont.isSameFace(fontName, fontStyle)) {
            if (primaryFont.getSize() == fontSize) {
                hasFontChanged = true;
            } else if (secondaryFont == null || !secondaryFont.isSameFace(fontName, fontStyle)) {
                if (primaryFont.getNativeFont() != null) {
                    secondaryFont = new FontMeasurer(fontName, fontSize, fontStyle, primaryFont.getNativeFont());
                    computeSecondaryWidth();
                    return;
                }
                secondaryFont = new FontMeasurer(fontName, fontSize, fontStyle, primaryFont.getNativeFont());
                computeSecondaryWidth();
            } else if (secondaryFont.getSize() != fontSize) {
                if (secondaryFont.getNativeFont() != null) {
                    secondaryFont = new FontMeasurer(fontName, fontSize, fontStyle, secondaryFont.getNativeFont());
                    computeSecondaryWidth();
                    return;
                }
                if (primaryFont.getNativeFont() != null) {
                    secondaryFont = new FontMeasurer(fontName, fontSize, fontStyle, primaryFont.getNativeFont());
                    computeSecondaryWidth();
                    return;
                }
                secondaryFont = new FontMeasurer(fontName, fontSize, fontStyle, primaryFont.getNativeFont());
                computeSecondaryWidth();
            }
        } else {
            secondaryFont = new FontMeasurer(fontName, fontSize, fontStyle, primaryFont.getNativeFont());
            computeSecondaryWidth();
        }
    }

    @Override
    public double getAvailableWidth() {
        return fixedWidth;
    }
}
