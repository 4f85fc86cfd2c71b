/*
 * Stores a font description as fourteen plain properties: five int metrics, seven byte flags and
 * codes, a PitchAndFamily value and a face name, each behind a getter and setter with no range
 * checks. toString renders the four byte codes charSet, outPrecision, clipPrecision and quality
 * through EnumUtils against their constant classes. equals, hashCode and the protected
 * matchesFields all cover the same fourteen fields, and ExtendedFontDescriptor reuses
 * matchesFields and hashCode as its base.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.core.ported.shared.imaging.constants.CharSet;
import com.belvovio.signature.internal.core.ported.shared.imaging.constants.ClipPrecision;
import com.belvovio.signature.internal.c.a.s.i.gdi.constants.FontQuality;
import com.belvovio.signature.internal.c.a.s.i.gdi.constants.OutputPrecision;
import com.belvovio.signature.internal.core.ported.shared.imaging.structures.PitchAndFamily;
import com.belvovio.signature.internal.core.ported.shared.ms.System.ByteHelper;
import com.belvovio.signature.internal.core.ported.shared.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.ported.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.ported.shared.ms.System.StringUtils;

public class FontDescriptor extends MetaObject
{

    /**
     * Stored as given, with no sign or range check; negative values are kept and compared as they
     * are.
     */
    private int height;

    private int width;

    private int escapement;

    private int orientation;

    private int weight;

    /**
     * The seven byte fields are Java signed bytes, so a stored 0xFF reads back as -1; equality
     * compares these signed values directly.
     */
    private byte italic;
    private byte underline;
    private byte strikeOut;
    private byte charSet;
    private byte outPrecision;
    private byte clipPrecision;
    private byte quality;

    /**
     * Compared with ObjectHelper.objectEquals and hashed through its own hashCode, so its class
     * must keep those two consistent for this type's equality contract to hold.
     */
    private PitchAndFamily pitchAndFamily;
    private String faceName;

    public final int getHeight()
    {
        return this.height;
    }

    public final void setHeight(int v)
    {
        this.height = v;
    }

    public final int getWidth()
    {
        return this.width;
    }

    public final void setWidth(int v)
    {
        this.width = v;
    }

    public final int getEscapement()
    {
        return this.escapement;
    }

    public final void setEscapement(int v)
    {
        this.escapement = v;
    }

    public final int getOrientation()
    {
        return this.orientation;
    }

    public final void setOrientation(int v)
    {
        this.orientation = v;
    }

    public final int getWeight()
    {
        return this.weight;
    }

    public final void setWeight(int v)
    {
        this.weight = v;
    }

    public final byte getItalic()
    {
        return this.italic;
    }

    public final void setItalic(byte v)
    {
        this.italic = v;
    }

    public final byte getUnderline()
    {
        return this.underline;
    }

    public final void setUnderline(byte v)
    {
        this.underline = v;
    }

    public final byte getStrikeOut()
    {
        return this.strikeOut;
    }

    public final void setStrikeOut(byte v)
    {
        this.strikeOut = v;
    }

    public final byte getCharSet()
    {
        return this.charSet;
    }

    public final void setCharSet(byte v)
    {
        this.charSet = v;
    }

    public final byte getOutPrecision()
    {
        return this.outPrecision;
    }

    public final void setOutPrecision(byte v)
    {
        this.outPrecision = v;
    }

    public final byte getClipPrecision()
    {
        return this.clipPrecision;
    }

    public final void setClipPrecision(byte v)
    {
        this.clipPrecision = v;
    }

    public final byte getQuality()
    {
        return this.quality;
    }

    public final void setQuality(byte v)
    {
        this.quality = v;
    }

    public final PitchAndFamily getPitchAndFamily()
    {
        return this.pitchAndFamily;
    }

    public final void setPitchAndFamily(PitchAndFamily v)
    {
        this.pitchAndFamily = v;
    }

    public final String getFaceName()
    {
        return this.faceName;
    }

    public final void setFaceName(String v)
    {
        this.faceName = v;
    }

    public String toString()
    {
        // The four byte codes are turned into names by EnumUtils.formatEnum against their constant
        // classes, while italic, underline and strikeOut print as raw numbers.
        return StringUtils.format("Height: {0}, Width: {1}, Escapement: {2}, Orientation: {3}, Weight: {4}, Italic: {5}, Underline: {6}, StrikeOut: {7}, CharSet: {8}, OutPrecision: {9}, ClipPrecision: {10}, Quality: {11}, PitchAndFamily: {12}, Facename: {13}", this.getHeight(), this.getWidth(), this.getEscapement(), this.getOrientation(), this.getWeight(), this.getItalic(), this.getUnderline(), this.getStrikeOut(), EnumUtils.formatEnum(CharSet.class, this.getCharSet()), EnumUtils.formatEnum(OutputPrecision.class, this.getOutPrecision()), EnumUtils.formatEnum(ClipPrecision.class, this.getClipPrecision()), EnumUtils.formatEnum(FontQuality.class, this.getQuality()), this.getPitchAndFamily(), this.getFaceName());
    }

    /**
     * Compares the five ints and seven bytes by value, then pitchAndFamily through
     * ObjectHelper.objectEquals and faceName with a null-safe string check, stopping at the first
     * difference; being final and taking a FontDescriptor, it is overloaded, not overridden, by
     * ExtendedFontDescriptor.
     */
    protected final boolean matchesFields(FontDescriptor other)
    {
        return
            this.height == other.height &&
                this.width == other.width &&
                this.escapement == other.escapement &&
                this.orientation == other.orientation &&
                this.weight == other.weight &&
                this.italic == other.italic &&
                this.underline == other.underline &&
                this.strikeOut == other.strikeOut &&
                this.charSet == other.charSet &&
                this.outPrecision == other.outPrecision &&
                this.clipPrecision == other.clipPrecision &&
                this.quality == other.quality &&
                ObjectHelper.objectEquals(this.pitchAndFamily, other.pitchAndFamily) &&
                StringUtils.equalsNullSafe(this.faceName, other.faceName);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        // Requires the exact same runtime class, so a FontDescriptor is never equal to a subclass
        // instance, which keeps equality symmetric with ExtendedFontDescriptor.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return matchesFields((FontDescriptor) obj);
    }

    @Override
    public int hashCode()
    {
        // Multiplies the running value by 397 and xors in the next field, letting int overflow
        // wrap; for height 10 and width 3 the first two steps give 10 * 397 = 3970, then 3970 ^ 3
        // = 3969.
        int result = this.height;
        result = (result * 397) ^ this.width;
        result = (result * 397) ^ this.escapement;
        result = (result * 397) ^ this.orientation;
        result = (result * 397) ^ this.weight;
        result = (result * 397) ^ ByteHelper.getHashCode(this.italic);
        result = (result * 397) ^ ByteHelper.getHashCode(this.underline);
        result = (result * 397) ^ ByteHelper.getHashCode(this.strikeOut);
        // Masking with 0xFF mixes in the unsigned byte value, so a charSet of -1 contributes 255
        // rather than -1.
        result = (result * 397) ^ (0xFF & this.charSet);
        result = (result * 397) ^ (0xFF & this.outPrecision);
        result = (result * 397) ^ (0xFF & this.clipPrecision);
        result = (result * 397) ^ (0xFF & this.quality);
        // A null pitchAndFamily or faceName contributes 0, matching the null-safe comparisons in
        // matchesFields.
        result = (result * 397) ^ (this.pitchAndFamily != null ? this.pitchAndFamily.hashCode() : 0);
        result = (result * 397) ^ (this.faceName != null ? this.faceName.hashCode() : 0);
        return result;
    }
}
