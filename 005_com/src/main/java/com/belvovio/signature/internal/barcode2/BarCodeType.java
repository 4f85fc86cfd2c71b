package com.belvovio.signature.internal.barcode2;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.vendor.imaging.recognition.runtime.generic.ObjectList;
import com.belvovio.signature.internal.vendor.imaging.recognition.runtime.lang.IntBits;

/**
 * Specifies information about barcode type.
 */
public final class BarCodeType extends BarCodeTypeBase {
    /**
     * A type's identity is its index and its name together; both must agree for two types to
     * match.
     */
    private short typeIndex;
    private String typeName;

    /**
     * Creates instance of barcode definition.
     *
     * @param typeCode Barcode type index number.
     * @param name     Barcode type name as string.
     */
    public BarCodeType(short typeCode, String name) {
        typeIndex = typeCode;
        typeName = name;
    }

    /**
     * Private (empty) ctor.
     */
    private BarCodeType() {
    }

    /**
     * Gets the number of a barcode type.
     *
     * @return Index of barcode type.
     */
    public short getTypeIndex() {
        return typeIndex;
    }

    /**
     * Gets the name of a barcode type.
     *
     * @return Barcode type name.
     */
    public String getTypeName() {
        return typeName;
    }

    /**
     * Creates a string that represents current object.
     *
     * @return String which represents Barcode Type.
     */
    @Override
    public String toString() {
        return this.typeName;
    }

    /**
     * Determines whether this type is contained in
     * any of the given barcode types.
     *
     * @param typelist Array of types.
     * @return true if this type is found; otherwise false.
     */
    @Override
    public boolean matchesAny(BarCodeTypeBase... typelist) {
        // A single plain type is compared directly, without building a temporary set.
        if (typelist.length == 1 && IntBits.isInstance(typelist[0], BarCodeType.class)) {
            return typelist[0].matchesType(this);
        }

        // Any other input, sets included, is flattened through BarCodeTypeSet; IGNORED_TYPE given
        // at the top level is dropped there.
        BarCodeTypeSet set = new BarCodeTypeSet(typelist);
        ObjectList<BarCodeType> list = set.getTypeList();
        for (int i = 0; i < list.size(); i++) {
            if (list.getAt(i).matchesType(this)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Determines whether the object is the same as
     * the given barcode typeMap instance.
     *
     * @param type Other barcode type to check.
     * @return true if types are equal; otherwise false.
     */
    @Override
    public boolean matchesType(BarCodeType type) {
        // Names are compared with StringUtils.areEqual, so the same index under different names
        // counts as a different type.
        return ((type != null)
                && (this.getTypeIndex() == type.getTypeIndex())
                && (StringUtils.areEqual(this.getTypeName(), type.getTypeName())));
    }

    /**
     * Determines whether the object is the same as
     * the given barcode typeMap instance.
     *
     * @param other Object which represents type of barcode.
     * @return Boolean flag which indicates that object {@code other}  define the same barcode type.
     */
    @Override
    public boolean equals(Object other) {
        return matchesType(IntBits.asType(other, BarCodeType.class));
    }

    /**
     * Gets a hash code for this instance.
     *
     * @return Hash value.
     */
    @Override
    public int hashCode() {
        // Built from the same index and name that equals() compares; a null name throws
        // NullPointerException here.
        return getTypeIndex() ^ 31 ^ getTypeName().hashCode();
    }
}
