/*
 * BaseRecord subtype that adds one FontStyleFlags value, held in a field named palette, to the
 * superclass's equality and hash.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.FontStyleFlags;
import com.belvovio.signature.internal.core.common.shared.ms.System.ObjectHelper;

public class PaletteRecord extends BaseRecord
{
    private FontStyleFlags palette;

    public PaletteRecord(MetaRecord source)
    {
        super(source);
    }

    public final void setPalette(FontStyleFlags value)
    {
        palette = value;
    }

    protected final boolean equalsPalette(PaletteRecord another)
    {
        // palette compares null-safely, so two records with no palette set match on this field.
        return super.equalsRecord(another)
                && ObjectHelper.objectEquals(palette, another.palette);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // The same runtime type is required before the cast below.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return equalsPalette((PaletteRecord) obj);
    }

    @Override
    public int hashCode() {
        // A null palette adds 0, so the result is then super.hashCode()*397 alone.
        return ((super.hashCode() * 397) ^ (palette != null ? palette.hashCode() : 0));
    }
}
