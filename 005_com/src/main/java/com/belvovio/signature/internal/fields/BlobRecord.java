/*
 * A complex property carrying raw bytes that getData exposes, either parsed from a stream of
 * getDataSize() bytes or built directly from an array.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.common.IntParser;

final class BlobRecord extends OfficeArtComplexProperty {
    
    private byte[] data;
    
    BlobRecord(int propertyId, int optionFlags) {
        super(propertyId, optionFlags);
    }
    
    BlobRecord(int propertyId, byte[] bytes) {
        super(780, bytes.length);
        
        // The array is kept rather than copied, so later edits to it change what writeContent
        // emits.
        data = bytes;
    }
    
    @Override
    final void readContent(BinaryReader reader) throws Exception {
        data = reader.readBytes(getDataSize());
    }
    
    @Override
    final void writeContent(IntParser writer) throws Exception {
        writer.writeBytes(data);
    }
    
    final byte[] getData() {
        return data;
    }
}
