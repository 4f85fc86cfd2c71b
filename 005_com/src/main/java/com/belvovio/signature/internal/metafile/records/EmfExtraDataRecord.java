/*
 * Extends the EMF description record with an extra header of type LongPoint3 and an extra byte
 * buffer. The constructor that takes a description record keeps the default extra header and
 * leaves the buffer null. The copy constructor shares the other record's extra header and buffer
 * references. Equality chains to the parent's comparison and then checks the two added fields.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.LongPoint3;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.SystemArray;

/**
 * EMF description record that also carries an extra header and an extra buffer.
 * 
 */
public class EmfExtraDataRecord extends EmfDescriptionRecord
{
    /**
     * Starts as a new LongPoint3, so it is non-null unless setExtraHeader is given null.
     */
    private com.belvovio.signature.internal.c.a.s.i.fontstructs.LongPoint3 extraHeader = new com.belvovio.signature.internal.c.a.s.i.fontstructs.LongPoint3();
    private byte[] extraBuffer;

    /**
     * Copies only the parent's fields; extraHeader keeps its new default and extraBuffer stays
     * null.
     */
    public EmfExtraDataRecord(EmfDescriptionRecord rec)
    {
        super(rec);
    }

    public EmfExtraDataRecord(EmfExtraDataRecord rec)
    {
        super(rec);

        // Reads the other record's field directly, so the same LongPoint3 instance is shared by
        // both records.
        this.setExtraHeader(rec.extraHeader);

        this.setExtraBuffer(rec.getExtraBuffer());
    }

    public final com.belvovio.signature.internal.c.a.s.i.fontstructs.LongPoint3 getExtraHeader()
    {
        return extraHeader;
    }

    public final void setExtraHeader(LongPoint3 value)
    {
        extraHeader = value;
    }

    public final byte[] getExtraBuffer()
    {
        return extraBuffer;
    }

    public final void setExtraBuffer(byte[] value)
    {
        extraBuffer = value;
    }

    protected final boolean fieldsEqual(EmfExtraDataRecord rec)
    {
        // Because the parameter types differ, super.fieldsEqual is the parent's overload taking
        // EmfDescriptionRecord, not a call back into this method.
        return super.fieldsEqual(rec) && ObjectHelper.objectEquals(this.extraHeader, rec.extraHeader) && ArrayEquality.byteArrayEquals(this.extraBuffer, rec.extraBuffer);
    }

    /**
     * Determines whether the specified object is equal to the current object.
     * @param obj the object to compare with the current object.
     * @return <c>true</c> if the specified object is equal to the current object; otherwise, <c>false</c>.
     */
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
        // Requires the exact same runtime type, so parent and subclass instances never compare
        // equal.
        if (ObjectHelper.getType(obj) !=
                ObjectHelper.getType(this))
        {
            return false;
        }

        return fieldsEqual((EmfExtraDataRecord) obj);
    }


    @Override
    public int hashCode()
    {
        int hashCode = super.hashCode();
        // Extends the parent's hash with the extra header and the buffer, and each null field adds
        // 0.
        hashCode = (hashCode * 397) ^ ((this.extraHeader != null) ? this.extraHeader.hashCode() : 0);
        hashCode = (hashCode * 397) ^ ((this.extraBuffer != null) ? SystemArray.wrap(this.extraBuffer).hashCode() : 0);
        return hashCode;
    }
}
