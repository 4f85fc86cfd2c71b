/*
 * A complex property holding a string. When built from a value, its size comes from
 * CharsetHelper.getUnicodeSize; reading pulls exactly getDataSize() bytes through
 * ShapeUtils.readString, and writing uses ShapeUtils.writeString.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.common.IntParser;

final class StringRecord extends OfficeArtComplexProperty {
    
    private String value;
    
    StringRecord(int propertyId, int optionFlags) {
        super(propertyId, optionFlags);
    }
    
    StringRecord(int propertyId, String value) {
        super(propertyId, CharsetHelper.getUnicodeSize(value));
        
        this.value = value;
    }
    
    @Override
    final void readContent(BinaryReader reader) throws Exception {
        value = ShapeUtils.readString(reader, getDataSize());
    }
    
    @Override
    final void writeContent(IntParser writer) throws Exception {
        ShapeUtils.writeString(value, writer);
    }
    
    final String getValue() {
        return value;
    }
}
