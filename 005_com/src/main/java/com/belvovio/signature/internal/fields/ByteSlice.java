package com.belvovio.signature.internal.fields;

/**
 A slice into an existing byte array.
 */
final class ByteSlice {
    /**
     * The array is held as passed, not copied, so later writes to it show through the slice.
     */
    private byte[] data;
    //The raw bytes.
    
    private int offset;
    //The offset in the array to start this slice from.
    
    /**
     Initializes a new instance of the ByteSlice class.
    */
    ByteSlice(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
    
    /**
     The bytes in this slice.
     */
    final byte[] getData() {
        return data;
    }
    
    /**
     The offset index in this slice.
     */
    final int getOffset() {
        return offset;
    }
}
