package com.belvovio.signature.internal.drawing;

/**
 * This is a class for getting pair of colors.
 */
public final class ColorPair {
    /**
     * Both start as empty colors, so the getters never return null.
     */
    private Color2 first = new Color2();
    private Color2 second = new Color2();

    /**
     * Gets second color.
     * 
     * @return Second color.
     */
    public Color2 getSecond() {
        return second;
    }

    /**
     * Copies the "swatch" parameter into the second color.
     * 
     * @param swatch
     *            Color to copy into the second color.
     */
    public void copySecondTo(Color2 swatch) {
        // The argument is the source: its state is copied into second in place, so a reference
        // from getSecond sees the new value.
        swatch.copyTo(second);
    }

    /**
     * Gets first color.
     * 
     * @return First color.
     */
    public Color2 getFirst() {
        return first;
    }

    /**
     * Copies the "swatch" parameter into the first color.
     * 
     * @param swatch
     *            Color to copy into the first color.
     */
    public void copyFirstTo(Color2 swatch) {
        // Copies into first in place, as copySecondTo does for second.
        swatch.copyTo(first);
    }
}
