/*
 * Holds a pen of type Rectangle2 and two ColorAttribute values, a brush and a palette, on top of
 * the extended record. Its fields have setters only, so within this class they are read only by
 * equals and hashCode. Equality requires the exact same type and compares all three references
 * after the base fields.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

/**
 * Record that holds a pen, a brush and a palette reference.
 * 
 */
public class ObjectReferenceRecord extends ExtRecord
{
    /**
     * Set only through setPen; it stays null until then, as do brush and palette.
     */
    private com.belvovio.signature.internal.imaging.structures.Rectangle2 pen;
    private ColorAttribute brush;
    private ColorAttribute palette;

    public ObjectReferenceRecord(MetaRecord record)
    {
        super(record);
    }

    public final void setPen(Rectangle2 value)
    {
        pen = value;
    }

    public final void setBrush(ColorAttribute value)
    {
        brush = value;
    }

    public final void setPalette(ColorAttribute value)
    {
        palette = value;
    }

    protected final boolean fieldsEqual(ObjectReferenceRecord rec)
    {
        // After the base comparison, each of the three references is compared with
        // ObjectHelper.objectEquals.
        return super.fieldsEqual(rec) && com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.objectEquals(this.pen, rec.pen) &&
                com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.objectEquals(this.brush, rec.brush) &&
                com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.objectEquals(this.palette, rec.palette);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }
        if (com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }
        // Requires the exact same runtime type, so a subclass instance never equals this class.
        if (com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.getType(obj) !=
                com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.getType(this))
        {
            return false;
        }

        return fieldsEqual((ObjectReferenceRecord) obj);
    }


    @Override
    public int hashCode()
    {
        int hashCode = super.hashCode();
        // A null field contributes 0 to the hash, and each field is folded in with the
        // multiply-by-397 and XOR steps.
        hashCode = (hashCode * 397) ^ ((pen != null) ? pen.hashCode() : 0);
        hashCode = (hashCode * 397) ^ ((brush != null) ? brush.hashCode() : 0);
        hashCode = (hashCode * 397) ^ ((palette != null) ? palette.hashCode() : 0);
        return hashCode;
    }
}
