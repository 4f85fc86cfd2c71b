package com.belvovio.signature.internal.barcode2;

import com.belvovio.signature.internal.vendor.imaging.recognition.runtime.lang.IntBits;

/**
 * Base class for barcode type definitions.
 */
public abstract class BarCodeTypeBase {
    /**
     * Creates base class instance.
     */
    BarCodeTypeBase() {
    }

    /**
     * Determines whether or not a given barcode type is contained<br/>
     * within any of the given barcode types.
     *
     * @param types Array of type specifications.
     * @return Boolean value which indicates if barcode type is found in types array.
     */
    public abstract boolean matchesAny(BarCodeTypeBase... types);

    /**
     * Determines whether the object is the same as<br/>
     * the given barcode type instance.
     *
     * @param type Type of barcode to check.
     * @return Boolean value which indicates if barcode type match.
     */
    public boolean matchesType(BarCodeType type) {
        // In the base class this is true only when this object is itself a BarCodeType and the
        // given type lists it; subclasses override it.
        return ((type != null)
                && IntBits.isInstance(this, BarCodeType.class)
                && type.matchesAny(this));
    }

    /**
     * Determines whether the object is the same as<br/>
     * the given barcode type set.
     *
     * @param typeSet Set of barcode types to check.
     * @return  Boolean value which indicates if barcode type is in set.
     */
    public boolean matchesTypeSet(BarCodeTypeSet typeSet) {
        // The same rule for sets: this object must itself be a BarCodeTypeSet and be listed by the
        // given set.
        return ((typeSet != null)
                && IntBits.isInstance(this, BarCodeTypeSet.class)
                && typeSet.matchesAny(this));
    }

    /**
     * Determines whether the object is the same as<br/>
     * the given barcode type definition.
     *
     * @param other Given type base to check
     * @return Boolean value being true if base objects represent equal barcode type(s).
     */
    public boolean matches(BarCodeTypeBase other) {
        // Dispatches on the runtime kind of other; anything that is neither a single type nor a
        // set never matches.
        if (IntBits.isInstance(other, BarCodeType.class)) {
            return matchesType(IntBits.asType(other, BarCodeType.class));
        }
        else if (IntBits.isInstance(other, BarCodeTypeSet.class)) {
            return matchesTypeSet(IntBits.asType(other, BarCodeTypeSet.class));
        }
        return false;
    }

    /**
     * Determines whether the object is the same as<br/>
     * the given barcode type instance.
     *
     * @param other Object which represents type of barcode.
     * @return Boolean flag which indicates that object {@code other} define the same barcode type.
     */
    @Override
    public boolean equals(Object other) {
        // Equality follows matches(), so two distinct objects describing the same types are equal.
        return this.matches(IntBits.asType(other, BarCodeTypeBase.class));
    }

    /**
     * Gets a hash code for this instance.
     *
     * @return Hash value.
     */
    @Override
    public int hashCode() {
        int hash = 0x35;
        return (hash ^ this.hashCode());
    }

}
