package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.growable.GrowableFloatArray;
import com.belvovio.signature.internal.runtime.system.EnumBase;

/// <summary>
/// Encapsulates text layout information (such as alignment and tab stops)
/// and display settings (such as trimming and digit substitution).
/// </summary>
public final class StringFormat extends DisposableBase {
    private int alignment;
    private int digitSubstitutionLanguage;
    private int digitSubstitutionMethod;
    private int formatFlags;
    private int trimming;
    private int hotkeyPrefix;
    private int lineAlignment;
    private float firstTabOffset;
    /**
     * Nothing here adds tab stops, so the list stays empty unless filled elsewhere.
     */
    private final GrowableFloatArray tabStops = new GrowableFloatArray();

    /// <summary>
    /// Initializes a new instance of the <see cref="StringFormat" /> class.
    /// </summary>
    public StringFormat() {
        // No format flags set.
        this(0);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="StringFormat" /> class.
    /// </summary>
    public StringFormat(int options) {
        formatFlags = options;
        digitSubstitutionLanguage = 0;
        digitSubstitutionMethod = 0;
        // Trimming defaults to 1; every other setting starts at 0.
        trimming = 1;
        alignment = 0;
        hotkeyPrefix = 0;
        lineAlignment = 0;
    }

    public int getFormatFlags() {
        return formatFlags;
    }

    public void setFormatFlags(int value) {
        formatFlags = value;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int value) {
        alignment = value;
    }

    /// <summary>
    /// Gets the line alignment.
    /// </summary>
    public int getLineAlignment() {
        return lineAlignment;
    }

    /// <summary>
    /// Sets the line alignment.
    /// </summary>
    /// <param name="value"></param>
    public void setLineAlignment(int value) {
        lineAlignment = value;
    }

    /// <summary>
    /// Gets a hotkey prefix that indicates how a hotkey prefix, if present in a string, is interpreted.
    /// </summary>
    public int getHotkeyPrefix() {
        return hotkeyPrefix;
    }

    public int getTrimming() {
        return trimming;
    }

    public void setTrimming(int value) {
        trimming = value;
    }

    public int getDigitSubstitutionMethod() {
        return digitSubstitutionMethod;
    }

    public int getDigitSubstitutionLanguage() {
        return digitSubstitutionLanguage;
    }

    /// <summary>
    /// Gets the offset of the first tab stop.
    /// </summary>
    public float getFirstTabOffset() {
        // Has no setter in this class, so it stays 0.
        return firstTabOffset;
    }

    /**
     * Returns the tab stops of the string format.
     *
     * @return The tab stop positions.
     */
    public float[] getTabStops() {
        // Returns the contents as an array; an empty list gives an empty array.
        return tabStops.toArray();
    }

    /**
     * Returns a string representation of this string format.
     * @return A string containing the format flags.
     */
    @Override
    public String toString() {
        // The flags value is turned into a name through the registered StringFormatFlags
        // constants, e.g. 1 gives "DirectionRightToLeft".
        return StringHelper.concat(new String[]{"[StringFormat, FormatFlags=", EnumBase.getName(StringFormatFlags.class, getFormatFlags()), "]"});
    }
}
