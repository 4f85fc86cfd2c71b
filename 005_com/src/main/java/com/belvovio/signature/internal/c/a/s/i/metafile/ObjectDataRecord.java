/*
 * Describes one piece of object data under type code 16392. The flags word packs a continuation
 * flag, a 7-bit object type and an object id, while fields hold the total object size, the parsed
 * object and raw bytes. Equality and hashing use only the total size and the parsed object, so
 * flags and raw bytes do not take part.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.brush.VersionedRecord;
import com.belvovio.signature.internal.c.a.s.i.constants.ObjectType;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class ObjectDataRecord
    extends BaseRecord {
    private int totalObjectSize;
    private VersionedRecord objectData;
    private byte[] rawBytes;

    public ObjectDataRecord() {
        super();
        setType((short) 16392);
    }

    public ObjectDataRecord(MetafileRecord source) {
        super(source);
    }

    public final boolean isContinuable() {
        return hasFlag(15);
    }

    public final byte getObjectType() {
        // Masks with 0x7F00 to keep flag bits 8 through 14 and shifts them down; flags 0x8305 give
        // type 3 because the mask drops the top bit.
        return (byte) ((getFlags() & 0x7F00) >> 8);
    }

    public final byte getObjectId() {
        return getFlagsByte();
    }

    public final int getTotalObjectSize() {
        return totalObjectSize;
    }

    public final void setTotalObjectSize(int value) {
        totalObjectSize = value;
    }

    public final VersionedRecord getObjectData() {
        return objectData;
    }

    public final void setObjectData(VersionedRecord value) {
        objectData = value;
    }

    public final void setRawData(byte[] value) {
        rawBytes = value;
    }

    @Override
    public String toString() {
        // The parsed object is printed on a new line inside brackets, after the header text from
        // super.toString().
        return StringUtils
            .format("{0}, IsContinuable: {1}, ObjectType: {2}, ObjectId: {3}, TotalObjectSize: {4}, ObjectData: \n[{5}]",
                super.toString(), isContinuable(), EnumUtils.formatEnum(ObjectType.class, getObjectType()), getObjectId(),
                getTotalObjectSize(), getObjectData());
    }

    protected final boolean isEqualTo(ObjectDataRecord other) {
        // The size is compared first, then the parsed object with ObjectHelper.objectEquals; the
        // raw bytes are not compared.
        return getTotalObjectSize() == other.getTotalObjectSize()
            && ObjectHelper.objectEquals(getObjectData(), other.getObjectData());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return isEqualTo((ObjectDataRecord) obj);
    }

    @Override
    public int hashCode() {
        // Multiplies the size by 397 and XORs in the object hash, using 0 when no object is set.
        return getTotalObjectSize() * 397 ^ (getObjectData() != null ? getObjectData().hashCode() : 0);
    }
}
