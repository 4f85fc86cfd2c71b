/*
 * Holds an EMF header object, the raw bytes of the header record, the raw description bytes and
 * the description as a string. The constructor that takes a MetaRecord starts with a new empty
 * MetafileHeader and leaves the buffers and the description null. The copy constructor takes the
 * other record's references through its getters and setters, so the header object and both arrays
 * are shared, not duplicated. Equality and hashing cover all four fields on top of the base
 * record.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.MetafileHeader;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.SystemArray;

/**
 * Record that holds an EMF header with its record buffer and a description.
 * 
 */
public class EmfDescriptionRecord extends MetaRecord
{

    private com.belvovio.signature.internal.c.a.s.i.fontstructs.MetafileHeader emfHeader;
    private byte[] emfHeaderRecordBuffer;
    private byte[] emfDescriptionBuffer;
    private String emfDescription;

    /**
     * Leaves emfHeaderRecordBuffer, emfDescriptionBuffer and emfDescription null; only the header
     * gets a fresh object.
     */
    public EmfDescriptionRecord(MetaRecord rec)
    {
        super(rec);

        this.setEmfHeader(new MetafileHeader());
    }

    /**
     * Each setter stores the reference it receives, so a change made inside a shared array or
     * header shows up in both records.
     */
    public EmfDescriptionRecord(EmfDescriptionRecord rec)
    {
        super(rec);

        this.setEmfDescription(rec.getEmfDescription());

        this.setEmfDescriptionBuffer(rec.getEmfDescriptionBuffer());

        this.setEmfHeader(rec.getEmfHeader());

        this.setEmfHeaderRecordBuffer(rec.getEmfHeaderRecordBuffer());
    }

    public final com.belvovio.signature.internal.c.a.s.i.fontstructs.MetafileHeader getEmfHeader()
    {
        return emfHeader;
    }

    public final void setEmfHeader(MetafileHeader value)
    {
        emfHeader = value;
    }

    public final byte[] getEmfHeaderRecordBuffer()
    {
        return emfHeaderRecordBuffer;
    }

    public final void setEmfHeaderRecordBuffer(byte[] value)
    {
        emfHeaderRecordBuffer = value;
    }

    public final byte[] getEmfDescriptionBuffer()
    {
        return emfDescriptionBuffer;
    }

    public final void setEmfDescriptionBuffer(byte[] value)
    {
        emfDescriptionBuffer = value;
    }

    public final String getEmfDescription()
    {
        return emfDescription;
    }

    public final void setEmfDescription(String value)
    {
        emfDescription = value;
    }

    @Override
    public String toString()
    {
        // The two byte arrays are passed to the formatter as array objects, alongside the header
        // and the description string.
        return StringUtils.format("{0}, EmfHeader: {1}, EmfHeaderRecordBuffer: {2}, EmfDescriptionBuffer: {3}, EmfDescription: {4}", super.toString(), this.emfHeader, this.emfHeaderRecordBuffer, this.emfDescriptionBuffer, this.emfDescription);
    }

    protected final boolean fieldsEqual(EmfDescriptionRecord rec)
    {
        // Uses the base class's equalsRecord, then compares the header by object equality, the two
        // arrays by content through ArrayEquality, and the string in a null-safe way.
        return super.equalsRecord(rec) && ObjectHelper.objectEquals(this.emfHeader, rec.emfHeader) && ArrayEquality.byteArrayEquals(this.emfHeaderRecordBuffer, rec.emfHeaderRecordBuffer) && ArrayEquality.byteArrayEquals(this.emfDescriptionBuffer, rec.emfDescriptionBuffer) &&
                StringUtils.equalsNullSafe(this.getEmfDescription(), rec.getEmfDescription());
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
        // Requires the exact same runtime type, so an EmfExtraDataRecord built from this record is
        // never equal to it.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
        {
            return false;
        }

        return fieldsEqual((EmfDescriptionRecord) obj);
    }


    @Override
    public int hashCode()
    {
        int hashCode = super.hashCode();
        // A null field contributes 0; a non-null array is hashed through its SystemArray wrapper.
        hashCode = (hashCode * 397) ^ ((this.emfHeader != null) ? this.emfHeader.hashCode() : 0);
        hashCode = (hashCode * 397) ^ ((this.emfHeaderRecordBuffer != null) ? SystemArray.wrap(this.emfHeaderRecordBuffer).hashCode() : 0);
        hashCode = (hashCode * 397) ^ ((this.emfDescriptionBuffer != null) ? SystemArray.wrap(this.emfDescriptionBuffer).hashCode() : 0);
        hashCode = (hashCode * 397) ^ ((this.getEmfDescription() != null) ? this.getEmfDescription().hashCode() : 0);
        return hashCode;
    }
}
