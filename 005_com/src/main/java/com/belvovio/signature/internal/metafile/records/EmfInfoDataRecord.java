package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper;

/**
 * EMF extra data record that also carries extra info.
 * 
 */
public class EmfInfoDataRecord extends EmfExtraDataRecord
{
    /**
     * Starts as a fresh LongPoint2. With no setter, it changes only through the object that
     * getExtraInfo returns.
     */
    private com.belvovio.signature.internal.c.a.s.i.fontstructs.LongPoint2 extraInfo = new com.belvovio.signature.internal.c.a.s.i.fontstructs.LongPoint2();

    public EmfInfoDataRecord(EmfExtraDataRecord rec)
    {
        // rec has static type EmfExtraDataRecord, so this resolves to that copy constructor:
        // header and buffer are shared with rec. extraInfo still starts empty.
        super(rec);

        this.setExtraHeader(rec.getExtraHeader());
    }

    public final com.belvovio.signature.internal.c.a.s.i.fontstructs.LongPoint2 getExtraInfo()
    {
        return extraInfo;
    }


    protected final boolean fieldsEqual(EmfInfoDataRecord rec)
    {
        // All inherited fields are compared first, then extraInfo.
        return super.fieldsEqual(rec) && ObjectHelper.objectEquals(this.extraInfo, rec.extraInfo);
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
        // Exact type match is required. An EmfExtraDataRecord with the same fields is not equal to
        // this record.
        if (ObjectHelper.getType(obj) !=
                ObjectHelper.getType(this))
        {
            return false;
        }

        return fieldsEqual((EmfInfoDataRecord) obj);
    }


    @Override
    public int hashCode()
    {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ ((this.extraInfo != null) ? this.extraInfo.hashCode() : 0);
        return hashCode;
    }
}
