/*
 * Carries a set of rendering options: integer sizes and level, double opacity, angle and scale, a
 * Color2 transform, and a group of boolean style flags. The default constructor turns on rotated,
 * locked and hidden and leaves the other numbers and flags at zero or false, with a fresh Color2
 * as the transform. The copy constructor transfers all twenty fields through their accessors.
 * areEqual compares two instances field by field, and getFlags packs the four text-style flags
 * into a bit mask.
 */
package com.belvovio.signature.internal.c.a.i.internal.parser;

import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.environment.ArrayHelper;

public class Options {
    private int level;
    /**
     * No range is enforced, and setOpacity accepts any double.
     */
    private double opacity;
    private boolean rotated;
    private double angle;
    private double scale;
    private int count;
    private boolean locked;
    private int width;
    /**
     * Copied by the copy constructor but, unlike width, not compared by areEqual.
     */
    private int height;
    private boolean bold;
    private boolean italic;
    private boolean underlined;
    private boolean strikethrough;
    /**
     * Copied by the copy constructor but read by neither areEqual nor getFlags.
     */
    private int alignment;
    /**
     * Starts as a new Color2 so that getTransform has an object to call duplicate() on before any
     * setter runs.
     */
    private Color2 transform = new Color2();
    private boolean hidden;
    private boolean flipped;
    private boolean clipped;
    private boolean smoothed;
    /**
     * Not part of areEqual or getFlags; only the copy constructor reads it, through isReversed.
     */
    private boolean reversed;

    public Options() {
        setRotated(true);
        setLocked(true);
        setHidden(true);
    }

    /**
     * Passing null throws NullPointerException on the first accessor call. The transform goes
     * through duplicate() twice, once in the source's getter and again in setTransform.
     */
    public Options(Options obj) {
        setRotated(obj.isRotated());
        setSmoothed(obj.isSmoothed());
        setLocked(obj.isLocked());
        setBold(obj.isBold());
        setItalic(obj.isItalic());
        setReversed(obj.isReversed());
        setHidden(obj.isHidden());
        setStrikethrough(obj.isStrikethrough());
        setFlipped(obj.isFlipped());
        setClipped(obj.isClipped());
        setUnderlined(obj.isUnderlined());
        setScale(obj.getScale());
        setTransform(obj.getTransform().duplicate());
        setAlignment(obj.getAlignment());
        setLevel(obj.getLevel());
        setHeight(obj.getHeight());
        setOpacity(obj.getOpacity());
        setWidth(obj.getWidth());
        setAngle(obj.getAngle());
        setCount(obj.getCount());
    }

    /**
     * Returns true at once for the same reference and false when only one side is null. Alignment,
     * height and reversed are left out of the comparison, so instances that differ only in those
     * fields still count as equal.
     */
    public static boolean areEqual(Options a, Options b) {
        if (ArrayHelper.referenceEquals(a, b)) {
            return true;
        } else if (a == null || b == null) {
            return false;
        } else {
            return
                    a.isLocked() == b.isLocked() &&
                            a.isRotated() == b.isRotated() &&
                            a.isBold() == b.isBold() &&
                            a.isItalic() == b.isItalic() &&
                            a.isHidden() == b.isHidden() &&
                            a.isStrikethrough() == b.isStrikethrough() &&
                            a.isUnderlined() == b.isUnderlined() &&
                            a.getScale() == b.getScale() &&
                            Color2.equal(a.getTransform(), b.getTransform()) &&
                            a.getLevel() == b.getLevel() &&
                            a.getOpacity() == b.getOpacity() &&
                            a.getWidth() == b.getWidth() &&
                            a.getCount() == b.getCount() &&
                            a.getAngle() == b.getAngle() &&
                            a.isFlipped() == b.isFlipped() &&
                            a.isClipped() == b.isClipped() &&
                            a.isSmoothed() == b.isSmoothed();
        }
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getOpacity() {
        return opacity;
    }

    public void setOpacity(double opacity) {
        this.opacity = opacity;
    }

    public boolean isRotated() {
        return rotated;
    }

    public void setRotated(boolean rotated) {
        this.rotated = rotated;
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public boolean isUnderlined() {
        return underlined;
    }

    public void setUnderlined(boolean underlined) {
        this.underlined = underlined;
    }

    public boolean isStrikethrough() {
        return strikethrough;
    }

    public void setStrikethrough(boolean strikethrough) {
        this.strikethrough = strikethrough;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /**
     * Both accessors route through duplicate(): getTransform returns duplicate()'s result, and
     * setTransform stores duplicate() of its argument, so passing null to setTransform throws
     * NullPointerException.
     */
    public Color2 getTransform() {
        return transform.duplicate();
    }

    public void setTransform(Color2 transform) {
        this.transform = transform.duplicate();
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isFlipped() {
        return flipped;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public boolean isClipped() {
        return clipped;
    }

    public void setClipped(boolean clipped) {
        this.clipped = clipped;
    }

    public boolean isSmoothed() {
        return smoothed;
    }

    public void setSmoothed(boolean smoothed) {
        this.smoothed = smoothed;
    }

    public boolean isReversed() {
        return reversed;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    /**
     * Packs the four text-style flags into bits: bold 0x1, italic 0x2, underlined 0x4 and
     * strikethrough 0x8. Bold plus underlined gives 0x5, and no flags set gives 0.
     */
    public int getFlags() {
        int result = 0;
        if (isBold()) {
            result |= 0x1;
        }
        if (isItalic()) {
            result |= 0x2;
        }
        if (isUnderlined()) {
            result |= 0x4;
        }
        if (isStrikethrough()) {
            result |= 0x8;
        }
        return result;
    }
}
