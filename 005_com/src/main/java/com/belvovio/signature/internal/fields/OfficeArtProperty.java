package com.belvovio.signature.internal.fields;

/**
 * The base abstract class for properties in a table.
 */
abstract class  OfficeArtProperty {

    /**
     * Id of this property.
     */
    private int propertyId;

    /**
     * Constructs a property with the given id.
     *
     * @param id Id of the property.
     */
    protected OfficeArtProperty(int id) {
        // The id is fixed at construction. The property table uses it as the key.
        this.propertyId = id;
    }

    /**
     * Gets the value of the property.
     */
    abstract int getSimpleValue();

    /**
     * Returns <b>true</b> if this is a complex property.
     */
    abstract boolean isComplex();

    /**
     * The id of this property.
     */
    final int getId() {
        return propertyId;
    }
}
