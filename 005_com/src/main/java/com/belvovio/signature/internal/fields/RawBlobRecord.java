/*
 * A record kept as opaque bytes: readData takes exactly the header's length in bytes, and
 * writeData writes them back unchanged, so the content round-trips uninterpreted.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.common.IntParser;

final class RawBlobRecord extends OfficeArtRecord {
    
    private byte[] data5;
    
    @Override
    protected final void readData(BinaryReader reader) throws Exception {
        data5 = reader.readBytes(getHeader().getLength());
    }
    
    @Override
    protected final void writeData(IntParser writer) throws Exception {
        writer.writeBytes(data5);
    }
}
