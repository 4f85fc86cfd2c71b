/*
 * Extends a font description with a full name, a style, a script and a raw byte payload, starting
 * from a copy of every property of an existing FontDescriptor. The three strings join the
 * inherited fields in the text form, in equality and in the hash; the byte payload takes part in
 * none of them.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.core.ported.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.ported.shared.ms.System.StringUtils;

public class ExtendedFontDescriptor extends FontDescriptor
{
    private byte[] data;
    private String fullName;
    private String style;
    private String script;

    /**
     * Copies all fourteen inherited properties one by one and leaves fullName, style, script and
     * data null until they are set; a null source fails with a NullPointerException at the first
     * getter call.
     */
    public ExtendedFontDescriptor(FontDescriptor source)
    {
        this.setHeight(source.getHeight());
        this.setWidth(source.getWidth());
        this.setEscapement(source.getEscapement());
        this.setOrientation(source.getOrientation());
        this.setWeight(source.getWeight());
        this.setItalic(source.getItalic());
        this.setUnderline(source.getUnderline());
        this.setStrikeOut(source.getStrikeOut());
        this.setCharSet(source.getCharSet());
        this.setOutPrecision(source.getOutPrecision());
        this.setClipPrecision(source.getClipPrecision());
        this.setQuality(source.getQuality());
        this.setPitchAndFamily(source.getPitchAndFamily());
        this.setFaceName(source.getFaceName());
    }

    public final String getFullName()
    {
        return this.fullName;
    }

    public final void setFullName(String value)
    {
        this.fullName = value;
    }

    public final String getStyle()
    {
        return this.style;
    }

    public final void setStyle(String value)
    {
        this.style = value;
    }

    public final String getScript()
    {
        return this.script;
    }

    public final void setScript(String value)
    {
        this.script = value;
    }

    public final byte[] getData()
    {
        return this.data;
    }

    public final void setData(byte[] value)
    {
        this.data = value;
    }

    public String toString()
    {
        return StringUtils.format("{0}, FullName: {1}, Style: {2}, Script: {3}", super.toString(), this.getFullName(), this.getStyle(), this.getScript());
    }

    /**
     * Overloads rather than overrides the base check, which is final and takes a FontDescriptor;
     * super.matchesFields compares the inherited fields first, then each string is compared with
     * null equal only to null.
     */
    protected final boolean matchesFields(ExtendedFontDescriptor other)
    {
        return super.matchesFields(other) &&
            StringUtils.equalsNullSafe(this.fullName, other.fullName) &&
            StringUtils.equalsNullSafe(this.style, other.style) &&
            StringUtils.equalsNullSafe(this.script, other.script);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        // The exact runtime class must match, so an ExtendedFontDescriptor never equals a plain
        // FontDescriptor even with identical shared fields, and the cast below cannot fail.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return matchesFields((ExtendedFontDescriptor) obj);
    }

    @Override
    public int hashCode()
    {
        // Mixes each string into the base hash with the same multiply-by-397-and-xor step; a null
        // string contributes 0.
        int result = super.hashCode();
        result = (result * 397) ^ (this.fullName != null ? this.fullName.hashCode() : 0);
        result = (result * 397) ^ (this.style != null ? this.style.hashCode() : 0);
        result = (result * 397) ^ (this.script != null ? this.script.hashCode() : 0);
        return result;
    }
}
