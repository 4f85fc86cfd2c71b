/*
 * Holds a single pixel format value of type LongPairRecord on top of the base record. The value is
 * set through a setter only, and it takes part in equality and hashing.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.LongPairRecord;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper;

/**
 * Record that holds a pixel format.
 * 
 */
public class PixelFormatRecord extends BaseRecord
{
    /**
     * Null until setPixelFormat is called; a null value contributes 0 to the hash.
     */
    private com.belvovio.signature.internal.c.a.s.i.fontstructs.LongPairRecord pixelFormat;

    public PixelFormatRecord(MetaRecord record)
    {
        super(record);
    }

    public final void setPixelFormat(LongPairRecord value)
    {
        pixelFormat = value;
    }

    protected final boolean fieldsEqual(PixelFormatRecord rec)
    {
        // Checks the base fields first and then compares the pixel format with
        // ObjectHelper.objectEquals.
        return super.fieldsEqual(rec) && ObjectHelper.objectEquals(this.pixelFormat, rec.pixelFormat);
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
        // Requires the exact same runtime type, so subclasses never compare equal to this class.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
        {
            return false;
        }

        return fieldsEqual((PixelFormatRecord) obj);
    }

    @Override
    public int hashCode()
    {
        int hashCode = super.hashCode();
        // Adds the pixel format's hash to the base hash with the same multiply-by-397 and XOR
        // step.
        hashCode = (hashCode * 397) ^ ((this.pixelFormat != null) ? this.pixelFormat.hashCode() : 0);
        return hashCode;
    }
}
