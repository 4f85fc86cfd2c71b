/*
 * Defines a fixed palette of status colours. Each entry carries four java.awt.Color values: a main
 * colour, a text colour, a background and a border. The constructor turns packed 0xRRGGBB integers
 * into Color objects once per constant, and the getters return those shared instances.
 */
package de.pelvodor.commons.pdf;

import java.awt.Color;

public enum PelvodorColor {

    SUCCESS(0x4DC86A, 0x2E7840, 0xEDFAF0, 0xCAEFD2), WARNING(0xEC9933, 0x8E5C1F, 0xFDF5EB, 0xF9E0C2), ATTENTION(0xFBBD08,
            0x8E5C1F, 0xFFF8E6, 0xFEEBB5),
    INFO(0x3197C4, 0x1D5B76, 0xEAF5F9, 0xC1E0ED), ERROR(0xDB2828, 0x831818, 0xFBEAEA, 0xF4BFBF), INACTIVE(0xE4E4E4,
            0xA0A0A0, 0xFCFCFC, 0xF7F7F7);

    private final Color color;
    private final Color textColor;
    private final Color backgroundColor;
    private final Color borderColor;

    /**
     * Color(int) reads each value as 0xRRGGBB with full opacity and ignores any bits above the low
     * 24.
     */
    PelvodorColor(int color, int textColor, int backgroundColor, int borderColor) {
        this.color = new Color(color);
        this.textColor = new Color(textColor);
        this.backgroundColor = new Color(backgroundColor);
        this.borderColor = new Color(borderColor);
    }

    public Color getColor() {
        return color;
    }

    public Color getTextColor() {
        return textColor;
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public Color getBorderColor() {
        return borderColor;
    }

}
