/*
 * Builds the fixed Code 39 recognition parameters, shared through one instance. The start table
 * holds only the guard pattern, and the full pattern table also holds four shift markers. The same
 * single code serves as both start and stop bar. The tolerances and the iteration count are
 * constants.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.CodeConstants;

class Code39Settings extends RecognitionParams
{
    /**
     * Built once when the class loads and returned by Code39Symbology2.getParams, so every
     * strategy shares this object and any change to its fields reaches all of them.
     */
    public static final Code39Settings INSTANCE = new Code39Settings();

    protected Code39Settings() {
        super();
        // baseEncoding is set first because both groupByHash calls below take it as their
        // argument.
        this.baseEncoding = CodeConstants.CODE39;
        // base patterns
        this.startTable = new SampleClusterer();
        // Each sample lists six element widths that add up to 9, here 1 + 1 + 1 + 1 + 4 + 1. The
        // start table holds this one pattern alone.
        this.startTable.addSample(new int[] { 1, 1, 1, 1, 4, 1, }, '*');
        this.startTable.groupByHash(this.baseEncoding);

        this.patterns = new SampleClusterer();
        // The same six widths reappear as the first entry of the full table, which holds 48
        // samples in all, each summing to 9; each table is grouped only after its last sample has
        // been added.
        this.patterns.addSample(new int[] { 1, 1, 1, 1, 4, 1, }, '*');
        this.patterns.addSample(new int[] { 1, 3, 1, 1, 1, 2, }, (char)0x30);
        this.patterns.addSample(new int[] { 1, 1, 1, 2, 1, 3, }, (char)0x31);
        this.patterns.addSample(new int[] { 1, 1, 1, 3, 1, 2, }, (char)0x32);
        this.patterns.addSample(new int[] { 1, 1, 1, 4, 1, 1, }, (char)0x33);
        this.patterns.addSample(new int[] { 1, 2, 1, 1, 1, 3, }, (char)0x34);
        this.patterns.addSample(new int[] { 1, 2, 1, 2, 1, 2, }, (char)0x35);
        this.patterns.addSample(new int[] { 1, 2, 1, 3, 1, 1, }, (char)0x36);
        this.patterns.addSample(new int[] { 1, 1, 1, 1, 1, 4, }, (char)0x37);
        this.patterns.addSample(new int[] { 1, 3, 1, 2, 1, 1, }, (char)0x38);
        this.patterns.addSample(new int[] { 1, 4, 1, 1, 1, 1, }, (char)0x39);
        this.patterns.addSample(new int[] { 2, 1, 1, 1, 1, 3, }, (char)0x41);
        this.patterns.addSample(new int[] { 2, 1, 1, 2, 1, 2, }, (char)0x42);
        this.patterns.addSample(new int[] { 2, 1, 1, 3, 1, 1, }, (char)0x43);
        this.patterns.addSample(new int[] { 2, 2, 1, 1, 1, 2, }, (char)0x44);
        this.patterns.addSample(new int[] { 2, 2, 1, 2, 1, 1, }, (char)0x45);
        this.patterns.addSample(new int[] { 2, 3, 1, 1, 1, 1, }, (char)0x46);
        this.patterns.addSample(new int[] { 1, 1, 2, 1, 1, 3, }, (char)0x47);
        this.patterns.addSample(new int[] { 1, 1, 2, 2, 1, 2, }, (char)0x48);
        this.patterns.addSample(new int[] { 1, 1, 2, 3, 1, 1, }, (char)0x49);
        this.patterns.addSample(new int[] { 1, 2, 2, 1, 1, 2, }, (char)0x4a);
        this.patterns.addSample(new int[] { 1, 3, 2, 1, 1, 1, }, (char)0x4b);
        this.patterns.addSample(new int[] { 1, 1, 1, 1, 2, 3, }, (char)0x4c);
        this.patterns.addSample(new int[] { 1, 1, 1, 2, 2, 2, }, (char)0x4d);
        this.patterns.addSample(new int[] { 1, 1, 1, 3, 2, 1, }, (char)0x4e);
        this.patterns.addSample(new int[] { 1, 2, 1, 1, 2, 2, }, (char)0x4f);
        this.patterns.addSample(new int[] { 1, 3, 1, 1, 2, 1, }, (char)0x50);
        this.patterns.addSample(new int[] { 2, 1, 2, 1, 1, 2, }, (char)0x51);
        this.patterns.addSample(new int[] { 2, 1, 2, 2, 1, 1, }, (char)0x52);
        this.patterns.addSample(new int[] { 2, 1, 1, 1, 2, 2, }, (char)0x53);
        this.patterns.addSample(new int[] { 2, 1, 1, 2, 2, 1, }, (char)0x54);
        this.patterns.addSample(new int[] { 2, 2, 1, 1, 2, 1, }, (char)0x55);
        this.patterns.addSample(new int[] { 2, 2, 2, 1, 1, 1, }, (char)0x56);
        this.patterns.addSample(new int[] { 1, 1, 2, 1, 2, 2, }, (char)0x57);
        this.patterns.addSample(new int[] { 1, 1, 2, 2, 2, 1, }, (char)0x58);
        this.patterns.addSample(new int[] { 1, 2, 2, 1, 2, 1, }, (char)0x59);
        this.patterns.addSample(new int[] { 1, 2, 3, 1, 1, 1, }, (char)0x5a);
        this.patterns.addSample(new int[] { 1, 2, 1, 1, 3, 1, }, (char)0x2D);
        this.patterns.addSample(new int[] { 3, 1, 1, 1, 1, 2, }, (char)0x2E);
        this.patterns.addSample(new int[] { 3, 1, 1, 2, 1, 1, }, (char)0x20);
        this.patterns.addSample(new int[] { 3, 2, 1, 1, 1, 1, }, (char)0x24);
        this.patterns.addSample(new int[] { 1, 1, 2, 1, 3, 1, }, (char)0x2f);
        this.patterns.addSample(new int[] { 1, 1, 3, 1, 2, 1, }, (char)0x2b);
        this.patterns.addSample(new int[] { 2, 1, 1, 1, 3, 1, }, (char)0x25);
        // shift symbols, expanded by Code39Codec.expandEscapes
        this.patterns.addSample(new int[] { 1, 2, 1, 2, 2, 1, }, '\u0100');
        this.patterns.addSample(new int[] { 3, 1, 2, 1, 1, 1, }, '\u0101');
        this.patterns.addSample(new int[] { 3, 1, 1, 1, 2, 1, }, '\u0102');
        this.patterns.addSample(new int[] { 1, 2, 2, 2, 1, 1, }, '\u0103');
        this.patterns.groupByHash(this.baseEncoding);

        // Start and stop use the same single code, so the guard at either end is matched by the
        // one value.
        this.startBars = toIdentityMap(new int[] { 0x2A, });
        this.stopBars = toIdentityMap(new int[] { 0x2A, });
    }

    /**
     * These overrides return fixed values; the center tolerance of 0.73 is slightly above the 0.7
     * used for edges and corners.
     */
    @Override
    public float getEdgeTolerance() {
        return 0.7F;
    }

    @Override
    public float getCornerTolerance() {
        return 0.7F;
    }

    @Override
    public float getCenterTolerance() {
        return 0.73F;
    }

    @Override
    public boolean isStrict() {
        // Strict mode is always on for this symbology.
        return true;
    }

    @Override
    public float getOffset() {
        return 0.0f;
    }

    @Override
    public int getIterations() {
        return 8;
    }

}
