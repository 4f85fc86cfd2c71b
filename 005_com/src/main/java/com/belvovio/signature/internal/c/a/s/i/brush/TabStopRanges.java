/*
 * Pairs an array of character ranges with an array of tab-stop offsets, and compares, hashes and
 * prints them by content. Either array may be null: hashCode then uses 0 for it, and toString
 * prints empty brackets in its place.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

/**
 * Holds the character ranges and tab stops of a string format.
 */
public class TabStopRanges extends FormatElement
{
    // / Array of character ranges.
    private CharacterRange[] charRanges;

    // / float point array where each item represents the offset of a tab stop in the
    // / text.
    private float[] tabStops;

    public final float[] getTabStops()
    {
        return tabStops;
    }

    public final void setTabStops(float[] value)
    {
        tabStops = value;
    }

    public final void setCharRanges(CharacterRange[] value)
    {
        charRanges = value;
    }

    /**
     * Called here only from equals, after the getType check has matched, so the cast there never
     * meets another type.
     */
    protected final boolean contentEquals(TabStopRanges other) {
        return  ArrayEquality.objectArrayEquals(charRanges, other.charRanges)
                && ArrayEquality.floatArrayEquals(tabStops, other.tabStops);
    }

    public boolean equals(Object o)
    {
        if (ObjectHelper.referenceEquals(null, o))
            return false;
        if (ObjectHelper.referenceEquals(this, o))
            return true;
        if (ObjectHelper.getType(o) != ObjectHelper.getType(this))
            return false;
        return contentEquals((TabStopRanges)o);
    }

    public int hashCode() {
        return ((charRanges != null ? SystemArray.wrap(charRanges).hashCode() : 0) * 397) ^ (tabStops != null ? SystemArray.wrap(tabStops).hashCode() : 0);
    }

    public String toString() {

        ManagedStringBuilder s1 = new ManagedStringBuilder();
        // Each tab stop is written followed by a comma, so two stops produce two entries and a
        // trailing comma.
        if (getTabStops() != null) {
            for (float x : getTabStops()) {
                s1.appendString(StringUtils.concatAll(DoubleUtils.floatToString(x), ","));
            }
        }
        ManagedStringBuilder s2 = new ManagedStringBuilder();
        // Each range element is dereferenced for its toString, so the array must not hold null
        // entries.
        if (charRanges != null) {
            for (CharacterRange x : charRanges) {
                s2.appendString(StringUtils.concatAll(x.toString(), ","));
            }
        }
        // Ranges print first even though tab stops are built first: s2 fills placeholder 0 and s1
        // fills placeholder 1.
        return StringUtils.format("CharRange: [{0}], TabStops: [{1}]", s2, s1);
    }
}
