/*
 * Carries an int rop2 mode on top of BaseRecord's fields, shows it through the BinaryRasterOp enum
 * in toString, and compares and hashes it together with the base fields.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.gdi.constants.BinaryRasterOp;
import com.belvovio.signature.internal.core.engine.shared.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;

public class Rop2ModeAttribute extends BaseRecord {
    
    public Rop2ModeAttribute(final MetaRecord record) {
        super(record);
    }
    
    private int rop2Mode;
    
    public final int getRop2Mode() {
        return rop2Mode;
    }
    
    public final void setRop2Mode(int value) {
        rop2Mode = value;
    }
    
    @Override
    public String toString() {
        return StringUtils.format("{0}, Rop2Mode: {1}", super.toString(), EnumUtils.<BinaryRasterOp>formatEnum(BinaryRasterOp.class, getRop2Mode()));
    }
    
    protected final boolean stateEquals(final Rop2ModeAttribute y) {
        // Equality compares all 32 bits of rop2Mode, while hashCode uses only the low 16.
        return super.equalsRecord(y) && rop2Mode == y.rop2Mode;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        if (ObjectHelper.<Object>getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }

        return stateEquals((Rop2ModeAttribute) obj);
    }
    
    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // Masking with 0xFFFF keeps the low 16 bits, so 0x10005 and 5 both contribute 5. Equal
        // values still hash alike, since equal ints share their low bits.
        hashCode = (hashCode * 397) ^ ((int) rop2Mode & 0xFFFF);
        return hashCode;
    }
    
}
