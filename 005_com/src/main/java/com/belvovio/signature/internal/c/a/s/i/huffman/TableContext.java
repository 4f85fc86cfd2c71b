/*
 * Plain record that buildTables fills with the values it writes into the header, most of them
 * masked to their unsigned width.
 */
package com.belvovio.signature.internal.c.a.s.i.huffman;

public class TableContext {
    public long totalLength;
    public long mainLength;
    public long versionValue;
    public long flagValue;
    public byte[] headerBytes;
    public byte flagByte;
    public byte subFlagByte;
    public long extraSize;
    public int entryCount;
    /**
     * Holds the four OS/2 unicode range values.
     */
    public long[] nameOffsets;
    /**
     * Holds the two OS/2 code page range values.
     */
    public long[] pairOffsets;
    public long tailSize;
    public int metaA;
    public int lengthA;
    public byte[] dataA;
    public int metaB;
    public int lengthB;
    public byte[] dataB;
    public int metaC;
    public int lengthC;
    public byte[] dataC;
    public int metaD;
    public int lengthD;
    public byte[] dataD;
    public int metaE;
    public int metaF;
}
