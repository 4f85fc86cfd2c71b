package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.drawing.constants.HotkeyPrefix;
import com.belvovio.signature.internal.c.a.s.i.constants.Language;
import com.belvovio.signature.internal.drawing.constants.StringAlignment;
import com.belvovio.signature.internal.drawing.constants.StringDigitSubstitution;
import com.belvovio.signature.internal.c.a.s.i.constants.StringFormatFlags;
import com.belvovio.signature.internal.drawing.constants.StringTrimming;

/**
 * Carries the settings of a text layout format: digit and text languages, alignments, margins,
 * first tab offset, tracking, trimming, hotkey handling, flags and the counts of ranges and tab
 * stops, plus a TabStopRanges object with the actual arrays. Values arrive through setters only,
 * and only the two counts can be read back. equals, hashCode and toString each visit every field,
 * so any new field has to be added to all three.
 */
public class StringFormat extends VersionedRecord {
    private short digitLanguage;
    private long digitSubstitution;
    private float firstTabOffset;
    private int hotkeyPrefix;
    private short language;
    private float leadingMargin;
    private long lineAlign;
    /**
     * Stored apart from stringFormatData; nothing here checks that it matches the number of ranges
     * held there.
     */
    private int rangeCount;
    private long stringAlignment;
    private TabStopRanges stringFormatData;
    private long stringFormatFlags;
    /**
     * Like rangeCount, it is not tied to the length of the tab stop array in stringFormatData.
     */
    private int tabstopCount;
    private float tracking;
    private float trailingMargin;
    private int trimming;

    public final void setDigitLanguage(short value) {
        digitLanguage = value;
    }

    public final void setDigitSubstitution(long value) {
        digitSubstitution = value;
    }

    public final void setFirstTabOffset(float value) {
        firstTabOffset = value;
    }

    public final void setHotkeyPrefix(int value) {
        hotkeyPrefix = value;
    }

    public final void setLanguage(short value) {
        language = value;
    }

    public final void setLeadingMargin(float value) {
        leadingMargin = value;
    }

    public final void setLineAlign(long value) {
        lineAlign = value;
    }

    public final int getRangeCount() {
        return rangeCount;
    }

    public final void setRangeCount(int value) {
        rangeCount = value;
    }

    public final void setStringAlignment(long value) {
        stringAlignment = value;
    }

    public final void setStringFormatData(TabStopRanges value) {
        stringFormatData = value;
    }

    public final void setStringFormatFlags(long value) {
        stringFormatFlags = value;
    }

    public final int getTabstopCount() {
        return tabstopCount;
    }

    public final void setTabstopCount(int value) {
        tabstopCount = value;
    }

    public final void setTracking(float value) {
        tracking = value;
    }

    public final void setTrimming(int value) {
        trimming = value;
    }

    public final void setTrailingMargin(float value) {
        trailingMargin = value;
    }

    /**
     * Checks the inherited version first, then every field; the four float fields go through
     * DoubleUtils.floatEquals instead of ==, while the integral and enum-coded fields compare
     * exactly.
     */
    protected final boolean sameAs(StringFormat other) {
        return super.versionEquals(other)
                && digitLanguage == other.digitLanguage
                && digitSubstitution == other.digitSubstitution
                && DoubleUtils.floatEquals(((float) firstTabOffset), ((float) other.firstTabOffset))
                && hotkeyPrefix == other.hotkeyPrefix
                && language == other.language
                && DoubleUtils.floatEquals(((float) leadingMargin), ((float) other.leadingMargin))
                && lineAlign == other.lineAlign
                && rangeCount == other.rangeCount
                && stringAlignment == other.stringAlignment
                && ObjectHelper.objectEquals(stringFormatData, other.stringFormatData)
                && stringFormatFlags == other.stringFormatFlags
                && tabstopCount == other.tabstopCount
                && DoubleUtils.floatEquals(((float) tracking), ((float) other.tracking))
                && DoubleUtils.floatEquals(((float) trailingMargin), ((float) other.trailingMargin))
                && trimming == other.trimming;
    }

    public boolean equals(Object o) {

        if (ObjectHelper.referenceEquals(null, o)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, o)) {
            return true;
        }
        // StringFormat is not final, so this getType comparison, not an instance test, decides
        // which objects reach sameAs; any mismatch returns false.
        if (ObjectHelper.getType(o) != ObjectHelper.getType(this)) {
            return false;
        }
        return sameAs((StringFormat) o);
    }

    public int hashCode() {
        // Starts from the base hash and folds each field in declaration order as h = (h*397) ^
        // field, with floats hashed by DoubleUtils.floatHashCode and longs cast down to their low
        // 32 bits. Example: base hash 2 and digitLanguage 1 give (2*397)^1 = 795 after the first
        // fold. Keep the fold's field set in step with sameAs so equal objects hash alike.
        return (((((((((((((((((((((((((((((super.hashCode() * 397) ^ digitLanguage)
                * 397) ^ ((int) digitSubstitution))
                * 397) ^ DoubleUtils.floatHashCode(firstTabOffset))
                * 397) ^ hotkeyPrefix)
                * 397) ^ ((int) language))
                * 397) ^ DoubleUtils.floatHashCode(leadingMargin))
                * 397) ^ (int) lineAlign)
                * 397) ^ rangeCount)
                * 397) ^ (int) stringAlignment)
                * 397) ^ (stringFormatData != null ? stringFormatData.hashCode() : 0))
                * 397) ^ (int) stringFormatFlags)
                * 397) ^ tabstopCount)
                * 397) ^ DoubleUtils.floatHashCode(tracking))
                * 397) ^ DoubleUtils.floatHashCode(trailingMargin))
                * 397) ^ trimming;
    }

    public String toString() {
        // digitLanguage and language are both formatted with the Language enum, and lineAlign
        // shares StringAlignment with stringAlignment; the four floats and two counts print raw.
        // Placeholders 0 to 15 must stay in the same order as the argument list.
        return StringUtils.format("[{0}, DigitLanguage: {1}, DigitSubstitution: {2}, FirstTabOffset: {3}, HotkeyPrefix: {4}, Language: {5}, LeadingMargin: {6}, LineAlign: {7}, RangeCount: {8}, StringAlignment: {9}, StringFormatData: {10}, StringFormatFlags: {11}, TabstopCount: {12}, Tracking: {13}, TrailingMargin: {14}, Trimming: {15}]",
                super.toString(),
                EnumUtils.formatEnum(Language.class, digitLanguage),
                EnumUtils.formatEnum(StringDigitSubstitution.class, digitSubstitution),
                firstTabOffset,
                EnumUtils.formatEnum(HotkeyPrefix.class, hotkeyPrefix),
                EnumUtils.formatEnum(Language.class, language),
                leadingMargin,
                EnumUtils.formatEnum(StringAlignment.class, lineAlign),
                rangeCount,
                EnumUtils.formatEnum(StringAlignment.class, stringAlignment),
                stringFormatData,
                EnumUtils.formatEnum(StringFormatFlags.class, stringFormatFlags),
                tabstopCount, tracking, trailingMargin,
                EnumUtils.formatEnum(StringTrimming.class, trimming));
    }
}
