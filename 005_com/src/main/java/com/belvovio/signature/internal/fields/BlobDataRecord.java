/*
 * A complex OfficeArt property whose content is an opaque byte array: readContent takes exactly
 * getDataSize() bytes, and writeContent emits the same array unchanged.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.common.IntParser;

final class BlobDataRecord extends OfficeArtComplexProperty {
    
    private byte[] data;
    
    BlobDataRecord(int propertyId, int optionFlags) {
        super(propertyId, optionFlags);
    }
    
    @Override
    final void readContent(BinaryReader reader) throws Exception {
        data = reader.readBytes(getDataSize());
    }
    
    @Override
    final void writeContent(IntParser writer) throws Exception {
        writer.writeBytes(data);
    }
}
