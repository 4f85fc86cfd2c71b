package com.belvovio.signature.internal.fileformats.emf.objects;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;

/**
 * type EMRTEXT
 */
public final class EmrTextObject extends EmfObject {

    /**
     * rectangle and reference are created once and only filled through the copy methods, so
     * getRectangle never returns null.
     */
    private Point2 rectangle = new Point2();
    private int chars;
    private int options;
    private Rectangle2 reference = new Rectangle2();
    /**
     * chars is not checked against the string length or dxBuffer length. Both buffers start null
     * and are stored by reference.
     */
    private String stringBuffer;
    private int[] dxBuffer;

    /**
     * Gets a reference point that the text output method uses to
     * position the string. Its exact meaning depends on the values of
     * the TA_LEFT, TA_CENTER, TA_RIGHT, TA_TOP, TA_BASELINE, and TA_BOTTOM text-alignment.
     */
    public Point2 getRectangle() {
        // Returns the live field, so changing the returned point changes this object's reference
        // point.
        return this.rectangle;
    }

    /**
     * Sets the reference point by copying the given one.
     */
    public void copyRectangle(Point2 value) {
        // A null value throws NullPointerException.
        value.copyTo(this.rectangle);
    }

    /**
     *  Number of characters in the string.
     */
    public int getChars() {
        return this.chars;
    }

    /**
     * Sets number of characters in the string.
     */
    public void setChars(int value) {
        this.chars = value;
    }

    /**
     * Gets various options used for displaying the string.
     */
    public int getOptions() {
        return this.options;
    }

    /**
     * Sets various options used for displaying the string.
     */
    public void setOptions(int value) {
        this.options = value;
    }

    /**
     * Sets coordinates of a rectangle that can be used for the opaque
     * rectangle around the text, for clipping, or both (ignored if
     * neither ETO_CLIPPED nor ETO_OPAQUE is set), by copying the given one.
     */
    public void copyReference(Rectangle2 value) {
        // Copies into the existing reference rectangle; with a null value this throws
        // NullPointerException.
        value.copyTo(this.reference);
    }

    /**
     * Gets Unicode character string that specifies the characters
     * to be drawn.
     */
    public String getStringBuffer() {
        return this.stringBuffer;
    }

    /**
     * Sets Unicode character string that specifies the characters
     * to be drawn.
     */
    public void setStringBuffer(String value) {
        this.stringBuffer = value;
    }

    /**
     * Gets an optional pointer to an array that contains the intercharacter
     * spacing.
     */
    public int[] getDxBuffer() {
        return this.dxBuffer;
    }

    /**
     * Sets an optional pointer to an array that contains the intercharacter
     * spacing.
     */
    public void setDxBuffer(int[] value) {
        this.dxBuffer = value;
    }
}
