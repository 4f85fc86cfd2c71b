package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.core.imaging.drawing.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.core.imaging.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.drawing.bridge.FloatComparer;
import com.belvovio.signature.internal.core.imaging.drawing.internal.culture.CultureInfo;
import com.belvovio.signature.internal.environment.FloatFormatter;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.imaging.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.core.imaging.drawing.system.ManagedType;

/**
 * Immutable font description. Name and size are checked in initialize, so name is never null.
 */
@ManagedType
public final class FontDetails {
    /**
     * Initializes a new instance of the {@link FontDetails}
     * class with the specified name and size.
     */
    public FontDetails(String name, float emSize) {
        // Uses characterSet 1, unit 3 and style 0.
        initialize(name, emSize, 1, 3, 0);
    }

    /**
     * Initializes a new instance of the {@link FontDetails}
     * class with the specified name, size and style.
     */
    public FontDetails(String name, float emSize, int style) {
        initialize(name, emSize, 1, 3, style);
    }

    /**
     * Initializes a new instance of the {@link FontDetails}
     * class with the specified name, size, style, unit and character set.
     */
    public FontDetails(String name, float emSize, int style, int unit, int characterSet) {
        // The parameter order differs from initialize, which takes characterSet before unit and
        // style.
        initialize(name, emSize, characterSet, unit, style);
    }

    /**
     * Initializes a new instance of the {@link FontDetails}
     * class with the specified name, size, style and unit.
     */
    public FontDetails(String name, float emSize, int style, int unit) {
        initialize(name, emSize, 1, unit, style);
    }

    /**
     * Gets a value indicating whether Bold.
     */
    public boolean getBold() {
        // Style bits match FontStyle: Bold 1, Italic 2, Underline 4, Strikeout 8. For example,
        // style 5 is bold and underlined.
        return (getStyle() & 0x0001) != 0;
    }

    /**
     * The character set of this {@link FontDetails}.
     */
    private int characterSet;

    /**
     * Gets the character set of this {@link FontDetails}.
     */
    public int getCharacterSet() {
        return characterSet;
    }

    /**
     * Gets a value indicating whether Italic.
     */
    public boolean getItalic() {
        return (getStyle() & 0x0002) != 0;
    }

    /**
     * The name of this {@link FontDetails}.
     */
    private String name;

    public String getName() {
        return name;
    }

    /**
     * Gets a value indicating whether Strikeout.
     */
    public boolean getStrikeout() {
        return (getStyle() & 0x0008) != 0;
    }

    /**
     * Gets a value indicating whether Underline.
     */
    public boolean getUnderline() {
        return (getStyle() & 0x0004) != 0;
    }

    /**
     * The style of this {@link FontDetails}.
     */
    private int style;

    /**
     * Gets the style of this {@link FontDetails}.
     */
    public int getStyle() {
        return style;
    }

    /**
     * The size of this {@link FontDetails}.
     */
    private float size;

    /**
     * Gets the size of this {@link FontDetails}.
     */
    public float getSize() {
        return size;
    }

    /**
     * The unit of this {@link FontDetails}.
     */
    private int unit;

    public int getUnit() {
        return unit;
    }

    /**
     * All five fields must match. Size is compared with FloatComparer.nearlyEquals instead of ==.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        FontDetails tFontDetails = TypeHelper.asType(obj, FontDetails.class);

        if (tFontDetails == null) {
            return false;
        }

        return ((((tFontDetails.characterSet == this.characterSet) && (StringHelper.areEqual(tFontDetails.name,
                                                                                           this.name))) &&
                 (FloatComparer.nearlyEquals(tFontDetails.size, this.size)) && (tFontDetails.style == this.style)) &&
                (tFontDetails.unit == this.unit));
    }

    @Override
    public int hashCode() {
        // name cannot be null here because initialize rejects it.
        return ((this.characterSet * 0x01010101) ^ (this.style * 0x0fffffff) ^ (this.unit * 0x1fffffff) ^
                (FloatFormatter.getHashCode(this.size))) ^ (this.name.hashCode());
    }

    @Override
    public String toString() {
        // The invariant culture keeps the number format independent of the current locale.
        return StringHelper.formatWithCulture(CultureInfo.getInvariantCulture(),
                                   "[Font details: Name={0}, Size={1}, Units={2}, CharSet={3}, Style={4}",
                                   this.name, TypeHelper.box(Float.valueOf(this.size)),
                                   TypeHelper.box(Integer.valueOf(this.unit)),
                                   TypeHelper.box(Integer.valueOf(this.characterSet)),
                                   TypeHelper.box(Integer.valueOf(this.style)));
    }

    /**
     * An empty name is accepted. Size must be finite and above zero, so 0, -1, NaN and infinity
     * all throw ArgumentException2.
     */
    private void initialize(String fontName, float emSize, int characterSet, int unit, int style) {
        if (fontName == null) {
            throw new ArgumentNullException2("name");
        }
        if (FloatFormatter.isNaN(emSize) || FloatFormatter.isInfinity(emSize) ||
            (emSize <= 0f)) {
            throw new ArgumentException2("emSize",
                                            "The font size is incorrect. Must be valid positive number and not infinity.");
        }
        this.characterSet = characterSet;
        this.unit = unit;
        this.style = style;
        this.size = emSize;
        this.name = fontName;
    }
}
