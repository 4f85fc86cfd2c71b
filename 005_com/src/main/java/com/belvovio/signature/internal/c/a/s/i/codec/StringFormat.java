package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InsufficientMemoryException;
import com.belvovio.signature.internal.animation.exceptions.InvalidEnumArgumentException;
import com.belvovio.signature.internal.animation.exceptions.NullReferenceException;
import com.belvovio.signature.internal.animation.exceptions.OverflowException2;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.DeepCloneable;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;

/**
 * Encapsulates text layout information (such as alignment, format flags,
 * tab stops and character ranges) that can be applied to a string.
 */
public final class StringFormat implements Disposable, DeepCloneable, Cloneable {
    /**
     * A disposed instance keeps its fields, but every getter that calls checkNotDisposed then
     * throws.
     */
    private PointInt2[] ranges;
    private int alignment;
    private int lineAlignment;
    private int hotkeyPrefix;
    private int formatFlags;
    private int tabOrigin;
    private int trimming;
    private int digitSubstitution;
    private float firstTabOffset;
    private float[] tabStops;
    private boolean isGenericTypographic = false;

    private boolean disposed = false;

    /**
     * Initializes a new instance of the StringFormat class
     * with the default values.
     */
    public StringFormat() {
        this(0, 0);
    }

    /**
     * Initializes a new instance of the StringFormat class
     * with the specified format flags.
     *
     * @param options Integer that represents a StringFormatFlags enumeration.
     */
    public StringFormat(/*StringFormatFlags*/ int options) {
        this(options, 0);
    }

    /**
     * Initializes a new instance of the StringFormat class
     * with the specified format flags and language.
     *
     * @param options  Integer that represents a StringFormatFlags enumeration.
     * @param language Language identifier (ignored).
     */
    public StringFormat(/*StringFormatFlags*/ int options,
                        int language) {
        alignment = 0;
        trimming = 0;
        tabOrigin = 0;

        formatFlags = options;
        hotkeyPrefix = 0;
        lineAlignment = 0;
        // Defaults to 1. getGenericTypographic changes it to 0.
        digitSubstitution = 1;
    }

    /**
     * Initializes a new instance of the StringFormat class
     * from the specified existing StringFormat object.
     *
     * @param format StringFormat object from which to initialize the new StringFormat object.
     */
    public StringFormat(StringFormat format) {
        // Fields are read through the getters, so a disposed source throws here. Ranges, tab stops
        // and the first tab offset are not copied.
        if (format == null) {
            throw new ArgumentNullException2("format");
        }

        alignment = format.getAlignment();
        trimming = format.getTrimming();
        tabOrigin = format.getTabOrigin();

        formatFlags = format.getFormatFlags();
        hotkeyPrefix = format.getHotkeyPrefix();
        lineAlignment = format.getLineAlignment();
        digitSubstitution = format.getDigitSubstitution();

        isGenericTypographic = format.isGenericTypographicSet();
    }

    private void checkNotDisposed() {
        if (disposed) {
            throw new ArgumentException2("Already disposed");
        }
    }

    /**
     * Releases all resources used by this StringFormat object.
     */
    public void dispose() {
        disposed = true;
    }

    /**
     * Gets the horizontal alignment of the string.
     *
     * @return StringAlignment.Near, StringAlignment.Far, StringAlignment.Center
     */
    public int getAlignment() {
        checkNotDisposed();

        return alignment;
    }

    /**
     * Sets the horizontal alignment of the string.
     *
     * @param value StringAlignment.Near, StringAlignment.Far, StringAlignment.Center
     * @throws InvalidEnumArgumentException value is not valid.
     */
    public void setAlignment(int value) {
        // The range check runs before the disposed check, so an invalid value throws
        // InvalidEnumArgumentException even on a disposed object.
        if ((value >= 0) && (value <= 2)) {
            checkNotDisposed();
            alignment = value;
        } else {
            throw new InvalidEnumArgumentException("value");
        }
    }

    /**
     * Gets the vertical alignment of the string.
     *
     * @return StringAlignment.Near, StringAlignment.Far, StringAlignment.Center
     */
    public int getLineAlignment() {
        checkNotDisposed();

        return lineAlignment;
    }

    /**
     * Sets the vertical alignment of the string.
     *
     * @param value StringAlignment.Near, StringAlignment.Far, StringAlignment.Center
     * @throws InvalidEnumArgumentException value is not valid.
     */
    public void setLineAlignment(int value) {
        if ((value >= 0) && (value <= 2)) {
            checkNotDisposed();
            lineAlignment = value;
        } else {
            throw new InvalidEnumArgumentException("value");
        }
    }

    /**
     * Gets the format flags for this StringFormat object.
     *
     * @return Bitwise combination of the StringFormatFlags enumeration values.
     */
    public int getFormatFlags() {
        checkNotDisposed();

        return formatFlags;
    }

    /**
     * Sets the format flags for this StringFormat object.
     *
     * @param value Bitwise combination of the StringFormatFlags enumeration values.
     */
    public void setFormatFlags(int value) {
        // Any bit combination is accepted without validation.
        checkNotDisposed();

        formatFlags = value;
    }

    /**
     * Gets the hot key prefix interpretation for this StringFormat
     * object.
     *
     * @return HotkeyPrefix.NONE, HotkeyPrefix.HIDE, HotkeyPrefix.SHOW
     */
    public /*HotkeyPrefix*/ int getHotkeyPrefix() {
        checkNotDisposed();

        return hotkeyPrefix;
    }

    /**
     * Sets the hot key prefix interpretation for this StringFormat
     * object.
     *
     * @param value HotkeyPrefix.NONE, HotkeyPrefix.HIDE, HotkeyPrefix.SHOW
     * @throws InvalidEnumArgumentException value is not valid.
     */
    public void setHotkeyPrefix(/*HotkeyPrefix*/
            int value) {
        if ((value >= 0)
                && (value <= 2)) {
            checkNotDisposed();

            hotkeyPrefix = value;
        } else {
            throw new InvalidEnumArgumentException("value");
        }
    }

    /**
     * Gets the digit substitution method for this StringFormat object.
     *
     * @return Integer that represents a digit substitution method for this
     * StringFormat object.
     */
    public /*StringDigitSubstitute*/ int getDigitSubstitution() {
        checkNotDisposed();

        return digitSubstitution;
    }

    /**
     * Sets the digit substitution method for this StringFormat object.
     *
     * @param value The new digit substitution value.
     * @throws InvalidEnumArgumentException value is not valid.
     */

    public void setDigitSubstitution(int value) {
        // Valid values run from 0 to 5, unlike the 0 to 2 range of the other enum setters.
        if ((value >= 0)
                && (value <= 5)) {
            checkNotDisposed();

            digitSubstitution = value;
        } else {
            throw new InvalidEnumArgumentException("value");
        }
    }

    /**
     * Gets the trimming value for this StringFormat object.
     *
     * @return The trimming value that is used with this StringFormat object
     */
    public int getTrimming() {
        checkNotDisposed();

        return trimming;
    }

    /**
     * Gets the tab origin value of this StringFormat object.
     *
     * @return The tab origin value of this StringFormat object.
     */
    public int getTabOrigin() {
        checkNotDisposed();

        return tabOrigin;
    }

    /**
     * Gets a generic StringFormat object.
     *
     * @return The generic default StringFormat object.
     */
    public static StringFormat getGenericDefault() {
        return (new StringFormat());
    }

    /**
     * Gets a generic typographic StringFormat object.
     *
     * @return Generic typographic StringFormat object.
     */
    public static StringFormat getGenericTypographic() {
        StringFormat format;

        // LineLimit | NoClip | NoFitBlackBox flags
        format = new StringFormat(24580, 0);

        format.setDigitSubstitution(0);
        // There is no setter for this flag. It is set only here and carried over by the copy
        // constructor.
        format.isGenericTypographic = true;

        return format;
    }

    /**
     * Gets a value that indicates whether this StringFormat object
     * has the NoWrap flag set.
     *
     * @return true if this StringFormat object has the
     * StringFormatFlags.NoWrap flag set; otherwise, false.
     */
    public boolean isNoWrap() {
        // Each is-method below tests one StringFormatFlags bit, and each throws once the object is
        // disposed.
        return (getFormatFlags() & 0x1000) != 0;
    }

    /**
     * Gets a value that indicates whether this StringFormat object
     * has the DirectionVertical flag set.
     *
     * @return true if this StringFormat object has the
     * StringFormatFlags.DirectionVertical flag set; otherwise, false.
     */
    public boolean isDirectionVertical() {
        return (getFormatFlags() & 2) != 0;
    }

    /**
     * Gets a value that indicates whether this StringFormat object
     * has the MeasureTrailingSpaces flag set.
     *
     * @return true if this StringFormat object has the
     * StringFormatFlags.MeasureTrailingSpaces flag set; otherwise,
     * false.
     */
    public boolean isMeasureTrailingSpaces() {
        return (getFormatFlags() & 0x800) != 0;
    }

    /**
     * Gets a value that indicates whether this StringFormat object
     * has the LineLimit flag set.
     *
     * @return true if this StringFormat object has the
     * StringFormatFlags.LineLimit flag set; otherwise, false.
     */
    public boolean isLineLimit() {
        return (getFormatFlags() & 0x2000) != 0;
    }

    /**
     * Gets a value that indicates whether this StringFormat object
     * has the NoClip flag set.
     *
     * @return true if this StringFormat object has the
     * StringFormatFlags.NoClip flag set; otherwise, false.
     */
    public boolean isNoClip() {
        return (getFormatFlags() & 0x4000) != 0;
    }

    /**
     * Gets a value that indicates whether this StringFormat object
     * has the DirectionRightToLeft flag set.
     *
     * @return true if this StringFormat object has the
     * StringFormatFlags.DirectionRightToLeft flag set; otherwise, false.
     */
    public boolean isDirectionRightToLeft() {
        return (getFormatFlags() & 1) != 0;
    }

    /**
     * Gets a value that indicates whether this StringFormat object
     * has the NoFitBlackBox flag set.
     *
     * @return true if this StringFormat object has the
     * StringFormatFlags.NoFitBlackBox flag set; otherwise, false.
     */
    public boolean isNoFitBlackBox() {
        return (getFormatFlags() & 4) != 0;
    }

    /**
     * Gets a value that indicates whether this StringFormat object
     * was created by getGenericTypographic.
     *
     * @return true if this StringFormat object was created by
     * getGenericTypographic; otherwise, false.
     */
    public boolean isGenericTypographicSet() {
        return isGenericTypographic;
    }

    /**
     * Sets an array of character ranges for this StringFormat object.
     *
     * @param ranges Array of character ranges; an empty array leaves the
     *               current ranges unchanged.
     * @throws OverflowException2 value contains more than 32 elements.
     */
    public void setRanges(PointInt2[] ranges) {
        if (ranges == null) {
            throw new NullReferenceException("Value of 'range' cannot be null");
        }

        // Up to 32 elements are accepted. Array 33 and larger are rejected.
        if (ranges.length > 32) {
            throw new OverflowException2("Value of 'range.length' should be less than 32");
        }

        // An empty array keeps the previous ranges instead of clearing them.
        if (ranges.length == 0) {
            return;
        }

        // Array clone is shallow: the PointInt2 elements stay shared with the caller.
        this.ranges = ranges.clone();
    }

    /**
     * Creates an exact copy of this StringFormat object.
     *
     * @return The StringFormat object this method creates, cast as an object.
     */
    public Object deepClone() {
        // copy() shares the arrays, so they are cloned again here. PointInt2 elements are still
        // shared, and the disposed flag is carried over.
        StringFormat clone = (StringFormat) copy();
        if (ranges != null) {
            clone.ranges = (PointInt2[]) ranges.clone();
        }
        if (tabStops != null) {
            clone.tabStops = (float[]) tabStops.clone();
        }
        return clone;
    }

    /**
     * Converts this StringFormat object to a human-readable string.
     *
     * @return A string representation of this StringFormat object.
     */
    public String toString() {
        return "[StringFormat, FormatFlags=" + EnumUtils.formatEnum(ArrayHelper.class, getFormatFlags()) + "]";
    }

    private void setTabStopsInternal(float firstTabOffset, float[] tabStops) {
        this.tabStops = null;
        this.firstTabOffset = (tabStops.length >= 0) ? firstTabOffset : 0.0f;

        // An empty array clears the stops. getTabStops then reports an offset of 0 even though
        // firstTabOffset keeps the given value.
        if (tabStops.length <= 0) {
            this.tabStops = null;
            return;
        }

        this.tabStops = new float[tabStops.length];
        if (this.tabStops == null) {
            throw new InsufficientMemoryException();
        }

        // Copied element by element, so later changes to the caller's array do not affect this
        // object.
        for (int i = 0; i < tabStops.length; i++) {
            this.tabStops[i] = tabStops[i];
        }
    }

    public void setTabStops(float firstTabOffset, float[] tabStops) {
        if (tabStops == null) {
            throw new NullReferenceException("Value of 'tabStops' cannot be null");
        }

        // Negative offsets are rejected. The individual stop values are not checked.
        if (firstTabOffset < 0f) {
            throw new ArgumentException2("Value of 'firstTabOffset' is invalid");
        }

        setTabStopsInternal(firstTabOffset, tabStops);
    }

    /**
     * No range or disposed check is made. Any values are stored as given.
     */
    public void setTrimmingAndTabOrigin(int trimming, int tabOrigin) {
        this.tabOrigin = tabOrigin;
        this.trimming = trimming;
    }

    /**
     * firstTabOffset is a one-element out parameter that receives the offset. A zero-length array
     * throws ArrayIndexOutOfBoundsException.
     */
    public float[] getTabStops(float[] firstTabOffset) {
        if (firstTabOffset == null) {
            throw new ArgumentNullException2("Value of 'firstTabOffset' cannot be null");
        }

        // With no stops set, the result is an empty array and an offset of 0.
        if (tabStops == null) {
            firstTabOffset[0] = 0f;
            return new float[0];
        }

        firstTabOffset[0] = this.firstTabOffset;
        // A fresh array is returned, so callers cannot change the stored stops through it.
        float[] result = new float[tabStops.length];
        for (int i = 0; i < tabStops.length; i++) {
            result[i] = tabStops[i];
        }

        return result;
    }

    /**
     * Object.clone is shallow, so the ranges and tabStops arrays are shared. deepClone replaces
     * them with copies.
     */
    protected Object copy() {
        try {

            return clone();
        } catch (CloneNotSupportedException cnse) {
            throw new IllegalStateException(cnse);
        }
    }
}
