/*
 * A record of type 61726 holding an int array whose element count is kept in the header's instance
 * field rather than in the data.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.common.IntParser;

final class IntArrayRecord extends OfficeArtRecord {
    
    private int[] values;
    
    IntArrayRecord() {
        super(61726, 0);
    }
    
    @Override
    protected final void readData(BinaryReader reader) throws Exception {
        int length = getHeader().getInstance();
        // The check counts in long so a huge instance cannot overflow. An instance of 3 needs 12
        // bytes, so a header length of 8 throws.
        if (length < 0 || (long) length * 4L > (long) getHeader().getLength()) {
            throw new IllegalStateException("Invalid OfficeArt record length.");
        }
        
        values = new int[length];
        
        for (int i = 0; i < length; i++) {
            values[i] = reader.readInt();
        }
    }
    
    @Override
    protected final void writeData(IntParser writer) throws Exception {
        getHeader().setInstance(values.length);
        
        for (int i = 0; i < values.length; i++) {
            writer.writeInt(values[i]);
        }
    }
}
