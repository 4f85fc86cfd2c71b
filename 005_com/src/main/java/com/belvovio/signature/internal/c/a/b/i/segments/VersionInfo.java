/*
 * Holds one version's parameters as SegmentTables.versionInfo reads them from versionTable columns
 * 0, 1, 3, 4 and 9; setters allow later changes, and getCapacity is computed on each call.
 */
package com.belvovio.signature.internal.c.a.b.i.segments;

public class VersionInfo {

    private int version;

    public int getVersion() {
        return version;
    }

    public void setVersion(int value) {
        version = value;
    }

    private int size;

    public int getSize() {
        return size;
    }

    public void setSize(int value) {
        size = value;
    }

    private int codewords;

    public int getCodewords() {
        return codewords;
    }

    public void setCodewords(int value) {
        codewords = value;
    }

    private int blocks;

    public int getBlocks() {
        return blocks;
    }

    public void setBlocks(int value) {
        blocks = value;
    }

    /**
     * Multiplies codewords by blocks, for example 21 × 6 = 126 for table row 1; the largest table
     * row gives 1664 × 12 = 19968.
     */
    public int getCapacity() {
        return getCodewords() * getBlocks();
    }

    private boolean extended;

    public boolean isExtended() {
        return extended;
    }

    public void setExtended(boolean value) {
        extended = value;
    }

    /**
     * Arguments come in the order versionInfo passes them: version, size, codewords, blocks,
     * extended.
     */
    public VersionInfo(int version, int size, int codeWords, int blocks, boolean extended) {
        setVersion(version);
        setSize(size);
        setCodewords(codeWords);
        setBlocks(blocks);
        setExtended(extended);
    }
}
