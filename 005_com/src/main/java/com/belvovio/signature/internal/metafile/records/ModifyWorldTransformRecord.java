package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.engine.graphics.imaging.enums.ModifyWorldTransformMode;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.StringUtils;

//
// Modifies the current world transformation for a device context using the specified mode.
//
public class ModifyWorldTransformRecord extends TransformRecord {
    //
    // Value from the ModifyWorldTransformMode enum.
    //
    private long mode;

    //
    // Initializes a new instance of the ModifyWorldTransformRecord class.
    //
    public ModifyWorldTransformRecord(MetaRecord record) {
        // The base transform record is built from the given record. The mode stays 0 until setMode
        // runs.
        super(record);
    }

    //
    // Sets how the specified transformation is to be used to modify the current world transformation.
    //
    public final void setMode(long value) {
        mode = value;
    }

    //
    // Returns a <see cref="T:System.String"/> that represents this instance.
    //
    @Override
    public String toString() {
        // The mode is printed by name through the ModifyWorldTransformMode formatter.
        return StringUtils.format(
                "{0}, ModifyWorldTransformMode: {1}",
                super.toString(),
                EnumUtils.formatEnum(ModifyWorldTransformMode.class, mode));
    }

    /**
     * The base part is compared through TransformRecord.isEqualTo, then the mode. hashCode must
     * fold in the same fields.
     */
    protected final boolean equalsFields(ModifyWorldTransformRecord other) {
        return super.isEqualTo(other)
                && mode == other.mode;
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
        return equalsFields((ModifyWorldTransformRecord) obj);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Only the low 32 bits of mode reach the hash. For example, 0x100000002L hashes like 2.
        return result * 397 ^ (int) this.mode;
    }
}
