/*
 * Carries four independent byte arrays as a record under FloatDataBase. The get/set pairs store
 * and return the caller's array itself, so later changes to that array show through the record.
 * Equality checks each section pair through ArrayEquality and demands the exact same runtime
 * class, and the hash folds the four sections in order with the multiplier 397.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class BinarySectionsRecord extends FloatDataBase {
    private byte[] sectionOne;
    private byte[] sectionTwo;
    private byte[] sectionThree;
    private byte[] sectionFour;
    
    
    public final byte[] getSectionOne() {
        return sectionOne;
    }

    public final void setSectionOne(byte[] value)
    {
        sectionOne = value;
    }

    public final byte[] getSectionTwo() {
        return sectionTwo;
    }

    public final void setSectionTwo(byte[] value)
    {
        sectionTwo = value;
    }

    public final byte[] getSectionThree() {
        return sectionThree;
    }

    public final void setSectionThree(byte[] value)
    {
        sectionThree = value;
    }


    public final byte[] getSectionFour() {
        return sectionFour;
    }

    public final void setSectionFour(byte[] value)
    {
        sectionFour = value;
    }

    
    /**
     * Sections are compared in order one to four, and the && chain stops at the first pair that
     * differs.
     */
    protected final boolean valueEquals(BinarySectionsRecord other)
    {
        return ArrayEquality.byteArrayEquals(this.getSectionOne(), other.getSectionOne()) && ArrayEquality.byteArrayEquals(this.getSectionTwo(), other.getSectionTwo()) && ArrayEquality.byteArrayEquals(this.getSectionThree(), other.getSectionThree()) && ArrayEquality.byteArrayEquals(this.getSectionFour(), other.getSectionFour());
    }

    @Override
    public boolean equals(Object obj){
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        // An exact class match rather than instanceof keeps equals symmetric between this record
        // and any subclass instance.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return valueEquals((BinarySectionsRecord) obj);
    }

    @Override 
    public int hashCode()
    {
            // A null section contributes 0 instead of being dereferenced, so any mix of null and
            // set sections can be hashed.
            int hashCode = ((this.getSectionOne() != null) ? SystemArray.wrap(this.getSectionOne()).hashCode() : 0);
            hashCode = (hashCode * 397) ^ ((this.getSectionTwo() != null) ? SystemArray.wrap(this.getSectionTwo()).hashCode() : 0);
            hashCode = (hashCode * 397) ^ ((this.getSectionThree() != null) ? SystemArray.wrap(this.getSectionThree()).hashCode() : 0);
            hashCode = (hashCode * 397) ^ ((this.getSectionFour() != null) ? SystemArray.wrap(this.getSectionFour()).hashCode() : 0);
            return hashCode;

    }
}
