/*
 * Holds a GUID value, a source id, a raw byte array and a FloatDataBase item, and accepts only
 * zero flags. setText checks the GUID's string form with DrawingValidator before copying it into
 * the record's own GuidValue. equals requires the same ObjectHelper.getType, then compares
 * base-record data and all four fields. hashCode starts from the base hash and mixes in each field
 * with the multiplier 397.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.guid2.GuidValue;
import com.belvovio.signature.internal.c.a.s.i.brush.FloatDataBase;
import com.belvovio.signature.internal.c.a.s.i.metafiletypes.DrawingValidator;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

/**
 * Record with a GUID value, a source id, raw data and an item; its flags must be zero.
 */
public class GuidDataRecord extends BaseRecord {
    /**
     * Created up front and never reassigned, so getText always returns this same instance; setText
     * writes into it through copyTo.
     */
    private GuidValue text = new GuidValue();
    private long sourceId;
    private byte[] data;
    private FloatDataBase item;

    public GuidDataRecord(MetafileRecord baseRecord)
    {
        super(baseRecord);
    }

    /**
     * Gets the flags.
     */
    @Override
    public short getFlags()
    {
        return super.getFlags();
    }

    @Override
    public void setFlags(short value)
    {
        // Any nonzero value throws ArgumentOutOfRangeException before the base flags change, so
        // flags set through this setter are always zero.
        if (value != 0) throw new ArgumentOutOfRangeException("value");
        super.setFlags(value);
    }

    public final GuidValue getText()
    {
        return this.text;
    }

    public final void setText(GuidValue value)
    {
        // A value whose string form fails DrawingValidator.isValid is rejected and the stored GUID
        // stays unchanged. A null value fails here when toString is called.
        if (!DrawingValidator.isValid(value.toString())) throw new ArgumentOutOfRangeException("value");
        value.copyTo(this.text);
    }

    public final long getSourceId()
    {
        return sourceId;
    }

    public final void setSourceId(long value) {
        this.sourceId = value;
    }

    public final byte[] getData()
    {
        return data;
    }

    public final void setData(byte[] value)
    {
        // Stores the caller's array reference, so later writes to that array show through getData
        // and affect equals and hashCode.
        this.data = value;
    }

    public final FloatDataBase getItem()
    {
        return this.item;
    }

    public final void setItem(FloatDataBase value)
    {
        this.item = value;
    }

    protected final boolean fieldsEqual(GuidDataRecord other)
    {
        return super.equalsBaseRecord(other)
                && this.text.equalsGuid(other.text.createCopy())
                && this.getSourceId() == other.getSourceId()
                && ArrayEquality.byteArrayEquals(this.getData(), other.getData())
                && ObjectHelper.objectEquals(this.getItem(), other.getItem());
    }

    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return fieldsEqual((GuidDataRecord)obj);
    }

    public int hashCode()
    {
        final int prime = 397;
        int hashCode = super.hashCode();
        hashCode = hashCode * prime ^ this.text.hashCode();
        // Only the low 32 bits of sourceId take part in the hash.
        hashCode = hashCode * prime ^ (int)this.getSourceId();
        hashCode = hashCode * prime ^ (this.getData() != null ? SystemArray.wrap(this.getData()).hashCode() : 0);
        hashCode = hashCode * prime ^ (this.getItem() != null ? this.getItem().hashCode() : 0);
        return hashCode;
    }
}
