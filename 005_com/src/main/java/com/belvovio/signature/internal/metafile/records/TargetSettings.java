/*
 * Adds one GlyphLayout target to the BaseRecord state; it has only a setter, and it serves
 * equality and hashing, which compare and mix the base part followed by the target.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.GlyphLayout;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;

public class TargetSettings extends BaseRecord
{

    public TargetSettings(MetaRecord record)
    {
        super(record);
    }

    private GlyphLayout target;

    public final void setTarget(GlyphLayout value)
    {
        target = value;
    }


    protected final boolean equalsTargetSettings(TargetSettings targetSettings)
    {
        return super.equalsBaseRecord(targetSettings)
                && ObjectHelper.objectEquals(this.target, targetSettings.target);
    }


    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
        {
            return false;
        }
        return this.equalsTargetSettings((TargetSettings) obj);
    }

    @Override
    public int hashCode()
    {
        int num = super.hashCode();
        // A null target contributes 0, so two records with equal base parts and no target hash
        // alike; otherwise the target's own hashCode is used.
        num = (num * 397) ^ (this.target != null ? this.target.hashCode() : 0);
        return num;
    }
}
