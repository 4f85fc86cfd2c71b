/*
 * A simple, non-complex OfficeArt property whose whole value is the int fixed at construction,
 * returned as its simple value.
 */
package com.belvovio.signature.internal.fields;

final class FlagRecord extends OfficeArtProperty {
    
    private int value;
    
    FlagRecord(int propertyId, int value) {
        super(propertyId);
        
        this.value = value;
    }
    
    @Override
    final boolean isComplex() {
        return false;
    }
    
    @Override
    final int getSimpleValue() {
        return value;
    }
}
