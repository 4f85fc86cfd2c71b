/*
 * Holds the caption drawn with a barcode: its text, visibility, alignment, spacing, bounds color
 * and font. Only spacing is validated, in the constructor. There is no setter for spacing, so it
 * stays non-negative for the object's life, while text and visibility can change freely.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.engine.imaging.barcode.system.drawing.Color;
import com.belvovio.signature.internal.engine.imaging.barcode.system.drawing.Font;
import com.belvovio.signature.internal.arrays.StringUtils;

public class LabelText {
    private boolean visible = true;
    private Color textBounds = new Color();
    private Font textFont;
    private float space;
    private int textAlign;
    private String text;

    public LabelText() {
        // Defaults are empty text, visible, align 0, space 1, a copy of the default color and the
        // default font.
        this("", true, 0, 1, Color.getDefault().copy(), BarcodeDefaults.getDefaultFont());
    }

    LabelText(String text, boolean visible, int textAlign, float space, Color textBounds, Font textFont) {

        // The check runs before any field is set, so a space of -1 throws IllegalArgumentException
        // and no object is produced.
        checkNonNegative(space, "Space");

        this.text = text;
        this.visible = visible;
        this.textAlign = textAlign;
        this.space = space;
        this.textFont = textFont;

        // The field keeps the Color instance it was given at declaration; the argument is passed
        // to copyTo with that instance as target and is not stored itself.
        textBounds.copyTo(this.textBounds);
    }

    /**
     * Represents if text visible
     */
    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean value) {
        visible = value;
    }

    /**
     * Text bounds - read-only
     */
    Color getTextBounds() {
        return textBounds;
    }

    /**
     * Text font
     */
    Font getTextFont() {
        return textFont;
    }

    /**
     * Text space
     */
    public float getSpace() {
        return space;
    }

    /**
     * Text align
     */
    public int getTextAlign() {
        return textAlign;
    }

    /**
     * Text assigned to barcode
     */
    public String getText() {
        return text;
    }

    /**
     * Sets text assigned to barcode
     *
     * @param value Text to set
     */
    public void setText(String value) {
        text = value;
    }

    private void checkNonNegative(float value, String name) {
        if (value < 0)
            throw new IllegalArgumentException(StringUtils.format("{0} cannot be negative", new Object[]{name}));
    }
}
