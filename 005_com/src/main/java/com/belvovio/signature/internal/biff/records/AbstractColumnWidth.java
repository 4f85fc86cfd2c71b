package com.belvovio.signature.internal.biff.records;

/**
 * Base for column-width estimators that measure with up to two fonts: the primary (default style)
 * font, in whose average char width the available width is expressed, and the secondary (cell)
 * font. Whenever a font field is assigned, the matching width field must be recomputed, because
 * the estimates divide by those widths.
 */
abstract class AbstractColumnWidth extends WidthEstimator {

    private boolean useRawWidth;
    protected FontMeasurer primaryFont;
    protected FontMeasurer secondaryFont;
    /**
     * Average char width of primaryFont; it scales getAvailableWidth() when useRawWidth is false.
     */
    protected double primaryWidth;
    protected double secondaryWidth;

    public AbstractColumnWidth(boolean useRawWidth) {
        this.useRawWidth = useRawWidth;
    }

    protected abstract void prepareSecondaryFont();

    protected abstract void preparePrimaryFont();

    public abstract double getAvailableWidth();

    protected abstract boolean isPrimaryUsable();

    protected void computePrimaryWidth() {
        primaryWidth = getAverageCharWidth(primaryFont);
    }

    protected void computeSecondaryWidth() {
        secondaryWidth = getAverageCharWidth(secondaryFont);
    }

    /**
     * Gets how many of the specified char fit into the available width in this cell's style.
     * @param defaultValue Text whose width is taken off the available width first.
     * @param character Char to measure width of.
     * @return Number of the specified chars that fit after the given text.
     */
    @Override
    public int measureCharWidth(String defaultValue, char character) {
        if (isPrimaryUsable()) {
            if (primaryFont == null) {
                preparePrimaryFont();
            }
            if (useRawWidth) {
                // Raw mode: the available width is used as it is. Text width is taken off, then
                // the rest is divided by one char's width. The int cast truncates toward zero, and
                // the result is negative when defaultValue is wider than the space.
                return (int) ((getAvailableWidth() - (defaultValue != null && !defaultValue.equals("") ? primaryFont.measureText(defaultValue) : 0)) / primaryFont.measureChar(character));
            }
            // Non-raw mode: the available width counts average chars, so it is multiplied by
            // primaryWidth first. Example: 10 chars * 7 = 70; minus a default text of 20 gives 50;
            // divided by a char of 8 gives 6.25, so 6.
            return (int) ((getAvailableWidth() * primaryWidth - (defaultValue != null && !defaultValue.equals("") ? primaryFont.measureText(defaultValue) : 0)) / primaryFont.measureChar(character));
        }
        // On this path an empty defaultValue is still measured; only null counts as zero width.
        if (secondaryFont == null) {
            prepareSecondaryFont();
        }
        if (useRawWidth) {
            return (int) ((getAvailableWidth() - (defaultValue == null ? 0 : secondaryFont.measureText(defaultValue))) / secondaryFont.measureChar(character));
        }
        // Even when measuring with the secondary font, the primary font is needed here because
        // primaryWidth sets the scale.
        if (primaryFont == null) {
            preparePrimaryFont();
        }
        return (int) ((getAvailableWidth() * primaryWidth - (defaultValue == null ? 0 : secondaryFont.measureText(defaultValue))) / secondaryFont.measureChar(character));
    }

    /**
     * Gets how many times the specified character sequence fits into the available width in this cell's style.
     * @param defaultValue Text whose width is taken off the available width first.
     * @param text Text of characters to measure width of.
     * @return Number of times the specified char sequence fits after the given text.
     */
    @Override
    public int measureTextWidth(String defaultValue, String text) {
        if (isPrimaryUsable()) {
            if (primaryFont == null) {
                preparePrimaryFont();
            }
            // Same formula as measureCharWidth, with the whole text as the unit. The result counts
            // repeats of text, not chars.
            if (useRawWidth) {
                return (int) ((getAvailableWidth() - (defaultValue != null && !defaultValue.equals("") ? primaryFont.measureText(defaultValue) : 0)) / primaryFont.measureText(text));
            }
            return (int) ((getAvailableWidth() * primaryWidth - (defaultValue != null && !defaultValue.equals("") ? primaryFont.measureText(defaultValue) : 0)) / primaryFont.measureText(text));
        }
        if (secondaryFont == null) {
            prepareSecondaryFont();
        }
        if (useRawWidth) {
            return (int) ((getAvailableWidth() - (defaultValue == null ? 0 : secondaryFont.measureText(defaultValue))) / secondaryFont.measureText(text));
        }
        if (primaryFont == null) {
            preparePrimaryFont();
        }
        return (int) ((getAvailableWidth() * primaryWidth - (defaultValue == null ? 0 : secondaryFont.measureText(defaultValue))) / secondaryFont.measureText(text));
    }

    /**
     * Gets the width left after the specified string, expressed in average chars.
     * @return Remaining width in average chars.
     */
    @Override
    protected int measureStringWidth(String s) {
        // The result counts average chars of the font in use: width left after s, divided by that
        // font's average char width.
        if (isPrimaryUsable()) {
            if (s != null && !s.equals("")) {
                if (primaryFont == null) {
                    preparePrimaryFont();
                }
                if (useRawWidth) {
                    return (int) ((getAvailableWidth() - primaryFont.measureText(s)) / primaryWidth);
                }
                return (int) (getAvailableWidth() - primaryFont.measureText(s) / primaryWidth);
            }
            // A null or empty s on the primary path returns the available width in average chars,
            // truncated; only raw mode needs the font created.
            if (useRawWidth) {
                if (primaryFont == null) {
                    preparePrimaryFont();
                }
                return (int) (getAvailableWidth() / primaryWidth);
            }
            return (int) getAvailableWidth();
        }
        if (secondaryFont == null) {
            prepareSecondaryFont();
        }
        if (useRawWidth) {
            return (int) ((getAvailableWidth() - (s == null ? 0 : secondaryFont.measureText(s))) / secondaryWidth);
        }
        if (primaryFont == null) {
            preparePrimaryFont();
        }
        return (int) ((getAvailableWidth() * primaryWidth - (s == null ? 0 : secondaryFont.measureText(s))) / secondaryWidth);
    }

}
